/*
 * Plays gift effects in a live room's fun mode and tracks that mode's type and ban flag. Effects
 * come from two sources: a polling presenter, whose results are dispatched with false, and
 * EventBus pushes, dispatched with true; both go to the same LiveGiftEffectDispatcher. init must
 * run before anything else, since it registers on EventBus and creates the poller and dispatcher.
 * Until then, setLiveId, setBanMode and the lifecycle calls skip their null fields. setLiveId
 * starts polling, onStartLogic and onStopLogic resume and stop it, and onDestroy unregisters and
 * releases both.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftEffectDispatcher;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract.LiveGiftPollingContract;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftPollingPresenter;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.LiveIFunModeMainContract;

import java.util.List;

import gift.LiveGiftEffectEvent;
import live.event.LiveBooleanEvent;
import live.seating.LiveFunLikeMomentWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveFunModeMainPresenter extends BasePresenter implements LiveIFunModeMainContract.IPresenter {

    /**
     * 0 is the value resetFunModeType restores.
     */
    public int funModeType = 0;
    public long liveId;
    public Context context;
    public boolean banMode = false;
    public LiveIFunModeMainContract.IView view;

    public LiveGiftPollingContract.IPresenter giftPollingPresenter;

    // 礼物特效管理
    public LiveGiftEffectDispatcher giftEffectManager;

    @Override
    public LiveIFunModeMainContract.IView getView() {
        return view;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17464);
        super.onDestroy();

        // Unregistering stops the three subscriber methods below from receiving events after
        // destruction.
        EventBus.getDefault().unregister(this);
        if (giftPollingPresenter != null) {
            giftPollingPresenter.onDestroy();
        }
        if (giftEffectManager != null) {
            giftEffectManager.release();
        }
        MethodTracer.o(17464);
    }

    @Override
    public void onStartLogic() {
        MethodTracer.i(17463);
        if (giftPollingPresenter != null) {
            giftPollingPresenter.onResume();
        }
        MethodTracer.o(17463);
    }

    @Override
    public void init(Context context) {
        MethodTracer.i(17460);
        this.context = context;

        EventBus.getDefault().register(this);
        // The anonymous view reads the liveId field on each call, so polling uses whatever id
        // setLiveId last stored, not the id at init time.
        giftPollingPresenter = new LiveGiftPollingPresenter(new LiveGiftPollingContract.IView() {
            @Override
            public long getLiveId() {
                return liveId;
            }

            @Override
            public void onLiveGiftPollingEffects(List effects) {
                MethodTracer.i(17459);
                // Empty poll results are dropped. The dispatcher is assigned only after this
                // presenter is built, and the null check covers a callback arriving before that.
                if (giftEffectManager != null && effects.size() > 0) {
                    giftEffectManager.dispatchEffects(false, effects);
                }
                MethodTracer.o(17459);
            }
        });
        // The dispatcher gets no live id here; it receives one only when setLiveId runs after
        // init.
        giftEffectManager = new LiveGiftEffectDispatcher();
        MethodTracer.o(17460);
    }

    @Override
    public void setView(LiveIFunModeMainContract.IView view) {
        this.view = view;
    }

    @Override
    public void setLiveId(long liveId) {
        MethodTracer.i(17461);
        this.liveId = liveId;
        // Polling starts on every call, so setLiveId must follow init or the poller is never
        // started.
        if (giftPollingPresenter != null) {
            giftPollingPresenter.startPolling();
        }
        if (giftEffectManager != null) {
            giftEffectManager.setLiveId(liveId);
        }
        MethodTracer.o(17461);
    }

    @Override
    public void onStopLogic() {
        MethodTracer.i(17462);
        if (giftPollingPresenter != null) {
            giftPollingPresenter.onStop();
        }
        MethodTracer.o(17462);
    }

    @Override
    public void onStop() {
    }

    public int getFunModeType() {
        return funModeType;
    }

    public void setFunModeType(int type) {
        funModeType = type;
    }

    public void resetFunModeType() {
        funModeType = 0;
    }

    public boolean isBanMode() {
        return banMode;
    }

    /**
     * The same flag drives the seat manager's in-room state and the dispatcher's merging. For
     * example, setBanMode(true) calls setInRoom(true) and setMergeEnabled(true).
     */
    public void setBanMode(boolean banMode) {
        MethodTracer.i(17465);
        this.banMode = banMode;
        LiveRoomSeatManager.getInstance().setInRoom(banMode);

        if (null != giftEffectManager) {
            giftEffectManager.setMergeEnabled(banMode);
        }
        MethodTracer.o(17465);
    }

    @Override
    public boolean canLeaveLive() {
        MethodTracer.i(17467);
        // The context from init is cast to BaseActivity, so init must get an activity. The room id
        // comes from LivePlayerHelper, not from this.liveId.
        boolean leave = LiveRoomSeatManager.getInstance().canLeaveSeat((BaseActivity) context, LivePlayerHelper.getInstance().getLiveId());
        MethodTracer.o(17467);
        return leave;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void pushEffects(LiveGiftEffectEvent event) {
        MethodTracer.i(17468);
        // Pushed effects with null or empty data are ignored.
        if (event.data != null && event.data.size() > 0) {
            // 消息推送过来的特效直接调用 giftEffectManager 播放即可
            if (giftEffectManager != null) {
                giftEffectManager.dispatchEffects(true, event.data);
            }
        }
        MethodTracer.o(17468);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(final LiveBooleanEvent event) {
        MethodTracer.i(17470);
        if (event.data) {
            if (null != giftEffectManager) {
                giftEffectManager.initUserId();
            }
        }
        MethodTracer.o(17470);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunLikeMomentData(LiveFunLikeMomentWrapper wrapper) {
        MethodTracer.i(17466);
        // A null wrapper or null data is ignored, and the like moment is shown only once setView
        // has supplied a view.
        if (wrapper == null || wrapper.data == null) {
            MethodTracer.o(17466);
            return;
        }
        if (view != null) {
            view.onShowDoLikeMoment(wrapper.data);
        }
        MethodTracer.o(17466);
    }
}
