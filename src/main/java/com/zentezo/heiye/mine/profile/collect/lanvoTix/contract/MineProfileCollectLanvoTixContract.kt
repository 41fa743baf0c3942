package com.zentezo.heiye.mine.profile.collect.lanvoTix.contract

/**
 * Implemented by MineProfileCollectLanvoTixService and obtained through its get().
 */
interface MineProfileCollectLanvoTixContract {

    /**
     * 上报礼物墙礼物重返操作点击
     * [operate] 1：申请回收礼物；其他：确认回收礼物
     *
     * */
    fun reportCollectGiftWallGiftRerunOperateAppClick(operate: Int)
}
