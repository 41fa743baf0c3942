/*
 * Declares a suspending fetch of third-party account binding data that may return null.
 */
package com.zentezo.heiye.mine.setting.privacy.network.contract

import com.zentezo.heiye.mine.setting.privacy.network.model.MineSettingPrivacyThirdAccountBindBizModel

interface MineSettingPrivacyNetworkContract {

    suspend fun fetchThirdPartyAccountList(): MineSettingPrivacyThirdAccountBindBizModel?
}
