/*
 * Keeps the server informed of login state and confirms a push goodbye. requestGoodbyeConfirm
 * sends a protobuf request through PBRxTask and maps the response builder to a built message. It
 * delivers that message on SchedulerProvider's scheduler to a subscriber that calls the listener
 * only for a non-zero rcode. The sync methods check the session first and then pass 6 to
 * SyncSubscriberBus.requestSyncStates. The network variant shares a retry counter on the eager
 * singleton.
 */
package com.zentezo.hy.common.utils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import io.reactivex.functions.Function;

import app.sync.SyncSubscriberBus;
import app.session2.RequestHeaderBuilder;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import scheduler.SchedulerProvider;

public class LoginStatusSyncManager {
    public static final LoginStatusSyncManager INSTANCE = new LoginStatusSyncManager();
    /**
     * Counts network-triggered syncs. Nothing in this class resets it, so at most five such syncs
     * happen for the life of INSTANCE.
     */
    public int retryCount;

    public interface IHandlerGoodbyeListener {
        /**
         * Receives the non-zero rcode from the goodbye-confirm response.
         */
        void onHandler(int rcode);
    }

    public static LoginStatusSyncManager getInstance() {
        return INSTANCE;
    }

    public void requestGoodbyeConfirm(int type, final IHandlerGoodbyeListener iHandlerGoodbyeListener) {
        MethodTracer.i(45294);
        ZalneRaBusiness.RequestPPPushGoodbyeConfirm.Builder newBuilder = ZalneRaBusiness.RequestPPPushGoodbyeConfirm.newBuilder();
        // buildHead() supplies the common request header, and type is passed through unchanged.
        newBuilder.setHead(RequestHeaderBuilder.buildHead()).setType(type);
        PBRxTask pBRxTask = new PBRxTask(newBuilder, ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.newBuilder());
        pBRxTask.setOP(12293);
        pBRxTask.observe().map(new Function<ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.Builder, ZalneRaBusiness.ResponsePPPushGoodbyeConfirm>() {
            @Override
            public ZalneRaBusiness.ResponsePPPushGoodbyeConfirm apply(ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.Builder builder) {
                return LoginStatusSyncManager.buildGoodbyeConfirmResponse(builder);
            }
        }).observeOn(SchedulerProvider.getScheduler()).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(Object obj) {
                MethodTracer.i(45291);
                handleResponse((ZalneRaBusiness.ResponsePPPushGoodbyeConfirm) obj);
                MethodTracer.o(45291);
            }

            public void handleResponse(ZalneRaBusiness.ResponsePPPushGoodbyeConfirm responsePPPushGoodbyeConfirm) {
                MethodTracer.i(45289);
                // A missing rcode or an rcode of 0 produces no callback, and a null listener is
                // allowed. For example, rcode 3 is logged and then passed to onHandler(3).
                if (responsePPPushGoodbyeConfirm.hasRcode() && responsePPPushGoodbyeConfirm.getRcode() != 0) {
                    Logz.tag("LoginStatuSync").i("PushGoodbyeConfirm code :%s", Integer.valueOf(responsePPPushGoodbyeConfirm.getRcode()));
                    IHandlerGoodbyeListener listener = iHandlerGoodbyeListener;
                    if (listener != null) {
                        listener.onHandler(responsePPPushGoodbyeConfirm.getRcode());
                    }
                }
                MethodTracer.o(45289);
            }

            @Override
            public void onError(Throwable throwable) {
                MethodTracer.i(45290);
                super.onError(throwable);
                Logz.tag("LoginStatuSync").e(throwable);
                MethodTracer.o(45290);
            }
        });
        MethodTracer.o(45294);
    }

    public final boolean isLoggedIn() {
        MethodTracer.i(45296);
        boolean loggedIn = SessionManager.getSessionHelper().isLoggedIn();
        MethodTracer.o(45296);
        return loggedIn;
    }

    public final void syncLoginStatus() {
        MethodTracer.i(45295);
        SyncSubscriberBus.getInstance().requestSyncStates(6);
        MethodTracer.o(45295);
    }

    public void syncLoginStatusByNetwork() {
        MethodTracer.i(45292);
        if (isLoggedIn()) {
            int currentRetryCount = this.retryCount;
            // The counter advances only while logged in and below 5. With retryCount at 4, this
            // call syncs and sets it to 5; every later call returns without syncing.
            if (currentRetryCount < 5) {
                this.retryCount = currentRetryCount + 1;
                syncLoginStatus();
                Logz.tag("LoginStatuSync").i("%s, just sync by network...", Integer.valueOf(this.retryCount));
            }
        }
        MethodTracer.o(45292);
    }

    /**
     * Has no retry limit: each call made while logged in triggers a sync.
     */
    public void syncLoginStatusNormal() {
        MethodTracer.i(45293);
        if (isLoggedIn()) {
            syncLoginStatus();
            Logz.tag("LoginStatuSync").i("just sync by normal...");
        }
        MethodTracer.o(45293);
    }

    public static ZalneRaBusiness.ResponsePPPushGoodbyeConfirm buildGoodbyeConfirmResponse(ZalneRaBusiness.ResponsePPPushGoodbyeConfirm.Builder builder) {
        MethodTracer.i(45297);
        ZalneRaBusiness.ResponsePPPushGoodbyeConfirm response = builder.build();
        MethodTracer.o(45297);
        return response;
    }
}
