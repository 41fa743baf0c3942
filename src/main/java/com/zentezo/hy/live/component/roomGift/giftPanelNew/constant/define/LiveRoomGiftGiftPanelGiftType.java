/*
 * Empty annotation kept only at source level; it declares no elements to set.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomGiftGiftPanelGiftType {
}
