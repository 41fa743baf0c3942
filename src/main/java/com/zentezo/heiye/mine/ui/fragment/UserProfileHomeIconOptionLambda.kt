/*
 * Supplies the item option for profile icons: margins of 6 dp and 4 dp converted to pixels, with
 * no size set, unlike the medal option.
 */
package com.zentezo.heiye.mine.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.maven.provider.LtMultiItemOption
import com.dorvinia.cylavik.common.base.utils.DensityUtils

object UserProfileHomeIconOptionLambda : () -> LtMultiItemOption {
    override fun invoke(): LtMultiItemOption {
        MethodTracer.enter(79715)
        // The apply block lets the tracer exit run after the option is built but before it is
        // returned.
        return LtMultiItemOption.Builder().setMargin(DensityUtils.dp2px(6), DensityUtils.dp2px(4)).build().apply {
            MethodTracer.exit(79715)
        }
    }

}
