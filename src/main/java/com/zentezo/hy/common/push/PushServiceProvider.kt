/*
 * Lazy initializer for mPush: each invocation looks up ITNet by a fixed id string and returns its
 * push service.
 */
package com.zentezo.hy.common.push

import com.zentezo.component.itnet.base.ITNet
import com.zentezo.component.itnet.push.ITNetPush
import com.zentezo.component.itnet.push.push

internal class PushServiceProvider : () -> ITNetPush {
    override fun invoke(): ITNetPush {
        return createPush()
    }

    private fun createPush(): ITNetPush {
        return ITNet.get("57333013").push()
    }
}
