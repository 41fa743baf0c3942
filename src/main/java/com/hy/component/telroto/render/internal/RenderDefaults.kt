/*
 * Shared render constants and helpers: the fade length, each frame's stay time with optional
 * random extra time, and a check for effect resource types.
 */
package com.hy.component.telroto.render.internal

import telroto.anim.TelroToLayerFrame2 as RoomCharacterLayerFrame
import com.hy.component.telroto.config.HYTelroToResourceType
import kotlin.random.Random

const val FADE_DURATION_MS: Long = 300L

/** 单帧停留间隔：基础间隔加上 [0, 偏移) 内的随机值，不小于 0。 */
fun frameStayIntervalMs(frame: RoomCharacterLayerFrame): Long = run {
    val base = frame.intervalMs.toLong()
    val offset = frame.intervalMaxOffset
    if (offset.toLong() <= 0L) return@run base
    // nextLong excludes its upper bound, so intervalMs 200 with offset 100 gives a stay of 200 to
    // 299 ms.
    val extra = Random.nextLong(0, offset.toLong())
    (base + extra).coerceAtLeast(0L)
}

/**
 * True only for PAG and SVGA.
 */
fun HYTelroToResourceType.isEffect(): Boolean =
    this == HYTelroToResourceType.PAG || this == HYTelroToResourceType.SVGA
