/*
 * Abstract seat view that inflates the layout its subclass names and keeps the seat's position and
 * data. After each setData it decides whether the seat shows gifts and the like-moment marker. It
 * listens on EventBus only while attached to a window and forwards emotion events for the seat's
 * own user to updateEmotion.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.funpanel.seat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorvinia.cylavik.common.base.listeners.live.IItemView;
import com.dorvinia.cylavik.common.base.models.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.livebusiness.common.events.bean.EmotionEvent;
import com.dorvinia.cylavik.livebusiness.common.models.bean.EmotionInfo;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunSeatInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 麦位基类，所有麦位均需要实现此类
 * 定义了一些基本接口和行为
 */
public abstract class BaseSeat<T extends FunSeatInfo> extends ConstraintLayout implements IItemView<T> {

    private int position;

    private T seatData;

    public BaseSeat(Context context) {
        this(context, null);
    }

    public abstract void updateSeat(int position, T seatData);

    public abstract void updateGifts(long userId, List<LiveGiftEffect> giftIds);

    public abstract void updateEmotion(EmotionInfo emotion);

    public abstract void showLikeMoment();

    public abstract void hideLikeMoment();

    public abstract int getLayoutId();

    /**
     * 是否需要显示麦位上的礼物
     */
    private void renderSeat() {
        // Types 3 and 4 show the seat's gifts; every other type passes null so the subclass can
        // clear them.
        if (seatData.type == 4
                || seatData.type == 3) {
            updateGifts(seatData.seatId, seatData.getGifts());
        } else {
            updateGifts(seatData.seatId, null);
        }
    }

    /**
     * 是否需要显示点赞时刻
     */
    private void refreshMoment() {
        LiveFunGuestLikeMoment moment = seatData.moment;
        // Nothing changes unless a like moment is in its selecting phase.
        if (moment == null || !moment.isSelecting()) {
            return;
        }
        // State 2 keeps whatever the marker currently shows.
        if (seatData.state == 2) {
            return;
        }
        // Only state 1 with type 3 shows the marker; any other combination hides it.
        if (seatData.state == 1 && seatData.type == 3) {
            showLikeMoment();
        } else {
            hideLikeMoment();
        }
    }

    /**
     * 根据需要重写
     */
    protected void registerEventBus() {
        // The isRegistered check avoids the error EventBus raises when the same subscriber
        // registers twice, for example across repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setData(int position, T data) {
        this.seatData = data;
        this.position = position;
        // updateSeat runs even with null data, so subclasses must handle null; the moment and gift
        // checks below need non-null data.
        updateSeat(position, data);
        if (seatData != null) {
            refreshMoment();
            renderSeat();
        }
    }

    protected void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public int getPosition() {
        return position;
    }

    public T getSeatData() {
        return seatData;
    }

    public BaseSeat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSeat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Called from the constructor before subclass fields are initialised, so getLayoutId must
        // not depend on instance state.
        int layoutId = getLayoutId();
        inflate(context, layoutId, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerEventBus();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renderEmotionEvent(EmotionEvent event) {
        // Matches on the seat user's id; events for other users, or for a seat without data or
        // user, are ignored.
        if (event.data != null && seatData != null && seatData.user != null && seatData.user.id == event.userId) {
            updateEmotion((EmotionInfo) event.data);
        }
    }
}
