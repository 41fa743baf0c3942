package com.zentezo.hy.basic.webview.useCase

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.webview.util.BasicWebViewLogUtil
import com.zentezo.spider.toast.manager.toastShort
import com.zalnera.base.maven.widget.webview.LtWebViewFileChooser
import platform.BuildFlags

/**
 * Must be built before the activity reaches STARTED, because registerForActivityResult throws once
 * the lifecycle is past that point.
 */
class BasicWebViewFileChooseUseCase(private val mActivity: FragmentActivity) {

    private val singlePickLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private val multiplePickLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Holds at most one pending WebView callback. Every path gives it exactly one value and then
     * clears it.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    init {
        // 注册单选回调
        singlePickLauncher =
            mActivity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    fileCallback?.onReceiveValue(arrayOf(uri))
                } else {
                    // Cancelling the picker delivers null, which tells the WebView no file was
                    // chosen.
                    fileCallback?.onReceiveValue(null)
                }
                // Cleared so a later result or a new launch cannot deliver to a callback that
                // already got its value.
                fileCallback = null
            }
        // 注册多选回调
        multiplePickLauncher =
            mActivity.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(9)) { uris ->
                if (!uris.isNullOrEmpty()) {
                    // PickMultipleVisualMedia(9) caps one selection at 9 items.
                    fileCallback?.onReceiveValue(uris.toTypedArray())
                } else {
                    fileCallback?.onReceiveValue(null)
                }
                fileCallback = null
            }
    }

    fun showFileChooser(callback: ValueCallback<Array<Uri>>?, acceptTypes: Array<String>, isMultiple: Boolean): Boolean {
        if (ModuleServiceUtil.HYViewService.usePhotoPicker4WebView()) {
            return launchChooser(callback, acceptTypes, isMultiple)
        }
        // This path reports true whether or not the chooser actually opens.
        LtWebViewFileChooser.with(mActivity).startChooser(callback, acceptTypes, isMultiple)
        return true
    }

    /**
     * webView 选择
     *
     * @param callback              系统回调
     * @param acceptedTypes         accept 数组
     * @param isMultiple            是否多选
     *
     * @return                      是否活动拉起成功
     */
    fun launchChooser(
        callback: ValueCallback<Array<Uri>>?,
        acceptedTypes: Array<String>,
        isMultiple: Boolean,
    ): Boolean {
        if (BuildFlags.isDebugBuild) {
            val isPhotoPickerAvailable = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(mActivity)
            "${if (isPhotoPickerAvailable) "原生 PhotoPicker" else "系统老旧，降级使用 FilePicker"}".toastShort()
        }

        // 每次重新选择都要将上一次的回调注销
        fileCallback?.onReceiveValue(null)
        fileCallback = callback

        val containsImage = acceptedTypes.any { it.contains("image") }
        val containsVideo = acceptedTypes.any { it.contains("video") }

        val visualMediaRequest = when {
            containsImage && containsVideo -> {
                PickVisualMedia.ImageAndVideo
            }
            containsImage -> {
                PickVisualMedia.ImageOnly
            }
            containsVideo -> {
                PickVisualMedia.VideoOnly
            }
            else -> {
                // Empty accept types, or non-media ones such as "application/pdf", fall back to
                // images only.
                PickVisualMedia.ImageOnly
            }
        }

        val mediaType = PickVisualMediaRequest(visualMediaRequest)

        try {
            if (isMultiple) {
                multiplePickLauncher.launch(mediaType)
            } else {
                singlePickLauncher.launch(mediaType)
            }
        } catch (e: Exception) {
            // If the launch fails, the callback gets null so the WebView is not left waiting, and
            // returning false tells the caller nothing opened.
            fileCallback?.onReceiveValue(null)
            fileCallback = null
            BasicWebViewLogUtil.logError(
                TAG,
                "innerOnShowFileChooser",
                "launch error，reason = ${e.message}"
            )
            return false
        }
        return true
    }

    companion object {
        private const val TAG = "BasicWebViewFileChooseUseCase"
    }
}
