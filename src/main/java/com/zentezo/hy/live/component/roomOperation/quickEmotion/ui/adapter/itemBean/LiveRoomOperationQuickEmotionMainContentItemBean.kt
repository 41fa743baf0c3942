/*
 * Describes one emotion cell in the quick-emotion dialog, copied from a biz model and extended
 * with UI state for selection and pinning. Equality and hashing use only the four copied fields,
 * so two items that differ only in checked or pinned compare equal.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean

import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionBizModel

/**
 * @功能描述 快捷表情弹窗展示数据具体内容
 **/
class LiveRoomOperationQuickEmotionMainContentItemBean :
    LiveRoomOperationQuickEmotionBaseMainItemBean() {

    /**
     * 表情ID
     */
    var emotionId: Long = 0L

    /**
     * 表情图标图片URL
     */
    var iconURL: String? = null

    /**
     * 表情选中图标图片URL
     */
    var selectedIconURL: String? = null

    /**
     * 表情标题
     */
    var title: String? = null

    /**
     * 表情是否选中
     */
    var checked: Boolean = false

    /**
     * 是否是置顶表情
     */
    var pinned: Boolean = false

    companion object {
        /**
         * A null biz model gives an empty item with emotionId 0; checked and pinned are never
         * copied and start false.
         */
        fun from(bizModel: LiveRoomOperationQuickEmotionBizModel?): LiveRoomOperationQuickEmotionMainContentItemBean {
            val itemBean = LiveRoomOperationQuickEmotionMainContentItemBean()
            bizModel?.let {
                itemBean.emotionId = it.emotionId
                itemBean.iconURL = it.iconURL
                itemBean.selectedIconURL = it.selectedIconURL
                itemBean.title = it.title
            }
            return itemBean
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Also rejects a null other, since other?.javaClass is then null and cannot match the
        // class.
        if (LiveRoomOperationQuickEmotionMainContentItemBean::class.java != other?.javaClass) return false

        other as LiveRoomOperationQuickEmotionMainContentItemBean

        if (emotionId != other.emotionId) return false
        if (iconURL != other.iconURL) return false
        if (selectedIconURL != other.selectedIconURL) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Combines the same four fields as equals with a multiplier of 31, where null strings
     * contribute 0, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = emotionId.hashCode()
        result = 31 * result + (iconURL?.hashCode() ?: 0)
        result = 31 * result + (selectedIconURL?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }
}
