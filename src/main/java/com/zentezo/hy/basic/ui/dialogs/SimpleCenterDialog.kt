/*
 * Centered dialog base built on BaseLoadingDialog. onCreate takes the view from createContentView,
 * applies the back and outside cancel flags, centers a full-width, content-height window with no
 * dim, then calls initViews. showDialog is the entry point: it skips a finishing or destroyed
 * host, shows the dialog, observes the host lifecycle, calls onBeforeShow and adds a full-screen
 * mask to the activity. On dismiss the mask is removed and the optional DismissListener is told.
 * ON_DESTROY of the host dismisses the dialog if it is showing.
 */
package com.zentezo.hy.basic.ui.dialogs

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
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.lzlogan.Logz
import ui.loading.BaseLoadingDialog

abstract class SimpleCenterDialog(activity: FragmentActivity, val themeResId: Int = R.style.CommonDialog) :
    BaseLoadingDialog(activity, themeResId), LifecycleObserver {

    /**
     * Every host access goes through getHostActivity, which returns this field, so a subclass
     * override of that getter redirects the observer, the mask and the finishing check together.
     */
    private val hostActivity: FragmentActivity = activity

    private var maskView: View? = null
    private var dismissListener: DismissListener? = null

    interface DismissListener {
        fun onDismiss()
    }

    protected open fun isBackCancelable(): Boolean {
        return true
    }

    protected open fun isOutsideCancelable(): Boolean {
        return true
    }

    protected open fun getMaskBackgroundRes(): Int {
        return R.color.black_30
    }

    fun setDismissListener(listener: DismissListener) {
        MethodTracer.i(47378)
        dismissListener = listener
        MethodTracer.o(47378)
    }

    open fun getActivity(): FragmentActivity {
        MethodTracer.i(47379)
        val hostActivity: FragmentActivity = getHostActivity()
        MethodTracer.o(47379)
        return hostActivity
    }


    /**
     * @param resId 设置背景图资源
     */
    fun setMaskBackground(resId: Int) {
        // Only changes a mask that already exists. Each showDialog builds a fresh mask from
        // getMaskBackgroundRes, so the change lasts until the next show.
        MethodTracer.i(47381)
        maskView?.setBackgroundResource(resId);
        MethodTracer.o(47381)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(47376)
        super.onCreate(savedInstanceState)
         // The observer is also added in showDialog, and a repeated add of the same observer is
         // ignored by the lifecycle registry.
         getHostActivity().lifecycle.addObserver(this);

        val contentView: View = createContentView()
        setContentView(contentView)

        setCancelable(isBackCancelable())
        setCanceledOnTouchOutside(isOutsideCancelable())
        val window = getWindow()
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawableResource(R.color.transparent)
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        initViews()

        MethodTracer.o(47376)
    }

    abstract fun createContentView(): View
    abstract fun onBeforeShow()
    abstract fun initViews()

    protected open fun getHostActivity(): FragmentActivity {
        return hostActivity;
    }

    private fun removeMaskView() {
        MethodTracer.i(47382)
        maskView?.run {
            (this.parent as ViewGroup).removeView(maskView)
            maskView = null
        }
        MethodTracer.o(47382)
    }

    private fun addMaskView() {
        MethodTracer.i(47380)
        // Clearing any previous mask first means repeated showDialog calls leave a single mask.
        removeMaskView()
        val mask = View(getHostActivity());
        maskView = mask
        mask.setBackgroundResource(getMaskBackgroundRes());
        getHostActivity().addContentView(mask, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ));
        MethodTracer.o(47380)
    }

    override fun dismiss() {
        MethodTracer.i(47383)
        if (getHostActivity() != null) {
            getHostActivity().lifecycle.removeObserver(this);
        }
        super.dismiss()
        MethodTracer.o(47383)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onDestroy() {
        MethodTracer.i(47384)
        Logz.tag("SimpleCenterDialog").d("onDestroy")
        if (isShowing) {
            dismiss();
        }
        MethodTracer.o(47384)
    }

    open fun showDialog() {
        MethodTracer.i(47377);
        // A finishing or destroyed host makes showDialog do nothing at all: no show, no observer
        // and no mask.
        if (getHostActivity().isDestroyed || getHostActivity().isFinishing) {
            MethodTracer.o(47377);
            return
        }
        // On the first call, show() triggers onCreate, so initViews has already run before
        // onBeforeShow.
        show();
        getHostActivity().lifecycle.addObserver(this)
        onBeforeShow()
        addMaskView();
        // This listener is set again on every showDialog and replaces any listener set through
        // setOnDismissListener, so callers receive dismissal through DismissListener.
        setOnDismissListener {
            removeMaskView()
            dismissListener?.onDismiss()
        }
        MethodTracer.o(47377);
    }

    companion object
}
