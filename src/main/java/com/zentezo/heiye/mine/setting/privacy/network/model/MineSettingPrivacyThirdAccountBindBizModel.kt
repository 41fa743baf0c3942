/*
 * Holds the phone binding info and the third-party account entries from one account-list reply.
 * The from factory fills it. A null reply keeps the defaults: null phone info and an empty list.
 */
package com.zentezo.heiye.mine.setting.privacy.network.model

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.heiye.mine.bean.MineUserBindPhoneInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.user.protocol.service.ResponseThirdPartyAccountList

@StabilityInferred(parameters = 0)
class MineSettingPrivacyThirdAccountBindBizModel : ItemBean {
    var bindPhoneInfo: MineUserBindPhoneInfo? = null

    /**
     * This list can become null rather than empty: when the reply's account list is null, the
     * safe-call map below assigns null over this default.
     */
    var thirdAccountBizModelList: List<MineSettingPrivacyThirdAccountBizModel>? = arrayListOf()

    companion object {
        fun from(thirdPartyAccount: ResponseThirdPartyAccountList?): MineSettingPrivacyThirdAccountBindBizModel {
            return MineSettingPrivacyThirdAccountBindBizModel().apply {
                thirdPartyAccount?.let { thirdPartyAccountList ->
                    this.bindPhoneInfo = MineUserBindPhoneInfo.from(thirdPartyAccountList.bindPhoneInfo)
                    // Each protocol entry maps to one item through
                    // MineSettingPrivacyThirdAccountBizModel.from, keeping its order.
                    this.thirdAccountBizModelList = thirdPartyAccountList.thirdPartyAccountList?.map {
                        MineSettingPrivacyThirdAccountBizModel.from(it)
                    }
                }
            }
        }
    }
}
