/*
 * Reports trend-detail tracking events by building a SpiderLanvoTixOption per event and handing
 * its JSON to SpiderLanvoTixManager. One method sends the comment-sent result event, the other the
 * detail page view, and callers reach both through the shared instance from get().
 */
package com.zentezo.heiye.square.trend.detail.lanvoTix

import com.zentezo.heiye.square.trend.detail.lanvoTix.contract.SquareTrendDetailLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * 广场-动态详情 埋点业务
 */
class SquareTrendDetailLanvoTixService : SquareTrendDetailLanvoTixContract{

    companion object{
        private val instanceLazy: Lazy<SquareTrendDetailLanvoTixService> = lazy {
            SquareTrendDetailLanvoTixService()
        }
        private fun getInstance() = instanceLazy.value
        @JvmStatic
        fun get() = getInstance()
    }


    override fun reportSendCommentResultBack(
        hasImage: Boolean,
        trendID: Long,
        hasDynamicEmoji: Boolean,
        commentID: Long,
        hasMention: Boolean
    ) {
        // Each boolean flag is sent as the string 是 or 否, not true/false: a comment with an image,
        // no emoji and no mention gives 是, 否, 否. Both ids go out as decimal strings.
        SpiderLanvoTixManager.get().trackResultBack(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("RB2025111303")
                .setResultType("ReviewSuccessResult")
                .setPageType("square")                                   //固定字段
                .setPageBusinessType(if (hasImage) "是" else "否")     //带图片(固定取值：是/否)
                .setPageBusinessId(trendID.toString())                          //动态id
                .setElementBusinessType(if (hasDynamicEmoji) "是" else "否")    //带表情(固定取值：是/否)
                .setElementBusinessId(commentID.toString())                     //评论id
                .setElementBusinessContent(if (hasMention) "是" else "否")      //带@(固定取值：是/否)
                .getJsonObject()
        )
    }

    override fun reportTrendDetailPageViewScreen(trendId: Long) {
        SpiderLanvoTixManager.get().trackAppViewScreen(
            SpiderLanvoTixOption.Builder()
                .setExclusiveId("AVS2025111302")
                .setTitle("动态详情页")
                .setPageType("square")
                .setPageBusinessId(trendId.toString())
                .getJsonObject())
    }

}
