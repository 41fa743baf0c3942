package com.zentezo.heiye.hychat.auth

import android.content.Context
import io.rong.imlib.model.InitOption

interface HYChatIAuthServiceContract {

    fun init(context: Context, appKey: String, option: InitOption?)

    /**
     * The outcome arrives only through the callback. A null callback discards it.
     */
    fun connectIM(token: String, callback: HYChatAuthConnectCallback?)

    fun disConnectIM()

    fun registerMsgType(msgTypes: List<Int>)

    fun getCurrentAuthStatus(): HYChatAuthStatus

}
