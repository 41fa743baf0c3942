/*
 * Converts a nullable protocol label record into a model with an image url and a float aspect. A
 * missing record or field falls back to an empty url and aspect 1f.
 */
package com.zentezo.heiye.home.room.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.MusicianRecommendLabelInfo

class HomeRoomFeedLabelInfoBizModel {

    var url: String = ""
        set(value) {
            MethodTracer.i(32304)
            field = value
            MethodTracer.o(32304)
        }
    var aspect: Float = 1f

    companion object {
        const val TAG = "HomeRoomFeedRecommendLabelInfoBizModel"

        fun from(info: MusicianRecommendLabelInfo?): HomeRoomFeedLabelInfoBizModel {
            MethodTracer.i(32303)
            val model = HomeRoomFeedLabelInfoBizModel()
            try {
                if (info != null) {
                    // Url is set before aspect. If converting aspect fails, the model keeps this
                    // url while aspect stays at 1f.
                    model.url = info.imageURL ?: ""
                    model.aspect = info.aspect?.toFloat() ?: 1f
                }
            } catch (e: Throwable) {
                // an unparsable aspect keeps the default value
            }
            MethodTracer.o(32303)
            return model
        }
    }
}
