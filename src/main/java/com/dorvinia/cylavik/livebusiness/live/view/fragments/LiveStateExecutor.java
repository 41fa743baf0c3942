/*
 * Deferred task that DelayedLiveStart schedules: when executed it calls the fragment's
 * updateSeatState with false and the live's state as read at that moment, then returns false.
 */
package com.dorvinia.cylavik.livebusiness.live.view.fragments;

import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveStateExecutor implements TriggerExecutor {
    
    public final DelayedLiveStart delayedLiveStart;
    
    public LiveStateExecutor(DelayedLiveStart delayedLiveStart) {
        this.delayedLiveStart = delayedLiveStart;
    }
    
    @Override
    public boolean execute() {
        MethodTracer.enter(81189);
        delayedLiveStart.fragment.updateSeatState(false, delayedLiveStart.live.state);
        MethodTracer.exit(81189);
        return false;
    }
}
