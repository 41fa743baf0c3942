/*
 * Shows the user's gallery as a four-column grid of at most eight entries: one video, pictures
 * (seven fit beside a video), and an "add" slot at the front while there is room. The list comes
 * from UserGalleryNetHelper on lazy load. isWaitForRefresh blocks grid taps while a load, upload
 * or delete is pending. Pictures come from an image picker and are uploaded on a background
 * scheduler, then the list is reloaded. A video comes from a chooser intent, and onActivityResult
 * resolves its path, type and size, checks limits and makes a thumbnail. It then starts
 * ExtractDecodeEditEncodeMux with a TranscodeUploadListener, while an UploadProgressDialog is fed
 * first by transcoding and then by EasyUploadResultEvent from EventBus.
 */
package zalnera.kotlin.setting.wdigets.fragment

import android.app.Activity
import android.content.ContentUris
import android.content.DialogInterface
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
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.push.lzpushbase.utils.DeviceUtils
import com.zentezo.component.push.lzpushbase.utils.SystemUtils
import com.zentezo.heiye.R
import com.zalnera.base.ext.saveToFile
import com.zalnera.base.utils.AccessChecker
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zalnera.common.manager.upload.EasyUploader
import com.zalnera.common.manager.upload.event.EasyUploadResultEvent
import com.zalnera.common.utils.PPVideoPlayerActivity
import com.zentezo.hy.common.ui.widget.dialog.UploadProgressDialog
import com.zentezo.hy.common.ui.widget.BaseGridItemDecoration
import com.dorvinia.lizhi.miletro.utils.SignLogger
import com.dorvinia.cylavik.CylaVikCore
import app.ui.widget.ImagePickerHelper
import com.dorvinia.cylavik.common.base.module.ModuleServiceUtil
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.utils.IOUtils
import com.dorvinia.cylavik.common.base.utils.ImagePreviewUtils
import com.dorvinia.cylavik.common.base.utils.videotranscode.ExtractDecodeEditEncodeMux
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.commonbusiness.base.utils.AlbumPermissionHelper
import com.dorvinia.cylavik.commonbusiness.base.utils.FileStorageHelper
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.middleware.imagepicker.listener.ImagePickerSelectListener
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder
import kotlin.math.max
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zalnera.kotlin.setting.network.UserGalleryNetHelper
import java.io.File

class UserGalleryGridFragment : BaseLazyFragment() {

    private var pictureRecyclerView: RecyclerView? = null
    /**
     * Shared with MyAdapter, which is built on this same list, so click positions index it
     * directly.
     */
    private var mediaList = arrayListOf<PlayerCommonMedia>()
    private val netHelper = UserGalleryNetHelper()
    /**
     * Picture limit. With addSlotCount the grid holds at most 7 + 1 = 8 entries.
     */
    private val MEDIA_SIZE_MAX = 7
    private val addSlotCount = 1
    /**
     * Created on the first video upload and reused after that.
     */
    internal var uploader: EasyUploader? = null
    internal var uploadProgressDialog: UploadProgressDialog? = null
    /**
     * Id of the upload in progress, used to match upload events and to cancel. 0 means no upload
     * is being tracked.
     */
    internal var uploadingId = 0L
    /**
     * True while a request or upload is pending; item clicks are ignored meanwhile.
     */
    internal var isWaitForRefresh = false
    /**
     * Fraction of the progress bar already covered by transcoding, which is the base for upload
     * progress.
     */
    internal var transCodePercent: Float = 0f

    private val functionConfig = FunctionConfig.Builder()
            .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
            .setCrop(true)
            .setShowCamera(true)
            .build()

    private val VIDEO_REQUEST = 2
    /**
     * Milliseconds. The check in onActivityResult accepts 1..30999 ms, so a video must be shorter
     * than 31 seconds.
     */
    private val VIDEO_MAX_LENGTH = 31 * 1000
    /**
     * 100 MiB, i.e. 104857600 bytes; sizes from 1 up to this are accepted.
     */
    private val VIDEO_MAX_SIZE = 100 * 1024 * 1024

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_user_galler_edit, container, false)
        initView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * 初始化
     */
    private fun initView(root: View?): View? {
        if (root != null) {
            pictureRecyclerView = root.findViewById(R.id.recyclerview)
            val columnCount = 4
            // Square cells are 20.3% of the screen width, e.g. 219 px on a 1080 px wide screen.
            val itemWidth = (DensityUtils.getScreenWidth(context) * 0.203f).toInt()
            adapter = MyAdapter(mediaList, itemWidth)
            pictureRecyclerView?.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, columnCount)
            pictureRecyclerView?.adapter = adapter
            pictureRecyclerView?.addItemDecoration(MyItemDecoration())
            adapter?.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                if (isWaitForRefresh) return@OnItemClickListener
                onHandlerItemClick(mediaList[position])
            })
        }
        return root
    }

    private fun onHandlerItemClick(media: PlayerCommonMedia?) {
        // Taps are also ignored while the upload dialog is showing.
        if (uploadProgressDialog != null && uploadProgressDialog?.isShowing?:false) return
        media?.run {
            // The add slot opens the add menu. Pictures and videos open the view/delete menu.
            if (media.isAdd()) {
                showAddOprDialog()
            } else if (media.isPicture() || media.isVedio()) {
                showMoreOprDialog(media)
            }
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // The first fetch happens here, and the registration guard keeps EventBus from registering
        // this fragment twice when lazy load runs again.
        sendMediaList()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the video chooser result is handled; a canceled or other request does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                VIDEO_REQUEST -> {
                    data?.data?.run {
                        var videoPath = ""
                        var mime = ""
                        var fileSize = 0L
                        try {
                            // The file path and mime type are resolved per URI scheme, because
                            // transcoding and upload need a real path and only mp4 is accepted.
                            when (scheme) {
                                "content" -> {
                                    val brand = DeviceUtils.getBrand().toLowerCase()
                                    val display = DeviceUtils.getDisplay().toLowerCase()
                                    // On realme devices the picker uses GET_CONTENT, which can
                                    // return document URIs from the media or downloads providers
                                    // that must be mapped back to MediaStore rows. Other URIs are
                                    // queried directly.
                                    when {
                                        brand.contains("realme") || display.startsWith("realme") -> {
                                            if (DocumentsContract.isDocumentUri(activity, this) && ("com.android.providers.media.documents" == this.authority || "com.android.providers.downloads.documents" == this.authority)) {
                                                if ("com.android.providers.media.documents" == this.authority) { // 如果是 media 类型的 Uri
                                                    val docId = DocumentsContract.getDocumentId(this)
                                                    // Media document ids have the form "type:id", e.g.
                                                    // "video:1234" gives type "video" and id "1234".
                                                    val split = docId.split(":".toRegex()).toTypedArray()
                                                    val id = split[1] // 获取到文档的 ID
                                                    val type = split[0]
                                                    val selection = MediaStore.Video.Media._ID + "=?"
                                                    val projection = arrayOf(MediaStore.Video.Media.DATA)
                                                    val cursor = activity?.contentResolver?.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, arrayOf(id), null)
                                                    if (cursor != null) {
                                                        try {
                                                            if (cursor.moveToFirst()) {
                                                                videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                                                // Mime is taken from the document type here, so a
                                                                // non-video document leaves it empty and is rejected
                                                                // below.
                                                                mime = if (type.contains("video")) "video/mp4" else ""
                                                            }
                                                        } finally {
                                                            cursor.close()
                                                        }
                                                    }
                                                } else if ("com.android.providers.downloads.documents" == this.authority) { // 如果是 downloads 的Uri
                                                    val docId = DocumentsContract.getDocumentId(this)
                                                    // The download document id is parsed as a number. A
                                                    // non-numeric id throws and ends in the silent
                                                    // return below.
                                                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(docId))
                                                    val cursor = activity?.contentResolver?.query(contentUri, null, null, null, null)
                                                    if (cursor != null) {
                                                        try {
                                                            if (cursor.moveToFirst()) {
                                                                videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                                                mime = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                                                            }
                                                        } finally {
                                                            cursor.close()
                                                        }
                                                    }
                                                }
                                            } else { // 如果是 content 类型的 Uri
                                                // Other content URIs are queried as they are,
                                                // reading the DATA path and MIME_TYPE columns of the
                                                // first row.
                                                val cursor = activity?.contentResolver?.query(this, null, null, null, null)
                                                if (cursor != null) {
                                                    try {
                                                        if (cursor.moveToFirst()) {
                                                            videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                                            mime = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                                                        }
                                                    } finally {
                                                        cursor.close()
                                                    }
                                                }
                                            }
                                        }

                                        else -> {
                                            val cursor = activity?.contentResolver?.query(this, null, null, null, null)
                                            if (cursor != null) {
                                                try {
                                                    if (cursor.moveToFirst()) {
                                                        videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                                        mime = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                                                    }
                                                } finally {
                                                    cursor.close()
                                                }
                                            }

                                        }
                                    }
                                }

                                "file" -> {
                                    // File URIs take the path as is and guess the mime type from
                                    // the lower-cased extension, e.g. "clip.MP4" gives
                                    // "video/mp4".
                                    this.path?.run {
                                        videoPath = this
                                        mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(this).extension.toLowerCase()) ?: ""
                                    }
                                }
                            }
                            // Size comes from the file descriptor rather than the path, so it is
                            // set even when no path was found.
                            val afd = activity?.contentResolver?.openFileDescriptor(this, "r")
                            afd?.run {
                                fileSize = statSize
                                close()
                            }
                            Logz.tag(this@UserGalleryGridFragment.javaClass.simpleName).d("onActivityResult: path = $videoPath")
                        } catch (e: Exception) {
                            return
                        }
                        // Only a resolved mime of exactly video/mp4 passes.
                        if (mime != "video/mp4") {
                            SignLogger.showToast(context!!.resources.getString(R.string.str_video_pick_error))
                            return
                        }
                        // A missing duration or dimension makes these conversions throw, which
                        // ends in the "corrupted" toast; the retriever is released in every case.
                        val mmr = MediaMetadataRetriever()
                        try {
                            mmr.setDataSource(context, this)
                            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toLong()
                            val mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                            val width = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                            val height = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                            Logz.tag(this@UserGalleryGridFragment.javaClass.simpleName).d("video size = $fileSize video type = $mimeType")
                            // All limits must hold: a known path, an mp4 container, a size of 1
                            // byte to 100 MiB and a duration of 1 to 30999 ms. For example, a
                            // 30000 ms clip passes and a 31000 ms clip is rejected.
                            if (videoPath.isNotEmpty() && mimeType == "video/mp4" && fileSize in 1..VIDEO_MAX_SIZE && duration in 1..(VIDEO_MAX_LENGTH - 1)) {
                                // The frame is scaled so its longer side is at most 512. For
                                // example, 1920x1080 gives scale 0.2667 and 512x288.
                                var thumbnailImage = mmr.getFrameAtTime(-1)
                                var thumbnailWidth = thumbnailImage!!.width
                                var thumbnailHeight = thumbnailImage.height
                                val max = max(thumbnailWidth, thumbnailHeight)
                                if (max > 512) {
                                    val scale = 512f / max
                                    thumbnailWidth = (scale * thumbnailWidth).roundToInt()
                                    thumbnailHeight = (scale * thumbnailHeight).roundToInt()
                                    thumbnailImage = Bitmap.createScaledBitmap(thumbnailImage, thumbnailWidth, thumbnailHeight, true)
                                }

                                if (uploader == null) uploader = EasyUploader()
                                uploader?.let { it ->
                                    transCodePercent = 0f
                                    isWaitForRefresh = true
                                    // The thumbnail is written as a time-named PNG, then read back
                                    // and Base64-encoded for the upload request.
                                    val thumbnailFile = File(FileStorageHelper.getInstance().getImageDir(), "${System.currentTimeMillis()}.png")
                                    if (thumbnailImage.saveToFile(thumbnailFile)) {
                                        val encodeByteArray = Base64.encode(thumbnailFile.readBytes(), Base64.DEFAULT)
                                        // The transcoder target is a time-named mp4 in the video
                                        // directory, recreated empty before writing.
                                        val outputFile = File(FileStorageHelper.getInstance().getVideoDir(), "${System.currentTimeMillis()}.mp4")
                                        if (outputFile.exists()) {
                                            outputFile.delete()
                                        }
                                        outputFile.createNewFile()

                                        val transcoder = ExtractDecodeEditEncodeMux(this@UserGalleryGridFragment.context)
                                        // Transcode settings come from the host module when it
                                        // provides any; otherwise the transcoder's own defaults
                                        // apply.
                                        ModuleServiceUtil.HostService.module.getVideoTransCodeConfig()?.run {
                                            transcoder.setTransCodeConfigs(this)
                                        }

                                        // Any dialog left from an earlier upload is closed before
                                        // the new one replaces it.
                                        if (uploadProgressDialog != null && uploadProgressDialog?.isShowing?:false) {
                                            uploadProgressDialog?.dismiss()
                                        }
                                        val dialog = UploadProgressDialog(context!!).apply {
                                            // Cancel stops both stages. It cancels the upload by
                                            // uploadingId, which is still 0 before an id arrives,
                                            // and stops the transcoder if it is running, then
                                            // unblocks taps.
                                            setOnClickListener {
                                                uploader?.cancel(uploadingId)
                                                if (transcoder.isRunning()) {
                                                    transcoder.cancel()
                                                }
                                                it.dismiss()
                                                isWaitForRefresh = false
                                            }
                                        }
                                        dialog.show()
                                        uploadProgressDialog = dialog
                                        uploadProgressDialog?.show()

                                        // The picked URI is the input, while the output is the
                                        // file path wrapped as a Uri. The listener receives
                                        // everything the upload needs.
                                        transcoder.setInputUri(this)
                                        transcoder.setOutputUri(Uri.parse(outputFile.absolutePath))
                                        transcoder.setOnEncodeListener(TranscodeUploadListener(it, outputFile, encodeByteArray, thumbnailImage, this, duration, videoPath, fileSize, this@UserGalleryGridFragment))
                                        // Results now arrive only through TranscodeUploadListener.
                                        transcoder.start()
                                    } else {
                                        isWaitForRefresh = false
                                        SignLogger.showToast(context!!.resources.getString(R.string.str_video_file_corrupted))
                                    }
                                }
                            } else {
                                // Shown when any limit above fails.
                                SignLogger.showToast(context!!.resources.getString(R.string.str_video_upload_tips))
                            }
                            Logz.tag(this@UserGalleryGridFragment.javaClass.simpleName).d("data duration = $duration width = $width height = $height")
                        } catch (e: Exception) {
                            // Metadata or file errors land here. Taps are unblocked, including
                            // when they were already blocked above.
                            isWaitForRefresh = false
                            SignLogger.showToast(context!!.resources.getString(R.string.str_video_file_corrupted))
                        } finally {
                            mmr.release()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each selected image that exists on disk is uploaded only if an account session exists, and
     * taps are blocked until the list reloads.
     */
    private fun takeOrChoosePhoto() {
        ImagePickerHelper.getInstance().selectImage(context, functionConfig, object : ImagePickerSelectListener {
            override fun onImageSelected(list: List<BaseMedia>?) {
                list?.forEach {
                    it?.path?.let {
                        val file = File(it)
                        if (file.exists()) {
                            if (CylaVikCore.getAccountStorage().getSession().hasSession()) {
                                isWaitForRefresh = true
                                TaskRunnerHolder.runTask(object : TriggerExecutor {
                                    override fun execute(): Boolean {
                                        sendPhotoUploadImage(file)
                                        return false
                                    }
                                }, PlatformTaskRunner.backgroundScheduler())
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 请求上传图片
     */

    private fun sendPhotoUploadImage(file: File) {
        // The whole image is read into memory. Success reloads the list, which clears
        // isWaitForRefresh, and failure clears it at once.
        var bytes = IOUtils.toByteArray(file.absolutePath)
        netHelper.requestPPPlayerMediaAlbumAdd(bytes, object : UserGalleryNetHelper.OnReuqestResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                if (result) {
                    sendMediaList()
                } else {
                    isWaitForRefresh = false
                }
            }
        })

    }

    /**
     * 请求图片列表回调
     * @param pictureList 图片列表集合
     */

    private fun onHandlerPlayerCommonMediaResponse(pictureList: List<PlayerCommonMedia>) {
        // The grid is rebuilt in the order: add slot (if room), the first video, then pictures.
        // For example, no video and 3 pictures give [add, p1, p2, p3], and 1 video with 7 pictures
        // gives 8 entries with no add slot. A voice item is passed to onMediaLoadListenter and not
        // shown.
        var videoMedia = pictureList.find { it.isVedio() }
        onMediaLoadListenter?.onLoadMediaVoice(pictureList.find { it.isVoice() })
        mediaList.clear()
        val MAX = MEDIA_SIZE_MAX + addSlotCount
        videoMedia?.run {
            mediaList.add(this)
        }
        pictureList.filter {
            it.isPicture()
        }.forEach {
            // Pictures stop at 8 entries in total, so up to 7 fit beside a video and up to 8
            // without one.
            if (mediaList.size < MAX) {
                mediaList.add(it)
            }
        }
        if (mediaList.size < MAX) {
            mediaList.add(0, PlayerCommonMedia.addStatus)
        }
        adapter?.notifyDataSetChanged()
    }

    private var adapter: MyAdapter? = null

    /**
     * 回调加载到的语音
     */
    interface OnMediaLoadListenter {
        fun onLoadMediaVoice(voice: PlayerCommonMedia?)
    }

    /**
     * Receives the voice item found in each loaded list, or null when there is none.
     */
    var onMediaLoadListenter: OnMediaLoadListenter? = null

    /**
     * 请求相册列表
     */

    private fun sendMediaList() {
        // Taps stay blocked from here until the response has been put into the grid.
        isWaitForRefresh = true
        netHelper.requestUserGalleryList(object : UserGalleryNetHelper.OnReuqestResultCallback<List<PlayerCommonMedia>> {
            override fun onResult(response: List<PlayerCommonMedia>) {
                onHandlerPlayerCommonMediaResponse(response)
                isWaitForRefresh = false
            }
        })
    }

    /**
     * 添加图片或者视屏按钮
     */
    private fun showAddOprDialog() {
        // The counts decide the menu. With a video present only pictures can be added, and with
        // all 7 pictures present only a video. Otherwise a list dialog offers both.
        var remainImageCount = MEDIA_SIZE_MAX
        var videoBeSelected = false

        adapter?.mDataList?.forEach {
            if (it.isVedio()) {
                videoBeSelected = true
            } else if (it.isPicture()) {
                remainImageCount -= 1
            }
        }
        val isFull = remainImageCount == 0
        if (videoBeSelected) {
            takeOrChoosePhoto()//选择图片
        } else {
            if (isFull) { //如果已经选满了
                openVideoChoose(VIDEO_REQUEST)
            } else {
                val strArray = resources.getStringArray(R.array.edit_my_array_dialog_add_vedio)
                val dialog = CommonDialog.createListDialog(activity, resources.getString(R.string.radio_list_item_more), strArray, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        when {
                            // The chosen row is matched by its text against string resources, so
                            // the array and these strings must agree.
                            strArray[which] == resources.getString(R.string.edit_my_add_vedio) -> {
                                openVideoChoose(VIDEO_REQUEST)
                            }
                            strArray[which] == resources.getString(R.string.edit_my_add_pic) -> {
                                // The picker opens directly when the helper reports permission.
                                // Otherwise only the Runnable handed to the helper can open it.
                                if (AlbumPermissionHelper.hasPermission(activity, Runnable {
                                            takeOrChoosePhoto()
                                        })) {
                                    takeOrChoosePhoto()
                                }
                            }
                        }
                    }
                })
                CommonDialogHelper(getSelfFragmentManager(), dialog).show()
            }
        }
    }

    /**
     * 弹出 查看 删除 选项
     */

    private fun showMoreOprDialog(media: PlayerCommonMedia) {
        // Videos get the video option list and everything else gets the picture list; choices are
        // again matched by text.
        val strArray = if (media.isVedio()) resources.getStringArray(R.array.edit_my_array_dialog_vedio) else resources.getStringArray(R.array.edit_my_array_dialog_pic)
        val dialog = CommonDialog.createListDialog(activity, resources.getString(R.string.radio_list_item_more), strArray, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                when {
                    strArray[which] == resources.getString(R.string.edit_my_show_pic) -> {
                        ImagePreviewUtils.previewImage(context, media.url)
                    }
                    strArray[which] == resources.getString(R.string.edit_my_show_vedio) -> {
                        // Plays the video from its url with its thumbnail.
                        PPVideoPlayerActivity.start(context!!, media.url, media.thumbnail)
                    }
                    strArray[which] == resources.getString(R.string.edit_my_show_delete) -> {
                        sendDeleteMedia(media)
                    }
                }
            }
        })
        CommonDialogHelper(getSelfFragmentManager(), dialog).show()
    }

    /**
     *
     *
     * 删除视屏或者图片网络请求
     *
     * @param media PPMediaBean图片
     */
    private fun sendDeleteMedia(media: PlayerCommonMedia) {
        // Taps are blocked until the delete response arrives, and unblocked whatever the result.
        isWaitForRefresh = true
        netHelper.requestPPPlayerMediaDel(media, object : UserGalleryNetHelper.OnReuqestResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                isWaitForRefresh = false
                var isDelSuccess = result
                if (isDelSuccess) {
                    // Success updates the local list without reloading. The first entry with the
                    // same id is removed.
                    var targetIndex = -1
                    var index = 0
                    for (xmedia in mediaList) {
                        if (xmedia.id == media.id) {
                            targetIndex = index
                            break
                        }
                        index++
                    }
                    if (targetIndex >= 0) {
                        mediaList.removeAt(targetIndex)
                        var MAX = MEDIA_SIZE_MAX + addSlotCount
                        // An add slot is put back at the front when there is room and none is
                        // there. For example, 1 video and 7 pictures (8 entries) minus one picture
                        // gives 7 entries and then 8 with the slot. A list that becomes empty gets
                        // no slot.
                        if (mediaList.size < MAX && mediaList.size > 0 && !mediaList[0].isAdd()) {
                            mediaList.add(0, PlayerCommonMedia.addStatus)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    /**
     * 展示视屏上传进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadEvent(event: EasyUploadResultEvent) {
        val dialog = uploadProgressDialog
        dialog?.run {
            // Only events for the tracked upload count, and only while the dialog is showing.
            if (uploadingId == event.uploadId && isShowing) {
                if (event.isFinished) {
                    // A finished upload reloads the list and closes the dialog.
                    sendMediaList()
                    dismiss()
                } else {
                    // Upload progress fills what transcoding left. With base 0.5 and progress 0.4
                    // the bar shows 0.7; with base 0 it shows 0.4.
                    setProgress(transCodePercent + (1 - transCodePercent) * event.progress)
                }
            }
        }
    }

    /**
     * itemSize, in pixels, is used as both width and height of each cell.
     */
    inner class MyAdapter(list: ArrayList<PlayerCommonMedia>?, var itemSize: Int) : BaseRecylerAdapter<PlayerCommonMedia>(list) {

        var mImageLoaderOptions: ImageLoaderOptions? = null

        /**
         * Options are built on first use and then reused.
         */
        private val imageOption: ImageLoaderOptions
            get() {
                if (mImageLoaderOptions == null) {
                    mImageLoaderOptions = ImageLoaderOptions.Builder().placeHolder(R.drawable.default_image).build()
                }
                return mImageLoaderOptions!!
            }

        override fun onCreateViewLayoutID(viewGroup: ViewGroup?, i: Int) = LayoutInflater.from(viewGroup!!.context).inflate(R.layout.view_user_gallery_grid_item, viewGroup, false).apply {
            layoutParams?.width = itemSize;
            layoutParams?.height = itemSize;
        }

        override fun onBindViewHolder(recyclerViewHolder: ViewHolder?, i: Int, picture: PlayerCommonMedia?) {
            // Counts are recomputed for each bound item and drive the add slot's tip text:
            // picture-only when a video exists, video-only when 7 pictures exist, otherwise both.
            var remainImageCount = MEDIA_SIZE_MAX
            var videoBeSelected = false
            for (mPicture in mDataList) {
                if (mPicture.isVedio()) {
                    videoBeSelected = true
                } else if (mPicture.isPicture()) {
                    remainImageCount -= 1
                }
            }
            val isFull = remainImageCount == 0
            // Binding does nothing when the holder or the item is null.
            if (recyclerViewHolder != null) picture?.run {
                val ivPhoto = recyclerViewHolder.getImageView(R.id.iv_gallery_image)
                val llAddLayout = recyclerViewHolder.getView(R.id.ll_gallery_add_layout) as LinearLayout?
                val ivVideo = recyclerViewHolder.getImageView(R.id.iv_video)
                val tvTips = recyclerViewHolder.getTextView(R.id.tv_tips)
                ivPhoto?.run {
                    visibility = if (picture.isAdd()) View.GONE else View.VISIBLE
                }
                llAddLayout?.run {
                    visibility = if (picture.isAdd()) View.VISIBLE else View.GONE
                }
                if (videoBeSelected) {
                    tvTips.text = context?.getResources()?.getString(R.string.str_pic)
                } else if (isFull) {
                    tvTips.text = context?.getResources()?.getString(R.string.str_video)
                } else {
                    tvTips.text = context?.getResources()?.getString(R.string.str_pic_and_video)
                }

                // Only real media get an image. Videos show their thumbnail with the video icon,
                // and pictures show their url.
                if (!picture.isAdd()) {
                    ivVideo.visibility = if (picture.isVedio()) View.VISIBLE else View.GONE
                    if (picture.isPicture()) {
                        LZImageLoader.getInstance().displayImage(picture.url, ivPhoto, imageOption)
                    } else if (picture.isVedio()) {
                        LZImageLoader.getInstance().displayImage(picture.thumbnail, ivPhoto, imageOption)
                    }
                }
            }
        }
    }

    class MyItemDecoration : BaseGridItemDecoration() {
        /**
         * Matches the 4 columns of the grid's layout manager.
         */
        override fun getColumn(): Int = 4
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleans up the net helper and unregisters from EventBus; the next lazy load registers
        // again.
        netHelper.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun openVideoChoose(requestCode: Int) {
        // Nothing opens when AccessChecker refuses access.
        if (!AccessChecker.checkAccess(activity)) return
        var intent: Intent? = null
        if (SystemUtils.getOsVersion() == 32) {
            intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        } else {
            val brand = DeviceUtils.getBrand().toLowerCase()
            val display = DeviceUtils.getDisplay().toLowerCase()
            when {
                brand.contains("oneplus") || display.startsWith("oneplus") -> {
                    intent = Intent(Intent.ACTION_PICK)
                    intent.type = "video/*"
                }
                brand.contains("realme") || display.startsWith("realme") -> {
                    intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "video/*"
                }
                else -> {
                    intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                }
            }
        }

        val mIntent = Intent.createChooser(intent, resources.getString(R.string.edit_my_add_vedio))
        // The result returns to onActivityResult under this request code.
        startActivityForResult(mIntent, requestCode)
    }
}
