/*
 * Lets the multi-type adapter show single top fixed cards. matchesItem claims
 * HomeRoomFeedTopFixedCardItemBean, create wraps the inflated wrapper layout in the inner
 * ViewHolder, and convert binds the card using the provider's mode. Each adapter override casts
 * its arguments and delegates to a public helper; most methods are bracketed by MethodTracer
 * calls, each with its own number. onItemBound runs the base binding hook and then the optional
 * onItemClick callback, and onLanvoTixExposed passes straight to the base exposure handling. The
 * layout resource and the view type are the same layout id.
 */
package com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemBean.HomeRoomFeedTopFixedCardItemBean
import com.zentezo.heiye.home.room.feed.topFixedCard.ui.adapter.itemView.HomeRoomFeedTopFixedCardItemView
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

/**
 * 房间卡 RecyclerView适配器项提供者
 *
 * @param key 场景key
 * @param onItemClick 点击事件回调
 * @param mode 传给卡片视图的模式
 */
class HomeRoomFeedTopFixedCardItemProvider(
    val key: String? = null, // 场景key
    val onItemClick: ((bean: HomeRoomFeedTopFixedCardItemBean, pos: Int) -> Unit)? = null, // 点击事件
    val mode: Int
) : ItemProvider() {
    // 自定义ViewHolder
    inner class ViewHolder(view: View) : LzViewHolder<HomeRoomFeedTopFixedCardItemBean>(view) {
        // 根布局视图
        val rootView: View = view
    }

    /**
     * Only wraps the view the adapter has already inflated; parent is not used.
     */
    fun createViewHolder(view: View, parent: ViewGroup): ViewHolder {
        MethodTracer.i(32185) // 开始方法追踪
        val holder = ViewHolder(view)
        MethodTracer.o(32185) // 结束方法追踪
        return holder
    }

    override fun getLayoutRes(): Int {
        MethodTracer.i(32187) // 开始方法追踪
        // getViewType supplies the layout id, so the view type and the layout always stay equal.
        val layoutRes = getViewType()
        MethodTracer.o(32187) // 结束方法追踪
        return layoutRes
    }

    /**
     * 绑定卡片视图
     *
     * @param context 上下文
     * @param holder ViewHolder
     * @param bean 项数据
     * @param pos 项位置
     */
    fun bindCardView(context: Context, holder: ViewHolder, bean: HomeRoomFeedTopFixedCardItemBean, pos: Int) {
        MethodTracer.i(32188) // 开始方法追踪

        // 绑定数据
        val itemView = holder.itemView
        // If the root view is of any other type, nothing is bound.
        if (itemView is HomeRoomFeedTopFixedCardItemView) {
            // mode is fixed per provider, so every card this provider binds uses the same mode.
            itemView.bind(mode, bean)
        }

        MethodTracer.o(32188) // 结束方法追踪
    }

    /**
     * 调用父类实现并回调onItemClick
     *
     * @param context 上下文
     * @param holder ViewHolder
     * @param bean 项数据
     * @param pos 项位置
     */
    fun bindCardWithCallback(context: Context, holder: ViewHolder, bean: HomeRoomFeedTopFixedCardItemBean, pos: Int) {
        MethodTracer.i(32190) // 开始方法追踪
        // super is required here. An unqualified onItemBound would reach this class's override,
        // which calls back into this method and would recurse without end.
        super.onItemBound(context, holder, bean, pos)
        // The callback gets the same bean and position each time the bound hook runs, and is
        // skipped when null.
        onItemClick?.invoke(bean, pos)  // 调用点击回调
        MethodTracer.o(32190) // 结束方法追踪
    }

    /**
     * 调用父类的曝光处理
     *
     * @param view 视图
     * @param bean 项数据
     * @param pos 项位置
     */
    fun bindCardItemView(view: View, bean: HomeRoomFeedTopFixedCardItemBean, pos: Int) {
        MethodTracer.i(32189) // 开始方法追踪
        // super is required here for the same reason: this class's onLanvoTixExposed calls this
        // method.
        super.onLanvoTixExposed(view, bean, pos)
        MethodTracer.o(32189) // 结束方法追踪
    }

    override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, pos: Int) {
        MethodTracer.i(32192) // 开始方法追踪
        // The casts rely on the adapter pairing this provider only with beans accepted by
        // matchesItem and holders made by create. Any other types throw ClassCastException.
        bindCardView(context, holder as ViewHolder, bean as HomeRoomFeedTopFixedCardItemBean, pos)
        MethodTracer.o(32192) // 结束方法追踪
    }

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(32191) // 开始方法追踪
        val viewHolder = createViewHolder(view, parent)
        MethodTracer.o(32191) // 结束方法追踪
        return viewHolder
    }

    companion object {}

    override fun matchesItem(o: Any, pos: Int): Boolean {
        MethodTracer.i(32186) // 开始方法追踪
        // pos is ignored; the bean's type alone decides the match.
        val result = o is HomeRoomFeedTopFixedCardItemBean
        MethodTracer.o(32186) // 结束方法追踪
        return result
    }

    override fun getViewType(): Int = R.layout.home_room_feed_item_view_top_fixed_card_group_wrapper

    override fun onItemBound(context: Context, holder: DevViewHolder, bean: ItemBean, pos: Int) {
        MethodTracer.i(32194) // 开始方法追踪
        bindCardWithCallback(context, holder as ViewHolder, bean as HomeRoomFeedTopFixedCardItemBean, pos)
        MethodTracer.o(32194) // 结束方法追踪
    }

    override fun onLanvoTixExposed(view: View, bean: ItemBean, pos: Int) {
        MethodTracer.i(32193) // 开始方法追踪
        bindCardItemView(view, bean as HomeRoomFeedTopFixedCardItemBean, pos)
        MethodTracer.o(32193) // 结束方法追踪
    }
}
