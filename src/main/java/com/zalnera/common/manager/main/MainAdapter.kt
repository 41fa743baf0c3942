/*
 * Feeds the main screen's pager with fragments created from PageNavIndexManager's drawn nav
 * indexes, and tells a listener about each tab. renderFragment fills the list; LiveData observers
 * from PageAppManager, bound to the activity, later replay onFragmentAdded without rebuilding any
 * fragment, and may also ask for a selection refresh. Pages leave the screen by being hidden, not
 * detached, so created fragments stay in the FragmentManager. onLoginOut passes logout to
 * fragments implementing IOnNavFragment.
 */
package com.zalnera.common.manager.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.zalnera.common.manager.PageAppManager
import com.zentezo.hy.common.common.home.manager.PageNavIndexManager
import com.zalnera.common.manager.main.navindex.appindex.AbsAppNavIndex
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz

class MainAdapter(mActivity: BaseActivity) :
    FragmentPagerAdapter(mActivity.supportFragmentManager) {
    /**
     * Nothing here clears this list; each renderFragment call appends a full new set to it.
     */
    private val mFragments by lazy { mutableListOf<Fragment>() }
    private var mOnNavFragmentInitListenter: OnNavFragmentInitListenter? = null
    private var activity: BaseActivity? = mActivity

    init {
        // Observing with the activity as LifecycleOwner ties these callbacks to its lifecycle.
        mActivity?.let {
            PageAppManager.getInstance().accompanyLoverTabDataLiveData.observe(it) {
                Logz.tag("PageAppManager").i("goodnightTabData change callback")
                onReRenderFragment()
            }
            PageAppManager.getInstance().soundTabDataLiveData.observe(it) {
                Logz.tag("PageAppManager").i("soundTabData change callback")
                onReRenderFragment()
            }
            // A null config counts as not refreshing the selection.
            PageAppManager.getInstance().mainPreferTabLiveData.observe(it) { config ->
                onReRenderFragment(config?.isRefreshSelected ?: false)
                Logz.tag("AppPageResourceManager").d("live data observer refresh")
            }
        }
    }

    /**
     * Super is not called, so the fragment is never detached, only hidden; state loss is allowed
     * so this also works after onSaveInstanceState.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        activity?.supportFragmentManager?.beginTransaction()?.hide(mFragments[position])
            ?.commitAllowingStateLoss()
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Super attaches or reuses the fragment; the extra show undoes a hide done earlier by
        // destroyItem.
        val fragment = super.instantiateItem(container, position) as Fragment
        activity?.supportFragmentManager?.beginTransaction()?.show(fragment)
            ?.commitAllowingStateLoss()
        return fragment
    }

    fun renderFragment() {
        renderFragment(null)
    }

    fun setOnNavFragmentInitListenter(listenter: OnNavFragmentInitListenter?) {
        mOnNavFragmentInitListenter = listenter
    }

    fun renderFragment(listenter: OnNavFragmentInitListenter?) {
        Logz.d("initFragment()")
        setOnNavFragmentInitListenter(listenter)
        PageNavIndexManager.getInstance().drawNavIndexs.forEach { navIndex ->
            run {
                // Only the listed keys give a fragment, and the listener is told only about those.
                // Pager positions follow the matched order: keys 0@tab, 7@tab, 3@tab give two
                // pages, at positions 0 and 1.
                val fragment = when (navIndex.getTabKey()) {
                    "0@tab" -> {
                        navIndex.createFragment()
                    }

                    "1@tab" -> {
                        navIndex.createFragment()
                    }

                    "3@tab" -> {
                        navIndex.createFragment()
                    }

                    "13@tab" -> {
                        navIndex.createFragment()
                    }

                    "15@tab" -> {
                        navIndex.createFragment()
                    }

                    "19@tab" -> {
                        navIndex.createFragment()
                    }

                    "20@tab" -> {
                        navIndex.createFragment()
                    }

                    "4@tablocal" -> {
                        navIndex.createFragment()
                    }

                    else -> null
                }
                if (fragment != null) {
                    mFragments.add(fragment)
                    mOnNavFragmentInitListenter?.onFragmentAdded(navIndex)
                }
            }
        }
    }

    private fun onReRenderFragment(refreshSelect: Boolean = false) {
        // LiveData hands a value it already holds to a new observer, so this stops those callbacks
        // from firing before renderFragment has filled the list.
        if (mFragments.isEmpty()) {
            return
        }
        // Unlike renderFragment, this reports every nav index, including keys without a fragment,
        // and leaves mFragments and getCount unchanged.
        PageNavIndexManager.getInstance().drawNavIndexs.forEachIndexed { index, navIndex ->
            mOnNavFragmentInitListenter?.onFragmentAdded(
                navIndex
            )
        }
        if (refreshSelect) {
            mOnNavFragmentInitListenter?.onRefreshSelect()
        }
    }

    /**
     * Returns its input as is, so tab index and page index are the same here.
     */
    fun getRelTabPosition(bottomTab: Int): Int {
        return bottomTab
    }

    fun onLoginOut() {
        // The first exception from any fragment is logged, and the fragments after it are not
        // notified.
        try {
            mFragments.forEach { fragment ->
                when (fragment) {
                    is IOnNavFragment -> fragment.onLoginOutNotify()
                }
            }
        } catch (e: Exception) {
            Logz.e(e)
        }
    }

    /**
     * onFragmentAdded is called once per nav index on each render or refresh; onRefreshSelect is
     * called only when a mainPreferTab config asks for it.
     */
    interface OnNavFragmentInitListenter {
        fun onFragmentAdded(navIndex: AbsAppNavIndex)

        fun onRefreshSelect()
    }
}
