/*
 * Trigger that passes the enter task's live state to the fragment's seat state with false as the
 * first argument, and returns false from execute.
 */
package com.dorvinia.cylavik.livebusiness.live.views.fragments;

import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;

class StudioStateTrigger implements TriggerExecutor {

    final StudioEnterTask enterTask;

    StudioStateTrigger(StudioEnterTask enterTask) {
        this.enterTask = enterTask;
    }

    @Override
    public boolean execute() {
        enterTask.fragment.updateSeatState(false, enterTask.live.state);
        return false;
    }
}
