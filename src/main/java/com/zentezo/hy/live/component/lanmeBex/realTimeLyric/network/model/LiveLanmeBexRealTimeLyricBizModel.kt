/*
 * Converts a real-time lyric protocol response into a model by parsing lyric text, song ID and
 * song name out of the response's embedded JSON string.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.live.protocol.service.ResponseGetRealTimeLyricData
import org.json.JSONObject

class LiveLanmeBexRealTimeLyricBizModel {
    var lyricString: String? = null
    var songID: String? = null
    var songName: String? = null

    companion object {
        fun from(data: ResponseGetRealTimeLyricData?): LiveLanmeBexRealTimeLyricBizModel? {
            MethodTracer.i(9327)
            val model = data?.let {
                LiveLanmeBexRealTimeLyricBizModel().apply {
                    // A null or blank JSON string, or JSON that fails to parse, still returns a
                    // model with all three fields null; only a null response yields null.
                    val lyricJSONString = it.lyricJSONString
                    // 解析
                    lyricJSONString?.takeIf { it.isNotBlank() }?.let { json ->
                        runCatching {
                            val jsonObject = JSONObject(json)
                            // optString gives an empty string, not null, when a key is absent.
                            this.lyricString = jsonObject.optString("lyrics")
                            this.songID = jsonObject.optString("sid")
                            this.songName = jsonObject.optString("songTitle")
                        }
                    }
                }
            }
            MethodTracer.o(9327)
            return model
        }
    }
}
