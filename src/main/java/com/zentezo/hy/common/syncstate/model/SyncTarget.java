/*
 * Wraps a single integer id that is created only through the static parser factory, which stores
 * the id unchanged.
 */
package com.zentezo.hy.common.syncstate.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 目前只有id属性区别
 */
public class SyncTarget {
    /**
     * 唯一的id标识
     */
    public int id;

    /**
     * Private, so callers have to go through parser.
     */
    private SyncTarget(int id) {
        this.id = id;
    }

    public static SyncTarget parser(int id) {
        MethodTracer.i(44945);
        SyncTarget syncTarget = new SyncTarget(id);
        MethodTracer.o(44945);
        return syncTarget;
    }
}
