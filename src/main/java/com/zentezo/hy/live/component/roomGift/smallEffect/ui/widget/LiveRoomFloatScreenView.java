/*
 * View side of the float-screen contract: it owns a LiveRoomFloatScreenPresenter, forwards page
 * lifecycle calls to it, and plays each broadcast comment passed to startAnim. After a comment's
 * animation ends it waits 300 ms and calls presenter.onStepNext, so comments play one after
 * another. While attached to a window it listens on the event bus for MountAnimStatusEvent and
 * keeps the status for its own live room in enterRoomStatus, which getEnterRoomStatus returns
 * through the contract.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zentezo.hy.basic.common.contract.BasicFloatScreenAnimListenerContract;
import com.zentezo.hy.common.bean.BroadcastComment;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.contract.LiveRoomFloatScreenContract;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveRoomFloatScreenPresenter;
import com.dorvinia.cylavik.lzlogan.Logz;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.MountAnimStatusEvent;
import app.event2.EventBusHelper;

public class LiveRoomFloatScreenView extends LiveRoomGiftSmallEffectFloatScreenViewRootView implements LiveRoomFloatScreenContract.IView {
    public long liveId;
    public LiveRoomFloatScreenPresenter presenter;
    /**
     * Starts at 0, is set to 2 by resetView, and is set to the event data by
     * onEnterRoomMsgNoticeEvent.
     */
    public int enterRoomStatus = 0;

    public LiveRoomFloatScreenView(Context context) {
        this(context, null);
    }

    public LiveRoomFloatScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors reach this, so presenter exists once construction finishes; setLiveId
        // calls it without a null check.
        init();
    }

    @Override
    public void init() {
        presenter = new LiveRoomFloatScreenPresenter(this);
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
        presenter.setLiveId(liveId);
    }

    @Override
    public boolean isAnimating() {
        return isPlayAnimating();
    }

    public void resetView() {
        if (null != presenter) {
            presenter.clear();
        }
        enterRoomStatus = 2;
        super.reset();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.register2(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister2(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterRoomMsgNoticeEvent(MountAnimStatusEvent event) {
        Logz.tag("LuckBagMsgNoticeView").d("onEnterRoomMsgNoticeEvent 直播进房公告状态 = " + liveId + "event.mLiveId==" + event.liveId);
        // The event is ignored if either id is 0 or the ids differ; for example, liveId 5 with
        // event.liveId 5 stores event.data.
        if (liveId == 0 || event.liveId == 0) {
            return;
        }
        if (liveId != event.liveId) {
            return;
        }
        this.enterRoomStatus = event.data;
    }

    @Override
    public void onResume() {
        if (null != presenter) {
            // onStop calls only stopAnim, not a polling stop, so resume both restarts polling and
            // resumes the animation.
            presenter.startLiveBroadcastPolling();
            presenter.onResumAnim();
        }
    }

    @Override
    public void onStop() {
        if (null != presenter) {
            presenter.stopAnim();
        }
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.onDestroy();
        }
    }

    @Override
    public void startAnim(BroadcastComment broadcastComment) {
        // A null comment returns without scheduling onStepNext.
        if (null == broadcastComment) {
            return;
        }
        renderView(broadcastComment.to(), new BasicFloatScreenAnimListenerContract() {
            @Override
            public void onPlayAnimStart() {

            }

            @Override
            public void onPlayAnimEnd() {
                // The 300 ms gap separates consecutive comments; post runs the step on the UI
                // thread.
                postDelayed(this::stepNext, 300);
            }

            private void stepNext() {
                presenter.onStepNext();
            }
        });
    }

    @Override
    public int getEnterRoomStatus() {
        return enterRoomStatus;
    }
}
