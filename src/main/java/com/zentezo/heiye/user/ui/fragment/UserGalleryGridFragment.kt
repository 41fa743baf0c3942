/*
 * Shows the signed-in user's gallery in a four-column grid and handles adding, viewing and
 * deleting its pictures and its one video. sendMediaList fetches the server list, and
 * onHandlerPlayerCommonMediaResponse rebuilds mPlayerCommonMediaList from it, with a leading "add"
 * tile when there is room. Picture uploads read the picked file and post its bytes, then refresh
 * the list. Video uploads go through onActivityResult: it checks the file, writes a cover image,
 * transcodes, and uploads through EasyUploader, with UploadResultCallback and onUploadEvent
 * driving the progress dialog. The isWaitForRefresh flag is shared by all of these paths and
 * blocks grid taps while a request or upload is running.
 */
package com.zentezo.heiye.user.ui.fragment

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Intent
import android.database.Cursor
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

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.network.UserGalleryNetHelper
import com.zentezo.spider.toast.manager.showToast
import com.zalnera.base.ext.showListBottomSheetDialog
import com.zalnera.base.permission.PermissionUtil
import com.zalnera.base.utils.CommonUtils
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zalnera.common.manager.upload.EasyUploader
import com.zalnera.common.manager.upload.event.EasyUploadResultEvent
import com.zentezo.hy.common.upload.model.PlayVideoUpload
import com.zalnera.common.utils.PPVideoPlayerActivity
import com.zalnera.common.utils.TransCodeReporter
import com.zentezo.hy.common.ui.widget.dialog.UploadProgressDialog
import com.zentezo.hy.common.ui.widget.BaseGridItemDecoration
import com.dorvinia.cylavik.middleware.imagepicker.ImagePickerManager
import com.dorvinia.cylavik.common.base.router.ActionRouter
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import com.dorvinia.cylavik.common.base.utils.FileUtils
import com.dorvinia.cylavik.common.base.utils.ImagePreviewUtil
import com.dorvinia.cylavik.common.base.utils.videotranscode.ExtractDecodeEditEncodeMux
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.commonbusiness.view.CommonItemDecoration
import com.dorvinia.cylavik.concurrent.thread.task.TaskExecutor
import com.dorvinia.cylavik.concurrent.thread.task.TaskSchedulers
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode
import com.dorvinia.cylavik.sdk.ComponentManager
import com.dorvinia.cylavik.sdk.platform.utils.AlbumPermissionUtil
import com.dorvinia.cylavik.sdk.platform.utils.StoragePathUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.platform.basetool.env.device.info.DeviceInfo
import com.platform.basetool.env.device.info.SystemVersion

import java.io.File
import java.nio.charset.Charset

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserGalleryGridFragment : BaseLazyFragment() {
    private var mPictureRecycView: RecyclerView? = null
    /**
     * Created on the first video upload in onActivityResult and reused after that, so cancelUpload
     * in the dialog's cancel handler reaches the same uploader that started the upload.
     */
    private var mEasyUploader: EasyUploader? = null                   //视频上传对象
    /**
     * Recreated for each video upload. UploadResultCallback and onUploadEvent dismiss it, and
     * onHanlderItemClick ignores taps while it is showing.
     */
    internal var mUploadProgressDialog: UploadProgressDialog? = null
    /**
     * UploadResultCallback.onGetUploadId sets this and onError sets it back to 0. onUploadEvent
     * drops any event whose uploadId differs from it, so only the current upload moves the dialog.
     */
    internal var mUploadingId: Long = 0
    /**
     * Set to true before each network request or upload and cleared when that request ends or
     * fails. While it is true, the item click listener drops the tap.
     */
    internal var isWaitForRefresh: Boolean = false
    /**
     * The fraction of the progress dialog already used by transcoding, from 0 to 0.5.
     * onUploadEvent spreads upload progress over the rest of the range.
     */
    private var mTransCodePercent: Float = 0f
    private var mAdapter: MyAdapter? = null
    /**
     * Receives the first voice item from each list refresh, or null when the list has none.
     */
    private var onMediaLoadListenter: OnMediaLoadListenter? = null

    /**
     * The picture cap. Seven pictures plus one video gives the eight-slot limit used when the grid
     * is rebuilt and after a delete.
     */
    private val MEDIA_SIZE_MAX = 7    //需求，只能上传7张
    private val VIDEO_SIZE_MAX = 1    //最多上传一个视频
    private val VIDEO_REQUEST = 2     //视频选择
    /**
     * In milliseconds. The check rejects any duration of 31000 or more, so a 30999 ms clip passes
     * and a 31000 ms clip does not.
     */
    private val VIDEO_MAX_LENGTH = 31 * 1000      //超过30秒不能上传
    /**
     * 100 MiB, which is 104857600 bytes, compared against the size reported by the file
     * descriptor.
     */
    private val VIDEO_MAX_SIZE = 100 * 1024 * 1024  //超过100M

    /**
     * Backs the adapter directly. When an add tile is present it sits at index 0, followed by the
     * video if any, then the pictures.
     */
    private val mPlayerCommonMediaList = arrayListOf<PlayerCommonMedia>()
    private val mUserGalleryNetHelper = UserGalleryNetHelper()

    /**
     * Lets the host learn of the voice item, which the grid itself never shows.
     */
    interface OnMediaLoadListenter {
        fun onLoadMediaVoice(media: PlayerCommonMedia?)
    }

    /**
     * Single selection with crop and compress, passed to the image picker on every picture add.
     */
    private val functionConfig =
        FunctionConfig.Builder()
            .setSelectMode(SelectMode.SELECT_MODE_SINGLE)   //图片选择模式
            .setCrop(true)                          //是否裁剪
            .setCompress(true) //是否压缩
            .build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MethodTracer.enter(68806);
        val initView = initView(
            inflater.inflate(
                R.layout.user_fragment_user_galler_edit,
                container,
                false
            )
        )
        MethodTracer.exit(68806);
        return initView
    }
    private fun initView(view: View?): View? {
        MethodTracer.enter(68807);
        if (view != null) {
            // Each cell is a square 20.3% of the screen width. A 1080 px wide screen gives
            // int(219.24) = 219 px.
            val size = (DimenUtils.getScreenWidth(context) * 0.203f).toInt()
            mPictureRecycView = view.findViewById(R.id.recyclerview)
            mAdapter = MyAdapter(mPlayerCommonMediaList, size)
            // Four columns, matching MyItemDecoration.getColumn.
            mPictureRecycView?.layoutManager = GridLayoutManager(context, 4)
            mPictureRecycView?.adapter = mAdapter
            mPictureRecycView?.addItemDecoration(MyItemDecoration())
            mAdapter?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    MethodTracer.enter(49202);
                    // Taps are ignored while a refresh, delete or upload is pending, so the list
                    // cannot be edited while a server response may still replace it.
                    if (!isWaitForRefresh) {
                        onHanlderItemClick(mPlayerCommonMediaList[position])
                    }
                    MethodTracer.exit(49202);
                }
            })
        }
        MethodTracer.exit(68807);
        return view
    }
    /**
     * Binds each cell from the shared list. It does not own the list, and the fragment rebuilds it
     * before calling notifyDataSetChanged.
     */
    inner class MyAdapter(list: ArrayList<PlayerCommonMedia>?, var itemSize: Int) : BaseRecylerAdapter<PlayerCommonMedia>(list) {
        var mImageLoaderOptions: ImageLoaderOptions? = null

        /**
         * Built on first access and cached in mImageLoaderOptions, so every bind reuses one
         * options object with the default placeholder.
         */
        private val imageOption: ImageLoaderOptions
            get() {
                MethodTracer.enter(70636);
                if (mImageLoaderOptions == null) {
                    mImageLoaderOptions = ImageLoaderOptions.Builder()
                        .placeholder(R.drawable.base_default_image)
                        .build()
                }
                val loaderOptions = mImageLoaderOptions!!
                MethodTracer.exit(70636);
                return loaderOptions
            }

        override fun onCreateViewLayoutID(parent: ViewGroup?, viewType: Int): View {
            MethodTracer.enter(70632);
            val inflate = LayoutInflater.from(parent!!.context).inflate(R.layout.user_view_gallery_grid_item, parent, false)
            // Inflating against the parent without attaching still gives the view layout params,
            // which are then forced to a square of itemSize.
            inflate.layoutParams?.width = itemSize
            inflate.layoutParams?.height = itemSize

            MethodTracer.exit(70632);
            return inflate
        }

        /**
         * 绑定数据
         */
        override fun onBindViewHolder(viewHolder: ViewHolder?, position: Int, data: PlayerCommonMedia?) {
            // The whole list is recounted on every bind so that the tip text matches the current
            // contents. With a video present the tip offers pictures only; with seven pictures it
            // offers video only; otherwise it offers both.
            MethodTracer.enter(70633);
            var mAddCount = MEDIA_SIZE_MAX
            var hasVedio = false
            var getItemCount = 0

            for (bean in mDataList) {
                if (bean.isVedio()) {
                    hasVedio = true
                } else if (bean.isPicture()) {
                    mAddCount--
                }
            }
            //mAddCount为0则为满了
            if (mAddCount == 0) {
                // getItemCount becomes 1 only when all seven picture slots are used. For example,
                // seven pictures and no video gives mAddCount 0 and selects the video-only tip.
                getItemCount++
            }

            val fragment = this@UserGalleryGridFragment
            if (data != null && viewHolder != null) {
                val ivGalleryImage = viewHolder.getImageView(R.id.iv_gallery_image)
                val llGalleryAddLayout = viewHolder.getView(R.id.ll_gallery_add_layout) as LinearLayout?
                val ivVideo = viewHolder.getImageView(R.id.iv_video)
                val tvTips = viewHolder.getTextView(R.id.tv_tips)

                // The add tile shows only the add layout. Real media show only the image.
                ivGalleryImage?.visibility = if (data.isAdd()) View.GONE else View.VISIBLE
                llGalleryAddLayout?.visibility = if (data.isAdd()) View.VISIBLE else View.GONE

                if (hasVedio) {
                    tvTips.text = fragment.context?.resources?.getString(R.string.common_str_pic)
                } else if (getItemCount == 1) {
                    tvTips.text = fragment.context?.resources?.getString(R.string.common_str_video)
                } else {
                    tvTips.text = fragment.context?.resources?.getString(R.string.common_str_pic_and_video)
                }

                // The add tile has no image to load. A picture loads from its url and a video from
                // its thumbnail, with the play icon shown only for video.
                if (!data.isAdd()) {
                    ivVideo.visibility = if (data.isVedio()) View.VISIBLE else View.GONE
                    if (data.isPicture()) {
                        LZImageLoader.getInstance().displayImage(data.url, ivGalleryImage, imageOption)
                    } else if (data.isVedio()) {
                        LZImageLoader.getInstance().displayImage(data.thumbnail, ivGalleryImage, imageOption)
                    }
                }
            }
            MethodTracer.exit(70633);
        }
    }

    fun getOnMediaLoadListenter(): OnMediaLoadListenter? {
        return onMediaLoadListenter
    }

    fun setOnMediaLoadListenter(onMediaLoadListenter: OnMediaLoadListenter?) {
        this.onMediaLoadListenter = onMediaLoadListenter
    }

    /**
     * Column count for the shared grid spacing, kept equal to the GridLayoutManager span.
     */
    class MyItemDecoration : BaseGridItemDecoration() {
        override fun getColumn(): Int {
            return 4
        }
    }

    override fun onLazyLoad() {
        MethodTracer.enter(68809);
        super.onLazyLoad()
        // The first list request is sent before the EventBus subscription. The isRegistered check
        // keeps repeated lazy loads from registering twice, and onDestroyView removes the
        // subscription.
        sendMediaList()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        MethodTracer.exit(68809);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadEvent(event: EasyUploadResultEvent) {
        // Runs on the main thread for every upload event on the bus.
        MethodTracer.enter(68821);
        val d = mUploadProgressDialog
        // Events are acted on only while this fragment's dialog exists and the event id equals
        // mUploadingId, so an event for a cancelled or earlier upload changes nothing.
        if (d != null && mUploadingId == event.uploadId) {
            if (d.isShowing) {
                // On success the list is fetched again and the new video appears after the server
                // answers. Any other event is read as a progress report.
                if (event.isSuccess) {
                    sendMediaList()
                    d?.dismiss()
                } else {
                    // Upload progress fills what transcoding left. With mTransCodePercent 0.5 and
                    // event.progress 0.4 the dialog shows 0.5 + 0.5 × 0.4 = 0.7. With no transcode
                    // (0) the upload alone fills 0 to 1.
                    val percent = mTransCodePercent + (1f - mTransCodePercent) * event.progress
                    d?.setProgress(percent)
                }
            }
        }
        MethodTracer.exit(68821);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.enter(68808);
        super.onViewCreated(view, savedInstanceState)
        MethodTracer.exit(68808);
    }

    private fun onHanlderItemClick(data: PlayerCommonMedia?) {
        MethodTracer.enter(68813);
        // An open upload dialog blocks every grid action.
        if (mUploadProgressDialog?.isShowing == true) {
            MethodTracer.exit(68813);
            return
        }
        // The add tile opens the add choices. A picture or video opens its view or delete menu.
        // Any other media kind, such as voice, does nothing.
        if (data != null) {
            if (data.isAdd()) {
                showAddOprDialog()
                MethodTracer.exit(68813);
                return
            } else if (data.isPicture() || data.isVedio()) {
                showMoreOprDialog(data)
                MethodTracer.exit(68813);
                return
            }
        }
        MethodTracer.exit(68813);
    }

    private fun sendMediaList() {
        MethodTracer.enter(68820);
        //发送list列表
        isWaitForRefresh = true
        // isWaitForRefresh stays true until the callback returns. A failed request leaves it set
        // only if the helper never calls onResult.
        mUserGalleryNetHelper.requestUserGalleryList(object : UserGalleryNetHelper.OnReuqestResultCallback<List<PlayerCommonMedia>> {
            override fun onResult(result: List<PlayerCommonMedia>) {
                MethodTracer.enter(74101);
                onHandlerPlayerCommonMediaResponse(result)
                isWaitForRefresh = false
                MethodTracer.exit(74101);
            }
        })
        MethodTracer.exit(68820);
    }

    /**
     * Rebuilds the grid from the server list in a fixed order: add tile, video, pictures. It also
     * reports the voice item to the listener.
     */
    private fun onHandlerPlayerCommonMediaResponse(list: List<PlayerCommonMedia>) {
        MethodTracer.enter(68812);
        // Only the first video counts. Any later videos in the response are dropped from the grid.
        var mVedio: PlayerCommonMedia? = null
        // 返回的第一个视频数据最为有效，如果有多个则会视为异或数据
        for (item in list) {
            if (item.isVedio()) {
                mVedio = item
                break
            }
        }

        // The listener is told on every refresh: the first voice item, or null when there is none,
        // so the host can clear a stale voice entry.
        var hasVoice = false

        //通知语音数据
        for (item in list) {
            if (item.isVoice()) {
                hasVoice = true
                onMediaLoadListenter?.onLoadMediaVoice(item)
                break
            }
        }
        if (!hasVoice) {
            onMediaLoadListenter?.onLoadMediaVoice(null)
        }

        mPlayerCommonMediaList.clear()

        // Eight slots in all. The add tile is counted against this cap when it is inserted.
        val mAddMax = MEDIA_SIZE_MAX + VIDEO_SIZE_MAX

        if (mVedio != null) {
            mPlayerCommonMediaList.add(mVedio)
        }

        // Pictures keep server order and stop at the cap. With no video, at most eight pictures
        // fit; with a video, seven.
        for (item in list) {
            if (item.isPicture()) {
                if (mPlayerCommonMediaList.size < mAddMax) {
                    mPlayerCommonMediaList.add(item)
                }
            }
        }

        // The add tile goes first only when a slot is free. One video and seven pictures fill all
        // eight slots, so no tile is added. Seven pictures alone give seven items, so the tile
        // makes eight.
        if (mPlayerCommonMediaList.size < mAddMax) {
            mPlayerCommonMediaList.add(0, PlayerCommonMedia.getAddStatus())
        }
        mAdapter?.notifyDataSetChanged()
        MethodTracer.exit(68812);
    }

    /**
     * 新增操作弹窗
     */
    private fun showAddOprDialog() {
        // Counts the same way as onBindViewHolder: a video present leads straight to the photo
        // picker, seven pictures lead straight to the video picker, and anything else shows a
        // bottom sheet offering both.
        MethodTracer.enter(68815);
        var hasVedio = false
        var mAddCount = MEDIA_SIZE_MAX
        // With no adapter yet, the empty list leaves hasVedio false and mAddCount 7, which leads
        // to the bottom sheet.
        for (bean in mAdapter?.mDataList ?: arrayListOf()) {
            when {
                bean.isVedio() -> hasVedio = true
                bean.isPicture() -> mAddCount--
            }
        }
        // True only when all seven picture slots are used. That case opens the video picker, since
        // a video slot is the only one left.
        var uploadImageOnly = mAddCount == 0
        when {
            //已上传视频则只能上图片
            hasVedio -> {
                takeOrChoosePhoto()
            }
            uploadImageOnly -> { //只上视频
                openVideoChoose(VIDEO_REQUEST)
            }
            else -> {
                // The sheet's rows come from a string array. A tapped row is matched by comparing
                // its text to the localized add-video and add-picture strings, so those strings
                // and the array entries must stay the same.
                val resources = resources.getStringArray(R.array.user_edit_my_array_dialog_add_vedio)
                activity?.let { activity ->
                    activity.showListBottomSheetDialog(itemList = ArrayList(resources.toList()), decoration = CommonItemDecoration(requireContext(), true),
                        onConfirmClick = { content, _ ->
                            when (content) {
                                CommonUtils.getString(R.string.user_edit_my_add_vedio) -> {
                                    openVideoChoose(VIDEO_REQUEST)
                                }
                                CommonUtils.getString(R.string.user_edit_my_add_pic) -> {
                                    // A lambda that also calls takeOrChoosePhoto is handed to the
                                    // permission check. When the check returns true, the picker
                                    // opens at once.
                                    if (AlbumPermissionUtil.hasAlbumPermission(this@UserGalleryGridFragment.activity) {
                                            takeOrChoosePhoto()
                                        }) {
                                        takeOrChoosePhoto()
                                    }
                                }
                            }
                        })
                }

            }
        }
        MethodTracer.exit(68815);
    }

    /**
     * 选择图片上传
     */
    private fun takeOrChoosePhoto() {
        MethodTracer.enter(68817);
        // The picker callback can deliver several items. Each one starts its own background upload
        // and its own list refresh.
        ImagePickerManager.getInstance().selectImage(context, functionConfig) { list ->
            MethodTracer.enter(68823);
            for (media in list) {
                val path = media?.path
                if (path != null) {
                    val file = File(path)
                    // A path that is missing on disk, or a signed-out user, skips the upload
                    // without telling the user.
                    if (file.exists() && ComponentManager.getInstance().getUserComponent().isLogin()) {
                        isWaitForRefresh = true
                        // The file read and the request run on a background scheduler. The lambda
                        // returns false to the executor.
                        TaskExecutor.execute({
                            MethodTracer.enter(68822);
                            sendPhotoUploadImage(file)
                            MethodTracer.exit(68822);
                            false
                        }, TaskSchedulers.background())
                    }
                }
            }
            MethodTracer.exit(68823);
        }
        MethodTracer.exit(68817);
    }

    /**
     * 打开相册视频选择
     */
    private fun openVideoChoose(requestCode: Int) {
        MethodTracer.enter(68816);
        // Without storage permission the method returns without asking for it and without showing
        // a message.
        if (!PermissionUtil.hasStoragePermission(activity)) {
            MethodTracer.exit(68816);
            return
        }
        val intent: Intent
        when {
            SystemVersion.getSdkInt() == 32 -> {
                intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            }
            else -> {
                val brand = DeviceInfo.getBrand().lowercase()
                val model = DeviceInfo.getModel().lowercase()

                if (brand.contains("oneplus") || model.startsWith("oneplus")
                ) {
                    intent = Intent(Intent.ACTION_PICK)
                    intent.type = "video/*"
                } else if (brand.contains("realme") || model.startsWith("realme")) {
                    intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "video/*"
                } else {
                    intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                }
            }
        }
        // The choice comes back through onActivityResult with VIDEO_REQUEST as the request code.
        startActivityForResult(Intent.createChooser(intent, resources.getString(R.string.user_edit_my_add_vedio)), requestCode)
        MethodTracer.exit(68816);
    }

    /**
     * 显示更多操作弹窗
     */
    private fun showMoreOprDialog(data: PlayerCommonMedia) {
        MethodTracer.enter(68814);
        // A video gets the video menu array and a picture gets the picture menu array. The tapped
        // row is then matched by its localized string against view-video, view-picture and delete.
        val resources = if (data.isVedio()) {
            getResources().getStringArray(R.array.user_edit_my_array_dialog_vedio)
        } else {
            getResources().getStringArray(R.array.user_edit_my_array_dialog_pic)
        }
        activity?.let { activity ->
            activity.showListBottomSheetDialog(itemList = ArrayList(resources.toList()), decoration = CommonItemDecoration(requireContext(), true),
                onConfirmClick = { content, _ ->
                    when (content) {
                        CommonUtils.getString(R.string.user_edit_my_show_vedio) -> {
                            context?.let {
                                PPVideoPlayerActivity.start(
                                    it,
                                    data.url,
                                    data.thumbnail
                                )
                            }
                        }
                        CommonUtils.getString(R.string.user_edit_my_show_pic) -> {
                            ImagePreviewUtil.previewImage(context, data.url)
                        }
                        // Delete sends the request and edits the local list when the server
                        // confirms. It does not fetch the list again.
                        CommonUtils.getString(R.string.user_edit_my_show_delete) -> {
                            sendDeleteMedia(data)
                        }
                    }
                })
        }
        MethodTracer.exit(68814);
    }

    override fun onDestroyView() {
        MethodTracer.enter(68810);
        super.onDestroyView()
        // Clears the network helper's pending work and drops the bus subscription, so no callback
        // or upload event reaches a view that is gone.
        mUserGalleryNetHelper.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.exit(68810);
    }

    /**
     * 上传图片这块只是上传单张
     */
    private fun sendPhotoUploadImage(file: File) {
        MethodTracer.enter(68818);
        val path = file.absolutePath
        // The bytes read from the picked file are posted as they are. A true result triggers a
        // full refresh, which keeps isWaitForRefresh set until the new list arrives.
        val imageBase64 = FileUtils.toByteArray(path)
        mUserGalleryNetHelper.requestPPPlayerMediaAlbumAdd(imageBase64, object : UserGalleryNetHelper.OnReuqestResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                MethodTracer.enter(67739);
                if (result) {
                    sendMediaList()
                } else {
                    // A failed add allows taps again without a refresh, so the grid keeps its old
                    // contents.
                    isWaitForRefresh = false
                }
                MethodTracer.exit(67739);
            }
        })
        MethodTracer.exit(68818);
    }

    /**
     * 发送删除图片哦媒介
     */
    private fun sendDeleteMedia(media: PlayerCommonMedia) {
        MethodTracer.enter(68819);
        // Taps are blocked until the server answers, and the flag is cleared before the result is
        // checked, so a failed delete also lets taps through again.
        isWaitForRefresh = true
        mUserGalleryNetHelper.requestPPPlayerMediaDel(media, object : UserGalleryNetHelper.OnReuqestResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                MethodTracer.enter(39906);
                isWaitForRefresh = false
                if (result) {
                    //删除本地图片
                    var index = -1
                    // The deleted item is found by id rather than by position, because the list
                    // may have been rebuilt while the request was running.
                    for ((i, item) in mPlayerCommonMediaList.withIndex()) {
                        if (item.id == media.id) {
                            index = i
                            break
                        }
                    }
                    // An id that is no longer in the list changes nothing.
                    if (index >= 0) {
                        mPlayerCommonMediaList.removeAt(index)
                        //添加过添加按钮，则不再添加
                        if (mPlayerCommonMediaList.size < MEDIA_SIZE_MAX + VIDEO_SIZE_MAX && mPlayerCommonMediaList.size > 0
                            && !mPlayerCommonMediaList[0].isAdd()
                        ) {
                            // Re-adds the add tile after a delete frees a slot. For example, one
                            // video and seven pictures with no tile are 8 items; deleting a
                            // picture leaves 7, and the tile makes 8 again. An emptied list gets
                            // no tile.
                            mPlayerCommonMediaList.add(0, PlayerCommonMedia.getAddStatus())
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
                MethodTracer.exit(39906);
            }
        })
        MethodTracer.exit(68819);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTracer.enter(68811);
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful return from the video picker. Any other result code, a missing
        // intent or a missing uri does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_REQUEST) {
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    // Filled by the branches below. An empty path, a mime other than video/mp4 or
                    // a size of 0 leads to a rejection further down.
                    var video_path = ""
                    var mime = ""
                    var video_size = 0L
                    try {
                        // A content URI gives both path and mime type through a cursor. A file URI
                        // gives the path, and the mime type comes from its extension.
                        when (uri.scheme) {
                            ContentResolver.SCHEME_CONTENT -> {
                                val cursor: Cursor?
                                val brand = DeviceInfo.getBrand().lowercase()
                                val model = DeviceInfo.getModel().lowercase()

                                // One brand matched by string takes the document-provider route
                                // for media and downloads documents. Every other content uri is
                                // queried directly for the DATA and MIME_TYPE columns.
                                if (brand.contains("realme") || model.startsWith("realme")) {
                                    //新方法
                                    if (DocumentsContract.isDocumentUri(activity, uri)
                                        && ("com.android.providers.media.documents" == uri.authority
                                                || "com.android.providers.downloads.documents" == uri.authority)
                                    ) {
                                        val docId = DocumentsContract.getDocumentId(uri)
                                        if ("com.android.providers.media.documents" == uri.authority) {
                                            // The document id is split on ':' into a type and a
                                            // row id. For example, "video:42" gives type "video"
                                            // and the selection "_id=42" on the video collection.
                                            val type = docId.split((":").toRegex()).toTypedArray()[0]
                                            val sel = MediaStore.Video.Media._ID + "=" + docId.split((":").toRegex()).toTypedArray()[1]
                                            val projection = arrayOf(MediaStore.Images.Media.DATA)
                                            cursor = activity?.contentResolver?.query(
                                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, sel, null, null
                                            )
                                            try {
                                                if (cursor?.moveToFirst() == true) {
                                                    video_path = cursor.getString(cursor.getColumnIndex(projection[0]))
                                                    // Here the mime comes from the document type, not
                                                    // from the file, so any video is reported as
                                                    // video/mp4. The retriever check below then tests
                                                    // the real type.
                                                    mime = if (type.contains("video")) {
                                                        "video/mp4"
                                                    } else {
                                                        ""
                                                    }
                                                }
                                            } finally {
                                                cursor?.close()
                                            }
                                        } else if ("com.android.providers.downloads.documents" == uri.authority) {
                                            // The document id must parse as a Long. If it does
                                            // not, the exception reaches the outer catch and the
                                            // method returns without a message.
                                            val contentUri = ContentUris.withAppendedId(
                                                Uri.parse("content://downloads/public_downloads"),
                                                java.lang.Long.valueOf(docId)
                                            )
                                            cursor = activity?.contentResolver?.query(contentUri, null, null, null, null)
                                            try {
                                                if (cursor?.moveToFirst() == true) {
                                                    video_path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                                    mime = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                                                }
                                            } finally {
                                                cursor?.close()
                                            }
                                        }
                                    } else {
                                        // Other uris from this brand are queried directly, the
                                        // same way as on every other device.
                                        cursor = activity?.contentResolver?.query(uri, null, null, null, null)
                                        try {
                                            if (cursor?.moveToFirst() == true) {
                                                video_path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                                mime = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                                            }
                                        } finally {
                                            cursor?.close()
                                        }
                                    }
                                } else {
                                    //老方法
                                    cursor = activity?.contentResolver?.query(uri, null, null, null, null)
                                    try {
                                        if (cursor?.moveToFirst() == true) {
                                            video_path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                                            mime = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                                        }
                                    } finally {
                                        cursor?.close()
                                    }
                                }
                            }
                            ContentResolver.SCHEME_FILE -> {
                                uri.path?.let {
                                    video_path = it
                                    // The extension is lowercased before the lookup, so "clip.MP4"
                                    // maps the same as "clip.mp4". An unknown extension leaves the
                                    // mime empty.
                                    mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(it).extension.lowercase()) ?: ""
                                }
                            }
                        }
                        // The size comes from the file descriptor. If no descriptor can be opened
                        // the size stays 0, and the size check below rejects the video.
                        val cursor = activity?.contentResolver?.openFileDescriptor(uri, "r")
                        video_size = cursor?.statSize ?: 0L
                        cursor?.close()
                        Logz.tag(javaClass.simpleName).d("onActivityResult: path = " + video_path)
                    } catch (e: Exception) {
                        // Any failure while resolving path, mime or size ends the method without a
                        // toast and without changing isWaitForRefresh.
                        MethodTracer.exit(68811);
                        return
                    }
                    // Only video/mp4 goes on. A blank mime, left when no row was found, gets the
                    // pick-error toast.
                    if (mime != "video/mp4") {
                        showToast(R.string.common_str_video_pick_error)
                    } else {
                        val mmr = MediaMetadataRetriever()
                        try {
                            mmr.setDataSource(context, uri)
                            // Missing duration, width or height metadata become 0, and a duration
                            // of 0 fails the length check.
                            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                            val type = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                            val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                            val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0

                            Logz.tag(javaClass.simpleName).d("video size = " + video_size + " video type = " + type)
                            val isStringPath = !video_path.isNullOrEmpty()

                            // All of these must pass: a non-empty path, an mp4 type from the
                            // retriever, a size in 1..104857600 bytes and a duration in 1..30999
                            // ms.
                            if (!isStringPath || type != "video/mp4" || video_size <= 0 || video_size > VIDEO_MAX_SIZE || duration <= 0 || duration >= VIDEO_MAX_LENGTH) {
                                showToast(R.string.common_str_video_upload_tips)
                            } else {
                                // Takes one frame to use as the cover. The steps below shrink it
                                // before saving.
                                var bitmap = mmr.getFrameAtTime(-1)
                                //对图像进行压缩处理
                                val oldWidth = bitmap?.width ?: 0
                                val oldHeight = bitmap?.height ?: 0
                                // Scales the longer side down to 512 and keeps the aspect ratio.
                                // For example, 1920×1080 gives scale 0.2667 and a 512×288 cover.
                                // Frames of 512 or less are left as they are, and a null frame
                                // gives 0 and no scaling.
                                val maxSize = Math.max(oldWidth, oldHeight)
                                if (maxSize > 512) {
                                    val scale = 512 / maxSize.toFloat()
                                    val newWidth = Math.round(oldWidth * scale)
                                    val newHeight = Math.round(oldHeight * scale)
                                    bitmap = bitmap?.let { Bitmap.createScaledBitmap(it, newWidth, newHeight, true) }
                                }
                                //上传图片再上传
                                if (mEasyUploader == null) {
                                    mEasyUploader = EasyUploader()
                                }
                                // Resets progress and blocks taps before the transcode starts.
                                // Each exit path below clears the flag: failure, cancel, upload
                                // error, or the refresh after success.
                                mTransCodePercent = 0f
                                isWaitForRefresh = true
                                // The cover file is named after the current time in milliseconds
                                // and written to the image cache directory.
                                val key =
                                    System.currentTimeMillis().toString() + ".png"
                                val file =
                                    File(StoragePathUtil.getPathConfig().getImageCachePath(), key)
                                // A missing frame or a failed save makes this false, and the video
                                // is then reported as corrupted.
                                if (bitmap?.let { CommonUtils.saveBitmapToFile(it, file) } == true) {
                                    val preBytes = file.readBytes()
                                    // Base64.DEFAULT inserts line breaks in the output. The text
                                    // is later turned into a UTF-8 String for the cover field.
                                    val coverBase64 =
                                        Base64.encode(preBytes, Base64.DEFAULT)
                                    val videoName = System.currentTimeMillis().toString() + ".mp4"
                                    val videoPath = StoragePathUtil.getPathConfig().getVideoCachePath()
                                    val videoFile = File(videoPath, videoName)

                                    // The transcode output is a new timestamp-named file in the
                                    // video cache. Any file with the same name is replaced with an
                                    // empty one.
                                    if (videoFile.exists()) {
                                        videoFile.delete()
                                    }
                                    videoFile.createNewFile()
                                    val mux = ExtractDecodeEditEncodeMux(context)
                                    // The transcode config from the config service is used only
                                    // when one is returned. Otherwise the muxer keeps its own
                                    // settings.
                                    val config = ActionRouter.Services.configService.getVideoTransCodeConfig()
                                    if (config != null) {
                                        mux.setTransCodeConfig(config)
                                    }
                                    mEasyUploader?.let {
                                        mUploadProgressDialog?.let { it1 ->
                                            if (it1.isShowing) {
                                                it1.dismiss()
                                            }
                                        }

                                        // Any dialog still showing from an earlier upload is
                                        // closed before a new one replaces the reference, so only
                                        // one dialog is ever tied to mUploadingId.
                                        mUploadProgressDialog = UploadProgressDialog(requireContext())
                                        mUploadProgressDialog?.setOnCancelClick {
                                            MethodTracer.enter(18156);
                                            // Cancel stops both stages: the upload under the
                                            // current id, which is still 0 before onGetUploadId
                                            // arrives, and the transcode if it is running. It also
                                            // lets taps through again.
                                            mEasyUploader?.cancelUpload(mUploadingId)
                                            if (mux.isRunning()) {
                                                mux.cancel()
                                            }
                                            it.dismiss()
                                            isWaitForRefresh = false
                                            MethodTracer.exit(18156);
                                        }
                                        mUploadProgressDialog?.show()

                                        mUploadProgressDialog?.show()
                                        // The muxer reads straight from the picked uri and writes
                                        // to the cache file path, parsed as a Uri.
                                        mux.setInputUri(uri)
                                        mux.setOutputUri(Uri.parse(videoFile.absolutePath))
                                        mux.setOnEncodeListener(object : ExtractDecodeEditEncodeMux.OnEncodeListener {
                                            // Reports the result, then uploads either the
                                            // transcoded file with its new length or the original
                                            // path with the size measured earlier.
                                            // UploadResultCallback records the upload id that
                                            // onUploadEvent will match.
                                            override fun onSuccess(outputUri: Uri?, transCode: Boolean) {
                                                MethodTracer.enter(70815);
                                                activity?.let { a -> TransCodeReporter.report(a, uri, transCode, transCode) }
                                                if (transCode) {
                                                    mTransCodePercent = 0.5f //转码完成
                                                    // Duration goes to the server in whole seconds, so
                                                    // 30500 ms becomes 30.
                                                    val playVideoUpload = PlayVideoUpload(
                                                        videoFile.absolutePath,
                                                        (duration / 1000).toInt(),
                                                        String(coverBase64, Charset.forName("UTF-8")),
                                                        videoFile.length().toInt()
                                                    )
                                                    it.upload(playVideoUpload, UploadResultCallback(this@UserGalleryGridFragment))
                                                } else {
                                                    // When no transcode happened, the upload uses the
                                                    // whole progress bar, so the dialog starts again
                                                    // from 0.
                                                    mTransCodePercent = 0.0f
                                                    val playVideoUpload = PlayVideoUpload(
                                                        video_path,
                                                        (duration / 1000).toInt(),
                                                        String(coverBase64, Charset.forName("UTF-8")),
                                                        video_size.toInt()
                                                    )
                                                    it.upload(playVideoUpload, UploadResultCallback(this@UserGalleryGridFragment))
                                                }
                                                MethodTracer.exit(70815);
                                            }

                                            // On transcode failure the dialog closes, grid taps are
                                            // allowed again and no upload starts.
                                            override fun onFail() {
                                                MethodTracer.enter(70816);
                                                mUploadProgressDialog?.dismiss()
                                                isWaitForRefresh = false
                                                activity?.let { a -> TransCodeReporter.report(a, uri, true, false) }
                                                showToast(R.string.str_transcode_fail)
                                                MethodTracer.exit(70816);
                                            }

                                            override fun onProgress(progress: Float) {
                                                MethodTracer.enter(70817);
                                                // Transcoding fills the first half of the bar.
                                                // Taking the max keeps it from moving backwards if a
                                                // lower value arrives.
                                                mTransCodePercent = Math.max(progress * 0.5f, mTransCodePercent)
                                                mUploadProgressDialog?.setProgress(mTransCodePercent)
                                                MethodTracer.exit(70817);
                                            }

                                            // Cancelling is handled in the dialog's cancel click,
                                            // which already closes the dialog and clears the flag.
                                            override fun onCancel() {
                                                // 用户取消了转码，不在这个回调里处理
                                            }
                                        })
                                        mux.start()
                                    }
                                } else {
                                    // Without a saved cover nothing is transcoded or uploaded, and
                                    // taps are allowed again.
                                    isWaitForRefresh = false
                                    showToast(R.string.common_str_video_file_corrupted)
                                }

                            }
                            Logz.tag(javaClass.simpleName).d("data duration = $duration width = $width height = $height")
                        } catch (e: Exception) {
                            // 获取视频缩略图失败,文件可能已经损坏
                            isWaitForRefresh = false
                            showToast(R.string.common_str_video_file_corrupted)
                        } finally {
                            // The retriever is released on every path, including after an
                            // exception, because the cover frame and all metadata have already
                            // been read from it.
                            mmr.release()
                        }
                    }
                }
            }
        }
        MethodTracer.exit(68811);
    }
}
