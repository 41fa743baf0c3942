/*
 * Shows a top-anchored, full-screen dialog with an optional title and content, and can close
 * itself after a delay. Callers chain setTitle and setContent before show(), which fills the text
 * views once super.show() has created the layout. With auto-dismiss on, show() posts a runnable to
 * the core main handler, and onDetachedFromWindow removes it under the same condition. dismiss()
 * reaches the activity through a weak reference and closes only while that activity is alive.
 */
package com.zentezo.spider.permission.intent.ui.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.permission.R
import com.zentezo.spider.permission.SpiderPermissionComponent
import java.lang.ref.WeakReference

class SpiderPermissionRequestIntentDialog(private val activity: Activity) : Dialog(activity, R.style.SpiderPermissionEffectDialogTheme_Top) {

    private var title: String? = null
    private var content: String? = null

    /**
     * Both values are read once, at construction. retryCount serves as the delay in seconds, so 3
     * gives a 3000 ms post.
     */
    private val autoDismiss: Boolean = SpiderPermissionComponent.get().enabled
    private val autoDismissSeconds: Int = SpiderPermissionComponent.get().retryCount

    /**
     * One instance is kept so that removeCallbacks in onDetachedFromWindow matches the Runnable
     * that show() posted. It calls the overridden dismiss().
     */
    private val mAutoDismissRunnable by lazy {
        MethodTracer.i(63777)
        MethodTracer.i(63778)
        val a = Runnable {
            MethodTracer.i(63776)
            this.dismiss()
            MethodTracer.o(63776)
        }
        MethodTracer.o(63778)
        MethodTracer.o(63777)
        a
    }
    private val weakRefActivity by lazy {
        MethodTracer.i(63779)
        MethodTracer.i(63780)
        val a = WeakReference(activity)
        MethodTracer.o(63780)
        MethodTracer.o(63779)
        a
    }

    fun setTitle(title: String?): SpiderPermissionRequestIntentDialog {
        this.title = title
        return this
    }

    fun setContent(content: String?): SpiderPermissionRequestIntentDialog {
        this.content = content
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(63783)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.spider_permission_dialog_permission_request_intent)

        if (this@SpiderPermissionRequestIntentDialog.window != null) {
            this@SpiderPermissionRequestIntentDialog.window!!.setGravity(Gravity.TOP)
        }

        val params = this@SpiderPermissionRequestIntentDialog.window?.attributes
        // -1 is MATCH_PARENT, so the window fills the full width and height.
        params?.width = -1
        params?.height = -1
        this@SpiderPermissionRequestIntentDialog.window?.setAttributes(params)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        MethodTracer.o(63783)
    }

    override fun show() {
        MethodTracer.i(63784)
        super.show()

        // A null or blank value leaves the layout's own text in place.
        title.takeUnless { it.isNullOrBlank() }?.run {
            val tvIntentTitle = findViewById<TextView>(R.id.tvIntentTitle)
            tvIntentTitle.text = this
        }
        content.takeUnless { it.isNullOrBlank() }?.run {
            val tvIntentContent = findViewById<TextView>(R.id.tvIntentContent)
            tvIntentContent.text = this
        }

        // Every show() posts one more delayed dismiss. A zero or negative count posts nothing.
        if (autoDismiss && autoDismissSeconds > 0) {
            SpiderCoreComponent.get().getMainHandler()
                    .postDelayed(mAutoDismissRunnable, autoDismissSeconds * 1000L)
        }
        MethodTracer.o(63784)
    }

    override fun dismiss() {
        MethodTracer.i(63785)
        // If the activity is gone, finishing or destroyed, nothing is dismissed, including when
        // the auto-dismiss runnable fires.
        weakRefActivity.get()
                ?.let { if (it.isFinishing || it.isDestroyed) null else it }
                ?.also { super.dismiss() }
        MethodTracer.o(63785)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(63786)
        super.onDetachedFromWindow()
        if (autoDismiss && autoDismissSeconds > 0) {
            SpiderCoreComponent.get().getMainHandler().removeCallbacks(mAutoDismissRunnable)
        }
        MethodTracer.o(63786)
    }
}
