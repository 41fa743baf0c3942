package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 根据礼物id、字体id返回直播间效果信息
 */
data class RequestGetLiveEffectInfo(
    /**
     * 礼物或者头像框背包id
     */
    @JvmField var effectId: Long?,

    /**
     *字体id
     */
    @JvmField var textFontId: Long?
) : Struct
