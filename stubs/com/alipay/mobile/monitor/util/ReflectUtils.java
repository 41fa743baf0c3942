// Stand-in for the mPaaS monitor's ReflectUtils: the one helper the callers use, writing a declared
// field of the given class on the given object by reflection.
package com.alipay.mobile.monitor.util;

import java.lang.reflect.Field;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static void setField(Class<?> clazz, String fieldName, Object target, Object value) throws Exception {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(target, value);
    }
}
