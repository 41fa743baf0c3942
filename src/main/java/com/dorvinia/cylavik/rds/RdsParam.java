/*
 * Collects event params in a HashMap. put returns this, so calls chain, as in create("a",
 * 1).put("b", 2). Putting a key that is already there overwrites its value.
 */
package com.dorvinia.cylavik.rds;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *      功能：rds事件参数，按key-value收集后交给RdsAgent上报
 * </pre>
 */
public class RdsParam {

    /**
     * Public and mutable, so holders can read or change the map directly.
     */
    public final Map<String, Object> params = new HashMap<>();

    public static RdsParam create(String key, Object value) {
        return new RdsParam().put(key, value);
    }

    public RdsParam put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
