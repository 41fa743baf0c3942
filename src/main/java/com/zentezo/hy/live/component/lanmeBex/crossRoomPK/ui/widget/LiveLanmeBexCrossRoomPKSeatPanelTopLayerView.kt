/*
 * A ConstraintLayout that draws the top layer of a cross-room PK seat panel: for each side a room
 * name, score, result icon and top-ranked user avatars, plus a shared score progress bar, a
 * countdown, a punishment icon and a mic-state button. Data comes in through renderView, either
 * from a caller or from a PkPollingRefreshEvent that reads the polling cache for the current live
 * room. Events are received only between attach and detach. Clicks open the user card, the room
 * info page or the seat setting page. Each countdown tick goes to tvCountDown and to the data
 * manager's callback.
 */
package com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setMarginLeft
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase.LiveLanmeBexCrossRoomPKSeatPanelCountdownUseCase
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase.LiveLanmeBexCrossRoomPKSeatPkScoreUseCase
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding
import app.event2.EventBusHelper
import live.pkrefresh.PkPollingRefreshEvent
import role.LiveRoomRoleChecker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 跨房PK座位面板顶部视图
 */
class LiveLanmeBexCrossRoomPKSeatPanelTopLayerView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflating with this view as parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding = LiveLanmeBexCrossRoomPkViewSeatPanelTopLayerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One instance serves every renderView call, so each refresh calls startCountdown on the same
     * object, and detach can stop it.
     */
    private val mLiveLanmeBexCrossRoomPKSeatPanelCountdownUseCase by lazy { LiveLanmeBexCrossRoomPKSeatPanelCountdownUseCase() }

    private val mLiveLanmeBexCrossRoomPKSeatPkScoreUseCase by lazy { LiveLanmeBexCrossRoomPKSeatPkScoreUseCase() }

    /**
     * Both avatar groups share this handler. Null users and userIds of zero or below are ignored.
     * Other users get a user card opened with the player's current live and room ids.
     */
    private val mOnItemClick4TopRankAvatar: (BasicUserInfo?) -> Unit by lazy {
        { userInfo: BasicUserInfo? ->
            userInfo?.takeIf { it.userId > 0 }?.let {
                LiveComponentProvider.get().memberComponent.startUserInfoCardActivity(
                    context,
                    it.userId,
                    LivePlayerHelper.instance.liveId,
                    LivePlayerHelper.instance.roomId,
                    USER_CARD_TYPE,
                    null
                )
            }
        }
    }

    init {
        // Lets children such as result icons or avatars draw outside this view's bounds.
        clipChildren = false
    }

    fun canOpenSeatSetting(): Boolean {
        // Gates the seat setting page: only the jockey or a manager gets through.
        return LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()
    }

    /**
     * States map as 1 to win with a 6dp left margin, 2 to lose and 3 to deuce, both with no
     * margin. Any other value sets resource 0, which clears the image, and margin 0. The margin is
     * written into the existing layout params.
     */
    fun setPkResultIcon(view: AppCompatImageView?, pkResultState: Int) {
        val resId: Int
        val marginLeft: Int

        when (pkResultState) {
            1 -> {
                resId = R.drawable.live_room_operation_cross_room_pk_icon_seat_pk_result_win
                marginLeft = getDp(6f)
            }

            2 -> {
                resId = R.drawable.live_room_operation_cross_room_pk_icon_seat_pk_result_lose
                marginLeft = 0
            }

            3 -> {
                resId = R.drawable.live_room_operation_cross_room_pk_icon_seat_pk_result_deuce
                marginLeft = 0
            }

            else -> {
                resId = 0
                marginLeft = 0
            }
        }
        view?.apply {
            setImageResource(resId)
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            params?.leftMargin = marginLeft
        }
    }

    /**
     * A null model changes nothing. A null pkData skips both sides, the progress bar and the
     * countdown, but the punishment icon and mic button still update. A missing side keeps
     * whatever it showed before.
     */
    fun renderView(liveRoomOperationCrossRoomPKPollBizModel: LiveRoomOperationCrossRoomPKPollBizModel?) {
        liveRoomOperationCrossRoomPKPollBizModel?.apply {
            pkData?.apply {
                myPkLiveData?.apply {
                    setPkResultIcon(binding.ivLeftResult, pkResultState)
                    binding.ivPKLogo.setOnClickListener {
                        if (canOpenSeatSetting()) {
                            LiveComponentProvider.get().lanmeBexComponent.startLiveFunSeatSettingPage(
                                context,
                                liveId ?: 0L,
                                "play"
                            )
                        }
                    }
                    binding.tvLeftRoomName.text = liveName.orEmpty()
                    binding.tvLeftRoomName.setOnClickListener {
                        openLiveRoom(liveId, hostId, false)
                    }
                    // A null score is shown as "0" and not left blank.
                    binding.progressLayout.setLeftText((pkScore ?: 0L).toString())
                    // 处理排行用户头像
                    binding.rankAvatarGroupViewLeft.apply {
                        mOnItemClickListener = mOnItemClick4TopRankAvatar
                        bindRankUsers(rankUserInfoList)
                    }
                }
                targetPkLiveData?.apply {
                    setPkResultIcon(binding.ivRightResult, pkResultState)
                    binding.tvRightRoomName.text = liveName.orEmpty()
                    binding.tvRightRoomName.setOnClickListener {
                        openLiveRoom(liveId, hostId, true)
                    }
                    binding.progressLayout.setRightText((pkScore ?: 0L).toString())
                    // 处理排行用户头像
                    binding.rankAvatarGroupViewRight.apply {
                        mOnItemClickListener = mOnItemClick4TopRankAvatar
                        bindRankUsers(rankUserInfoList)
                    }
                }
                // The raw nullable scores of both sides go to the use case, which works out the
                // bar's ratio.
                binding.progressLayout.setProgress(
                    mLiveLanmeBexCrossRoomPKSeatPkScoreUseCase.calculateScoreRatio(
                        myPkLiveData?.pkScore,
                        targetPkLiveData?.pkScore
                    )
                )
                // CountDown倒计时
                mLiveLanmeBexCrossRoomPKSeatPanelCountdownUseCase.startCountdown(remainingTime) {
                    // Each tick updates the on-screen text and is also forwarded to the manager's
                    // callback, if one is set.
                    binding.tvCountDown.text = it
                    val callback = LiveRoomOperationCrossRoomPKDataManager.get().callback
                    callback?.invoke(it)
                }
            }
            // The punishment icon is visible only when pkStatus equals 5.
            binding.ivIconPunishment.quickVisible(5 == pkStatus)
            // Reuses the PK logo's click, so the same role check applies. If myPkLiveData was
            // never present, the logo may have no listener.
            binding.ivMicState.setOnClickListener {
                binding.ivPKLogo.performClick()
            }
            // A null pkData or a false isOpen4MicStatus shows the closed icon.
            binding.ivMicState.setImageResource(
                if (pkData?.isOpen4MicStatus() == true) {
                    R.drawable.live_room_seating_cross_room_pk_btn_seat_mic_state_open
                } else {
                    R.drawable.live_room_operation_cross_room_pk_btn_seat_mic_state_close
                }
            )
        }
    }

    fun openLiveRoom(liveId: Long?, hostId: Long?, isTargetCrossPkRoom: Boolean) {
        // Null or non-positive liveIds open nothing. A null hostId is passed as 0.
        if (liveId == null || liveId <= 0L)
            return
        ModuleServiceUtil.LiveService.service.openLiveRoomInfoPage(context, liveId, hostId ?: 0, isTargetCrossPkRoom)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so refresh events only reach an
        // attached view.
        EventBusHelper.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCrossRoomPkDataRefreshEvent(event: PkPollingRefreshEvent) {
        // 判断是不是当前的直播间
        if (event.liveId > 0L && event.liveId == LivePlayerHelper.instance.liveId) {
            // Events for other rooms, or with liveId of zero or below, are ignored. A missing
            // cache entry gives null, and renderView then does nothing.
            val bizModel = LiveRoomOperationCrossRoomPKDataManager.get().pollingDataCache.get(event.liveId) as LiveRoomOperationCrossRoomPKPollBizModel?
            renderView(bizModel)
        }
    }

    override fun onDetachedFromWindow() {
        EventBusHelper.unregister(this)
        // Stopping here keeps countdown ticks from updating this view or the manager callback
        // after it is detached.
        mLiveLanmeBexCrossRoomPKSeatPanelCountdownUseCase.stopCountdown()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Card type passed to startUserInfoCardActivity when an avatar is clicked.
         */
        private const val USER_CARD_TYPE = 2
    }
}
