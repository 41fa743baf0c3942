/*
 * Pages voice cards from a remote repository and exposes them through LiveData. refresh() clears
 * the paging cursor before requesting, while onLoadMore() reuses the cursor saved from the last
 * successful response. Each request records its start time, which isNeedRefresh() checks against a
 * five-minute window. A request posts loading false first, and the last launchCatch callback posts
 * it true. Refresh results go to mPlayerDataList and load-more results to mPlayerLoadMoreDataList.
 */
package com.zalnera.sound.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.sound.bean.HYPlayerVoiceCard
import com.zalnera.sound.mvvm.repository.SoundRepository
import com.dorvinia.cylavik.lzlogan.Logz

class SoundHomeViewModel : BaseV2ViewModel() {

    companion object {
        const val TAG = "SoundHomeViewModel"
    }

    /**
     * Set by every request, refresh or load-more; starting at 0 makes the first isNeedRefresh()
     * call return true.
     */
    private var mRefreshTime = 0L

    // 5 minutes
    private var autoRefreshTime = 5 * 60 * 1000L

    var mGender = 1000

    /**
     * Paging cursor, replaced only when a successful response carries one.
     */
    private var mPerformanceId = ""

    var isRefresh = true

    var mPlayerDataList = MutableLiveData<MutableList<HYPlayerVoiceCard>>()

    var mPlayerLoadMoreDataList = MutableLiveData<MutableList<HYPlayerVoiceCard>>()

    var mIsLastPage = MutableLiveData<Boolean>()
    var mLoadingFinish = MutableLiveData<Boolean>()

    private val mRepository: SoundRepository by lazy { SoundRepository() }

    fun isNeedRefresh(): Boolean {
        MethodTracer.begin(48907)
        // Example: a request at t=1000 ms gives true from t=301000 ms onward.
        if (System.currentTimeMillis() - mRefreshTime >= autoRefreshTime) {
            MethodTracer.end(48907)
            return true
        }
        MethodTracer.end(48907)
        return false
    }

    fun onLoadMore() {
        MethodTracer.begin(48909)
        requestPlayerDataList(false)
        MethodTracer.end(48909)
    }

    fun refresh() {
        MethodTracer.begin(48908)
        mPerformanceId = ""
        requestPlayerDataList(true)
        MethodTracer.end(48908)
    }

    private fun requestPlayerDataList(refresh: Boolean) {
        MethodTracer.begin(48910)
        isRefresh = refresh
        mLoadingFinish.postValue(false)
        mRefreshTime = System.currentTimeMillis()

        launchCatch(
            mRepository.getVoiceCardListFromRemote(mPerformanceId, mGender),
            { result ->
                result.run {
                    // Only rcode 0 updates the cursor, the last-page flag or the lists.
                    if (hasRcode() && rcode == 0) {
                        if (hasPerformanceId()) {
                            mPerformanceId = performanceId
                        }
                        if (hasIsLastPage()) {
                            mIsLastPage.postValue(isLastPage)
                        }
                        // An empty or missing list posts nothing, so observers keep their current
                        // items.
                        if (!playerCardsList.isNullOrEmpty() && playerCardsList.size > 0) {
                            result.playerCardsList.map { HYPlayerVoiceCard.from(it) }
                                .toMutableList().let {
                                    if (refresh) {
                                        mPlayerDataList.postValue(it)
                                    } else {
                                        mPlayerLoadMoreDataList.postValue(it)
                                    }
                                }
                        }
                    }
                }
            },
            {
                Logz.tag(TAG).i(it.errMessage)
            },
            {
                mLoadingFinish.postValue(true)
            }
        )
        MethodTracer.end(48910)
    }
}
