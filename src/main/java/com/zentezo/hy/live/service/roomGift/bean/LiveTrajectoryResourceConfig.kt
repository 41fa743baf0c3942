/*
 * Holds a resource URL and a list of dynamic effect entities for a trajectory bar. The list starts
 * as an empty ArrayList, so it is non-null by default.
 */
package com.zentezo.hy.live.service.roomGift.bean

import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.effect.dynamicEntity.HyEffectDynamicEntity
import java.util.ArrayList

@Keep
class LiveTrajectoryResourceConfig {

    /**
     * 资源链接
     */
    var resourceURL: String? = null

    /**
     * 动态颜色列表
     */
    var effectDynamicEntityList: List<HyEffectDynamicEntity> = ArrayList()
        set(value) {
            // Paired MethodTracer calls with the same id bracket the assignment, so keep them
            // matched if the setter grows.
            MethodTracer.i(11574)
            field = value
            MethodTracer.o(11574)
        }

}
