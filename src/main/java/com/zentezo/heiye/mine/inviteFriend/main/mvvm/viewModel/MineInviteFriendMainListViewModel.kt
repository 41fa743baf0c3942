/*
 * Loads three user lists (fans, recent chats and recommendations) through one lazily built use
 * case and publishes each result to its own UnPeekLiveData, which the getM accessors create on
 * first use. Each request reports back through a callback: on success a non-null model is set as
 * the new value, and on failure a toast shows the error code and message. When fans on a refresh
 * call, or recent chats on any call, come back with an empty user list, a recommendation request
 * follows. Both recommendation paths write to the same live data, so observers see whichever
 * response arrives last.
 */
package com.zentezo.heiye.mine.inviteFriend.main.mvvm.viewModel

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.heiye.mine.inviteFriend.main.mvvm.usecase.MineInviteFriendMainListUseCase
import com.zentezo.heiye.mine.inviteFriend.main.network.model.MineInviteFriendMainUserInfoBizModel
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel

@StabilityInferred(parameters = 0)
class MineInviteFriendMainListViewModel : BaseV2ViewModel() {

    /**
     * Built on the first call to getMineInviteFriendMainListUseCase, after which every fetch
     * shares this one instance.
     */
    private val mineInviteFriendMainListUseCase: Lazy<MineInviteFriendMainListUseCase> =
        lazy { MineInviteFriendMainListUseCase() }

    /**
     * Each successful fan fetch replaces the whole value rather than appending to it.
     */
    private val fanLiveData: Lazy<UnPeekLiveData<MineInviteFriendMainUserInfoBizModel>> =
        lazy { UnPeekLiveData.Builder<MineInviteFriendMainUserInfoBizModel>().build() }

    private val recentChatUsersLiveData: Lazy<UnPeekLiveData<MineInviteFriendMainUserInfoBizModel>> =
        lazy { UnPeekLiveData.Builder<MineInviteFriendMainUserInfoBizModel>().build() }

    /**
     * Written by both recommendation sources, one after an empty fan list and one after an empty
     * recent-chat list.
     */
    private val recommendUsersLiveData: Lazy<UnPeekLiveData<MineInviteFriendMainUserInfoBizModel>> =
        lazy { UnPeekLiveData.Builder<MineInviteFriendMainUserInfoBizModel>().build() }

    fun getMineInviteFriendMainListUseCase(): MineInviteFriendMainListUseCase {
        return mineInviteFriendMainListUseCase.value
    }

    fun fetchFanUserList(
        refresh: Boolean,
    ) {
        // refresh is passed on to the use case and also decides, below, whether an empty result
        // triggers recommendations.
        getMineInviteFriendMainListUseCase().getFanUserList(
            refresh,
            object : CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel> {
                override fun onSuccess(data: MineInviteFriendMainUserInfoBizModel?) {
                    handleModel(data as MineInviteFriendMainUserInfoBizModel?)
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    // A failure only shows a toast; the live data keeps its previous value and no
                    // recommendation fallback is requested.
                    showToast("onFailure $errCode,$errMsg")
                }

                fun handleModel(model: MineInviteFriendMainUserInfoBizModel?) {
                    if (model != null) {
                        getMFanLiveData().value = model
                        // 第一页
                        if (refresh && model.users.size <= 0) {
                            getInviteRecommendListForFan()
                        }
                    }
                }
            }
        )
    }

    fun fetchRecentChatList() {
        getMineInviteFriendMainListUseCase().getRecentChatList(object : CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel> {
            override fun onSuccess(data: MineInviteFriendMainUserInfoBizModel?) {
                handleModel(data as MineInviteFriendMainUserInfoBizModel?)
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                showToast("onFailure $errCode,$errMsg")
            }

            fun handleModel(model: MineInviteFriendMainUserInfoBizModel?) {
                if (model != null) {
                    getMRecentChatUsersLiveData().value = model
                    // This check has no refresh condition, so every empty recent-chat result
                    // requests recommendations.
                    if (model.users.size <= 0) {
                        getInviteRecommendListForRecentChat()
                    }
                }
            }
        })
    }

    /**
     * 1. 最近聊天用户没有结果，需要拉取推荐列表
     */
    fun getInviteRecommendListForRecentChat() {
        // Uses source 1, while the fan fallback uses source 2; both results go to the same
        // recommendation live data.
        getMineInviteFriendMainListUseCase().getInviteRecommendListSource1(
            object : CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel> {
                override fun onSuccess(data: MineInviteFriendMainUserInfoBizModel?) {
                    handleModel(data as MineInviteFriendMainUserInfoBizModel?)
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    showToast("onFailure $errCode,$errMsg")
                }

                fun handleModel(model: MineInviteFriendMainUserInfoBizModel?) {
                    if (model != null) {
                        // Replaces anything the fan fallback may already have posted here.
                        getMRecommendUsersLiveData().value = model
                    }
                }
            }
        )
    }

    /**
     * 2. 粉丝没有结果，需要拉取推荐列表
     */
    fun getInviteRecommendListForFan() {
        getMineInviteFriendMainListUseCase().getInviteRecommendListSource2(
            object : CommonArchitectureNetworkCallbackContract<MineInviteFriendMainUserInfoBizModel> {
                override fun onSuccess(data: MineInviteFriendMainUserInfoBizModel?) {
                    handleModel(data as MineInviteFriendMainUserInfoBizModel?)
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    showToast("onFailure $errCode,$errMsg")
                }

                fun handleModel(model: MineInviteFriendMainUserInfoBizModel?) {
                    if (model != null) {
                        getMRecommendUsersLiveData().value = model
                    }
                }
            }
        )
    }

    /**
     * Calling this for the first time creates the live data, so observers and the fetch callbacks
     * share one instance.
     */
    fun getMFanLiveData(): UnPeekLiveData<MineInviteFriendMainUserInfoBizModel> {
        return fanLiveData.value
    }

    fun getMRecentChatUsersLiveData(): UnPeekLiveData<MineInviteFriendMainUserInfoBizModel> {
        return recentChatUsersLiveData.value
    }

    fun getMRecommendUsersLiveData(): UnPeekLiveData<MineInviteFriendMainUserInfoBizModel> {
        return recommendUsersLiveData.value
    }
}
