/*
 * Describes one widget with an icon, a click action and image links; only type is non-null.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class ImWidget(
        @JvmField var type: Int,
        @JvmField var iconUrl: String?, //挂件iconUrl
        @JvmField var action: String?, //点击挂件跳转的protocol
        @JvmField var hold: Int?,
        @JvmField var dynamicImageUrl: String?
) : Struct
