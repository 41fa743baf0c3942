/*
 * Supplies a fixed log tag by overriding the base log provider's tag method.
 */
package com.zentezo.hy.common.effect.util

import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

class EffectViewLogProvider :
    BasicAbstractLogProvider() {

    override fun getLogTag(): String {
        return "特效视图 TAG"
    }

}
