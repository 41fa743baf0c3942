/*
 * Lazily builds a single match-card log provider and returns it through a traced getter. The
 * private subclass only supplies the fixed log tag and inherits all other behavior.
 */
package com.zentezo.heiye.home.room.feed.matchCard.utils

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.Lazy
import com.zentezo.hy.basic.common.provider.BasicAbstractLogProvider

object HomeRoomFeedMatchCardLogUtil {

    private val matchCard: Lazy<BasicAbstractLogProvider> = lazy {
        MethodTracer.enter(78449)
        MethodTracer.enter(78448)
        val matchCardTag = MatchCardTag()
        MethodTracer.exit(78448)
        MethodTracer.exit(78449)
        matchCardTag
    }

    /**
     * Each call returns the same instance, which is created on the first read of the lazy field.
     */
    fun getMatchCard(): BasicAbstractLogProvider {
        MethodTracer.enter(78458)
        val value = matchCard.value
        MethodTracer.exit(78458)
        return value
    }

    private class MatchCardTag : BasicAbstractLogProvider() {
        override fun getLogTag(): String {
            return "匹配卡 TAG"
        }

    }

}
