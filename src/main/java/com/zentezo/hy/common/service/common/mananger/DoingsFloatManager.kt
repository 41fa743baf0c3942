/*
 * Singleton that fetches float entries from the live service once, caches them and hands them to
 * observers. addObserver returns the cached list straight away if it has items; otherwise it
 * registers the observer and starts a fetch. A successful fetch replaces the cache and notifies
 * every registered observer. The requesting flag allows only one fetch at a time, and a failed
 * fetch only logs.
 */
package com.zentezo.hy.common.service.common.mananger

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.service.common.bean.DoingsFloatLocalInfo
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.dorvinia.cylavik.lzlogan.Logz
import converter.DoingsFloatConverter
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetDoingsFloatInfo
import fm.lizhi.hy.live.protocol.service.ResponseGetDoingsFloatInfo

class DoingsFloatManager {

    companion object {
        private val instanceLazy = lazy { DoingsFloatManager() }
        private val instance: DoingsFloatManager by instanceLazy
        fun get() = instance
    }

    private val observers = arrayListOf<DoingsFloatManager.DataObserver>()
    private val doingsFloatList = arrayListOf<DoingsFloatLocalInfo>()
    /**
     * Set before the call and cleared in both callbacks, so overlapping requestData calls collapse
     * into one request.
     */
    private var requesting = false
    private val liveService by lazy { LiveServiceClient().withConfig() }

    interface DataObserver {
        fun onDataChange(data: List<DoingsFloatLocalInfo>)
    }

    fun addObserver(observer: DoingsFloatManager.DataObserver) {
        if (doingsFloatList.isNullOrEmpty()) {
            if (!observers.contains(observer)) {
                observers.add(observer)
            }
            requestData()
        } else {
            // This observer is not registered, so later refreshes through requestData will not
            // reach it.
            observer.onDataChange(doingsFloatList)
        }
    }

    fun requestData() {
        if (requesting) return
        requesting = true
        liveService.getDoingsFloatInfo(RequestGetDoingsFloatInfo(), object : MethodCallback<ITResponse<ResponseGetDoingsFloatInfo>> {
            override fun onSuccess(data: ITResponse<ResponseGetDoingsFloatInfo>) {
                requesting = false
                // The cache is cleared before converting. If the conversion yields nothing, the
                // list stays empty and the next addObserver fires another request.
                doingsFloatList.clear()
                val response = data?.data
                doingsFloatList.addAll(DoingsFloatConverter.convert(response?.doingsFloatInfo))
                notifyObservers()
            }
            // Observers are not called on error, and the cached list is left unchanged.
            override fun onError(e: Exception) {
                requesting = false
                Logz.tag("DoingsFloatManager").e(e?.message)
            }
        })
    }

    private fun notifyObservers() {
        // iterate over a copy so observers may unregister while being notified
        @Suppress("UNCHECKED_CAST")
        val tmpObservers = observers.clone() as ArrayList<DataObserver>
        for (observer in tmpObservers) {
            // Every observer receives the manager's own list, not a copy, so it reflects any later
            // clear or refill.
            observer.onDataChange(doingsFloatList)
        }
    }


    /**
     * Removing an observer that was never added does nothing.
     */
    fun removeObserver(observer: DoingsFloatManager.DataObserver) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

}
