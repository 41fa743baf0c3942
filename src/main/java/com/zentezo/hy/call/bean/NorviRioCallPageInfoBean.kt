/*
 * Copies the call page response into a mutable bean holding the goods name and role type.
 */
package com.zentezo.hy.call.bean

import fm.lizhi.hy.social.protocol.service.VoiceCallPageInfoResponse

class NorviRioCallPageInfoBean {
    var goodsName: String? = null
    var roleType: Int = 0

    companion object {
        /**
         * A null response gives a bean with a null goods name and role type 0, and a null role
         * type also becomes 0.
         */
        fun from(resp: VoiceCallPageInfoResponse?): NorviRioCallPageInfoBean {
            val bean = NorviRioCallPageInfoBean()
            resp?.let {
                bean.goodsName = it.goodsName
                bean.roleType = it.roleType?.toInt() ?: 0
            }
            return bean
        }
    }
}
