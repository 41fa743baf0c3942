/*
 * Factory that builds a fresh PushNetwork on each invocation, never reusing one.
 */
package com.zentezo.component.push.lzpushsdk.impl

internal object PushNetworkInstanceFactory : () -> PushNetwork {
    override fun invoke() = PushNetwork()
}
