/*
 * Keeps one listener fragment per FragmentManager, found by its tag or through a map entry made at
 * creation, and returns null when any step throws, including a tagged fragment of another type.
 */
package com.zentezo.hy.live.service.common.lifecycle

import androidx.fragment.app.FragmentManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

internal object LifecycleFragmentHolder {

    private val fragmentMap = mutableMapOf<FragmentManager, LiveLifecycleListenerFragment>()

    fun getOrCreateFragment(fragmentManager: FragmentManager, containerId: Int): LiveLifecycleListenerFragment? {
        MethodTracer.i(11143)
        var fragment: LiveLifecycleListenerFragment? = null
        runCatching {
            fragment = fragmentManager.findFragmentByTag("LiveLifecycleListenerFragment") as LiveLifecycleListenerFragment?
            if (null != fragment) return@runCatching
            // The add is committed asynchronously, so a repeat call before it runs misses the tag
            // lookup; the map hands back the instance already created.
            fragment = fragmentMap[fragmentManager]
            if (null != fragment) return@runCatching

            fragment = LiveLifecycleListenerFragment().also {
                fragmentManager.beginTransaction()
                        .add(containerId, it, "LiveLifecycleListenerFragment")
                        .commitAllowingStateLoss()
                fragmentMap[fragmentManager] = it // 存储Fragment的引用
            }
        }
        MethodTracer.o(11143)
        return fragment
    }

    fun removeFragment(fragmentManager: FragmentManager) {
        MethodTracer.i(11144)
        runCatching {
            // Only the map entry is dropped; the fragment stays in its manager and the tag lookup
            // still finds it.
            fragmentMap.remove(fragmentManager)
        }
        MethodTracer.o(11144)
    }

}
