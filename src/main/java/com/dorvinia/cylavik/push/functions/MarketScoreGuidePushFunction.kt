/*
 * Parses the push payload as a score-guide protobuf, converts it to a biz model and hands that
 * model to the market score manager to schedule a guide.
 */
package com.dorvinia.cylavik.push.functions

import com.google.protobuf.ByteString
import com.zentezo.hy.common.appMarketScore.manager.CommonAppMarketScoreManager
import com.zentezo.hy.common.appMarketScore.network.bizModel.CommonAppMarketScoreGuideBizModel
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import push.function.PushFunction

/**
 * 应用商店引导评分推送
 */
class MarketScoreGuidePushFunction : PushFunction() {

    override fun invoke(data: ByteString?) {
        super.invoke(data)
        // Any exception from parsing, conversion or scheduling is swallowed; a null result from
        // from() skips scheduling.
        runCatching {
            CommonAppMarketScoreGuideBizModel
                    .from(
                            LZModelsPtlbuf.structPushScoreGuide
                                    .parseFrom(data)
                    )
                    ?.let {
                        CommonAppMarketScoreManager.get().scheduleGuide(it)
                    }
        }
    }

    companion object
}
