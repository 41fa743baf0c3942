package com.zentezo.hy.small.game.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 闪玩游戏场景
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HYFenvaNiaSceneType {
}
