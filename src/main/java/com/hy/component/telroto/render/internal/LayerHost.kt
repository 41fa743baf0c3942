package com.hy.component.telroto.render.internal

import android.view.View
import telroto.anim.TelroToLayerSpec2 as RoomCharacterLayerSpec
import kotlinx.coroutines.CoroutineScope

/**
 * [RoomCharacterLayerSpec] 的渲染宿主接口。
 *
 * 每种图层各自实现该接口：持有自己的 View，按帧序号取对应帧资源。
 */
interface LayerHost {
    /** 该层承载的规格。 */
    val layerSpec: RoomCharacterLayerSpec

    /** 该层的 View。 */
    val view: View

    /** 当前帧序号。 */
    val currentFrameIndex: Int

    /**
     * 启动该层动画。该层从自身 [RoomCharacterLayerSpec.frames] 中
     * [startIndex] 对帧数取模处起始。
     * [onFirstFrameReady] 在该层第一帧显示后回调。
     */
    fun start(
        startIndex: Int,
        scope: CoroutineScope,
        onFirstFrameReady: (() -> Unit)?
    )

    /** 停止该层动画，View 保留。 */
    fun stop()

    /** 释放该层持有的资源。 */
    fun release()
}
