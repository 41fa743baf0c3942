package com.zentezo.heiye.home.room.feed.hotRank.ui.widget;

/**
 * @Description: 排行榜基类
 */

public abstract class HotRankBaseWidget {
}
