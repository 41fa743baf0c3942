/*
 * Pages through a remote voice card list for the gender in mGender and publishes the results
 * through LiveData. refresh clears the paging cursor and loads the first page into
 * mPlayerDataList, while onLoadMore sends the cursor from the last successful response and posts
 * into mPlayerLoadMoreDataList. mLoadingFinish turns false before each request and true in the
 * third callback passed to launchRequest.
 */
package com.zalnera.sound.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.sound.bean.HYPlayerVoiceCard
import com.zalnera.sound.repository.SoundRepository
import com.dorvinia.cylavik.lzlogan.Logz

class SoundHomeViewModel : BaseV2ViewModel() {

    private val mRepository by lazy {
        SoundRepository()
    }

    companion object {
        private const val TAG = "SoundHomeViewModel"
    }

    private var lastRefreshTime: Long = 0
    /**
     * Paging cursor sent with each request; empty means the first page, and only a successful
     * response that carries one replaces it.
     */
    private var performanceId: String = ""
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private var autoRefreshTime: Long = 5 * 60 * 1000

    var mGender = 1000

    var mPlayerDataList = MutableLiveData<MutableList<HYPlayerVoiceCard>>()

    var mPlayerLoadMoreDataList = MutableLiveData<MutableList<HYPlayerVoiceCard>>()

    var mLoadingFinish = MutableLiveData<Boolean>()

    var mIsLastPage = MutableLiveData<Boolean>()

    // True once the auto refresh interval has passed since the last request
    fun isNeedRefresh(): Boolean = System.currentTimeMillis() - lastRefreshTime >= autoRefreshTime

    fun onLoadMore() {
        requestPlayerDataList(false)
    }

    fun refresh() {
        performanceId = ""
        requestPlayerDataList(true)
    }

    private fun requestPlayerDataList(isRefresh: Boolean) {
        mLoadingFinish.postValue(false)
        // Stamped when the request starts, not when it succeeds, so a failed call still pushes
        // isNeedRefresh back by the full interval.
        lastRefreshTime = System.currentTimeMillis()
        launchRequest(mRepository.fetchVoiceCardList(performanceId, mGender), {
            if (it.hasRcode() && it.rcode == 0) {

                if (it.hasPerformanceId()) {
                    performanceId = it.performanceId
                }

                if (it.hasIsLastPage()) {
                    mIsLastPage.postValue(it.isLastPage)
                }

                // A missing or empty card list posts nothing, so observers keep their previous
                // data, though the last-page flag may already have been updated.
                if (it.playerCardsList != null && it.playerCardsList.size > 0) {
                    val tempArray = mutableListOf<HYPlayerVoiceCard>()
                    for (item in it.playerCardsList) {
                        tempArray.add(HYPlayerVoiceCard.parse(item))
                    }

                    if (isRefresh) {
                        mPlayerDataList.postValue(tempArray)
                    } else {
                        mPlayerLoadMoreDataList.postValue(tempArray)
                    }
                }

            }
        }, {
            Logz.tag(TAG).i(it.errMessage)
        }, {
            mLoadingFinish.postValue(true)
        })
    }
}
