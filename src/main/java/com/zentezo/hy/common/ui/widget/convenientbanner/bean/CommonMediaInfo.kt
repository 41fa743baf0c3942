/*
 * Holds one banner media item and converts it from the protocol struct or from a bare url, and
 * into the PlayerCommonMedia used for playback. Fields start at id 0, url null, empty thumbnail
 * and duration 0. Each converter overwrites only what its source provides, so absent values keep
 * these defaults.
 */
package com.zentezo.hy.common.ui.widget.convenientbanner.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * banner 的播放媒体信息
 */
class CommonMediaInfo {
    var id: Long? = 0
    var url: String? = null
    var thumbnail: String = ""
        set(value){
            MethodTracer.i(43757)
            field = value
            MethodTracer.o(43757)
        }
    var duration: Int = 0

    companion object{
        /**
         * 协议格式的数据，转化一下
         */
        fun converFromProtol(structHeadImageInfo: ZalneRaBusiness.structPPPlayerCommonMedia): CommonMediaInfo {
            MethodTracer.i(43754)
            val headImageInfo = CommonMediaInfo()
            // Each has*() check keeps the default when the field is absent. For example, a struct
            // carrying only a url yields id 0, duration 0 and an empty thumbnail.
            if(structHeadImageInfo.hasId())
                headImageInfo.id = structHeadImageInfo.id
            if(structHeadImageInfo.hasUrl())
                headImageInfo.url = structHeadImageInfo.url
            if(structHeadImageInfo.hasDuration())
                headImageInfo.duration = structHeadImageInfo.duration
            if(structHeadImageInfo.hasThumbnail()){
                headImageInfo.thumbnail = structHeadImageInfo.thumbnail
            }

            MethodTracer.o(43754)
            return headImageInfo
        }

        /**
         * 只根据 url 创建，url 为空时使用空字符串
         */
        fun converFromProtol(url: String?): CommonMediaInfo {
            MethodTracer.i(43755)
            // Only url is set here, so id stays 0, duration stays 0 and thumbnail stays empty.
            val headImageInfo = CommonMediaInfo()
            // A null url becomes "", matching how toPlayerCommonMedia handles a null url.
            headImageInfo.url = url ?: ""
            MethodTracer.o(43755)

            return headImageInfo
        }

        /**
         * 直接转为播放视频组件的实体类
         */
        fun toPlayerCommonMedia(media: CommonMediaInfo, type: Int): PlayerCommonMedia {
            MethodTracer.i(43756)
            val playerCommonMedia = PlayerCommonMedia()

            playerCommonMedia.duration = media.duration
            // The !! check throws NullPointerException when id is null. An object from the
            // protocol converter keeps url null if hasUrl() was false; that url becomes "".
            playerCommonMedia.id = media.id!!
            playerCommonMedia.thumbnail = media.thumbnail
            playerCommonMedia.url = media.url ?: ""
            // type is copied as given; this class stores no type of its own.
            playerCommonMedia.type = type

            MethodTracer.o(43756)
            return playerCommonMedia
        }


    }

    override fun toString(): String {
        MethodTracer.i(43758)
        // The text is labelled HeadImageInfo rather than CommonMediaInfo, and a null url prints as
        // null.
        val result ="HeadImageInfo(id=$id, url=$url, thumbnail=$thumbnail, duration=$duration)"
        MethodTracer.o(43758)
        return result
    }

}
