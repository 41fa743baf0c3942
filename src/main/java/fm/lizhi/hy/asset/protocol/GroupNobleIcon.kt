package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 用户贵族Icon
 * */
data class GroupNobleIcon(
    @JvmField var url: String?,
    @JvmField var aspect: String?
) : Struct
