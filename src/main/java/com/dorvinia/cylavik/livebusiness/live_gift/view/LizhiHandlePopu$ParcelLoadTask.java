/*
 * Waits on another thread for the popup's init state to leave 0. It then posts ParcelResultTask to
 * the main thread, which reads the popup and the loaded list, which may be null, from this task's
 * fields.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.view;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import platform.base.common.core.util.thread.MainThreadHelper;

import java.util.List;

public class LizhiHandlePopu$ParcelLoadTask implements Runnable {
    public final List list;
    public final LizhiHandlePopu popup;

    public LizhiHandlePopu$ParcelLoadTask(LizhiHandlePopu lizhiHandlePopu, List list) {
        this.popup = lizhiHandlePopu;
        this.list = list;
    }

    @Override
    public void run() {
        MethodTracer.enter(103465);
        // busy-waits until the popup's state is no longer 0, then hands the result to the main thread
        while (LizhiHandlePopu.getInitState(this.popup).get() == 0) {}
        // Posting moves every popup state change that follows onto the main thread.
        MainThreadHelper.instance.post(new LizhiHandlePopu$ParcelLoadTask$ParcelResultTask(this));
        MethodTracer.exit(103465);
    }
}
