package com.zentezo.bizarch.dolphin.commonui.effectplayer

/**
 * 播放动效的入参定义。
 */
class DolphinEffectPlayParams(
    /**** 动效地址 */
    val url: String,
) {
    /**** 动态替换数据对象 */
    var dynamicEntity: DolphinEffectDynamicEntity? = null

    /**** 动态图片对象 */
    var images: Map<*, *>? = null

    /**** 缩放比例 */
    var scaleRatio: Float = 0F

    /**** 显示类型 */
    var scaleType: DolphinEffectPlayerScaleType? = null

    /**** 自动播放 */
    var autoPlay: Boolean = true

    /**** 播放次数，默认一次 */
    var loopCount: Int = 1

    /**** 播放速度，默认速度 1.0F */
    var speed: Float = 1F

    /**** 传给 Walrus 的 smallPagAnim 标记 */
    var smallPagAnim = false

    /**** 是否由播放器生成 PAGImageView */
    var generatePagImage = false

    /**** 识别出的播放器类型 */
    internal val playerType: DolphinEffectPlayerType = DolphinEffectPlayerType.from(url)
}
