/*
 * Hosts three HomeFollowAndFansFragment pages in a ViewPager with a custom TabLayout, and chooses
 * the first selected tab from the type passed to newInstance. Tab headers are FansTabView
 * instances whose counts come from the session database through refreshFansCount, which runs when
 * the tabs are built and again on each "my_userinfo_update" notification. Visibility flows down
 * from the parent through onChildVisibleHint, so only the current page is told it is visible. The
 * fragment also listens on EventBus from onCreate to onDestroy, and it requests extra user info on
 * resume, on becoming visible, and on JockeyMatcher events.
 */
package com.zentezo.heiye.mine.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.databinding.UserFragmentFansPageBinding
import com.zentezo.heiye.mine.mvvm.viewmodel.FansPageViewModel
import com.zentezo.heiye.mine.ui.view.FansTabView
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.ui.fragment.BaseLazyFragment
import com.zentezo.hy.basic.ui.fragment.IBaseHomeNavChildFragment
import com.zentezo.hy.basic.ui.widget.tablayout.TabLayout
import com.zentezo.hy.basic.ui.widget.tablayout.TabViewPagerAdapter
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.core.AppCore
import app.navhome.MessageTabEvent
import app.notification.NotificationCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.floatsvga.JockeyMatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@StabilityInferred(parameters = 0)
class FansPageFragment : BaseLazyFragment(), IBaseHomeNavChildFragment, NotificationObserver {
    /**
     * Created on first use, so the provider is queried only once the fragment is attached to a
     * host.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(FansPageViewModel::class.java)
    }

    private lateinit var binding: UserFragmentFansPageBinding
    private lateinit var adapter: TabViewPagerAdapter

    /**
     * Filled by setupTabs, with titles kept at the same indices, before initViewPager hands both
     * lists to the adapter; index i is tab i.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    private var pageType = 0
    private var entry = 0
    /**
     * Last value passed to onChildVisibleHint; false until the parent reports otherwise, and
     * tab-click refreshes are ignored while it is false.
     */
    private var visible = false
    /**
     * Stays 0 when no user is logged in, and then the pages and requestUserPlusInfo use 0.
     */
    private var userId = 0L

    /**
     * Holds the three counts read in refreshFansCount; the value at index i is shown on tab i.
     */
    private val fansCounts = ArrayList<Any?>()

    companion object {
        // type picks the initially selected tab (see selectTabForType); entry is passed unchanged
        // to every child page.
        fun newInstance(type: Int, entry: Int): FansPageFragment {
            val fragment = FansPageFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TYPE", type)
            bundle.putInt("KEY_ENTRY", entry)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onBundleReady(isRestore: Boolean, bundle: Bundle) {
        super.onBundleReady(isRestore, bundle)
        // Reads from arguments rather than the bundle parameter, so restored and fresh instances
        // both use the newInstance values, with 0 if either is absent.
        pageType = arguments?.getInt("KEY_TYPE", 0) ?: 0
        entry = arguments?.getInt("KEY_ENTRY", 0) ?: 0
    }

    override fun getObserverContext(): Context? {
        return context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().run {
            // The isRegistered check keeps a second register call from reaching EventBus, which
            // rejects registering the same subscriber twice.
            if (!this.isRegistered(this@FansPageFragment)) {
                this.register(this@FansPageFragment)
            }
        }
        NotificationCenter.getInstance().addObserver("my_userinfo_update", this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLiveMessageSubscribeSuccessEvent(liveSubscribeSuccessEvent: JockeyMatcher?) {
        // The event content is not used; any such event triggers a request for the current session
        // uid, which can differ from the cached userId.
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            viewModel.requestPPUserPlusInfo(SessionManager.getSessionHelper().uid)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().run {
            if (this.isRegistered(this@FansPageFragment)) {
                this.unregister(this@FansPageFragment)
            }
        }
        NotificationCenter.getInstance().removeObserver("my_userinfo_update", this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageTabClickEvent(event: MessageTabEvent) {
        if (visible.not()) {
            return
        }
        //刷新当前选中页面
        val index: Int = binding.viewPager.currentItem
        // The range check keeps an empty or not yet filled list from being indexed.
        if (index in 0 until fragments.size) {
            val fragment = fragments[index]
            if (fragment is HomeFollowAndFansFragment) {
                fragment.scrollToTopAndRefresh()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = UserFragmentFansPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onNotify(key: String?, obj: Any?) {
        if ("my_userinfo_update" == key) {
            refreshFansCount()
        }
    }

    /**
     * 刷新粉丝页面关注数量
     */
    private fun refreshFansCount() {
        lifecycleScope.launch(Dispatchers.IO) {
            val sessionHelper = AppCore.getAccountStorage()?.sessionDbHelper
            withContext(Dispatchers.Main) {
                // The list is cleared before each refill, on the thread that fills and reads it,
                // so counts from an earlier refresh are never shown after a logout.
                fansCounts.clear()
                if (null != sessionHelper && sessionHelper.isLoggedIn()) { //用户已登录时才显示数量
                    // Each value is read by numeric key with 0 as the default, so a missing entry
                    // shows as "0"; values are cast to Number when written into the tabs.
                    val follows = sessionHelper.getValueOrDefault(1000, 0)
                    val community = sessionHelper.getValueOrDefault(69, 0)
                    val fans = sessionHelper.getValueOrDefault(68, 0)
                    fansCounts.add(follows)
                    fansCounts.add(community)
                    fansCounts.add(fans)
                    // Only tabs whose custom view is already a FansTabView are updated; the others
                    // keep their current text.
                    for (i in 0 until binding.titleTagLayout.getTabCount()) {
                        val tabView = binding.titleTagLayout.getTabAt(i)?.customView
                        if (tabView is FansTabView) {
                            if (fansCounts.isNotEmpty() && i < fansCounts.size) {
                                tabView.setFansCount((fansCounts[i] as Number).toInt().toString())
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupTabs must run first, because initViewPager builds the adapter and tab views from
        // the lists it fills.
        setupTabs()
        initViewPager(view)
    }

    private fun setupTabs() {
        val sessionHelper = SessionManager.getSessionHelper()
        if (null != sessionHelper && sessionHelper.isLoggedIn()) {
            userId = SessionManager.getSessionHelper().uid
        }
        // Clearing both lists lets a recreated view rebuild them without duplicating pages or
        // titles.
        titles.clear()
        fragments.clear()
        titles.add(getString(R.string.user_fans_page_title_friends))
        fragments.add(HomeFollowAndFansFragment.newInstance(userId, 3, false, false, entry))
        titles.add(getString(R.string.followLabel))
        fragments.add(HomeFollowAndFansFragment.newInstance(userId, 1, false, true, entry))
        titles.add(getString(R.string.fansLabel))
        fragments.add(HomeFollowAndFansFragment.newInstance(userId, 2, false, false, entry))

        refreshFansCount()
    }

    private fun initViewPager(view: View) {
        adapter = TabViewPagerAdapter(childFragmentManager, fragments, titles)
        binding.viewPager.apply {
            // With three pages a limit of 3 keeps every page alive, so switching tabs does not
            // recreate them.
            offscreenPageLimit = 3
            adapter = this@FansPageFragment.adapter
        }

        binding.titleTagLayout.run {
            // Tabs come from the pager here, so custom views can only be attached afterwards in
            // the loop below.
            setupWithViewPager(binding.viewPager)
            setBackgroundColor(getColor(R.color.transparent))
            setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    Logz.d("onTabReselected")
                    val tabItem = tab.customView as FansTabView
                    tabItem.setTabColor(getColor(R.color.color_000000))
                    tabItem.setTitleBold()
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The pager is moved first so that onChildVisibleHint sees the new currentItem
                    // and marks only that page visible.
                    view.findViewById<ViewPager>(R.id.viewPager)!!.setCurrentItem(tab.position)
                    onChildVisibleHint(visible)
                    Logz.d("onTabSelected")
                    val tabItem = tab.customView as FansTabView
                    tabItem.setTabColor(getColor(R.color.color_000000))
                    tabItem.setTitleBold()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    Logz.d("onTabUnselected")
                    val tabItem = tab.customView as FansTabView
                    tabItem.setTabColor(getColor(R.color.color_caccd1))
                    tabItem.setTitleNormal()

                }
            })
            // Each tab gets a FansTabView, and its parent view is tagged with the tab index.
            for (index in 0 until getTabCount()) {
                val tabTime = getTabAt(index)
                tabTime?.setCustomView(createTabView(index))
                val viewGroup = tabTime?.customView?.parent as View?
                viewGroup?.tag = index
            }
        }

        // Runs after the custom views exist, because the listener casts tab.customView to
        // FansTabView. For example, pageType 3 selects index 2, the third page.
        selectTabForType()
        onChildVisibleHint(visible)
    }

    private fun requestUserPlusInfo() {
        // Any exception from the request is printed and not rethrown, so onResume and
        // propagateVisibility keep going.
        kotlin.runCatching {
            viewModel.requestPPUserPlusInfo(userId)
        }.onFailure { ex ->
            ex.printStackTrace()
        }
    }

    private fun selectTabForType() {
        // Type 2 maps to index 1, type 3 to index 2, and any other value, including the default 0,
        // to index 0.
        when (pageType) {
            2 -> { // 选中关注Tab
                binding.titleTagLayout.selectTabAt(1)
            }

            3 -> { // 选中粉丝Tab
                binding.titleTagLayout.selectTabAt(2)
            }

            else -> { // 默认选中好友Tab
                binding.titleTagLayout.selectTabAt(0)
            }
        }
    }

    private fun createTabView(position: Int): View? {
        context?.let { ctx ->
            return FansTabView(ctx).also { tabView ->
                tabView.setTabTitle(titles[position])
                // Starts at "0" until refreshFansCount writes the stored value.
                tabView.setFansCount("0")
            }
        } ?: return null
    }

    override fun onChildVisibleHint(isVisibleToUser: Boolean) {
        visible = isVisibleToUser
        val viewPager = binding.viewPager
        // Every child is cast to IBaseHomeNavChildFragment, so each page must implement it; when
        // the host is hidden, all children get false.
        for (i in fragments.indices) {
            if (isVisibleToUser) {
                (fragments[i] as IBaseHomeNavChildFragment).onChildVisibleHint(i == binding.viewPager.currentItem)
            } else {
                (fragments[i] as IBaseHomeNavChildFragment).onChildVisibleHint(false)
            }
        }
    }

    override fun propagateVisibility(isVisibleToUser: Boolean) {
        super.propagateVisibility(isVisibleToUser)
        // Returns early when isNext() is false, so the children are not refreshed and no
        // request is made.
        if (!this.isNext()) return
        // Every HomeFollowAndFansFragment child is told its tag changed before the user info
        // request is made.
        if (isVisibleToUser) {
            for (i in fragments.indices) {
                val fragment = fragments[i]
                if (fragment is HomeFollowAndFansFragment) {
                    fragment.onTagChanged(true)
                }
            }
            requestUserPlusInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks for fresh user info on every resume, in addition to the request made when the
        // fragment becomes visible.
        requestUserPlusInfo()
    }
}
