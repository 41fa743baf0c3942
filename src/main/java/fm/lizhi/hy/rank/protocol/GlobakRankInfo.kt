/*
 * Bundles a background image, action, ImageInfo list, color, name and icon URL as a Struct, all
 * nullable.
 */
package fm.lizhi.hy.rank.protocol

import com.zentezo.itnet.lthrift.Struct

data class GlobakRankInfo(
        @JvmField var bgImgUrl: String?,//背景图
        @JvmField var action: String?,
        @JvmField var imageList: List<ImageInfo>?,//头像列表
        @JvmField var color: String?,//背景色
        @JvmField var name: String?,//主播名（全站榜单名）
        @JvmField var iconUrl: String?
) : Struct
