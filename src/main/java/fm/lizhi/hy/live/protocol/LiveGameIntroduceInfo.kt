/*
 * Holds a game's introduction display data as a Struct; every field is nullable, so any of them
 * may be absent.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct
import kotlin.jvm.JvmField

data class LiveGameIntroduceInfo(
    // 游戏类型
    @JvmField var gameType: Int?,
    // 游戏名称
    @JvmField var name: String?,
    // 介绍
    @JvmField var introduce: String?,
    // icon
    @JvmField var iconURL: String?,
    // 顶部背景文件
    @JvmField var backgroundURL: String?,
    // 游戏配置 id
    @JvmField var gameConfigId: Long?,
    // 标签图标
    @JvmField var labelURL: String?
) : Struct
