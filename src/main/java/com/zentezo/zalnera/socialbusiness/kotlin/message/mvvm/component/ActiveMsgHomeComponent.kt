/*
 * Declares the contract for marking every message as read: the view model exposes the result as a
 * LiveData<Boolean>, and the repository hands the server response to a SafeSubscriber callback.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.component

import androidx.lifecycle.LiveData
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSetMessageReaded
import app.subscribe.SafeSubscriber

/**
 * *
 * 消息中心互相模块
 */
interface ActiveMsgHomeComponent {

    interface IActiveMsgHomeViewModel {
        /**
         * 消息全部已读
         */
        fun onRequestSetAllMessageReaded(): LiveData<Boolean>
    }

    interface IActiveMsgHomeRepository {

        /**
         * 消息全部已读
         */
        fun fetchSetAllMessageReaded(callback: SafeSubscriber<ResponsePPSetMessageReaded>)
    }
}
