/*
 * Hosts a ViewPager of tab fragments under a PPTabsBarView tab strip, taking the tab titles,
 * fragments and selected index from the AccompanyDataManager singleton. onMounted shifts the tab
 * bar below the status bar, registers for EventBus, fills the titles and fragmentList lists,
 * builds the adapter, observes PPMainPageTabManager live data and subscribes to login and logout
 * notifications. Tab-data changes and logins that arrive while the page is hidden only set
 * isNeedRefresh or isReLogin, and visibleToUser applies them when the page is shown again.
 * onDestroyView removes these registrations and calls onLogout on the data manager.
 */
package com.zalnera.accompany.ui.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.zalnera.accompany.R
import com.zalnera.accompany.mvvm.viewmodel.AccompanyViewModel
import com.zalnera.accompany.ui.adapter.provider.AccompanyHomePagerAdapter
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ui.widget.tablayout.PPTabsBarView
import com.zentezo.hy.common.common.home.bean.PPMainPageTabData
import com.zalnera.common.events.GNPRechargeResultEvent
import com.zalnera.common.manager.PPMainPageTabManager
import com.zalnera.common.mvvm.view.VmBaseFragment
import com.zalnera.accompany.manager.home.AccompanyDataManager
import com.dorvinia.cylavik.common.base.modules.router.AppRouter
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.basic.ui.fragment.BaseFragment
import app.notification.NotificationCenter
import com.zentezo.hy.basic.notification.NotificationObserver
import com.dorvinia.cylavik.lzlogan.Logz
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

/**
 * As a NotificationObserver it gets the keys registered in addObserver through onNotify, and
 * getObserverContext supplies its context.
 */
class AccompanyHomeFragment : VmBaseFragment<AccompanyViewModel>(), NotificationObserver {

    private var INDEX_GOOD_NIGHT = 0
    private val INDEX_ACCOMPANY = 1

    private var mCurIndex = INDEX_GOOD_NIGHT
    var navPagerAdapter: AccompanyHomePagerAdapter? = null

    /**
     * isNeedRefresh marks a tab change that arrived while hidden, isVisibleTo mirrors the last
     * visibleToUser value, and isReLogin marks a login still waiting to be reloaded on the next
     * show.
     */
    private var isNeedRefresh = false
    private var isVisibleTo = false
    private var isReLogin = false

    /**
     * Parallel lists: titles[i] labels fragmentList[i]. initView hands this fragmentList to the
     * adapter, so the adapter holds the same list object that later clear and addAll calls change.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    private val titles: MutableList<String> = mutableListOf()

    /**
     * Clearing first keeps entries from stacking up across calls, and reset runs before reading so
     * the titles and fragments come from the manager's fresh state.
     */
    private fun loadData() {
        titles.clear()
        fragmentList.clear()
        AccompanyDataManager.getInstance().reset()
        titles.addAll(AccompanyDataManager.getInstance().getTabTitles())
        fragmentList.addAll(AccompanyDataManager.getInstance().getTabFragments())
    }

    private fun addObserver() {
        NotificationCenter.getInstance().addObserver("notifiLogOutOk", this)
        NotificationCenter.getInstance().addObserver("notifiLoginOk", this)
    }

    /**
     * Returns true when the sizes differ or the local list is empty. For example, 2 local against
     * 3 managed gives true, and 0 against 0 also gives true because the size > 0 test fails. When
     * the sizes match, it returns true only if some position holds a different fragment by equals.
     */
    private fun checkNeedRefresh(): Boolean {
        if (fragmentList.size == AccompanyDataManager.getInstance().getTabFragments().size && fragmentList.size > 0) {
            for (item in fragmentList.indices) {
                if (fragmentList[item] != AccompanyDataManager.getInstance()
                        .getTabFragments()[item]
                ) {
                    return true
                }
            }
        } else {
            return true
        }
        return false
    }

    /**
     * Tied to viewLifecycleOwner, so it stops at onDestroyView. The emitted tab data is ignored,
     * and each emission makes refreshTabCount re-read the manager.
     */
    private fun observeTabData() {
        PPMainPageTabManager.getInstance().getLiveData().observe(viewLifecycleOwner,
            Observer<PPMainPageTabData> {
                refreshTabCount()
            })
    }

    /**
     * Needs loadData to have filled the lists first. setViewPager comes before setupTabs, and
     * updateTabs is posted to run after layout, using view?. because the view may be gone by then.
     */
    private fun initView() {
        navPagerAdapter =
            AccompanyHomePagerAdapter(childFragmentManager, fragmentList)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = navPagerAdapter
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setViewPager(requireView().findViewById(R.id.viewPager))
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setupTabs()

        context?.let {
            requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTabColors(it.resources.getColor(R.color.black), it.resources.getColor(R.color.black_40))
        }
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTabPadding(14.dp, 0, 14.dp, 10.dp)
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTabTextSize(18f, 18f)
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitleAlwaysBold(true)
        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitles(titles)

        requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).post(Runnable {
            view?.findViewById<PPTabsBarView>(R.id.ppTabsBarView)?.updateTabs()
        })
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = AccompanyDataManager.getInstance().getCurrentIndex()
    }

    /**
     * If the tabs changed and the page is visible, the change is applied now; if it is hidden,
     * isNeedRefresh defers it. If the tabs are unchanged but the page is hidden, the flag is still
     * set, so the next show reapplies the lists. Visible with no change does nothing.
     */
    private fun refreshTabCount() {
        AccompanyDataManager.getInstance().reset()
        if (checkNeedRefresh()) {
            titles.clear()
            fragmentList.clear()
            titles.addAll(AccompanyDataManager.getInstance().getTabTitles())
            fragmentList.addAll(AccompanyDataManager.getInstance().getTabFragments())
            if (isVisibleTo) {
                navPagerAdapter?.setFragments(fragmentList)
                requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = AccompanyDataManager.getInstance().getCurrentIndex()
                requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitles(titles)
                AccompanyDataManager.getInstance().getCurrentFragment()?.let {
                    if (it is BaseFragment) {
                        // Marks the current tab as visible after its pager contents are swapped.
                        it.setUserVisibleHint(true)
                    }
                }
            } else {
                isNeedRefresh = true
            }
        } else {
            if (!isVisibleTo) {
                isNeedRefresh = true
            }
        }
    }

    private fun removeObserver() {
        NotificationCenter.getInstance().removeObserver("notifiLogOutOk", this)
        NotificationCenter.getInstance().removeObserver("notifiLoginOk", this)
    }

    override fun getObserverContext(): Context {
        // Throws if the fragment is not attached.
        return context!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_accompany_home
    }

    /**
     * Undoes the notification and EventBus registrations made in onMounted before the view is torn
     * down. The isRegistered check avoids unregistering twice.
     */
    override fun onDestroyView() {
        removeObserver()
        AccompanyDataManager.getInstance().onLogout()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Every event is logged, but only entryType 3 is forwarded to the router service, and only
     * while an activity is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGNPRechargeResult(event: GNPRechargeResultEvent) {
        Logz.tag("GNPAutoMatchLineManager").i("Run onGNPRechargeResult entryType=" + event.entryType)
        Logz.tag("GNPAutoMatchLineManager").i("Run onGNPRechargeResult activity=" + activity)
        if (event.entryType == 3) {
            activity?.let {
                AppRouter.goodNightPlanModuleService.gnpRechargeResult(it, event.entryType)
            }
        }
    }

    override fun onNotify(key: String?, obj: Any?) {
        // onLogin runs before loadData, which then resets and reloads. isReLogin is set in both
        // the visible and hidden paths, so the next visibleToUser(true) reloads again after 200
        // ms.
        if ("notifiLoginOk" == key) {
            AccompanyDataManager.getInstance().onLogin()
            loadData()
            if (isVisibleTo) {
                navPagerAdapter?.setFragments(fragmentList)
                requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = AccompanyDataManager.getInstance().getCurrentIndex()
                requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitles(titles)
                AccompanyDataManager.getInstance().getCurrentFragment()?.let {
                    if (it is BaseFragment) {
                        it.setUserVisibleHint(true)
                    }
                }
            } else {
                isNeedRefresh = true
            }
            isReLogin = true
        } else if ("notifiLogOutOk" == key) {
            // Replaces the adapter with one over a new empty list instead of clearing
            // fragmentList, so the pager and tab strip show no tabs.
            AccompanyDataManager.getInstance().onLogout()
            navPagerAdapter = AccompanyHomePagerAdapter(childFragmentManager, mutableListOf())
            requireView().findViewById<ViewPager>(R.id.viewPager).adapter = navPagerAdapter
            requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitles(mutableListOf())
        }
    }

    override fun bindViewModel(): Class<AccompanyViewModel> {
        return AccompanyViewModel::class.java
    }

    override fun onMounted(view: View) {
        super.onMounted(view)


        // result stays 0 when the dimen is missing or the lookup throws, leaving the margin
        // unchanged.
        val context = context!!
        var result = 0
        try {
            val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            //根据资源ID获取响应的尺寸值
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
        }

        val layout = requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView)
        val lp: ViewGroup.MarginLayoutParams = layout.layoutParams as ViewGroup.MarginLayoutParams
        // Adds the status bar height to the current margin, so a 20px margin with a 63px bar
        // becomes 83px.
        lp.topMargin += result
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // The order matters: the lists must be filled before initView reads them, and observers
        // come after the views exist because refreshTabCount and onNotify touch them.
        loadData()
        initView()
        observeTabData()
        addObserver()
    }

    override fun visibleToUser(isVisibleToUser: Boolean) {
        // The re-login branch takes precedence and clears both flags. Its reload is delayed 200 ms
        // and skipped if the view has been destroyed by then.
        this.isVisibleTo = isVisibleToUser
        super.visibleToUser(isVisibleToUser)
        if (isVisibleToUser && isReLogin) {
            isReLogin = false
            isNeedRefresh = false
            TaskExecutor.postDelayed(Runnable {
                if (view == null) return@Runnable
                titles.clear()
                fragmentList.clear()
                AccompanyDataManager.getInstance().reset()
                titles.addAll(AccompanyDataManager.getInstance().getTabTitles())
                fragmentList.addAll(AccompanyDataManager.getInstance().getTabFragments())
                navPagerAdapter?.setFragments(fragmentList)
                requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = AccompanyDataManager.getInstance().getCurrentIndex()
                requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitles(titles)

                AccompanyDataManager.getInstance().getCurrentFragment()?.let {
                    if (it is BaseFragment) {
                        it.setUserVisibleHint(true)
                    }
                }
            }, 200L)
        } else if (isVisibleToUser && isNeedRefresh) {
            // Applies the fragmentList and titles that refreshTabCount or onNotify already filled
            // while the page was hidden.
            isNeedRefresh = false
            navPagerAdapter?.setFragments(fragmentList)
            requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = AccompanyDataManager.getInstance().getCurrentIndex()
            requireView().findViewById<PPTabsBarView>(R.id.ppTabsBarView).setTitles(titles)
            AccompanyDataManager.getInstance().getCurrentFragment()?.let {
                if (it is BaseFragment) {
                    it.setUserVisibleHint(true)
                }
            }
        }

    }

    companion object {
        private const val TAG = "AccompanyHomeFragment"

        @JvmStatic
        fun newInstance(): AccompanyHomeFragment {
            return AccompanyHomeFragment()
        }
    }
}
