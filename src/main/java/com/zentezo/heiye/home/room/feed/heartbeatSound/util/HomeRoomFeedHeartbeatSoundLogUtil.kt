/*
 * Hands out one shared log provider whose tag is a fixed heartbeat-sound string. The getter reads
 * the lazy field between MethodTracer enter and exit calls. The private subclass overrides only
 * getLogTag, so every other logging behavior comes from BasicAbstractLogProvider.
 */
package com.zentezo.heiye.home.room.feed.heartbeatSound.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.Lazy
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HomeRoomFeedHeartbeatSoundLogUtil {

    /**
     * Created on first access under Kotlin's default synchronized lazy, so every caller shares one
     * BasicAbstractLogProvider.
     */
    private val heartSoundItem: Lazy<BasicAbstractLogProvider> = lazy {
        // The two enter calls are closed in reverse order, so the trace spans stay nested around
        // the constructor call.
        MethodTracer.enter(63237)
        MethodTracer.enter(63236)
        val heartSoundItemTag = HeartSoundItemTag()
        MethodTracer.exit(63236)
        MethodTracer.exit(63237)
        heartSoundItemTag
    }

    fun getHeartSoundItem(): BasicAbstractLogProvider {
        MethodTracer.enter(63320)
        val value = heartSoundItem.value
        MethodTracer.exit(63320)
        return value
    }

    private class HeartSoundItemTag : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "HeartbeatSoundItem TAG"
        }

    }

}
