/*
 * Attaches one headless LifecycleFragment to an activity's or fragment's FragmentManager and
 * returns that fragment's LifecycleListenerManager. The fragment is looked up by a tag built from
 * its class, first among fragments the manager already holds and then in a per-manager pending
 * list. The pending list covers delegates whose transaction was committed but may not have run
 * yet. When a delegate is destroyed, its pending entry is dropped on the main thread.
 * pendingFragments is one plain ArrayMap shared by all calls.
 */
package com.zalnera.loach.bridge.lifecycle

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zalnera.loach.common.life.ILifecycleListener

object LifecycleFragmentManager {

    private const val DELEGATE_FRAGMENT_TAG_PREFIX = "tag_delegate_fragment"
    /**
     * Message code sent with the FragmentManager as its object each time a delegate is destroyed.
     */
    private const val ID_REMOVE_FRAGMENT_MANAGER = 1

    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * commitAllowingStateLoss runs later, so findFragmentByTag can miss a fresh delegate; this map
     * keeps it findable in the meantime.
     */
    private val pendingFragments = ArrayMap<FragmentManager, ArrayList<Wrapper>>()

    fun find(context: Context): LifecycleListenerManager? {
        // Returns null off the main thread, or for a Context that is not a FragmentActivity, such
        // as an application context.
        return if (Looper.myLooper() == Looper.getMainLooper() && context is FragmentActivity) {
            fragmentGet(context).lifecycleListenerManager
        } else {
            null
        }
    }

    fun find(fragment: Fragment): LifecycleListenerManager? {
        return fragmentGet(fragment).lifecycleListenerManager
    }

    private fun fragmentGet(fragment: Fragment): LifecycleFragment {
        // Uses the child manager, so the delegate's lifecycle follows this fragment rather than
        // its activity.
        return fragmentGet(fragment.childFragmentManager, LifecycleFragment::class.java)
    }

    private fun fragmentGet(activity: FragmentActivity): LifecycleFragment {
        return fragmentGet(activity.supportFragmentManager, LifecycleFragment::class.java)
    }

    private fun fragmentGet(fm: FragmentManager, delegateClass: Class<LifecycleFragment>): LifecycleFragment {
        val tag = buildFragmentTag(delegateClass)
        var fragment: Fragment? = fm.findFragmentByTag(tag)
        if (fragment == null) {
            // Fragments already added whose transaction may not have run yet
            fragment = pendingFragments[fm]?.firstOrNull { wrapper -> tag == wrapper.tag }?.fragment
            // The wrapper is registered before the commit, so a second call before the transaction
            // runs reuses this instance instead of adding a duplicate.
            if (fragment == null) {
                fragment = buildDelegate()
                pendingFragments.getOrPut(fm) {
                    arrayListOf()
                }.add(Wrapper(tag, fragment as LifecycleFragment))

                fm.beginTransaction()
                    .add(fragment!!, tag)
                    .commitAllowingStateLoss()
                (fragment as LifecycleFragment).lifecycleListenerManager.addListener(object : ILifecycleListener {
                            override fun onDetach() {}
                            override fun onStart() {}
                            override fun onResume() {}
                            override fun onPause() {}
                            override fun onStop() {}

                            override fun onDestroy() {
                                // Removes the last wrapper holding this exact instance and drops
                                // the key once its list is empty, so the map stops holding the
                                // FragmentManager.
                                handler.post {
                                    pendingFragments[fm]?.let { fragments ->
                                        val wrapper = fragments.findLast { it.fragment === fragment }
                                        fragments.remove(wrapper)
                                        if (fragments.size == 0) {
                                            pendingFragments.remove(fm)
                                        }
                                    }
                                }
                                handler.obtainMessage(ID_REMOVE_FRAGMENT_MANAGER, fm)
                                    .sendToTarget()
                            }
                        })
            }
        }

        // A fragment of another class stored under the same tag would make this cast throw
        // ClassCastException.
        return fragment as LifecycleFragment
    }

    private fun buildDelegate(): LifecycleFragment {
        return LifecycleFragment()
    }

    private fun buildFragmentTag(fragmentClazz: Class<*>): String {
        // The class name is appended without a separator, e.g.
        // "tag_delegate_fragmentcom.zalnera.loach.bridge.lifecycle.LifecycleFragment".
        return DELEGATE_FRAGMENT_TAG_PREFIX + fragmentClazz.name
    }

    private class Wrapper(
        val tag: String,
        val fragment: LifecycleFragment
    )
}
