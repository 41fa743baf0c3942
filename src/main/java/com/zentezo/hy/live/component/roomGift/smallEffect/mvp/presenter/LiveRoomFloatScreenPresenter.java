/*
 * Routes broadcast float-screen comments from LiveRoomGiftSmallEffectFloatScreenService into the
 * shared LiveFloatMessageManager queue and plays them on the view. Polled or pushed data reaches
 * onFloatDataReceived, and receiveBagMsg enqueues each comment. The manager hands the next task to
 * onFloatMessageTask, which stores it as currentComment and calls tryStartFloatAnim. onStepNext
 * reports the finished comment and clears it. stopAnim and onResumAnim toggle isAnimStopped and
 * pause or resume the service, and resuming retries the held comment. liveId stays 0 until
 * setLiveId is called.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.common.bean.BroadcastComment;
import com.zentezo.hy.common.push.manager.FloatMessageTask;
import com.zentezo.hy.common.push.manager.GlobalFloatViewManager;
import com.zentezo.hy.common.push.manager.LiveFloatMessageManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveFloatScreenRespData;
import com.zentezo.hy.live.component.roomGift.smallEffect.event.LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent;
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveRoomGiftSmallEffectFloatScreenDebugConfigManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.contract.LiveRoomFloatScreenContract;
import com.zentezo.hy.live.component.roomGift.smallEffect.service.LiveRoomGiftSmallEffectFloatScreenService;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.analytics2.AnalyticsReporter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event2.EventBusHelper;

import app.session.SessionUserChecker;

import event.LuckBagStatusEvent;

public class LiveRoomFloatScreenPresenter extends BasePresenter implements LiveRoomFloatScreenContract.IPresenter {

    public LiveRoomFloatScreenContract.IView view;
    public BroadcastComment currentComment;
    public boolean isAnimStopped;
    public long liveId;
    public LiveRoomGiftSmallEffectFloatScreenService floatScreenService;

    public LiveRoomFloatScreenPresenter(LiveRoomFloatScreenContract.IView iView) {
        this.view = iView;
        // The manager calls back here with each task it dequeues; EventBus registration is undone
        // in onDestroy.
        LiveFloatMessageManager.getInstance().onStartPushLoop((task) -> onFloatMessageTask(task));
        EventBusHelper.register2(this);

        initService();
    }

    public final void initService() {
       MethodTracer.i(15502);
       floatScreenService = new LiveRoomGiftSmallEffectFloatScreenService();
       // The listener is a Kotlin function type, so the lambda must return Unit.
       floatScreenService.setOnDataReceivedListener((data) -> {
           onFloatDataReceived(data);
           return Unit.INSTANCE;
       });
       MethodTracer.o(15502);
    }

    @Override
    public void requestLiveBroadcastComments() {

    }

    @Override
    public void startLiveBroadcastPolling() {
        MethodTracer.i(15503);
        if (floatScreenService != null) {
            floatScreenService.startPolling();
        }
        MethodTracer.o(15503);
    }

    @Override
    public void stopLiveBroadcastPolling() {
        MethodTracer.i(15504);
        if (floatScreenService != null) {
            floatScreenService.stopPolling();
        }
        MethodTracer.o(15504);
    }

    @Override
    public void receiveBagMsg(List<BroadcastComment> broadcastComments) {
        MethodTracer.i(15505);
        if (broadcastComments != null && !broadcastComments.isEmpty()) {

            Iterator<BroadcastComment> it = broadcastComments.iterator();

            while (it.hasNext()) {
                BroadcastComment broadcastComment = it.next();
                LiveFloatMessageManager.getInstance().addFloatMessageTask(broadcastComment);
            }
        }
        MethodTracer.o(15505);
    }


    /**
     * Each guard returns without animating, and the comment stays in currentComment, so only a
     * later onResumAnim retries it.
     */
    public final void tryStartFloatAnim(BroadcastComment msg) {
        MethodTracer.i(15506);
        if (isAnimStopped) {
            MethodTracer.o(15506);
            return;
        }

        if (view == null) {
            MethodTracer.o(15506);
            return;
        }

        // 正在进房间
        if (view.getEnterRoomStatus() == 1) {
            MethodTracer.o(15506);
            return;
        }

        if (view.isAnimating()) {
            MethodTracer.o(15506);
            return;
        }


        // 全局飘屏正在展示
        if (GlobalFloatViewManager.getInstance().isAnimating()) {
            MethodTracer.o(15506);
            return;
        }

        if (msg == null) {
            MethodTracer.o(15506);
            return;
        }

        // 当前用户为接力中的用户，打断展示
        if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundActiveForSinger(SessionUserChecker.INSTANCE.currentUserId())) {
            MethodTracer.o(15506);
            return;
        }

        // Status 2 is posted just before the view starts animating; onStepNext posts status 3 once
        // the queue is empty.
        EventBus.getDefault().post(new LuckBagStatusEvent(2, liveId));
        view.startAnim(msg);
        MethodTracer.o(15506);
    }

    @Override
    public void onResumAnim() {
        MethodTracer.i(15507);
        if (floatScreenService != null) {
            floatScreenService.resume();
        }
        // The flag must be cleared before the retry below, or tryStartFloatAnim's first guard
        // would return at once.
        isAnimStopped = false;
        LiveFloatMessageManager.getInstance().onResume();
        tryStartFloatAnim(currentComment);
        MethodTracer.o(15507);
    }

    @Override
    public void stopAnim() {
        MethodTracer.i(15508);
        if (floatScreenService != null) {
            floatScreenService.pause();
        }
        isAnimStopped = true;
        MethodTracer.o(15508);
    }

    @Override
    public void clear() {
        MethodTracer.i(15509);

        if (floatScreenService != null) {
            floatScreenService.clear();
        }

        // Hands the current comment back to the manager as stopped, then drops the reference.
        LiveFloatMessageManager.getInstance().onStop(currentComment);
        currentComment = null;
        MethodTracer.o(15509);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(15510);
        super.onDestroy();
        // Unregistering stops updatePush from reaching a destroyed presenter.
        EventBusHelper.unregister2(this);

        if (floatScreenService != null) {
            floatScreenService.destroy();
        }

        MethodTracer.o(15510);
    }

    @Override
    public void onStepNext() {
        MethodTracer.i(15511);
        LiveFloatMessageManager.getInstance().pushFloatMessageResult(currentComment, true, "推送成功");
        // Status 3 is posted only when no tasks are left pending.
        if (LiveFloatMessageManager.getInstance().countPendingTasks() == 0) {
            EventBus.getDefault().post(new LuckBagStatusEvent(3, liveId));
        }
        currentComment = null;
        MethodTracer.o(15511);
    }



    public final void onFloatMessageTask(FloatMessageTask task) {
        MethodTracer.i(15515);
        // Tasks that are not BroadcastComment are ignored.
        if (task instanceof BroadcastComment) {
            currentComment = (BroadcastComment) task;
            tryStartFloatAnim(currentComment);
            // Exposure is tracked after the start attempt whether or not any guard blocked the
            // animation; a null tag is sent as an empty string.
            AnalyticsReporter.INSTANCE.trackElementExposure(
                    "飘屏",
                    "房间",
                    "room",
                    "",
                    "" + liveId,
                    "",
                    "",
                    "",
                    currentComment.tag == null ? "" : currentComment.tag,
                    "",
                    "",
                    "",
                    "",
                    "",
                    1);
        }
        MethodTracer.o(15515);
    }

    public final Unit onFloatDataReceived(LiveFloatScreenRespData respData) {
        MethodTracer.i(15514);
        receiveBagMsg(respData.broadcastComments);
        MethodTracer.o(15514);
        return Unit.INSTANCE;
    }

    public void setLiveId(long liveId) {
        MethodTracer.i(15512);
        this.liveId = liveId;
        // The id is forwarded so the service requests comments for the same room.
        if (floatScreenService != null) {
            floatScreenService.setLiveId(liveId);
        }
        MethodTracer.o(15512);
    }

    /**
     * 接收飘屏数据版本推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePush(LiveRoomGiftSmallEffectFloatScreenDataVersionPushEvent updatePush) {
        MethodTracer.i(15513);
        // The debug config can turn off version-push handling entirely.
        if (!LiveRoomGiftSmallEffectFloatScreenDebugConfigManager.Companion.get().shouldPushVersionEvent()) {
            MethodTracer.o(15513);
            return;
        }

        if (floatScreenService != null) {
            floatScreenService.onDataVersionUpdate(updatePush.getData());
        }
        MethodTracer.o(15513);
    }
}
