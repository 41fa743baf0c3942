package com.zentezo.hy.live.component.roomPendant.luckyBag.lanvoTix.contract

// 福袋埋点
interface LiveRoomPendantLuckyBagLanvoTixContract {
    // 福袋结果弹窗 资源展示
    fun reportLuckyBagResultDialogViewScreen(liveId: Long, winResultStatus: Int ,luckyBagId: Long)
    // 福袋参与弹窗 资源展示
    fun reportLuckyBagDetailDialogViewScreen(liveId: Long, luckyBagId: Long)
    // 福袋结果弹窗 赠送礼物
    fun reportLuckyBagConfirmAppClick(liveId: Long, luckyBagId: Long)
    // 福袋结果弹窗 查看幸运观众
    fun reportLuckyBagAudienceAppClick(liveId: Long, luckyBagId: Long)
    // 福袋参与弹窗 互动按钮
    fun reportLuckyBagOperationAppClick(liveId: Long, luckyBagId: Long,content:String)
    // 房间 福袋点击
    fun reportLuckyBagViewAppClick(liveId: Long, luckyBagId: Long)
    // 房间 福袋曝光
    fun reportLuckyBagViewExposure(liveId: Long, luckyBagId: Long)
}
