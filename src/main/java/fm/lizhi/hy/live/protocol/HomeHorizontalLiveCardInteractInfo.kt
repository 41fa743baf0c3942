package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * 横划推荐页面数据
 * 需要交互计数的
 */
data class HomeHorizontalLiveCardInteractInfo(
    @JvmField var type: Int?, //类型
    @JvmField var aInfo: HomeHorizontalLiveCardInteractA?,
    @JvmField var bInfo: HomeHorizontalLiveCardInteractB?,
    @JvmField var cInfo: HomeHorizontalLiveCardInteractC?,
    @JvmField var dInfo: HomeHorizontalLiveCardInteractD?,
    @JvmField var eInfo: HomeHorizontalLiveCardInteractE?,
    @JvmField var fInfo: HomeHorizontalLiveCardInteractF?,
    @JvmField var gInfo: HomeHorizontalLiveCardInteractG?,
):Struct
