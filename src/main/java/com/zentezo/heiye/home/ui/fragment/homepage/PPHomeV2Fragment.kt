/*
 * Hosts the home screen's follow and live-room pages in a ViewPager driven by a PPTabsBarView tab
 * bar. On view creation it pushes the top bar views below the status bar and fills the parallel
 * titles and fragmentList, either from the server tab list or from defaults. It then binds both
 * lists to the adapter and tab bar, and starts the follow-flag, trend and rank-entrance requests.
 * EventBus handlers, registered in onCreate and removed in onDestroy, switch pages, rebuild tabs,
 * fade a header mask while content scrolls, and react to network recovery. Each child learns
 * whether it is visible through notifyChildVisible, which combines this fragment's visibility
 * (alreadyMove) with the current pager page.
 */
package com.zentezo.heiye.home.ui.fragment.homepage

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.analytics.agent.AnalyticsAgent
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.event.PageTabDataEvent
import com.zentezo.heiye.home.follow.ui.fragment.FollowLiveTrendFragment
import com.zentezo.heiye.home.livehome.mvp.ui.fragment.PBLiveHomePageFragment
import com.zentezo.heiye.home.mvvm.viewmodel.PPHomeV2ViewModel
import com.zentezo.heiye.home.mvvm.viewmodel.RoomRankListEntranceInfoViewModel
import com.zentezo.heiye.home.ui.view.HomeLiveRankListEntranceView
import app.common.AppInfo
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zalnera.common.events.FollowUserTrendNotifyEvent
import com.zalnera.common.events.NavHomePageEvent
import com.zalnera.common.events.ViewScrollEvent
import com.zentezo.hy.common.common.home.manager.PageAppManager
import com.zalnera.common.visibility.HomeVisibilityMonitor
import com.dorvinia.cylavik.common.base.events.FollowTabSelectedEvent
import com.dorvinia.cylavik.common.base.events.HomeLazyLoadEvent
import com.dorvinia.cylavik.common.base.events.NavSwtchTabEvent
import com.dorvinia.cylavik.common.base.events.NetStateEvent
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.utils.shape.DevShape
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import app.manager.ActivityStack
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.router.provider.trend.ITrendModuleService
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import app.core.LzAppManager
import com.dorvinia.cylavik.sdk.platformtools.executor.ThreadExecutor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *   首页框架，包含关注页与房间页
 */
class PPHomeV2Fragment : BaseLazyFragment() {
    
    /**
     * Created in initView. It stays null until the view exists, so handleTagPageEvent's safe calls
     * skip adapter updates before then.
     */
    var navPagerAdapter: TabViewPagerAdapter? = null
    // 关注页
    private var INDEX_FOLLOW: Int = 0
    // 房间页
    private var INDEX_LIVE_ROOM: Int = 1

    /**
     * Last visibility reported to onUserVisibilityChanged. notifyChildVisible reports every child
     * as hidden while this is false.
     */
    private var alreadyMove = false
    /**
     * Page shown when initView runs, starting on the live-room page. Each page selection
     * overwrites it, and the field outlives the view, so a recreated view reopens on the last
     * selected page.
     */
    private var mCurIndex = INDEX_LIVE_ROOM
    private var pendingVisible = false

    /**
     * Scoped to this fragment. The follow-flag result comes back through myFollowFlagLiveData,
     * which initObserver watches.
     */
    private val ppHomeViewModl: PPHomeV2ViewModel by lazy {
        ViewModelProvider(this).get(PPHomeV2ViewModel::class.java)
    }

    //这个fragment所放的viewpager中的所有fragment的集合
    private val fragmentList = ArrayList<Fragment>()
    //这个fragment所属的viewpager中的所有标题的集合
    private val titles: ArrayList<String> = ArrayList()

    // 读取系统状态栏高度，取不到 context 时使用默认值
    private val statusBarHeight: Int by lazy {
        // Computed once, on the first setViewMarginTop call, and cached for the fragment's
        // lifetime.
        context?.let { ctx ->
            var height = 0
            try {
                val resourceId = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    height = ctx.resources.getDimensionPixelSize(resourceId)
                }
            } catch (e: Exception) {
            }
            // Keeps 0, not the 25dp fallback, when the lookup finds no resource or throws; the
            // fallback applies only when no context exists at first use.
            height
        } ?: DensityUtils.dp2px(25f)
    }

    // 直播排行榜Vm 的懒加载
    private val roomRankListEntranceInfoVM: RoomRankListEntranceInfoViewModel by lazy {
        // Same fragment-scoped ViewModel store as ppHomeViewModl, so both survive view recreation
        // together.
        ViewModelProviders.of(this).get(RoomRankListEntranceInfoViewModel::class.java)
    }
    
    companion object{
        const val TAG = "PPHomeV2Fragment"
        @JvmStatic
        fun newInstance(): PPHomeV2Fragment {
            // Takes no arguments; all tab data is read later from PageAppManager.
            var fragment = PPHomeV2Fragment()
            return fragment
            
        }
    }

  
    /**
     * 服务器请求
     */
    private fun fetchNetWork() {
        // The trend-notify sync runs off the main thread; the other two requests are started from
        // the calling thread.
        ThreadExecutor.BACKGROUND.execute {
            (ModuleServiceUtil.getService2(ITrendModuleService::class.java) as? ITrendModuleService)?.syncHasTrendNotifyMessage()
            false // 检测是否有关注用户的动态
        }
        ppHomeViewModl.requestHomeMyFollowFlag()
        LzAppManager.getInstance().reloadRequestPPACData()
    }

    /**
     * 拉取房间直播排行榜入口信息
     */
    private fun fetchRoomRankListEntranceInfo() {
        // Observer is bound to the view lifecycle and registered before the first request, so the
        // first result reaches the entrance view.
        roomRankListEntranceInfoVM.entranceInfoLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<HomeLiveRankListEntranceView>(R.id.roomRankListEntrance).loadData(it)
        }
        roomRankListEntranceInfoVM.reqRoomRankListEntranceInfo()
        // The entrance view decides when to call this callback, and each call issues a new
        // request.
        requireView().findViewById<HomeLiveRankListEntranceView>(R.id.roomRankListEntrance).setCycleCallback { roomRankListEntranceInfoVM.reqRoomRankListEntranceInfo() }
    }

    /**
     *  初始化数据
     */
    private fun initDataSources() {
        // A non-empty server tab list takes priority. Otherwise both default titles are added
        // together with their fragments, only when the square module service is non-null.
        if (CollectionUtils.isNotEmpty(PageAppManager.get().tabList())) {
            reSetFragments()
        } else {
            titles.clear()
            fragmentList.clear()
            // Example: with a square service present, titles become [follow, live room] and
            // fragmentList becomes [FollowLiveTrendFragment, PBLiveHomePageFragment], so pager
            // positions match INDEX_FOLLOW and INDEX_LIVE_ROOM.
            if (CollectionUtils.isNotNull(ModuleServiceUtil.SquareServiceHolder.getSquareModuleService())) {
                titles.add(this@PPHomeV2Fragment.getString(R.string.home_nav_bottom_bar_follow))
                fragmentList.add(FollowLiveTrendFragment.newInstance())
            }
            if (CollectionUtils.isNotNull(ModuleServiceUtil.SquareServiceHolder.getSquareModuleService())) {
                titles.add(this@PPHomeV2Fragment.getString(R.string.home_nav_bottom_bar_live_room))
                //单列直播间页
                fragmentList.add(PBLiveHomePageFragment.newInstance())
            }
        }
    }

    /**
     *  观察关注页小红点状态
     */
    private fun initObserver() {
        // Each emitted flag shows or hides the red dot on tab 0.
        ppHomeViewModl.myFollowFlagLiveData.observe(viewLifecycleOwner) {
            val ppTabsBarView = view?.findViewById<PPTabsBarView>(R.id.ppTabsBarView)
            ppTabsBarView?.showPoint(INDEX_FOLLOW, it)
        }
    }

    /**
     * Rebuilds titles and fragmentList in place; the adapter and tab bar hold these same list
     * objects. Example: server tabs [follow off, live on] give titles [live], tabIndexes [1],
     * fragmentList [PBLiveHomePageFragment], so pager position 0 holds the live page.
     */
    private fun reSetFragments() {
        fragmentList.clear()
        titles.clear()
        val functions = PageAppManager.get().tabList()
        // Parallel to titles: the server index each accepted title came from, used below to choose
        // its fragment.
        val tabIndexes = ArrayList<Int>()
        functions.size.let { count ->
            if (count > 0)
                run {
                    functions.forEachIndexed { index, function ->
                        when (index) {
                            // A tab is kept only when funcSwitch is true and name is non-null;
                            // server entries past index 1 match no branch.
                            INDEX_FOLLOW -> {
                                if (function.funcSwitch) {
                                    function.name?.let { name ->
                                        titles.add(name)
                                        tabIndexes.add(index)
                                    }
                                }
                            }
                            INDEX_LIVE_ROOM -> {
                                if (function.funcSwitch) {
                                    function.name?.let { name ->
                                        titles.add(name)
                                        tabIndexes.add(index)
                                    }
                                }
                            }
                        }
                    }

                }
        }
        // 添加成功需要分配 fragment
        if (CollectionUtils.isNotNull(ModuleServiceUtil.SquareServiceHolder.getSquareModuleService())) {
            // Fragments follow the server tab index recorded with each title. Tabs past index 1
            // are never added. If the square module service is null, titles are filled and
            // fragmentList stays empty.
            titles.size.let { countTitle ->
                if (countTitle > 0) {
                    run {
                        titles.forEachIndexed { indexTitle, title ->
                            when (tabIndexes[indexTitle]) {
                                INDEX_FOLLOW -> {
                                    fragmentList.add(FollowLiveTrendFragment.newInstance())
                                }
                                INDEX_LIVE_ROOM -> {
                                    //单列直播间页
                                    fragmentList.add(PBLiveHomePageFragment.newInstance())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onLazyLoad() {
        // Base lazy-load handling runs first, then HomeLazyLoadEvent is broadcast.
        super.onLazyLoad()
        EventBus.getDefault().post(HomeLazyLoadEvent())
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleNavHomePageEvent(event: NavHomePageEvent) {
        // 切换到房间页
        if (titles.size >= INDEX_LIVE_ROOM + 1) {
            // Reached only when at least two titles exist, so pager item 1 is present.
            view?.findViewById<ViewPager>(R.id.homeViewPager)?.currentItem = INDEX_LIVE_ROOM
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun handleTagPageEvent(event: PageTabDataEvent?) {
        Logz.d("handleTagPageEvent")
        if (event?.isUpdated()!!) {
            // Lists are rebuilt before the adapter is handed them and notified, and tab bar titles
            // are reset last, so pages and labels match.
            reSetFragments()
            navPagerAdapter?.addTabFragments(fragmentList, titles)
            navPagerAdapter?.notifyDataSetChanged()
            view?.findViewById<PPTabsBarView>(R.id.ppTabsBarView)?.setTitles(titles)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun handleViewScroll(event: ViewScrollEvent) {
        // Only type 0 scroll events move the header mask.
        if (event.getType() != 0) {
            return
        }
        Logz.tag("ViewScrollEvent").i("event" + event.getOffset())
        when {
            // With P = dpToPx(70): offset 0 clears the mask and uses the white search background.
            // An offset of P/2 sets alpha 0.5 with the grey background. Offsets above P, or
            // negative ones, set alpha 1. Zero also lies in the range branch but is caught here
            // first.
            event.getOffset() == 0 -> {
                requireView().findViewById<View>(R.id.view_mask).alpha = 0f
                requireView().findViewById<IconFontTextView>(R.id.ftHomeSearch).background = getSearchShape(false)
            }
            event.getOffset() in 0..DimenUtils.dpToPx(70) -> {
                requireView().findViewById<View>(R.id.view_mask).alpha = event.getOffset() * 1f / DimenUtils.dpToPx(70)
                requireView().findViewById<IconFontTextView>(R.id.ftHomeSearch).background = getSearchShape(true)
            }
            else -> {
                requireView().findViewById<View>(R.id.view_mask).alpha = 1f
                requireView().findViewById<IconFontTextView>(R.id.ftHomeSearch).background = getSearchShape(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded so a repeated onCreate does not register twice. Events may then arrive while no
        // view exists, which is why several handlers use view?.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_fragment_pp_home_v2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 关注用户动态提示事件，目前不做处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onFollowUserTrendNotifyEvent(event: FollowUserTrendNotifyEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onHomePageSwitchEvent(event: NavSwtchTabEvent) {
        // Jumps to page 1 without the title-count check that handleNavHomePageEvent performs.
        view?.findViewById<ViewPager>(R.id.homeViewPager)?.setCurrentItem(INDEX_LIVE_ROOM)
    }

    /**
     * 网络监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED")
    fun onNetStateEvent(event: NetStateEvent) {
        if (event.isAvailable()) {
            // Only a change to available triggers the reload; loss of network is ignored.
            ppHomeViewModl.networkReConnection()
        }
    }

    override fun onPause() {
        // The visibility monitor is told before the base class handles pause, and likewise for
        // resume.
        HomeVisibilityMonitor.onPause()
        super.onPause()
    }

    override fun onResume() {
        HomeVisibilityMonitor.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each freshly inflated layout gets the status-bar offset once. setViewMarginTop adds to
        // topMargin, so a second call on the same view would add it twice.
        setViewMarginTop(requireView().findViewById<View>(R.id.ppTabsBarView))
        setViewMarginTop(requireView().findViewById<View>(R.id.roomRankListEntrance))
        setViewMarginTop(requireView().findViewById<View>(R.id.ftHomeSearch))
        // Lists must be filled before initView hands them to the adapter, and initObserver
        // precedes fetchNetWork so the follow-flag result is observed.
        initDataSources()
        initView(view)
        initObserver()
        fetchNetWork()
    }


    private fun onSearchClick(view: View) {
        // Uses the top activity from ActivityStack, not this fragment's host; does nothing when
        // there is none.
        ActivityStack.getInstance().getTopActivity()?.let { activity ->
            ModuleServiceUtil.HostService.service.toHomeSearchActivity(activity)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only forwards once the fragment is added, so hints delivered before attach do not notify
        // the children.
        if (isAdded) {
            notifyChildVisible()
        }
    }

    private fun setViewMarginTop(view: View) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Casts to MarginLayoutParams, so each view passed here must sit in a parent that
            // supplies margin layout params.
            topMargin += statusBarHeight
        }
    }

    override fun onUserVisibilityChanged(isVisible: Boolean) {
        super.onUserVisibilityChanged(isVisible)
        HomeVisibilityMonitor.onVisibleToUser(isVisible)

        // Only records the new state; children are told on the next notifyChildVisible call.
        if (alreadyMove!= isVisible) {
            alreadyMove = isVisible
        }
    }

    /**
     * Pill-shaped search background with a 50dp corner radius, grey (#F5F5F5) when shadow is true,
     * otherwise white.
     */
    fun getSearchShape(shadow: Boolean): Drawable =
            DevShape.create(DevShape.Shape.RECTANGLE)
                    .corner(DimenUtils.dpToPx(50).toFloat())
                    .solid(if (shadow) "#F5F5F5" else "#FFFFFF")
                    .build()

    private fun notifyChildVisible() {
        // Every child must implement IBaseHomeNavChildFragment for the cast. Example: this
        // fragment visible and pager on item 1 gives child 0 false and child 1 true; with no view,
        // the comparison with null yields false for all.
        fragmentList.forEachIndexed { index, fragment ->
            (fragment as IBaseHomeNavChildFragment)
                    .onChildVisibleHint(alreadyMove && index == view?.findViewById<ViewPager>(R.id.homeViewPager)?.currentItem)
        }
    }

    private fun initView(view: View) {
        // The adapter receives the same titles and fragmentList instances, so later in-place
        // rebuilds reach it after notifyDataSetChanged.
        navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)
        requireView().findViewById<ViewPager>(R.id.homeViewPager).adapter = navPagerAdapter
        // Setting the limit to the page count keeps every page alive while switching tabs.
        requireView().findViewById<ViewPager>(R.id.homeViewPager).offscreenPageLimit = navPagerAdapter?.count!!

        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setViewPager(requireView().findViewById<ViewPager>(R.id.homeViewPager))
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView)
                .setTabsPadding(DimenUtils.dpToPx(10), 0, DimenUtils.dpToPx(10), DimenUtils.dpToPx(12))
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setIndicatorDimens(DensityUtils.dp2px(2.5f), DensityUtils.dp2px(2f))
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitleTextSize(28f,  16f)
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitleAlwaysBold(true)
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitles(titles)
        // refreshTabs is posted so it runs after the tab bar is laid out; the safe call skips it
        // if the view is gone by then.
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).post {
            this.view?.findViewById<PPTabsBarView>(R.id.ppTabsBarView)?.refreshTabs()
        }
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setPageSelectLisenter(object : PPTabsBarView.OnPageSelectLisenter {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Children are re-notified before mCurIndex changes; the notification reads the
                // pager's current item, not mCurIndex.
                notifyChildVisible()
                when {
                    position == INDEX_LIVE_ROOM -> {
                        EventBus.getDefault().post(FollowTabSelectedEvent(false))
                        AnalyticsAgent.onLiveTabSelected(AppContextHolder.get(), AppInfo.getTrackingKey())
                    }
                    position == INDEX_FOLLOW -> {
                        // Opening the follow page clears its red dot locally, whatever
                        // myFollowFlagLiveData last emitted.
                        this@PPHomeV2Fragment.view?.findViewById<PPTabsBarView>(R.id.ppTabsBarView)?.showPoint(INDEX_FOLLOW, false)
                        EventBus.getDefault().post(FollowTabSelectedEvent(true))
                    }
                }
                mCurIndex = position
            }

        })
        requireView().findViewById<IconFontTextView>(R.id.ftHomeSearch).setOnClickListener(this::onSearchClick)
        // Opens on mCurIndex, which is the live-room page on first creation.
        requireView().findViewById<ViewPager>(R.id.homeViewPager).currentItem = mCurIndex
        // 通知子 fragment 当前可见状态
        notifyChildVisible()
        // Runs after the layout is bound, because it looks up the entrance view with requireView.
        fetchRoomRankListEntranceInfo()
    }
}
