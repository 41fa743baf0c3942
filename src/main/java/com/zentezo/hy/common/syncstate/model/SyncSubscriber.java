/*
 * Holds one arbitrary subscriber object behind a static factory and reports whether that object is
 * non-null.
 */
package com.zentezo.hy.common.syncstate.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SyncSubscriber {

    //表示被订阅的实例
    private Object realSubscriber;

    /**
     * Private, so instances come only from toSyncSubscriber, which also accepts null.
     */
    private SyncSubscriber(Object realSubscriber) {
        this.realSubscriber = realSubscriber;
    }

    public static SyncSubscriber toSyncSubscriber(Object realSubscriber) {
        MethodTracer.i(44943);
        SyncSubscriber syncSubscriber = new SyncSubscriber(realSubscriber);
        MethodTracer.o(44943);
        return syncSubscriber;
    }

    public Object getRealSubscriber() {
        return realSubscriber;
    }

    /**
     * True only when the wrapped object is non-null. toSyncSubscriber(null) yields a wrapper that
     * returns false here.
     */
    public boolean hasRealSubscriber() {
        MethodTracer.i(44944);
        boolean hasReal = getRealSubscriber() != null;
        MethodTracer.o(44944);
        return hasReal;
    }
}
