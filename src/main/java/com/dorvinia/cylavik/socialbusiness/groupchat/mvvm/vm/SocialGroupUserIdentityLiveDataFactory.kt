/*
 * Produces an Int-valued UnPeekLiveData. The object works as a no-argument function whose invoke
 * wraps createLiveData in trace calls.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData

internal object SocialGroupUserIdentityLiveDataFactory : () -> UnPeekLiveData<Int> {

    override fun invoke(): UnPeekLiveData<Int> {
        MethodTracer.i(21842)
        return createLiveData().apply {
            MethodTracer.o(21842)
        }
    }

    fun createLiveData(): UnPeekLiveData<Int> {
        MethodTracer.i(21841)
        // Nothing is configured on the builder before build.
        return UnPeekLiveData.Builder<Int>().build().apply {
            MethodTracer.o(21841)
        }
    }
}
