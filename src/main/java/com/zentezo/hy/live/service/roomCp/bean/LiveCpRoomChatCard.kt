/*
 * Holds one confession card as a plain mutable bean, with an id, a value, two icon strings and a
 * name, each read and written only through its paired getter and setter, with no checks.
 */
package com.zentezo.hy.live.service.roomCp.bean

/**
 * 表白卡信息
 */
class LiveCpRoomChatCard {
    /**
     * 卡片ID
     */
    private var cardId: Long = 0

    /**
     * 价值
     */
    private var value: Long = 0

    /**
     * 小图
     */
    private var smallIcon: String? = ""

    /**
     * 大图
     */
    private var bigIcon: String? = ""

    /**
     * 卡片名称
     */
    private var name: String? = ""

    fun getBigIcon(): String? {
        return bigIcon
    }

    fun getCardId(): Long {
        return cardId
    }

    fun getName(): String? {
        return name
    }

    fun getSmallIcon(): String? {
        return smallIcon
    }

    /**
     * Returns the stored value unchanged. It stays 0 until setValue is called, and setValue
     * accepts any Long, negatives included.
     */
    fun getValue(): Long {
        return value
    }

    fun setBigIcon(bigIcon: String?) {
        this.bigIcon = bigIcon
    }

    fun setCardId(cardId: Long) {
        this.cardId = cardId
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setSmallIcon(smallIcon: String?) {
        this.smallIcon = smallIcon
    }

    fun setValue(value: Long) {
        this.value = value
    }
}
