package com.zentezo.hy.live.component.roomOperation.crossRoomPK.constant.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 挑战结束结果状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LiveRoomOperationCrossRoomPKResultState {
}
