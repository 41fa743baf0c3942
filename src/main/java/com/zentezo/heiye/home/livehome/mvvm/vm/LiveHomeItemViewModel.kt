/*
 * Loads two sets of data for one live-home category, an official recommendation list and a global
 * rank, from remote services or a local cache, and publishes each through its own LiveData. Remote
 * fetches run in viewModelScope, show any prompt the response carries, and on code 0 publish the
 * result and then save it to the repository cache. Cache loads write into the same LiveData, so
 * observers see whichever value was set last. The service clients and the repository are built
 * lazily on first use.
 */
package com.zentezo.heiye.home.livehome.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankGlobalRankBizModel
import com.zentezo.hy.basic.temp.live.bean.LiveCardStatus
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withDefaultConfig
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestOfficalRecommend
import fm.lizhi.hy.rank.protocol.service.RankServiceClient
import fm.lizhi.hy.rank.protocol.service.RequestGetGlobalRank

import repository.LiveHomeRepository

import converter.MarkBeanConverter

import kotlinx.coroutines.launch

import bean.OfficialRecoItem

class LiveHomeItemViewModel : BaseV2ViewModel() {

    /**
     * Built on first access and then reused for the life of this view model.
     */
    private val liveServiceClientLazy = lazy { LiveServiceClient().withDefaultConfig() }

    private val liveServiceClient: LiveServiceClient
        get() = liveServiceClientLazy.value

    private val rankServiceClientLazy = lazy { RankServiceClient().withDefaultConfig() }

    private val rankServiceClient: RankServiceClient
        get() = rankServiceClientLazy.value

    private val repositoryLazy = lazy {
        LiveHomeRepository()
    }

    private val repository: LiveHomeRepository
        get() = repositoryLazy.value

    /**
     * Private and mutable here; views only get the read-only view exposed below.
     */
    private val officialRecommendData = MutableLiveData<OfficialRecommendBean>()

    private val rankingListData = MutableLiveData<HomeRoomRankGlobalRankBizModel>()

    //<editor-fold desc="获取远程数据">
    /**
     * 获取官方推荐/热门分类下的官方推荐 数据
     * @param cateId 分类id，为空时不请求
     */
    fun fetchOfficialRecommendData(cateId: String?) {
        // A null or blank id returns before any request, so observers keep their current value.
        if (cateId.isNullOrBlank()) return
        viewModelScope.launch {
            val rsp = liveServiceClient.officalRecommend(
                RequestOfficalRecommend(cateId)
            )
            // The prompt is shown whatever the response code is.
            val prompt = rsp.data?.prompt
            if (prompt != null) {
                PromptUtil.getInstance().showPrompt(prompt)
            }
            // A non-zero code leaves the LiveData and the cache as they were.
            if (rsp.code == 0) {
                val remoteList = rsp.data?.roomList?.map {
                    OfficialRecoItem(
                        it.liveId,
                        it.cover,
                        it.name,
                        it.tabName,
                        it.onlineCount,
                        it.label,
                        LiveCardStatus.from(it.liveStatus),
                        it.liveMark,
                        MarkBeanConverter.convert(it.liveMarkList)
                    )
                }
                // A null data or roomList becomes an empty list, so observers still get a value
                // for this category.
                officialRecommendData.value = OfficialRecommendBean(cateId, remoteList ?: emptyList())
                repository.saveOfficialRecommendCache(cateId, remoteList ?: emptyList())
            }
        }

    }

    /**
     * 获取排行榜数据
     * @param cateId 分类id，为空时不请求
     */
    fun fetchRankingListData(cateId: String?) {
        if (cateId.isNullOrBlank()) return
        viewModelScope.launch {
            val rsp = rankServiceClient.getGlobalRank(
                RequestGetGlobalRank(cateId)
            )
            val prompt = rsp.data?.prompt
            if (prompt != null) {
                PromptUtil.getInstance().showPrompt(prompt)
            }
            if (rsp.code == 0) {
                // Unlike the recommendation fetch, null data publishes nothing and writes no
                // cache.
                val rsp = rsp.data ?: return@launch
                val model = HomeRoomRankGlobalRankBizModel.from(rsp, cateId)
                rankingListData.value = model
                // The cache is written only after the LiveData is set, with the same model.
                repository.saveRankingListCache(cateId, model)
            }
        }

    }
    //</editor-fold>

    //<editor-fold desc="向View 暴露">
    val officialRecommendLiveData: LiveData<OfficialRecommendBean>
        get() = officialRecommendData

    val rankingListInfoLiveData: LiveData<HomeRoomRankGlobalRankBizModel>
        get() = rankingListData

    //</editor-fold>

    //<editor-fold desc="从本地获取缓存数据">

    /**
     * 从缓存获取官方推荐数据
     * @param cateId 分类id
     */
    fun loadOfficialRecommendCacheData(cateId: String?) {
        // The id is not checked for blank here, and a null cache result leaves the current value
        // unchanged.
        repository.loadOfficialRecommendCache(cateId) {
            if (it != null) {
                officialRecommendData.value = OfficialRecommendBean(cateId, it)
            }
        }
    }

    /**
     * 从缓存加载获取排行榜
     * @param cateId 分类id
     */
    fun loadRankingListCacheData(cateId: String?) {
        // As with the recommendation cache, a null result sets nothing.
        repository.loadRankingListCache(cateId) {
            if (it != null) {
                rankingListData.value = it
            }
        }
    }
    //</editor-fold>

    class OfficialRecommendBean(var cateId: String?, var list: List<OfficialRecoItem>) {
        /**
         * Two beans are equal when both the category id and the list contents are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfficialRecommendBean) return false
            if (cateId != other.cateId) return false
            if (list != other.list) return false
            return true
        }

        override fun hashCode(): Int {
            // A null cateId hashes to 0 through Kotlin's nullable hashCode, so for a null id the
            // result is just the list's hash code.
            var result = cateId.hashCode()
            result = 31 * result + list.hashCode()
            return result
        }

        override fun toString(): String {
            return "LiveOfficialRecommendBean(cateId=$cateId, list=$list)"
        }
    }
}
