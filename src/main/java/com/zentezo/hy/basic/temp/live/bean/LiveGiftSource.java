package com.zentezo.hy.basic.temp.live.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物来源
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveGiftSource {
    int ORDINARY = 0;//普通礼物
    int CHARM = 1;//魅力值礼物
    int PARCEL = 2;//包裹礼物（观众或主播）
    int PARCEL_TO_GUEST = 3;//包裹送礼，对某个观众送礼物
    int TO_HOST_SEAT = 4;//包裹送礼，对某个麦位上的主播送礼物
    /**
     * Numbering skips 5 and 6. The deprecated 9 to 12 are still defined, so a new source reusing
     * them would collide with old callers.
     */
    int ALL_REWARD_LACK = 7;//额度不够，道具不足查看全部礼物
    int ALL_REWARD_FULL = 8;//额度充足，查看全部礼物
    /**
     * @deprecated 该值已废弃，不要使用该值
     */
    @Deprecated
    int GAME_ROOM_SEND_GIFT = 9;//游戏送礼物 已废弃
    /**
     * @deprecated 该值已废弃，不要使用该值
     */
    @Deprecated
    int IM = 10;//IM送礼物 已废弃
    /**
     * @deprecated 该值已废弃，不要使用该值
     */
    @Deprecated
    int REWARD = 11;//其他业务 已废弃
    /**
     * @deprecated 该值已废弃，不要使用该值
     */
    @Deprecated
    int H5 = 12;// H5 已废弃
}
