/*
 * Hosts a swipeable pager with up to two tabs, a market page and a buddy page, built from the tab
 * list held by StoreTabManager. When the view is created, the tab bar is pushed below the status
 * bar, initDataSources fills three parallel lists of titles, tracking keys and page fragments, and
 * initView wires them into the pager and the tab bar. If the tab list is still empty, a listener
 * waits for tabs to arrive, and refreshTab then rebuilds the lists and resets the adapter. After a
 * login-out notice, the whole pager is rebuilt the next time onUserVisible runs. Page changes and
 * visibility changes are passed on to the child pages through notifyChildVisible.
 */
package com.zentezo.hy.accompany.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zentezo.hy.accompany.R
import com.zentezo.hy.accompany.manager.AccompanyBuriedManager
import com.zentezo.hy.accompany.manager.VoicePlayManager
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zalnera.common.manager.StoreTabManager
import com.zalnera.common.manager.main.IOnNavFragment
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.android.synthetic.main.accompany_fragment.*
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.DimenUtils
import shared.toolkit.common.platform.dev.router.services.ModuleServices

class AccompanyFragment : BaseLazyFragment(), IOnNavFragment {

    companion object {

        /**
         * 市场
         */
        private const val MARKET_TAB_ID = "1"

        /**
         * 搭子
         */
        private const val BUDDY_TAB_ID = "2"

        /**
         * 市场
         */
        private const val MARKET_TAB_INDEX = 0

        /**
         * 搭子
         */
        private const val BUDDY_TAB_INDEX = 1

        /**
         * Lives in the companion object, so every instance shares it. Each tab build writes it,
         * and it seeds curIndex on construction and after onLoginOutNotify.
         */
        private var selectedTabIndex = 0

        /**
         * Takes no arguments; every tab is built from StoreTabManager data once the view exists.
         */
        fun newInstance(): AccompanyFragment {
            MethodTracer.enter(27909)
            return AccompanyFragment().apply {
                MethodTracer.exit(27909)
            }
        }
    }

    var navPagerAdapter: TabViewPagerAdapter? = null

    /**
     * Set by onLoginOutNotify. onLazyLoad and onUserVisible both clear it when they see it true,
     * but only onUserVisible rebuilds the pager.
     */
    var needReSetData: Boolean = false
    private var mIsVisibleToUser = false
    /**
     * fragmentList, titles and titlesCobuber are parallel lists: index i in each describes the
     * same tab. They must be cleared and filled together.
     */
    private val fragmentList = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()
    /**
     * Holds the tracking key sent when a tab is selected: "market" or "closefriend".
     */
    private val titlesCobuber = ArrayList<String>()
    /**
     * The page to restore whenever the pager is rebuilt. It is updated after each page selection.
     */
    private var curIndex: Int = selectedTabIndex

    override fun onLoginOutNotify() {
        needReSetData = true
        curIndex = selectedTabIndex
    }

    /**
     * The loading dialog appears only while this fragment is visible to the user. It is dismissed
     * by refreshTab, or when a market tab is added during a build.
     */
    private fun addTabListener() {
        MethodTracer.enter(34276)
        if (mIsVisibleToUser) {
            showDialog(getString(R.string.loading), true, null)
        }
        StoreTabManager.getInstance().setListener(object : StoreTabManager.OnTabAddListener {
            override fun onTabAdd() {
                MethodTracer.enter(35982)
                refreshTab()
                MethodTracer.exit(35982)
            }
        })
        MethodTracer.exit(34276)
    }

    override fun onLazyLoad() {
        MethodTracer.enter(34280)
        super.onLazyLoad()

        if (needReSetData) {
            needReSetData = false
        }
        MethodTracer.exit(34280)
    }

    /**
     * Rebuilds all three lists from the current tab data. Only entries whose id is a known tab id
     * and whose isShow is true get a page. A shown market entry sets selectedTabIndex to 0, and a
     * shown and selected buddy entry sets it to 1, so the entry that comes later in the list wins.
     * Example: [market shown, buddy shown and selected] gives the titles [market, buddy] and a
     * selectedTabIndex of 1.
     */
    private fun initDataSources() {
        MethodTracer.enter(34278)
        titles.clear()
        fragmentList.clear()
        titlesCobuber.clear()
        val dataSource = StoreTabManager.getInstance().storeTabData
        if (dataSource.isEmpty()) {
            addTabListener()
        }
        dataSource.forEach {
            if (it.id == MARKET_TAB_ID && it.isShow) {
                selectedTabIndex = MARKET_TAB_INDEX
                titles.add(it.name.orEmpty())
                titlesCobuber.add("market")
                fragmentList.add(MarketFragment.newInstance())
                dismissLoadingDialog()
            } else if (it.id == BUDDY_TAB_ID && it.isShow) {
                if (it.isSelected) {
                    selectedTabIndex = BUDDY_TAB_INDEX
                }
                titles.add(it.name.orEmpty())
                titlesCobuber.add("closefriend")
                fragmentList.add(ModuleServices.buddyService.getBuddyPageFragment())
            }
        }
        // With no data, a single buddy page titled from resources is used, so the pager is not
        // empty while the listener waits.
        if (dataSource.isEmpty()) {
            selectedTabIndex = 1
            titles.add(SpiderUiUtil.getString(R.string.accompany_buddy))
            titlesCobuber.add("closefriend")
            fragmentList.add(ModuleServices.buddyService.getBuddyPageFragment())
        }

        // The starting colour scheme is applied only when both tabs exist and the market tab is
        // the default.
        if (fragmentList.size >= 2 && selectedTabIndex == MARKET_TAB_INDEX) {
            setTabColor(true)
        }
        MethodTracer.exit(34278)
    }

    private fun initView() {
        MethodTracer.enter(34279)
        navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)
        vpContainer.adapter = navPagerAdapter
        // Keeps every page alive, so switching tabs never recreates a child fragment.
        vpContainer.offscreenPageLimit = navPagerAdapter?.count ?: 0
        accompanyTabsBarView.setIgnoreCriticalValue(true)
        accompanyTabsBarView.setViewPager(vpContainer)
        setTabTitles()

        // The order of steps matters here. setTabColor(false) runs before curIndex is updated, so
        // it still reads the previous page. Example: moving from page 0 to page 1 calls
        // setTabColor with a curIndex of 0, which gives a black indicator and black_40 titles.
        accompanyTabsBarView.setPageSelectLisenter(object : PPTabsBarView.OnPageSelectLisenter {
            override fun onPageSelected(index: Int) {
                MethodTracer.enter(41099)
                if (index == 0){
                    ivBackground.visibility = View.GONE
                }
                if(index == 1){
                    ivBackground.visibility = View.VISIBLE
                }
                setTabColor(false)
                notifyChildVisible()
                // The bounds check and the empty catch mean a missing key, or a tracking failure,
                // never breaks tab switching.
                try {
                    if (index <= titlesCobuber.size - 1) {
                        val buried = titlesCobuber[index]
                        AccompanyBuriedManager.getInstanceLazy().getAccompanyBuriedService()
                            .accompanyTabBtnAppClick(buried)
                    }
                } catch (e: Exception) {
                }
                curIndex = index
                MethodTracer.exit(41099)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, count: Int) {
            }
        })
        // Restores the page saved in curIndex, both in the pager and in the tab indicator.
        vpContainer.setCurrentItem(curIndex)
        accompanyTabsBarView.setIndicatorSelect(curIndex)
        notifyChildVisible()

        MethodTracer.exit(34279)
    }

    /**
     * Every page must implement IBaseHomeNavChildFragment, or the cast throws. A child is told it
     * is visible only if this fragment is visible and the child's index equals the pager's current
     * item. If vpContainer is null, the comparison yields null, and "== true" turns that into
     * false.
     */
    private fun notifyChildVisible() {
        MethodTracer.enter(34285)
        fragmentList.forEachIndexed { index, fragment ->
            (fragment as IBaseHomeNavChildFragment).onChildVisibleHint(
                if (mIsVisibleToUser) vpContainer?.let { index == it.currentItem } == true else false
            )
        }
        MethodTracer.exit(34285)
    }

    /**
     * Called from the StoreTabManager listener. The work is posted to the UI thread because it
     * touches views, and nothing happens if the fragment has no activity.
     */
    private fun refreshTab() {
        MethodTracer.enter(34277)
        activity?.runOnUiThread {
            MethodTracer.enter(34286)
            dismissLoadingDialog()
            val dataSource = StoreTabManager.getInstance().storeTabData
            if (dataSource.isEmpty()) {
                MethodTracer.exit(34286)
                return@runOnUiThread
            }
            // A list holding only a buddy entry is skipped, leaving the current pages in place.
            if (dataSource.size == 1 && dataSource.last().id == BUDDY_TAB_ID) {
                MethodTracer.exit(34286)
                return@runOnUiThread
            }
            //重新生成标题和Fragment
            titles.clear()
            fragmentList.clear()
            titlesCobuber.clear()
            dataSource.forEach {
                if (it.id == MARKET_TAB_ID && it.isShow) {
                    selectedTabIndex = MARKET_TAB_INDEX
                    titles.add(it.name.orEmpty())
                    titlesCobuber.add("market")
                    fragmentList.add(MarketFragment.newInstance())
                    dismissLoadingDialog()
                } else if (it.id == BUDDY_TAB_ID && it.isShow) {
                    if (it.isSelected) {
                        selectedTabIndex = BUDDY_TAB_INDEX
                    }
                    titles.add(it.name.orEmpty())
                    titlesCobuber.add("closefriend")
                    fragmentList.add(ModuleServices.buddyService.getBuddyPageFragment())
                }
            }

            // The colour check here tests the raw data size rather than the number of pages built.
            // Two entries that are not both shown can still trigger it.
            if (dataSource.size >= 2) {
                if (selectedTabIndex == MARKET_TAB_INDEX) {
                    setTabColor(true)
                }
            }
            setTabTitles()
            // The existing adapter is reset with the new lists and then reattached, so the pager
            // drops its old pages.
            navPagerAdapter?.reset(fragmentList, titles)
            vpContainer.adapter = navPagerAdapter
            MethodTracer.exit(34286)
        }
        MethodTracer.exit(34277)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MethodTracer.enter(34274)
        val view = inflater.inflate(R.layout.accompany_fragment, null)
        MethodTracer.exit(34274)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.enter(34275)
        super.onViewCreated(view, savedInstanceState)
        // Looks up the system status bar height by resource name. A missing id or any exception
        // leaves it at 0, so the margin stays unchanged.
        context?.let {
            var statusBarHeight = 0
            try {
                val resourceId =
                    it.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    statusBarHeight = it.resources.getDimensionPixelSize(resourceId)
                }
            } catch (e: Exception) {
            }
            val marginLayoutParams =
                accompanyTabsBarView.layoutParams as ViewGroup.MarginLayoutParams
            // Adds to the tab bar's existing top margin, so the bar sits below the status bar.
            marginLayoutParams.topMargin += statusBarHeight
        }

        // Data must be built before initView, because initView hands these lists to the adapter
        // and the tab bar.
        initDataSources()
        initView()
        MethodTracer.exit(34275)
    }

    // Fragment 是否显示在界面上
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.enter(34284)
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        // Children are notified only once the fragment is added, since notifyChildVisible reads
        // the pager view.
        if (isAdded) {
            notifyChildVisible()
        }
        // Stops any playing voice clip as soon as this tab is hidden.
        if (!isVisibleToUser) {
            VoicePlayManager.getInstanceLazy().stopLastVoice()
        }
        MethodTracer.exit(34284)
    }

    /**
     * Runs a full rebuild after a login-out: new lists, a new adapter, the offscreen limit and the
     * tab bar binding, then the saved page is restored. Any failure is logged rather than thrown.
     */
    override fun onUserVisible(isVisibleToUser: Boolean) {
        MethodTracer.enter(34283)
        super.onUserVisible(isVisibleToUser)
        if (needReSetData) {
            try {

                needReSetData = false
                initDataSources()
                navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)
                vpContainer.adapter = navPagerAdapter
                vpContainer.offscreenPageLimit = navPagerAdapter?.count ?: 0
                accompanyTabsBarView.setViewPager(vpContainer)
                navPagerAdapter?.notifyDataSetChanged()
                vpContainer.setCurrentItem(curIndex)
                accompanyTabsBarView.setIndicatorSelect(curIndex)
                notifyChildVisible()
            } catch (e: Exception) {
                Logz.e(e)
            }
        }
        MethodTracer.exit(34283)
    }

    private fun setTabTitles() {
        MethodTracer.enter(34281)
        accompanyTabsBarView.setTabsPadding(
            DensityUtils.dpToPx(10),
            0,
            DensityUtils.dpToPx(10),
            DensityUtils.dpToPx(12)
        )
        accompanyTabsBarView.setIndicatorDimens(
            DimenUtils.dpToPx(2.5F),
            DimenUtils.dpToPx(2.0F)
        )
        accompanyTabsBarView.setTitleTextSize(28.0F, 16.0F)
        accompanyTabsBarView.setTitleAlwaysBold(true)
        accompanyTabsBarView.setTitles(titles)
        // Posted so the tab bar can finish applying the new titles first. The view is looked up
        // again, so the refresh is skipped if the fragment's view is gone by then.
        accompanyTabsBarView.post {
            MethodTracer.enter(34287)
            view?.findViewById<PPTabsBarView>(R.id.accompanyTabsBarView)?.refreshTabs()
            MethodTracer.exit(34287)
        }
        MethodTracer.exit(34281)
    }

    /**
     * Picks a selected indicator colour and an unselected title colour from curIndex and
     * isFirstTime. Example: a curIndex of 0 with isFirstTime true gives white and white_40, while
     * isFirstTime false gives black and black_40. When curIndex is 1, the choices are swapped.
     */
    private fun setTabColor(isFirstTime: Boolean) {
        MethodTracer.enter(34282)
        val tabColor: Int
        val indicatorColor: Int
        if (curIndex == 1) {
            tabColor = if (isFirstTime) R.color.black_40 else R.color.white_40
            indicatorColor = if (isFirstTime) R.color.black else R.color.white
        } else {
            tabColor = if (isFirstTime) R.color.white_40 else R.color.black_40
            indicatorColor = if (isFirstTime) R.color.white else R.color.black
        }
        accompanyTabsBarView.setTitleColors(
            resources.getColor(indicatorColor),
            resources.getColor(tabColor)
        )
        MethodTracer.exit(34282)
    }
}
