/*
 * Shows a centered dialog over a translucent dark overlay that is added to the host activity's
 * content, and closes it when the activity is destroyed. showDialog shows the dialog, registers it
 * as a lifecycle observer and calls afterShowDialog. It then adds the overlay and installs a
 * dismiss listener. That listener removes the overlay and forwards the event to an optional
 * DismissListener. onCreate sets the layout, the cancel flags and the window placement before
 * initView runs.
 */
package com.zalnera.base.widgets

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zalnera.base.maven.widget.BaseLtAbstractDialog
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.lzlogan.Logz

abstract class SimpleCenterDialog @JvmOverloads constructor(private val activity: FragmentActivity, val themeResId: Int = R.style.CommonDialog) :
    BaseLtAbstractDialog(activity, themeResId), LifecycleObserver {
    private var shadowView: View? = null
    /**
     * At most one listener is held; addDismissListener replaces the previous one.
     */
    private var listener: DismissListener? = null

    companion object {

        const val TAG = "SimpleCenterDialog"
    }

    private fun removeShadowView() {
        MethodTracer.enter(88728)
        if (shadowView != null) {
            (shadowView!!.parent as ViewGroup).removeView(shadowView)
            // Clearing the field makes later calls no-ops until a new overlay is created.
            shadowView = null
        }
        MethodTracer.exit(88728)
    }

    private fun showShadowView() {
        MethodTracer.enter(88726)
        removeShadowView()
        shadowView = View(activity)
        shadowView?.setBackgroundResource(R.color.black_30)
        activity.addContentView(shadowView, ViewGroup.LayoutParams(-1, -1))
        MethodTracer.exit(88726)
    }

    open fun showDialog() {
        MethodTracer.enter(88724)
        // The activity state is checked directly, and nothing is shown if the activity is
        // finishing or destroyed.
        if (!activity.isDestroyed && !activity.isFinishing) {
            this.show()
            activity.lifecycle.addObserver(this)
            // Dialog.show runs onCreate on first display, so initView has already run by the time
            // afterShowDialog is called.
            afterShowDialog()
            showShadowView()
            // The overlay is removed before the external listener is notified.
            setOnDismissListener {
                MethodTracer.enter(88731)
                removeShadowView()
                listener?.onDismiss()
                MethodTracer.exit(88731)
            }
        }
        MethodTracer.exit(88724)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(88723)
        super.onCreate(savedInstanceState)
        // The observer is registered here and again in showDialog.
        activity.lifecycle.addObserver(this)
        setContentView(getLayoutId())
        // Both cancel flags come from overridable hooks that default to true.
        this.setCancelable(isCancelable())
        this.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        val window = window
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(R.color.transparent)
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        initView()
        MethodTracer.exit(88723)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        MethodTracer.enter(88730)
        Logz.tag(TAG).d("onDestroy")
        if (isShowing) {
            dismiss()
        }
        MethodTracer.exit(88730)
    }

    override fun dismiss() {
        MethodTracer.enter(88729)
        // The observer is dropped without an activity check; the overlay is left to the dismiss
        // listener installed in showDialog.
        activity.lifecycle.removeObserver(this)
        super.dismiss()
        MethodTracer.exit(88729)
    }

    /**
     * Affects only the overlay currently shown and does nothing when there is none; the next
     * showDialog creates a new overlay with the default color.
     */
    fun setViewBackgroundResource(@DrawableRes resId: Int) {
        MethodTracer.enter(88727)
        shadowView?.setBackgroundResource(resId)
        MethodTracer.exit(88727)
    }

    abstract fun initView()
    abstract fun getLayoutId(): Int
    abstract fun afterShowDialog()

    open fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    open fun isCancelable(): Boolean {
        return true
    }

    public fun addDismissListener(listener: DismissListener) {
        MethodTracer.enter(88725)
        this.listener = listener
        MethodTracer.exit(88725)
    }

    /**
     * Called from the dialog's dismiss listener after the overlay has been removed.
     */
    public interface DismissListener {
        fun onDismiss()
    }
}
