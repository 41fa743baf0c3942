/*
 * Implements the bottom bar of a live room member's info card, with buttons to send a gift, follow
 * or unfollow, open a chat and open the user's profile page. The host should call setIds first,
 * because the follow click, updateFollowButton and refreshState all return early unless liveId,
 * userId and radioId are all positive. Follow requests go through a platform service taken from
 * the hosting FragmentActivity. A successful result is passed back into updateFollowButton.
 * Whether the gift button shows depends on the user's seat state and the last status given to
 * setGiftReceiveStatus.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import app.session.SessionUserChecker
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter
import com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.LiveRoomMemberUserInfoCardLanvoTixService
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardViewBottomOperationBarBinding
import live.floatsvga.JockeyMatcher
import live.model.LiveSeatState
import app.event2.EventBusHelper
import follow.FollowUtil
import live.userinfo.platform.UserInfoPlatformServiceProvider
import navigation.LoginNavigator
import navigation.SocialNavigator

@StabilityInferred(parameters = 0)
class LiveRoomMemberUserInfoCardBottomOperationBarView(context: Context, attrs: AttributeSet) : LinearLayoutCompat(context, attrs) {
    private var liveId = 0L
    private var userId = 0L
    private var radioId = 0L
    /**
     * Decides gift-button visibility for users who are neither host nor seated, and is copied into
     * the count of the posted seat-state event.
     */
    private var giftReceiveStatus = 0
    /**
     * Passing this as the parent attaches the inflated layout directly to this LinearLayoutCompat.
     */
    private val binding = LiveRoomMemberUserInfoCardViewBottomOperationBarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lazy, so the FragmentActivity cast only runs on the first follow or unfollow request; a
     * context that is not a FragmentActivity throws ClassCastException there.
     */
    private val mLiveUserInfoPlatformService: LiveIUserInfoPlatformService by lazy {
        UserInfoPlatformServiceProvider
            .getActivityContract(context as FragmentActivity) as LiveIUserInfoPlatformService
    }

    init {
        initListener()
    }

    companion object {}

    private fun initListener() {
        binding.llSendGift.limitClick {
            LiveRoomMemberUserInfoCardLanvoTixService.get().reportSendGiftButtonAppClick(liveId, userId)
            // Posts the event with fixed arguments plus the current liveId and userId, then closes
            // the hosting activity so the card disappears.
            EventBusHelper.post6(LiveSeatState(true, 1, 3, 1, liveId, userId).apply {
                count = giftReceiveStatus
            })
            finishActivity()
        }

        binding.llFollowOperate.limitClick {
            onClickFollowOperation()
        }

        binding.tvChat.limitClick {
            SocialNavigator.openSocialDetailWithTitle(context, userId, "room")
        }

        binding.tvGotoUserInfoPage.limitClick {
            UserService.userModuleService.startUserPlusActivity(userId, "livehome")
        }
    }

    private fun hasValidIds(): Boolean {
        // The ids all default to 0, so this stays false until setIds supplies three positive
        // values.
        return liveId > 0 && userId > 0 && radioId > 0
    }

    fun finishActivity() {
        // When the view's context is not an Activity, this does nothing and the card stays open.
        if (context is Activity) {
            (context as Activity).finish()
        }
    }

    fun setIds(liveId: Long, userId: Long, radioId: Long) {
        // Only stores the ids and does not redraw; call refreshState afterwards to apply them.
        this.liveId = liveId
        this.userId = userId
        this.radioId = radioId
    }

    private fun onClickFollowOperation() {
        if (!hasValidIds()) return
        if (SessionUserChecker.isSessionLoggedIn()) {
            // An already-followed user gets a confirmation dialog, and only on confirm is the
            // cancel event reported and fetchLiveFollowUser called with 2. Otherwise the request
            // is sent at once with 1, without a dialog.
            if (FollowUtil.isFollowed(userId)) {
                val activity = context as FragmentActivity
                activity.showDoubleButtonDialog(getString(R.string.cancel_follow), getString(R.string.cancel_follow_msg), onConfirmClick = {
                    LiveLanvoTixReporter.reportSpiderSourceEvent(
                        context,
                        "EVENT_LIVE_SUBSCRIBE_CANCEL",
                        JockeyMatcher.defaultLevel,
                        liveId,
                        radioId,
                        userId,
                        1
                    )
                    mLiveUserInfoPlatformService.fetchLiveFollowUser(userId, 2) { isSuccess, _, operation ->
                        if (isSuccess) dispatchOperation(operation)
                    }
                })
            } else {
                LiveRoomMemberUserInfoCardLanvoTixService.get().reportUserInfoCardFollowCustomEvent(liveId, userId, 1)
                mLiveUserInfoPlatformService.fetchLiveFollowUser(userId, 1) { isSuccess, _, operation ->
                    if (isSuccess) dispatchOperation(operation)
                }
            }
        } else {
            // A logged-out user is sent to login with request code 4098, and no follow request is
            // made.
            LoginNavigator.openLoginForResult(context, 4098)
        }
    }

    private fun dispatchOperation(
        operation: Int
    ) {
        // Only an operation value of 1 counts as followed; for example 1 gives
        // updateFollowButton(true), and any other value redraws the unfollowed state.
        updateFollowButton(1 == operation)
    }


    fun updateFollowButton(isFollowed: Boolean) {
        if (!hasValidIds()) return
        // Followed shows the no_followed icon string and the cancel-follow label in
        // standard_black_40. Unfollowed shows the followed icon string and the follow label in
        // standard_black_90.
        if (isFollowed) {
            binding.fontTvFollowIcon.text = getString(R.string.live_room_member_user_info_card_group_card_icon_font_no_followed)
            binding.fontTvFollowIcon.setTextColor(getColor(R.color.standard_black_40))
            binding.tvFollowState.text = getString(R.string.live_card_cancel_follow)
            binding.tvFollowState.setTextColor(getColor(R.color.standard_black_40))
        } else {
            binding.fontTvFollowIcon.text = getString(R.string.live_room_member_user_info_card_group_card_icon_font_followed)
            binding.fontTvFollowIcon.setTextColor(getColor(R.color.standard_black_90))
            binding.tvFollowState.text = getString(R.string.live_card_follow)
            binding.tvFollowState.setTextColor(getColor(R.color.standard_black_90))
        }
    }

    fun setGiftReceiveStatus(giftReceiveStatus: Int) {
        this.giftReceiveStatus = giftReceiveStatus
        // The seat check uses the stored userId, so setIds should run before this.
        if (LiveSeatManager.isUserHostOrSeated(userId)) {
            // 麦上用户始终显示送礼入口
            binding.llSendGift.quickVisible(true)
        } else {
            // 其他用户仅在收礼状态为 1 时显示送礼入口
            binding.llSendGift.quickVisible(giftReceiveStatus == 1)
        }
    }

    fun refreshState() {
        if (!hasValidIds()) return
        // The follow state is read from FollowUtil rather than from any earlier service callback.
        updateFollowButton(FollowUtil.isFollowed(userId))
        // The gift entry follows the rule of setGiftReceiveStatus for the status it holds.
        setGiftReceiveStatus(giftReceiveStatus)
    }
}
