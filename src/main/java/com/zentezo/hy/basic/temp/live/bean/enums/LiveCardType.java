/*
 * Source-retained int constants for live card item types: 0 for a card and 7 for a
 * recommended-data card. @IntDef lets lint flag any other value.
 */
package com.zentezo.hy.basic.temp.live.bean.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {LiveCardType.ITEM_TYPE_CARD, LiveCardType.ITEM_TYPE_RCARD})
@Retention(RetentionPolicy.SOURCE)
public @interface LiveCardType {
    int ITEM_TYPE_CARD = 0;
    //推荐数据卡片
    int ITEM_TYPE_RCARD = 7;
}
