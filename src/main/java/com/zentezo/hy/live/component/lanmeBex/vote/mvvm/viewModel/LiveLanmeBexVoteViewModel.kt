/*
 * Exposes vote info and vote results to the UI as read-only LiveData. Info requests go through the
 * use case, which is built on the shared repository. Vote requests call the repository directly.
 * Each call writes its callback result into a private mutable holder, and the public getters
 * return that holder upcast to LiveData.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.lanmeBex.vote.mvvm.repository.LiveLanmeBexVoteRepository
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.useCase.LiveLanmeBexVoteInfoUseCase
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil

class LiveLanmeBexVoteViewModel : BaseV2ViewModel() {

    private val mRepository by lazy {
        LiveLanmeBexVoteRepository()
    }

    private val mLiveLanmeBexVoteInfoUseCase by lazy {
        LiveLanmeBexVoteInfoUseCase(mRepository)
    }

    /**
     * Backs the info LiveData exposed below, and receives every model the use case delivers.
     */
    private val mInfoLiveData = UnPeekLiveData.Builder<LiveLanmeBexVoteInfoBizModel>().build()

    /**
     * Holds the outcome of the last vote. It starts with no value until a vote callback arrives.
     */
    private val mTopicLiveData = MutableLiveData<Boolean?>()

    val mLiveLanmeBexVoteInfoLiveData: LiveData<LiveLanmeBexVoteInfoBizModel> get() {
        return mInfoLiveData
    }

    val mLiveLanmeBexVoteTopicLiveData: LiveData<Boolean?> get() {
        return mTopicLiveData
    }

    fun getVoteInfo(
        voteId: Long,
        liveId: Long,
        performanceId: String?,
    ) {
        LiveLanmeBexVoteLogUtil.voting.info(
            "LiveLanmeBexVoteViewModel",
            "getVoteInfo",
            "get vote info, voteId = $voteId, liveId = $liveId, performanceId = $performanceId"
        )
        // The trailing lambda assigns through value rather than postValue, so it expects the
        // callback to run on the main thread.
        mLiveLanmeBexVoteInfoUseCase.getVoteInfo(voteId, liveId, performanceId) {
            mInfoLiveData.value = it
        }
    }

    fun voteTopic(voteId: Long, optionId: Long) {
        LiveLanmeBexVoteLogUtil.voting.info(
            "LiveLanmeBexVoteViewModel",
            "voteTopic",
            "voteTopic, voteId = $voteId, optionId = $optionId"
        )
        // The callback maps rcode 0 to true and any other code to false. For example, rcode 3
        // publishes false.
        mRepository.requestVoteTopic(
            voteId,
            optionId
        ) { mTopicLiveData.value = it == 0 }
    }

    companion object

}
