package com.zentezo.walrus.bridge.model

import com.zentezo.walrus.bridge.model.cache.WalrusAnimCacheCallback
import com.zentezo.walrus.bridge.model.cache.WalrusAnimMemoryCacheConfig
import com.zentezo.walrus.bridge.model.cache.WalrusAnimationCacheModel
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import java.io.File

/**
 * What one effect view plays: the parent params with their resource resolved, to a downloaded
 * file, web params, a treasure result or another ready-made model.
 */
class WalrusChildAnimParams(val resource: Any?, val parent: WalrusAnimParams) {

    /** The parent's trace id, "" when it has none, as the view listeners take it. */
    val traceId: String = parent.traceId ?: ""
    val loop: Int = parent.loop
    var speed: Float = parent.speed
    val isSmallPagAnim: Boolean = parent.isSmallPagAnim
    val renderScale: Float = parent.renderScale
    val dynamicEntity: WalrusDynamicEntity? = parent.dynamicEntity
    val playInFrameRange: IntArray? = parent.playInFrameRange
    val clearAfterStop: Boolean = parent.clearAfterStop
    val animSnapshotParams: WalrusAnimSnapshotParams? = parent.animSnapshotParams
    val animMemoryCacheConfig: WalrusAnimMemoryCacheConfig? = parent.animMemoryCacheConfig
    val svgaParams: WalrusSvgaParams? = parent.svgaParams

    /** The downloaded effect file, when the resource resolved to one. */
    val effectFile: File? = resource as? File

    val webParams: WalrusWebParams? = resource as? WalrusWebParams ?: parent.webParams

    val treasureResult: WalrusTreasureResourceResult? = resource as? WalrusTreasureResourceResult

    /** Set for the effects a treasure plays one by one, and for the treasure itself. */
    var isTreasureEffect: Boolean = treasureResult != null

    /** The url the effect came from, or "" when it was not given as one. */
    val fileUrl: String = (parent.resource as? String)?.takeIf { it.startsWith("http") } ?: ""

    val filePath: String
        get() = effectFile?.absolutePath ?: ""

    val fileSize: Long
        get() = effectFile?.takeIf { it.exists() }?.length() ?: 0L

    /** [start, end] progress (0..1) the player plays, worked out from playInFrameRange. */
    var playInRange: DoubleArray? = null

    /** Called each time a new effect of a multi-effect play starts. */
    var onNewEffectPlayedBlock: (() -> Unit)? = null

    /** Gives the parsed effect kept in memory for this resource, if any. */
    var cachedAnimGetter: (() -> WalrusAnimationCacheModel?)? = null

    /** Told when the view has parsed the effect, so it can be kept in memory. */
    var animCacheCallback: WalrusAnimCacheCallback? = null

    override fun toString(): String {
        return "WalrusChildAnimParams(traceId=$traceId, resource=$resource, fileUrl=$fileUrl)"
    }
}

/** True when there is no effect file to play: no params, no file, or the file is gone. */
fun WalrusChildAnimParams?.fileIsNotExist(): Boolean {
    val file = this?.effectFile ?: return true
    return !file.exists()
}
