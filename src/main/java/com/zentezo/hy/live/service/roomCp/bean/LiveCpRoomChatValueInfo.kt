/*
 * Carries the room's current card state through plain getters and setters: a count, the card, a
 * tips string, a free flag and a total value. It has the same shape as
 * LiveCpRoomChatCardConfigItem, except that tips takes the place of desc and there is no selection
 * flag.
 */
package com.zentezo.hy.live.service.roomCp.bean

/**
 * cp房当前表白卡数情况
 */
class LiveCpRoomChatValueInfo {

    private var cardCount: Int = 0

    private var chatCard: LiveCpRoomChatCard? = null

    private var tips: String? = ""

    private var isFree: Boolean = false

    private var totalValue: Long = 0

    fun getCardCount(): Int {
        return cardCount
    }

    fun getChatCard(): LiveCpRoomChatCard? {
        return chatCard
    }

    fun getTips(): String? {
        return tips
    }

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

    fun setFree(free: Boolean) {
        isFree = free
    }

    fun setTips(tips: String?) {
        this.tips = tips
    }

    fun setTotalValue(totalValue: Long) {
        this.totalValue = totalValue
    }

}
