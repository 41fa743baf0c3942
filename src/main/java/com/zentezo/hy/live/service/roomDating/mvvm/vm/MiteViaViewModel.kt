/*
 * Connects the room dating screens to MiteViaNetworkService. Each of the three request methods
 * sends one call. In its response callback it shows any server prompt, logs the arguments with the
 * result code, and posts a result bean to its own UnPeekLiveData, where success means rcode == 0.
 * Observers read results through read-only LiveData views, so only this class can post. Only
 * heartChoice also posts a result from a failure callback.
 */
package com.zentezo.hy.live.service.roomDating.mvvm.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.roomDating.bean.MiteViaHeartChoiceResultBean
import com.zentezo.hy.live.service.roomDating.bean.MiteViaOperationResultBean
import com.zentezo.hy.live.service.roomDating.bean.MiteViaPublishResultBean
import com.zentezo.hy.live.service.roomDating.network.MiteViaNetworkService
import com.dorvinia.cylavik.lzlogan.Logz

/**
 * 直播相亲对外展示Vm
 */
@StabilityInferred(parameters = 0)
class MiteViaViewModel : BaseV2ViewModel() {
    companion object {}

    /**
     * Created on the first request, then shared by all three calls for the life of the ViewModel.
     */
    private val networkService: MiteViaNetworkService by lazy {
        MiteViaNetworkService()
    }

    /**
     * PK选择结果的LiveData
     */
    private val heartChoiceResultMutableLiveData: UnPeekLiveData<MiteViaHeartChoiceResultBean> by lazy {
        // Each result stream is built lazily on first access, whether by a request callback or by
        // an observer asking for its LiveData.
        UnPeekLiveData.Builder<MiteViaHeartChoiceResultBean>().build()
    }

    /**
     * 相亲操作结果的LiveData
     */
    private val datingOperationResultMutableLiveData: UnPeekLiveData<MiteViaOperationResultBean> by lazy {
        UnPeekLiveData.Builder<MiteViaOperationResultBean>().build()
    }

    /**
     * 上麦选择结果的LiveData
     */
    private val publishChoiceResultMutableLiveData: UnPeekLiveData<MiteViaPublishResultBean> by lazy {
        UnPeekLiveData.Builder<MiteViaPublishResultBean>().build()
    }

    /**
     * 相亲操作接口，rCode 为 0 时视为成功
     */
    fun datingOperation(liveId: Long, operationType: Int, datingStatus: Int, time: Int = 0) {
        networkService.datingOperation(
            liveId,
            operationType,
            datingStatus,
            time
        ) { response ->
            response.prompt?.showPrompt()
            Logz.tag("MiteViaViewModel").d(
                "datingOperation liveId =$liveId operationType =$operationType datingStatus =$datingStatus time =$time rCode = ${response.rcode}"
            )
            // The bean keeps operationType so one observer can tell which operation finished; for
            // example rcode 0 gives success true, and any other code, such as 1, gives false.
            datingOperationResultMutableLiveData.value = MiteViaOperationResultBean(
                operationType,
                response.rcode == 0
            )
        }
    }

    /**
     * 相亲操作结果的LiveData
     */
    val datingOperationResultLiveData: LiveData<MiteViaOperationResultBean> get() = datingOperationResultMutableLiveData

    /**
     * PK选择结果的LiveData
     */
    fun getHeartChoiceResultLiveData(): LiveData<MiteViaHeartChoiceResultBean> = heartChoiceResultMutableLiveData

    /**
     * 上麦选择结果的LiveData
     */
    val publishChoiceResultLiveData: LiveData<MiteViaPublishResultBean> get() = publishChoiceResultMutableLiveData

    /**
     * PK房选择接口
     */
    fun heartChoice(
        liveId: Long,
        operationType: Int,
        selectUserId: Long = 0
    ) {
        networkService.heartChoice(
            liveId,
            operationType,
            selectUserId,
            {
                it.prompt?.showPrompt()
                Logz.tag("MiteViaViewModel").i(
                    "heartChoice liveId =$liveId operationType =$operationType selectUserId =$selectUserId rCode = ${it.rcode}"
                )
                // Same success rule as datingOperation: only rcode 0 counts as success.
                heartChoiceResultMutableLiveData.value = MiteViaHeartChoiceResultBean(
                    operationType,
                    it.rcode == 0
                )
            },
            {
                // Failure callback: no response is available, so the prompt and log are skipped
                // and the choice is reported as unsuccessful for the same operationType.
                heartChoiceResultMutableLiveData.value = MiteViaHeartChoiceResultBean(operationType, false)
            },
        )
    }

    /**
     * 上麦选择接口
     */
    fun publishChoice(
        liveId: Long,
        operationType: Int,
        publishUserId: Long = 0
    ) {
        // No failure handler is passed here, so this method posts a result only when a response
        // arrives.
        networkService.publishChoice(
            liveId,
            operationType,
            publishUserId,
            {
                it.prompt?.showPrompt()
                Logz.tag("MiteViaViewModel").i(
                    "publishChoice  liveId =$liveId operationType =$operationType publishUserId =$publishUserId  rCode = ${it.rcode}"
                )
                // Also carries publishUserId, which is 0 when the caller used the default, so
                // observers can match the result to the user it concerns.
                publishChoiceResultMutableLiveData.value = MiteViaPublishResultBean(
                    publishUserId,
                    operationType,
                    it.rcode == 0
                )
            }
        )
    }
}
