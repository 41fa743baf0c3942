/*
 * Hosts a ViewPager of child fragments under a custom tab strip and keeps three index-aligned
 * lists in step: titles, fragments and tab keys. resetTabs fills those lists, and setupViewPager
 * then builds the pager adapter and the tab adapter from them. Page selection toggles the
 * background image and pager scrolling, reports the tab key and pushes visibility to every child.
 * The first build runs from onViewCreated or from lazyLoad, depending on the memory gray flag. A
 * logout only marks a refresh, and propagateVisibility later rebuilds tabs, adapter and strip when
 * isNext() holds.
 */
package com.zentezo.heiye.accompany.home.main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.text.JsonUtils2
import com.zentezo.heiye.accompany.R
import com.zentezo.heiye.accompany.databinding.AccompanyFragmentBinding
import com.zentezo.heiye.accompany.elf.main.ui.fragment.AccompanyElfMainFragment
import com.zentezo.heiye.accompany.heartbeatMatch.main.ui.fragment.AccompanyHeartbeatMatchMainFragment
import com.zentezo.heiye.accompany.home.main.bean.AccompanyMainPageTabItemBean
import com.zentezo.heiye.accompany.home.main.ui.adapter.AccompanyMainTabLayoutAdapter
import com.zentezo.heiye.accompany.market.main.lanvoTix.AccompanyMarketMainLanvoTixService
import com.zentezo.heiye.accompany.market.main.ui.fragment.AccompanyMarketMainFragment
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.zentezo.hy.common.common.home.IOnNavFragment
import com.zentezo.hy.common.manager.StoreTabManager
import com.zentezo.hy.common.utils.voice.CommonVoicePlayManager
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.lzlogan.Logz
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class AccompanyHomeMainFragment : BaseLazyFragment(), IOnNavFragment {

    private var viewPagerAdapter: TabViewPagerAdapter? = null

    private var isUserVisible = false

    private var pendingRefresh = false

    companion object {
        fun newInstance(): AccompanyHomeMainFragment {
            val fragment = AccompanyHomeMainFragment()
            return fragment
        }

        /**
         * Shared by every instance; it seeds currentIndex at construction and again on each reset
         * or logout.
         */
        var defaultTabIndex = 0

    }

    /**
     * The lists are matched by index, and CopyOnWriteArrayList iterates a snapshot, so clearing or
     * adding during a forEach does not throw ConcurrentModificationException.
     */
    private val fragments: CopyOnWriteArrayList<Fragment> = CopyOnWriteArrayList()
    private val titles: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()
    private val tabKeys: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    /**
     * Inflated from context on first access with no parent; onCreateView hands its root to the
     * framework.
     */
    private val bindingLazy = lazy { AccompanyFragmentBinding.inflate(LayoutInflater.from(context)) }
    val binding: AccompanyFragmentBinding by bindingLazy

    private var currentIndex = defaultTabIndex

    private fun setupViewPager() {
        initTabLayout()
        viewPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragments, titles)
        binding.vpContainer.adapter = viewPagerAdapter
        // The limit equals the page count, so all pages stay alive; with the single tab from
        // resetTabs it is 1.
        binding.vpContainer.offscreenPageLimit = viewPagerAdapter?.count ?: 0
        BasicBitmapUtil.setImageFromResId(binding.ivBackground, R.drawable.accompany_bg_buddy, 4)
        binding.tabLayout.setPageSelectListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(index: Int) {
                // The background shows for every page except the market and heartbeat-match pages,
                // so the default heartbeat tab hides it.
                if (fragments[index] !is AccompanyMarketMainFragment && fragments[index] !is AccompanyHeartbeatMatchMainFragment) {
                    binding.ivBackground.quickVisible(true)
                } else {
                    binding.ivBackground.quickVisible(false)
                }
                // An Elf page reports to this parent itself, while any other page turns pager
                // swiping back on.
                if (fragments[index] is AccompanyElfMainFragment) {
                    (fragments[index] as AccompanyElfMainFragment).notifyParentHome()
                } else {
                    setViewPagerScrollable(true)
                }
                dispatchChildVisibility()
                // Out-of-range indexes are skipped and any reporting exception is swallowed, so
                // tracking never stops the rest of page selection.
                try {
                    if (index <= tabKeys.size - 1) {
                        val s = tabKeys[index]
                        AccompanyMarketMainLanvoTixService.get()
                            .accompanyTabBtnAppClick(s)
                    }
                } catch (e: Exception) {
                }
                currentIndex = index
            }

        })
        // Setting the same item the pager already shows does not fire onPageSelected, so
        // visibility is dispatched explicitly below.
        binding.vpContainer.currentItem = currentIndex
        /** 首次加载处理 */
        dispatchChildVisibility()
    }

    private fun initTabLayout() {
        val tabDataList = ArrayList<AccompanyMainPageTabItemBean>()
        // One tab bean per title, each given the same selected icon.
        for (title in titles) {
            tabDataList.add(AccompanyMainPageTabItemBean().also { rTabItemBean ->
                rTabItemBean.tabTitle = title
                rTabItemBean.selectedIconRes =
                    R.drawable.accompany_home_heart_beat_match_tab_title
            })
        }

        Logz.tag("abc-accompanyHomeMainFragment")
                .d("initTabLayout - tabDataList = ${JsonUtils2.toJson(tabDataList)}")
        val spiderAbsTabLayoutAdapter = AccompanyMainTabLayoutAdapter()
        spiderAbsTabLayoutAdapter.setData(tabDataList)

        binding.tabLayout.bindViewPager(binding.vpContainer)
        binding.tabLayout.setTabAdapter(spiderAbsTabLayoutAdapter)
    }

    /**
     * 通知各子页面其当前是否可见
     */
    private fun dispatchChildVisibility() {
        // A child counts as visible only while this fragment is visible and its index is the
        // pager's current item; a child that does not implement IBaseHomeNavChildFragment makes
        // the cast throw.
        fragments.forEachIndexed { index, fragment ->
            (fragment as IBaseHomeNavChildFragment).onChildVisibleHint(
                isUserVisible && index == binding.vpContainer.currentItem)
        }
    }

    fun setViewPagerScrollable(isCanScroll: Boolean) {
        binding.vpContainer?.setCanScroll(isCanScroll)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.root // 返回根视图
    }

    /**
     * Only clears store tabs and marks state; the rebuild waits for the next propagateVisibility
     * with isNext() true.
     */
    override fun onLoginOutNotify() {
        StoreTabManager.get().clearTabs()
        pendingRefresh = true
        currentIndex = defaultTabIndex
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 未命中内存优化灰度时立即初始化
        if (!LiveService.liveCommonModuleService.isHitGray4MemoryPerformanceOpt()) {
            initViews()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Clears the flag without rebuilding, so a refresh marked before this call is dropped
        // here.
        if (pendingRefresh) {
            pendingRefresh = false
        }

        // 命中内存优化灰度时延迟到懒加载时初始化
        if (LiveService.liveCommonModuleService.isHitGray4MemoryPerformanceOpt()) {
            initViews()
        }
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        super.propagateVisibility(isVisibleToUser)
        Logz.tag("abc-accompanyHomeMainFragment")
                .d("onUserVisible isVisibleToUser = $isVisibleToUser")

        // The flag is cleared before rebuilding, so a rebuild that throws is logged and not
        // retried.
        if (isNext()) {
            if (pendingRefresh) {
                try {
                    pendingRefresh = false
                    resetTabs()
                    // A new adapter over the same lists, which resetTabs has just refilled.
                    viewPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragments, titles)
                    binding.vpContainer.offscreenPageLimit = viewPagerAdapter?.count ?: 0
                    binding.vpContainer.adapter = viewPagerAdapter

                    // The strip is rebuilt after the new adapter is set, so it binds to the
                    // pager's current contents.
                    initTabLayout()
                    binding.vpContainer.currentItem = currentIndex
                    dispatchChildVisibility()

                } catch (e: Exception) {
                    Logz.tag("abc-accompanyHomeMainFragment")
                            .d("onUserVisible - exception = ${e.message}")
                    Logz.e(e)
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Stored before dispatch, because dispatchChildVisibility reads it; runCatching covers
        // calls that arrive before the binding can be used.
        this.isUserVisible = isVisibleToUser
        runCatching { dispatchChildVisibility() }.onFailure { Logz.tag("AccompanyHomeMainFragment").e("setUserVisibleHint: ${it.message}") }
        if (!isVisibleToUser) {
            // Voice playback is reset whenever this fragment stops being visible.
            CommonVoicePlayManager.get().handleReset()
        }
    }

    private fun initViews() {
        // The status bar height is added to the existing margin, so each initViews call adds it
        // again.
        context?.getStatusBarHeight()?.let {
            (binding.tabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin += it
        }
        resetTabs()
        setupViewPager()
    }

    private fun resetTabs() {

        // tabKeys is appended to without being cleared, so after n resets it holds n entries,
        // while index 0 still reads the heartbeat key.
        titles.clear()
        fragments.clear()

        titles.add("心动匹配")
        tabKeys.add("heartbeat")
        fragments.add(
                AccompanyHeartbeatMatchMainFragment.newInstance(2))

        // The selection returns to the shared default after every rebuild.
        currentIndex = defaultTabIndex
    }
}
