/*
 * Hands out one service contract per page, built by the subclass and cached under the simple class
 * name of the page's activity or fragment. The fragment and activity overloads of with turn their
 * argument into a page source, which getSourceContract resolves against the cache under a lock on
 * the service. Pages whose tag is blank get a fresh, uncached contract on every call, and
 * removeContract drops a cached one by the same tag.
 */
package com.zentezo.hy.live.service.common.manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.component.common.contract.LiveIPageSourceEntrance
import java.util.Hashtable

abstract class LiveBasePlatformService : LiveIPageSourceEntrance<LiveIBasePlatformServiceContract?> {

    /**
     * 为页面创建对应的服务契约，结果按页面类名缓存
     */
    abstract fun createContract(pageSource: LivePageSource): LiveIBasePlatformServiceContract?
    private val cacheService = lazy { Hashtable<String, LiveIBasePlatformServiceContract?>() }

    fun getSourceTag(pageSource: LivePageSource): String {
        MethodTracer.i(11190)
        // Stays empty when the weak reference is cleared, when neither flag is set, or for an
        // anonymous class, whose simple name is empty; only the first matching branch runs.
        var tag: String = ""
        when {
            pageSource.isActivitySource -> pageSource.activityWeak?.get()?.let { tag = it.javaClass.simpleName }
            pageSource.isFragmentSource -> pageSource.fragmentWeak?.get()?.let { tag = it.javaClass.simpleName }
        }
        MethodTracer.o(11190)
        return tag
    }

    fun getCache(): Hashtable<String, LiveIBasePlatformServiceContract?> {
        MethodTracer.i(11188)
        val cache = cacheService.value
        MethodTracer.o(11188)
        return cache
    }

    fun removeContract(pageSource: LivePageSource): LiveIBasePlatformServiceContract? {
        MethodTracer.i(11189)
        // The tag is recomputed, so the entry is found only while the page object is still
        // reachable; otherwise the lookup uses the empty tag and returns null.
        val contract = getCache().remove(getSourceTag(pageSource))
        MethodTracer.o(11189)
        return contract
    }

    open fun getFragmentContract(fragment: Fragment): LiveIBasePlatformServiceContract? {
        MethodTracer.i(11193)
        // The fragment is mapped to its page source and goes through with(pageSource).
        // Calling this class's with(fragment) would loop back into this method.
        val contract = with(LivePageSource.createFragmentSource(fragment))
        MethodTracer.o(11193)
        return contract
    }

    open fun getActivityContract(activity: FragmentActivity): LiveIBasePlatformServiceContract? {
        MethodTracer.i(11192)
        val contract = with(LivePageSource.createActivitySource(activity))
        MethodTracer.o(11192)
        return contract
    }

    open fun getSourceContract(pageSource: LivePageSource): LiveIBasePlatformServiceContract? {
        MethodTracer.i(11191)
        val tag = getSourceTag(pageSource)
        if (tag.isBlank()) {
            val contract = createContract(pageSource)
            MethodTracer.o(11191)
            return contract
        } else {
            // Keyed by class name, so two live pages of one class share a contract: two
            // MainActivity instances both resolve to tag MainActivity. A null from createContract
            // is not stored, since Hashtable rejects null values, and is retried next call.
            val contract = synchronized(this) {
                getCache()[tag] ?: createContract(pageSource)?.also { cacheService.value.put(tag, it) }
            }
            MethodTracer.o(11191)
            return contract
        }
    }

    override fun with(fragment: Fragment): LiveIBasePlatformServiceContract? {
        MethodTracer.i(11196)
        val contract = getFragmentContract(fragment)
        MethodTracer.o(11196)
        return contract
    }

    override fun with(activity: FragmentActivity): LiveIBasePlatformServiceContract? {
        MethodTracer.i(11195)
        val contract = getActivityContract(activity)
        MethodTracer.o(11195)
        return contract
    }

    override fun with(pageSource: LivePageSource): LiveIBasePlatformServiceContract? {
        MethodTracer.i(11194)
        val contract = getSourceContract(pageSource)
        MethodTracer.o(11194)
        return contract
    }
}
