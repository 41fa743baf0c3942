/*
 * Shows a dialog pinned to the bottom of the screen, backed by a translucent dark overlay added to
 * the host activity's content, and closes it when the activity is destroyed. showDialog checks the
 * activity, shows the dialog and then adds the overlay. The overlay is removed by the dismiss
 * listener or by the dismiss override. The dialog registers as a lifecycle observer in onCreate
 * and onStart and unregisters in dismiss, so onDestroy closes a dialog that is still showing.
 * Subclasses supply a ready view or a layout id, and fill it in initView.
 */
package com.zalnera.base.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zalnera.base.maven.isActivityValid
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.lzlogan.Logz

abstract class NewSimpleBottomDialog @JvmOverloads constructor(private var activity: FragmentActivity, themeResId: Int = R.style.BottomDialogTheme) :
    Dialog(activity, themeResId), LifecycleObserver {
    /**
     * Overlay owned by this dialog; non-null only between showShadowView and removeShadowView.
     */
    private var shadowView: View? = null

    companion object {
        const val TAG = "NewSimpleBottomDialog"
    }

    /**
     * Detaches the overlay from its parent and clears the field, so a second call does nothing.
     */
    private fun removeShadowView() {
        MethodTracer.enter(50837)
        if (shadowView != null) {
            (shadowView!!.parent as ViewGroup).removeView(shadowView)
            shadowView = null
        }
        MethodTracer.exit(50837)
    }

    private fun showShadowView() {
        MethodTracer.enter(50836)
        // Clearing the old overlay first means a repeated showDialog replaces the overlay instead
        // of stacking a second one; the -1 sizes are MATCH_PARENT, covering the whole content
        // area.
        removeShadowView()
        shadowView = View(activity)
        shadowView!!.setBackgroundResource(R.color.black_30)
        activity.addContentView(shadowView, ViewGroup.LayoutParams(-1, -1))
        MethodTracer.exit(50836)
    }

    /**
     * 展示dialog
     */
    fun showDialog() {
        MethodTracer.enter(50835)
        if (activity.isActivityValid()) {
            this.show()
            showShadowView()
            // This replaces any dismiss listener set earlier, so the overlay is also removed when
            // the dialog closes.
            setOnDismissListener {
                MethodTracer.enter(50840)
                removeShadowView()
                MethodTracer.exit(50840)
            }
        }
        MethodTracer.exit(50835)
    }

    override fun dismiss() {
        MethodTracer.enter(50838)
        // The overlay goes before super.dismiss; the observer is removed only while the activity
        // is still valid.
        removeShadowView()
        if (activity.isActivityValid()) {
            activity.lifecycle.removeObserver(this)
        }
        super.dismiss()
        MethodTracer.exit(50838)
    }

    override fun onStart() {
        MethodTracer.enter(50834)
        super.onStart()
        // onCreate runs only on the first show, but dismiss removes the observer, so registering
        // again here restores the ON_DESTROY callback on every later show.
        if (activity.isActivityValid()) {
            activity.lifecycle.addObserver(this)
        }
        MethodTracer.exit(50834)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(50833)
        super.onCreate(savedInstanceState)
        if (activity.isActivityValid()) {
            activity.lifecycle.addObserver(this)
        }
        // A view from getContentView takes priority; otherwise the getLayoutId layout is inflated
        // with no parent.
        val contentView = if (getContentView() == null) {
            layoutInflater.inflate(getLayoutId(), null, false)
        } else {
            getContentView()!!
        }
        setContentView(contentView)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(isCanceledOnTouchOutside())

        val window = window
        // Dimming is cleared because the overlay already darkens the screen; the transparent
        // background and full width let the content sit flush along the bottom edge.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        // Receives the same view that was just set as the content.
        initView(contentView)

        MethodTracer.exit(50833)
    }

    /**
     * Runs on the host's ON_DESTROY while this dialog is registered, and dismisses it only if it
     * is showing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        MethodTracer.enter(50839)
        Logz.tag(TAG).d("onDestroy")
        if (isShowing) {
            dismiss()
        }
        MethodTracer.exit(50839)
    }

    /**
     * 是否自己实现view
     */
    open fun getContentView(): View? {
        return null;
    }

    /**
     * Passed to setCanceledOnTouchOutside in onCreate.
     */
    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    abstract fun initView(contentView: View)

    abstract fun getLayoutId(): Int
}
