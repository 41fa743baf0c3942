/*
 * Shows the user's gallery as a four-column grid and lets them add or remove media in it. The grid
 * holds at most one video, some pictures and an add cell, eight cells in all. Pictures come from a
 * single-select picker, and videos come from a system chooser. A picked video is checked, given a
 * thumbnail, transcoded and uploaded. Each finished upload path goes to
 * MineChangeUserInfoViewModel, and its LiveData results reload the list from UserGalleryNetHelper
 * into the shared mediaList that backs the adapter. The busy flag, the pending task ids and the
 * progress dialog carry state between callbacks; onViewCreated must build the view model before
 * lazyLoad loads data and registers with EventBus.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.push.lzpushbase.utils.DeviceUtils
import com.zentezo.component.push.lzpushbase.utils.SystemUtil
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.changeUserInfo.mvvm.viewModel.MineChangeUserInfoViewModel
import com.zentezo.heiye.mine.network.UserGalleryNetHelper
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.saveBitmapAsPng
import com.zentezo.hy.basic.ext.showListBottomSheetDialog
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.manager.ThirdPartyConfigManager
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.utils.StoragePermissionHelper
import com.dorvinia.cylavik.common.base.utils.videotranscode.ExtractDecodeEditEncodeMux
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.common.user.utils.AlbumPermissionUtil
import com.zentezo.hy.common.ui.widget.BaseGridItemDecoration
import com.zentezo.hy.common.ui.widget.CommonItemDecoration
import com.zentezo.hy.common.ui.widget.dialog.UploadProgressDialog
import com.zalnera.common.manager.upload.EasyUploader
import com.zentezo.hy.common.upload.model.PlayVideoUpload
import com.zentezo.hy.common.utils.StoragePathManager
import com.zentezo.hy.common.utils.video.PPVideoPlayerActivity
import com.zentezo.hy.common.utils.video.TranscodeReporter
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadConfig
import com.zentezo.hy.rome.upload.bean.BasicRomeUploadDirectory
import com.zentezo.hy.rome.upload.observer.BasicRomeUploadSingleObserver
import com.zentezo.spider.toast.manager.toastLong
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode
import app.rome.upload.RomeUploadTaskFactory
import app.ui.widget.ImagePickerHelper
import app.viewholder.ViewHolder
import follow.FollowUtil
import ui.tab.entry.TabEntry
import ui.util.ScreenUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

/**
 * <p> 个人设置页面 相册列表 Fragment </p>
 *
 */
class UserGalleryGridFragment : BaseLazyFragment() {

    /**
     * Set in onViewCreated only when a context exists; while null, no observers are attached and
     * uploaded paths are not reported.
     */
    private var viewModel: MineChangeUserInfoViewModel? = null
    /**
     * Built over the same mediaList instance, so edits to mediaList appear after
     * notifyDataSetChanged, and click positions index mediaList directly.
     */
    private var adapter: MyAdapter? = null
    /**
     * Receives the voice entry, or null, each time applyMediaList runs.
     */
    private var mediaLoadListener: OnMediaLoadListener? = null

    private var recyclerView: RecyclerView? = null

    private var easyUploader: EasyUploader? = null
    /**
     * Replaced by a new dialog for each picked video; while it is showing, handleMediaClick
     * ignores taps.
     */
    private var loadingDialog2: UploadProgressDialog? = null // 上传进度显示
    /**
     * Compared with TabEntry.seqNo in onUploadEvent to decide whether an event belongs to the
     * current upload.
     */
    private var currentUploadId: Long = 0L                     // 上传任务ID
    /**
     * Kept so the pending video task can be cancelled with the same config it was started with.
     */
    private var videoUploadConfig: BasicRomeUploadConfig? = null
    /**
     * Kept so uploadPendingAlbum can cancel the album task with its own config.
     */
    private var albumUploadConfig: BasicRomeUploadConfig? = null
    /**
     * True while the list loads, while a delete runs, or while a video is being processed; grid
     * item clicks are dropped while it is set.
     */
    private var busy = false
    /**
     * Fraction from 0 to 1; transcoding fills at most the first half, and upload events fill the
     * rest from whatever base was left here.
     */
    private var uploadProgress: Float = 0f  // 上传进度

    /**
     * With extraSlotCount this caps the grid at 7 + 1 = 8 cells, for example one video plus seven
     * pictures, leaving no room for the add cell.
     */
    private val maxMediaCount = 7 // 最多上传7张图片
    private val extraSlotCount = 1 // 预留位数
    /**
     * Matched in onActivityResult to recognise the video chooser result.
     */
    private val videoRequestCode = 0x2 // 视频选择请求
    /**
     * 31 * 1000 = 31000 ms; a video passes only if its duration is strictly below this.
     */
    private val maxVideoDurationMs = 31 * 1000 // 最大视频时长
    /**
     * 1024 * 1024 * 100 = 104857600 bytes; the size check allows this value inclusively.
     */
    private val maxVideoSizeBytes = 1024 * 1024 * 100 // 最大视频大小
    /**
     * Order kept by applyMediaList: the add cell at index 0 when there is room, then the video if
     * any, then pictures.
     */
    private val mediaList = ArrayList<PlayerCommonMedia>()
    /**
     * Its outstanding requests are cancelled in onDestroyView.
     */
    private val netHelper = UserGalleryNetHelper()

    /**
     * Empty means there is no cancellable task; startUpload's id callback sets it, and a result or
     * a cancel clears it.
     */
    private var pendingVideoTaskId: String = "" // 待处理的视频任务ID
    private var pendingAlbumTaskId: String = ""  // 待处理的相册任务ID

    /**
     * Single selection with the camera offered and cropping enabled; the same config is used for
     * every picture pick.
     */
    private val pickerConfig = FunctionConfig.Builder()
        .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
        .setShowCamera(true)
        .setEnableCrop(true)
        .build()

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop with the view. Video results
     * close the progress dialog, album results close the base class message dialog, and success
     * reloads the list from the server.
     */
    private fun initObservers() {
        val viewModel = viewModel ?: return

        viewModel.videoLiveDataLiveData?.observe(this.viewLifecycleOwner) { success ->
            this.loadingDialog2?.dismiss()
            if (success) this.loadGalleryList()
        }

        viewModel.albumLiveDataLiveData?.observe(this.viewLifecycleOwner) { success ->
            this.dismissDialog()
            if (success) this.loadGalleryList()
        }
    }

    /**
     * The picked media list is delivered to onMediaPicked.
     */
    private fun launchMediaPicker() {
        ImagePickerHelper.getInstance().openCamera(context, pickerConfig) { onMediaPicked(it) }
    }

    /**
     * For each item with a path, this shows a loading message whose callback is
     * uploadPendingAlbum, then starts the album upload; items without a path are skipped.
     */
    private fun onMediaPicked(result: List<BaseMedia>) {
        result.forEach { media ->
            val imagePath = media?.path ?: return@forEach
            this.showMessageDialog(com.zentezo.hy.basic.ext.getString(R.string.loading), true) { this.uploadPendingAlbum() }
            this.uploadAlbumFile(imagePath)
        }
    }

    /**
     * Cancels the recorded album task through RomeUploadTaskFactory and clears its id; with no id
     * recorded it does nothing, and with no config it returns before clearing.
     */
    private fun uploadPendingAlbum() {
        if (this.pendingAlbumTaskId.isNotEmpty()) {
            RomeUploadTaskFactory.cancelUpload(
                this.pendingAlbumTaskId, this.albumUploadConfig ?: return
            )
            this.pendingAlbumTaskId = ""
        }
    }

    /**
     * Same cancel path for the video task; it is invoked from the progress dialog callback.
     */
    private fun uploadPendingVideo() {
        if (this.pendingVideoTaskId.isNotEmpty()) {
            RomeUploadTaskFactory.cancelUpload(
                this.pendingVideoTaskId, this.videoUploadConfig ?: return
            )
            this.pendingVideoTaskId = ""
        }
    }

    /**
     * Sizes each cell at 20.3% of screen width, uses a four-column grid with matching decoration,
     * and returns the same root view it was given.
     */
    private fun bindRecyclerView(viewRoot: View?): View? {
        if (viewRoot != null) {
            val screenWidth = ScreenUtils.getScreenWidth(context)
            // For example, a 1080 px wide screen gives 1080 * 0.203 = 219.24, truncated to 219 px
            // cells.
            val size = (screenWidth * 0.203f).toInt()

            this.recyclerView = viewRoot.findViewById(R.id.recyclerview)
            this.adapter = MyAdapter(this.mediaList, size)
            this.recyclerView?.layoutManager = GridLayoutManager(context, 4)
            this.recyclerView?.adapter = this.adapter
            this.recyclerView?.addItemDecoration(MyItemDecoration())

            this.adapter?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position indexes mediaList directly because the adapter shares that
                    // list.
                    if (!busy) handleMediaClick(mediaList[position])
                }
            })
        }
        return viewRoot
    }

    /**
     * Rebuilds mediaList from a server response. The first video found goes first, then pictures
     * until 8 entries exist, then an add cell is put in front if there is still room. For example,
     * 1 video and 3 pictures give [add, video, p1, p2, p3], while 9 pictures and no video give 8
     * pictures and no add cell. The voice entry goes only to the listener and never into the grid.
     */
    private fun applyMediaList(dataSource: List<PlayerCommonMedia>) {
        val video = dataSource.find { it.isVedio() }
        val voice = dataSource.find { it.isVoice() }

        mediaLoadListener?.onLoadMediaVoice(voice)

        // 最新数据覆盖原有数据源
        mediaList.clear()

        //封顶大小
        val maxSize = maxMediaCount + extraSlotCount
        // Only the first video in the response is kept.
        video?.let { mediaList.add(it) }
        dataSource.forEach {
            if (it.isPicture() && mediaList.size < maxSize) mediaList.add(it)
        }
        // Index 0 is where deleteMedia and handleMediaClick expect the add cell.
        if (mediaList.size < maxSize) mediaList.add(0, PlayerCommonMedia.getAddStatus())
        adapter?.notifyDataSetChanged()
    }

    /**
     * Taps are ignored while the progress dialog is showing. The add cell opens the add menu,
     * pictures and videos open their item menu, and any other entry does nothing.
     */
    private fun handleMediaClick(data: PlayerCommonMedia?) {
        if ((this.loadingDialog2?.isShowing != true) && data != null) {
            when {
                data.isAdd -> showAddOptions()
                data.isPicture() || data.isVedio() -> showMoreOptions(data)
            }
        }
    }

    private fun launchVideoPicker(requestCode: Int) {
        if (!StoragePermissionHelper.INSTANCE.checkAndRequestStoragePermission(activity)) return
        val selector = if (DeviceUtils.phoneModel == 32) {
            Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        } else {
            val manufacturer = SystemUtil.getSystemManufacturer().lowercase()
            val brand = SystemUtil.getDeviceBrand().lowercase()
            when {
                manufacturer.contains("oneplus") || brand.startsWith("oneplus") ->
                    Intent(Intent.ACTION_PICK).apply { type = "video/*" }
                manufacturer.contains("realme") || brand.startsWith("realme") ->
                    Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).apply { type = "video/*" }
                else -> Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            }
        }
        startActivityForResult(
            Intent.createChooser(selector, resources.getString(R.string.user_edit_my_add_vedio)),
            requestCode
        )
    }

    /**
     * Sets busy for the request and clears it whatever the outcome. On success it removes the
     * first entry with the same id, then puts an add cell back in front if the list is now under
     * 8, is not empty, and does not already start with one. For example, deleting a picture from
     * [video, 7 pictures] leaves 7 entries starting with the video, so an add cell is inserted to
     * make 8 again.
     */
    private fun deleteMedia(media: PlayerCommonMedia) {
        this.busy = true
        this.netHelper.requestPPPlayerMediaDel(media, object : UserGalleryNetHelper.OnReuqestResultCallback<Boolean> {
            override fun onResult(success: Boolean) {
                busy = false
                if (success) {
                    val index = mediaList.indexOfFirst { it.id == media.id }
                    if (index >= 0) {
                        mediaList.removeAt(index)

                        val maxSize = maxMediaCount + extraSlotCount
                        if (mediaList.size < maxSize && mediaList.size > 0) {
                            val firstMedia = mediaList[0]
                            if (!firstMedia.isAdd) mediaList.add(0, PlayerCommonMedia.getAddStatus())
                        }

                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * Sets busy; the callback replaces the grid contents through applyMediaList and then clears
     * busy.
     */
    private fun loadGalleryList() {
        this.busy = true
        this.netHelper.requestUserGalleryList(object : UserGalleryNetHelper.OnReuqestResultCallback<List<PlayerCommonMedia>> {
            override fun onResult(response: List<PlayerCommonMedia>) {
                applyMediaList(response)
                busy = false
            }
        })
    }

    /**
     * Passing null stops voice callbacks.
     */
    public fun setMediaLoadListener(listener: OnMediaLoadListener?) {
        mediaLoadListener = listener
    }

    /**
     * Scans the adapter data and stops at the first video; pictures seen before that lower
     * imgRemainSize from 7. With a video, only the picture picker opens; with 7 pictures, only the
     * video chooser opens; otherwise a bottom sheet offers both. For example, 3 pictures and no
     * video leave 4 and show the sheet.
     */
    private fun showAddOptions() {
        var imgRemainSize = maxMediaCount
        val videoExist = this.adapter?.let { adapter ->
            adapter.mDataList?.any { item ->
                if (item?.isVedio() ?: false) return@any true

                if (item?.isPicture() ?: false) imgRemainSize--
                false
            }
        } ?: false

        when {
            // 视频已存在，仅显示图片上传
            videoExist -> this.launchMediaPicker()
            // 封顶，仅显示视频上传
            imgRemainSize == 0 -> this.launchVideoPicker(videoRequestCode)
            else -> {
                val options = resources.getStringArray(R.array.user_edit_my_array_dialog_add_vedio)
                this.activity?.showListBottomSheetDialog(
                    itemList = ArrayList(options.toList()),
                    onConfirmClick = { content, _ ->
                        when (content) {
                            // Choices are matched by their displayed text, so these strings must
                            // equal the entries of the array resource.
                            com.zentezo.hy.basic.ext.getString(R.string.user_edit_my_add_vedio) -> launchVideoPicker(videoRequestCode)
                            com.zentezo.hy.basic.ext.getString(R.string.user_edit_my_add_pic) -> {
                                // The picker is launched from the permission callback, and also
                                // right away when the check returns true.
                                val hasPermission = AlbumPermissionUtil.checkAlbumPermission(activity) {
                                    launchMediaPicker()
                                }
                                if (hasPermission) launchMediaPicker()
                            }
                        }
                    }, decoration = CommonItemDecoration(requireContext(), true)
                )
            }
        }
    }

    /**
     * The menu array depends on whether the item is a video. The chosen text then selects player
     * playback with url and thumbnail, image preview by url, or deleteMedia.
     */
    private fun showMoreOptions(media: PlayerCommonMedia) {
        val items = if (media.isVedio()) {
            resources.getStringArray(R.array.user_edit_my_array_dialog_vedio)
        } else {
            resources.getStringArray(R.array.user_edit_my_array_dialog_pic)
        }
        this.activity?.showListBottomSheetDialog(
            itemList = ArrayList(items.toList()),
            onConfirmClick = { content, _ ->
                when (content) {
                    com.zentezo.hy.basic.ext.getString(R.string.user_edit_my_show_vedio) -> context?.let {
                        PPVideoPlayerActivity.start(it, media.url, media.thumbnail)
                    }
                    com.zentezo.hy.basic.ext.getString(R.string.user_edit_my_show_pic) -> {
                        FollowUtil.previewImage(context, media.url)
                    }
                    com.zentezo.hy.basic.ext.getString(R.string.user_edit_my_show_delete) -> this@UserGalleryGridFragment.deleteMedia(media)
                }
            }, decoration = CommonItemDecoration(requireContext(), true)
        )
    }

    /**
     * Builds a config for the USER_STUDIO directory and keeps it for cancelling. The id lambda
     * records the task id. Any result clears that id. Success hands the uploaded path to the view
     * model, whose album LiveData then closes the dialog and reloads; failure closes the dialog
     * here.
     */
    private fun uploadAlbumFile(path: String) {
        this.albumUploadConfig = BasicRomeUploadConfig.Builder()
            .withTargetDirectory(BasicRomeUploadDirectory.USER_STUDIO).build()?.also { uploadConfig ->
                RomeUploadTaskFactory.createSingleTask(path, uploadConfig)
                    .startUpload(object : BasicRomeUploadSingleObserver {
                        override fun onSingleTaskResult(isSuccess: Boolean, uploadedPath: String, errorMsg: String) {
                            pendingAlbumTaskId = ""
                            if (isSuccess) {
                                viewModel?.uploadUserAlbumResource(uploadedPath)
                            } else {
                                this@UserGalleryGridFragment.dismissDialog()
                            }
                        }
                    }, { this.pendingAlbumTaskId = it })
            }
    }

    /**
     * Same flow for the USER_PP_VIDEO directory. Size and duration are forwarded with the uploaded
     * path to the view model, and failure closes the progress dialog.
     */
    private fun uploadVideoFile(path: String, fileSize: Long, duration: Int) {
        this.videoUploadConfig = BasicRomeUploadConfig.Builder()
            .withTargetDirectory(BasicRomeUploadDirectory.USER_PP_VIDEO).build()?.also { uploadConfig ->
                RomeUploadTaskFactory.createSingleTask(path, uploadConfig)
                    .startUpload(object : BasicRomeUploadSingleObserver {
                        override fun onSingleTaskResult(isSuccess: Boolean, uploadedPath: String, errorMsg: String) {
                            pendingVideoTaskId = ""

                            if (isSuccess) {
                                viewModel?.uploadUserVideoResource(uploadedPath, fileSize, duration)
                            } else {
                                this@UserGalleryGridFragment.loadingDialog2?.dismiss()
                            }
                        }
                    }, { this.pendingVideoTaskId = it })
            }
    }

    /**
     * Handles only a successful video chooser result. It first resolves path, mime type and size
     * from the URI, and any exception there ends the method silently. It then requires video/mp4,
     * checks metadata limits, makes a thumbnail, transcodes and uploads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == this.videoRequestCode) {
            val uri = data?.data ?: return

            var filePath = ""
            var mimeType = ""
            var fileSize = 0L

            try {
                // Any other scheme leaves path and mime type empty, which ends at the pick error
                // toast below.
                when (uri.scheme) {
                    // a. ContentProvider
                    ContentResolver.SCHEME_CONTENT -> {
                        val manufacturer = SystemUtil.getSystemManufacturer().lowercase()
                        val brand = SystemUtil.getDeviceBrand().lowercase()

                        // On one brand, document URIs from the media or downloads providers are
                        // resolved by id instead of being queried directly.
                        if (manufacturer.contains("realme") || brand.startsWith("realme")) {
                            if (DocumentsContract.isDocumentUri(this@UserGalleryGridFragment.activity, uri)
                                && (uri.authority == "com.android.providers.media.documents"
                                        || uri.authority == "com.android.providers.downloads.documents")
                            ) {
                                // MediaProvider
                                if (uri.authority == "com.android.providers.media.documents") {
                                    // Media document ids have the form type:id, so "video:42"
                                    // gives type "video" and id "42"; an id without a colon throws
                                    // and is caught by the outer catch.
                                    val docId = DocumentsContract.getDocumentId(uri)
                                    val id = docId.split(":")[1]
                                    val type = docId.split(":")[0]
                                    val where = MediaStore.Video.Media._ID + "=?"
                                    val cursor = this@UserGalleryGridFragment.activity?.contentResolver?.query(
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DATA), where, arrayOf(id), null
                                    )
                                    cursor?.use {
                                        if (it.moveToFirst()) {
                                            filePath = it.getString(it.getColumnIndex(MediaStore.Video.Media.DATA))
                                            // The mime type is assumed from the id prefix; the
                                            // retriever's own mime check below still has to pass.
                                            mimeType = if (type.contains("video")) "video/mp4" else ""
                                        }
                                    }
                                } else if (uri.authority == "com.android.providers.downloads.documents") { // DownloadsProvider
                                    // The downloads document id is parsed as a long; a non-numeric
                                    // id throws and is caught by the outer catch.
                                    val contentUri = ContentUris.withAppendedId(
                                        Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(DocumentsContract.getDocumentId(uri))
                                    )
                                    val cursor = this@UserGalleryGridFragment.activity?.contentResolver?.query(contentUri, null, null, null, null)
                                    cursor?.use {
                                        if (it.moveToFirst()) {
                                            filePath = it.getString(it.getColumnIndex(MediaStore.Video.Media.DATA))
                                            mimeType = it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
                                        }
                                    }
                                }
                            } else {
                                // Other content URIs on that brand are queried directly for the
                                // file path and mime type columns of the first row.
                                this@UserGalleryGridFragment.activity?.contentResolver?.query(uri, null, null, null, null)?.use {
                                    if (it.moveToFirst()) {
                                        filePath = it.getString(it.getColumnIndex(MediaStore.Video.Media.DATA))
                                        mimeType = it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
                                    }
                                }
                            }
                        } else {
                            // On other devices every content URI is queried the same way.
                            this@UserGalleryGridFragment.activity?.contentResolver?.query(uri, null, null, null, null)?.use {
                                if (it.moveToFirst()) {
                                    filePath = it.getString(it.getColumnIndex(MediaStore.Video.Media.DATA))
                                    mimeType = it.getString(it.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
                                }
                            }
                        }
                    }
                    // b. 文件路径
                    ContentResolver.SCHEME_FILE -> {
                        // The mime type comes from the lowercased extension, so "clip.MP4" gives
                        // "video/mp4"; an unknown extension gives an empty string.
                        filePath = uri.path ?: ""
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(filePath).extension.lowercase()) ?: ""
                    }
                }

                // The size comes from the descriptor's statSize, which is -1 when the size is
                // unknown; a missing resolver or descriptor gives 0, and both fail the size check
                // later.
                fileSize = this@UserGalleryGridFragment.activity?.contentResolver?.openFileDescriptor(uri, "r")?.use { it.statSize } ?: 0L
                Logz.tag(UserGalleryGridFragment::class.java.simpleName).d("onActivityResult: path = " + filePath)
            } catch (e: Exception) {
                return
            }
            // Only an exact "video/mp4" goes on; everything else shows the pick error.
            if (mimeType == "video/mp4") {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(this@UserGalleryGridFragment.context, uri)
                    // The duration is read in milliseconds; a missing value becomes 0 and fails
                    // the duration check.
                    val videoDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                    val videoType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                    val videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                    val videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                    Logz.tag(UserGalleryGridFragment::class.java.simpleName).d("video size = " + fileSize + " video type = " + videoType)

                    val videoSize = fileSize
                    // The video is accepted only with a non-empty path, container type video/mp4,
                    // 0 < size <= 104857600 and 0 < duration < 31000 ms. For example, 30.5 s at 40
                    // MB passes, while exactly 31.0 s fails.
                    if (filePath.isNotEmpty() && videoType == "video/mp4" && videoSize > 0 && videoSize <= this.maxVideoSizeBytes && videoDuration > 0L && videoDuration < this.maxVideoDurationMs) {
                        // A negative time lets the retriever return any frame it considers
                        // representative.
                        var thumbnail = retriever.getFrameAtTime(-1L)
                        val width = thumbnail?.width ?: 0
                        val height = thumbnail?.height ?: 0
                        // The longer side is brought down to 512 px; for example, 1920x1080 scales
                        // by 0.2667 to 512x288, and frames already at or under 512 keep their
                        // size.
                        val maxSize = Math.max(width, height)
                        if (maxSize > 512) {
                            val scale = 512f / maxSize.toFloat()
                            val newWidth = (width * scale).roundToInt()
                            val newHeight = (height * scale).roundToInt()
                            if (thumbnail != null) {
                                thumbnail = Bitmap.createScaledBitmap(thumbnail, newWidth, newHeight, true)
                            }
                        }

                        // Created once and reused for later picks.
                        if (this.easyUploader == null) {
                            this.easyUploader = EasyUploader()
                        }

                        this.easyUploader?.let { uploader ->
                            //1.进度条
                            uploadProgress = 0f
                            // busy blocks grid taps until the dialog's callback, a failed
                            // thumbnail save or the catch below clears it.
                            busy = true
                            // 2.缩略图保存
                            val thumbnailDir = StoragePathManager.getInstance().videoThumbDir
                            // The thumbnail file is named by the current time in milliseconds
                            // inside the video thumbnail directory.
                            val thumbnailFile = File(thumbnailDir, "${System.currentTimeMillis()}.png")
                            // A missing frame or a failed save clears busy and reports the file as
                            // corrupted.
                            if (thumbnail != null && thumbnail.saveBitmapAsPng(thumbnailFile)) {
                                // 生成封面的 Base64 字符串
                                val coverStr = Base64.encode(thumbnailFile.readBytes(), Base64.DEFAULT).toString(charset = Charsets.UTF_8)

                                // 3.视频转码和输出路径
                                val transcodeVideoFileName = System.currentTimeMillis().toString() + ".mp4"
                                // The transcode target is a fresh, empty file in the temp video
                                // directory; an existing file of the same name is deleted first.
                                val transcodeVideoFilePath = File(StoragePathManager.getInstance().videoTempDir, transcodeVideoFileName)
                                if (transcodeVideoFilePath.exists()) {
                                    transcodeVideoFilePath.delete()
                                }
                                transcodeVideoFilePath.createNewFile()
                                val encoder = ExtractDecodeEditEncodeMux(context)
                                // The encoder uses the transcode config from
                                // ThirdPartyConfigManager only when one is set.
                                ThirdPartyConfigManager.INSTANCE.videoTranscodeConfig?.let { encoder.setTransCodeConfig(it) }
                                // Any earlier dialog is closed before the new progress dialog
                                // replaces it.
                                this@UserGalleryGridFragment.loadingDialog2?.let { loadingDialog ->
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                }
                                val progressDialog = UploadProgressDialog(requireContext())
                                // The dialog callback cancels the pending video upload, stops the
                                // encoder if it is running, closes the dialog and clears busy.
                                progressDialog.setCallback { dialog, _ ->
                                    this.uploadPendingVideo()
                                    if (encoder.isEncoding()) {
                                        encoder.cancel()
                                    }
                                    dialog.dismiss()
                                    this.busy = false
                                };
                                progressDialog.show();
                                this.loadingDialog2 = progressDialog

                                this.loadingDialog2?.show()
                                encoder.setInputUri(uri)
                                encoder.setOutputUri(Uri.parse(transcodeVideoFilePath.absolutePath))
                                encoder.setOnEncodeListener(object : ExtractDecodeEditEncodeMux.OnEncodeListener {
                                    override fun onCancel() {}

                                    // Transcoding maps to the first half of the bar, and max keeps
                                    // it from moving back; for example, 0.6 shows 0.3, and a later
                                    // 0.5 still shows 0.3.
                                    override fun onProgress(progress: Float) { // 转码进度占总进度的一半
                                        uploadProgress = Math.max(progress * 0.5f, uploadProgress)
                                        loadingDialog2?.setProgress(uploadProgress)
                                    }

                                    // With MP4 output, the transcoded file is uploaded from a 0.5
                                    // progress base; otherwise the original file and size are
                                    // uploaded from 0. The duration is converted to whole seconds,
                                    // so 30500 ms becomes 30.
                                    override fun onSuccess(outputUri: Uri?, isMp4Output: Boolean) {
                                        this@UserGalleryGridFragment.activity?.let {
                                            TranscodeReporter.reportTranscodeResult(it, uri, isMp4Output, isMp4Output)
                                        }

                                        val uploadVideo = if (isMp4Output) {
                                            uploadProgress = 0.5f
                                            PlayVideoUpload(
                                                transcodeVideoFilePath.absolutePath, (videoDuration / 1000).toInt(), String(coverStr.toByteArray(), Charsets.UTF_8), transcodeVideoFilePath.length().toInt()
                                            )
                                        } else {
                                            uploadProgress = 0f
                                            PlayVideoUpload(
                                                filePath, (videoDuration / 1000).toInt(), String(coverStr.toByteArray(), Charsets.UTF_8), fileSize.toInt()
                                            )
                                        }
                                        // Only the path, size and duration go on to
                                        // uploadVideoFile.
                                        uploadVideoFile(uploadVideo.uploadPath, uploadVideo.size.toLong(), uploadVideo.duration)
                                    }

                                    // Closes the dialog, reports the transcode as failed, and
                                    // tells the user.
                                    override fun onFail() {
                                        loadingDialog2?.dismiss()
                                        this@UserGalleryGridFragment.activity?.let { TranscodeReporter.reportTranscodeResult(it, uri, true, false) }
                                        toastLong(R.string.str_transcode_fail)
                                    }
                                })
                                encoder.start()
                            } else {
                                busy = false
                                toastLong(R.string.common_str_video_file_corrupted)
                            }
                        }
                    } else {
                        // Reached when any of the limits above fails.
                        toastLong(R.string.common_str_video_upload_tips)
                    }

                    Logz.tag(UserGalleryGridFragment::class.java.simpleName).d("data duration = " + videoDuration + " width = " + videoWidth + " height = " + videoHeight)
                } catch (e: Exception) {
                    this.busy = false
                    toastLong(R.string.common_str_video_file_corrupted)
                } finally {
                    // Runs on every path through the try, including early failures.
                    retriever.release()
                }
            } else {
                toastLong(R.string.common_str_video_pick_error)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The grid is wired up right after inflation, before onViewCreated attaches observers.
        val viewRoot = inflater.inflate(R.layout.user_fragment_user_galler_edit, container, false)
        return this.bindRecyclerView(viewRoot)
    }

    /**
     * Undoes what lazyLoad set up: network requests are cancelled and the EventBus subscription is
     * removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.netHelper.cancelRequests()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            // The view model is scoped to this fragment, so it lives as long as the fragment does.
            this.viewModel = ViewModelProviders.of(this).get(MineChangeUserInfoViewModel::class.java)
            this.initObservers()
        }
    }

    /**
     * Loads the grid, then registers for TabEntry events; the isRegistered guard prevents EventBus
     * from rejecting a second registration when this runs again.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        this.loadGalleryList()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Runs on the main thread. Events are used only while a progress dialog exists, is showing,
     * and its seqNo equals currentUploadId. A selected event reloads the list and closes the
     * dialog. Any other event fills the remaining range by its weight; for example, base 0.5 with
     * weight 0.4 gives 0.5 + 0.5 * 0.4 = 0.7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadEvent(event: TabEntry) {
        this.loadingDialog2?.let { dialog ->
            if (this.currentUploadId != event.seqNo || dialog.isShowing != true) {
                return
            }

            if (event.selected) {
                this.loadGalleryList()
                this.loadingDialog2?.dismiss()
            } else {
                val progress = this.uploadProgress + (1f - this.uploadProgress) * event.weight
                this.loadingDialog2?.setProgress(progress)
            }
        }
    }

    /**
     * An inner class, so it can read maxMediaCount and the fragment context when choosing tip
     * text.
     */
    private inner class MyAdapter(list: ArrayList<PlayerCommonMedia>?, private var itemSize: Int) : BaseRecylerAdapter<PlayerCommonMedia>(list) {
        private var imageOptions: ImageLoaderOptions? = null

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            // The parent must be non-null here.
            val view = LayoutInflater.from(parent!!.context).inflate(R.layout.user_view_gallery_grid_item, parent, false)
            // Width and height are set on the same layout params, making each cell a square of
            // itemSize.
            val layoutParams1 = view.layoutParams
            layoutParams1?.width = itemSize
            val layoutParams2 = view.layoutParams
            layoutParams2?.height = itemSize
            return view
        }

        override fun bindItemView(holder: ViewHolder?, position: Int, item: PlayerCommonMedia?) {
            bindGalleryItem(holder, position, item)
        }

        /**
         * Built on first use and then reused; it shows base_default_image when loading fails.
         */
        private val defaultImageOptions: ImageLoaderOptions
            get() {
                if (imageOptions == null) {
                    imageOptions = ImageLoaderOptions.Builder()
                        .setErrorResId(R.drawable.base_default_image).build()
                }
                return imageOptions!!
            }

        /**
         * Recounts the whole list on every bind with the same rule as showAddOptions, so the add
         * cell's tip text names what that menu will offer: pictures when a video exists, video
         * when 7 pictures exist, and both otherwise.
         */
        private fun bindGalleryItem(holder: ViewHolder?, position: Int, data: PlayerCommonMedia?) {
            var imgRemainSize = maxMediaCount
            val videoExist = this.mDataList.any { item ->
                if (item?.isVedio() ?: false) return@any true

                if (item?.isPicture() ?: false) imgRemainSize--
                false
            }

            if (data != null) {
                holder?.let { safeHolder ->
                    val ivThumb = safeHolder.getImageView(R.id.iv_gallery_image)
                    val iv_gallery_add_layout = safeHolder.getView(R.id.ll_gallery_add_layout) as LinearLayout?
                    val ivVideo = safeHolder.getImageView(R.id.iv_video)

                    val tvTips = safeHolder.getTextView(R.id.tv_tips)
                    // Media cells show the thumbnail view, and the add cell shows the add layout
                    // instead.
                    ivThumb?.visibility = if (data.isAdd) View.GONE else View.VISIBLE
                    iv_gallery_add_layout?.visibility = if (!data.isAdd) View.GONE else View.VISIBLE

                    if (videoExist) {
                        tvTips.text = this@UserGalleryGridFragment.context?.string(R.string.common_str_pic)
                    } else if (imgRemainSize == 0) {
                        tvTips.text = this@UserGalleryGridFragment.context?.string(R.string.common_str_video)
                    } else {
                        tvTips.text = this@UserGalleryGridFragment.context?.string(R.string.common_str_pic_and_video)
                    }

                    if (!data.isAdd) {
                        // The video badge is shown only for videos; pictures load their url and
                        // videos load their thumbnail, both with the default error image.
                        ivVideo.quickVisible(data.isVedio())
                        when {
                            data.isPicture() -> {
                                LZImageLoader.getInstance().displayImage(data.url, ivThumb, defaultImageOptions)
                            }
                            data.isVedio() -> {
                                LZImageLoader.getInstance().displayImage(data.thumbnail, ivThumb, defaultImageOptions)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Spacing for the four-column grid; the span count must match the GridLayoutManager in
     * bindRecyclerView.
     */
    private class MyItemDecoration : BaseGridItemDecoration() {
        override fun getSpanCount(): Int = 4
    }

    /**
     * Callback for the voice entry that applyMediaList leaves out of the grid.
     */
    public interface OnMediaLoadListener {
        fun onLoadMediaVoice(voiceData: PlayerCommonMedia?)
    }
}
