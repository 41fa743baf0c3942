/*
 * Fieldless item type sharing the base class; its instances carry no data.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.ui.adapter.itemBean

class LiveRoomOperationQuickEmotionMainDividerItemBean :
    LiveRoomOperationQuickEmotionBaseMainItemBean() {

    companion object

}
