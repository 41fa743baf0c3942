/*
 * Provides an UnPeekLiveData for AiVoiceCallSettleInfo values, created through the builder with no
 * options set; as a private object it can be invoked only from this file.
 */
package com.zentezo.hy.ai.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ai.bean.AiVoiceCallSettleInfo
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData

/**
 * 结算信息数据提供者
 */
private object SettleInfoLiveDataProvider : () -> UnPeekLiveData<AiVoiceCallSettleInfo> {
    /**
     * Every call returns a fresh, unshared instance.
     */
    override fun invoke(): UnPeekLiveData<AiVoiceCallSettleInfo> {
        MethodTracer.i(38985)
        return createLiveData().also {
            MethodTracer.o(38985)
        }
    }

    private fun createLiveData(): UnPeekLiveData<AiVoiceCallSettleInfo> {
        MethodTracer.i(38984)
        return UnPeekLiveData.Builder<AiVoiceCallSettleInfo>()
            .build()
            .also {
                MethodTracer.o(38984)
            }
    }
}
