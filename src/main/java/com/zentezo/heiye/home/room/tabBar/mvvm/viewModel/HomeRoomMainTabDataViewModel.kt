/*
 * Supplies home tab data to observers by showing the cached JSON copy first and then requesting
 * fresh data. It publishes the fresh data and updates the cache only when its serialized form
 * differs from the cached text.
 */
package com.zentezo.heiye.home.room.tabBar.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zentezo.heiye.home.manager.LiveHomePageCacheManager
import com.zentezo.heiye.home.room.tabBar.network.model.HomeRoomMainTabDataBizModel
import com.zentezo.heiye.home.room.tabBar.useCase.HomeRoomMainTabDataUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import app.text.JsonUtils2 as JsonUtils

/**
<pre>
 * 类描述  首页直播Tab主页数据ViewModel
 *
</pre>
 */
class HomeRoomMainTabDataViewModel : BaseV2ViewModel() {

    private val useCase by lazy {
        HomeRoomMainTabDataUseCase()
    }
    
    private val liveData = MutableLiveData<HomeRoomMainTabDataBizModel?>()
    
    fun getHomeRoomMainTabDataBizModelLiveData(): LiveData<HomeRoomMainTabDataBizModel?> {
        return liveData
    }
    
    // 获取首页Tab列表数据
    fun getTabDataList() {

        // 根据LiveHomePageCacheManager读取缓存数据
        val json = LiveHomePageCacheManager.get().getParentTabsDataV2()
        val datas: HomeRoomMainTabDataBizModel? = JsonUtils.fromJsonType(json, object : TypeToken<HomeRoomMainTabDataBizModel>() {}.type)

        // The cache fills the LiveData only while it is still empty, so calling this again never
        // replaces a value already published from the network.
        if (liveData.value == null && datas != null) {
            liveData.value = datas
        }

        useCase.loadData { bizModel: HomeRoomMainTabDataBizModel? ->
            val newJson = JsonUtils.toJson(bizModel)
            // Equal JSON means the response matches the cache, so both the cache write and a
            // duplicate LiveData update are skipped.
            if (newJson == json) {
                return@loadData
            }
            // 判断请求到的数据和对比缓存结果是否一致, 一致就不取用, 不一致就放入缓存
            LiveHomePageCacheManager.get().setParentTabsDataV2(newJson)
            liveData.value = bizModel
        }
    }
    
}
