/*
 * Carries one app upgrade record as a Struct, and every field is nullable and may be absent.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class AppUpgradeInfo(
        @JvmField var upgradeId: Long?,
        @JvmField var apkUrl: String?,
        @JvmField var upgradeContent: String?,
        @JvmField var upgradeImageUrl: String?,
        @JvmField var upgradeTitle: String?,
        @JvmField var upgradeType: Int?,
        @JvmField var upgradeBuild: String?,
        @JvmField var upgradeVersion: String?
) : Struct
