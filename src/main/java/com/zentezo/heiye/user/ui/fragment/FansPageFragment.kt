/*
 * Shows the signed-in user's friends, following and fans lists as three pages of a ViewPager under
 * a custom TabLayout. onViewCreated first fills the matching titles and fragmentList lists and
 * starts a count load, then initView binds those lists to the pager and gives each tab a
 * FansTabView. Tab counts are read from the session database on an IO thread, written into the tab
 * views, and read again when the "my_userinfo_update" notification arrives. Visibility is passed
 * down through onChildVisibleHint, and only the current page is told it is visible. The EventBus
 * and EventTracker registrations made in onCreate are removed in onDestroy.
 */
package com.zentezo.heiye.user.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.user.R
import com.zentezo.heiye.user.mvvm.viewmodel.FansPageViewModel
import com.zentezo.heiye.user.ui.view.FansTabView
import com.zalnera.common.events.MessageTabClickEvent
import com.dorvinia.cylavik.common.base.events.live.LiveSubscribeSuccessEvent
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment
import com.dorvinia.cylavik.common.base.views.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.zentezo.hy.basic.notification.NotificationObserver
import com.dorvinia.cylavik.lzlogan.Logz
import lib.base.ui.utils.DensityUtils
import lib.app.common.shared.managers.notification.EventTracker
import lib.app.common.component.ComponentManager
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * 粉丝页面
 */
class FansPageFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, NotificationObserver {

    companion object {
        fun createInstance(): FansPageFragment {
            MethodTracer.d(72558)
            val fragment = FansPageFragment()
            MethodTracer.e(72558)
            return fragment
        }
    }

    private var navPagerAdapter: TabViewPagerAdapter? = null
    private var fansViewPager: ViewPager? = null
    private var mTabLayout: TabLayout? = null
    /**
     * Stays 0 when there is no session, and that 0 is then passed to every child fragment and to
     * requestPPUserPlusInfo.
     */
    private var userId: Long = 0
    /**
     * Holds the last value given to onChildVisibleHint; it is reapplied when a tab is selected and
     * lets onMessageTabClickEvent act only while the page is visible.
     */
    private var mIsVisibleToUser: Boolean = false
    /**
     * fragmentList and titles are index-aligned, so position i in each list is the same tab; the
     * adapter is given these same list instances.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    /**
     * Created on first use and scoped to this fragment.
     */
    private val mViewModel by lazy {
        ViewModelProviders.of(this).get(FansPageViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.d(30915)
        super.onCreate(savedInstanceState)
        // The isRegistered check keeps a second onCreate from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // This key must match the one checked in onNotify and removed in onDestroy.
        EventTracker.getInstance().addObserver("my_userinfo_update", this)
        MethodTracer.e(30915)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MethodTracer.d(30916)
        return inflater.inflate(R.layout.user_fragment_fans_page, container, false).also {
            MethodTracer.e(30916)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodTracer.d(30917)
        super.onViewCreated(view, savedInstanceState)
        initDataSources()
        initView(view)
        MethodTracer.e(30917)
    }

    private fun initDataSources() {
        MethodTracer.d(30918)
        if (UserSessionManager.getSession() != null && UserSessionManager.getSession().hasSession()) {
            userId = UserSessionManager.getSession().getSessionUid()
        }

        // Clearing keeps each list at three entries if the view is created again for the same
        // fragment instance.
        titles.clear()
        fragmentList.clear()
        // 好友
        titles.add(getString(R.string.user_fans_page_title_friends))
        fragmentList.add(HomeFollowAndFansFragment.getInstance(userId, 3, false,false))
        // 关注
        titles.add(getString(R.string.followLabel))
        // Only the following page gets true as the last argument; the other pages pass false.
        fragmentList.add(HomeFollowAndFansFragment.getInstance(userId, 1, false,true))
        // 粉丝
        titles.add(getString(R.string.fansLabel))
        fragmentList.add(HomeFollowAndFansFragment.getInstance(userId, 2, false,false))
        // 刷新 Tab 的数字
        reSetTabCount()
        MethodTracer.e(30918)
    }

    private fun initView(view: View) {
        MethodTracer.d(30919)
        fansViewPager = view.findViewById(R.id.viewPager)
        mTabLayout = view.findViewById(R.id.titleTagLayout)
        navPagerAdapter = TabViewPagerAdapter(childFragmentManager, fragmentList, titles)
        fansViewPager?.apply {
            // With three pages, a limit of 3 keeps the other two pages alive, so switching tabs
            // never destroys a child fragment.
            offscreenPageLimit = 3
            adapter = navPagerAdapter
        }
        mTabLayout?.apply {
            // Bound before the loop below, which reads tabCount and decorates the existing tabs.
            setupWithViewPager(fansViewPager)
            // Tab 背景透明
            setBackgroundColor(DensityUtils.getColor(R.color.transparent))

            setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    MethodTracer.d(18032)

                    Logz.d("onTabReselected")
                    // Casting is valid only because the loop below gives every tab a FansTabView.
                    val fansTabView = tab.getCustomView() as FansTabView
                    fansTabView.setTabColor(DensityUtils.getColor(R.color.color_000000))
                    fansTabView.setTabTitleBold()

                    MethodTracer.e(18032)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    MethodTracer.d(18030)

                    // Moves the pager to the tapped tab, then re-sends visibility so the newly
                    // current child is told it is visible and the others are not.
                    this@FansPageFragment.view?.findViewById<ViewPager>(R.id.viewPager)!!.currentItem = tab.getPosition()
                    onChildVisibleHint(mIsVisibleToUser)
                    Logz.d("onTabSelected")
                    val fansTabView = tab.getCustomView() as FansTabView
                    fansTabView.setTabColor(DensityUtils.getColor(R.color.color_000000))
                    fansTabView.setTabTitleBold()

                    MethodTracer.e(18030)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    MethodTracer.d(18031)

                    Logz.d("onTabUnselected")

                    val fansTabView = tab.getCustomView() as FansTabView
                    fansTabView.setTabColor(DensityUtils.getColor(R.color.color_caccd1))
                    fansTabView.setTabTitleNormal()

                    MethodTracer.e(18031)
                }
            })
            // 为每个 Tab 设置自定义视图，并在其父视图上记录位置
            val childCount = tabCount
            // Each parent view is tagged with its index, so tab position can be recovered from the
            // view.
            for (i in 0 until childCount) {
                val tab = tabAt(i)
                tab?.setCustomView(getTabView(i))
                (tab?.getCustomView()?.parent as View?)?.setTag(i)
            }
            // The page opens on the first tab.
            selectTab(0)
        }
        // Earlier calls to onChildVisibleHint did nothing because fansViewPager was still null;
        // this call sends the stored visibility once the pager exists.
        onChildVisibleHint(mIsVisibleToUser)
        MethodTracer.e(30919)
    }

    private fun reSetTabCount() {
        MethodTracer.d(30923)
        // Starts on the main thread, moves the database read to IO, and resumes on main to update
        // the views.
        lifecycleScope.launch(Dispatchers.Main) {
            val followStorageManager = ComponentManager.getSessionProvider()?.getSessionDBHelper()
            // Gives an empty list when there is no helper or no session; then no tab is updated
            // and each keeps the "0" set in getTabView.
            val countList = withContext(Dispatchers.IO) {
                val loadedCounts = ArrayList<Int>()
                followStorageManager?.apply {
                    if (hasSession()) {
                        // Read order matches tab order. If the three reads return 5, 12 and 40,
                        // friends shows "5", following "12" and fans "40".
                        loadedCounts.add(getValue(1000, 0))
                        loadedCounts.add(getValue(69, 0))
                        loadedCounts.add(getValue(68, 0))
                    }
                }
                loadedCounts
            }

            // 刷新 Tab 的数字
            val tabCount = mTabLayout?.tabCount ?: 0
            for (i in 0 until tabCount) {
                val fansTabView = mTabLayout?.tabAt(i)?.getCustomView() as? FansTabView
                // The index check skips any tab that has no matching count.
                if (fansTabView != null && countList.isNotEmpty() && i < countList.size) {
                    fansTabView?.setFansCount(countList[i].toString())
                }
            }
        }
        MethodTracer.e(30923)
    }

    private fun refreshUserPlusInfo() {
        MethodTracer.d(30927)
        try {
            // Any Throwable from the request is caught and printed, so onResume and onUserVisible
            // carry on.
            mViewModel.requestPPUserPlusInfo(userId)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        MethodTracer.e(30927)
    }

    override fun getObserverContext(): Context? {
        MethodTracer.d(30920)
        // This is null while the fragment is not attached to a context.
        return context.also {
            MethodTracer.e(30920)
        }
    }

    override fun onNotify(key: String?, obj: Any?) {
        MethodTracer.d(30922)
        // Other keys are ignored.
        if ("my_userinfo_update" == key) {
            reSetTabCount()
        }
        MethodTracer.e(30922)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLiveMessageSubscribeSuccessEvent(liveSubscribeSuccessEvent: LiveSubscribeSuccessEvent?) {
        MethodTracer.d(30929)
        // Uses the current session uid rather than the userId cached when the view was built.
        if (UserSessionManager.getSession().hasSession()) {
            mViewModel.requestPPUserPlusInfo(UserSessionManager.getSession().getSessionUid())
        }
        MethodTracer.e(30929)
    }

    override fun onResume() {
        MethodTracer.d(30925)
        super.onResume()
        refreshUserPlusInfo()
        MethodTracer.e(30925)
    }

    override fun onUserVisible(isVisibleToUser: Boolean) {
        MethodTracer.d(30926)
        super.onUserVisible(isVisibleToUser)
        // Only becoming visible triggers work: each list child is told of the tag change, then
        // user info is requested again; hiding does nothing here.
        if (isVisibleToUser) {
            fragmentList.forEach {
                if (it is HomeFollowAndFansFragment) {
                    it.onTagChange(true)
                }
            }
            refreshUserPlusInfo()
        }
        MethodTracer.e(30926)
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        MethodTracer.d(30928)
        this.mIsVisibleToUser = isVisibleToUser
        // Example: when visible with current item 1, child 0 gets false, child 1 true and child 2
        // false; when hidden, all three get false.
        fansViewPager?.let { viewPager ->
            for (i in fragmentList.indices) {
                if (isVisibleToUser) {
                    (fragmentList[i] as IBaseHomeNavChildFragment).onChildVisibleHint(i == viewPager.currentItem)
                } else {
                    (fragmentList[i] as IBaseHomeNavChildFragment).onChildVisibleHint(false)
                }
            }
        }
        MethodTracer.e(30928)
    }

    override fun onDestroy() {
        MethodTracer.d(30931)
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        EventTracker.getInstance().removeObserver("my_userinfo_update", this)
        MethodTracer.e(30931)
    }

    /**
     * 点击消息Tab时，若页面可见则让当前列表滚动到顶部并刷新
     * @param event 消息Tab点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageTabClickEvent(event: MessageTabClickEvent) {
        MethodTracer.d(30930)
        // Early returns still call MethodTracer.e, so every d call has a matching e call.
        if (!mIsVisibleToUser) {
            MethodTracer.e(30930)
            return
        }
        // -1 without a pager falls into the null branch below, so no child is scrolled.
        val currentPosition = fansViewPager?.currentItem ?: -1
        val currentFragment = if (currentPosition < 0 || currentPosition >= fragmentList.size) {
            null
        } else {
            var fragmentItem = fragmentList[currentPosition]
            if (fragmentItem is HomeFollowAndFansFragment) {
                fragmentItem
            } else {
                null
            }
        }
        currentFragment?.scrollToTopAndRefresh()
        MethodTracer.e(30930)
    }

    /**
     * 创建带标题和粉丝数的 Tab 视图
     */
    private fun getTabView(position: Int): View? {
        MethodTracer.d(30924)
        // Returns null when detached, and that tab is then left without a custom view; otherwise
        // the count starts at "0" until reSetTabCount fills it.
        return context?.let { context ->
            FansTabView(context).apply {
                setTabTitle(titles[position])
                setFansCount("0")
            }
        }.also {
            MethodTracer.e(30924)
        }
    }
}
