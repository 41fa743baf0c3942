/*
 * Forwards host-side seat requests (managing a guest, locking a seat and changing host permission)
 * to a LiveSeatNetworkService. Each response becomes a boolean on the caller's callback, true only
 * for an rcode of 0. The service is final, created once in the constructor and released in
 * onDestroy, and init does nothing.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHandleRoomHostResponse;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatGuestManageResponse;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveISeatGuestManagerContract;
import com.zentezo.hy.live.service.lanmeBex.network.LiveSeatNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService;

import kotlin.Unit;

public class LiveSeatGuestManagerPresenter extends BasePresenter implements LiveISeatGuestManagerContract.IPresenter {

    public final LiveISeatNetworkService networkService;

    public LiveSeatGuestManagerPresenter() {
        this.networkService = new LiveSeatNetworkService();
    }

    /**
     * Needs no setup, because the service is already built in the constructor.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void fetchLiveSeatGuestManager(long currentLiveId, int type, long guestId, LiveIDataCallback callback) {
        MethodTracer.i(17605);
        networkService.requestLiveManagerSeatGuest(currentLiveId, type, guestId,
                response -> notifySeatGuestManageResult(callback, response));

        MethodTracer.o(17605);
    }

    /**
     * Calls the callback before showing the prompt and does not check the callback for null, so
     * callers must pass one.
     */
    public static Unit notifySeatGuestManageResult(LiveIDataCallback callback, LiveSeatGuestManageResponse response) {
        MethodTracer.i(17609);
        if (response.getRcode() == 0) {
            callback.onResponse(true);
        } else {
            callback.onResponse(false);
        }
        if (response.getPrompt() != null) {
            response.getPrompt().showPrompt();
        }

        MethodTracer.o(17609);

        return null;
    }

    /**
     * Maps the result exactly as notifySeatGuestManageResult does, but inline; the callback must
     * also be non-null here.
     */
    @Override
    public void fetchLockSeat(long currentLiveId, int type, int operatorType, LiveIDataCallback callback) {
        MethodTracer.i(17607);

        networkService.requestLiveLockSeat(currentLiveId, type, operatorType, response -> {
            MethodTracer.i(17602);
            if (response.getRcode() == 0) {
                callback.onResponse(true);
            } else {
                callback.onResponse(false);
            }
            if (response.getPrompt() != null) {
                response.getPrompt().showPrompt();
            }
            MethodTracer.o(17602);
            return null;
        });

        MethodTracer.o(17607);
    }

    @Override
    public void changeHostPermission(long currentLiveId, boolean hostPermission, LiveIDataCallback callback) {
        MethodTracer.i(17606);

        networkService.requestChangeHostPermission(currentLiveId, hostPermission,
                response -> notifyHostPermissionResult(callback, response));

        MethodTracer.o(17606);
    }

    /**
     * Unlike the other handlers, this accepts a null callback and shows no prompt, so a failure is
     * silent apart from the false result.
     */
    public static Unit notifyHostPermissionResult(LiveIDataCallback callback, LiveHandleRoomHostResponse response) {

        MethodTracer.i(17608);

        if (callback != null) {
            callback.onResponse(response.getRcode() == 0);
        }

        MethodTracer.o(17608);

        return null;
    }

    /**
     * No null check is needed because networkService is final and always set in the constructor.
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(17604);
        super.onDestroy();

        networkService.onDestroy();

        MethodTracer.o(17604);
    }
}
