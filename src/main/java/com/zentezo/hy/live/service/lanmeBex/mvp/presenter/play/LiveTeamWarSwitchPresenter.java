/*
 * Sends a team war switch request for a room and reports the outcome through an optional callback.
 * fetchLiveTeamWarSwitch passes the room id, type and content value to the presenter's own
 * LivePlayNetworkService, and handleSwitchResult processes the reply. It ignores replies whose
 * room matches neither the user manager's nor the room manager's live id, shows any prompt,
 * records a successful type 2 switch with LiveLanvoTixTracker, and invokes the callback with
 * whether rcode was 0.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixTracker;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveUserManager;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveTeamWarSwitchResponse;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveITeamWarSwitchContract;
import com.zentezo.hy.live.service.lanmeBex.network.LivePlayNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveIPlayNetworkService;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import liveroom.LiveRoomInfoManager;

public class LiveTeamWarSwitchPresenter extends BasePresenter implements
        LiveITeamWarSwitchContract.IPresenter {
    public final LiveIPlayNetworkService networkService;

    public LiveTeamWarSwitchPresenter() {
        networkService = new LivePlayNetworkService();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onStartLogic() {

    }

    @Override
    public void onStopLogic() {

    }

    @Override
    public void onDestroy() {
        MethodTracer.begin(115508);
        super.onDestroy();
        // Releases the network service created in the constructor.
        networkService.onDestroy();
        MethodTracer.end(115508);
    }

    @Override
    public void fetchLiveTeamWarSwitch(
        long roomId,
        int type,
        int contentValue,
        @Nullable Function1<? super Boolean, Unit> callback
    ) {
        MethodTracer.begin(115509);
        networkService.requestLiveTeamWarSwitch(roomId, type,contentValue,
                response -> handleSwitchResult(roomId, type, callback, response));
        MethodTracer.end(115509);
    }
    /**
     * Static, so it holds no reference to the presenter; everything it needs is captured by the
     * lambda.
     */
    public static Unit handleSwitchResult(long roomId, int type, Function1<? super Boolean, Unit> callback, LiveTeamWarSwitchResponse liveTeamWarSwitchResponse){
        MethodTracer.begin(115510);
        // For a stale room the method returns before the callback, so the caller hears nothing,
        // neither true nor false.
        if (roomId != LiveUserManager.getInstance().getLiveId() && roomId != LiveRoomInfoManager.getInstance().getLiveId()) {
            MethodTracer.end(115510);
            return null;
        }
        if (liveTeamWarSwitchResponse.getPrompt() != null) {
            liveTeamWarSwitchResponse.getPrompt().showPrompt();
        }
        // Only a successful reply with type 2 is reported; a failed reply or any other type is
        // not.
        if (liveTeamWarSwitchResponse.getRcode() == 0) {
            if (type == 2) {
                LiveLanvoTixTracker.reportTeamWarSwitch(roomId);
            }
        }
        if (callback != null) {
            // Passes true only for rcode 0; any other code, such as 1, gives false.
            callback.invoke(liveTeamWarSwitchResponse.getRcode() == 0);
        }
        MethodTracer.end(115510);
        return null;
    }
}
