/*
 * Hosts a second-level tab strip and a ViewPager of lazily loaded feed pages for one parent tab,
 * built from that parent's child tab list. onBundleReady reads the arguments. onViewCreated then
 * finds both views and calls bindParentTabData, which fills fragments and tabItems in matching
 * order and calls setupViewPager, which wires the tab layout. Because both lists share indices
 * with pager positions, an index from currentItem is valid for either list. Visibility flows down
 * through onChildVisibleHint, which marks only the current page visible, and only while this
 * fragment is visible itself.
 */
package com.zentezo.heiye.home.livehome.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.liveFlow.util.HomeLiveFlowLogUtil
import com.zentezo.heiye.home.livehome.views.adapter.LiveHomeTabPagerAdapter
import com.zentezo.heiye.home.manager.LiveHomePageCacheManager
import com.zentezo.heiye.home.room.main.lanvoTix.HomeRoomMainLanvoTixService
import com.zentezo.heiye.home.room.main.ui.fragment.HomeRoomMainFeedCardLazyFragment
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainParentTabBizModel
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tab.ui.widget.SpiderSecondTabLayout
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment
import com.dorvinia.cylavik.lzlogan.Logz
import tab.ChildTabItem
import ui.util.ScreenUtils

class PBLiveHomeSecondPageFragment : BaseWrapperFragment(), IBaseHomeNavChildFragment {

    companion object {
        /**
         * Packs the parent tab and the optional default parent tab id under the keys that
         * onBundleReady reads back, so the key strings must stay in step.
         */
        fun newInstance(parentTabItem: HomeRoomMainParentTabBizModel, defaultSelectedTabId: String?) = run {
            MethodTracer.i(30344)
            val fragment = PBLiveHomeSecondPageFragment::class.java.newInstance()
            val bundle = Bundle()
            bundle.putSerializable("homeParentTabData", parentTabItem)
            bundle.putString("KEY_HOME_PARENT_DEFAULT_SELECTED_TAB_ID", defaultSelectedTabId)
            fragment.arguments = bundle
            MethodTracer.o(30344)
            fragment
        }
    }

    /**
     * Set from the bundle. It stays null if the key is absent or holds another type, and
     * bindParentTabData then does nothing.
     */
    private var parentTabData: HomeRoomMainParentTabBizModel? = null

    /**
     * Compared with the parent's tabId to tell each child page whether its parent tab is the
     * default selected one.
     */
    private var defaultSelectedTabId: String? = null

    /**
     * Last visibility pushed to the children. onUserVisibilityChanged forwards a change only when
     * this differs, and onChildVisibleHint overwrites it on every call.
     */
    private var isVisibleToUser = false

    /**
     * Pager index of the child whose tabId equals the parent's defaultChildTabId. It is only
     * assigned on a match, so a rebind with no match keeps the earlier value.
     */
    private var defaultChildTabIndex = 0

    private lateinit var tabLayoutSecond: SpiderSecondTabLayout

    private lateinit var vpSecondPage: ViewPager

    private var pagerAdapter: LiveHomeTabPagerAdapter? = null

    /** 标记是有待定选中 */
    private var pendingSelection = true

    /**
     * Both lists are filled together, so index i in each describes the same page. Both are cleared
     * on rebind and in onDestroyView.
     */
    private var fragments = ArrayList<Fragment>()
    private var tabItems = ArrayList<ChildTabItem>()

    override fun getContentLayoutId(): Int = R.layout.live_fragment_pblive_home_second_page

    private fun setupTabLayout() {
        MethodTracer.i(30351)

        // 设置ViewPager联动
        tabLayoutSecond.setViewPager(vpSecondPage)

        // 设置tab padding
        tabLayoutSecond.setTabPadding(0, 0, 0, ScreenUtils.dpToPx(2f))
        tabLayoutSecond.setTitleTextSize(12f, 12f)
        tabLayoutSecond.setNeedBgStyle(true)
        tabLayoutSecond.setScaleWithTextSize(true)

        // 设置tab标题
        val titles: MutableList<String> = ArrayList()
        // Titles follow tabItems order, so each tab lines up with the pager page of the same
        // index.
        for (childTabItem in tabItems) {
            titles.add(childTabItem.title)
        }
        tabLayoutSecond.setTitles(titles)

        // 布局完成后刷新tab
        tabLayoutSecond.post { refreshTabLayout() }
        MethodTracer.o(30351)
    }

    private fun refreshTabLayout() {
        MethodTracer.i(30358)
        tabLayoutSecond.refreshTitleLayout()
        MethodTracer.o(30358)
    }

    private fun setupViewPager() {
        MethodTracer.i(30352)
        // The lambda given to the adapter calls notifyChildVisible, which pushes the current
        // visibility flag down to every page.
        pagerAdapter = LiveHomeTabPagerAdapter(childFragmentManager, fragments) { notifyChildVisible() }
        vpSecondPage.adapter = pagerAdapter
        pagerAdapter?.notifyDataSetChanged()
        // The limit equals the page count, so every page is kept. For example, 4 pages give a
        // limit of 4, and no page view is dropped while swiping.
        vpSecondPage.offscreenPageLimit = pagerAdapter!!.count
        // This setter replaces any earlier listener, so a second bind does not stack listeners.
        vpSecondPage.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                MethodTracer.i(30345)
                parentTabData?.apply {
                    childTabList?.apply {
                        // The size check skips the click event when the pager has more pages than
                        // childTabList, as when the single page was built from the parent tab
                        // because the child list was empty.
                        if (size > position) {
                            HomeRoomMainLanvoTixService.get().onMainSecondTabItemAppClickEvent(tabTitle, get(position)?.normalTitle)
                        }
                    }
                }
                // Re-sends visibility so the newly selected page becomes visible and the others
                // are hidden.
                onChildVisibleHint(isVisibleToUser)
                MethodTracer.o(30345)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Runs after the adapter is attached, so titles taken from tabItems match pages already in
        // the pager.
        setupTabLayout()
        // 设置默认选中tab
        if (fragments.size > defaultChildTabIndex) {
            // Guarded by the size check, so a default index kept from an earlier, longer list is
            // ignored.
            vpSecondPage.currentItem = defaultChildTabIndex
            // 记录日志用，无通知广播行为
            Logz.tag("PBLiveHomeSecondPageFragment").i("首页二级默认tab, exid = " + tabItems[defaultChildTabIndex].exid + ", title = " + tabItems[defaultChildTabIndex].title)
        }

        // 切换选中tab
        LiveHomePageCacheManager.get().getSecondMarketTabId(parentTabData?.tabId.toString())?.takeIf { it.isNotEmpty() }?.let {
            // A non-empty cached tab id for this parent overrides the default index. A cached id
            // that matches no tab falls back to page 0.
            selectChildTabByExId(it)
        }

        onChildVisibleHint(this.isVisibleToUser) // 始终保持 当前tab更新可见状态
        MethodTracer.o(30352)
    }

    private fun notifyChildVisible() {
        MethodTracer.i(30359)
        onChildVisibleHint(this.isVisibleToUser)
        MethodTracer.o(30359)
    }

    /**
     * Builds one lazy feed page per tab. It passes the tab's exid and title, whether the parent is
     * the default selected tab, and the parent's default child id.
     */
    fun createChildFragment(childTabItem: ChildTabItem, isDefaultSelectedParentTabId: Boolean, defaultChildTabId: String?): Fragment {
        MethodTracer.i(30350)
        val f = HomeRoomMainFeedCardLazyFragment.newInstance(childTabItem.exid, childTabItem.title, isDefaultSelectedParentTabId, defaultChildTabId)
        MethodTracer.o(30350)
        return f
    }

    /**
     * 获取当前选中的二级tabId
     */
    fun getCurrentChildTabId(): String? {
        MethodTracer.i(30355)
        // Returns null before onViewCreated has set the pager or when no tabs are bound. getOrNull
        // also gives null if currentItem lies past the end of tabItems.
        val tabId = if (!this::vpSecondPage.isInitialized || tabItems.isEmpty()) {
            null
        } else {
            val fragmentItem = tabItems.getOrNull(vpSecondPage.currentItem)
            fragmentItem?.exid
        }
        MethodTracer.o(30355)
        return tabId
    }

    /**
     * 绑定 parent tab 数据
     */
    fun bindParentTabData(parentTabData: HomeRoomMainParentTabBizModel?) {
        MethodTracer.i(30349)
        // A null parent leaves the current pages and tabs untouched.
        if (parentTabData == null) {
            MethodTracer.o(30349)
            return
        }

        // Clearing first lets a second bind replace the pages instead of appending to them.
        fragments.clear()
        tabItems.clear()

        // 构建二级tab列表
        val childList = parentTabData.childTabList
        var tempTabItems: MutableList<ChildTabItem> = java.util.ArrayList()
        childList.forEachIndexed { index, tabItem ->
            tempTabItems.add(ChildTabItem(tabItem.normalTitle, tabItem.tabId))
            // Example: children A, B and C, with defaultChildTabId equal to B's tabId, give
            // defaultChildTabIndex 1.
            if (parentTabData.defaultChildTabId == tabItem.tabId) {
                defaultChildTabIndex = index
            }
        }
        val isDefaultSelectedParentTabId = defaultSelectedTabId == parentTabData.tabId
        pendingSelection = false
        tempTabItems?.takeIf { it.isNotEmpty() }?.apply {
            forEach {
                fragments.add(createChildFragment(it, isDefaultSelectedParentTabId, parentTabData.defaultChildTabId))
                tabItems.add(it)
            }
        }

        if (fragments.isEmpty() && tabItems.isEmpty()) {
            // 如果无子TAB  使用二级TAB自身频道进行加载数据
            val tab = ChildTabItem(parentTabData.tabTitle, parentTabData.tabId)
            fragments.add(createChildFragment(tab, isDefaultSelectedParentTabId, parentTabData.defaultChildTabId))
            tabItems.add(tab)
        }

        if (fragments?.isNotEmpty() == true) {
            if (fragments.size == 1 && tabItems[0].exid == parentTabData.tabId) {
                //这里防止一级tab没有二级选项，直接用一级选中态填充二级，这里需要屏蔽二级tab的展示
                tabLayoutSecond.visibility = View.GONE
            } else {
                tabLayoutSecond.visibility = View.VISIBLE
            }
            setupViewPager()
        }

        MethodTracer.o(30349)
    }

    /**
     * 请求切换tab
     */
    fun selectChildTabByExId(secondTabId: String?) {
        MethodTracer.i(30356)
        Logz.tag("PBLiveHomeSecondPageFragment").i(String.format("setSecondPageCurrentItemFromTabExId——secondTabId：%s", secondTabId))
        // A null id does nothing. Otherwise the first tab whose exid matches wins, and the pos <
        // fragments.size check keeps the index inside the pager's range.
        if (secondTabId != null) {
            for (pos in tabItems.indices) {
                if (tabItems[pos].exid == secondTabId && pos < fragments.size) {
                    //匹配到tabId
                    pendingSelection = false
                    HomeLiveFlowLogUtil.getLogProvider().log(TAG, "setSecondPageCurrentItemFromTabExId", "选中二级 TAB 匹配成功, index = %s", pos)
                    vpSecondPage.currentItem = pos
                    MethodTracer.o(30356)
                    return
                }
            }

            // 兜底处理, 选中首Tab
            if (fragments.isNotEmpty()) {
                // When nothing matches, page 0 is selected and defaultChildTabIndex is reset to
                // agree with it.
                defaultChildTabIndex = 0
                vpSecondPage.currentItem = defaultChildTabIndex
                HomeLiveFlowLogUtil.getLogProvider().log(TAG, "setSecondPageCurrentItemFromTabExId", "选中二级 TAB 匹配失败, 走兜底 index = 0")
            }
        }
        MethodTracer.o(30356)
    }

    override fun onBundleReady(fromSavedState: Boolean, bundle: Bundle) {
        MethodTracer.i(30346)
        super.onBundleReady(fromSavedState, bundle)
        // Reads the same keys newInstance writes. A missing default id becomes null.
        defaultSelectedTabId = bundle.getString("KEY_HOME_PARENT_DEFAULT_SELECTED_TAB_ID")
        parentTabData = bundle.getSerializable("homeParentTabData") as? HomeRoomMainParentTabBizModel
        MethodTracer.o(30346)
    }

    override fun onUserVisibilityChanged(isVisibleToUser: Boolean) {
        MethodTracer.i(30354)
        // The parent's userVisibleHint also gates visibility. A parent reporting false hides this
        // fragment and its pages even when told it is visible, while a missing parent does not
        // block it.
        var visibleToUser = isVisibleToUser && parentFragment?.userVisibleHint != false
        super.onUserVisibilityChanged(visibleToUser)
        // Only a real change is forwarded, so repeated calls with the same value do not re-notify
        // the pages.
        if (this.isVisibleToUser != visibleToUser) {
            this.isVisibleToUser = visibleToUser
            onChildVisibleHint(visibleToUser)
        }
        MethodTracer.o(30354)
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.i(30353)
        this.isVisibleToUser = isVisibleToUser
        // Each page gets true only when this fragment is visible and the page is the current item.
        // For example, visible with currentItem 2 tells page 2 true and all others false. With no
        // pages bound the loop does not read the pager.
        for (i in fragments.indices) {
            if (isVisibleToUser) {
                (fragments[i] as IBaseHomeNavChildFragment).onChildVisibleHint(i == vpSecondPage.currentItem)
            } else {
                (fragments[i] as IBaseHomeNavChildFragment).onChildVisibleHint(false)
            }
        }
        MethodTracer.o(30353)
    }

    override fun onDestroyView() {
        MethodTracer.i(30357)
        super.onDestroyView()
        // Dropping the lists and adapter here means a recreated view rebuilds them from
        // parentTabData in onViewCreated.
        fragments.clear()
        tabItems.clear()
        pagerAdapter = null
        MethodTracer.o(30357)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        MethodTracer.i(30347)
        super.onSaveInstanceState(outState)
        // Stores the parent tab under the same key newInstance uses for its argument.
        outState.putSerializable("homeParentTabData", parentTabData)
        MethodTracer.o(30347)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.i(30348)
        super.onViewCreated(view, savedInstanceState)
        // Both views must be found before bindParentTabData, which sets the tab strip's visibility
        // and the pager adapter.
        tabLayoutSecond = view.findViewById(R.id.tabLayoutSecond)
        vpSecondPage = view.findViewById(R.id.vpSecondPage)
        bindParentTabData(parentTabData)
        MethodTracer.o(30348)
    }
}
