/*
 * Supplies a multi-type adapter with the row for banner group items: it claims any
 * HomeRoomFeedBannerGroupBean, inflates one layout, and builds a HomeRoomFeedBannerViewHolder
 * wired to a callback. The holder reports clicks and visible banners back through that callback. A
 * click runs the banner action and then reports it. Visibility stores the shown index in
 * mBannerPosition, which getItemKey and onLanvoTixExposed later read to pick the current banner.
 */
package com.zentezo.heiye.home.room.feed.banner.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.banner.bean.HomeRoomFeedBannerBean
import com.zentezo.heiye.home.room.feed.banner.bean.HomeRoomFeedBannerGroupBean
import com.zentezo.heiye.home.room.feed.banner.lanvoTix.HomeRoomFeedBannerLanvoTixService
import com.zentezo.heiye.home.room.feed.banner.ui.adapter.holder.HomeRoomFeedBannerViewHolder
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import ui.util.ScreenUtils

/**
 * 推荐流广告item provider
 */
class HomeRoomFeedBannerItemProvider(val tabName: String, private val listener: HomeRoomMainCardOnItemEventListener? = null) :
    ItemProvider() {

    /**
     * Index of the banner currently shown inside the group. It is a single field on the provider,
     * so when several banner rows exist, the last reported position wins for all of them.
     */
    private var mBannerPosition = 0

    fun setBannerPosition(position: Int) {
        mBannerPosition = position
    }

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        return HomeRoomFeedBannerViewHolder(
            view,
            object : OnBannerProviderListener {
                override fun onBannerClick(
                    c: Context,
                    ad: HomeRoomFeedBannerBean,
                    bannerPosition: Int,
                    viewPosition: Int
                ) {
                    // The action runs before the click report, so navigation happens even if
                    // reporting does nothing.
                    ad.action.goAction(c)
                    reportBannerClick(ad, bannerPosition, viewPosition)
                }

                override fun onBannerVisible(
                    item: View?,
                    ad: HomeRoomFeedBannerBean,
                    bannerPosition: Int,
                    viewPosition: Int,
                ) {
                    // Stored before the exposure check so getItemKey and onLanvoTixExposed read
                    // the banner now on screen.
                    setBannerPosition(bannerPosition)
                    item?.apply {
                        // Exposure is reported only when a listener exists, it approves this
                        // banner id, and the view is fully visible vertically (ratio 1f). With a
                        // null listener, nothing is reported from here.
                        if (listener?.itemViewCanExpose(ad.bannerId.toString()) == true && ScreenUtils.isViewVisibleVertically(item, 1f)) {
                            HomeRoomFeedBannerLanvoTixService.get().reportBannerElementExposure(
                                tabName,
                                ad.bannerId.toString()
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * 当前可见banner的id
     */
    override fun getItemKey(itemView: View, item: ItemBean): String {
        val data = item as HomeRoomFeedBannerGroupBean
        // Guards the index: with a list of 3 and mBannerPosition 3, takeIf yields null and the key
        // becomes an empty string. A null list gives an empty string as well.
        return data.bannerBeanList?.takeIf {
            it.size > mBannerPosition
        }?.get(mBannerPosition)?.bannerId?.toString() ?: ""
    }

    /**
     * Every HomeRoomFeedBannerGroupBean is routed to this provider, whatever its position.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is HomeRoomFeedBannerGroupBean
    }

    /**
     * The layout id doubles as the view type, so every row from this provider shares one type and
     * can reuse another's holder.
     */
    override fun getViewType(): Int {
        return R.layout.home_room_feed_banner_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_room_feed_banner_item_provider
    }

    /**
     * 上报曝光
     */
    override fun onLanvoTixExposed(itemView: View, item: ItemBean, position: Int) {
        val data = item as HomeRoomFeedBannerGroupBean
        // Skips reporting when the index is past the list end or the list is null (treated as size
        // 0). For example, size 2 with position 2 returns here.
        if (mBannerPosition >= (data.bannerBeanList?.size ?: 0)) return
        HomeRoomFeedBannerLanvoTixService.get()
            .reportBannerElementExposure(tabName, data.bannerBeanList?.get(mBannerPosition)?.bannerId.toString())
    }

    /**
     * 上报点击事件
     */
    fun reportBannerClick(bean: HomeRoomFeedBannerBean, bannerPosition: Int, viewPosition: Int) {
        // Only tabName and the banner id reach the service.
        HomeRoomFeedBannerLanvoTixService.get().reportBannerElementAppClick(tabName, bean.bannerId.toString())
    }

    /**
     * Callback the view holder uses to hand banner clicks and visibility back to the provider.
     */
    interface OnBannerProviderListener {

        /**
         * banner点击事件
         *
         * @param c 上下文
         * @param ad banner内实体
         * @param bannerPosition banner下标
         */
        fun onBannerClick(c: Context, ad: HomeRoomFeedBannerBean, bannerPosition: Int, viewPosition: Int)

        /**
         * 轮播图可见
         *
         * @param item 可见的view
         * @param ad banner内实体
         * @param bannerPosition banner下标
         */
        fun onBannerVisible(item: View?, ad: HomeRoomFeedBannerBean, bannerPosition: Int, viewPosition: Int)
    }
}
