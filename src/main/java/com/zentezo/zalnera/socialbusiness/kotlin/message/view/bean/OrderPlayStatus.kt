package com.zentezo.zalnera.socialbusiness.kotlin.message.view.bean

import com.dorvinia.cylavik.socialbusiness.chat_business.bean.OrderPlayMsgBean

/**
 * Button states of the order card that other screens set on it.
 */
class OrderPlayStatus {
    companion object {
        /** After a rollback (back) request was submitted, the card shows the rollback state. */
        val backSubmitSuccessState: Int
            get() = OrderPlayMsgBean.ROLLBACK
    }
}
