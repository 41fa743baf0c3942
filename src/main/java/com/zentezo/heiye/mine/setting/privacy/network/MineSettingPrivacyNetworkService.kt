/*
 * Loads the current user's third-party account list for the privacy settings screen and turns the
 * reply into a bind model. The user service client is built and configured on first use and reused
 * afterwards. Each fetch sends an empty request object and hands the reply's data to the model's
 * factory.
 */
package com.zentezo.heiye.mine.setting.privacy.network

import com.zentezo.heiye.mine.setting.privacy.network.contract.MineSettingPrivacyNetworkContract
import com.zentezo.heiye.mine.setting.privacy.network.model.MineSettingPrivacyThirdAccountBindBizModel
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import fm.lizhi.hy.user.protocol.service.RequestThirdPartyAccountList
import fm.lizhi.hy.user.protocol.service.ResponseThirdPartyAccountList
import fm.lizhi.hy.user.protocol.service.UserServiceClient

class MineSettingPrivacyNetworkService : MineSettingPrivacyNetworkContract {

    /**
     * The client is created only when getUserServiceClient is first read, so withConfig runs once.
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still share one
     * client.
     */
    val userServiceClientLazy = lazy {
        UserServiceClient().withConfig()
    }

    fun getUserServiceClient() = userServiceClientLazy.value

    override suspend fun fetchThirdPartyAccountList(): MineSettingPrivacyThirdAccountBindBizModel {
        val response: ITResponse<ResponseThirdPartyAccountList> =
            getUserServiceClient().thirdPartyAccountList(RequestThirdPartyAccountList())
        // A non-zero code means the request failed; fall back to an empty model
        return if (response.code == 0) {
            // Even when the code is 0, data may be null; from then returns a model with no phone
            // info and an empty account list.
            MineSettingPrivacyThirdAccountBindBizModel.from(response.data)
        } else {
            MineSettingPrivacyThirdAccountBindBizModel()
        }
    }
}
