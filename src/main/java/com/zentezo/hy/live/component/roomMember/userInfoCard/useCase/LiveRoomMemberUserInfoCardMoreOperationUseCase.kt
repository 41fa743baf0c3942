/*
 * Keeps the set of actions shown in a live room member info card's "more" menu, and turns that set
 * into a list of content and divider items for an adapter. Entries live in a map keyed by an
 * integer operation type. updateAllItems and the click handlers add, remove or restyle those
 * entries using role levels, the target's status and the privilege bean. buildOperateItemList
 * later reads the map in a fixed order. Each click handler sends its request through the service
 * passed in, and its callback refreshes the matching entry before calling success, so a list
 * rebuilt on success shows the new state. setUserPrivilegeBean should run before the updates that
 * read it, and setGroupDividers changes only how the list is built.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.useCase

import android.content.Context
import app.session.SessionUserChecker
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.router.ModuleServiceUtil.UserService
import com.zentezo.hy.basic.temp.live.bean.BasicTempLiveUserPrivilegeBean
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.basic.temp.user.bean.UserRole
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.common.bean.CommonMusicClubRelationBizModel
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.hy.live.component.common.bean.UserStatus
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomMember.main.manager.LiveRoomMemberMainLiveRolePermissionManager
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateContentItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateDividerItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.lanvoTix.LiveRoomMemberUserInfoCardLanvoTixService
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import role.LiveRoomRoleChecker

/**
 * 直播间成员 - 用户信息卡片弹窗 - 更多操作 use case
 */
class LiveRoomMemberUserInfoCardMoreOperationUseCase {

    companion object {}

    /**
     * Holds the menu entries, keyed by operation type. An entry is present only while its action
     * should be shown. Display order comes from the explicit lookups in buildOperateItemList, not
     * from the map's insertion order.
     */
    private val mOperateItemData by lazy {
        mutableMapOf<Int, LiveRoomMemberUserInfoCardMoreOperateContentItemBean>()
    }

    private val mMoreOperationDefineDataUseCase by lazy {
        LiveRoomMemberUserInfoCardMoreOperationDefineDataUseCase()
    }

    /**
     * When true, buildOperateItemList passes its result through groupDividers(items), which keeps
     * only types 2, 4 and 7.
     */
    private var groupDividers = false

    /**
     * Read by isKickableStatus and isBannableStatus. While it is null, both return false, so the
     * privilege styling stays off.
     */
    private var userPrivilege: BasicTempLiveUserPrivilegeBean? = null

    /**
     * Types 1 and 7 are added at construction and no method here removes them. Whenever
     * createContentItem returns an item for them, they appear in every built list.
     */
    init {
        addOperateItem(1)
        addOperateItem(7)
    }

    /**
     * 更新管理员item
     */
    private fun updateManagerItem(
        targetUserId: Long,
        role: UserRole?,
    ) {
        // The entry is added before the permission check so the isSettingMode below always has an
        // item to act on. It is added only when missing, so an existing item keeps its other
        // fields.
        if (!mOperateItemData.contains(3)) {
            // addOperateItem may store nothing if createContentItem returns null. That is why the
            // line below uses a safe call.
            addOperateItem(3)
        }
        // For example, if the target is already a manager, isSettingMode becomes false, so the
        // entry offers the cancel action.
        if (canOperateUser(targetUserId, role)) {
            mOperateItemData[3]?.apply {
                // 判断是设置/取消
                isSettingMode = !(role?.isManager() ?: false)
            }
        } else {
            mOperateItemData.remove(3)
        }
    }

    /**
     * 更新乐团骨干item
     */
    private fun updateMusicSubManagerItem(data: CommonMusicClubRelationBizModel?) {
        // Same add-then-check pattern as the manager entry: the entry is ensured first, then
        // either toggled or removed.
        if (!mOperateItemData.contains(9)) {
            addOperateItem(9)
        }
        // Shown only when SessionUserChecker reports the player's channelId as the current user
        // and the relation model has a valid target role. A null model removes the entry.
        if (SessionUserChecker.isCurrentUser(LivePlayerHelper.instance.channelId)
            && data != null
            && data.isValidTargetUserRole()
        ) {
            mOperateItemData[9]?.apply {
                // 判断是设置/取消
                isSettingMode = !data.isTargetUserMusicSubManager()
            }
        } else {
            mOperateItemData.remove(9)
        }
    }


    /**
     * 更新超级管理权限item
     */
    private fun updateSuperManagerItem(
        isManager: Boolean,
        isSuperManager: Boolean,
    ) {
        if (!mOperateItemData.contains(5)) {
            addOperateItem(5)
        }
        // The entry stays only when LiveRoomRoleChecker.isJockey() is true and the target is a
        // manager. isSettingMode is true while the target lacks the permission, so the entry
        // offers to grant it.
        if (LiveRoomRoleChecker.isJockey() && isManager) {
            mOperateItemData[5]?.apply {
                // 判断是设置/取消
                isSettingMode = !isSuperManager
            }
        } else {
            mOperateItemData.remove(5)
        }
    }

    /**
     * 更新邀请上麦
     */
    fun updateInviteUpMicItem(liveUser: LiveUser?) {
        // 目标用户可被邀请上麦时显示，否则移除
        if ((liveUser?.canInviteUpMic ?: false)) {
            // Not called from updateAllItems, so callers must invoke it separately. A null
            // liveUser removes the entry.
            if (!mOperateItemData.contains(6)) {
                addOperateItem(6)
            }
        } else {
            mOperateItemData.remove(6)
        }
    }

    /**
     * 更新举报
     */
    private fun updateReportItem(
        targetUserId: Long,
        canReport: Boolean,
    ) {
        // The entry is removed when the target is the current user or canReport is true. It is
        // shown only when both are false.
        if (SessionUserChecker.isCurrentUser(targetUserId) || canReport) {
            mOperateItemData.remove(8)
        } else {
            if (!mOperateItemData.contains(8)) {
                addOperateItem(8)
            }
        }
    }

    /**
     * 添加操作item
     * @param type 类型
     */
    private fun addOperateItem(@LiveRoomMemberUserInfoCardMoreOperationDefineDataUseCase.Companion.OperationContentType type: Int) {
        // Stores the item only when the define-data use case returns one. An existing entry of the
        // same type is replaced, which resets any fields set on it earlier.
        mMoreOperationDefineDataUseCase.createContentItem(type)?.let {
            mOperateItemData[type] = it
        }
    }

    /**
     * 组合分隔
     */
    private fun groupDividers(items: List<ItemBean>): List<ItemBean> {
        // Types 2 and 4 are gathered into topItems in the order they appear in items, and each is
        // re-emitted with a fresh default divider after it. Every other content type except 7 is
        // dropped.
        val groupTypes = setOf(2, 4)
        val topItems = mutableListOf<ItemBean>()
        var destroyItem: ItemBean? = null
        // 取消item前的分隔item
        var destroyFirstDivider: LiveRoomMemberUserInfoCardMoreOperateDividerItemBean? = null
        // For type 7, the element just before it is remembered if it is a divider. In lists from
        // buildOperateItemList, that element is the 8dp spacer. If type 7 is first, getOrNull(-1)
        // yields null.
        items.forEachIndexed { index, itemBean ->
            if (itemBean is LiveRoomMemberUserInfoCardMoreOperateContentItemBean) {
                // 按item类型分组
                when (itemBean.type) {
                    // 禁言、踢出房间
                    in groupTypes -> {
                        topItems.add(itemBean)
                    }

                    7 -> {
                        destroyItem = itemBean
                        destroyFirstDivider = items.getOrNull(index - 1) as? LiveRoomMemberUserInfoCardMoreOperateDividerItemBean
                    }
                }
            }
        }
        // Example: [8, div, 2, div, 4, div, space, 7] becomes [2, div, 4, div, space, 7]. If
        // neither 2 nor 4 is present, the result is empty, even though 7 exists.
        return mutableListOf<ItemBean>().apply {
            topItems.forEach {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            if (topItems.isNotEmpty()) {
                (destroyItem as? LiveRoomMemberUserInfoCardMoreOperateContentItemBean)?.let {
                    destroyFirstDivider?.let { divider -> add(divider) }
                    add(it)
                }
            }
        }
    }

    /**
     *  构建操作item列表
     */
    fun buildOperateItemList(): List<ItemBean> {
        // Each present entry is appended with a default divider after it, in this order: 8, 1, 2,
        // 6, 4, 3, 9, 5. Example: with only 1 and 7 present, the result is [1, divider, spacer,
        // 7].
        return mutableListOf<ItemBean>().apply {
            /**
             * 举报
             */
            mOperateItemData.get(8)?.let {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            mOperateItemData.get(1)?.let {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            /**
             * 设置/取消禁言
             */
            mOperateItemData.get(2)?.let {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            /**
             * 邀请上麦
             */
            mOperateItemData.get(6)?.let {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            /**
             * 踢出房间
             */
            mOperateItemData.get(4)?.let {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            /**
             * 设置/取消管理员
             */
            mOperateItemData.get(3)?.let {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            /**
             * 乐团骨干
             */
            mOperateItemData.get(9)?.let {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            /**
             * 超管权限
             */
            mOperateItemData.get(5)?.let {
                add(it)
                add(LiveRoomMemberUserInfoCardMoreOperateDividerItemBean())
            }
            /**
             * 取消
             */
            mOperateItemData.get(7)?.let {
                // The cancel entry is preceded by a full-width 8dp spacer with the color_f5f5f5
                // background instead of a default divider. The spacer has zero start and end
                // margins.
                val space = LiveRoomMemberUserInfoCardMoreOperateDividerItemBean()
                space.height = 8.getDp()
                space.marginStart = 0
                space.marginEnd = 0
                space.bgResId = R.color.color_f5f5f5
                add(space)
                add(it)

            }
        }.let {
            // The divider added after type 5 (or whichever entry comes before 7) stays in the
            // list, so in ungrouped mode the spacer directly follows another divider.
            if (groupDividers) {
                groupDividers(it)
            } else {
                it
            }
        }
    }

    /**
     * 能否对用户进行操作
     * @param targetUserId 目标用户
     * @param role 目标角色
     * @return 是否可以操作
     */
    private fun canOperateUser(
        targetUserId: Long,
        role: UserRole?,
    ): Boolean {
        // 自己不能操作自己
        if (SessionUserChecker.isCurrentUser(targetUserId)) return false
        // 自己角色等级为8或7时不可操作，否则需高于目标角色等级
        val currentUserRole = LiveRoomMemberMainLiveRolePermissionManager.get().getCurrentRoleLevel()
        // Current role levels 8 and 7 can never operate on anyone. Any other level must be
        // strictly greater than the target's. For example, current 5 against target 3 gives true,
        // while 3 against 3 gives false.
        return if (8 == currentUserRole || 7 == currentUserRole) {
            false
        } else {
            currentUserRole > LiveRoomMemberMainLiveRolePermissionManager.get().getRoleLevel(role)
        }
    }

    /**
     * 是否可以执行踢出直播间操作
     * @return 是否可以踢出
     */
    private fun isKickableStatus() = userPrivilege?.kickableStatus == 2

    /**
     * 是否可以执行封禁直播间操作
     * @return 是否可以被封禁
     */
    private fun isBannableStatus() = userPrivilege?.bannableStatus == 2

    /**
     * 开启备注更新
     * @param context 上下文
     * @param targetUserId 目标ID
     * @param originRemark 默认备注
     */
    fun startRemarkUpdate(
        context: Context,
        targetUserId: Long,
        originRemark: String,
    ) {
        // Delegates to the user module to open the remark editor. Nothing in this class changes
        // when the remark is saved.
        UserService.userModuleService.startUserRemarkUpdateActivity(
            context = context,
            source = 2,
            targetUserId = targetUserId,
            originRemark = originRemark
        )
    }

    // region 触发网络请求
    /**
     * 设置/取消屏蔽某人发言
     * @param context 上下文
     * @param liveUserInfoPlatformService 直播间服务
     * @param liveId 直播间id
     * @param userId 目标用户id
     * @param success 成功回调
     */
    fun onClickBannedToPostOperate(
        context: Context,
        liveUserInfoPlatformService: LiveIUserInfoPlatformService,
        liveId: Long,
        userId: Long,
        success: (() -> Unit)? = null,
    ) {
        // The callback refreshes entry 2 from the returned status and role before success runs, so
        // a list rebuilt in success already shows the toggled mode.
        liveUserInfoPlatformService.setUserBan(
            context = context,
            radioId = liveId,
            userId = userId
        ) { userStatus, targetRole, expiredAt ->
            updateBannedToPostItem(userId, targetRole, userStatus)
            success?.invoke()
        }
    }

    /**
     * 踢出房间
     * @param context 上下文
     * @param liveUserInfoPlatformService 直播间服务
     * @param liveId 直播间id
     * @param userId 目标用户id
     * @param success 成功回调
     */
    fun onClickKickOutRoomOperate(
        context: Context,
        liveUserInfoPlatformService: LiveIUserInfoPlatformService,
        liveId: Long,
        userId: Long,
        success: (() -> Unit)? = null,
    ) {
        // The callback updates entry 4 using the returned role and kicked flag before calling
        // success.
        liveUserInfoPlatformService.setUserKick(
            context = context,
            liveId = liveId,
            userId = userId
        ) { targetRole, isKicked ->
            updateKickOutRoomItem(userId, targetRole, isKicked)
            success?.invoke()
        }
    }

    /**
     * 设置/取消管理员
     * @param context 上下文
     * @param liveUserInfoPlatformService 直播间服务
     * @param liveId 直播间id
     * @param userId 目标用户id
     * @param success 成功回调
     */
    fun onClickManagerOperate(
        context: Context,
        liveUserInfoPlatformService: LiveIUserInfoPlatformService,
        liveId: Long,
        userId: Long,
        success: ((liveUser: LiveUser?) -> Unit)? = null,
    ) {
        // The callback runs several steps in order. First, updateManagerOperation gets 1 when the
        // target became a manager and 2 otherwise. Then the manager and super-manager entries are
        // refreshed. Last comes a fresh user fetch, and success receives only that fetched user.
        liveUserInfoPlatformService.setUserManagerData(
            context = context,
            liveId = liveId,
            userId = userId,
        ) { targetRole, isManager ->
            targetRole?.updateManagerOperation(
                if (isManager) {
                    1
                } else {
                    2
                }
            )
            updateManagerItem(userId, targetRole)
            if (isManager) {
                // 是设置管理操作，展示未开启的超管权限
                updateSuperManagerItem(true, false)
            } else {
                // 是取消管理操作，隐藏超管权限
                updateSuperManagerItem(false, false)
            }
            // success is invoked only from this fetch callback, not directly from the manager
            // callback.
            liveUserInfoPlatformService.fetchLiveUserInfo(liveId, userId) { liveUser ->
                success?.invoke(liveUser)
            }
        }
    }

    /**
     * 设置/取消乐团骨干
     * @param liveUserInfoNetworkService 直播间服务
     * @param authorize true的时候为设置，false的时候为取消
     * @param liveId 直播间id
     * @param targetUserId 目标用户id
     * @param success 成功回调
     */
    fun onClickMusicClubSubManagerOperate(
        liveUserInfoNetworkService: LiveUserInfoNetworkService,
        authorize: Boolean,
        liveId: Long,
        targetUserId: Long,
        success: ((Boolean) -> Unit)? = null,
    ) {
        // true maps to 1 and false maps to 2. The same value is used for the click report and for
        // the network operation.
        val operateAction = if (authorize) {
            1
        } else {
            2
        }
        // The click report uses LivePlayerHelper.instance.liveId, while the request below uses the
        // liveId parameter.
        LiveRoomMemberUserInfoCardLanvoTixService.get()
            .reportMusicClubSubManagerAppClickEvent(
                LivePlayerHelper.instance.liveId,
                operateAction,
                targetUserId
            )
        // success is handed straight to the network service. This class changes no menu entry for
        // this operation.
        liveUserInfoNetworkService.operateMusicClubManager(
            targetUserId,
            operateAction,
            liveId,
            success
        )
    }

    /**
     * 开启举报
     * @param context 上下文
     * @param liveId 直播间id
     * @param targetUserId 目标用户id
     */
    fun onClickReportOperate(
        context: Context,
        liveId: Long,
        targetUserId: Long,
    ) {
        // Hands off to CommonReportUtil. The report entry's visibility is decided only by
        // updateReportItem.
        CommonReportUtil.reportLiveUser(
            context = context,
            liveId = liveId,
            userId = targetUserId
        )
    }

    /**
     * 设置/取消超级管理权限
     * @param liveUserInfoNetworkService 直播间服务
     * @param superManager true的时候为设置，false的时候为取消
     * @param liveId 直播间id
     * @param targetUserId 目标用户id
     * @param success 成功回调
     */
    fun onClickSuperManagerPermissionOperate(
        liveUserInfoNetworkService: LiveUserInfoNetworkService,
        superManager: Boolean,
        liveId: Long,
        targetUserId: Long,
        success: (() -> Unit)? = null,
    ) {
        // true maps to 1 and false maps to 2. The callback derives the new state from the same
        // value.
        val operation =
            if (superManager) 1 else 2
        liveUserInfoNetworkService.editSuperPermission(
            liveId = liveId,
            targetUserId = targetUserId,
            operation = operation
        ) {
            // The target is treated as a manager here. Granting (operation 1) sets isSettingMode
            // to false, so the entry next offers to revoke. Revoking sets it back to true.
            updateSuperManagerItem(true, 1 == operation)
            success?.invoke()
        }
    }

    /**
     * 邀请他人上麦/取消邀请他人上麦
     * @param liveSeatNetworkService 直播间服务
     * @param liveId 直播间id
     * @param userIds 目标用户id
     * @param seatIndex 麦位id
     * @param success 成功回调
     */
    fun onClickTakeTaOnSeatOperate(
        liveSeatNetworkService: LiveISeatNetworkService,
        liveId: Long,
        userIds: MutableList<Long>,
        seatIndex: Int,
        success: (() -> Unit)? = null,
    ) {
        // seatIndex is forwarded as the request's type argument.
        liveSeatNetworkService.requestInviteUpMic(
            liveId = liveId,
            targetIds = userIds,
            type = seatIndex,
            callback = { data ->
                if (data.rcode == 0) {
                    // An rcode of 0 shows the success toast. Any other code shows the server
                    // prompt if one is present. In both cases success is invoked.
                    toastShort(R.string.live_user_invite_success)
                } else {
                    data.prompt?.showPrompt()
                }
                success?.invoke()
            }
        )
    }

    fun setUserPrivilegeBean(userPrivilege: BasicTempLiveUserPrivilegeBean?) {
        this.userPrivilege = userPrivilege
    }
    // endregion

    // region 更新item
    /**
     * 设置/取消屏蔽某人被操作后，更新操作item状态
     * @param targetUserId 目标用户id
     * @param targetRole 目标身份
     * @param userStatus 操作结果
     */
    private fun updateBannedToPostItem(
        targetUserId: Long,
        targetRole: UserRole?,
        userStatus: UserStatus?,
    ) {
        // Unlike canOperateUser, this check does not block current levels 8 and 7. It only
        // requires that the target is not the current user and that the current level is strictly
        // higher than the target's.
        val currentRoleLevel = LiveRoomMemberMainLiveRolePermissionManager.get().getCurrentRoleLevel()
        val targetRoleLevel = LiveRoomMemberMainLiveRolePermissionManager.get().getRoleLevel(targetRole)
        // 不能操作自己，且当前角色等级需高于目标角色等级
        if (!SessionUserChecker.isCurrentUser(targetUserId) && currentRoleLevel > targetRoleLevel) {
            if (!mOperateItemData.contains(2)) {
                addOperateItem(2)
            }
            val isFlare = LiveRoomRoleChecker.isJockey()
            val isSeconds = LiveRoomRoleChecker.isSuperManager()
            // The privilege variant applies only when bannableStatus equals 2 and the current user
            // is neither a jockey nor a super manager according to LiveRoomRoleChecker.
            val isNobleRightsBanToPost = isBannableStatus() && !(isFlare || isSeconds)
            // The icon, setting-mode name and text color all switch together on the same flag, so
            // the privilege and normal styles never mix.
            mOperateItemData[2]?.apply {
                // 判断是设置/取消
                isSettingMode = !(userStatus?.isBannedTalk() ?: false)
                // An iconResId of 0 means the normal variant has no icon.
                iconResId =
                    if (isNobleRightsBanToPost) R.drawable.live_room_member_user_info_card_icon_more_operation_noble_privilege else 0
                itemNameWhenSetting = getString(
                    if (isNobleRightsBanToPost) {
                        R.string.live_room_member_user_info_card_more_operation_noble_privilege_banned_to_post
                    } else {
                        R.string.live_room_member_user_info_card_more_operation_item_name_banned_to_post_when_setting
                    }
                )
                nameTextStyle = SpiderDialogTextStyleBean(
                    textColor = getColor(
                        if (isNobleRightsBanToPost) {
                            R.color.color_ec9837
                        } else {
                            R.color.black_90
                        }
                    ),
                    textSize = 16F,
                    drawablePadding = 17,
                )
            }
        } else {
            mOperateItemData.remove(2)
        }
    }

    /**
     * 踢出直播间操作后，更新踢出直播间item状态
     */
    private fun updateKickOutRoomItem(
        targetUserId: Long,
        targetRole: UserRole?,
        isKicked: Boolean,
    ) {
        // The entry uses the same permission rule as the manager entry, so current levels 8 and 7
        // always remove it.
        if (canOperateUser(targetUserId, targetRole)) {
            if (!mOperateItemData.contains(4)) {
                addOperateItem(4)
            }
            val isFlare = LiveRoomRoleChecker.isJockey()
            val isSeconds = LiveRoomRoleChecker.isSuperManager()
            // Here only the isJockey check suppresses the privilege variant, together with
            // kickableStatus equal to 2. isSuperManager does not affect this entry.
            val isNobleRightsKickout = isKickableStatus() && !isFlare
            mOperateItemData[4]?.apply {
                // false的时候为设置，true的时候为取消,
                isSettingMode = !isKicked
                // isSettingMode is the inverse of isKicked, so a kicked target gets the cancel
                // action.
                iconResId =
                    if (isNobleRightsKickout) R.drawable.live_room_member_user_info_card_icon_more_operation_noble_privilege else 0
                itemNameWhenSetting = getString(
                    if (isNobleRightsKickout) {
                        R.string.live_room_member_user_info_card_more_operation_noble_privilege_kick_out_room
                    } else {
                        R.string.live_room_member_user_info_card_more_operation_item_name_kick_out_room_when_setting
                    }
                )
                nameTextStyle = SpiderDialogTextStyleBean(
                    textColor = getColor(
                        if (isNobleRightsKickout) {
                            R.color.color_ec9837
                        } else {
                            R.color.black_90
                        }
                    ),
                    textSize = 16F,
                    drawablePadding = 17,
                )
            }
        } else {
            // Removing the entry means the kick action is absent from the next built list.
            mOperateItemData.remove(4)
        }
    }
    // endregion

    fun updateAllItems(
        targetUserId: Long,
        targetRole: UserRole?,
        targetStatus: UserStatus?,
        canReport: Boolean,
        targetMusicClubRole: CommonMusicClubRelationBizModel?,
    ) {
        // 根据目标用户信息更新所有操作item
        // 更新禁言用户
        updateBannedToPostItem(targetUserId, targetRole, targetStatus)
        // 更新踢出房间
        updateKickOutRoomItem(targetUserId, targetRole, targetStatus?.isKicked() ?: false)
        // 更新设置/取消管理员
        updateManagerItem(targetUserId, targetRole)
        // 乐团骨干管理
        updateMusicSubManagerItem(targetMusicClubRole)
        // 更新超级管理权限
        updateSuperManagerItem(targetRole?.isManager() ?: false, targetRole?.isSuperManagerPermission() ?: false)
        // 更新举报
        updateReportItem(targetUserId, canReport)
    }

    /**
     * Takes effect on the next buildOperateItemList call. Entries already in the map are
     * unchanged.
     */
    fun setGroupDividers(groupDividers: Boolean) {
        this.groupDividers = groupDividers
    }

}
