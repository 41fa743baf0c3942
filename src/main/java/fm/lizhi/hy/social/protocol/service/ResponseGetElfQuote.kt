package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import fm.lizhi.hy.common.protocol.Prompt

import kotlin.jvm.JvmField

/**
 * 获取精灵语录
 *
 */
data class ResponseGetElfQuote(
        @JvmField
        var negativeQuoteList: List<String>?,
        @JvmField
        var positiveQuoteList: List<String>?,
        /**
         * 提示错误弹窗
         * 可选提示
         */
        @JvmField
        var prompt: Prompt?
) : Struct
