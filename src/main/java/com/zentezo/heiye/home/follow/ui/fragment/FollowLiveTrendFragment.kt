/*
 * Shows followed users' live status cards together with guess-you-like recommendations. The list
 * only loads by pull-to-refresh or a programmatic autoRefresh. Each refresh clears the
 * click-exposure set and asks the view model for data. The observer either shows an empty header
 * or replaces the adapter items with the refreshed list. Item taps feed two analytics reports,
 * each deduplicated by user id. The fragment is registered with EventBus from onCreate to
 * onDestroy, so a home-tab click can scroll it to the top and refresh it while it is visible.
 */
package com.zentezo.heiye.home.follow.ui.fragment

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
import app.analytics2.AnalyticsReporter
import app.common.ResourceStrings
import app.home.live.PBLiveGuessYouLikeProvider
import app.home.live.RecentFollowTabProvider
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.bean.FollowLiveTrendPlayerBean
import com.zentezo.heiye.home.databinding.HomeFragmentFollowPlayerBinding
import com.zentezo.heiye.home.follow.lanvoTix.HomeRoomFollowLanvoTixService
import com.zentezo.heiye.home.follow.mvvm.viewmodel.FollowLiveTrendViewModel
import com.zentezo.heiye.home.follow.provider.FollowLiveTrendEmptyProvider
import com.zentezo.heiye.home.follow.provider.FollowLiveTrendProvider
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.temp.home.bean.LiveGuessYouLikeInfo
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.common.mvvm.v2.view.VmV2BaseFragment
import com.zentezo.spider.page.ext.isNext
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import hometab.HomeTabClickEvent
import com.zalnera.common.events.NavHomePageEvent

/**
 * 关注-动态
 *
 */
class FollowLiveTrendFragment : VmV2BaseFragment<FollowLiveTrendViewModel>(), IBaseHomeNavChildFragment {
    /**
     * Stays null until initRecyclerView runs, which is why the decoration, observer and empty view
     * reach it through safe calls.
     */
    private var adapter: LzMultipleItemAdapter<ItemBean>? = null
    private var emptyView: ViewGroup? = null
    /**
     * Written only by propagateVisibility, and read only to decide whether a home-tab click should
     * refresh the list.
     */
    private var visibleToUser = false
    /**
     * Holds the user ids whose item click was already reported as "关注的人". It is cleared in
     * refreshData, so the same user is reported again after every refresh.
     */
    private val exposedUserIds = hashSetOf<Long>()
    /**
     * Nothing in this class clears this set, so a follow click is reported at most once per user
     * for the life of this fragment instance.
     */
    private val followClickUserIds = hashSetOf<Long>()
    companion object {
        fun newInstance(): Fragment {
            return FollowLiveTrendFragment()
        }
    }

    private val binding: HomeFragmentFollowPlayerBinding by lazy {
        HomeFragmentFollowPlayerBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }
    override val layoutRes: Int = R.layout.home_fragment_follow_player

    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment rather than to the
     * activity.
     */
    override val viewModel: FollowLiveTrendViewModel by lazy {
        ViewModelProviders.of(this).get(FollowLiveTrendViewModel::class.java)
    }

    override fun getCustomView(): View = binding.root

    override fun initView() {
        initRecyclerView()
        initRefreshLayout()
        reportPageView()
    }

    override fun initData2() {
        // An empty or null result shows the empty header whether or not it is a refresh. A
        // non-empty refresh hides the header. Only refresh results stop the spinner and replace
        // the adapter items, so a non-refresh result changes nothing but the empty header.
        viewModel.mFollowAndGuessYouLikeLiveData.observe(this) {
            if (it.data.isNullOrEmpty()) {
                showEmptyView()
            } else if (it.isRefresh) {
                emptyView?.visibility = View.GONE
            }
            if (it.isRefresh) {
                binding.refreshLayout.finishRefresh()
                adapter?.resetItems()
                adapter?.addData(it.data)
            }
        }
    }

    private fun showEmptyView() {
        // The empty view is built only once. It stays as an adapter header after it is added, and
        // later calls only show it again.
        if (emptyView == null) {
            // Inflated with the recycler as parent only for layout params, and attachToRoot is
            // false because the adapter attaches it as a header.
            emptyView = LayoutInflater.from(context).inflate(
                R.layout.home_follow_live_trend_emptry_view,
                binding.recyclerView,
                false
            ) as ViewGroup
            emptyView?.run {
                adapter?.addHeaderView(this)
                // Tapping the empty area starts autoRefresh, which runs the refresh listener and
                // therefore refreshData.
                setOnClickListener {
                    binding.refreshLayout.autoRefresh()
                }
                findViewById<ConstraintLayout>(R.id.clFind).setOnClickListener {
                    postNavigateEvent()
                }
            }
        }
        emptyView?.visibility = View.VISIBLE

    }

    private fun initRecyclerView() {
        // Kept in a local so that both attachVisibilityListener and the recycler get the same
        // manager.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Live cards forward the tapped bean and its position to handleItemClick, which runs the
        // analytics reporting.
        val liveProvider = FollowLiveTrendProvider { data, pos ->
            handleItemClick(data, pos)
        }
        val recentFollowTabProvider = RecentFollowTabProvider()
        // The guess-you-like provider is handed the recent-follow tab provider.
        val guessYouLikeProvider = PBLiveGuessYouLikeProvider(recentFollowTabProvider)
        val tabProvider = FollowLiveTrendEmptyProvider()
        adapter = LzMultipleItemAdapter(
            binding.recyclerView,
            liveProvider,
            guessYouLikeProvider,
            tabProvider
        )
        LzMultipleItemAdapter.attachVisibilityListener(layoutManager, binding.recyclerView, 0.90f)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 0
                outRect.top = 0
                outRect.right = 0
                // Only the bottom offset can be non-zero, and only for the last item when it is a
                // LiveGuessYouLikeInfo. For example, with five items where index 4 is
                // LiveGuessYouLikeInfo, position 4 gets 16dp and every other position gets 0.
                // NO_POSITION (-1) never equals a lastIndex, which is at least 0, so a detached
                // view gets 0.
                val itemPosition = parent.getChildAdapterPosition(view)
                val dataList = adapter?.getData() ?: mutableListOf<Any>()
                if (dataList.isEmpty()) {
                    outRect.bottom = 0
                } else {
                    val lastIndex = dataList.lastIndex
                    outRect.bottom =
                        if (itemPosition == lastIndex && dataList[lastIndex] is LiveGuessYouLikeInfo) {
                            16.getDp()
                        } else {
                            0
                        }
                }
            }
        })
        // Binding happens after the decoration and visibility listener are attached to the same
        // recycler.
        adapter?.bindToRecyclerView(binding.recyclerView)
    }

    private fun initRefreshLayout() {
        binding.run {
            refreshLayout.setRefreshHeader(ClassicsHeader(context).apply { setAccentColor(ResourceStrings.getColor(R.color.black_50)) })
            refreshLayout.setRefreshFooter(ClassicsFooter(context))
            // Load-more is off, so data comes only from refreshes and there is no paging.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            // The first load goes through here: autoRefresh fires the listener set just above,
            // which calls refreshData.
            refreshLayout.autoRefresh()
        }
    }

    private fun refreshData() {
        // Cleared before the request so that item-click reports fire again for every user after
        // each refresh.
        exposedUserIds.clear()
        viewModel.onRefresh()
    }


    /**
     * 滚动到指定位置
     */
    private fun scrollToPosition(position: Int = 0) {
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            0
        )
    }

    private fun reportPageView() {
        AnalyticsReporter.trackViewScreenExtended(
            screenName = "直播动态页"
        )
    }

    private fun handleItemClick(data: FollowLiveTrendPlayerBean, pos: Int) {
        // Uses the user id as the dedup key; the report carries the status code and the user id as
        // custom types.
        if (!exposedUserIds.contains(data.simpleUser.userId)) {
            exposedUserIds.add(data.simpleUser.userId)
            AnalyticsReporter.trackClickWithUser(
                elementContent = "关注的人",
                tabName = "直播动态页",
                customType1 = data.onlineStatusCode.toString(),
                customType2 = data.simpleUser.userId.toString()
            )
        }
        // Status 1 passes the user id as roomOwerId. Status 2 falls back to the default 0, giving
        // serviceCode "0". Any other status sends no follow report.
        if (data.onlineStatusCode == 1) {
            reportFollowClick(data, pos, data.simpleUser?.userId)
        }
        if (data.onlineStatusCode == 2) {
            reportFollowClick(data, pos)
        }
    }

    private fun postNavigateEvent() {
        EventBus.getDefault().post(NavHomePageEvent())
    }

    private fun reportFollowClick(data: FollowLiveTrendPlayerBean, pos: Int, roomOwerId: Long? = 0)  {
        // A card without simpleUser produces no follow report.
        data.simpleUser ?: kotlin.run {
            return
        }
        val userId = data.simpleUser.userId
        // If the action string is not valid JSON or parsing throws, the result is null and the
        // method returns. The user id is then never recorded, so a later tap retries.
        val action = runCatching { Action.parseJson(JSONObject(data.action), "") }.getOrNull() ?: return
        // 同一用户只上报一次
        if (!followClickUserIds.contains(userId)) {
            // The id is recorded only once parsing has succeeded, just before the single report is
            // sent.
            followClickUserIds.add(userId)
            AnalyticsReporter.trackFollowClick(
                positionBigSectionName = "首页-关注",
                positionName = "home",
                positionSectionName = "entertainment",
                serviceCode = roomOwerId.toString(),
                serviceId = action?.id.toString(),
                jmInfo = "",
                cardIdInfo = action.packageName,
                positionNumber = pos.toString(),
                cardNameInfo = "",
                buttonNameInfo = "button",
                extraInfo = ""
            )
        }
    }

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        // Effective visibility requires both this fragment's flag and a parent that is absent or
        // whose userVisibleHint is not false. For example, isVisibleToUser true with a parent hint
        // of false gives v false.
        val v =
            isVisibleToUser && (parentFragment == null || parentFragment?.userVisibleHint != false)
        super.onUserVisibilityChanged(v)
        onChildVisibleHint(v)
        // This branch reads the raw flag, not v, so the screen report and service call still fire
        // when the parent hint is false.
        if (isVisibleToUser) {
            //进入应用页面上报
            AnalyticsReporter.trackViewScreenExtended(
                deepLink = "",
                screenName = "首页-关注",
                pageName = "home",
                customType = 1
            )
            HomeRoomFollowLanvoTixService.get().onFollowPageAppViewScreen()
        }
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, where the refresh layout and recycler are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabClickNotifyEvent(event: HomeTabClickEvent?) {
        // Ignored unless propagateVisibility last reported this fragment as visible. Otherwise it
        // re-enables refresh, jumps to the top and reloads.
        if (visibleToUser) {
            binding.refreshLayout.setEnableRefresh(true)
            binding.recyclerView.scrollToPosition(0)
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        super.propagateVisibility(isVisibleToUser)
        // Stored before the isNext check, so onHomeTabClickNotifyEvent sees the latest visibility
        // even when no refresh happens here.
        visibleToUser = isVisibleToUser
        if (isNext()) {
            // Becoming visible while isNext() is true scrolls to the first item with zero offset
            // and then reloads the list.
            if (visibleToUser) {
                scrollToPosition()
                binding.refreshLayout.autoRefresh()
            }
        }
    }
}
