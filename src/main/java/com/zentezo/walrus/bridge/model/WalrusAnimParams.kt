package com.zentezo.walrus.bridge.model

import com.zentezo.walrus.bridge.model.cache.WalrusAnimMemoryCacheConfig
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity

/**
 * What WalrusAnimView.playAnim is asked to play and how. resource is a url or path (String), a
 * File, web params, or a ready-made model (paint, treasure result, avatar effect).
 */
class WalrusAnimParams(var resource: Any?) {

    var traceId: String? = null

    /** Repeat count handed to the player; 0 or less plays without end. */
    var loop: Int = 1

    var speed: Float = 1f

    var isSmallPagAnim: Boolean = false

    var renderScale: Float = 1f

    var dynamicEntity: WalrusDynamicEntity? = null

    /** [startFrame, endFrame] to play only part of the effect. */
    var playInFrameRange: IntArray? = null

    /** Whether the view clears its last frame when the effect stops. */
    var clearAfterStop: Boolean = true

    var animSnapshotParams: WalrusAnimSnapshotParams? = null

    var animMemoryCacheConfig: WalrusAnimMemoryCacheConfig? = null

    var webParams: WalrusWebParams? = null

    var svgaParams: WalrusSvgaParams? = null

    var vibrateInfoItems: List<WalrusAnimVibrateInfoItem>? = null

    /** Ties the play events of this effect together in the monitor reports. */
    var monitorTaskId: String? = null

    /** Extra keys merged into the play reports. */
    var reportData: HashMap<String, Any?>? = null

    /**
     * Unpacks a resource that carries its own params: web params given as the resource become
     * webParams, and their url the resource.
     */
    fun convertByInnerParams() {
        val inner = resource
        if (inner is WalrusWebParams) {
            webParams = inner
            resource = inner.url
        }
    }

    override fun toString(): String {
        return "WalrusAnimParams(resource=$resource, traceId=$traceId, loop=$loop, speed=$speed, " +
                "isSmallPagAnim=$isSmallPagAnim, renderScale=$renderScale)"
    }

    companion object {
        /** Params that play a treasure effect from its resolved resources. */
        @JvmStatic
        fun from(result: WalrusTreasureResourceResult): WalrusAnimParams {
            return WalrusAnimParams(result)
        }
    }
}
