package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

/**
 * funPlayType is a plain Int, so values outside 1 to 9 are not rejected here.
 */
data class MelnoRixPanelFunPlayInfo(
    /**
    操作面板图片背景图url
     */
    @JvmField var backgroundImageURL: String?,
    /**
    图片尺寸缩放比例
     */
    @JvmField var scale: Double?,
    /**
    入口id
    1.趣味功能
    2.上下麦
    3.PK
    4.上下架麦位
    5.排麦
    6.断线重连
    7.切歌
    8.房间模式切换
    9.房间样式=海洋
     */
    @JvmField var funPlayType: Int?
) : Struct
