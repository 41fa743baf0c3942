/*
 * Holds a feed item's song details (cover, name, singer, duration and song URL) as a Serializable
 * object, filled from the network model by the companion's from.
 */
package com.zentezo.heiye.square.trend.feed.uiState

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedVoiceInfoBizModel
import java.io.Serializable

class SquareTrendFeedVoiceInfoUiState : Serializable {

    companion object {

        const val TAG = "SquareTrendFeedVoiceInfoUiStatue"

        /**
         * Returns null for a null model; otherwise copies the five fields one to one. Every return
         * path closes the tracer with the same id it opened.
         */
        fun from(data: SquareTrendFeedVoiceInfoBizModel?): SquareTrendFeedVoiceInfoUiState? {
            MethodTracer.i(37090)
            if (data == null) {
                MethodTracer.o(37090)
                return null
            }
            val state = SquareTrendFeedVoiceInfoUiState()
            state.coverURL = data.coverURL
            state.songName = data.songName
            state.singer = data.singer
            state.songTime = data.songTime
            state.songURL = data.songURL
            MethodTracer.o(37090)
            return state
        }

    }

    var coverURL: String? = null

    var songName: String? = null

    var singer: String? = null

    var songTime: Long = 0

    var songURL: String? = null

}
