package com.zentezo.hy.live.component.roomGift.sendGift.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomGiftSendGiftDecorationType {
}
