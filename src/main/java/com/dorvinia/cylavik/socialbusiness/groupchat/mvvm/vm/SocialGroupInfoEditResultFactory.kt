/*
 * Produces UnPeekLiveData for group info edit results, built through the builder with no options
 * set. Calling the object directly goes through invoke to createLiveData.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.dorvinia.cylavik.socialbusiness.common.bean.SocialSimpleResultResponse

internal object SocialGroupInfoEditResultFactory : () -> UnPeekLiveData<SocialSimpleResultResponse> {

    override fun invoke(): UnPeekLiveData<SocialSimpleResultResponse> {
        MethodTracer.i(21840)
        return createLiveData().apply {
            MethodTracer.o(21840)
        }
    }

    fun createLiveData(): UnPeekLiveData<SocialSimpleResultResponse> {
        MethodTracer.i(21839)
        // Tracing wraps the build the same way as in invoke, with its own pair of numbers.
        return UnPeekLiveData.Builder<SocialSimpleResultResponse>().build().apply {
            MethodTracer.o(21839)
        }
    }
}
