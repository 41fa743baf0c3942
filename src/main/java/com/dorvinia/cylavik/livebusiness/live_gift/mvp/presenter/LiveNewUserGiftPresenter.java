/*
 * Decides when to fetch the new-user gift alert and when to show the prompt action it yields,
 * using one Handler to schedule both steps. getNewUserGift checks a per-user flag kept in memory
 * and in GiftCacheStore, then posts a fetch after 4000 ms or at once. The fetch response clears
 * that flag for the user. It then either schedules showPendingAlert one second later or dismisses
 * the alert and may show a text prompt. showPendingAlert runs the model's action only while
 * LiveStudioActivity is on top and otherwise remembers it in pendingAlert.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.mvp.presenter;

import android.os.Handler;
import android.os.Message;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.dorvinia.cylavik.livebusiness.live.view.activitys.LiveStudioActivity;
import com.dorvinia.cylavik.livebusiness.live_gift.mvp.contract.LiveNewUserGiftContract;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import h.s0.c.s.c.n.GiftCacheStore;
import h.s0.c.s.g.f.a.LiveNewUserGiftModel;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.manager.ActivityStack;
import app.common.net.rx.observer.base.ApiObserver;
import h.z.i.c.w.ActionHost;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import k.d.h.d.a;

public class LiveNewUserGiftPresenter extends BasePresenter implements LiveNewUserGiftContract.IPresenter {

    /**
     * Has the same value, 1000, as FETCH_MSG_WHAT, so the message getNewUserGift posts is handled
     * by this case.
     */
    public static final int MSG_FETCH_GIFT = 1000;
    public static final int MSG_SHOW_PROMPT = 1001;
    public LiveNewUserGiftContract.IView view;
    public LiveNewUserGiftContract.IModel model = new LiveNewUserGiftModel();
    public Handler handler;
    /**
     * Set when an action existed but LiveStudioActivity was not on top; only showPendingAlert
     * reads and clears it, so a later checkAndShouNewGiftAlert call is needed to act on it.
     */
    public boolean pendingAlert;
    public Timer timer;
    public static final int FETCH_MSG_WHAT = 1000;
    public TimerTask timerTask;
    /**
     * Caches the per-user allow flag by key, so GiftCacheStore is read at most once per key for
     * this presenter.
     */
    public Map<String, Boolean> giftShownMap = new HashMap<>();
    public boolean delayRequest = true;
    public static final String KEY_PREFIX = "USER_GIFT_";
    public static final int FETCH_DELAY_MS = 4000;
    public static final int NO_DELAY_MS = 0;
    /**
     * Holds what dismissNewUserAlert returned on the last immediate request; it decides whether a
     * no-show response also shows its text prompt.
     */
    public boolean alertShowing = false;
    /**
     * Static, so setting it in one presenter affects every instance until it is reset.
     */
    public static boolean skipNewUserGift;

    public LiveNewUserGiftPresenter(LiveNewUserGiftContract.IView view) {
        this.view = view;
        // Handler() without a Looper argument binds to the constructing thread's Looper, so the
        // presenter must be created on a thread that has one; both scheduled steps run there.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                MethodTracer.enter(97851);
                super.handleMessage(msg);
                switch (msg.what) {
                    case LiveNewUserGiftPresenter.MSG_FETCH_GIFT:
                        LiveNewUserGiftPresenter.this.fetchNewUserGift2();
                        break;
                    case LiveNewUserGiftPresenter.MSG_SHOW_PROMPT:
                        LiveNewUserGiftPresenter.this.showPendingAlert();
                }
                MethodTracer.exit(97851);
            }
        };
    }

    @Override
    public void checkAndShouNewGiftAlert() {
        MethodTracer.enter(111112);
        // Removing the queued message first makes repeated calls within one second collapse into a
        // single showPendingAlert.
        this.handler.removeMessages(MSG_SHOW_PROMPT);
        this.handler.sendEmptyMessageDelayed(MSG_SHOW_PROMPT, 1000L);
        MethodTracer.exit(111112);
    }

    private void showPendingAlert() {
        MethodTracer.enter(111111);
        Action action = this.model.getNewUserGiftAlertPrompt();
        // The first two branches both run the action when LiveStudioActivity is on top; this one
        // also clears pendingAlert.
        if (this.pendingAlert && action != null && ActivityStack.getInstance().getTopActivity() instanceof LiveStudioActivity) {
            Logger2.log("jdoe 回到房间啦显示啦");
            ActionHost.Services.actionEngine.action(action, this.view.getActivity(), "");
            this.pendingAlert = false;
            this.model.clearNewUserGiftAlertPrompt();
            MethodTracer.exit(111111);
            return;
        }

        if (action != null && ActivityStack.getInstance().getTopActivity() instanceof LiveStudioActivity) {
            Logger2.log("jdoe 已经在房间了，显示");
            ActionHost.Services.actionEngine.action(action, this.view.getActivity(), "");
            this.model.clearNewUserGiftAlertPrompt();
        } else if (action != null) {
            // Outside the studio the action stays in the model, so a later check can still show
            // it.
            Logger2.log("jdoe 记录上次下次直接显示");
            this.pendingAlert = true;
        }
        MethodTracer.exit(111111);
    }

    private void fetchNewUserGift2() {
        MethodTracer.enter(111110);
        this.model.fetchNewUserGift().c(a.a()).a(a.a()).subscribe(new ApiObserver<LZLiveBusinessPtlbuf.ResponseNewUserGiftAlert>(this) {
            @Override
            public void onSuccess(LZLiveBusinessPtlbuf.ResponseNewUserGiftAlert responseNewUserGiftAlert) {
                MethodTracer.enter(67998);
                handleAlert(responseNewUserGiftAlert);
                MethodTracer.exit(67998);
            }
            private void handleAlert(LZLiveBusinessPtlbuf.ResponseNewUserGiftAlert responseNewUserGiftAlert) {
                MethodTracer.enter(67997);
                Logger2.log("jdoe justFetchNewUserGift响应");
                // Every successful response writes false for the current user, so
                // isNewUserGiftAllowed then returns false and getNewUserGift stops fetching for
                // that user.
                LiveNewUserGiftPresenter.this.saveGiftShown(false);
                if (responseNewUserGiftAlert.getShow()) {
                    LiveNewUserGiftPresenter.this.checkAndShouNewGiftAlert();
                } else {
                    // Without a session, or once the static skip flag is set, no prompt is shown
                    // and the flag is set for all instances.
                    if (SessionManager.getInstance().hasSession() && !skipNewUserGift) {
                        //显示内容
                        if (alertShowing) {
                            PromptUtil.getInstance().showPrompt(responseNewUserGiftAlert.getPrompt());
                        }
                    } else {
                        setSkipNewUserGift(true);
                    }
                    // Whenever the response says not to show, the alert is dismissed with the
                    // model's URL.
                    view.dismissNewUserAlert(model.getNewUserGiFtAlertUrl());
                }
                MethodTracer.exit(67997);
            }
        });
        MethodTracer.exit(111110);
    }

    public static boolean setSkipNewUserGift(boolean skip) {
        return skipNewUserGift = skip;
    }

    private void saveGiftShown(boolean hasShow) {
        MethodTracer.enter(111114);
        // A uid of 123 gives the key USER_GIFT_123, the same form that isNewUserGiftAllowed reads.
        String key = "USER_GIFT_" + SessionManager.getInstance().getSessionUid();
        this.giftShownMap.put(key, hasShow);
        GiftCacheStore.putBoolean(key, hasShow);
        MethodTracer.exit(111114);
    }

    public static boolean isSkipNewUserGift() {
        return skipNewUserGift;
    }

    private boolean isNewUserGiftAllowed() {
        MethodTracer.enter(111113);
        String key = "USER_GIFT_" + SessionManager.getInstance().getSessionUid();
        if (!this.giftShownMap.containsKey(key)) {
            // With nothing stored, the user defaults to allowed.
            boolean canRequest = GiftCacheStore.getBoolean(key, true);
            this.giftShownMap.put(key, canRequest);
        }

        boolean result = this.giftShownMap.get(key);
        Logger2.log("jdoe 当前用户：[ %s ] 是否可以进行请求 %s", new Object[]{key, result});
        MethodTracer.exit(111113);
        return result;
    }

    @Override
    public void getNewUserGift(boolean delayRequest) {
        MethodTracer.enter(111109);
        if (!this.isNewUserGiftAllowed()) {
            MethodTracer.exit(111109);
            return;
        }
        this.delayRequest = delayRequest;
        if (!delayRequest) {
            // Only immediate requests dismiss the alert first; delayed ones leave alertShowing at
            // its earlier value.
            alertShowing = this.view.dismissNewUserAlert(this.model.getNewUserGiFtAlertUrl());
        }
        // Clearing both queued messages before posting leaves at most one pending fetch; a queued
        // showPendingAlert is dropped as well.
        this.cancelTimers();
        // For example, getNewUserGift(true) fetches after 4000 ms and getNewUserGift(false)
        // fetches on the next handler turn.
        this.handler.sendEmptyMessageDelayed(FETCH_MSG_WHAT, delayRequest ? FETCH_DELAY_MS : NO_DELAY_MS);
        MethodTracer.exit(111109);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(111108);
        super.onDestroy();
        if (model != null) {
            this.model.onDestroy();
        }
        // Drops queued messages so that no pending fetch or prompt is dispatched after teardown.
        this.cancelTimers();
        MethodTracer.exit(111108);
    }

    public void cancelTimers() {
        MethodTracer.enter(111115);
        Logger2.log("jdoe 销毁定时器");
        this.handler.removeMessages(MSG_FETCH_GIFT);
        this.handler.removeMessages(MSG_SHOW_PROMPT);
        MethodTracer.exit(111115);
    }

}
