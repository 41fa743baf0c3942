/*
 * Holds the current lyric and playback position as process-wide flows for screens to collect. One
 * lazily created instance is reached through get(). publishLyric and setPosition push new values,
 * and reset returns both to a null lyric and position zero.
 */
package com.zentezo.hy.ktv.component.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class HYKTVLyricDataManager private constructor() {

    companion object {
        /**
         * lazy synchronizes its initialisation by default, so concurrent first calls to get()
         * still share one instance.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(40857)
            HYKTVLyricDataManager().also {
                MethodTracer.o(40857)
            }
        }
        private val instance: HYKTVLyricDataManager
            get() {
                MethodTracer.i(40859)
                return instanceLazy.value.also {
                    MethodTracer.o(40859)
                }
            }

        fun get(): HYKTVLyricDataManager {
            MethodTracer.i(40860)
            return instance.also {
                MethodTracer.o(40860)
            }
        }
    }

    /**
     * Replays one value and drops the oldest when the buffer is full, so tryEmit never suspends or
     * fails. Seeding null lets a collector that subscribes before any publish get null at once
     * instead of waiting.
     */
    private val mutableLyricFlow = MutableSharedFlow<HYKTVLyricBean?>(
        replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).apply { tryEmit(null) }

    val lyricFlow: SharedFlow<HYKTVLyricBean?> = mutableLyricFlow.asSharedFlow()

    private val mutablePosition = MutableStateFlow(0L)

    val position: StateFlow<Long> = mutablePosition.asStateFlow()

    fun reset() {
        MethodTracer.i(40863)
        mutableLyricFlow.tryEmit(null)
        mutablePosition.value = 0L
        MethodTracer.o(40863)
    }

    fun publishLyric(lyricBean: HYKTVLyricBean?) {
        MethodTracer.i(40861)
        mutableLyricFlow.tryEmit(lyricBean)
        MethodTracer.o(40861)
    }

    /**
     * StateFlow skips values equal to the current one, so setting the same position twice notifies
     * collectors once.
     */
    fun setPosition(newPosition: Long) {
        MethodTracer.i(40862)
        mutablePosition.value = newPosition
        MethodTracer.o(40862)
    }

}
