package com.dorvinia.cylavik.liveinteractive.itnetpush

/**
 * <p>PushMessage 回调</p>
 */
interface PushMessageCallback {
    /**
     * @param msg PushMessage
     */
    fun onPushMessage(msg: PushMessage2)
}
