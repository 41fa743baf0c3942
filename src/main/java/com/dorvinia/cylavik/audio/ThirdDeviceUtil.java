/*
 * applyStrategy ignores both of its arguments and does nothing.
 */
package com.dorvinia.cylavik.audio;

public abstract class ThirdDeviceUtil {

    // 当前为空实现
    public static void applyStrategy(BaseThirdDeviceStrategy strategy, int mediaDebug) {
    }
}
