package com.zentezo.hy.live.component.roomFramework.main.manager

import app.manager.ActivityStack
import com.dorvinia.cylavik.livebusiness.live_base.startlive.utils.StartLiveUIHelper

/**
 * Starts the open-live flow from wherever the user is: the start-live page opens over the current
 * activity. With no activity in front, nothing opens.
 */
object LiveAuxiliaryOpenManager {

    fun startOpenLiveProcess() {
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        StartLiveUIHelper.goStartLive(activity)
    }
}
