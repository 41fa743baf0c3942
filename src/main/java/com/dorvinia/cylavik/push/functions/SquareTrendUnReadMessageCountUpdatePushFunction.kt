/*
 * Treats every push as a signal to post the square trend unread-count refresh event; the payload
 * itself is never read.
 */
package com.dorvinia.cylavik.push.functions

import android.annotation.SuppressLint
import com.google.protobuf.ByteString
import com.zentezo.hy.common.common.square.event.CommonSquareTrendRefreshUnReadMessageCountEvent
import push.function.PushFunction

/**
 * 动态页系统消息未读数更新
 */
@SuppressLint("CheckResult")
class SquareTrendUnReadMessageCountUpdatePushFunction : PushFunction(){

    companion object {}

    override operator fun invoke(extend: ByteString?) {
        super.invoke(extend)
        // A failing post is swallowed, so the push handler does not throw.
        runCatching {
            CommonSquareTrendRefreshUnReadMessageCountEvent.post()
        }
    }
}
