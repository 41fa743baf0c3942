/*
 * Holds the settings passed when the gift panel is opened from outside, as mutable fields with
 * defaults. The index fields start at -1, autoShow starts at true and mode starts at LD_ALL.
 * groupSource takes its values from the int constants in LiveGiftGroupSourceLevel.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.bean

import androidx.compose.runtime.internal.StabilityInferred

//支持从外部控制面板，打开时需要传递的数据
@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelOpenPanelData {

    //直播间id
    var roomId : Long = 0L
    var userId : Long = 0L

    //礼物选中逻辑，取值见 LiveGiftGroupSourceLevel
    var groupSource : Int = 0

    //选择默认Tab
    var selectedTab : Long = 0L

    //选中面板类型
    var panelType : Int = 0

    var mode : Int = LD_ALL

    var timestamp : Long = 0L

    //面板打开时选中的礼物索引
    var selectedGiftIndex : Int = -1

    var lastSelectedIndex : Int = -1

    var expireTime : Long = 0L

    var pageSize : Int = 0

    //开启面板是否自动弹出
    var autoShow : Boolean = true

    var requestTime : Long = 0

    /**
     * SOURCE retention keeps this annotation out of compiled classes. It is not applied to
     * groupSource, so nothing checks that the field holds one of these constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LiveGiftGroupSourceLevel {
        companion object {
            //走默认选中逻辑
            const val DEFAULT_SELECTED = 0

            //走指定礼物选中逻辑
            const val NORMAL_SELECTED = 1
        }
    }

    companion object {
        const val LD_ALL = 3
    }
}
