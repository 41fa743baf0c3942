/*
 * Produces UnPeekLiveData for join group chat results. The object is a no-argument function type,
 * and invoke and createLiveData each bracket their work in their own trace entry and exit pair.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.dorvinia.cylavik.socialbusiness.common.bean.SocialSimpleResultResponse

internal object SocialJoinGroupChatResultFactory : () -> UnPeekLiveData<SocialSimpleResultResponse> {

    override fun invoke(): UnPeekLiveData<SocialSimpleResultResponse> {
        MethodTracer.i(21844)
        return createLiveData().apply {
            MethodTracer.o(21844)
        }
    }

    fun createLiveData(): UnPeekLiveData<SocialSimpleResultResponse> {
        MethodTracer.i(21843)
        // The builder is used without options.
        return UnPeekLiveData.Builder<SocialSimpleResultResponse>()
                .build().apply {
                    MethodTracer.o(21843)
                }
    }
}
