package com.dorvinia.cylavik.socialbusiness.chat_business.bean

/**
 * The order card of a private chat ("PP:DatePlayOrderMsg"): the order as the card shows it, read
 * from the message's JSON content. Times are in seconds; an absent time stays null.
 * status is the order's server status (0 unaccepted, 1 accepted, 2 served, then the STATUS_ORDER_*
 * values); state is the card button's local state (DEF ... REPESENTED), kept in the message extra.
 */
class OrderPlayMsgBean {
    var orderId: Long = 0
    var title: String? = null
    var skill: Skill? = null
    var orderCount: Int = 0
    var unitTotal: Int = 0
    var priceTotal: Int = 0
    var status: Int = 0
    var state: Int = DEF
    var payUid: Long = 0
    var njUid: Long = 0

    /** True when the anchor (njUid) of the order is the logged-in user. */
    var isNjMySelf: Boolean = false

    /** 1 for an order served in voice service mode, which needs the user's end confirmation. */
    var serviceMode: Int = 0
    var createTime: Long? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var userConfirmEndTime: Long? = null
    var rollbackApplyTime: Long? = null
    var rollbackTime: Long? = null
    var expireTime: Long? = null

    fun isVoiceServiceMode(): Boolean = serviceMode == 1

    /** The ordered skill: its name, price per unit and cover image. */
    class Skill {
        var name: String? = null
        var price: Int = 0
        var unit: String? = null
        var cover: String? = null
    }

    companion object {
        val DEF = 0
        val STARTED_COMPLETED = 1
        val EXPIRED = 2
        val ROLLBACK = 3
        val REPESENTED = 4

        const val STATUS_ORDER_ROLLBACK_APPLY = 3
        const val STATUS_ORDER_ROLLBACK_COMPLETE = 4
        const val STATUS_ORDER_COMPLETE_WAIT_CONFIRM = 5
    }
}
