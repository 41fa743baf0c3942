/*
 * Holds the layout values of a divider row in the same "more" menu list: a height of 1 and margins
 * of 16 at each end, all given through getDp, plus a color resource for its background.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.bean

import androidx.annotation.ColorRes
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomMemberUserInfoCardMoreOperateDividerItemBean : ItemBean {

    companion object {
        const val TAG = "LiveRoomMemberUserInfoCardMoreOperateDividerItemBean"
    }

    /**
     * 高度
     */
    var height: Int = getDp(1)

    /**
     * 背景颜色
     */
    @ColorRes
    var bgResId: Int = R.color.standard_black_3

    /**
     * 头部的外边距
     */
    var marginStart: Int = getDp(16)

    /**
     * 尾部的外边距
     */
    var marginEnd: Int = getDp(16)

}
