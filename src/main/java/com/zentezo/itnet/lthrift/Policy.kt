/*
 * Two routing preferences, each with a numeric code, plus a lookup that maps a stored number back
 * to its constant.
 */
package com.zentezo.itnet.lthrift

import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

@Keep
enum class Policy(val value: Int) {

    /**
     * 分发优先
     */
    DISPATCH_FIRST(1),

    /**
     * 直连优先
     */
    LOCAL_FIRST(2);

    companion object {
        /**
         * 按数值查找策略，找不到时返回 DISPATCH_FIRST
         */
        fun setValue(policy: Int): Policy {
            MethodTracer.i(70233)
            for (i in values()) {
                if (i.value == policy) {
                    MethodTracer.o(70233)
                    return i
                }
            }
            MethodTracer.o(70233)
            return DISPATCH_FIRST
        }
    }
}
