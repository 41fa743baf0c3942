/*
 * Pager adapter that keeps the home tab fragments in one list and shows or hides them as pages
 * come and go. initFragments must run first: it fills the list from PageNavIndexManager's tab list
 * and reports each added tab to the listener. From construction on, three PageAppManager live data
 * sources, observed on the activity's lifecycle, trigger refreshTabs. refreshTabs re-reports the
 * tabs to the listener and, when asked, a selection refresh. Logout is forwarded to each fragment
 * that implements IOnNavFragment.
 */
package com.zentezo.hy.common.common.home

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.common.common.home.manager.PageAppManager
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.main.tab.MainTab

class MainAdapter(mActivity: BaseActivity) :
    FragmentPagerAdapter(mActivity.supportFragmentManager) {

    /**
     * The JVM name keeps the generated getter from clashing with the explicit getFragments()
     * function.
     */
    @get:JvmName("fragmentsLazy")
    private val fragments by lazy {
        MethodTracer.i(41653)
        mutableListOf<Fragment>().apply {
            MethodTracer.o(41653)
        }
    }

    private var initListener: OnNavFragmentInitListener? = null
    private var activity: BaseActivity? = mActivity

    /**
     * 将底bar索引映射为粗index索引
     */
    fun mapBottomTab(bottomTab: Int): Int {
        return bottomTab
    }

    fun getFragments(): MutableList<Fragment> {
        MethodTracer.i(41658)
        return fragments
            .apply {
            MethodTracer.o(41658)
        }
    }

    /**
     * The count stays 0 until initFragments adds pages.
     */
    override fun getCount(): Int {
        MethodTracer.i(41664)
        return getFragments().size.apply {
            MethodTracer.o(41664)
        }
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        MethodTracer.i(41663)
        return getFragments()[position].apply {
            MethodTracer.o(41663)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        MethodTracer.i(41666)
        // super creates the fragment or reuses it from the FragmentManager. A separate transaction
        // then shows it, and commitAllowingStateLoss avoids an exception once state has been
        // saved.
        val fragment = super.instantiateItem(container, position) as Fragment
        activity?.supportFragmentManager?.beginTransaction()?.show(fragment)
            ?.commitAllowingStateLoss()
        return fragment.apply {
            MethodTracer.o(41666)
        }
    }

    /**
     * super.destroyItem is not called, so the fragment stays attached and is only hidden, and
     * instantiateItem shows it again later.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        MethodTracer.i(41665)
        activity?.supportFragmentManager?.beginTransaction()?.hide(getFragments()[position])
            ?.commitAllowingStateLoss()
        MethodTracer.o(41665)
    }

    fun notifyLoginOut() {
        MethodTracer.i(41667)
        // If one fragment's handler throws, the error is logged and the fragments after it are not
        // notified.
        try {
            getFragments().forEach { fragment ->
                if (fragment is IOnNavFragment) {
                    fragment.onLoginOutNotify()
                }
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
        MethodTracer.o(41667)
    }

    init {
        PageAppManager.get().getDownloadLiveData().observe(mActivity, Observer {
            MethodTracer.i(41668)
            Logz.tag("PageAppManager").i("goodnightTabData change callback")
            refreshTabs()
            MethodTracer.o(41668)
        })
        PageAppManager.get().getLocalTabLiveData().observe(mActivity, Observer {
            MethodTracer.i(41669)
            Logz.tag("PageAppManager").i("soundTabData change callback")
            refreshTabs()
            MethodTracer.o(41669)
        })
        PageAppManager.get().getPreferTabsLiveData().observe(mActivity) {
            MethodTracer.i(41651)
            // A null value counts as false, so no selection refresh happens.
            refreshTabs(it?.isRefreshSelected() ?: false)
            Logz.tag("AppPageResourceManager").d("live data observer refresh")
            MethodTracer.o(41651)
        }
    }

    /**
     * 刷新底部显示的tabs
     * @param isRefreshSelect 为true时同时通知刷新选中项
     */
    fun refreshTabs(isRefreshSelect: Boolean = false) {
        MethodTracer.i(41661)
        // Until initFragments adds fragments, any live data emission is ignored, including a value
        // delivered as soon as the observer becomes active.
        if (getFragments().isNotEmpty()) {
            // Every tab is reported here, unlike in initFragments, which reports only tabs whose
            // key yields a fragment.
            PageNavIndexManager.get().tabList.forEach {
                initListener?.onFragmentAdded(it)
            }
            if (isRefreshSelect) {
                initListener?.onRefreshSelect()
            }
        }
        MethodTracer.o(41661)
    }

    fun initFragments(listener: OnNavFragmentInitListener?) {
        MethodTracer.i(41660)
        Logz.d("initFragment()")
        this.setListener(listener)
        PageNavIndexManager.get().tabList.forEach {
            // Only these keys produce pages, so page indexes can differ from tab indexes: with
            // tabs [0@tab, 2@tab, 3@tab], pages 0 and 1 hold 0@tab and 3@tab.
            val fragment = when (it.tabKey) {
                "0@tab", "1@tab", "3@tab",
                "13@tab", "15@tab", "19@tab",
                "20@tab", "30@tab", "4@tablocal" -> {
                    it.getNavFragment(null)
                }
                else -> {
                    null
                }
            }
            // A null from getNavFragment skips the tab entirely. Nothing clears the list first, so
            // a repeated call appends again.
            if (fragment != null) {
                getFragments().add(fragment)
                initListener?.onFragmentAdded(it)
            }
        }
        MethodTracer.o(41660)
    }

    fun setListener(listener: OnNavFragmentInitListener?) {
        this.initListener = listener
    }

    interface OnNavFragmentInitListener {
        fun onFragmentAdded(navIndex: MainTab)
        fun onRefreshSelect()
    }
}
