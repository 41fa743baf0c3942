/*
 * Loads the home page's top-level tab list, first from a JSON cache and then from the server, and
 * publishes it through mParentTabInfoLiveData. getLiveParentTabInfo runs loadCache synchronously
 * and then launches a coroutine for the network request. parentTabs mirrors the last published
 * list, and needUpdateNewNavHeaderView compares new data against it. performanceId is sent with
 * each request and replaced by the response's value. Every successful response is written back to
 * the cache, whether or not it was published.
 */
package com.zentezo.heiye.home.livehome.mvvm.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.zentezo.heiye.home.liveFlow.util.HomeLiveFlowLogUtil
import com.zentezo.heiye.home.manager.LiveHomePageCacheManager
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import fm.lizhi.hy.basic.protocol.service.BasicServiceClient
import fm.lizhi.hy.basic.protocol.service.RequestGetHomeLiveParentTab
import kotlinx.coroutines.launch
import model.ParentTabItem
import app.text.JsonUtils2

class LiveParentTabViewModel : BaseV2ViewModel() {
    companion object

    val mParentTabInfoLiveData = MutableLiveData<List<ParentTabItem>>()
    /**
     * Sent with the next request and overwritten by each response, even a failed one, so it can
     * become null when the response has no data.
     */
    private var performanceId: String? = ""

    private val mLiveServiceClient: BasicServiceClient by lazy { BasicServiceClient().withConfig() }

    /**
     * Baseline for change detection; it is kept in step with every value pushed to
     * mParentTabInfoLiveData.
     */
    private var parentTabs = arrayListOf<ParentTabItem>()

    /**
     * 更新缓存
     */
    private fun updateNewCache(list: List<ParentTabItem>?) {
        // A null list leaves the existing cache untouched.
        if (list == null) return
        val json = JsonUtils2.toJson(list)
        LiveHomePageCacheManager.get().saveParentTabCache(json)
    }

    fun loadCache() {
        LiveHomePageCacheManager.get().getParentTabCache()?.let { cacheJson ->
            val type = object : TypeToken<List<ParentTabItem>>() {
            }.type
            val cacheList = JsonUtils2.fromJson<List<ParentTabItem>?>(cacheJson, type)
            cacheList?.let {
                parentTabs.clear()
                parentTabs.addAll(it)
                // Uses setValue, so this must run on the main thread, as it does from the init
                // call and from viewModelScope.
                mParentTabInfoLiveData.value = it
            }
        }

    }

    /**
     * 对比一级菜单能否更新
     */
    private fun needUpdateNewNavHeaderView(featureDatas: List<ParentTabItem>): Boolean {
        var needUpdate = true
        // An empty baseline or a change in list size always forces an update.
        if (parentTabs.isNullOrEmpty() || featureDatas.size != parentTabs.size) {
            needUpdate = true
        } else {
            run outter@{
                featureDatas.forEach {
                    val itemId = it.id
                    val itemName = it.name
                    if (itemId != null && itemName != null) {
                        // For each new item with a non-null id and name, this looks for an old tab
                        // with the same id, name and state; the first item without a match stops
                        // the loop with true. Example: old [A state 0, B state 0] and new [A state
                        // 1, B state 0] gives true, because of A. Items with a null id or name are
                        // skipped, and if every item is skipped the initial true stands.
                        needUpdate = !parentTabs.any { mine ->
                            itemId == mine.id && itemName == mine.name && it.state == mine.state
                        }
                        if (needUpdate) {
                            return@outter
                        }
                    }
                }
            }
        }
        return needUpdate
    }

    fun getLiveParentTabInfo() {
        // Cached tabs are shown before the network reply arrives.
        loadCache()
        viewModelScope.launch {
            val response = mLiveServiceClient.getHomeLiveParentTab(RequestGetHomeLiveParentTab(performanceId))
            performanceId = response.data?.performanceId
            HomeLiveFlowLogUtil.getLogger().log("LiveParentTabViewModel",
                "getLiveParentTabInfo", "获取一级菜单 from server, data = %s", JsonUtils2.toJson(response))
            if (response.code == 0) {
                val defaultTabId = response.data?.defaultParentTabId
                val list = ParentTabItem.parseList(response.data?.homeLiveParentTabList).apply {
                    // 选中服务端下发的默认一级菜单
                    for (index in this.indices) {
                        // Only the first tab whose id equals defaultTabId gets state 1. That state
                        // takes part in the comparison, so a change of default tab alone triggers
                        // a republish.
                        if (defaultTabId.equals(this[index].id)) {
                            this[index].state = 1
                            defaultTabId?.let { tabId ->
                                LiveHomePageCacheManager.get().saveDefaultParentTabId(tabId)
                            }
                            break
                        }
                    }
                }

                val needUpdate = needUpdateNewNavHeaderView(list)
                HomeLiveFlowLogUtil.getLogger().log("LiveParentTabViewModel",
                    "getLiveParentTabInfo", "获取一级菜单 from server, needUpdate = $needUpdate, data = ${JsonUtils2.toJson(response)}")
                if (needUpdate) {
                    parentTabs.clear()
                    parentTabs.addAll(list)
                    mParentTabInfoLiveData.value = list
                }
                // The cache is refreshed even when the UI was not updated.
                updateNewCache(list)
            }
        }
    }
}
