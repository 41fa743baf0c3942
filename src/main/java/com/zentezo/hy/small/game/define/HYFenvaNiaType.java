package com.zentezo.hy.small.game.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 闪玩游戏类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HYFenvaNiaType {
}
