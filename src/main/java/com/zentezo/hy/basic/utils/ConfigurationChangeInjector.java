package com.zentezo.hy.basic.utils;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * 统一处理所有Activity横竖屏动态切换保活字段: when an activity is recreated for a configuration
 * change and handed back a map of field name to value as its retained non-configuration
 * instance, those fields are set again on the new instance.
 */
public final class ConfigurationChangeInjector {

    private ConfigurationChangeInjector() {
    }

    @SuppressWarnings("deprecation")
    public static void restoreRetainedFields(Activity activity) {
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        Object retained = ((ComponentActivity) activity).getLastCustomNonConfigurationInstance();
        if (!(retained instanceof Map)) {
            return;
        }
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) retained).entrySet()) {
            if (!(entry.getKey() instanceof String)) {
                continue;
            }
            Field field = findField(activity.getClass(), (String) entry.getKey());
            if (field == null || Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(activity, entry.getValue());
            } catch (IllegalAccessException | IllegalArgumentException ignored) {
                // a value of another type than the field is left out
            }
        }
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Activity.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
