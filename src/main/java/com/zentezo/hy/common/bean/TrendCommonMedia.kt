/*
 * Extends BaseCommonMedia with a picture-ratio flag and a tag name. One constructor fills the base
 * fields from a structPPPlayerCommonMedia, and the other leaves every default.
 */
package com.zentezo.hy.common.bean

import com.zentezo.zalnera.ZalneRaBusiness.structPPPlayerCommonMedia

/**
 * 动态类型常规视频信息数据类
 */
class TrendCommonMedia : BaseCommonMedia {

    /**
     * 图片宽高比例
     * true 单图宽高比例 3比4
     * false 单图宽高比例是 1比1
     */
    var isPer: Boolean = false
    var tagName: String = ""

    /**
     * Copies only the fields whose has-check passes, and the rest keep their base defaults. isPer
     * and tagName are never set here.
     */
    constructor(media: structPPPlayerCommonMedia) : super() {
        if (media.hasId()) {
            id = media.id
        }
        if (media.hasUrl()) {
            url = media.url
        }
        if (media.hasDuration()) {
            duration = media.duration
        }
        if (media.hasThumbnail()) {
            thumbnail = media.thumbnail
        }
    }

    constructor() : super()

}
