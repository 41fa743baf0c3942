/*
 * Base Dialog tied to a FragmentActivity. onCreate uses createCustomView or inflates getLayoutId,
 * pins the window to the bottom at full width and content height, then hands the view to
 * onContentViewCreated. While shown, it observes the host lifecycle so that ON_DESTROY dismisses
 * it, and dismiss removes that observer. showWithMask also lays a translucent full-screen View
 * over the activity content, and this mask is removed on dismiss.
 */
package com.zentezo.hy.basic.ui.dialogs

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
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.common.R
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 定义最基本新类型 Dialog
 */
abstract class NewSimpleBottomDialog : Dialog, LifecycleObserver {
    /**
     * The default theme is BottomDialogTheme, and the second constructor accepts any theme.
     */
    constructor(activity: FragmentActivity) : super(activity, R.style.BottomDialogTheme) {
        this.hostActivity = activity
    }

    constructor(activity: FragmentActivity, themeResolId: Int) : super(activity, themeResolId) {
        this.hostActivity = activity
    }

    /**
     * 返回自定义布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 布局初始化完成回调
     */
    abstract fun onContentViewCreated(contentView: View)


    /**
     * 返回自定义内容View，为空时使用 getLayoutId 的布局
     */
    open fun createCustomView(): View? {
        return null;
    }

    /**
     * Holds the mask View added to the activity content by addMaskView, and is null while no mask
     * is shown.
     */
    var maskView: View? = null
    var hostActivity: FragmentActivity

    override fun dismiss() {
        MethodTracer.i(47373)
        // The mask is removed both here and in the dismiss listener. The second call does nothing
        // because maskView is already null.
        removeMaskView()
        if (hostActivity.isNext()) {
            hostActivity.lifecycle.removeObserver(this);
        }
        super.dismiss()
        MethodTracer.o(47373)
    }

    open fun isTouchOutsideCancelable(): Boolean {
        return true
    }

    fun removeMaskView() {
        MethodTracer.i(47372)
        maskView?.run {
            (this.parent as ViewGroup).removeView(maskView)
            maskView = null
        }
        MethodTracer.o(47372)
    }

    fun showWithMask() {
        MethodTracer.i(47370);
        if (hostActivity.isNext()) {
            // The mask lives in the activity window, not the dialog window, so it stays behind the
            // dialog while dimming the page.
            show();
            addMaskView();
            // Replaces any dismiss listener set earlier, because a Dialog holds only one.
            setOnDismissListener {
                removeMaskView()
            }
        }
        MethodTracer.o(47370);
    }

    fun addMaskView() {
        MethodTracer.i(47371);
        // Clearing the old mask first means repeated calls leave a single mask.
        removeMaskView()
        val mask = View(hostActivity);
        maskView = mask
        mask.setBackgroundResource(R.color.black_30);
        hostActivity.addContentView(mask, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        MethodTracer.o(47371);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onDestroy() {
        MethodTracer.i(47374)
        Logz.tag("NewSimpleBottomDialog").d("onDestroy")
        // A dialog still showing is dismissed before its activity is destroyed, so its window is
        // not left attached to that activity.
        if (isShowing) {
            dismiss();
        }
        MethodTracer.o(47374)
    }

    override fun onStart() {
        MethodTracer.i(47375)
        super.onStart()
        if (hostActivity.isNext()) {
            // The observer is added in both onCreate and onStart. The lifecycle registry ignores
            // an observer that is already registered, so it is added once, and it is re-added on
            // the next show after dismiss has removed it.
            hostActivity.lifecycle.addObserver(this);
        }
        MethodTracer.o(47375)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(47369)
        super.onCreate(savedInstanceState)
        if (hostActivity.isNext()) {
            hostActivity.lifecycle.addObserver(this);
        }
        // A null result inflates getLayoutId with no parent. Otherwise createCustomView is called
        // again and that second result becomes the content.
        var contentView: View = if (createCustomView() == null) {
            layoutInflater.inflate(getLayoutId(), null, false)
        } else {
            createCustomView()!!
        }
        setContentView(contentView)
        setCancelable(true)
        setCanceledOnTouchOutside(isTouchOutsideCancelable())
        val window = window
        // Dim behind is cleared, so any shading comes from the mask added by showWithMask.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)

        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        onContentViewCreated(contentView);
        MethodTracer.o(47369)

    }

    companion object

}
