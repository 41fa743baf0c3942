package com.dorvinia.cylavik.livebusiness.live.views.fragments;

import android.os.Bundle;

import com.zentezo.hy.basic.temp.live.bean.Live;
import com.dorvinia.cylavik.livebusiness.live.managers.LiveManagerHub;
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

    /**
     * Points the hub at this fragment's live and resets it to the default mode first. The
     * state-based mode change is scheduled only when a bundle was passed and the live is in state
     * 1.
     */
    @Override
    public void run() {
        LiveManagerHub.getInstance().setLiveId(fragment.liveId);
        LiveManagerHub.getInstance().setMode(LiveManagerHub.DEFAULT_MODE);
        if (bundle != null && live != null && live.state == 1) {
            TaskRunnerHolder.schedule(new StudioStateTrigger(this), PlatformTaskRunner.defaultRunner());
        }
    }
}
