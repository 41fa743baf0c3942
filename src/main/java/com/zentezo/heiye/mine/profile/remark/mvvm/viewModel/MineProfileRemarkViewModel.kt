/*
 * Sends a remark change for a target user through a lazily created network service and reports the
 * result through a lazily created LiveData. When the change succeeds, the new remark is written
 * into local user storage, the matching conversation and the live-module user record. An event is
 * then posted and observers receive true. When it fails, observers only receive false.
 */
package com.zentezo.heiye.mine.profile.remark.mvvm.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.heiye.mine.profile.remark.network.MineProfileRemarkNetworkService
import com.zentezo.heiye.mine.profile.remark.network.contract.MineProfileRemarkNetworkContract
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.db.withDbWrite
import com.zentezo.hy.common.common.user.event.CommonUserRemarkUpdateEvent
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import app.event2.EventBusHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage2.UserStorage

class MineProfileRemarkViewModel : BaseV2ViewModel() {
    /**
     * Lazy creation means the public getter and the update path share one instance, whichever
     * touches it first.
     */
    private val mineRemarkUpdateLiveData: Lazy<MutableLiveData<Boolean>> = lazy {
        MutableLiveData()
    }

    private val networkService: Lazy<MineProfileRemarkNetworkContract> = lazy {
        MineProfileRemarkNetworkService()
    }

    /**
     * The returned view is read-only. It emits true after the local writes and the event, and
     * false when the network reports failure.
     */
    fun getMineRemarkUpdateLiveData(): LiveData<Boolean> {
        return getMutableUpdateLiveData()
    }

    private fun getNetworkService(): MineProfileRemarkNetworkContract {
        return networkService.value
    }

    private fun getMutableUpdateLiveData(): MutableLiveData<Boolean> {
        return mineRemarkUpdateLiveData.value
    }

    /**
     * 更新用户备注
     * @param remark String
     */
    fun updateUserRemark(targetUserId: Long, remark: String) {
        val networkService = getNetworkService()
        networkService.updateUserRemark(targetUserId, remark) {
            if (it) {
                launchMain {
                    withContext(Dispatchers.IO) {
                        // runCatching absorbs any exception from the storage or live-service
                        // calls, so the Main block below still runs and still emits true.
                        runCatching {
                            // The user and conversation writes share one withDbWrite block, and
                            // each is skipped when no stored record exists for targetUserId.
                            withDbWrite {
                                val userInfo = UserStorage.getInstance().getUser(targetUserId)
                                userInfo?.let {
                                    it.remark = remark
                                    UserStorage.getInstance().addUser(it)
                                }
                                val socialService = ModuleServiceUtil.SocialService.dbService
                                val conversationStorage = socialService.getConversationStorage()
                                val conversation = conversationStorage.getConversation(targetUserId)
                                conversation?.let {
                                    it.remark = remark
                                    conversationStorage.replaceConversation(it)
                                }
                            }

                            // This update sits outside withDbWrite. A null result means the live
                            // service holds no such user, and nothing is changed.
                            val mutableStateOf = ModuleServiceUtil.LiveService.liveCommonModuleService.getLiveUser(targetUserId)
                            mutableStateOf?.also {
                                it.remark = remark
                                ModuleServiceUtil.LiveService.liveCommonModuleService.updateLiveUser(it)
                            }

                        }
                    }

                    // The event is posted before the LiveData changes. Setting value directly
                    // requires the main thread, hence this switch.
                    withContext(Dispatchers.Main) {
                        EventBusHelper.post6(CommonUserRemarkUpdateEvent(targetUserId, remark))
                        getMutableUpdateLiveData().value = true
                    }
                }
            } else {
                // postValue hands false to the main thread, so this branch needs no coroutine.
                getMutableUpdateLiveData().postValue(false)
            }
        }
    }

    companion object
}
