package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * 头像框
 */
data class UserAvatarWidget(
    @JvmField
    var staticWidgetURL: String?,
    @JvmField
    var dynamicWidgetURL: String?
) : Struct
