package com.zentezo.hy.basic.temp.live.bean.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物产品化类型
 */
@IntDef(value = {LiveProductType.OLD_VERSION, LiveProductType.NEW_VERSION, LiveProductType.CHARM_GIFT, LiveProductType.BOX_GIFT})
@Retention(RetentionPolicy.SOURCE)
public @interface LiveProductType {
    //旧版本礼物
    int OLD_VERSION = 1;
    //新版本礼物
    int NEW_VERSION = 2;
    //魅力礼物
    int CHARM_GIFT = 3;
    //点赞盲盒礼物
    int BOX_GIFT = 4;

}
