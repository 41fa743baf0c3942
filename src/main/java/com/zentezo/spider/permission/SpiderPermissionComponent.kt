/*
 * Holds one process-wide SpiderPermissionComponent and uses it to show a dialog that explains why
 * the listed permissions are requested. Callers get the instance through get() and then call
 * showPermissionDialog with the target activity and the permission names. That method builds the
 * dialog text from string resources for camera, audio recording and external storage, and it shows
 * the dialog only when the activity passes isNext.
 */
package com.zentezo.spider.permission

import android.Manifest
import android.app.Activity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.permission.R
import com.zentezo.spider.permission.intent.ext.getString
import com.zentezo.spider.permission.intent.ext.isNext
import com.zentezo.spider.permission.intent.ui.widget.SpiderPermissionRequestIntentDialog

class SpiderPermissionComponent {

    companion object {
        /**
         * Kotlin lazy uses synchronized initialization by default, so concurrent first calls to
         * get() still create a single instance.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(63768)
            SpiderPermissionComponent().apply {
                MethodTracer.i(63769)
                MethodTracer.o(63769)
            }.apply {
                MethodTracer.o(63768)
            }
        }

        private val instance
            get() = run {
                MethodTracer.i(63770)
                instanceLazy.value.apply {
                    MethodTracer.o(63770)
                }
            }

        @JvmStatic
        fun get(): SpiderPermissionComponent {
            MethodTracer.i(63771)
            return instance.apply {
                MethodTracer.o(63771)
            }
        }

    }

    var enabled = true

    /**
     * 重试次数
     */
    var retryCount = 5


    /**
     * 显示权限申请通知弹窗
     */
    fun showPermissionDialog(activity: Activity?, permissions: Array<String>) {
        MethodTracer.i(63772)
        val title = R.string.spider_permission_request_intent_title.getString()
        // The content grows by one entry per recognized permission, and each entry is a permission
        // name followed by its explanation.
        var content = ""
        permissions.forEach { permission ->
            if (content.isNotBlank()) {
                content += "\n"
            }
            when (permission) {
                Manifest.permission.CAMERA -> {
                    content +=
                        (R.string.spider_permission_name_4_camera.getString() +
                                R.string.spider_permission_intent_content_4_camera.getString())

                }
                Manifest.permission.RECORD_AUDIO -> {
                    content +=
                        (R.string.spider_permission_name_4_record_audio.getString() +
                                R.string.spider_permission_intent_content_4_record_audio.getString())
                }
                // Both storage permissions share one entry text; permissions not matched in this
                // when add no text.
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    content +=
                        (R.string.spider_permission_name_4_external_storage.getString() +
                                R.string.spider_permission_intent_content_4_external_storage.getString())
                }
            }
        }
        // The dialog appears only for a non-null activity that passes isNext; an empty permissions
        // array still shows it, with empty content.
        activity?.takeIf { it.isNext() }?.apply {
            SpiderPermissionRequestIntentDialog(this)
                .setTitle(title)
                .setContent(content)
                .show()
        }
        MethodTracer.o(63772)
    }
}
