/*
 * Defines six int type codes, 1, 2, 100, 110, 120 and 130, plus a member-less Type annotation kept
 * only in source, so nothing limits callers to these values at runtime.
 */
package com.zentezo.hy.live.service.roomOperation.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LiveMiniGameType {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_100 = 100;
    public static final int TYPE_110 = 110;
    public static final int TYPE_120 = 120;
    public static final int TYPE_130 = 130;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
