/*
 * Shows the first-recharge banner and forwards the bottom bar's entrance. setEntranceData scans
 * the list once, reports each button entrance to its listener, and starts a countdown for the
 * banner. The countdown is a Runnable that reposts itself on a main-looper handler every second
 * and hides the banner at zero. showBanner is the single place that changes visibility and tells
 * the show listener. Both listeners have to be set before setEntranceData, since entrances are
 * reported during the call. reset and detaching stop the ticking.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget.giftExtend;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean;
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils;
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import effect2.EffectState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * First-recharge banner of the gift panel's extend area. Of the recharge entrances the server
 * sends, a shown type 2 entrance with a positive countdown fills this banner (title, sub title,
 * the recharge gift effect and a countdown that hides the banner when it runs out); a shown type 1
 * entrance is handed on as text and action for the bottom bar's recharge button.
 */
public class LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView extends ConstraintLayout {

    /**
     * Entrance types as the server sends them.
     */
    private static final int TYPE_BUTTON = 1;
    private static final int TYPE_BANNER = 2;

    private final LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding binding;
    /**
     * Bound to the main looper, so each tick runs on the UI thread and can touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never null, since null input is stored as an empty list.
     */
    private List<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean> entranceData = Collections.emptyList();
    private Function1<? super Boolean, Unit> onNewUserWelfareShowListener;
    private Function2<? super String, ? super String, Unit> onEntranceDataChangeListener;
    /**
     * Read when the click happens, so a click follows the latest banner; it is null after reset.
     */
    private String clickAction;
    private int countDownTime;

    /**
     * Decrements before showing. A countdown of 3 shows 3 when set, then 2 and 1 on the following
     * ticks, and hides on the third tick, at 0.
     */
    private final Runnable countDownTick = new Runnable() {
        @Override
        public void run() {
            countDownTime--;
            binding.tvCountDownTime.setText(formatDuration(countDownTime));
            if (countDownTime <= 0) {
                showBanner(false);
            } else {
                // The tick reposts itself only while time remains, so reaching 0 ends the chain.
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView(Context context) {
        this(context, null);
    }

    public LiveRoomGiftGiftPanelGiftExtendNewUserWelfareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LiveRoomGiftPanelGiftExtendNewUserWelfareViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The button and the banner effect share one handler that runs the current clickAction for
        // the current room.
        View.OnClickListener jump = v -> RoomGiftRechargeUtils.handleRechargeAction(getContext(), clickAction, LivePlayerHelper.getInstance().getLiveId());
        binding.btnCharge.setOnClickListener(jump);
        binding.effectViewFirstChargeBanner.setOnClickListener(jump);
    }

    public List<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean> getEntranceData() {
        return entranceData;
    }

    public void setEntranceData(List<LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean> entranceData) {
        this.entranceData = entranceData == null ? Collections.emptyList() : entranceData;
        LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean banner = null;
        for (LiveRoomGiftGiftPanelGiftExtendRechargeEntranceBean entrance : this.entranceData) {
            if (!entrance.getShow()) {
                continue;
            }
            // Every shown button entrance invokes the listener in list order, so with several the
            // receiver sees the last one last. Without a listener, button entrances are ignored.
            if (entrance.getType() == TYPE_BUTTON && onEntranceDataChangeListener != null) {
                onEntranceDataChangeListener.invoke(entrance.getText() == null ? "" : entrance.getText(),
                        entrance.getClickAction() == null ? "" : entrance.getClickAction());
            } else if (entrance.getType() == TYPE_BANNER && banner == null) {
                banner = entrance;
            }
        }
        // Any pending tick is removed before a possible restart, so repeated calls never run two
        // countdowns at once.
        handler.removeCallbacks(countDownTick);
        // No banner, or a countdown of 0 or below, hides the view and reports false.
        if (banner == null || banner.getCountDown() <= 0) {
            showBanner(false);
            return;
        }
        clickAction = banner.getClickAction();
        // An empty title or text keeps whatever the view showed before.
        if (!TextUtils.isEmpty(banner.getTitle())) {
            binding.tvChargeTitle.setText(banner.getTitle());
        }
        if (!TextUtils.isEmpty(banner.getText())) {
            binding.tvChargeSubTitle.setText(banner.getText());
        }
        if (!TextUtils.isEmpty(banner.getRechargeGiftImage())) {
            EffectState state = new EffectState(banner.getRechargeGiftImage());
            state.setPending(true);
            state.clearRepeatCount();
            binding.effectViewFirstChargeBanner.playAnim(state);
        }
        countDownTime = banner.getCountDown();
        binding.tvCountDownTime.setText(formatDuration(countDownTime));
        // The first tick comes one second after the start.
        handler.postDelayed(countDownTick, 1000L);
        showBanner(true);
    }

    /**
     * Called with true when the banner shows and false when it hides.
     */
    public void setOnNewUserWelfareShowListener(Function1<? super Boolean, Unit> listener) {
        onNewUserWelfareShowListener = listener;
    }

    /**
     * Called with the text and action of the bottom bar's recharge entrance each time new entrance
     * data holds one.
     */
    public void setOnGiftPanelUserWelfareEntranceDataChangeListener(Function2<? super String, ? super String, Unit> listener) {
        onEntranceDataChangeListener = listener;
    }

    /**
     * Stops the countdown and the banner effect and forgets the data, leaving visibility to the
     * caller.
     */
    public void reset() {
        // Does not call showBanner, so the show listener hears nothing.
        handler.removeCallbacks(countDownTick);
        binding.effectViewFirstChargeBanner.stopAnim();
        entranceData = Collections.emptyList();
        clickAction = null;
        countDownTime = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the pending tick is dropped. countDownTime is kept, but nothing restarts the
        // countdown on reattach.
        handler.removeCallbacks(countDownTick);
    }

    private void showBanner(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
        if (onNewUserWelfareShowListener != null) {
            onNewUserWelfareShowListener.invoke(show);
        }
    }

    /**
     * Days, two-digit hours and minutes, a part-minute below one rounding up to 1: 90061 seconds
     * read "1天01时01分".
     */
    private static String formatDuration(int duration) {
        int day = duration / (60 * 60 * 24);
        int hour = duration % (60 * 60 * 24) / (60 * 60);
        // The fraction of a minute. A remainder of 30 seconds gives 0.5, which rounds up to 1,
        // while 90 seconds gives 1.5, which truncates to 1.
        float minuteDec = duration % (60 * 60 * 24) % (60 * 60) / 60f;
        int minute = (int) (minuteDec < 1f && minuteDec > 0f ? 1f : minuteDec);
        // Locale.ROOT keeps the digits ASCII whatever the device locale. An input of 0 reads
        // 0天00时00分.
        return String.format(Locale.ROOT, "%d天%02d时%02d分", day, hour, minute);
    }
}
