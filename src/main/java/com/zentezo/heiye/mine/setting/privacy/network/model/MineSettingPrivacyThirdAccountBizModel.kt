/*
 * Turns one protocol third-party account into non-null fields for a list item. A null account
 * leaves every field at its declared default.
 */
package com.zentezo.heiye.mine.setting.privacy.network.model

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import fm.lizhi.hy.live.protocol.ThirdPartyAccount

@StabilityInferred(parameters = 0)
class MineSettingPrivacyThirdAccountBizModel : ItemBean {
    var title: String = ""

    var channelName: String = ""

    var channelIconURL: String = ""

    var authState: Int = 0

    var bindState: Int = 0

    var accountType: Int = 0

    /**
     * Only a bindState of exactly 1 counts as bound; 0 or any other value reads as unbound.
     */
    fun isBind() = 1 == bindState

    companion object {
        fun from(thirdPartyAccount: ThirdPartyAccount?): MineSettingPrivacyThirdAccountBizModel {
            return MineSettingPrivacyThirdAccountBizModel().apply {
                thirdPartyAccount?.let {
                    this.title = it.title ?: ""
                    this.channelName = it.channelName ?: ""
                    this.channelIconURL = it.channelIconURL ?: ""
                    // A missing authState becomes 2, not the field's default of 0. So a null
                    // account ends with authState 0, while an account lacking only authState ends
                    // with 2.
                    this.authState = it.authState ?: 2
                    this.bindState = it.bindState ?: 0
                    this.accountType = it.accountType ?: 0
                }
            }
        }
    }
}
