/*
 * Produces UnPeekLiveData of SocialSimpleResultResponse for renewal results. As a no-argument
 * function type the object can be called directly, and invoke forwards to createLiveData.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.dorvinia.cylavik.socialbusiness.common.bean.SocialSimpleResultResponse

internal object SocialRenewGroupChatResultFactory : () -> UnPeekLiveData<SocialSimpleResultResponse> {

    override fun invoke(): UnPeekLiveData<SocialSimpleResultResponse> {
        MethodTracer.i(21846)
        // The exit trace call runs after createLiveData returns, and the LiveData is returned
        // unchanged.
        return createLiveData().apply {
            MethodTracer.o(21846)
        }
    }

    fun createLiveData(): UnPeekLiveData<SocialSimpleResultResponse> {
        MethodTracer.i(21845)
        return UnPeekLiveData.Builder<SocialSimpleResultResponse>()
                .build().apply {
                    MethodTracer.o(21845)
                }
    }
}
