package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 精灵换装
 */
data class RequestWearElfSkin(
    @JvmField var type: Int?,
    @JvmField var elfId: Long?
) : Struct
