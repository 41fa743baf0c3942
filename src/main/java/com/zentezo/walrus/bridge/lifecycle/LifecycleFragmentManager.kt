/*
 * Keeps one invisible helper fragment per FragmentManager. fragmentGet looks it up by a fixed tag,
 * then in a pending list for fragments whose add transaction has not run yet, and only after both
 * fail creates and commits a new one. The pending list is keyed by FragmentManager, and an entry
 * is removed from the created fragment's onDestroy through a post to the main looper. The Context
 * lookup checks for the main thread; the Fragment overload does not.
 */
package com.zentezo.walrus.bridge.lifecycle

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zentezo.walrus.common.life.ILifecycleListener

/**
 * Attaches at most one tagged LifecycleFragment per FragmentManager and hands out its listener
 * manager, so transformers hear the page's lifecycle.
 */
object LifecycleFragmentManager {

    private const val DELEGATE_FRAGMENT_TAG_PREFIX = "tag_walrus_delegate_fragment"

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val pendingFragments = ArrayMap<FragmentManager, ArrayList<Wrapper>>()

    /** Null off the main thread, or for a context that is not a FragmentActivity. */
    fun find(context: Context?): LifecycleListenerManager? {
        return if (Looper.myLooper() == Looper.getMainLooper() && context is FragmentActivity) {
            fragmentGet(context.supportFragmentManager).listenerManager
        } else {
            null
        }
    }

    fun find(fragment: Fragment): LifecycleListenerManager? {
        return fragmentGet(fragment.childFragmentManager).listenerManager
    }

    private fun fragmentGet(fm: FragmentManager): LifecycleFragment {
        // The same tag on every call, so findFragmentByTag and the pending list both match the one
        // fragment per manager.
        val tag = DELEGATE_FRAGMENT_TAG_PREFIX + LifecycleFragment::class.java.name
        var fragment = fm.findFragmentByTag(tag) as? LifecycleFragment
        if (fragment == null) {
            // A delegate added before its transaction has run is not found by tag yet.
            fragment = pendingFragments[fm]?.firstOrNull { it.tag == tag }?.fragment
        }
        if (fragment == null) {
            val created = LifecycleFragment()
            // Recorded before the commit, because commitAllowingStateLoss runs later; a second
            // find in between would otherwise add a duplicate fragment.
            pendingFragments.getOrPut(fm) { arrayListOf() }.add(Wrapper(tag, created))
            fm.beginTransaction()
                .add(created, tag)
                .commitAllowingStateLoss()
            created.listenerManager.addListener(object : ILifecycleListener {
                override fun onStart() {}
                override fun onResume() {}
                override fun onPause() {}
                override fun onStop() {}
                override fun onDetach() {}

                override fun onDestroy() {
                    handler.post {
                        pendingFragments[fm]?.let { fragments ->
                            fragments.removeAll { it.fragment === created }
                            // Drops the manager's key once its list is empty, so the map stops
                            // holding that FragmentManager.
                            if (fragments.isEmpty()) {
                                pendingFragments.remove(fm)
                            }
                        }
                    }
                }
            })
            fragment = created
        }
        return fragment
    }

    private class Wrapper(
        val tag: String,
        val fragment: LifecycleFragment
    )
}
