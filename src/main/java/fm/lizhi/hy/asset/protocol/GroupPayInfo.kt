/*
 * Struct record holding cyclerDay, cyclerCoin and a Long expireTime, each nullable and mutable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class GroupPayInfo(
    @JvmField var cyclerDay: Int?,
    @JvmField var cyclerCoin: Int?,
    @JvmField var expireTime: Long?,
) : Struct
