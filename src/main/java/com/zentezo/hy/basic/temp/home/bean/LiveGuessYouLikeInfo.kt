/*
 * Wraps a list of recommended streamers as one list item and builds that item from protobuf data.
 * The convert function maps each structLZPPMediaPlayRecommend into a LiveMediaPlayRecommend in the
 * same order, and the source id becomes userId.
 */
package com.zentezo.hy.basic.temp.home.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.zalnera.ZalneRaBusiness

data class LiveGuessYouLikeInfo(
    val playRecommendList: List<LiveMediaPlayRecommend>
) : ItemBean {

    companion object {
        @JvmStatic
        fun convert(
            playRecommendList: List<ZalneRaBusiness.structLZPPMediaPlayRecommend>
        ): LiveGuessYouLikeInfo {
            // The entry and exit tracer calls share the number 47240. The exit call runs inside
            // also, after the object is built, so a mapping exception skips it.
            MethodTracer.i(47240)
            return LiveGuessYouLikeInfo(
                playRecommendList.map {
                    LiveMediaPlayRecommend(
                        userId = it.id,
                        name = it.name,
                        image = it.image,
                        voice = it.voice,
                        voiceLine = it.voiceLine,
                        roomId = it.roomId,
                        lock = it.lock,
                        liveId = it.liveId,
                        gender = it.gender
                    )
                }
            ).also {
                MethodTracer.o(47240)
            }
        }
    }

}
