/*
 * Runs a confirmed change of the seat call mode. The fragment's confirm dialog is given an
 * instance; run() sends the chosen mode through the fragment's platform service and shows a
 * progress dialog, and handleModeChangeResponse turns the reply into a toast and closes that
 * dialog. On success it also posts a LiveFunDefault event, polls the waiting users and finishes
 * the host activity.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import app.common.ResourceStrings;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;

import kotlin.Unit;

import live.seating.LiveFunDefault;

import org.greenrobot.eventbus.EventBus;

public class CallModeTask implements Runnable {
    private final LiveFunCallListFragment fragment;
    /**
     * The mode item that confirmModeChange received from the call-mode switch row, sent unchanged
     * to the server.
     */
    private final int mode;

    public CallModeTask(LiveFunCallListFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public final Unit handleModeChangeResponse(LiveSeatCallModeResponse result) {
        MethodTracer.i(16237);
        if (result.getRcode() == 0) {
            SpiderToastManagerKt.toastShort(R.string.live_str_change_success);
            EventBus.getDefault().post(new LiveFunDefault());
            fragment.platformService.fetchLiveFunModeWaitingUsersPolling(); //修改成功后，手动触发
            if (fragment.getBaseActivity2() != null) {
                fragment.getBaseActivity2().finish();
            }
        } else {
            // Failure tip precedence: the chorus failure text when the chorus data manager is
            // initialized, else the mode-seven wording, else the mode-zero wording, else an empty
            // string.
            String modeTips = LiveRoomSeatManager.getInstance().isModeZero() ? ResourceStrings.getString(R.string.live_str_change_fail, "样式") : "";
            modeTips = LiveRoomSeatManager.getInstance().isModeSeven() ? ResourceStrings.getString(R.string.live_str_change_fail, "布局") : modeTips;
            String failTips = LiveLanmeBexChorusDataManager.Companion.get().getInitialized() ? ResourceStrings.getString(R.string.live_str_chorus_change_fail) : modeTips;
            SpiderToastManagerKt.toastShort(failTips);
        }
        fragment.dismissDialog();
        MethodTracer.o(16237);
        return null;
    }

    @Override
    public void run() {
        MethodTracer.i(16236);
        fragment.platformService.fetchLiveSeatCallModeOperate(fragment.liveId, mode, (result) -> handleModeChangeResponse(result));
        fragment.showMessageDialog("", true, null);
        MethodTracer.o(16236);
    }
}
