/*
 * When executed, refreshes the studio fragment's seat state with false and the state of the task's
 * live, then returns false to its caller.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

public class RefreshTrigger implements TriggerExecutor {

    public final StudioSetupTask studioSetupTask;

    public RefreshTrigger(StudioSetupTask studioSetupTask) {
        this.studioSetupTask = studioSetupTask;
    }

    @Override
    public boolean execute() {
        MethodTracer.i(14588);
        // Reads the fragment and live from the StudioSetupTask on each run.
        studioSetupTask.fragment.updateSeatState(false, studioSetupTask.live.state);
        MethodTracer.o(14588);
        return false;
    }
}
