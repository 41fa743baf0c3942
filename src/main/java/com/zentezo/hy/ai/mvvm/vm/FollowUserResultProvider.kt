/*
 * Provides a Boolean UnPeekLiveData built with the builder's default settings; the object is
 * private, so only code in this file can invoke it.
 */
package com.zentezo.hy.ai.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData

/**
 * 关注用户结果数据提供者
 */
private object FollowUserResultProvider : () -> UnPeekLiveData<Boolean> {
    /**
     * Each call builds a new instance, so callers never share one through this object.
     */
    override fun invoke(): UnPeekLiveData<Boolean> {
        MethodTracer.i(38987)
        return createLiveData().also {
            MethodTracer.o(38987)
        }
    }

    private fun createLiveData(): UnPeekLiveData<Boolean> {
        MethodTracer.i(38986)
        return UnPeekLiveData.Builder<Boolean>()
            .build()
            .also {
                MethodTracer.o(38986)
            }
    }
}
