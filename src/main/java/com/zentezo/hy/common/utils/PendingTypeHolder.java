/*
 * Holds one nullable pending type in a static field, set by setPendingType and reset to null by
 * clear; the shared instance only gives access to both methods.
 */
package com.zentezo.hy.common.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 暂存一个待处理的类型值。
 */
public final class PendingTypeHolder {

    public static final PendingTypeHolder instance = new PendingTypeHolder();
    public static Integer pendingType;

    public final void clear() {
        pendingType = null;
    }

    public final void setPendingType(int type) {
        MethodTracer.i(43977);
        pendingType = type;
        MethodTracer.o(43977);
    }
}
