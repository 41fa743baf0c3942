/*
 * Copies a date-play order struct into a plain Kotlin object. Each field is taken only when the
 * struct reports it present; otherwise the default of 0 or null stays. The payer is the one field
 * not copied directly: it arrives as a JSON string and is parsed into a SimpleUser.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean

import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.zalnera.ZalneRaBusiness.structPPDatePlayOrderInfo
import org.json.JSONObject

class OrderInfoBean(struct: structPPDatePlayOrderInfo) {
    var orderId: Long = 0

    // 支付者id
    var payUid: Long = 0

    var njUid: Long = 0

    // 创建时间
    var createTime: Long = 0

    // 支付者
    var payUser: SimpleUser? = null

    // 技能名称
    var skillName: String? = null

    // 订单数量
    var orderCount = 0

    // 总价
    var priceTotal = 0

    init {
        if (struct.hasOrderId()) {
            this.orderId = struct.orderId
        }

        if (struct.hasPayUid()) {
            this.payUid = struct.payUid
        }

        if (struct.hasNjUid()) {
            this.njUid = struct.njUid
        }

        if (struct.hasCreateTime()) {
            this.createTime = struct.createTime
        }

        if (struct.hasPayUser()) {
            // JSONObject throws JSONException if payUser is not valid JSON, which aborts
            // construction of the whole bean.
            this.payUser = SimpleUser(JSONObject(struct.payUser))
        }

        if (struct.hasSkillName()) {
            this.skillName = struct.skillName
        }

        if (struct.hasOrderCount()) {
            this.orderCount = struct.orderCount
        }

        // The struct's valueTotal is stored under the name priceTotal.
        if (struct.hasValueTotal()) {
            this.priceTotal = struct.valueTotal
        }

    }
}
