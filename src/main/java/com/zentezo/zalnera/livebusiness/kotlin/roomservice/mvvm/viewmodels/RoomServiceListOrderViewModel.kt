/*
 * Loads a user's consumption-card records for a live room and publishes them as one list for
 * display. When the response has rcode 0, each record is wrapped in a UserConsumptionCard, then
 * one footer entry is appended, built from the server's prompt message or a built-in fallback
 * text. For example, two records give a list of three and zero records give only the footer. Other
 * responses post nothing.
 */
package com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.respositorys.RoomServiceListOrderRespository
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.model.UserConsumptionCard
import com.zentezo.zalnera.livebusiness.kotlin.roomservice.mvvm.components.RoomServiceOrderListComponent
import com.zalnera.common.mvvm.viewmodel.BaseViewModel

/**
 * 房间消费记录viewModel
 */
class RoomServiceListOrderViewModel : BaseViewModel<RoomServiceListOrderRespository>(), RoomServiceOrderListComponent.ViewModel {

    /**
     * 房间订单记录返回
     */
    var getUserConsumptionCardResultLiveData = MutableLiveData<List<UserConsumptionCard>>()

    /**
     * 获取仓库实体
     */
    override fun getRespository(): RoomServiceListOrderRespository {
        // Builds a new repository instance on every call.
        return RoomServiceListOrderRespository()
    }

    /**
     * 请求消费记录
     */
    override fun requestPPGetUserConsumptionCardList(liveId: Long) {
        // If mRepository is null, no request is made and the LiveData keeps its previous value.
        mRepository?.requestPPGetUserConsumptionCardList(liveId, object : NetResultCallback<ZalneRaBusiness.ResponsePPGetUserConsumptionCardList>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPGetUserConsumptionCardList) {
                if (data.hasRcode() && data.getRcode() == 0) {
                    val conditionRewardsModels = ArrayList<UserConsumptionCard>()
                    // The count check skips the loop when there are no records; the footer is
                    // still added below.
                    if (data.getUserConsumptionCardListCount() > 0) {
                        for (userConsumptionCard in data.getUserConsumptionCardListList()) {
                            conditionRewardsModels.add(UserConsumptionCard(userConsumptionCard))
                        }
                    }
                    // The server's prompt is used only when the field is present; otherwise the
                    // fixed fallback text becomes the footer.
                    val promptMessage = if (data.hasPromptMessage()) {
                        data.promptMessage
                    } else {
                        "已经到底了"
                    }
                    // The footer uses the single-String constructor, unlike the record entries,
                    // which are built from response objects.
                    val footerLine = UserConsumptionCard(promptMessage)
                    conditionRewardsModels.add(footerLine)
                    // The posted list is never empty, because it always ends with the footer
                    // entry.
                    getUserConsumptionCardResultLiveData.postValue(conditionRewardsModels)
                }
            }
        })
    }
}
