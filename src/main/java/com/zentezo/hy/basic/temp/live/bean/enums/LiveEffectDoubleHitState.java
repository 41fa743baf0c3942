/*
 * Int constants for the three stages of a double-hit effect: start 1, in progress 2, end 3. They
 * are kept only in source, and lint checks annotated values through @IntDef.
 */
package com.zentezo.hy.basic.temp.live.bean.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {
        LiveEffectDoubleHitState.DOUBLE_HIT_START,
        LiveEffectDoubleHitState.DOUBLE_HIT_ING,
        LiveEffectDoubleHitState.DOUBLE_HIT_END
})
@Retention(RetentionPolicy.SOURCE)
public @interface LiveEffectDoubleHitState {
    // 开始状态
    int DOUBLE_HIT_START = 1;
    // 进行中状态
    int DOUBLE_HIT_ING = 2;
    // 结束状态
    int DOUBLE_HIT_END = 3;

}
