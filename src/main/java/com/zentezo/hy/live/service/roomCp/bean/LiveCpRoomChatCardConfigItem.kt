/*
 * Describes one card option that implements ItemBean from the multiadapter package. It pairs a
 * LiveCpRoomChatCard with a count, a description, a free flag and a total value. isSelected is a
 * public property that code can toggle directly, while the other fields go through getters and
 * setters.
 */
package com.zentezo.hy.live.service.roomCp.bean

import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class LiveCpRoomChatCardConfigItem : ItemBean {

    private var cardCount: Int = 0

    private var chatCard: LiveCpRoomChatCard? = null

    private var desc: String? = ""

    private var isFree: Boolean = false

    private var totalValue: Long = 0

    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    fun getCardCount(): Int {
        return cardCount
    }

    fun getChatCard(): LiveCpRoomChatCard? {
        return chatCard
    }

    fun getDesc(): String? {
        return desc
    }

    /**
     * totalValue is stored as set and is never derived from cardCount or the card's value.
     */
    fun getTotalValue(): Long {
        return totalValue
    }

    fun isFree(): Boolean {
        return isFree
    }

    fun setCardCount(cardCount: Int) {
        this.cardCount = cardCount
    }

    fun setChatCard(chatCard: LiveCpRoomChatCard?) {
        this.chatCard = chatCard
    }

    fun setDesc(desc: String?) {
        this.desc = desc
    }

    fun setFree(free: Boolean) {
        isFree = free
    }

    fun setTotalValue(totalValue: Long) {
        this.totalValue = totalValue
    }
}
