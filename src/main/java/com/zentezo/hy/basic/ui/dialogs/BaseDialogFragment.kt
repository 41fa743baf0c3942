/*
 * Gives dialog fragments a shared setup. Subclasses supply the content view and the init hooks,
 * and override small getters for animation, gravity, size, dim and cancel behavior. onCreateView
 * takes the subclass view, and onViewCreated runs initData, initViews and initListeners in that
 * order. The first onStart applies all window settings, while later starts only clear the window
 * animation. The show overrides hand the dialog to DialogStateTracker instead of showing it when
 * the FragmentManager is destroyed or has saved its state.
 */
package com.zentezo.hy.basic.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.manager.DialogStateTracker
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.R

/**
 * 对话框fragment的通用基类
 * 具备弹出动画设置，弹出成功后标记知道是否弹出框显示状态机制
 */
abstract class BaseDialogFragment : DialogFragment() {
    /**
     * 是否已经设置过window动画
     */
    protected var windowAnimSet = false

    /**
     * These are the codes getAnimationType may return. Any value not listed here, for example 3,
     * falls to the else branch and uses anim_pending_left.
     */
    protected val animNone = -1

    protected val animTop = 1
    protected val animRight = 2

    /**
     * 从对话框下方弹出
     */
    protected val animBottom = 4

    /**
     * 透明度变换
     */
    protected val animAlpha = 5

    /**
     * 设置是否可以点击外部或返回取消此对话框
     *
     * @return 可以点击外部或返回取消则此对话框
     */
    protected open fun isCancelableDialog(): Boolean {
        return true
    }

    protected open fun getAnimationType(): Int {
        return animBottom
    }

    protected open fun getDimAmount(): Float {
        return 0.35f
    }

    protected open fun getGravity(): Int {
        return Gravity.CENTER
    }

    protected abstract fun createContentView(): View

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 初始化监听器
     */
    protected abstract fun initListeners(contentView: View)

    /**
     * 初始化UI界面
     */
    protected abstract fun initViews(contentView: View)

    /**
     * Width and height are passed to Window.setLayout in applyWindowSettings, and both default to
     * MATCH_PARENT.
     */
    protected open fun getWindowWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    protected open fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * 获取无动画的值
     */
    fun getNoAnimationType(): Int {
        return animNone
    }

    protected fun applyWindowSettings() {
        MethodTracer.i(47362)
        // Does nothing while the dialog or its window is null.
        dialog?.run {
            val window = dialog?.window
            window?.run {
                val animationType: Int = getAnimationType()
                when (animationType) {
                    animBottom -> {
                        setWindowAnimations(R.style.anim_pending_bottom)
                    }
                    animRight -> {
                        setWindowAnimations(R.style.anim_pending_right)
                    }
                    animTop -> {
                        setWindowAnimations(R.style.anim_pending_top)
                    }
                    animAlpha -> {
                        setWindowAnimations(R.style.anim_pending_alpha)
                    }
                    animNone -> {
                        setWindowAnimations(0)
                    }
                    else -> {
                        setWindowAnimations(R.style.anim_pending_left)
                    }
                }
                // A transparent background means only the content view draws, and the zeroed
                // decorView padding below lets the content reach the window edges.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes.gravity = getGravity()
                // shouldDim defaults to false, so the 0.35 from getDimAmount applies only when a
                // subclass turns dimming on.
                if (shouldDim()) {
                    attributes.dimAmount = getDimAmount()
                } else {
                    attributes.dimAmount = 0f
                }
                decorView.setPadding(0, 0, 0, 0)
                this.setLayout(getWindowWidth(), getWindowHeight())
                // Touch-outside cancel is always set to true. Dialog.setCancelable(false) then
                // also blocks outside touches, so isCancelableDialog returning false disables both
                // kinds of cancel.
                dialog?.setCanceledOnTouchOutside(true)
                dialog?.setCancelable(isCancelableDialog())
            }
        }
        MethodTracer.o(47362)
    }

    protected open fun shouldDim(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MethodTracer.i(47363)
        var view: View?
        view = createContentView()
        MethodTracer.o(47363)
        return view
    }
    override fun onDestroy() {
        MethodTracer.i(47368)
        super.onDestroy()
        MethodTracer.o(47368)
    }

    override fun onStart() {
        MethodTracer.i(47361)
        // windowAnimSet makes the full settings run once per instance. On later starts, for
        // example after returning from the background, the animation is set to 0 so the enter
        // animation does not replay.
        if (windowAnimSet) {
            val dialog = dialog
            val window = dialog?.window
            window?.setWindowAnimations(0)
        } else {
            windowAnimSet = true
            applyWindowSettings()
        }
        // The settings are applied before super.onStart, which shows the dialog, so its first
        // appearance already uses them.
        super.onStart()

        MethodTracer.o(47361)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(47364)
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews(view)
        initListeners(view)
        MethodTracer.o(47364)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        MethodTracer.i(47365)
        // A manager that cannot commit gets the dialog queued in DialogStateTracker with that
        // manager. Otherwise any queued entry for this dialog is removed before it is shown.
        if (manager.isDestroyed || manager.isStateSaved) {
            // 执行这里的时候，fragmentManager属于STATE_SAVED或者DESTROYED
            // 这个时候不能正常的显示DialogFragment
            DialogStateTracker.addDialog(this, manager);
        } else {
            DialogStateTracker.removeDialog(this)
            super.show(manager, tag)
        }
        MethodTracer.o(47365)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        MethodTracer.i(47367)
        // Unlike show, this registers with DialogStateTracker first in every case. On the normal
        // path the else branch removes the entry again right away.
        DialogStateTracker.addDialog(this, manager);
        if (manager.isDestroyed || manager.isStateSaved) {
            // 执行这里的时候，fragmentManager属于STATE_SAVED或者DESTROYED
            // 这个时候不能正常的显示DialogFragment
            DialogStateTracker.addDialog(this, manager);
        } else {
            DialogStateTracker.removeDialog(this)
            super.showNow(manager, tag)
        }
        MethodTracer.o(47367)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        MethodTracer.i(47366);
        // disallowAddToBackStack throws IllegalStateException if the transaction was already
        // marked with addToBackStack. The value returned is the commit id from the superclass.
        transaction.disallowAddToBackStack()
        val show = super.show(transaction, tag)
        MethodTracer.o(47366);
        return show
    }
}
