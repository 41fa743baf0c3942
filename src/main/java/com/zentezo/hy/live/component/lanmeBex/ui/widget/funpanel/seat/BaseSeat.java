/*
 * Base view for one seat in a party room, built on ConstraintLayout. Construction inflates the
 * subclass layout. bindSeat stores the seat data and position, lets the subclass render them, then
 * works out like-selection and gift-effect display from the seat's state codes. While attached to
 * a window, the seat listens on the default EventBus and forwards emotion messages addressed to
 * its occupant.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget.funpanel.seat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import emotion.SeatEmotionEvent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.live.component.common.contract.LiveIItemView;
import com.zentezo.hy.live.service.roomOperation.emotion.bean.LiveEmotionMsg;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 派对房间-麦位
 *
 */
public abstract class BaseSeat<T extends LiveFunSeat> extends ConstraintLayout implements LiveIItemView {

    public LiveFunSeat seat; //麦位信息

    public int position; // 麦位位置

    public BaseSeat(Context context) {
        this(context, null);
    }

    public BaseSeat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSeat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init runs from the constructor, so a subclass's getLayoutId is called before that
        // subclass's own fields are initialized and must not depend on them.
        init(context, attrs, defStyle);
    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();

    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.i(16608);
        inflate(context, getLayoutId(), this);
        MethodTracer.o(16608);
    }

    @Override
    public void onAttachedToWindow() {
        MethodTracer.i(16605);
        super.onAttachedToWindow();
        registerEventBus();
        MethodTracer.o(16605);
    }

    @Override
    public void onDetachedFromWindow() {
        MethodTracer.i(16606);
        super.onDetachedFromWindow();
        unregisterEventBus();
        MethodTracer.o(16606);
    }

    public void registerEventBus(){
        MethodTracer.i(16613);
        // The isRegistered checks stop repeated attach or detach calls from registering twice,
        // which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(16613);
    }

    public void unregisterEventBus(){
        MethodTracer.i(16612);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(16612);
    }

    /**
     * 绑定麦位数据
     */
    public void bindSeat(int position, LiveFunSeat seat) {
        MethodTracer.i(16607);
        this.seat = seat;
        this.position = position;
        //绑定数据
        onSeatBound(position, seat);
        // A null seat is still passed to onSeatBound, but the state updates are skipped because
        // they read seat fields.
        if (this.seat != null) {
            //绑定麦位状态
            updateSpeakState();
            //更新送礼特效
            updateGifts();
        }
        MethodTracer.o(16607);
    }

    /**
     * 更新麦位状态为点赞中
     */

    public final void updateSpeakState() {
        MethodTracer.i(16609);
        // Acts only while a like moment is selecting. speakState 2 leaves the seat untouched,
        // speakState 1 with state 3 calls onLikeSelecting, and anything else, for example
        // speakState 1 with state 4, calls onLikeCancel.
        if (seat.likeMoment != null && seat.likeMoment.isSelecting()) {
            if (seat.speakState == 2) {
                MethodTracer.o(16609);
                return;
            }
            else if (seat.speakState == 1 && seat.state == 3) {
                onLikeSelecting();
            }
            else {
                onLikeCancel();
            }
        }
        MethodTracer.o(16609);
    }

    public final void updateGifts() {
        MethodTracer.i(16611);
        // States 3 and 4 show the seat's gift effects; every other state passes null in their
        // place.
        if (seat.state == 4 || seat.state == 3) {
            showGiftEffects(seat.userId, seat.getGiftEffects());
        }
        else {
            showGiftEffects(seat.userId, null);
        }
        MethodTracer.o(16611);
    }

    public abstract void onSeatBound(int position, LiveFunSeat seat);

    public abstract void onLikeSelecting();

    public abstract void onLikeCancel();

    public abstract void showGiftEffects(long userId, List giftEffects);

    public abstract void onEmotion(LiveEmotionMsg msg);

    @Override
    public void setData(int position, Object data) {
        MethodTracer.i(16614);
        // Throws ClassCastException if the item is not a LiveFunSeat.
        bindSeat(position, (LiveFunSeat) data);
        MethodTracer.o(16614);
    }

    public T getSeatData() {
        // Unchecked cast; a seat of another LiveFunSeat subtype fails only where the caller uses
        // the result as T.
        return (T) seat;
    }

    public int getPosition() {
        return position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renderEmotionEvent(SeatEmotionEvent event) {
        MethodTracer.i(16610);
        // Delivered on the main thread. The message is ignored when it has no data, the seat or
        // its user is missing, or the user id differs from event.userId.
        if (event.data != null) {
            if (this.seat != null && this.seat.liveUser != null) {
                if (this.seat.liveUser.id == event.userId) {
                    onEmotion(event.data);
                }
            }
        }
        MethodTracer.o(16610);
    }
}
