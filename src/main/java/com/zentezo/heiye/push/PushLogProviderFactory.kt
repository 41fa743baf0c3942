/*
 * Creates a new PushLogProvider per call; AppPushLogUtil hands it to lazy, so it runs once.
 */
package com.zentezo.heiye.push

internal object PushLogProviderFactory : () -> PushLogProvider {
    override fun invoke(): PushLogProvider {
        return PushLogProvider()
    }
}
