/*
 * Produces UnPeekLiveData for group exit results. Because the object is a no-argument function
 * type, it can be passed anywhere a producer of that LiveData is expected.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.dorvinia.cylavik.socialbusiness.common.bean.SocialSimpleResultResponse

internal object SocialGroupExitResultFactory : () -> UnPeekLiveData<SocialSimpleResultResponse> {

    override fun invoke(): UnPeekLiveData<SocialSimpleResultResponse> {
        MethodTracer.i(21838)
        // Inside apply, the exit trace call runs after the LiveData is built, paired with the
        // entry call's number.
        return createLiveData().apply {
            MethodTracer.o(21838)
        }
    }

    fun createLiveData(): UnPeekLiveData<SocialSimpleResultResponse> {
        MethodTracer.i(21837)
        return UnPeekLiveData.Builder<SocialSimpleResultResponse>()
                .build().apply {
                    MethodTracer.o(21837)
                }
    }
}
