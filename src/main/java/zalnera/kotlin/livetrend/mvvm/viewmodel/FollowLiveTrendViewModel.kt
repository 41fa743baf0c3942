/*
 * Backs a followed-players live trend screen and its entrance banner, routing every request
 * through one repository call. Each public trigger (entrance load, timed entrance refresh, closing
 * the reminder, list refresh) reaches requestPPGetLiveTrend with its own flags. A response with
 * rcode 0 posts the entrance bean, the converted player list or an empty flag to LiveData, while
 * the error callbacks do nothing. The performance id from each response is kept and sent with the
 * next request.
 */
package zalnera.kotlin.livetrend.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.common.mvvm.model.ListResult

import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

import com.zentezo.heiye.home.bean.FollowLiveTrendEntranceBean
import com.zentezo.heiye.home.bean.FollowLiveTrendPlayerBean

import zalnera.kotlin.livetrend.mvvm.respository.FollowLiveTrendRepository

/**
 * <p>ViewModel for the followed players' live trend page and its entrance. </p>
 */
class FollowLiveTrendViewModel : BaseV2ViewModel() {
    private val mRepository by lazy { FollowLiveTrendRepository() }
    private val mFollowLiveTrendListEmpty = MutableLiveData<Boolean>()
    private val mFollowLiveTrendListData = MutableLiveData<ListResult<ItemBean>>()
    private val mFollowLiveTrendEntrance = MutableLiveData<FollowLiveTrendEntranceBean>()
    /**
     * Refresh interval in milliseconds: 1000 * 60 = 60,000, one minute.
     */
    private var DURATION_REFRESH_LIVE_TREND_ENTRANCE = 1000 * 60
    /**
     * Set only by requestConfigLiveTrendEntrance; starting at 0 makes the first
     * onRefreshLiveTrendEntrance call reload.
     */
    private var preFreshLiveTrendEntranceTime = 0L
    private var followPlayerPerformanceId = ""

    fun getMFollowLiveTrendEntrance() = mFollowLiveTrendEntrance

    fun getMFollowLiveTrendListData() = mFollowLiveTrendListData

    fun getMFollowLiveTrendListEmpty() = mFollowLiveTrendListEmpty

    fun onLoadLiveTrendEntrance() {
        requestConfigLiveTrendEntrance()
    }

    fun onRefresh() {
        requestPPFollowPlayerList(1)
    }

    fun onCloseEntranceRemind(){
        closeLiveTrendEntranceRemind()
    }

    /**
     * 判断状态页面是否过期
     */
    fun onRefreshLiveTrendEntrance(){
        // Example: loaded at 100,000 ms, checked at 150,000 ms gives 50,000, not over 60,000, so
        // nothing is requested.
        if (System.currentTimeMillis() - preFreshLiveTrendEntranceTime > DURATION_REFRESH_LIVE_TREND_ENTRANCE) {
            onLoadLiveTrendEntrance()
        }
    }

    private fun closeLiveTrendEntranceRemind(){
        // Same entrance request, but with closeAttention true.
        requestPPGetLiveTrend(true, true)
    }

    private fun requestConfigLiveTrendEntrance(){
        preFreshLiveTrendEntranceTime = System.currentTimeMillis()
        requestPPGetLiveTrend(true, false)
    }

    private fun requestPPFollowPlayerList(refresh : Int){
        // List requests send isEntrance false; isRefresh 1 later marks the posted list as a
        // refresh.
        requestPPGetLiveTrend(isRefresh = refresh)
    }

    private fun requestPPGetLiveTrend(isEntrance : Boolean = false, closeAttention : Boolean = false, isRefresh : Int = 1) {
        fetch(
            mRepository.requestPPFollowPlayerListAsync(
                isEntrance,
                closeAttention,
                followPlayerPerformanceId
            ),
            {
                // Stored before the rcode check, so it updates even on a failed response.
                if (it.hasPerformanceId()){
                    followPlayerPerformanceId = it.performanceId
                }
                if (it.hasRcode() && it.rcode == 0) {
                    if (it.hasLiveTrendEntrance()) {
                        mFollowLiveTrendEntrance.postValue(FollowLiveTrendEntranceBean.copyFrom(it.liveTrendEntrance))
                    }
                    if (it.liveTrendUsersList != null && !it.liveTrendUsersList.isNullOrEmpty()) {
                        val listBeans = ArrayList<ItemBean>()
                        for (i in 0 until it.liveTrendUsersList.size) {
                            listBeans.add(FollowLiveTrendPlayerBean.copyFrom(it.liveTrendUsersList[i]))
                        }
                        mFollowLiveTrendListData.postValue(ListResult(true, listBeans).apply { this.isRefresh = isRefresh == 1 })
                    }
                    // An empty list posts true; a null list posts neither data nor the empty flag.
                    if (it.liveTrendUsersList != null && it.liveTrendUsersList.isNullOrEmpty()){
                        mFollowLiveTrendListEmpty.postValue(true)
                    }
                }
            },
            {},
            {
            }
        )
    }
}
