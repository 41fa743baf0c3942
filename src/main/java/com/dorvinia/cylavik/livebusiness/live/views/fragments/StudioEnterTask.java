/*
 * Runnable that starts the guide flow for the fragment's live id and resets the guide's pending
 * state to STATE_NONE. When the bundle and live are both present and the live's state is 1, it
 * schedules a StudioStateTrigger on the default runner. That trigger reads this task's fragment
 * and live fields.
 */
package com.dorvinia.cylavik.livebusiness.live.views.fragments;

import android.os.Bundle;

import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.live.component.roomFramework.main.ui.fragment.LiveStudioFragment;
import live.guide.GuideManager;
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder;

class StudioEnterTask implements Runnable {

    final LiveStudioFragment fragment;
    final Bundle bundle;
    final Live live;

    StudioEnterTask(LiveStudioFragment fragment, Bundle bundle, Live live) {
        this.fragment = fragment;
        this.bundle = bundle;
        this.live = live;
    }

    @Override
    public void run() {
        GuideManager.getInstance().start(fragment.liveId);
        GuideManager.getInstance().setPendingState(GuideManager.STATE_NONE);
        // The trigger is scheduled only when bundle and live are both non-null and live.state
        // equals 1. With any other state, only the guide calls run.
        if (bundle != null && live != null && live.state == 1) {
            TaskRunnerHolder.schedule(new StudioStateTrigger(this), PlatformTaskRunner.defaultRunner());
        }
    }
}
