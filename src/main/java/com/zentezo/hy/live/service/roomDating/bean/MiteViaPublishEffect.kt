/*
 * Holds one published effect's type, user ids, total charm and level, alongside the fields
 * inherited from MiteViaEffect.
 */
package com.zentezo.hy.live.service.roomDating.bean

class MiteViaPublishEffect : MiteViaEffect() {
    var type: Int = 0
    var userIdList: List<Long> = mutableListOf()
    var totalCharm: Long = 0
    var effectLevel: Int = 0//特效等级


    /**
     * Includes the inherited id, SVGA URL and layout list, so a log line shows the whole effect.
     */
    override fun toString(): String {
        return "MiteViaPublishEffect(type=$type, userIdList=$userIdList, totalCharm=$totalCharm, effectLevel=$effectLevel, effectId=$effectId, svgaUrl=$svgaUrl, effectLayerLayoutParamsList=$effectLayerLayoutParamsList)"
    }
}
