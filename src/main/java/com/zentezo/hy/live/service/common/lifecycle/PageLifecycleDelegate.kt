/*
 * Registers the delegate as a listener on the shared lifecycle fragment of its page's activity or
 * fragment, and on destroy drops the holder's map entry and its own reference. Registration runs
 * from the constructor, before any subclass property initializers have run.
 */
package com.zentezo.hy.live.service.common.lifecycle

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.common.contract.LiveIPageLifecycle

open class PageLifecycleDelegate(private val pageSource: LivePageSource) : LiveIPageLifecycle {

    private var listenerFragment:LiveLifecycleListenerFragment? = null

    init {
        attachListener()
    }

    open fun getContext(): Context? {
        MethodTracer.i(11128)
        val context = when {
            // Activity sources yield the activity itself; fragment sources yield the fragment's
            // context, null while detached; a cleared weak reference also gives null.
            pageSource.isActivitySource -> {
                pageSource.activityWeak?.get()
            }
            pageSource.isFragmentSource -> (pageSource.fragmentWeak?.get() as? Fragment)?.context
            else -> null
        }
        MethodTracer.o(11128)
        return context
    }

    fun getPageSource(): LivePageSource = pageSource

    fun attachListener() {
        MethodTracer.i(11129)
        runCatching {
            if (pageSource.isActivitySource) {
                (pageSource.activityWeak?.get() as? FragmentActivity)?.let {
                    // Container id 0 adds the fragment without placing it in a view container.
                    listenerFragment = LifecycleFragmentHolder.getOrCreateFragment(it.supportFragmentManager, 0)
                }
            }
            // If both flags are set, the child manager's fragment is looked up last and replaces
            // the activity's one.
            if (pageSource.isFragmentSource) {
                (pageSource.fragmentWeak?.get() as? Fragment)?.let {
                    listenerFragment = LifecycleFragmentHolder.getOrCreateFragment(it.childFragmentManager, 0)
                }
            }
            // A null from the holder, as after a caught exception, leaves the delegate
            // unregistered.
            listenerFragment?.addLifecycleListener(this)
        }
        MethodTracer.o(11129)
    }

    override fun onDestroy() {
        MethodTracer.i(11130)
        super.onDestroy()
        if (pageSource.isActivitySource) {
            (pageSource.activityWeak?.get() as? FragmentActivity)?.let {
                LifecycleFragmentHolder.removeFragment(it.supportFragmentManager)
            }
        }
        if (pageSource.isFragmentSource) {
            (pageSource.fragmentWeak?.get() as? Fragment)?.let {
                LifecycleFragmentHolder.removeFragment(it.childFragmentManager)
            }
        }
        listenerFragment?.let {
            listenerFragment = null
        }
        MethodTracer.o(11130)
    }
}
