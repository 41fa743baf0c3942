/*
 * Holds the display data for one card: image URLs, title and name, a markList of strings, and the
 * liveId it links to. liveTotalCount is kept as a String, not a number.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class PersonaLivelCardItem(
        @JvmField var backgroundURL: String?,// 背景图
        @JvmField var avatarURL: String?,// 头像地址
        @JvmField var title: String?,// 卡片标题
        @JvmField var name: String?,// 卡片人物名
        @JvmField var topTagURL: String?,// 顶部标签
        @JvmField var liveTotalCount: String?,// 累计开播人数
        @JvmField var markList: List<String>?,
        @JvmField var liveId: Long?,// 跳转直播间id
        @JvmField var liveRoomBorderURL: String?// 主播卡片背景
) : Struct
