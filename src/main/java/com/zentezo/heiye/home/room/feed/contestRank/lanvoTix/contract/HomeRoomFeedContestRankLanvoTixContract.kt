package com.zentezo.heiye.home.room.feed.contestRank.lanvoTix.contract

/**
 * Analytics calls for the home page ranking slot, keyed by ranking type and tag name.
 */
interface HomeRoomFeedContestRankLanvoTixContract {

    /**
     * 排行信息位元素浏览
     *  @param type 排行类型
     *  @param tagName 标签名称
     * */
    fun homePageRankTopElementExposure(type: Int, tagName: String)

    /**
     * 排行信息位元素点击
     *  @param type 排行类型
     *  @param tagName 标签名称
     * */
    fun homePageRankTopClick(type: Int, tagName: String)
}
