/*
 * Supplies an AiUserInfoRepository on demand; being internal, it is visible only within its
 * module.
 */
package com.zentezo.hy.ai.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ai.mvvm.repository.AiUserInfoRepository

internal object RepositoryProvider: () -> AiUserInfoRepository {
    /**
     * No caching: every call constructs a separate repository.
     */
    override fun invoke(): AiUserInfoRepository {
        MethodTracer.i(39003)
        return createRepository().also {
            MethodTracer.o(39003)
        }
    }

    private fun createRepository(): AiUserInfoRepository {
        MethodTracer.i(39002)
        return AiUserInfoRepository().also {
            MethodTracer.o(39002)
        }
    }
}
