/*
 * Refreshes the gray manager's gray data on each push; the payload is only passed to the base
 * class.
 */
package com.dorvinia.cylavik.push.functions

import com.google.protobuf.ByteString
import com.zentezo.hy.common.polling.gray.protocol.HYGrayManagerProtocol
import push.function.PushFunction

/**
 * 灰度命中数据变更
 */
class HYGrayHitChangePushFunction: PushFunction() {

    companion object {}

    override operator fun invoke(extend: ByteString?) {
        super.invoke(extend)
        HYGrayManagerProtocol.get().updateGrayData()
    }
}
