/*
 * Open base type shared by the quick-emotion dialog's content and divider items.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * @功能描述 快捷表情弹窗展示数据基类
 **/
open class LiveRoomOperationQuickEmotionBaseMainItemBean : ItemBean {

    companion object

}
