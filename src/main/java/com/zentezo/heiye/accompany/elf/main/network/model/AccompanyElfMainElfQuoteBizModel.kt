/*
 * Wraps the positive and negative quote lists taken from a ResponseGetElfQuote. The companion from
 * accepts a null response, and in that case it returns an instance whose two lists are both null.
 */
package com.zentezo.heiye.accompany.elf.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import fm.lizhi.hy.social.protocol.service.ResponseGetElfQuote

/*
*精灵语录网络数据模型
 */
class AccompanyElfMainElfQuoteBizModel {

    /*负面情绪的语录*/
    var negativeQuoteList: List<String>? = null

    /**
     * 正面情绪的语录
     */
    var positiveQuoteList: List<String>? = null

    companion object {
        const val TAG = "AccompanyElfMainElfQuoteBizModel"
        fun from(response: ResponseGetElfQuote?): AccompanyElfMainElfQuoteBizModel {
            MethodTracer.i(34363)
            val info = AccompanyElfMainElfQuoteBizModel()
            response?.let {
                // The lists are assigned as returned, with no filtering or empty-list fallback, so
                // a null list stays null.
                info.negativeQuoteList = it.negativeQuoteList
                info.positiveQuoteList = it.positiveQuoteList
            }
            MethodTracer.o(34363)
            return info
        }
    }
}
