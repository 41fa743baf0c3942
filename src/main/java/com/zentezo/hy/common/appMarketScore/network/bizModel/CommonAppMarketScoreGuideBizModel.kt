/*
 * Converts an optional protobuf score-guide push into a plain model holding an image URL and a
 * title, using empty strings for fields the message doesn't carry. The factory fills both
 * properties through setters that wrap each assignment in tracer calls.
 */
package com.zentezo.hy.common.appMarketScore.network.bizModel

import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 *<pre>
 *  desc   : AppMarketScoreGuide 业务模型
 *  <pre/>
 */
@Keep
class CommonAppMarketScoreGuideBizModel {
    companion object {
        fun from(pushScoreGuide: LZModelsPtlbuf.structPushScoreGuide?): CommonAppMarketScoreGuideBizModel? {
            MethodTracer.i(41321)
            // A null message short-circuits the let, so from returns null and no model is built.
            val commonAppMarketScoreGuideBizModel = pushScoreGuide?.let { mGuide ->
                CommonAppMarketScoreGuideBizModel().apply {
                    giftUrl = if (mGuide.hasImage()) mGuide.image else ""
                    giftName = if (mGuide.hasTitle()) mGuide.title else ""
                }
            }
            MethodTracer.o(41321)
            return commonAppMarketScoreGuideBizModel
        }
    }

    var giftUrl: String = ""
        set(value) {
            MethodTracer.i(41322)
            field = value
            MethodTracer.o(41322)
        }
    var giftName: String = ""
        set(value) {
            MethodTracer.i(41323)
            field = value
            MethodTracer.o(41323)
        }
}
