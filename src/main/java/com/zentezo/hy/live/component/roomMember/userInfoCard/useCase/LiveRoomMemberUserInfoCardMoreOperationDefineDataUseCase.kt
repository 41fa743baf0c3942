/*
 * Builds the entries of the user info card's more-operation menu from a numeric type code.
 * createContentItem picks one branch per code, creates a fresh
 * LiveRoomMemberUserInfoCardMoreOperateContentItemBean, stores the code in it and fills its item
 * names, second-confirm dialog texts or text style from resources. Some codes fill both a setting
 * and a cancel-setting set of texts, and others fill only part of one. Codes outside 1 to 9 give
 * null, so every caller has to handle a missing item.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.useCase

import androidx.annotation.IntDef
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.live.component.roomMember.userInfoCard.bean.LiveRoomMemberUserInfoCardMoreOperateContentItemBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.dorvinia.cylavik.livebusiness.R

/**
 * 更多操作对应菜单的数据
 */
class LiveRoomMemberUserInfoCardMoreOperationDefineDataUseCase {

    /**
     * The companion holds only the annotation. With SOURCE retention it is not kept in compiled
     * classes, and it can mark Int values that should hold one of these codes.
     */
    companion object {
        /**
         * The menu type codes createContentItem knows, 1 to 9.
         */
        @IntDef(1, 2, 3, 4, 5, 6, 7, 8, 9)
        @Retention(AnnotationRetention.SOURCE)
        annotation class OperationContentType
    }

    /**
     * Each call builds a new bean, so changing one returned item never affects another. The code
     * is the only input, and any value outside 1 to 9 falls to the else branch.
     */
    fun createContentItem(type: Int): LiveRoomMemberUserInfoCardMoreOperateContentItemBean? {
        return when (type) {
            // Type 1 sets only the three setting-side texts (item name, dialog title and dialog
            // tip) from the report resources. Its cancel-setting fields are left as the bean sets
            // them.
            1 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    // Every branch writes the incoming code back into the bean, so the returned
                    // item carries the same value that selected it.
                    this.type = type
                    itemNameWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_report)
                    secondConfirmDialogTitleWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_report_title)
                    secondConfirmDialogTipContentWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_report_tip_content)
                }
            }

            // Types 2 to 5 each fill all six texts: a name, a dialog title and a dialog tip for
            // setting, and the same three for cancelling. The cancel-setting texts come from their
            // own resources.
            2 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    this.type = type
                    itemNameWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_banned_to_post_when_setting)
                    secondConfirmDialogTitleWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_banned_to_post_title_when_setting)
                    secondConfirmDialogTipContentWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_banned_to_post_tip_content_when_setting)
                    itemNameWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_banned_to_post_when_cancel_setting)
                    secondConfirmDialogTitleWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_banned_to_post_title_when_cancel_setting)
                    secondConfirmDialogTipContentWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_banned_to_post_tip_content_when_cancel_setting)
                }
            }

            // Same six-text shape as type 2, taken from the manager resources.
            3 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    this.type = type
                    itemNameWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_manager_when_setting)
                    secondConfirmDialogTitleWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_manager_title_when_setting)
                    secondConfirmDialogTipContentWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_manager_tip_content_when_setting)
                    itemNameWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_manager_when_cancel_setting)
                    secondConfirmDialogTitleWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_manager_title_when_cancel_setting)
                    secondConfirmDialogTipContentWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_manager_tip_content_when_cancel_setting)
                }
            }

            // Same six-text shape, taken from the kick-out-room resources.
            4 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    this.type = type
                    itemNameWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_kick_out_room_when_setting)
                    secondConfirmDialogTitleWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_kick_out_room_title_when_setting)
                    secondConfirmDialogTipContentWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_kick_out_room_tip_content_when_setting)
                    itemNameWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_kick_out_room_when_cancel_setting)
                    secondConfirmDialogTitleWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_kick_out_room_title_when_cancel_setting)
                    secondConfirmDialogTipContentWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_kick_out_room_tip_content_when_cancel_setting)
                }
            }

            // Same six-text shape, taken from the super-manager-permission resources.
            5 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    this.type = type
                    itemNameWhenSetting =
                        getString(R.string.live_room_member_user_info_card_more_operation_item_name_super_manager_permission_when_setting)
                    secondConfirmDialogTitleWhenSetting =
                        getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_super_manager_permission_title_when_setting)
                    secondConfirmDialogTipContentWhenSetting =
                        getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_super_manager_permission_tip_content_when_setting)
                    itemNameWhenCancelSetting =
                        getString(R.string.live_room_member_user_info_card_more_operation_item_name_super_manager_permission_when_cancel_setting)
                    secondConfirmDialogTitleWhenCancelSetting =
                        getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_super_manager_permission_title_when_cancel_setting)
                    secondConfirmDialogTipContentWhenCancelSetting =
                        getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_super_manager_permission_tip_content_when_cancel_setting)
                }
            }

            // Type 6 sets no item name, only the setting-side dialog title and tip from the
            // take-ta-on-seat resources.
            6 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    this.type = type
                    secondConfirmDialogTitleWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_take_ta_on_seat_title)
                    secondConfirmDialogTipContentWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_second_confirm_dialog_take_ta_on_seat_tip_content)
                }
            }

            // Type 7 has an item name and a text style but no dialog texts.
            7 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    this.type = type
                    itemNameWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_cancel)
                    // The style is built from R.color.black_40 and the numbers 16f and 17 as
                    // given. No other branch sets nameTextStyle, so every other item keeps
                    // whatever the bean holds by default.
                    nameTextStyle = SpiderDialogTextStyleBean(
                        getColor(R.color.black_40),
                        16f,
                        17
                    )
                }
            }

            // Type 8 sets only the setting-side item name.
            8 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    this.type = type
                    itemNameWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_name_remark)
                }
            }

            // Type 9 sets item names for both setting and cancel-setting, but it sets no dialog
            // texts.
            9 -> {
                LiveRoomMemberUserInfoCardMoreOperateContentItemBean().apply {
                    this.type = type
                    itemNameWhenSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_set_sub_manager)
                    itemNameWhenCancelSetting = getString(R.string.live_room_member_user_info_card_more_operation_item_cancel_sub_manager)
                }
            }

            else -> {
                // Unknown codes, including 0 and negatives, yield null rather than an empty bean.
                null
            }
        }
    }
}
