package com.zentezo.component.push.lzpushbase.interfaces

import com.zentezo.component.push.lzpushbase.bean.PushMessage

/**
 * Receives the messages of the push channels. A channel for which interceptMessageReceived is
 * true shows nothing itself; a message for which isFilterCallBack is true is not passed on.
 */
interface IPushMsgListener {
    fun interceptMessageReceived(pushChannelType: Int): Boolean

    fun onMessageReceived(pushType: Int, pushMessage: PushMessage)

    fun onMessageClick(pushType: Int, pushMessage: PushMessage)

    fun isFilterCallBack(pushType: Int, pushMessage: PushMessage): Boolean
}
