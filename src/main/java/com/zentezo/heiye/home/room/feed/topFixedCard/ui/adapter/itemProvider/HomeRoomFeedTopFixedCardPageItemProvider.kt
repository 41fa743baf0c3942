/*
 * Lets the multi-type adapter show a page of top fixed cards. matchesItem claims
 * HomeRoomFeedTopFixedCardPageItemBean, and one layout id serves as both view type and layout.
 * convert casts its arguments and passes them to bindPageView. That method finds the pageView
 * child in the row and hands it the provider's pageKey along with the bean's cards.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean.HomeRoomFeedTopFixedCardPageItemBean
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.widget.HomeRoomFeedTopFixedCardPageItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder

/**
 * 顶部固定卡片的页面项提供器
 * 负责将数据绑定到UI上
 */
class HomeRoomFeedTopFixedCardPageItemProvider(
    /**
     * 页面标识
     * 当这个值不为null时，视图才会绑定数据
     */
    val pageKey: String? = null
) : ViewHolderProvider() {

    companion object {}

    /**
     * 判断给定的对象是否可以由这个提供器处理
     * @param o 要检查的对象
     * @param pos 对象在列表中的位置
     * @return 是否可以处理该对象
     */
    override fun matchesItem(o: Any, pos: Int): Boolean {
        MethodTracer.i(32195) // 开始方法追踪
        val result = o is HomeRoomFeedTopFixedCardPageItemBean // 检查对象是否为HomeRoomFeedTopFixedCardPageItemBean类型
        MethodTracer.o(32195) // 结束方法追踪
        return result
    }

    /**
     * 获取这个提供器处理的视图类型
     * @return 视图类型ID
     */
    override fun getViewType(): Int = R.layout.home_room_feed_top_fixed_card_page_item_provider

    /**
     * 获取这个提供器使用的布局资源ID
     * @return 布局资源ID
     */
    override fun getLayoutRes(): Int = R.layout.home_room_feed_top_fixed_card_page_item_provider

    /**
     * 当项绑定到视图时被调用
     * @param context 应用程序上下文
     * @param holder ViewHolder对象，用于访问和修改视图
     * @param bean 要绑定的数据项
     * @param pos 项在列表中的位置
     */
    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, pos: Int) {
        MethodTracer.i(32197) // 开始方法追踪
        // The holder is cast to LzViewHolder with any type argument, because only its itemView is
        // used.
        bindPageView(context, holder as LzViewHolder<*>, bean as HomeRoomFeedTopFixedCardPageItemBean, pos)
        MethodTracer.o(32197) // 结束方法追踪
    }

    /**
     * Inside the null check, pageKey is smart-cast to non-null because it is a val. toList passes
     * a snapshot, so later edits to the bean's mutable items list do not change what the view
     * received.
     */
    fun bindPageView(context: Context, holder: LzViewHolder<*>, bean: HomeRoomFeedTopFixedCardPageItemBean, pos: Int) {
        MethodTracer.i(32196) // 开始方法追踪
        // 仅当pageKey不为null时才绑定视图
        if (pageKey != null) {
            // 从视图中查找HomeRoomFeedTopFixedCardPageItemView并调用其bindData方法
            holder.itemView.findViewById<HomeRoomFeedTopFixedCardPageItemView>(R.id.pageView)
                .bindData(pageKey, bean.items.toList())
        }
        MethodTracer.o(32196) // 结束方法追踪
    }
}
