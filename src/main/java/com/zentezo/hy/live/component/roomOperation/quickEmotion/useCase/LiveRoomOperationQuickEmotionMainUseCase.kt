/*
 * Turns emotion models into an adapter list of content items separated by dividers, and updates
 * checked and pinned flags on that list in place. Pinning of emotions 5 and 6 depends on a
 * per-emotion boolean in CommonPrefs: buildItemList reads it, and updateItemRedDot writes it once
 * an item is unpinned, so later builds stop pinning that emotion. Both update methods report the
 * changed position through their callback.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.useCase

import com.zentezo.hy.live.component.roomOperation.quickEmotion.network.model.LiveRoomOperationQuickEmotionBizModel
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionBaseMainItemBean
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionMainContentItemBean
import com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean.LiveRoomOperationQuickEmotionMainDividerItemBean
import common.prefs.CommonPrefs

class LiveRoomOperationQuickEmotionMainUseCase {

    companion object {
        /**
         * Prefix of the preference key; buildRedDotKey appends the emotion id to it.
         */
        private const val KEY_QUICK_EMOTION_RED_DOT_SHOW_STATE_ = "KEY_QUICK_EMOTION_RED_DOT_SHOW_STATE_"
    }

    /**
     * Checks whether the content items of the two lists differ.
     *
     * @return true stand for items have changed
     */
    fun isContentChanged(
        old: List<Any?>?,
        new: List<Any?>?
    ): Boolean {
        // Null, empty or differently sized lists always count as changed, and so do two empty
        // lists.
        if (old.isNullOrEmpty() || new.isNullOrEmpty() || old.size != new.size) {
            return true
        }
        // Positions where either side is not a content item, such as dividers, count as unchanged.
        // For example, [A, divider, B] against [A, divider, B2] counts as changed only because B
        // and B2 are not equal.
        return !old.indices.all { index ->
            old[index] !is LiveRoomOperationQuickEmotionMainContentItemBean ||
                    new[index] !is LiveRoomOperationQuickEmotionMainContentItemBean ||
                    ((old[index] as? LiveRoomOperationQuickEmotionMainContentItemBean) ==
                            (new[index] as? LiveRoomOperationQuickEmotionMainContentItemBean))
        }
    }

    /**
     * Builds the item list, with a divider between two content items.
     *
     * @param list the emotion models.
     */
    fun buildItemList(list: List<LiveRoomOperationQuickEmotionBizModel>?): List<LiveRoomOperationQuickEmotionBaseMainItemBean> {
        val newList = mutableListOf<LiveRoomOperationQuickEmotionBaseMainItemBean>()
        list?.forEachIndexed { index, data ->
            val contentItemBean = LiveRoomOperationQuickEmotionMainContentItemBean.from(data)

            // Emotions 5 and 6 stay pinned until their red dot has been shown.
            if (!isRedDotShown(bizId = contentItemBean.emotionId) &&
                    (5L == contentItemBean.emotionId ||
                            6L == contentItemBean.emotionId)
            ) {
                contentItemBean.pinned = true
            }

            newList.add(contentItemBean)

            // No divider follows the last model, so three models yield five items: content,
            // divider, content, divider, content.
            if (index < list.size - 1) {
                newList.add(LiveRoomOperationQuickEmotionMainDividerItemBean())
            }
        }
        return newList
    }

    fun setItemChecked(
        dataList: MutableList<LiveRoomOperationQuickEmotionBaseMainItemBean>?,
        specId: Long,
        checked: Boolean,
        block: (position: Int, data: LiveRoomOperationQuickEmotionBaseMainItemBean) -> Unit
    ) {
        dataList?.forEachIndexed { index, data ->
            if (data is LiveRoomOperationQuickEmotionMainContentItemBean &&
                    specId == data.emotionId
            ) {
                // The callback fires only on an actual change, so a repeated call with the same
                // state notifies nothing.
                if (checked != data.checked) {
                    data.checked = checked

                    block.invoke(index, dataList[index])
                }

                // Returns from the whole method at the first matching id, so any later item with
                // the same id is left untouched.
                return
            }
        }
    }

    fun updateItemRedDot(
        dataList: MutableList<LiveRoomOperationQuickEmotionBaseMainItemBean>?,
        specId: Long,
        pinned: Boolean,
        block: (position: Int, data: LiveRoomOperationQuickEmotionBaseMainItemBean) -> Unit
    ) {
        dataList?.forEachIndexed { index, data ->
            if (data is LiveRoomOperationQuickEmotionMainContentItemBean &&
                    specId == data.emotionId
            ) {
                if (pinned != data.pinned) {
                    // Only unpinning records the red dot as shown. Pinning again does not clear
                    // the stored flag, so buildItemList will not pin that emotion again.
                    if (!pinned) {
                        markRedDotShown(bizId = specId)
                    }

                    data.pinned = pinned

                    block.invoke(index, dataList[index])
                }

                return
            }
        }
    }

    fun buildRedDotKey(
        bizId: Long
    ): String {
        return "$KEY_QUICK_EMOTION_RED_DOT_SHOW_STATE_$bizId"
    }

    fun isRedDotShown(
        bizId: Long
    ): Boolean {
        // A missing key reads as false, so an emotion counts as not shown until markRedDotShown
        // runs.
        return CommonPrefs.getBoolean(
                buildRedDotKey(bizId = bizId),
                false
        )
    }

    fun markRedDotShown(
        bizId: Long
    ) {
        CommonPrefs.putBoolean(
                buildRedDotKey(bizId = bizId),
                true
        )
    }
}
