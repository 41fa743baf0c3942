/*
 * Holds a single lazily created manager. The private constructor leaves the companion's
 * synchronized lazy as the only way to get an instance.
 */
package com.zentezo.hy.call.rds.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class NorviRioRdsManager private constructor() {

    companion object {
        val instance = lazy {
            MethodTracer.enter(110949)
            MethodTracer.enter(110948)
            NorviRioRdsManager().apply {
                MethodTracer.exit(110948)
                MethodTracer.exit(110949)
            }
        }

    }

}
