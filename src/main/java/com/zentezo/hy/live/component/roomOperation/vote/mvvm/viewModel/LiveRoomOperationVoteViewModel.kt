/*
 * Holds the state for starting, closing and configuring a vote. Each public method starts a
 * repository or use-case call and writes the callback's result code or config model into a
 * matching UnPeekLiveData, which the UI observes through read-only LiveData getters. The message
 * passed to the callbacks is dropped. The LiveData objects, use case and repository are created
 * lazily on first use, and the use case shares this ViewModel's repository.
 */
package com.zentezo.hy.live.component.roomOperation.vote.mvvm.viewModel

import androidx.lifecycle.LiveData
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.component.roomOperation.vote.bean.LiveRoomOperationVoteStartInfoBean
import com.zentezo.hy.live.component.roomOperation.vote.mvvm.repository.LiveRoomOperationVoteRepository
import com.zentezo.hy.live.component.roomOperation.vote.network.model.LiveRoomOperationVoteConfigBizModel
import com.zentezo.hy.live.component.roomOperation.vote.useCase.LiveRoomOperationVoteStartVoteUseCase

class LiveRoomOperationVoteViewModel : BaseV2ViewModel() {

    /**
     * get config bean , for [LiveRoomOperationVoteRepository.getVoteConfig2]
     */
    private val configBizModelLiveDataLazy = lazy { UnPeekLiveData.Builder<LiveRoomOperationVoteConfigBizModel>().build() }

    /**
     * Refers to mVoteRepository, which is declared further down. This is fine because the lambda
     * runs only on first access, after construction has set up that lazy delegate.
     */
    private val startVoteUseCaseLazy = lazy { LiveRoomOperationVoteStartVoteUseCase(mVoteRepository) }

    /**
     * start vote  comb with  [LiveRoomOperationVoteStartVoteUseCase.startVote]
     */
    private val startVoteResultLiveDataLazy = lazy { UnPeekLiveData.Builder<Int>().build() }

    /**
     * close vote  comb with  [LiveRoomOperationVoteRepository.closeVote2]
     */
    private val closeVoteResultLiveDataLazy = lazy { UnPeekLiveData.Builder<Int>().build() }

    /**
     * a kit to deal with vote init arg
     * [LiveRoomOperationVoteStartVoteUseCase]
     */
    private val mLiveRoomOperationVoteStartVoteUseCase: LiveRoomOperationVoteStartVoteUseCase
        get() = startVoteUseCaseLazy.value

    private val mCloseVoteResultMutableLiveData
        get() = closeVoteResultLiveDataLazy.value

    private val mConfigBizModelMutableLiveData
        get() = configBizModelLiveDataLazy.value

    private val mStartVoteResultMutableLiveData
        get() = startVoteResultLiveDataLazy.value

    /**
     * Exposes the backing data typed as LiveData, so observers can read values but cannot assign
     * them.
     */
    val closeVoteResultMutableLiveDataLiveData: LiveData<Int>
        get() = mCloseVoteResultMutableLiveData

    val configBizModelMutableLiveDataLiveData: LiveData<LiveRoomOperationVoteConfigBizModel>
        get() = mConfigBizModelMutableLiveData

    val startVoteResultMutableLiveDataLiveData: LiveData<Int>
        get() = mStartVoteResultMutableLiveData


    /**
     * Only the result code reaches observers. With no success check here, observers must interpret
     * the code themselves.
     */
    fun closeVote(voteId: Long) {
        mVoteRepository.closeVote2(voteId) { code, msg ->
            mCloseVoteResultMutableLiveData.value = code
        }
    }

    /**
     * Passes the repository's config model through unchanged, so observers get whatever the
     * callback delivers.
     */
    fun getVoteConfig() {
        mVoteRepository.getVoteConfig2 { voteConfigBeanObj ->
            mConfigBizModelMutableLiveData.value = voteConfigBeanObj
        }
    }

    /**
     * The use case prepares the start arguments from startInfo. Only its result code is published,
     * and the message is discarded.
     */
    fun startVote(liveId: Long, voteSubjectType: Int, startInfo: LiveRoomOperationVoteStartInfoBean) {
        mLiveRoomOperationVoteStartVoteUseCase.startVote(liveId, voteSubjectType, startInfo) { code, msg ->
            mStartVoteResultMutableLiveData.value = code
        }
    }

    /**
     * Creates one repository per ViewModel. closeVote, getVoteConfig and the start-vote use case
     * all use it.
     */
    private val mVoteRepository by lazy {
         LiveRoomOperationVoteRepository()
    }

    companion object
}
