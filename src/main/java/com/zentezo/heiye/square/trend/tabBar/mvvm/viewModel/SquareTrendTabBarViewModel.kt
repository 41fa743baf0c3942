/*
 * Publishes the trend tab bar's tab list through LiveData, first from a cached JSON copy and then
 * from the use case's request. The fresh result is serialized and compared with the cached string,
 * and only a changed result is saved back and emitted. Observers get read-only LiveData, while
 * writes go through the private MutableLiveData.
 */
package com.zentezo.heiye.square.trend.tabBar.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zentezo.heiye.square.trend.tabBar.manager.SquarePageCacheManager
import com.zentezo.heiye.square.trend.tabBar.network.model.SquareTrendTabBarTabListBizModel
import com.zentezo.heiye.square.trend.tabBar.useCase.SquareTrendTabBarUseCase
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import app.text.JsonUtils2

/**
 * 动态页面tab页面的viewmodel
 */
class SquareTrendTabBarViewModel() : BaseV2ViewModel() {

    companion object {}

    /**
     * usecase
     */
    private val useCaseLazy: Lazy<SquareTrendTabBarUseCase> = lazy {
        SquareTrendTabBarUseCase.get()
    }

    /**
     * tabList liveData
     */
    private val tabListLiveDataLazy: Lazy<MutableLiveData<SquareTrendTabBarTabListBizModel>> = lazy {
        MutableLiveData<SquareTrendTabBarTabListBizModel>()
    }

    /**
     * 获取 tabListLiveData
     */
    private fun getMutableTabListLiveData() = tabListLiveDataLazy.value

    /**
     * 获取 usecase
     */
    private fun getUseCase() = useCaseLazy.value

    /**
     * 获取 tabList liveData
     */
    fun getSquareTrendTabBarListLiveData(): LiveData<SquareTrendTabBarTabListBizModel> {
        return getMutableTabListLiveData()
    }


    /**
     * 获取tab数据列表
     */
    fun getTabDataList() {
        val cacheTabData = SquarePageCacheManager.get().getParentTabsData()
        cacheTabData?.let {
            val model = JsonUtils2.fromJsonType<SquareTrendTabBarTabListBizModel>(cacheTabData, TabListTypeToken().type)
            // If parsing fails and returns null, the LiveData is left unchanged, and the request
            // below still runs.
            model?.let {
                getMutableTabListLiveData().value = it
            }
        }

        getUseCase().requestTabDataList() {
            val newData = JsonUtils2.toJson(it)
            // If the response matches the cache, this skips both the redundant prefs write and a
            // second emission. With no cache, cacheTabData is null, so any result is stored.
            if (newData == cacheTabData) {
                return@requestTabDataList
            }
            SquarePageCacheManager.get().setParentTabsData(newData)
            getMutableTabListLiveData().value = it
        }
    }


    /**
     * 用来解析泛型加个内部类，类似jectkt的TypeToken<Type>(){}.type
     */
    class TabListTypeToken : TypeToken<SquareTrendTabBarTabListBizModel>() {}

}
