/*
 * Connects a WebView file-chooser request to an image picker or a video picker and returns the
 * chosen files as file URIs to the WebView's ValueCallback. One chooser is cached per
 * FragmentActivity, and it attaches a hidden fragment that forwards activity results and resume
 * and destroy events back to it. startChooser stores the callback, checks storage permission and
 * routes by accept type. Every delivery goes through deliverResult, which passes the URIs, or
 * null, to the pending callback and then clears it.
 */
package com.zalnera.base.maven.widget.webview

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.maven.widget.webview.LtWebViewFileChooserHideFragment
import com.zentezo.hy.basic.utils.PhoneActionTool
import com.zentezo.hy.basic.utils.StoragePermissionHelper
import com.dorvinia.cylavik.middleware.imagepicker.model.FunctionConfig
import com.dorvinia.cylavik.middleware.imagepicker.model.SelectMode
import app.text.WeakRefHolder
import app.ui.widget.ImagePickerHelper
import java.io.File

class LtWebViewFileChooser private constructor(activity: FragmentActivity) : WeakRefHolder<FragmentActivity>(activity) {

    companion object {
        /**
         * Keyed by activity; an entry is dropped when that activity's hidden fragment is
         * destroyed, via the onDestroy callback.
         */
        private val instances = mutableMapOf<FragmentActivity, LtWebViewFileChooser>()

        @JvmStatic
        fun with(aty: FragmentActivity): LtWebViewFileChooser {
            return getInstance(aty)
        }

        private fun getInstance(aty: FragmentActivity): LtWebViewFileChooser {
            return if (instances.containsKey(aty) && instances[aty] != null) {
                instances[aty]!!
            } else {
                val chooser = LtWebViewFileChooser(aty)
                instances[aty] = chooser
                chooser
            }
        }

        private fun remove(aty: FragmentActivity) {
            if (instances.containsKey(aty)) {
                instances.remove(aty)
            }
        }
    }

    private val fragmentTag = "LtWebViewFileChooserHideFragment"
    private var hideFragment: LtWebViewFileChooserHideFragment? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var functionConfig: FunctionConfig? = null
    private var hasResult = false
    private val phoneActionTool by lazy { PhoneActionTool() }

    init {
        attachHideFragment()
    }

    private fun attachHideFragment() {
        val activity = aliveTarget
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            // A fragment already attached under the same tag is reused, so the activity never gets
            // two hidden fragments.
            hideFragment = fragmentManager.findFragmentByTag(fragmentTag) as LtWebViewFileChooserHideFragment?
            if (hideFragment == null) {
                hideFragment = LtWebViewFileChooserHideFragment.newInstance(object : LtWebViewFileChooserHideFragment.ICallback {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        handleActivityResult(requestCode, resultCode, data)
                    }

                    override fun onDestroy() {
                        remove(activity)
                    }

                    override fun onResume() {
                        // Returned without a selection: release the pending callback
                        if (!hasResult) {
                            deliverResult(null)
                        }
                    }
                })
                hideFragment?.also {
                    // commitNow attaches the fragment synchronously, so it is in place before the
                    // chooser launches anything.
                    fragmentManager.beginTransaction().add(it, fragmentTag).commitNow()
                }
            }
        }
    }

    private fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored here; the pending callback is then released with
        // null by onResume, because hasResult is still false.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 1200 is the same request code that launchVideoCapture passes to pickVideo, so only video
        // picks are handled.
        if (requestCode == 1200) {
            aliveTarget?.also {
                val videoPath = phoneActionTool.getVideoPathFromIntent(it, data)
                val uris = if (videoPath.isNullOrBlank()) {
                    null
                } else {
                    arrayOf(Uri.fromFile(File(videoPath)))
                }
                deliverResult(uris)
            }
        }
    }

    private fun deliverResult(uris: Array<Uri>?) {
        // hasResult is set only for a non-empty array. Null or empty results leave it false.
        if (!uris.isNullOrEmpty()) {
            hasResult = true
        }
        filePathCallback?.onReceiveValue(uris)
        // Clearing the callback means each request is answered at most once, and later calls here
        // do nothing until startChooser stores a new callback.
        filePathCallback = null
    }

    fun startChooser(filePathCallback: ValueCallback<Array<Uri>>?, acceptTypes: Array<String>, captureEnabled: Boolean) {
        hasResult = false
        // An earlier callback that was never answered receives null before it is replaced, so it
        // is not left pending.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        val activity = aliveTarget
        if (activity != null) {
            // When the check returns false, the request is answered with null at once and no
            // picker opens.
            if (!StoragePermissionHelper.INSTANCE.checkAndRequestStoragePermission(activity)) {
                deliverResult(null)
                return
            }
        }
        if (acceptTypes.any { it.contains("image") }) {
            openImagePicker()
        } else if (acceptTypes.any { it.contains("video") }) {
            launchVideoCapture()
        } else {
            deliverResult(null)
        }
    }

    private fun launchVideoCapture() {
        aliveTarget?.also {
            phoneActionTool.pickVideo(it, 1200)
        }
    }

    private fun openImagePicker() {
        aliveTarget?.also {
            // The picker configuration (single selection, camera shown) is built on first use and
            // reused for later requests.
            if (functionConfig == null) {
                functionConfig = FunctionConfig.Builder()
                    .setSelectMode(SelectMode.SELECT_MODE_SINGLE)
                    .setShowCamera(true)
                    .build()
            }
            ImagePickerHelper.getInstance().openCamera(it, functionConfig!!) { result ->
                val uriList = mutableListOf<Uri>()
                // Null entries and entries with blank paths are skipped. If nothing remains, null
                // is delivered instead of an empty array.
                result?.forEach { media ->
                    if (media != null && !media.path.isNullOrBlank()) {
                        val uri = Uri.fromFile(File(media.path))
                        uriList.add(uri)
                    }
                }
                if (uriList.isEmpty()) {
                    deliverResult(null)
                } else {
                    deliverResult(uriList.toTypedArray())
                }
            }
        }
    }
}
