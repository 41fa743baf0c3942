/*
 * Keeps one lazily built, process-wide helper for reading item scroll states. Callers reach it
 * through get(), which goes through getInstance() to the shared Lazy, so the helper is only built
 * on first use.
 */
package com.zentezo.hy.basic.ui.multiadapter.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState

class BasicItemProviderUtil {
    companion object {
        /**
         * 通过懒加载进行初始化
         */
        private val instanceLazy: Lazy<BasicItemProviderUtil> = lazy {
            MethodTracer.i(47488)
            BasicItemProviderUtil().also {
                MethodTracer.o(47488)
            }
        }

        private fun getInstance(): BasicItemProviderUtil {
            MethodTracer.i(47489)
            val value = instanceLazy.value
            MethodTracer.o(47489)
            return value
        }

        fun get(): BasicItemProviderUtil {
            MethodTracer.i(47490)
            val instance = getInstance()
            MethodTracer.o(47490)
            return instance
        }
    }

    /**
     * True only for the settling state; a null or any other state gives false.
     */
    fun isSettling(state: BasicRecyclerViewItemViewScrollState?): Boolean {
        return state == BasicRecyclerViewItemViewScrollState.SCROLL_STATE_SETTLING
    }
}
