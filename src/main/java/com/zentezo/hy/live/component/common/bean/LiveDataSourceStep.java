package com.zentezo.hy.live.component.common.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each value is a distinct bit, so steps can be combined, e.g. Gift | LuckGift = 6.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveDataSourceStep {
    int none = 0;
    int Parcel = 1;
    //礼物
    int Gift = 1 << 1;
    //福袋
    int LuckGift = 1 << 2;
    //互动礼物
    int InteractGift = 1 << 3;
}
