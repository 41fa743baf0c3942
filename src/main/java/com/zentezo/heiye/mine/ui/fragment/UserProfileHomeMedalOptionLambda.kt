/*
 * Supplies the item option for profile medals: a fixed size of 20 by 20, passed without dp
 * conversion, plus margins of 6 dp and 4 dp converted to pixels.
 */
package com.zentezo.heiye.mine.ui.fragment

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.maven.provider.LtMultiItemOption
import com.dorvinia.cylavik.common.base.utils.DensityUtils

object UserProfileHomeMedalOptionLambda : () -> LtMultiItemOption {
    override fun invoke(): LtMultiItemOption {
        MethodTracer.enter(56532)
        return LtMultiItemOption.Builder().setSize(20, 20).setMargin(DensityUtils.dp2px(6), DensityUtils.dp2px(4)).build().apply {
            MethodTracer.exit(56532)
        }
    }

}
