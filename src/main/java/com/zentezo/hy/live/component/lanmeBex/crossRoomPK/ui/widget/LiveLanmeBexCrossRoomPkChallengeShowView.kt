/*
 * A ConstraintLayout card that shows one cross-room PK challenge. showChallenge stores the model
 * in data, makes the card visible, hides all nine child views, and then shows only the ones that
 * match the model's type and challengeStage. It finishes by calling updateCountDown with
 * challengeDuration. Later countdown ticks call updateCountDown directly and check the stored
 * data. The send-gift click also uses the stored data, so it expects showChallenge to have run
 * first.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import common.StringUtils
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.LiveRoomOperationCrossRoomPKLanvoTixService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKChallengeBizModel
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase.LiveLanmeBexCrossRoomPKChallengeLayoutUseCase
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexCrossRoomPkViewChallengeShowBinding

class LiveLanmeBexCrossRoomPkChallengeShowView constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {
    // <editor-fold desc="变量定义">
    val mBinding = LiveLanmeBexCrossRoomPkViewChallengeShowBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only by showChallenge and null before that. updateCountDown and the send-gift click both
     * read it.
     */
    var data: LiveRoomOperationCrossRoomPKChallengeBizModel? = null
        private set

    /**
     * 阶段2挑战UI的场景、bizType与UI的对应关系
     */
    private val mChallengeLayoutUseCase by lazy {
        // Built on first use, which only happens when a type 2 or 3 challenge is shown at stage 2.
        LiveLanmeBexCrossRoomPKChallengeLayoutUseCase()
    }
    // </editor-fold>

    // <editor-fold desc="初始化">
    init {
        initListener()
    }
    // </editor-fold>


    // <editor-fold desc="监听">
    private fun initListener() {
        // Reads liveId and channelId from the LivePlayerHelper singleton at click time, then runs
        // the action of the model currently held in data.
        mBinding.ivSendGift.limitClick {
            LiveRoomOperationCrossRoomPKLanvoTixService.get().onFirstSendGiftAppClick(
                LivePlayerHelper.getInstance().liveId,
                LivePlayerHelper.getInstance().channelId
            )
            data?.action.goAction(context)
        }
    }
    // </editor-fold>

    // <editor-fold desc="刷新数据">
    private fun setViewVisible(vararg views: View) {
        views.forEach { it.setVisible() }
    }

    /**
     * Public, unlike setViewVisible, so callers outside the card can hide individual child views.
     */
    fun setViewGone(vararg views: View) {
        views.forEach { it.setGone() }
    }

    /**
     * 更新倒计时
     */
    fun updateCountDown(countDown: Int) {
        // Once the model is in the send-gift success state, ticks change neither the label nor the
        // card's visibility, so the card stays up after the countdown ends.
        if (data?.isSendGiftSuccessState() == true) return
        // Negative values are clamped, so a tick of -3 is formatted the same as 0.
        mBinding.tvCountDown.text = StringUtils.formatMinuteSecond(
            countDown.coerceAtLeast(0)
        )
        // At zero or below, the whole card is hidden, not just the label. For example, a tick of 0
        // writes the formatted zero and then hides the card.
        if (countDown <= 0) {
            setGone()
        }
    }

    /**
     * 展示数据
     */
    fun showChallenge(challengeData: LiveRoomOperationCrossRoomPKChallengeBizModel) {
        this.data = challengeData
        setVisible()
        mBinding.apply {
            // Hiding everything first ensures that views shown for an earlier challenge don't
            // remain visible. Each branch below then reveals only its own set.
            setViewGone(
                tvLeftTip,
                tvValue,
                tvAdditionDesc,
                ivAddMultiple,
                ivMultipleAdding,
                ivAddMultipleUp,
                viewSeparation,
                tvCountDown,
                ivSendGift,
            )
            // type: 1 首刀, 2/3 积分加倍; challengeStage: 1 挑战中, 2 挑战完成
            when (challengeData.type) {
                // At stage 1, the first-send case shows the tip with the multiplier, the countdown
                // and the gift button. At stage 2 it shows only the success text. Any other stage
                // leaves the card visible with every child hidden.
                1 -> {// 首刀
                    when (challengeData.challengeStage) {
                        1 -> {
                            setViewVisible(tvAdditionDesc, viewSeparation, tvCountDown, ivSendGift)
                            // 展示文案
                            tvAdditionDesc.text = getString(
                                R.string.live_room_seating_cross_room_pk_first_send_gift_tip,
                                challengeData.additionMultiple.toString()
                            )
                        }

                        2 -> {
                            setViewVisible(tvAdditionDesc)
                            // 展示文案
                            tvAdditionDesc.text = getString(R.string.live_room_seating_cross_room_pk_first_send_gift_success)
                        }

                        else -> {}
                    }
                }

                2, 3 -> {// 积分加倍
                    when (challengeData.challengeStage) {
                        1 -> {
                            setViewVisible(tvLeftTip, tvValue, tvAdditionDesc, viewSeparation, tvCountDown)
                            // 展示文案
                            tvValue.text = challengeData.challengeTargetValue.toString()
                            // Types 2 and 3 use different string resources but pass the same
                            // multiplier argument.
                            tvAdditionDesc.text = if (2 == challengeData.type) {
                                getString(
                                    R.string.live_room_seating_cross_room_pk_multiple_addition_people_value,
                                    challengeData.additionMultiple.toString()
                                )
                            } else {
                                getString(
                                    R.string.live_room_seating_cross_room_pk_multiple_addition_pk_value,
                                    challengeData.additionMultiple.toString()
                                )
                            }
                        }

                        2 -> {
                            setViewVisible(ivAddMultiple, ivMultipleAdding, ivAddMultipleUp, viewSeparation, tvCountDown)
                            // The badge image comes from the use case's mapping of
                            // additionMultiple to a drawable.
                            ivAddMultiple.setImageResource(mChallengeLayoutUseCase.getBackgroundResByMultiple(challengeData.additionMultiple))
                        }

                        else -> {}
                    }
                }

                else -> setGone()
            }

            // This runs for every type, including when tvCountDown is hidden. A duration of 0
            // hides the card just after it was shown. For an unknown type, a positive duration
            // leaves the card gone, because updateCountDown never makes it visible.
            updateCountDown(challengeData.challengeDuration)
        }
    }
    // </editor-fold>
}
