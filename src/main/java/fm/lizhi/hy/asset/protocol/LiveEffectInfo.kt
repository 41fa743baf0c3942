/*
 * Carries an effect id, a url and an md5 string, all nullable.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class LiveEffectInfo(
        @JvmField var effectId: Long?,
        @JvmField var url: String?,
        @JvmField var md5: String?
) : Struct
