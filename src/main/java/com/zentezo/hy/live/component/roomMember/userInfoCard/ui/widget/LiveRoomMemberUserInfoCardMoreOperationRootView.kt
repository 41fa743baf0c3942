package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.temp.live.bean.BasicTempLiveUserPrivilegeBean
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.temp.user.bean.UserRole
import com.zentezo.hy.common.bean.CommonMusicClubRelationBizModel
import com.zentezo.hy.live.component.common.bean.UserStatus
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateContentItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.LiveRoomMemberUserInfoCardLanvoTixService
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.dialog.LiveRoomMemberUserInfoCardMoreOperateDialog
import com.zentezo.hy.live.component.roomMember.userInfoCard.useCase.LiveRoomMemberUserInfoCardMoreOperationUseCase
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.zentezo.hy.live.service.lanmeBex.network.LiveSeatNetworkService
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding
import live.userinfo.platform.UserInfoPlatformServiceProvider

class LiveRoomMemberUserInfoCardMoreOperationRootView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    companion object {}

    private val binding = LiveRoomMemberUserInfoCardViewMoreOperationRootViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var moreOperateDialog: LiveRoomMemberUserInfoCardMoreOperateDialog? = null

    private var liveId = 0L

    private var userId = 0L

    private var radioId = 0L

    private var musicClubId = 0L

    private var anonymousMode = false

    private var remark: String = ""

    init {
        binding.run {
            click(container) {
                onMoreOperationClick()
            }
        }
        // The view starts gone and stays so until updateTargetUser decides visibility.
        setGone()
    }

    private val mLiveUserInfoNetworkService: LiveUserInfoNetworkService by lazy {
        LiveUserInfoNetworkService()
    }

    private val mLiveUserInfoPlatformService: LiveIUserInfoPlatformService by lazy {
        // This resolves lazily on first use and requires the context to be a FragmentActivity.
        UserInfoPlatformServiceProvider
            .getActivityContract(context as FragmentActivity) as LiveIUserInfoPlatformService
    }

    private val mLiveSeatNetworkService: LiveISeatNetworkService by lazy {
        LiveSeatNetworkService()
    }

    private val mMoreOperationUseCase: LiveRoomMemberUserInfoCardMoreOperationUseCase by lazy {
        LiveRoomMemberUserInfoCardMoreOperationUseCase()
    }

    private fun finishActivity() {
        // Finishing does nothing when the context is not an Activity.
        if (context is Activity) {
            (context as Activity).finish()
        }
    }

    fun handleMoreOperateItemClick(data: LiveRoomMemberUserInfoCardMoreOperateContentItemBean) {
        // A banned-to-post item in setting mode whose label is the noble-privilege text only shows
        // a toast and returns, so no confirmation dialog opens.
        if (2 == data.type && data.isSettingMode && data.itemNameWhenSetting == getString(R.string.live_room_member_user_info_card_more_operation_noble_privilege_banned_to_post)) {
            toastShort(R.string.live_room_member_user_info_card_more_operation_can_not_banned_to_post)
            return
        }

        // Same rule for kick-out-room: the noble-privilege label only gets a toast and returns
        // before the dialog.
        if (4 == data.type && data.isSettingMode && data.itemNameWhenSetting == getString(R.string.live_room_member_user_info_card_more_operation_noble_privilege_kick_out_room)) {
            toastShort(R.string.live_room_member_user_info_card_more_operation_can_not_kick_out_room)
            return
        }

        // The take-on-seat click is reported before confirmation and does not return, so type 6
        // still reaches the dialog below.
        if (data.type == 6) {
            LiveRoomMemberUserInfoCardLanvoTixService.get().reportTakeTaOnSeatButtonAppClick(liveId, userId)
        }

        // The remark edit opens straight away, with no confirmation dialog. It uses the last value
        // from setRemarkInfo, which is empty until that is called.
        if (data.type == 8) {
            LiveRoomMemberUserInfoCardLanvoTixService.get().reportUserRemarkUpdateEvent(userId)
            mMoreOperationUseCase.startRemarkUpdate(context, userId, remark)
            return
        }

        // The music club sub-manager change also skips the dialog. The card's activity is finished
        // once its callback runs.
        if (data.type == 9) {
            mMoreOperationUseCase.onClickMusicClubSubManagerOperate(
                mLiveUserInfoNetworkService,
                data.isSettingMode,
                musicClubId,
                userId
            ) {
                finishActivity()
            }
            return
        }

        // Title and content follow isSettingMode, so one item type covers both setting and
        // cancelling.
        val dialogTitle = (if (data.isSettingMode) {
            data.secondConfirmDialogTitleWhenSetting
        } else {
            data.secondConfirmDialogTitleWhenCancelSetting
        }).toString()

        val dialogContent = (if (data.isSettingMode) {
            data.secondConfirmDialogTipContentWhenSetting
        } else {
            data.secondConfirmDialogTipContentWhenCancelSetting
        }).toString()

        // The confirmation dialog needs this view to be hosted in a FragmentActivity, or the cast
        // throws.
        (context as FragmentActivity).showDoubleButtonDialog(
            dialogTitle,
            dialogContent,
            data.secondConfirmDialogCancelText.toString(),
            data.secondConfirmDialogConfirmText.toString(),
            {
                // 点击确定回调
                when (data.type) {
                    1 -> {
                        mMoreOperationUseCase.onClickReportOperate(
                            context,
                            liveId,
                            userId
                        )
                    }
                    2 -> {
                        mMoreOperationUseCase.onClickBannedToPostOperate(
                            context,
                            mLiveUserInfoPlatformService,
                            radioId,
                            userId
                        ) {

                        }
                    }
                    3 -> {
                        mMoreOperationUseCase.onClickManagerOperate(
                            context,
                            mLiveUserInfoPlatformService,
                            liveId,
                            userId
                        ) {
                            // A manager change feeds the returned LiveUser back, so the
                            // invite-up-mic item reflects the new role.
                            updateLiveUser(it)
                        }
                    }
                    4 -> {
                        mMoreOperationUseCase.onClickKickOutRoomOperate(
                            context,
                            mLiveUserInfoPlatformService,
                            liveId,
                            userId
                        ) {

                        }
                    }
                    5 -> {
                        mMoreOperationUseCase.onClickSuperManagerPermissionOperate(
                            mLiveUserInfoNetworkService,
                            data.isSettingMode,
                            liveId,
                            userId
                        )
                    }
                    // The target is sent as a one-element list. The card's activity is finished
                    // when the callback runs.
                    6 -> {
                        mMoreOperationUseCase.onClickTakeTaOnSeatOperate(
                            mLiveSeatNetworkService,
                            liveId,
                            mutableListOf(userId),
                            1
                        ) {
                            finishActivity()
                        }
                    }
                }
            },
            {
                // 点击取消回调
            }
        )
    }

    /**
     * 更新房间相关 Id
     */
    fun setRoomIds(liveId: Long, userId: Long, radioId: Long) {
        // These ids default to 0 and are sent as-is, so they must be set before any item is
        // clicked.
        this.liveId = liveId
        this.userId = userId
        this.radioId = radioId
    }

    /**
     * 显示更多操作弹窗
     */
    fun onMoreOperationClick() {
        // The list is rebuilt on every open so the dialog shows the latest privilege, target and
        // anonymous updates. The dialog itself is created once and reused.
        val itemList = mMoreOperationUseCase.buildOperateItemList()
        if (moreOperateDialog == null) {
            moreOperateDialog =
                LiveRoomMemberUserInfoCardMoreOperateDialog(context as FragmentActivity).apply {
                    setListener {
                        handleMoreOperateItemClick(it)
                    }
                }
        }

        moreOperateDialog?.setData(itemList)
        moreOperateDialog?.showIfActive()
    }

    /**
     * 更新个人身份信息，包含是否为运营和管理员
     */
    fun updatePrivilege(bean: BasicTempLiveUserPrivilegeBean?) {
        mMoreOperationUseCase.setUserPrivilegeBean(bean)
    }

    /**
     * 更新对应的用户信息，刷新对应的业务数据内容显示状态
     */
    fun updateTargetUser(
        targetUserId: Long,
        targetUserRole: UserRole,
        targetUserStatus: UserStatus,
        isOfficial: Boolean,
        relationBizModel: CommonMusicClubRelationBizModel?,
    ) {
        mMoreOperationUseCase.updateAllItems(
            targetUserId,
            targetUserRole,
            targetUserStatus,
            isOfficial,
            relationBizModel
        )
        // The view is hidden only when anonymous mode is on and there are no items. anonymousMode
        // is read here, so setAnonymousMode must run before this call to affect visibility.
        quickVisible(!(anonymousMode && mMoreOperationUseCase.buildOperateItemList().isEmpty()))
    }

    /**
     * 更新管理员数据，将个人管理员数据同步到业务端
     */
    fun updateLiveUser(liveUser: LiveUser?) {
        mMoreOperationUseCase.updateInviteUpMicItem(liveUser)
    }

    /**
     * 设置匿名状态
     */
    fun setAnonymousMode(isAnonymousMode: Boolean) {
        this.anonymousMode = isAnonymousMode
        // Dividers depend on anonymous mode, but visibility is not recomputed here.
        mMoreOperationUseCase.setGroupDividers(isAnonymousMode)
    }

    fun setMusicClubId(musicClubId: Long) {
        this.musicClubId = musicClubId
    }

    fun setRemarkInfo(remark: String) {
        this.remark = remark
    }

}
