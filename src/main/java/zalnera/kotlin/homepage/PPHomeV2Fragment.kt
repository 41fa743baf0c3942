/*
 * Hosts the home page's swipeable tabs of live-room and follow-trend fragments. The tabs come from
 * the list held by PPMainPageTabManager, or from a fixed default pair when that list is empty.
 * onViewCreated fills fragmentList and titles, then initView hands those same list instances to
 * TabViewPagerAdapter and the tab bar. A later PageTabDataEvent refills them in place and
 * re-notifies both. EventBus subscriptions, held from onCreate to onDestroy, switch the pager back
 * to the live-room page. Children learn their visibility through notifyChildVisible whenever this
 * fragment's visibility or the selected page changes.
 */
package zalnera.kotlin.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common.event.ums.UmsEvents
import app.common.page.stats.PageStatsTracker
import com.zentezo.heiye.R
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zalnera.common.events.FollowUserTrendNotifyEvent
import com.zalnera.common.events.NavHomePageEvent
import com.zalnera.common.manager.PPMainPageTabManager
import com.dorvinia.cylavik.common.base.events.HomePageLayeLoadEvent
import com.dorvinia.cylavik.common.base.events.HomePageVisibleEvent
import com.dorvinia.cylavik.common.base.events.NavSwtchTabEvent
import com.dorvinia.cylavik.common.base.router.AppRouter
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder
import kotlinx.android.synthetic.main.fragment_pp_home_v2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zalnera.kotlin.common.events.PageTabDataEvent
import zalnera.kotlin.livetrend.activitys.FollowLiveTrendActivity
import zalnera.kotlin.livetrend.fragments.FollowLiveTrendFragment

/** <pre>
 *     ZalneRa :选了新的tabs这定义显示为了沉浸效果
 * </pre>
 */
class PPHomeV2Fragment : BaseLazyFragment() {

    companion object {
        private const val TAG = "PPHomeV2Fragment"

        @JvmStatic
        fun create(): PPHomeV2Fragment {
            return PPHomeV2Fragment()
        }
    }

    /**
     * Pager positions: the live room is expected at page 0 and the follow trend at page 1.
     * buildTabs also uses them as indexes into the manager's tab list.
     */
    private val indexLiveRoom = 0
    private val indexFollow = 1
    /**
     * Last page chosen in onPageSelected; initView reopens this page when the view is recreated
     * while this fragment instance survives.
     */
    private var currentIndex = indexLiveRoom


    private var lastVisibleToUser = false
    private var alreadyMove = false

    var navPagerAdapter: TabViewPagerAdapter? = null
    /**
     * Kept parallel to titles, so entry i of each describes pager page i. The adapter is given
     * these same list instances, not copies.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * 同步是否有新的动态通知消息。
     */
    private fun syncTrendNotify() {
        // Hands SyncTrendExecutor to the platform task runner, which runs the trend-notice sync.
        TaskRunnerHolder.register(SyncTrendExecutor, PlatformTaskRunner.getInstance())
    }

    private fun initDataSources() {
        // Manager tabs take priority. The fallback clears both lists first, so repeated calls
        // never duplicate pages, and it adds each default page only when the live service is
        // present.
        if (PPMainPageTabManager.getInstance().tabs.isNotEmpty()) {
            buildTabs()
        } else {
            titles.clear()
            fragmentList.clear()
            //添加live录播 fragment
            // Titles are added together with their fragments, only when the live service exists.
            if (CollectionUtils.isNotNull(AppRouter.LiveRouter.liveService)) {
                titles.add(getString(R.string.nav_bottom_bar_live_room))
                fragmentList.add(AppRouter.LiveRouter.liveService.getPBLiveFragment("home"))
            }

            // 添加关注 fragment
            if (CollectionUtils.isNotNull(AppRouter.LiveRouter.liveService)) {
                titles.add(getString(R.string.nav_bottom_bar_follow))
                fragmentList.add(FollowLiveTrendFragment.create())
            }
        }
    }

    private fun notifyChildVisible() {
        // Every entry must implement IBaseHomeNavChildFragment or the cast throws. Only the page
        // shown by the pager gets true, and only while this fragment is visible; e.g. visible with
        // current item 1 gives page 0 false and page 1 true.
        fragmentList.forEachIndexed { index, fragment ->
            (fragment as IBaseHomeNavChildFragment).onChildVisibleHint(isVisibleToUser && (homeViewPager?.currentItem == index))
        }
    }

    private fun buildTabs() {
        fragmentList.clear()
        titles.clear()
        val list = PPMainPageTabManager.getInstance().tabs
        val tabIndexes = ArrayList<Int>()
        // Only source positions 0 and 1 are read, and other entries are ignored. A tab counts when
        // funcSwitch is on and its name is non-null, and its source position is recorded in
        // tabIndexes; e.g. [live off, follow on named "Follow"] yields titles ["Follow"] and
        // tabIndexes [1].
        list.forEachIndexed { index, data ->
            when (index) {
                indexFollow -> {
                    if (data.funcSwitch) {
                        data.name?.let {
                            titles.add(it)
                            tabIndexes.add(index)
                        }
                    }
                }
                indexLiveRoom -> {
                    if (data.funcSwitch) {
                        data.name?.let {
                            titles.add(it)
                            tabIndexes.add(index)
                        }
                    }
                }
            }
        }

        // The fragment for title i is chosen by tabIndexes[i], so in the example above page 0 gets
        // a FollowLiveTrendFragment.
        if (CollectionUtils.isNotNull(AppRouter.LiveRouter.liveService)) {
            // Fragments are picked by the tab's index in the source list, recorded alongside each
            // title.
            titles.forEachIndexed { index, title ->
                when (tabIndexes[index]) {
                    indexFollow -> {
                        fragmentList.add(FollowLiveTrendFragment.create())
                    }
                    indexLiveRoom -> {
                        fragmentList.add(AppRouter.LiveRouter.liveService.getPBLiveFragment("home"))
                    }
                }

            }
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        EventBus.getDefault().post(HomePageLayeLoadEvent())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNavHomePageEvent(event: NavHomePageEvent) {
        // Jumps only when at least one page exists at the live-room position.
        if (titles.size >= indexLiveRoom + 1) {
            homeViewPager
                ?.setCurrentItem(indexLiveRoom)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTagPageEvent(ppTabEvent: PageTabDataEvent?) {
        Logz.d("handleTagPageEvent")
        // Rebuilds only when the event asks to show the tabs. The adapter and tab bar then re-read
        // the refilled lists.
        if (ppTabEvent?.isShow!!) {
            buildTabs()
            navPagerAdapter?.setData(fragmentList, titles)
            navPagerAdapter?.notifyDataSetChanged()
            ppTabsBarView?.setTitles(titles)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard keeps a repeated onCreate on the same instance from registering twice.
        // Subscriptions outlive the view until onDestroy, which is why the handlers reach
        // homeViewPager null-safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pp_home_v2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomePageSwitchEvent(navSwtchTabEvent: NavSwtchTabEvent) {
        // homeViewPager is null while no view exists, because events can arrive after the view is
        // gone but before onDestroy.
        homeViewPager.apply {
            if (this != null) {
                setCurrentItem(indexLiveRoom)
            }
        }
    }

    override fun onPause() {
        // Stats tracking and the player service are paused here and resumed in onResume, so both
        // follow this fragment's lifecycle.
        PageStatsTracker.pause()
        AppRouter.PlayerRouter.playerService.pause()
        super.onPause()
    }

    override fun onResume() {
        PageStatsTracker.resume()
        AppRouter.PlayerRouter.playerService.resume(14)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context!!
        // 获取系统 statusBar 的高度
        var statusBarHeight1 = 0
        // 获取 status_bar_height资源的ID
        try {

            // The height is looked up by name among the system resources. If the id is missing or
            // the lookup throws, it stays 0 and the margins below are unchanged.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                // 根据资源ID获取响应的尺寸值
                statusBarHeight1 = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }

        ppTabsBarView.run {
            val relayout: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Pushes the tab bar below the status bar so the page can draw under it; e.g. a layout
            // margin of 8px plus a 72px status bar gives 80px.
            relayout.topMargin = relayout.topMargin + statusBarHeight1
        }

        homeSearch.run {
            val relayout: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            relayout.topMargin = relayout.topMargin + statusBarHeight1
        }

        // The lists must be filled before initView builds the adapter and tab titles from them.
        initDataSources()
        initView(view)
        syncTrendNotify()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Children are only notified once this fragment is attached, since before that its pages
        // are not set up.
        if (isAdded) {
            notifyChildVisible()
        }
    }

    /**
     * When page visible to user (and invisible) will callback.
     */
    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        PageStatsTracker.track(isVisibleToUser)
        AppRouter.PlayerRouter.playerService.visibleToUser(isVisibleToUser, 14)
        if (lastVisibleToUser != isVisibleToUser) {
            lastVisibleToUser = isVisibleToUser
        }
    }

    /**
     * 初始化View部分，不包括获取网络数据
     *
     * @param view
     */
    private fun initView(view: View) {
        btnTest.setOnClickListener {
            activity?.let { FollowLiveTrendActivity.start(it) }
        }

        // The adapter shares this fragment's list instances, so in-place rebuilds reach it once
        // setData and notifyDataSetChanged are called.
        navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)

        homeViewPager.adapter = navPagerAdapter

        // Keeps every page alive offscreen. The limit is read only once here, so pages added later
        // by handleTagPageEvent do not raise it.
        homeViewPager.offscreenPageLimit = navPagerAdapter!!.count

        // 添加关联 ppTabsBarView
        ppTabsBarView.run {
            setViewPager(homeViewPager)
        }

        // 设置内边距
        ppTabsBarView
            .setHorzativePadding(dp(10), 0, dp(10), dp(12))

        // 设置指示器与两边间距
        ppTabsBarView
            .setIndicatorHorzPadding(DensityUtils.dpToPx(2.5f), DensityUtils.dpToPx(2f))

        ppTabsBarView
            .setTitleSize(28f, 16f)
        // 设置选中字体始终为粗体
        ppTabsBarView.setTitleAlwaysBold(true)

        ppTabsBarView.setTitles(titles)
        // 布局完成后刷新标签栏
        ppTabsBarView.post {
            // Posted so the refresh runs after the tab bar has been laid out with its titles.
            ppTabsBarView?.refresh()
        }
        ppTabsBarView.setPageSelectLisenter(object : PPTabsBarView.OnPageSelectLisenter {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Positions are compared with the fixed constants: page 0 posts
            // HomePageVisibleEvent(false) and page 1 posts true. Any other page posts nothing but
            // is still recorded in currentIndex.
            override fun onPageSelected(position: Int) {
                notifyChildVisible()
                if (position == indexLiveRoom) {
                    EventBus.getDefault().post(HomePageVisibleEvent(false))
                    com.wbtech.ums.b.b(AppContextHolder.getContext(), UmsEvents.HOME_TAB.eventId)
                } else if (position == indexFollow) {
                    EventBus.getDefault().post(HomePageVisibleEvent(true))
                }
                currentIndex = position
            }
        })

        homeSearch.setOnClickListener(HomeSearchClickListener)

        // Restores the remembered page, then sets the children's initial visibility directly.
        homeViewPager
            .setCurrentItem(currentIndex)
        notifyChildVisible()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUserTrendNotifyEvent(followUserTrendNotifyEvent: FollowUserTrendNotifyEvent) {
    }
}
