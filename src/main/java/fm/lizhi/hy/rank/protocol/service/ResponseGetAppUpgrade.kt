/*
 * Response struct for getAppUpgrade, holding a Prompt alongside the upgrade info and the poll
 * metadata.
 */
package fm.lizhi.hy.rank.protocol.service

import com.zentezo.itnet.lthrift.Struct
import fm.lizhi.hy.common.protocol.Prompt
import fm.lizhi.hy.rank.protocol.AppUpgradeInfo
import fm.lizhi.hy.rank.protocol.AppUpgradePollMetaInfo

data class ResponseGetAppUpgrade(
        @JvmField
        var prompt: Prompt?,
        @JvmField
        var appUpgradeInfo: AppUpgradeInfo?,
        @JvmField
        var appUpgradePollInfo: AppUpgradePollMetaInfo?
) : Struct
