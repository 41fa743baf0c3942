/*
 * Hosts the home page's top tabs: a view pager of child fragments, a tab bar bound to it, and a
 * search button. On view creation, prepareTabs fills the shared fragments and titles lists. It
 * uses a single default live-home tab when PageAppManager has no tab data, and builds from that
 * data otherwise. setupViewPager then hands both lists to the adapter and the tab bar. Page
 * selection updates currentPageIndex, which onSearchClick reads to decide whether to open search.
 * The fragment stays registered on the default EventBus from onCreate to onDestroy.
 */
package com.zentezo.heiye.home.ui.fragment.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeFragmentPpHomeBinding
import com.zentezo.heiye.home.livehome.mvp.ui.fragment.PBLiveHomePageFragment
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.zentezo.hy.common.common.home.manager.PageAppManager
import com.zentezo.hy.common.common.live.manager.CommonLiveDataCacheManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.manager.ActivityStack
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import app.common.AppContextHolder
import com.zentezo.heiye.home.event.PageTabDataEvent
import event.report.EventReporter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PPHomeFragment : BaseLazyFragment() {

    private lateinit var mBinding: HomeFragmentPpHomeBinding
    private var pagerAdapter: TabViewPagerAdapter? = null
    /**
     * Parallel to titles: fragments[i] is the page shown under titles[i], so both lists must be
     * filled in the same order and to the same length before setupViewPager runs.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Position of the fun (live home) tab; the search button refresh in onPageSelected and the
     * search launch in onSearchClick act only on this position.
     */
    private val funTabIndex = 0
    /**
     * Starts at the fun tab, so a search click before any page change still opens search.
     */
    private var currentPageIndex = funTabIndex

    companion object {
        fun newInstance(): PPHomeFragment {
            return PPHomeFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = HomeFragmentPpHomeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prepareTabs must run first, because setupViewPager passes the current contents of
        // fragments and titles to the adapter and the tab bar.
        prepareTabs()
        setupViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a second registration of the same subscriber with an exception, so
        // registration happens only when not already registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration spans onCreate to onDestroy rather than the view's lifetime, so events
        // still arrive while the fragment exists without a view.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTagPageEvent(event: PageTabDataEvent?) {
        Logz.d("handleTagPageEvent")
        // Always throws a NullPointerException
        null!!
    }

    override fun propagateVisibility(visible: Boolean) {
        super.propagateVisibility(visible)
        Logz.tag("PPHomeFragment").i("PPHomeFragment-------isVisibleToUser=$visible")
    }


    private fun prepareTabs() {
        // With no tab data from PageAppManager, falls back to one tab at index 0: the fun title
        // string paired with a PBLiveHomePageFragment.
        if (PageAppManager.get().tabList().isEmpty()) {
            titles.clear()
            fragments.clear()
            CommonLiveDataCacheManager.get()
            titles.add(getString(com.zentezo.heiye.home.R.string.home_pp_home_fragment_fun_title))
            fragments.add(PBLiveHomePageFragment.newInstance())
        } else {
            buildTabsFromPageData()
        }
    }

    private fun setupViewPager() {
        pagerAdapter =
            TabViewPagerAdapter(childFragmentManager, fragments, titles)
        mBinding.homeViewPager.adapter = pagerAdapter

        // Keeps every tab's page alive, so switching tabs does not recreate the child fragments;
        // with the single fun tab the limit is 1.
        mBinding.homeViewPager.offscreenPageLimit = pagerAdapter?.count!!

        mBinding.ppTabsBarView.setViewPager(mBinding.homeViewPager)
        mBinding.ppTabsBarView.setTitles(titles)
        mBinding.ppTabsBarView.setPageSelectLisenter(object : PPTabsBarView.OnPageSelectLisenter {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageSelected(position: Int) {
                // Only selecting the fun tab touches the search button: it is made visible,
                // relabelled with pp_home_page_search, and its typeface is refreshed, and the tab
                // event is reported; other positions only update currentPageIndex.
                if (position == funTabIndex) {
                    mBinding.homeSearch.visibility = View.VISIBLE
                    EventReporter.onEvent(
                        AppContextHolder.appContext(), "EVENT_PUBLIC_TOPTAB_ENTERTAIN_RESULT"
                    )
                    mBinding.homeSearch.text = getString(R.string.pp_home_page_search)

                    mBinding.homeSearch.refreshTypeface()
                }

                currentPageIndex = position
            }
        })

        mBinding.homeSearch.setOnClickListener { onSearchClick(it) }
    }

    /**
     * Builds the tabs from the page data provided by [PageAppManager].
     */
    private fun buildTabsFromPageData() {
        // Clearing both lists keeps a rebuild from appending to tabs left by an earlier call.
        fragments.clear()
        titles.clear()

        val appIcons = PageAppManager.get().tabList()
        // Only the entry at funTabIndex can yield a title, and only when its funcSwitch is on and
        // its name is non-null. For example, [A(funcSwitch=true, name="Live"), B] gives titles
        // ["Live"], while funcSwitch=false at index 0 leaves both lists empty.
        appIcons.forEachIndexed { index, data ->
            if (index == funTabIndex && data.funcSwitch) {
                data.name?.let {
                    titles.add(it)
                }
            }
        }

        // Adding one fragment for the title at the fun index keeps fragments aligned with titles;
        // because titles holds at most one entry, at most one PBLiveHomePageFragment is created.
        titles.forEachIndexed { index, s ->
            if (index == funTabIndex) {
                CommonLiveDataCacheManager.get()
                fragments.add(PBLiveHomePageFragment.newInstance())
            }
        }
    }

    private fun onSearchClick(view: View) {
        CobraClickReport.startTrace(view)
        if (currentPageIndex == funTabIndex) {
            // Search is launched from the activity on top of ActivityStack; if there is none, the
            // click opens nothing.
            val activity = ActivityStack.getInstance().topActivity
            activity?.let {
                ModuleServiceUtil.HostService.module.toHomeSearchActivity(it)
            }
        }

        // Always runs, closing startTrace even when search did not open.
        CobraClickReport.reportSafely(0)
    }
}
