/*
 * Represents one picture, voice or video item, built either empty or from a network struct whose
 * optional id, url, duration and thumbnail are copied only when the struct reports them present.
 * The item is classified by comparing its integer type against three constants, and the struct
 * constructor leaves type at 0.
 */
package com.zentezo.hy.common.common.user.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.bean.BaseCommonMedia
import com.zentezo.zalnera.ZalneRaBusiness.structPPPlayerCommonMedia

/**
 * PPPlayer通用的音频，视频，和图片类
 * Media of PPPlayer
 */
class PlayerCommonMedia : BaseCommonMedia {
    
    //媒体类型
    var type: Int = 0

    //标记类图片
    var isAdd: Boolean = false

    companion object {
        
        const val TYPE_PICTURE = 1
        const val TYPE_VOICE = 2
        const val TYPE_VEDIO = 3

        /**
         * Builds a placeholder flagged isAdd whose type stays 0, so none of the three type checks
         * match it.
         */
        fun getAddStatus(): PlayerCommonMedia {
            MethodTracer.i(41962)
            val playerCommonMedia = PlayerCommonMedia()
            playerCommonMedia.isAdd = true
            MethodTracer.o(41962)
            return playerCommonMedia
        }

    }

    constructor(): super()

    constructor(media: structPPPlayerCommonMedia) : super() {
        if (media.hasId()) id = media.id
        if (media.hasUrl()) url = media.url
        if (media.hasDuration()) duration = media.duration
        if (media.hasThumbnail()) thumbnail = media.thumbnail
    }

    fun isPicture(): Boolean {
        return type == TYPE_PICTURE
    }

    fun isVoice(): Boolean {
        return type == TYPE_VOICE
    }

    fun isVedio(): Boolean {
        return type == TYPE_VEDIO
    }

}
