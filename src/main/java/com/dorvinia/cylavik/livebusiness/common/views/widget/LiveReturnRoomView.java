/*
 * Shows a tappable banner that counts down while offering a return to an earlier live room.
 * updateReturnInfo consumes the ReturnRoomInfo held by UserSessionManager and decides whether to
 * show the banner. It then starts a LiveReturnCountDownTimer that rewrites the text each second
 * and hides the view when it finishes. A click passes roomId to the registered listener and
 * reports how long the countdown had run. resetState cancels the timer and clears roomId and
 * countdownMillis, and updateReturnInfo starts from it on every call.
 */
package com.dorvinia.cylavik.livebusiness.common.views.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;

import app.common.Logger2;
import app.core.base.live.common.event.EventStatReporter;
import app.core.base.live.common.models.bean.ReturnRoomInfo;
import app.core.base.live.common.utils.CountDownTimer2;
import app.core.base.live.data.session.UserSessionManager;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveReturnRoomView extends LinearLayout {

    public interface OnLiveReturnRoomViewClickListener {
        void onLiveReturnRoomViewClick(long liveId);
    }

    @BindView(R2.id.return_text)
    public TextView mReturnTextView;

    public Context context;
    public long roomId;  // 返回直播间的直播间ID
    public int countdownMillis; // 返回直播间的倒计时时间
    public LiveReturnCountDownTimer countDownTimer;
    public OnLiveReturnRoomViewClickListener clickListener;
    public long remainingSeconds; // 倒计时剩余时间, 单位：秒

    public void setListener(OnLiveReturnRoomViewClickListener listener) {
        this.clickListener = listener;
    }

    public LiveReturnRoomView(Context context) {
        this(context, null);
    }

    public LiveReturnRoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveReturnRoomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        MethodTracer.enter(109182);
        this.context = context;
        inflate(context, R.layout.live_view_return_room, this);
        ButterKnife.bind(this);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.enter(111001);
                // Start time, used to report how long this click handler took.
                long lastClickTime = SystemClock.elapsedRealtime();
                if (clickListener != null) {
                    clickListener.onLiveReturnRoomViewClick(roomId);
                    // Elapsed countdown in ms at whole-second granularity. For example,
                    // countdownMillis 10000 with remainingSeconds 7 gives 3000. A negative result
                    // is not reported.
                    int value = (int) (countdownMillis - remainingSeconds * 1000);
                    if (value >= 0) {
                        EventStatReporter.reportEvent(getContext(), "EVENT_GIFT_BANNER_RETURN_CLICK", value);
                    }
                }
                CobraClickReport.reportSafely((Object) v, SystemClock.elapsedRealtime() - lastClickTime, 0);
                MethodTracer.exit(111001);
            }
        });
        MethodTracer.exit(109182);
    }

    public void updateReturnInfo() {
        MethodTracer.enter(109183);
        // Cancels any running countdown and clears the previous room before new info is read.
        resetState();
        ReturnRoomInfo returnRoomInfo = UserSessionManager.getInstance().getReturnRoomInfo();
        // With no stored info, the banner is hidden.
        if (null == returnRoomInfo) {
            setVisibility(View.GONE);
            MethodTracer.exit(109183);
            return;
        }
        Logger2.debug("extra data = %s", returnRoomInfo);
        roomId = returnRoomInfo.roomId;
        countdownMillis = returnRoomInfo.countdownMillis;
        // Hidden for a negative room id, a non-positive countdown, or a room that is the live
        // currently held in the session.
        if (roomId < 0 || countdownMillis <= 0 || roomId == UserSessionManager.getInstance().getLiveId()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The initial text uses whole seconds, so 5500 ms shows 5.
            mReturnTextView.setText(String.format(getResources().getString(R.string.live_back_to_the_room), countdownMillis / 1000));
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Ticks every 1000 ms over the full countdown.
            countDownTimer = new LiveReturnCountDownTimer(countdownMillis, 1000);
            countDownTimer.start();
        }
        // Clears the stored info, so a later call finds null unless new info is stored.
        UserSessionManager.getInstance().setReturnRoomInfo((ReturnRoomInfo) null);
        MethodTracer.exit(109183);
    }

    public void resetState() {
        MethodTracer.enter(109184);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        roomId = -1;
        countdownMillis = 0;
        MethodTracer.exit(109184);
    }

    /**
     * Timer bound to the outer view. Each tick updates remainingSeconds and the banner text, and
     * finishing hides the whole view.
     */
    public class LiveReturnCountDownTimer extends CountDownTimer2 {

        public LiveReturnCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            MethodTracer.enter(100390);
            LiveReturnRoomView.this.setVisibility(View.GONE);
            MethodTracer.exit(100390);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            MethodTracer.enter(100391);
            Logger2.debug("LZCountDownTimer onTick millisUntilFinished=%s", millisUntilFinished);
            // Integer division truncates, so 9500 ms left becomes 9.
            remainingSeconds = millisUntilFinished / 1000;
            mReturnTextView.setText(String.format(LiveReturnRoomView.this.context.getResources().getString(R.string.live_back_to_the_room), remainingSeconds));
            MethodTracer.exit(100391);
        }
    }
}
