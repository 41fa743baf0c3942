/*
 * Describes one operation row of the user info card's "more" menu as a multi-adapter item. It
 * holds paired texts for the setting and cancel-setting states, plus the texts of a second confirm
 * dialog. isSettingMode picks which half of each pair applies, and getItemName resolves the row
 * label from it, falling back to the matching dialog title. The dialog button texts and the name
 * style are read from resources when the bean is constructed.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBean
import com.dorvinia.cylavik.livebusiness.R

open class LiveRoomMemberUserInfoCardMoreOperateContentItemBean : ItemBean {

    companion object {
        const val TAG = "LiveRoomMemberUserInfoCardMoreOperateContentItemBean"
    }

    /**
     * item的类型
     */
    var type: Int = 0

    /**
     * 设置前item的名称
     */
    var itemNameWhenSetting: String? = null

    /**
     * 取消设置前item的名称
     */
    var itemNameWhenCancelSetting: String? = null

    /**
     * 设置前二次弹窗的标题
     */
    var secondConfirmDialogTitleWhenSetting: String? = null

    /**
     * 取消设置前二次弹窗的标题
     */
    var secondConfirmDialogTitleWhenCancelSetting: String? = null

    /**
     * 设置前二次弹窗的提示内容
     */
    var secondConfirmDialogTipContentWhenSetting: String? = null

    /**
     * 取消设置前二次弹窗的提示内容
     */
    var secondConfirmDialogTipContentWhenCancelSetting: String? = null

    /**
     * 二次弹窗的取消按钮文本
     */
    var secondConfirmDialogCancelText: String? = getString(R.string.live_room_member_user_info_card_more_operation_cancel)

    /**
     * 二次弹窗的确认按钮文本
     */
    var secondConfirmDialogConfirmText: String? = getString(R.string.live_room_member_user_info_card_more_operation_confirm)

    /**
     * 操作的icon
     */
    var iconResId: Int = 0

    /**
     * 操作的名称
     */
    fun getItemName(): String? {
        MethodTracer.i(4244)
        var itemName: String? = null
        // A null, empty or whitespace-only item name falls back to the dialog title of the same
        // mode. Example: in setting mode with itemNameWhenSetting blank and
        // secondConfirmDialogTitleWhenSetting set, the row shows that title; if both are missing,
        // the result is null.
        if (isSettingMode) {
            itemName =
                    if (itemNameWhenSetting.isNullOrBlank()) secondConfirmDialogTitleWhenSetting else itemNameWhenSetting
        } else {
            itemName =
                    if (itemNameWhenCancelSetting.isNullOrBlank()) secondConfirmDialogTitleWhenCancelSetting else itemNameWhenCancelSetting
        }
        MethodTracer.o(4244)
        return itemName
    }

    /**
     * 操作的名称样式
     */
    var nameTextStyle: SpiderDialogTextStyleBean = SpiderDialogTextStyleBean(
        getColor(R.color.black_90),
        16f,
        17
    )
        set(value) {
            MethodTracer.i(4243)
            field = value
            MethodTracer.o(4243)
        }

    /**
     * 是否是设置模式
     */
    var isSettingMode: Boolean = true

}
