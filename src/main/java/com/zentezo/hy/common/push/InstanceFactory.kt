/*
 * Lazy initializer that builds a new LtInStationPushManager on each call; the companion's lazy
 * calls it once.
 */
package com.zentezo.hy.common.push

internal class InstanceFactory : () -> LtInStationPushManager {

    override fun invoke(): LtInStationPushManager {
        return createManager()
    }

    private fun createManager(): LtInStationPushManager {
        return LtInStationPushManager()
    }
}
