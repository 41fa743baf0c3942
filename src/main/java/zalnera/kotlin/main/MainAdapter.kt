/*
 * Supplies the main screen's pages from the bottom navigation configuration held by
 * PageNavIndexManager. renderFragment walks the configured nav items, maps each known tab id to a
 * fragment, appends it to a lazily created list and reports the tab id to an optional listener.
 * getCount and getItem read that list, so it must be filled before the pager queries the adapter,
 * and each renderFragment call appends again rather than replacing. Paging hides and shows
 * fragments through the activity's fragment manager instead of the base adapter's removal.
 */
package zalnera.kotlin.main

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.zentezo.hy.common.common.home.manager.PageNavIndexManager
import com.dorvinia.cylavik.activities.fm.fragment.MyFragmentV2
import com.dorvinia.cylavik.common.base.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz

import zalnera.kotlin.homepage.PPHomeFragment
import zalnera.kotlin.homepage.PPHomeMessageFragment
import zalnera.kotlin.homepage.PPHomeV2Fragment

class MainAdapter : FragmentPagerAdapter {
    /**
     * Created on first access through the fragments property and shared by every page lookup
     * afterwards.
     */
    private val mFragmentsLazy = lazy {
        mutableListOf<Fragment>()
    }

    private var navFragmentInitListener: OnNavFragmentInitListenter? = null
    private var activity: BaseActivity? = null
    /**
     * These getters run on every read, asking the module service for a fragment each time rather
     * than caching one.
     */
    private val playerDynamicFragment: Fragment
        get() = ModuleServiceUtil.SocialService.module.playerDynamicFragment

    private val homeGiftRewardFragment: Fragment
        get() = ModuleServiceUtil.GiftService.module.homeGiftRewardFragment
    private val goodNightPlanFragment: Fragment
        get() = ModuleServiceUtil.GoodNightService.module.goodNightPlanHomeFragment

    private val homePageFragment: Fragment
        get() {
            val service = ModuleServiceUtil.HostService.module
            val strategy = service.liveHomePageStrategy
            // Strategy 3 or -1 selects the V2 home page, and any other value, for example 0,
            // selects PPHomeFragment.
            return if (strategy == 3 || strategy == -1) {
                PPHomeV2Fragment.newInstance()
            } else {
                PPHomeFragment.newInstance()
            }
        }


    private val messageFragment: Fragment
        get() = PPHomeMessageFragment.newInstance()

    private val myFragment: Fragment
        get() = MyFragmentV2.newInstance()

    private val squareTrendListFragment: Fragment
        get() {
            return ModuleServiceUtil.SocialService.module.squareTrendListFragment
        }

    constructor(mActivity: BaseActivity) : super(mActivity.supportFragmentManager) {
        this.activity = mActivity
    }

    fun renderFragment(listenter: OnNavFragmentInitListenter?) {
        Logz.d("initFragment()")
        setOnNavFragmentInitListenter(listenter)
        // 按底部导航配置的 tab 标识创建对应页面，未知 tab 不添加
        PageNavIndexManager.instance.navItemList.forEach {
            // Unknown tab ids produce null and are skipped, so page positions can differ from nav
            // item positions: items 0@tab, 2@tab, 3@tab give two pages, with the my page at
            // position 1.
            val fragment = when (it.tabIndexId) {
                "0@tab" -> homePageFragment
                "1@tab" -> playerDynamicFragment
                "3@tab" -> myFragment
                "4@tablocal" -> messageFragment
                "13@tab" -> goodNightPlanFragment
                else -> null
            }
            if (fragment != null) {
                fragments.add(fragment)
                // Fires once per added page, in nav order, after the page is appended.
                navFragmentInitListener?.onFragmentAdded(it.tabIndexId)
            }
        }
    }
    /**
     * Returns bottomTab unchanged, so the bottom tab index is used directly as the page position.
     */
    fun getRelTabPosition(bottomTab: Int): Int {
        var positon = bottomTab
        return positon
    }

    fun renderFragment() {
        renderFragment(null)
    }

    /**
     * Hides the fragment instead of calling super, so it stays in the fragment manager with its
     * state; nothing happens when activity is null.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        activity?.supportFragmentManager
                ?.beginTransaction()
                ?.hide(fragments[position])
                ?.commitAllowingStateLoss()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base call reattaches or adds the fragment, and show reverses an earlier hide from
        // destroyItem.
        val fragment = super.instantiateItem(container, position) as Fragment
        activity?.supportFragmentManager
                ?.beginTransaction()
                ?.show(fragment)
                ?.commitAllowingStateLoss()
        return fragment
    }

    public fun setOnNavFragmentInitListenter(listenter: OnNavFragmentInitListenter?) {
        this.navFragmentInitListener = listenter
    }

    /**
     * Only PPHomeMessageFragment instances are notified; an exception is logged and ends the loop,
     * so fragments after the failing one are not visited.
     */
    public fun onLoginOut() {
        try {
            fragments?.forEach {
                when (it) {
                    is PPHomeMessageFragment -> it.onLoginOutNotify()
                }
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    private val fragments: MutableList<Fragment>
        get() = mFragmentsLazy.value

    /**
     * Callers learn which tab ids actually got a page, since unknown ids are never reported.
     */
    interface OnNavFragmentInitListenter {
        fun onFragmentAdded(tabIndexId: String)
    }
}
