/*
 * Turns a bitmask into an action sheet of capture options and routes each choice to the camera,
 * the multi-image album picker or the system video chooser. Picked image paths go out through
 * pathCallback and picked videos through videoCallback. Image flows finish inside
 * ImagePickerHelper callbacks, while the video flow leaves through startActivityForResult and only
 * completes when the host forwards the result to onActivityResult. The context is held weakly and
 * checked with isNext before UI steps, and selectCount is shared state written by selectFromAlbum
 * and read when the picker config is built. After onDestroy clears the callbacks, the context
 * reference and the video preprocessor, showSelectMediaDialog and onActivityResult return early.
 */
package com.zentezo.heiye.square.trend.publish.useCase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.ui.widget.ImagePickerHelper
import com.zentezo.component.push.lzpushbase.utils.DeviceUtils
import com.zentezo.component.push.lzpushbase.utils.SystemUtil
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.cloudConfig.manager.SquareMiddlewareCloudConfigManager
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVideoInfoBizModel
import com.zentezo.heiye.square.trend.publish.util.SquareTrendPublishLogUtil
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.zentezo.hy.basic.utils.StoragePermissionHelper
import com.zentezo.hy.common.common.user.utils.AlbumPermissionUtil
import com.zentezo.spider.dialog.actionSheetDialog.util.SpiderDialogActionSheetDialogBuilder
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.middleware.imagepicker.model.BaseMedia
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.PreviewMode
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode
import java.io.File
import java.lang.ref.WeakReference

/**
 * 发布页选择媒体能力。
 *
 * 作用：
 * 承载「选择图片 / 视频」相关逻辑：系统相册、拍照、视频选取与权限处理。
 *
 * 对外接口：
 * - 回调：[pathCallback] / [videoCallback]，用于向上冒泡结果；
 * - 行为：[showSelectMediaDialog](countType, imageMaxCount) 打开选择菜单；
 * - 透传：[onActivityResult] 供 Activity 透传结果；[onDestroy] 清理资源。
 */
class SquareTrendPublishSelectMediaUseCase(context: Context) {
    companion object {
        private const val TAG = "SquareTrendPublishSelectMediaUseCase"
    }
    /**
     * Created on the first matching video result, reused for later results and released in
     * onDestroy.
     */
    private var videoPreprocessUseCase: SquareTrendPublishVideoPreprocessUseCase? = null
    /** 图片路径回调。 */
    var pathCallback: ((List<String>) -> Unit)? = null
    /** 视频回调。 */
    var videoCallback: ((SquareTrendFeedVideoInfoBizModel) -> Unit)? = null

    /**
     * Held weakly so this object does not keep the screen alive; onDestroy clears it to null,
     * after which currentContext returns null.
     */
    private var contextRef:WeakReference<Context>? = WeakReference(context)

    /**
     * 最大图片边长，由云配置下发。
     */
    private val mImageMaxSideLength: Int by lazy {
        // Read from cloud config once on first access and cached for the lifetime of this
        // instance.
        SquareMiddlewareCloudConfigManager.get().getImageMaxSideLength()
    }

    private fun maxSideLength(): Int = mImageMaxSideLength
    /**
     * Upper bound for the album picker; it starts at 9, is overwritten by each selectFromAlbum
     * call and is read by buildFunctionConfig.
     */
    private var selectCount = 9

    /**
     * 选择入口。
     * @param countType 选项位标记：1 拍照，2 选择图片，4 选择视频
     *  @param imageMaxCount  最大选中图片数量
     */
    fun showSelectMediaDialog(countType: Int, imageMaxCount: Int) {
        MethodTracer.i(37887)
        // Needs a FragmentActivity that passes isNext; otherwise nothing is shown.
        val context = (currentContext() as? FragmentActivity)?.takeIf { it.isNext() } ?: run {
            MethodTracer.o(37887)
            return
        }
        val take_photo = getString(R.string.square_trend_publish_main_take_photo)
        val select_photo = getString(R.string.square_trend_publish_main_select_photo)
        val select_video = getString(R.string.square_trend_publish_main_select_video)
        val items = ArrayList<String>()
        // Each bit adds one option in fixed order, e.g. countType 5 (1 or 4) gives take photo then
        // select video, and 0 gives an empty list.
        if ((countType and 1) != 0) items.add(take_photo)
        if ((countType and 2) != 0) items.add(select_photo)
        if ((countType and 4) != 0) items.add(select_video)
        val dialog = SpiderDialogActionSheetDialogBuilder().apply {
            setTitleVisible(true)
            setTitleText(getString(R.string.square_trend_publish_main_select_upload_type))
            setTitleStyle(
                SpiderDialogTextStyleBeanBuilder().apply { withSize(12F) }.build()
            )
            setItemStyle(
                SpiderDialogTextStyleBean(
                    getColor(R.color.standard_black_90), 16F
                )
            )
            setItems(items)
            // Choices are matched by label text rather than position, so the click handling stays
            // correct when some bits are off and rows shift.
            setItemClickListener { text, position ->
                when {
                    text == take_photo -> {
                        // takePhoto runs only when this call returns true; request code 100 tags
                        // the camera permission request.
                        if (PermissionUtil.requestPermissionIfNeeded(
                                context,
                                100,
                                PermissionUtil.PermissionEnum.CAMERA
                            )
                        ) {
                            takePhoto(context)
                        }
                    }

                    text == select_photo -> {
                        selectFromAlbum(context,imageMaxCount)
                    }

                    text == select_video -> {
                        startVideoPick(context)
                    }
                }
            }
            setCancelStyle(
                SpiderDialogTextStyleBean(
                    getColor(R.color.standard_black_40), 16F
                )
            )
        }.build()

        // The dialog is already built at this point, but with no items it is not shown and the
        // case is logged.
        if (items.isEmpty()) {
            SquareTrendPublishLogUtil.getLogProvider().log(TAG, "showSelectMediaDialog", "选项为空")
            MethodTracer.o(37887)
            return
        }

        dialog.show(context.supportFragmentManager, SpiderDialogUtil.formatNow())
        MethodTracer.o(37887)
    }

    private fun currentContext(): Context? {
        MethodTracer.i(37885)
        // Returns null when the reference is cleared or holds an Activity failing isNext; a
        // non-Activity context passes without that check.
        val ctx = contextRef?.get()?.takeUnless { it is Activity && !it.isNext() }
        MethodTracer.o(37885)
        return ctx
    }

    private fun buildFunctionConfig(isTake:Boolean):FunctionConfig{
        MethodTracer.i(37886)
        // isTake picks camera mode for takePhoto and multi-select for the album, capped at
        // selectCount; cropping is off and width is limited by the cloud-configured side length.
        val functionConfig = FunctionConfig.Builder()
            .setSelectMode(if(isTake)
                SelectMode.SELECT_MODE_CAMERA
            else
                SelectMode.SELECT_MODE_MULTIPLE )
            .setMaxSelectNum(selectCount)
            .setShowCamera(true)
            .setEnableCrop(false) //不裁剪图片
            .setMaxWidth(maxSideLength())
            .setConnectTimeout(maxSideLength())
            .setEnablePreview(true)
            .setEnableVideo(true)
            .build()
        MethodTracer.o(37886)
        return functionConfig
    }

    fun selectFromAlbum(context: Context,maxCount:Int) {
        MethodTracer.i(37888)
        // Stored before the activity checks, so the new limit stays in place even if this call
        // returns early.
        selectCount = maxCount
        val activity = context as? FragmentActivity ?: run {
            MethodTracer.o(37888)
            return
        }
        if(!activity.isNext()){
            MethodTracer.o(37888)
            return
        }
        // When the check returns false the method stops and the picker is left to the passed
        // lambda; when it returns true the picker opens directly below.
        if(!AlbumPermissionUtil.checkAlbumPermission(activity){
                openImagePicker(activity)
            }){
            MethodTracer.o(37888)
            return
        }
        openImagePicker(activity)
        MethodTracer.o(37888)
    }

    /** 打开图片选择器，回调选中的图片路径。 */
    private fun openImagePicker(context: Context) {
        MethodTracer.i(37893)
        val functionConfig = buildFunctionConfig(false)
        ImagePickerHelper.getInstance().pickImages(context, functionConfig) { results ->
            if (results != null && results.isNotEmpty()) {
                // Drops null media and empty paths, e.g. [a, null, ""] becomes [a]; if nothing
                // remains, pathCallback is not called.
                val selectedPaths = results
                    .mapNotNull { media -> media?.path?.takeIf { it.isNotEmpty() } }
                    .ifEmpty { null }
                selectedPaths?.let { pathCallback?.invoke(it) }
            }
        }
        MethodTracer.o(37893)
    }

    /**
     * 预览已选图片，缩略图与原图同为本地路径。
     */
    fun openMediaPreview(context: Context, paths: List<String>) {
        // An empty list returns before the picker is touched.
        if (paths.isEmpty()) return
        ImagePickerHelper.getInstance().pickImagesFromList(
            context,
            FunctionConfig.Builder().setPreviewMode(PreviewMode.PREVIEW_MODE_NORMAL).build(),
            ArrayList<BaseMedia>().apply {
                paths.forEach { path ->
                    add(BaseMedia().apply {
                        // The same local path serves as both the thumbnail and the original.
                        thumbPath = path
                        originPath = path
                    })
                }
            }
        )
    }

    /**
     * 释放资源并清空回调。
     */
    fun onDestroy() {
        MethodTracer.i(37891)
        // A throw here is caught and logged, but it skips the clears that follow it in this block.
        try {
            videoPreprocessUseCase?.release()
            videoPreprocessUseCase = null
            pathCallback = null
            videoCallback = null
            contextRef?.clear()
            contextRef = null
        } catch (e: Throwable) {
            SquareTrendPublishLogUtil.getLogProvider().log(TAG, "onDestroy", "销毁失败: ${e.message}")
        }
        MethodTracer.o(37891)
    }

    /** 触发系统视频选择器。 */
    fun startVideoPick(context: Context) {
        MethodTracer.i(37889)
        val activity = context as? FragmentActivity ?: run {
            MethodTracer.o(37889)
            return
        }
        if (!activity.isNext()) {
            MethodTracer.o(37889)
            return
        }
        // When the storage permission check returns false, no pick is started on this call.
        if (!StoragePermissionHelper.INSTANCE.checkAndRequestStoragePermission(activity)) {
            MethodTracer.o(37889)
            return
        }

        // The intent depends on the device: one model code uses GET_CONTENT on the video
        // collection, two manufacturer or brand string matches get their own variants, and every
        // other device uses ACTION_PICK on the video collection.
        val intent = if (DeviceUtils.phoneModel == 32) {
            Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        } else {
            val manufacturer = SystemUtil.getSystemManufacturer().lowercase()
            val brand = SystemUtil.getDeviceBrand().lowercase()
            when {
                manufacturer.contains("oneplus") || brand.startsWith("oneplus") ->
                    Intent(Intent.ACTION_PICK).apply { type = "video/*" }
                manufacturer.contains("realme") || brand.startsWith("realme") ->
                    Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).apply { type = "video/*" }
                else ->
                    Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            }
        }

        // onActivityResult matches request code 101010, so the host Activity must forward its
        // result there for videoCallback to fire.
        activity.startActivityForResult(Intent.createChooser(intent, "视频"), 101010)
        MethodTracer.o(37889)
    }

    /** 接收 Activity 透传的 ActivityResult 并委派能力处理。 */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTracer.i(37890)
        // Only successful results for the video request are handled; all others are ignored.
        if (resultCode == Activity.RESULT_OK && 101010 == requestCode) {
            val activity = currentContext() ?: run {
                MethodTracer.o(37890)
                return
            }
            if (videoPreprocessUseCase == null) {
                videoPreprocessUseCase = SquareTrendPublishVideoPreprocessUseCase()
            }
            // If the stored context is not an Activity, null is passed to the preprocessor.
            videoPreprocessUseCase?.handleVideoResult(activity as? Activity, data) { info ->
                videoCallback?.invoke(info)
            }
        }
        MethodTracer.o(37890)
    }

    private fun takePhoto(context: Context) {
        MethodTracer.i(37892)
        val functionConfig = buildFunctionConfig(true)
        ImagePickerHelper.getInstance().pickImages(context, functionConfig) { results ->
            if (results != null && results.isNotEmpty()) {
                var used = false
                // Only the first result is used.
                val media = results[0]
                val img =  media?.path?.let { path->
                        //检测是否存在 文件
                    val file = File(path)
                    // The path must be non-empty and exist on disk, so a missing capture file
                    // yields null.
                    if(path.isNotEmpty()&&file.exists()){
                        path
                    } else
                        null

                }
                val callback = pathCallback
                if (img != null && callback != null) {
                    callback.invoke(listOf(img))
                    used = true
                }
                // Logs when no usable path was found or when pathCallback is not set.
                if (!used) {
                    SquareTrendPublishLogUtil.getLogProvider().log(TAG, "takePhoto", "拍照失败 path is null")
                }
            } else {
                SquareTrendPublishLogUtil.getLogProvider().log(TAG, "takePhoto", "拍照失败 list is null")
            }
        }
        MethodTracer.o(37892)
    }


}
