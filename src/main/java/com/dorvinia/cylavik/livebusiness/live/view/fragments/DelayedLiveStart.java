/*
 * Runnable that starts the guide for the fragment's live id and resets the guide's pending state
 * to none. Then, if it holds both a bundle and a live whose state is 1, it schedules a
 * LiveStateExecutor that later updates the fragment's seat state.
 */
package com.dorvinia.cylavik.livebusiness.live.view.fragments;

import android.os.Bundle;

import com.zentezo.hy.basic.temp.live.bean.Live;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import threading.ExecutorProvider;
import threading.TaskScheduler;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;
import live.guide.GuideManager;

public class DelayedLiveStart implements Runnable {
    
    public final Bundle bundle;
    public final Live live;
    public final LiveStudioFragment fragment;
    
    public DelayedLiveStart(LiveStudioFragment fragment, Bundle bundle, Live live) {
        this.fragment = fragment;
        this.bundle = bundle;
        this.live = live;
    }
    
    @Override
    public void run() {
        MethodTracer.enter(88761);
        GuideManager.getInstance().start(fragment.liveId);
        GuideManager.getInstance().setPendingState(GuideManager.STATE_NONE);
        if (bundle != null && live != null && live.state == 1) {
            // The executor keeps a reference to this object and reads fragment and live only when
            // it executes, not at scheduling time.
            TaskScheduler.schedule(new LiveStateExecutor(this), ExecutorProvider.getDefault());
        }
        MethodTracer.exit(88761);
    }
}
