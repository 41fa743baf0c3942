/*
 * Handles a tap on the profile screen's more menu by comparing the tapped label with localized
 * string resources and running the matching action on the activity: open remark editing, set or
 * cancel a music club sub manager, report the user, or toggle the blacklist. A label that matches
 * none of these does nothing. It reads the user id, role, relation and blacklist state from the
 * activity and calls its view model, so those fields must be set before the menu is shown.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.main.lanvoTix.MineProfileMainLanvoTixService
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.showDoubleButtonDialog
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.report.CommonReportUtil

class MoreMenuItemClickListener(private val activity: MineProfileMainUserProfileActivity) :
    (String, Int) -> Unit {

    override fun invoke(item: String, index: Int) {
        MethodTracer.i(27752)
        // The remark screen is started with request code 1 and the current remark, or with an
        // empty string when the user info or remark has not loaded yet.
        if (item == getString(R.string.mine_profile_main_remark_title)) {
            MineProfileMainLanvoTixService.get()
                .reportRemarkUpdateAppClickEvent(activity.userId)
            ModuleServiceUtil.UserService.userModuleService.startUserRemarkUpdateActivity(
                activity,
                1,
                activity.userId,
                activity.mViewModel.mUserInfoLiveData.value?.userInfo?.remark ?: ""
            )
        } else if (item == getString(R.string.mine_profile_main_set_music_club_sub_manager_title) ||
            item == getString(R.string.mine_profile_main_cancel_music_club_sub_manager_title)
        ) {

            // 设置/取消 乐团分室负责人
            var manageOperateType = 1 // 操作类型:1-设置他为分室负责人,2-取消他的分室负责人
            // Role type 2 maps to operation 2 (cancel); any other role, 0 included, maps to
            // operation 1 (set).
            if (activity.musicClubRoleType != 2) {
                manageOperateType = 1
            } else {
                manageOperateType = 2
            }
            // The chosen type is stored on the activity and is also sent in the report and in the
            // request below.
            activity.manageOperateType = manageOperateType
            MineProfileMainLanvoTixService.get().reportMusicClubSubManagerAppClick(
                ModuleServiceUtil.LiveService.liveModuleService.currentLiveId,
                manageOperateType,
                activity.userId
            )
            activity.showProgressDialog("", true, null)
            // When the relation is missing, club id 0 is sent.
            activity.mViewModel.operateMusicClubManager(
                activity.userId,
                manageOperateType,
                activity.musicClubRelation?.fromUserMusicClubId ?: 0
            )
        } else if (item == getString(R.string.mine_profile_main_report_title)) {
            activity.showDoubleButtonDialog(
                getString(R.string.mine_profile_main_report_title),
                R.string.mine_profile_main_report_content.string(activity.userName),
                onConfirmClick = {
                    CommonReportUtil.reportByType(activity, 3, activity.userId, 0L)
                })
        } else if (item == getString(R.string.mine_profile_main_cancel_black) || item == getString(
                R.string.mine_profile_main_black
            )
        ) {
            // The title and content follow isBlack: when isBlack is true, the dialog offers to
            // cancel the block. Confirming requests the opposite of isBlack, and that value is
            // read when confirm is tapped.
            activity.showDoubleButtonDialog(
                if (activity.isBlack) getString(R.string.mine_profile_main_cancel_black_title) else getString(
                    R.string.mine_profile_main_black_title
                ),
                if (activity.isBlack) getString(R.string.mine_profile_main_cancel_black_content) else getString(
                    R.string.mine_profile_main_black_content
                ),
                onConfirmClick = {
                    activity.mViewModel.requestUserOperationBlackList(
                        activity.userId,
                        !activity.isBlack
                    )
                })
        }
        MethodTracer.o(27752)
    }
}
