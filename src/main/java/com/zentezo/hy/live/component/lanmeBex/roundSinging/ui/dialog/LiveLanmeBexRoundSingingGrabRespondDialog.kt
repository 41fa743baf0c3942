/*
 * Shows a full-screen, bottom-aligned dialog for a grab/respond prompt. Its grabRespondView
 * renders the data and reports grab and close clicks. The bean and click callback live in fields,
 * so they can be set before or after the dialog shows. onBeforeShow binds the stored bean and
 * starts a 300 ms fade-and-slide-up entry animation, while setData rebinds only while the dialog
 * is visible. showIfNotShowing prevents a second show.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.component.lanmeBex.roundSinging.bean.LiveLanmeBexRoundSingingGrabRespondBean
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexRoundSingingGrabRespondDialogBinding

/**
 * 抢唱应答弹窗
 */
class LiveLanmeBexRoundSingingGrabRespondDialog(activity: FragmentActivity) :
    SimpleCenterDialog(activity) {

    /**
     * Assigned in createContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: LiveLanmeBexRoundSingingGrabRespondDialogBinding
    private var grabRespondClick: (() -> Unit)? = null
    private var grabRespondBean: LiveLanmeBexRoundSingingGrabRespondBean? = null

    override fun createContentView(): View {
        mBinding = LiveLanmeBexRoundSingingGrabRespondDialogBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initViews() {
        // The lambda reads the field at click time, so a callback set after initViews still takes
        // effect.
        mBinding.grabRespondView.setGrabRespondClick {
            grabRespondClick?.invoke()
        }
        mBinding.grabRespondView.setCloseClick {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The attributes are assigned back to the window so the full size and bottom gravity
        // apply.
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }?.also {
            it.gravity = Gravity.BOTTOM  // 底部对齐
        }
        // With window animations cleared, the entry motion comes from playEnterAnimation.
        window?.setWindowAnimations(0)
    }

    fun dismissWithAnimation(animated: Boolean) {
        dismiss()
    }
    
    /**
     * 播放入场动画
     */
    fun playEnterAnimation() {
        // 设置初始状态为透明
        mBinding.root.alpha = 0f
        // The start offset is the larger of the root's height and its root view's height. For
        // example, 600 against 2000 gives 2000, so the content starts below the screen even before
        // layout.
        val viewHeight = mBinding.root.height.coerceAtLeast(mBinding.root.rootView.height).toFloat()
        mBinding.root.translationY = viewHeight
        
        // 创建动画
        val alphaAnimator = ObjectAnimator.ofFloat(mBinding.root, "alpha", 0f, 1f)
        val translationYAnimator = ObjectAnimator.ofFloat(mBinding.root, "translationY", viewHeight, 0f)
        
        // 组合动画
        AnimatorSet().apply {
            playTogether(alphaAnimator, translationYAnimator)
            duration = 300
            start()
        }
    }

    override fun onBeforeShow() {
        bindData()
        playEnterAnimation() // 播放入场动画
    }

    /**
     * 设置要显示的抢唱信息
     */
    fun setData(data: LiveLanmeBexRoundSingingGrabRespondBean) {
        this.grabRespondBean = data
        // Before the dialog shows, onBeforeShow binds the stored bean, so rebinding here matters
        // only while it is visible.
        if (isShowing) {
            bindData()
        }
    }

    fun setOnGrabRespondClick(click: (() -> Unit)?) {
        grabRespondClick = click
    }

    private fun bindData() {
        // With no bean set, the view keeps whatever it showed before.
        grabRespondBean?.let {
            mBinding.grabRespondView.bindData(it)
        }
    }

    fun showIfNotShowing() {
        if (isShowing) {
            return
        }
        showDialog()
    }

    companion object
}
