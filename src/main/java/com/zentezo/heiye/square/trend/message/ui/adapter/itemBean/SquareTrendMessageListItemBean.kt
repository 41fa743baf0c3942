/*
 * Converts a network message model into a flat item bean that the multi-type adapter can hold and
 * the row view can read. The conversion copies each field across; a null model gives a bean with
 * both ids 0 and every other field null.
 */
package com.zentezo.heiye.square.trend.message.ui.adapter.itemBean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.trend.message.network.model.SquareTrendMessageListItemBizModel
import com.zentezo.heiye.square.trend.message.network.model.SquareTrendMessageSimpleDetailBizModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

class SquareTrendMessageListItemBean : ItemBean {

    var messageId: Long = 0L
    var avatarUrl: String? = null
    var nickName: String? = null
    var content: String? = null
    var commentId: Long = 0L
    var time: String? = null
    var trendSimpleDetail: SquareTrendMessageSimpleDetailBizModel? = null

    companion object {
        /**
         * This never returns null. When `bean` is null, the `let` block is skipped, so the result
         * keeps its defaults: messageId and commentId are 0 and the strings and detail are null.
         */
        fun from(bean: SquareTrendMessageListItemBizModel?): SquareTrendMessageListItemBean {
            MethodTracer.i(37433)
            // Inside this initializer, `bean` still means the parameter, because the new local's
            // scope only starts after its declaration.
            val bean = SquareTrendMessageListItemBean().apply {
                bean?.let {
                    messageId = it.messageID
                    avatarUrl = it.avatarURL
                    nickName = it.nickName
                    content = it.content
                    commentId = it.commentID
                    time = it.time
                    trendSimpleDetail = it.trendSimpleDetail
                }
            }
            MethodTracer.o(37433)
            return bean
        }
    }
}
