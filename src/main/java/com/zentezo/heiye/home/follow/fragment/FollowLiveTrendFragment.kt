/*
 * Shows a pull-to-refresh list of live trends from followed users, mixed with guess-you-like
 * items, backed by FollowLiveTrendViewModel. onMouted sets up the RecyclerView with three item
 * providers and then the refresh layout. Pulling down, resuming, becoming visible, a bottom-tab
 * click while visible, or tapping the empty view all start a refresh through refreshLayout, which
 * calls onRefresh and then viewModel.refresh. onObserver takes each result and swaps it into the
 * adapter. Exposure reports are deduplicated by user id in two sets, and only one of them is reset
 * on refresh.
 */
package com.zentezo.heiye.home.follow.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.basic.ext.dp
import app.module.base.common.cobub.report.CobubReporter
import app.module.feature.home.event.NavHomeTabHotPageEvent
import app.module.feature.home.live.recommend.GuessYouLikeItemHandler
import app.module.feature.home.live.recommend.GuessYouLikeItemProvider
import app.module.feature.home.provider.trend.FollowLiveTrendItemProvider
import app.module.feature.home.provider.trend.FollowLiveTrendPlayerProvider
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.platform.sdk.tools.res.ResUtil
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.bean.FollowLiveTrendPlayerBean
import com.zentezo.heiye.home.follow.mvvm.viewmodel.FollowLiveTrendViewModel
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.temp.home.bean.LiveGuessYouLikeInfo
import com.zentezo.hy.basic.temp.home.event.BottomTabBarClickNotifyEvent
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.android.synthetic.main.home_fragment_follow_player.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class FollowLiveTrendFragment : VmV2BaseFragment<FollowLiveTrendViewModel>(), IBaseHomeNavChildFragment {

    /**
     * Set only by onUserVisible; onHomeTabClickNotifyEvent checks it before reacting to a
     * bottom-tab click.
     */
    private var mVisibleToUser = false
    private var mAdapter: LzMultipleItemAdapter<ItemBean>? = null
    private var mEmptyView: ViewGroup? = null

    /**
     * User ids that have already had the follow exposure sent. onRefresh clears it, so each
     * refreshed list reports these exposures again.
     */
    private val cobubSet: HashSet<Long> = hashSetOf()
    /**
     * User ids that have already had a live-card exposure sent by postCobubLiveCard. Nothing here
     * clears it, so each user's card is reported once per fragment instance, even across
     * refreshes.
     */
    private val mCobubList:HashSet<Long> = hashSetOf()

    override val layoutResId: Int = R.layout.home_fragment_follow_player

    /**
     * Lazy, so the ViewModel scoped to this fragment is fetched on first access.
     */
    override val viewModel: FollowLiveTrendViewModel by lazy {
        MethodTracer.enter(67017)
        val vm = ViewModelProviders.of(this).get(FollowLiveTrendViewModel::class.java)
        MethodTracer.exit(67017)
        vm
    }


    companion object {
        fun newInstance(): Fragment {
            MethodTracer.enter(33504)
            val followPlayerFragment = FollowLiveTrendFragment()
            MethodTracer.exit(33504)
            return followPlayerFragment
        }
    }

    /**
     * initRecyclerView runs first so mAdapter exists before any refresh result reaches onObserver;
     * the null-safe adapter calls there would otherwise drop the data.
     */
    override fun onMouted() {
        MethodTracer.enter(81092)
        initRecyclerView()
        initRefreshLayout()
        cobubViewScreenEvent()
        MethodTracer.exit(81092)
    }

    private fun cobubViewScreenEvent() {
        MethodTracer.enter(81093)
        CobubReporter.postViewScreenEvent(tag = "直播动态页")
        MethodTracer.exit(81093)
    }

    private fun initRecyclerView() {
        MethodTracer.enter(81094)
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        mAdapter = LzMultipleItemAdapter(
                recyclerView,
                FollowLiveTrendPlayerProvider { data, pos ->
                    MethodTracer.enter(72396)
                    handleItemVisibleCobub(data, pos)
                    MethodTracer.exit(72396)
                },
                GuessYouLikeItemProvider(GuessYouLikeItemHandler()),
                FollowLiveTrendItemProvider()
        )
        // Item visibility tracking is attached with a 0.9F threshold, using the same layout
        // manager set above.
        LzMultipleItemAdapter.observeItemVisibility(manager, this.recyclerView, 0.9F)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                MethodTracer.enter(72038)
                // Left, top and right are zeroed, and bottom is set in every branch below, so no
                // stale offsets remain.
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 0
                outRect.top = 0
                outRect.right = 0
                // This can be NO_POSITION (-1) for a detached view. That value never matches
                // lastIndex, because the empty list, whose lastIndex is -1, is excluded by
                // isNotEmpty. For example, with 5 items only position 4 is checked, and it gets
                // 16.dp only if it is a LiveGuessYouLikeInfo.
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                val dataList = mAdapter?.data ?: arrayListOf()
                // Only a trailing guess-you-like item gets bottom spacing
                if (dataList.isNotEmpty() && childAdapterPosition == dataList.lastIndex) {
                    if (dataList.get(dataList.lastIndex) is LiveGuessYouLikeInfo) {
                        outRect.bottom = 16.dp
                    } else {
                        outRect.bottom = 0
                    }
                } else {
                    outRect.bottom = 0
                }
                MethodTracer.exit(72038)
            }
        })
        mAdapter?.bindToRecyclerView(recyclerView)
        MethodTracer.exit(81094)
    }

    /**
     * An offset of 0 puts the target item flush with the top edge. A null recyclerView or a
     * non-linear layout manager makes this do nothing.
     */
    private fun scrollToPosition(position: Int = 0) {
        MethodTracer.enter(81095)
        recyclerView?.let { recyclerView ->
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
        MethodTracer.exit(81095)
    }

    /**
     * The follow exposure is deduplicated per refresh by cobubSet. Types 1 and 2 also get a
     * live-card exposure, deduplicated for the fragment's life by mCobubList. Any other type gets
     * only the follow exposure.
     */
    private fun handleItemVisibleCobub(data: FollowLiveTrendPlayerBean, pos: Int) {
        MethodTracer.enter(81098)
        if (!cobubSet.contains(data.user.userId)) {
            cobubSet.add(data.user.userId)
            CobubReporter.postExposureEvent(tag = "关注的人", pageId = "直播动态页", reserve1 = data.type.toString(), reserve2 = data.user.userId.toString())
        }
        if (data.type == 1) {
            val user = data.user
            // Type 1 passes the user's id as the room owner id.
            postCobubLiveCard(data, pos, user?.userId)
        }
        if (data.type == 2) {
            // Type 2 relies on the default roomOwerId of 0, so the report carries "0".
            postCobubLiveCard(data, pos)
        }
        MethodTracer.exit(81098)
    }

    /**
     * Load-more is disabled, so only pull-down refresh is active. Every refresh, manual or
     * automatic, ends up in onRefresh.
     */
    private fun initRefreshLayout() {
        MethodTracer.enter(81101)
        refreshLayout.run {
            setRefreshHeader(ClassicsHeader(this@FollowLiveTrendFragment.context).apply {
                a_5(ResUtil.getColor(R.color.black_50))
            })
            setRefreshFooter(ClassicsFooter(this@FollowLiveTrendFragment.context))
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setOnRefreshListener {
                MethodTracer.enter(81117)
                onRefresh()
                MethodTracer.exit(81117)
            }
        }
        MethodTracer.exit(81101)
    }

    /**
     * Becoming visible scrolls to the top and reloads. Becoming hidden only records the flag.
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        MethodTracer.enter(81089)
        super.onUserVisible(isVisibleToUser)
        mVisibleToUser = isVisibleToUser
        if (isVisibleToUser && refreshLayout != null) {
            scrollToPosition()
            refreshLayout.autoRefresh()
        }
        MethodTracer.exit(81089)
    }

    /**
     * Each resume with a view present also scrolls to the top and reloads the list.
     */
    override fun onResume() {
        MethodTracer.enter(81103)
        super.onResume()
        if (refreshLayout != null) {
            scrollToPosition()
            refreshLayout.autoRefresh()
        }
        MethodTracer.exit(81103)
    }

    /**
     * A missing parent fragment counts as visible. The screen event uses only this fragment's own
     * flag, so it is posted even when the parent is hidden.
     */
    override fun visibleToUser(isVisibleToUser: Boolean) {
        MethodTracer.enter(81090)
        // Counts as visible only while the parent fragment is visible as well
        val parentHasDisplay = parentFragment?.userVisibleHint ?: true
        super.visibleToUser(isVisibleToUser && parentHasDisplay)
        onChildVisibleHint(isVisibleToUser && parentHasDisplay)
        if (isVisibleToUser) {
            CobubReporter.postViewScreenEvent("", "首页-关注", "home", pageType = 1)
        }
        MethodTracer.exit(81090)
    }

    /**
     * Empty, so the combined visibility passed here has no effect.
     */
    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
    }

    /**
     * The EventBus subscription lasts from onCreate to onDestroy, not just while the view exists.
     * The isRegistered checks prevent registering twice, which EventBus rejects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.enter(81091)
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        MethodTracer.exit(81091)
    }

    override fun onDestroy() {
        MethodTracer.enter(81115)
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        MethodTracer.exit(81115)
    }

    /**
     * Only cobubSet is reset, so follow exposures repeat for the new list while live-card
     * exposures in mCobubList do not.
     */
    private fun onRefresh() {
        MethodTracer.enter(81105)
        cobubSet.clear()
        viewModel.refresh()
        MethodTracer.exit(81105)
    }

    /**
     * The empty check runs before the isRefresh branch, so any empty result installs the empty
     * view. Only refresh results touch the adapter, and they replace all existing items.
     * Non-refresh results with data are not added.
     */
    override fun onObserver() {
        MethodTracer.enter(81107)
        viewModel.getListData().observe(this) { result ->
            MethodTracer.enter(81118)
            if (result.data.isNullOrEmpty()) {
                initEmptyView()
            }
            if (result.isRefresh) {
                refreshLayout.finishRefresh()
                mAdapter?.clearData()
                mAdapter?.addData(result.data)
            }
            MethodTracer.exit(81118)
        }
        MethodTracer.exit(81107)
    }

    /**
     * Inflated at most once, with recyclerView as the layout parent but not attached to it, then
     * handed to the adapter. Tapping the view reloads, and tapping the clFind area posts the
     * navigation event instead.
     */
    private fun initEmptyView() {
        MethodTracer.enter(81109)
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(context).inflate(R.layout.home_follow_live_trend_emptry_view, recyclerView, false) as ViewGroup?
            mEmptyView?.let {
                mAdapter?.setEmptyView(it)
                it.setOnClickListener {
                    MethodTracer.enter(81119)
                    refreshLayout.autoRefresh()
                    MethodTracer.exit(81119)
                }
                it.findViewById<ConstraintLayout>(R.id.clFind).setOnClickListener {
                    MethodTracer.enter(81120)
                    navHomeTabHotPage()
                    MethodTracer.exit(81120)
                }
            }
        }
        MethodTracer.exit(81109)
    }

    /**
     * Posts to the default EventBus; this fragment has no subscriber for the event.
     */
    private fun navHomeTabHotPage() {
        MethodTracer.enter(81113)
        EventBus.getDefault().post(NavHomeTabHotPageEvent())
        MethodTracer.exit(81113)
    }

    /**
     * Runs on the main thread and acts only while mVisibleToUser is true. It re-enables refresh,
     * jumps to the top and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabClickNotifyEvent(event: BottomTabBarClickNotifyEvent?) {
        MethodTracer.enter(81111)
        if (mVisibleToUser) {
            refreshLayout.setEnableRefresh(true)
            recyclerView.scrollToPosition(0)
            refreshLayout.autoRefresh()
        }
        MethodTracer.exit(81111)
    }

    /**
     * Example: a type 1 bean with user id 42 at position 3 is reported once with owner "42", the
     * action's id and packageName, and position "3". Later calls for user 42 send nothing.
     */
    private fun postCobubLiveCard(data: FollowLiveTrendPlayerBean, pos: Int, roomOwerId: Long? = 0) {
        MethodTracer.enter(81099)
        // Returns early with no report when there is no user or the action JSON is missing,
        // malformed or parses to null.
        data.user ?: return
        // runCatching covers JSONObject throwing on null or malformed text, so a bad action skips
        // the report instead of crashing.
        val action = runCatching { Action.parseJson(JSONObject(data.action), "") }.getOrNull() ?: return
        if (!mCobubList.contains(data.user.userId)) {
            mCobubList.add(data.user.userId)
            CobubReporter.postExposureEvent("首页-关注", "home", "entertainment", roomOwerId.toString(), action.id.toString(), "", action.packageName, pos.toString(), "", "button", "")
        }
        MethodTracer.exit(81099)
    }

}
