/*
 * Defines three int codes, 1 to 3, and a member-less Type annotation kept only in source, so
 * nothing checks them at runtime.
 */
package com.zentezo.hy.live.service.roomOperation.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LiveMiniGameOperationType {

    public static final int OPERATION_1 = 1;
    public static final int OPERATION_2 = 2;
    public static final int OPERATION_3 = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
