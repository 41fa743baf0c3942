/*
 * Adapts contest-rank group beans to a multi-type list by claiming
 * HomeRoomFeedContestRankGroupBean items and building one HomeRoomFeedContestRankViewHolder per
 * inflated view. Each holder's click and visibility callbacks are wired to action dispatch and to
 * tracking through HomeRoomFeedContestRankLanvoTixService, tagged with tabName. Each holder is
 * remembered against its item view, so the item-key and exposure calls, which receive only the
 * view, can still read the holder's currentPosition and look up the matching contestRankList
 * entry. A holder must be created before those view-only calls run.
 */
package com.zentezo.heiye.home.room.feed.contestRank.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.room.feed.contestRank.bean.HomeRoomFeedContestRankGroupBean
import com.zentezo.heiye.home.room.feed.contestRank.lanvoTix.HomeRoomFeedContestRankLanvoTixService
import com.zentezo.heiye.home.room.feed.contestRank.ui.adapter.holder.HomeRoomFeedContestRankViewHolder
import com.zentezo.heiye.home.room.main.listener.HomeRoomMainCardOnItemEventListener
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class HomeRoomFeedContestRankItemProvider(
    val tabName: String,
    private val listener: HomeRoomMainCardOnItemEventListener? = null
) : ItemProvider() {

    /**
     * The layout resource id doubles as the view type, so getViewType and getLayoutRes return the
     * same value.
     */
    override fun getViewType(): Int = R.layout.home_room_feed_contest_rank_view

    override fun getLayoutRes(): Int = R.layout.home_room_feed_contest_rank_view

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(30777)
        val matchesItem = item is HomeRoomFeedContestRankGroupBean
        MethodTracer.o(30777)
        return matchesItem
    }

    override fun onLanvoTixExposed(itemView: View, bean: ItemBean, position: Int) {
        MethodTracer.i(30783)
        exposeCurrentItem(itemView, bean as HomeRoomFeedContestRankGroupBean, position)
        MethodTracer.o(30783)
    }

    override fun create(inflate: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(30781)
        val createViewHolder = createViewHolder(inflate, parent)
        MethodTracer.o(30781)
        return createViewHolder
    }

    override fun convert(context: Context, baseHolder: DevViewHolder, bean: ItemBean, position: Int) {
        MethodTracer.i(30782)
        bindContestRank(context, baseHolder as HomeRoomFeedContestRankViewHolder, bean as HomeRoomFeedContestRankGroupBean, position)
        MethodTracer.o(30782)
    }

    /**
     * The key is the background URL of the page the holder currently shows, or an empty string
     * when that page is out of range.
     */
    override fun getItemKey(holderView: View, bean: ItemBean): String {
        MethodTracer.i(30784)
        val currentBackgroundUrl = getCurrentBackgroundUrl(holderView, bean as HomeRoomFeedContestRankGroupBean)
        MethodTracer.o(30784)
        return currentBackgroundUrl
    }

    /**
     * Holds the most recently created holder as a fallback when the map has no live entry for a
     * view; being lateinit, reading it before any holder is created throws.
     */
    private lateinit var mViewHolder: HomeRoomFeedContestRankViewHolder

    /**
     * Both key and value are weak, so the map keeps neither views nor holders alive, and an entry
     * can vanish once they are collected.
     */
    private val mViewHolders = WeakHashMap<View, WeakReference<HomeRoomFeedContestRankViewHolder>>()

    fun createViewHolder(
        view: View,
        parent: ViewGroup?
    ): HomeRoomFeedContestRankViewHolder {
        MethodTracer.i(30776)
        val holder = HomeRoomFeedContestRankViewHolder(view)
        holder.setOnItemClickListener { _, rankTop ->
            MethodTracer.i(30771)
            var action: String? = rankTop.action

            // An empty action string is treated as no action
            action = if (action?.length ?: 0 <= 0) null else action
            action?.let {
                // Parsing or dispatch failures are caught and dropped, so a malformed action
                // string does not crash the click, and the click is still tracked below.
                kotlin.runCatching {
                    val action = Action.parseJson(JSONObject(it), "")
                    ModuleServiceUtil.HostService.service.action(action, holder.itemView.context)
                }
                HomeRoomFeedContestRankLanvoTixService.get().homePageRankTopClick(rankTop.type, tabName)
            }
            MethodTracer.o(30771)
        }
        holder.setOnItemVisibleListener { data ->
            MethodTracer.i(30773)
            // With no listener the comparison sees null and nothing is reported; otherwise
            // exposure is reported only when the listener accepts this page's background URL.
            if (listener?.itemViewCanExpose(data.backgroundURL) == true) {
                HomeRoomFeedContestRankLanvoTixService.get().homePageRankTopElementExposure(data.type, tabName)
            }
            MethodTracer.o(30773)
        }
        mViewHolder = holder
        // Keying by the inflated view lets getCurrentBackgroundUrl and exposeCurrentItem recover
        // this holder from the view alone.
        mViewHolders[view] = WeakReference(holder)
        MethodTracer.o(30776)
        return holder
    }

    fun bindContestRank(
        context: Context,
        helper: HomeRoomFeedContestRankViewHolder,
        data: HomeRoomFeedContestRankGroupBean,
        position: Int
    ) {
        MethodTracer.i(30778)
        MethodTracer.o(30778)
    }

    fun getCurrentBackgroundUrl(itemView: View, data: HomeRoomFeedContestRankGroupBean): String {
        MethodTracer.i(30780)
        val holder = mViewHolders[itemView]?.get() ?: mViewHolder
        // A null list counts as size 0 and yields an empty string; with three entries,
        // currentPosition 1 returns the second entry's backgroundURL, while currentPosition 3
        // returns an empty string.
        return if (holder.currentPosition < (data.contestRankList?.size ?: 0)) {
            data.contestRankList?.get(holder.currentPosition)?.backgroundURL ?: ""
        } else {
            ""
        }.also {
            MethodTracer.o(30780)
        }
    }

    fun exposeCurrentItem(itemView: View, data: HomeRoomFeedContestRankGroupBean, position: Int) {
        MethodTracer.i(30779)
        val holder = mViewHolders[itemView]?.get() ?: mViewHolder
        // Uses the same bounds check as getCurrentBackgroundUrl, so an out-of-range position or a
        // null entry reports nothing.
        if (holder.currentPosition < (data.contestRankList?.size ?: 0)) {
            data.contestRankList?.get(holder.currentPosition)?.let { rankBean ->
                HomeRoomFeedContestRankLanvoTixService.get().homePageRankTopElementExposure(rankBean.type, tabName)
            }
        }
        MethodTracer.o(30779)
    }

    companion object
}
