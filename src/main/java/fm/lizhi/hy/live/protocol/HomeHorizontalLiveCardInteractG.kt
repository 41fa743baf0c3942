package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * Description: 首页横版直播间主播信息卡PK
 *
 * Properties:
 * @param gameStatusType  游戏状态
 * @param backgroundColor  游戏名背景色
 * @param gameNameColor  游戏名颜色
 * @param gameIconURL  游戏icon
 * @param gameName  游戏名称
 * @param gameDesc  游戏描述
 */
data class HomeHorizontalLiveCardInteractG(
    @JvmField var gameStatusType: Int?,
    @JvmField var backgroundColor: String?,
    @JvmField var gameNameColor: String?,
    @JvmField var gameIconURL: String?,
    @JvmField var gameName: String?,
    @JvmField var gameDesc: String?
): Struct
