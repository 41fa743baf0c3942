/*
 * Contest card entry: background URL, effect configs, an action string and an Int type, all
 * nullable.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeContestCardDetailItem(
    @JvmField var backgroundURL: String?,
    @JvmField var effectContentConfig: List<EffectContentConfig>?,
    @JvmField var action: String?,
    @JvmField var type: Int?,
) : Struct
