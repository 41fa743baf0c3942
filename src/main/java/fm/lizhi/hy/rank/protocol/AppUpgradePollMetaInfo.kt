/*
 * Groups two integer timing values and a flag as a Struct, and each may be null.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class AppUpgradePollMetaInfo(
        @JvmField var pollTime: Int?,
        @JvmField var eventTime: Int?,
        @JvmField var openAccumulateRule: Boolean?
) : Struct
