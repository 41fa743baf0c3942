/*
 * Copies a protocol live mark into a mutable model. A null type becomes 0, and text and url stay
 * nullable as received.
 */
package com.zentezo.heiye.home.room.main.network.model

import fm.lizhi.hy.live.protocol.LiveMark
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class HomeRoomFeedLiveMarkBizModel {
    var type: Int = 0
    var text: String? = null
    var url: String? = null

    companion object {

        /**
         * Each call returns a new model built from a non-null mark.
         */
        fun from(liveMark: LiveMark): HomeRoomFeedLiveMarkBizModel {
            MethodTracer.i(32305)
            val model = HomeRoomFeedLiveMarkBizModel()

            model.type = liveMark.type ?: 0

            model.text = liveMark.text

            model.url = liveMark.url

            MethodTracer.o(32305)
            return model
        }
    }


}
