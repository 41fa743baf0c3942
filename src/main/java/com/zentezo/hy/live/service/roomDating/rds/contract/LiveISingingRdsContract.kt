package com.zentezo.hy.live.service.roomDating.rds.contract

/**
 * 唱响热音点歌服务支持的外部功能
 */
interface LiveISingingRdsContract {

    /**
     * 音浪点歌支付结果
     *
     * @param songId 歌曲id
     * @param giftId 礼物id
     * @param songName 歌曲名
     * @param type 0音浪购买，1音豆购买
     * @param rCode online_credit==0 支付成功  |  online_credit==801 点歌成功  |  report_code==1022 余额不足
     */
    fun onLiveSingingPayResult(
        songId: Long,
        giftId: Long,
        songName: String,
        type: Int,
        rCode: Int
    )


    /**
     * 点歌入口
     *
     * @param source 点歌来源 1-主功能 2-底部 3-展开 4-点歌队列
     */
    fun onLiveSingingChooseSongEntrance(
        source: Int
    )
}
