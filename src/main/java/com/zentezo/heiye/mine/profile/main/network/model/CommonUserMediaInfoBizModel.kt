/*
 * Builds a profile media model from a server media-list response by splitting its items into
 * album, short video and voice lists. Each item is tagged with its media type code. The companion
 * factory fills all three lists in one pass, and each property setter only wraps the assignment in
 * tracer enter and exit calls.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaList

class CommonUserMediaInfoBizModel {
    /*相册列表*/
    var albumList = ArrayList<PlayerCommonMedia>()
        set(value) {
            MethodTracer.i(27701)
            field = value
            MethodTracer.o(27701)
        }

    /*短视频列表*/
    var videoList = ArrayList<PlayerCommonMedia>()
        set(value) {
            MethodTracer.i(27702)
            field = value
            MethodTracer.o(27702)
        }

    /*语音列表*/
    var voiceList = ArrayList<PlayerCommonMedia>()
        set(value) {
            MethodTracer.i(27703)
            field = value
            MethodTracer.o(27703)
        }

    companion object {
        fun from(mediaList: ResponsePPPlayerMediaList, portrait: String): CommonUserMediaInfoBizModel {
            MethodTracer.i(27700)
            // The exit trace call sits in also, after apply has filled every list, so the traced
            // span covers the whole build.
            return CommonUserMediaInfoBizModel().apply {
                // 媒体类型：1 相册，2 语音，3 视频
                if (portrait.isNotEmpty()) {
                    val avatarItem = PlayerCommonMedia()
                    avatarItem.url = portrait
                    avatarItem.type = 1
                    albumList.add(avatarItem)
                }
                albumList.addAll(mediaList.albumList.map { PlayerCommonMedia(it).also { it.type = 1 } })
                videoList.addAll(mediaList.videoList.map { PlayerCommonMedia(it).also { it.type = 3 } })
                voiceList.addAll(mediaList.voiceList.map { PlayerCommonMedia(it).also { it.type = 2 } })
            }.also { MethodTracer.o(27700) }
        }
    }
}
