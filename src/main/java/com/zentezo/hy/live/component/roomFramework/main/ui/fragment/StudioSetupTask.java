/*
 * Starts GuideManager for the fragment's liveId and resets its pending state to STATE_NONE. When a
 * bundle and a live are both given and the live's state is 1, it also schedules a RefreshTrigger
 * on the executor from ExecutorProvider.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import android.os.Bundle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.Live;

import live.guide.GuideManager;

import threading.ExecutorProvider;
import threading.TaskScheduler;

public class StudioSetupTask implements Runnable {

    public final LiveStudioFragment fragment;
    public final Bundle bundle;
    public final Live live;

    public StudioSetupTask(LiveStudioFragment fragment, Bundle bundle, Live live) {
        this.fragment = fragment;
        this.bundle = bundle;
        this.live = live;
    }

    @Override
    public void run() {
        MethodTracer.i(14589);
        GuideManager.getInstance().start(fragment.liveId);
        GuideManager.getInstance().setPendingState(GuideManager.STATE_NONE);
        // The bundle is only checked for null. A null bundle or live skips the refresh, but the
        // guide setup above still runs.
        if (bundle != null && live != null) {
            if (live.state == 1) {
                TaskScheduler.schedule(new RefreshTrigger(this), ExecutorProvider.getExecutor());
            }
        }
        MethodTracer.o(14589);
    }
}
