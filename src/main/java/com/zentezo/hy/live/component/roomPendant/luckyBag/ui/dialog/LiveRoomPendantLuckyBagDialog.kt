package com.zentezo.hy.live.component.roomPendant.luckyBag.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomPendant.luckyBag.lanvoTix.LiveRoomPendantLuckyBagLanvoTixService
import com.zentezo.hy.live.component.roomPendant.luckyBag.manager.LiveRoomPendantLuckyBagDataManager
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagResultBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagAudienceView
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagResultView
import com.zentezo.hy.live.component.roomPendant.luckyBag.util.LiveRoomPendantLuckyBagLogUtil
import com.zentezo.walrus.bridge.listener.WalrusAnimListener
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantLuckyBagDialogResultBinding
import effect2.EffectState

class LiveRoomPendantLuckyBagDialog(activity: FragmentActivity) : SimpleCenterDialog(activity, R.style.CommonExitScaleDialog) {

    companion object {}

    private var resultView: LiveRoomPendantLuckyBagResultView? = null
    private var audienceView: LiveRoomPendantLuckyBagAudienceView? = null
    private lateinit var mBinding: LiveRoomPendantLuckyBagDialogResultBinding

    override fun createContentView(): View {
        mBinding = LiveRoomPendantLuckyBagDialogResultBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    /**
     * Outside taps and Back do not close the dialog; only the click area or the result view's
     * dismiss callback does.
     */
    override fun isOutsideCancelable(): Boolean {
        return false
    }

    override fun isBackCancelable(): Boolean {
        return false
    }

    /**
     * The PAG effect starts before the result view is inflated and filled.
     */
    override fun onBeforeShow() {
        playResultAnimation()
        setupResultView()
    }

    override fun initViews() {
        mBinding.viewClickArea.click {
            dismiss()
        }
    }

    /**
     * Stops and clears the effect in case the dialog is destroyed before the animation ends.
     */
    override fun onDestroy() {
        clearAnimations()
        super.onDestroy()
    }

    private fun playResultAnimation() {
        mBinding.effectView.quickVisible(true)
        mBinding.effectView.playAnim(EffectState("pag/live_room_pendant_lucky_bag_result.pag"))
        mBinding.effectView.setAnimListener(object : WalrusAnimListener {
            override fun onAnimationEnd() {
                // After one play the effect is released and replaced by the static icon.
                clearAnimations()
                mBinding.effectView.setInVisible()
                mBinding.icon.setVisible()
            }
        })
    }

    private fun clearAnimations() {
        mBinding.effectView.stopAnim()
        mBinding.effectView.clear()
    }

    fun setupResultView() {
        // ViewStub.inflate() works only once, so the inflated result view is kept and reused on
        // later calls.
        if (resultView == null) {
            resultView = mBinding.prizeResultStub.inflate() as? LiveRoomPendantLuckyBagResultView
        }
        // 从 DataManager 获取当前直播间的福袋结果
        val result = LiveRoomPendantLuckyBagDataManager.get().getLuckyBagResult(LivePlayerHelper.getInstance().liveId)
        resultView?.renderData(LiveRoomPendantLuckyBagResultBizModel.from(result))
        resultView?.setAudienceClickCallback {
            inflateAndShowAudience(result?.luckyBagId ?: 0)
            // 点击观众打开应用埋点
            LiveRoomPendantLuckyBagLanvoTixService.get()
                .reportLuckyBagAudienceAppClick(result?.liveId ?: 0, result?.luckyBagId ?: 0)
        }
        resultView?.setDismissCallback {
            dismiss()
        }
        LiveRoomPendantLuckyBagLogUtil.getLogProvider()
            .logInfoWithArgs("LiveRoomPendantLuckyBagDialog", "loadLuckyBagResult", "setCurrentShowLuckyBagId :${result?.luckyBagId ?: 0L}")
        // With no result for this live ID the current bag ID becomes 0, the same fallback used for
        // the click report.
        LiveRoomPendantLuckyBagDataManager.get().currentShowLuckyBagId = result?.luckyBagId ?: 0L
    }

    fun inflateAndShowAudience(luckyBagId: Long) {
        if (audienceView == null) {
            audienceView =
                mBinding.audienceStub.inflate() as? LiveRoomPendantLuckyBagAudienceView
        }
        switchToAudienceView(luckyBagId)
    }

    fun switchToAudienceView(luckyBagId: Long) {
        // 两视图过渡：prizeResult 渐隐 → 隐藏，audienceView 渐显
        audienceView?.setInVisible()
        // The fade-in starts only after this fade-out ends, so the switch takes 600 ms in total
        // (300 + 300).
        resultView?.animate()?.alpha(0f)?.setDuration(300)
            ?.withEndAction {
                resultView?.setGone()
                audienceView?.apply {
                    setVisible()
                    // alpha 动画从 0 → 1
                    val anim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
                    anim.duration = 300
                    anim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            audienceView?.setVisible()
                            // Audience data is loaded only once the fade-in has finished.
                            this@apply.loadData(activity, luckyBagId)
                        }
                    })
                    anim.start()
                }
            }
    }
}
