/*
 * Shows the two-sided team war panel: each side's level, its zero-padded charm score, its progress
 * toward the next charm threshold, and a countdown text. At construction the view gets the
 * activity's play platform service and registers as its countdown listener, so the service drives
 * the timer text through onCountdownTick and updateCountdown. setData hands each new
 * LiveFunTeamWar to the service, starts or stops the countdown from its playing state, then fills
 * the left side from aTeamInfo and the right side from bTeamInfo. onDestroy must be called to stop
 * the countdown and drop the listener.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWarTeamInfo;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;

import kotlin.Unit;

import ui.util.ScreenUtils;

import platform.LivePlatformService;

public class LiveRoomOperationTeamWarInfoView extends ConstraintLayout implements ICustomLayout {

    @BindView(R2.id.ivLeftIcon)
    ImageView ivLeftIcon;
    @BindView(R2.id.war_info_left_level)
    TextView mWarInfoLevelLeft;
    @BindView(R2.id.war_info_left_charm)
    TextView mWarInfocharmLeft;
    @BindView(R2.id.war_info_left_progressbar)
    ProgressBar mWarInfoprogressbarLeft;
    @BindView(R2.id.ivRightIcon)
    ImageView ivRightIcon;
    @BindView(R2.id.war_info_right_level)
    TextView mWarInfoLevelRight;
    @BindView(R2.id.war_info_right_charm)
    TextView mWarInfocharmRight;
    @BindView(R2.id.war_info_right_progressbar)
    ProgressBar mWarInfoprogressbarRight;
    @BindView(R2.id.war_info_time)
    TextView mWarInfoTime;
    /**
     * Set once in init from the hosting activity; setData, the countdown and onDestroy all go
     * through it.
     */
    public LiveIPlayPlatformService playPlatformService;
    /**
     * Last remaining time pushed by the countdown listener; it stays 0 until the first tick
     * arrives.
     */
    public long remainingTime = 0 ;


    /**
     * All three constructors pass through to init, so inflation, binding and listener registration
     * happen whichever constructor the inflater or the calling code uses.
     */
    public LiveRoomOperationTeamWarInfoView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveRoomOperationTeamWarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveRoomOperationTeamWarInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_seating_team_war_info_view;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.begin(114109);
        // Inflation must come before ButterKnife.bind so the ids exist, and bind must come before
        // updateIconStyle, which writes to the bound icons and charm texts.
        View.inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        // The context is cast to FragmentActivity, so this view can only be built with an activity
        // context of that type; any other context throws ClassCastException.
        playPlatformService = (LiveIPlayPlatformService) LivePlatformService.Companion.getInstance().getActivityContract((FragmentActivity) context);
        // Registers this view as the countdown receiver; the service keeps this reference until
        // onDestroy clears it.
        playPlatformService.setOnTeamWarInfoCountdownListener(this::onCountdownTick);
        // The icon style is chosen once, from the seat mode at construction time; a later mode
        // change needs another call to updateIconStyle.
        updateIconStyle();
        MethodTracer.end(114109);
    }

    /**
     * A null argument changes nothing: the countdown keeps its current state and both sides keep
     * their last values.
     */
    public void setData(LiveFunTeamWar teamWarData) {
        MethodTracer.begin(114110);
        if (teamWarData != null) {
            // The data is stored in the service first, then the countdown follows isPlaying, so a
            // finished war stops a running timer.
            playPlatformService.saveLiveFunTeamWarData(teamWarData);
            if (teamWarData.isPlaying()) {
                playPlatformService.startTeamWarInfoCountdownTask();
            } else {
                playPlatformService.stopTeamWarInfoCountdownTask();
            }
            bindTeamInfo(teamWarData.aTeamInfo, mWarInfoLevelLeft, mWarInfocharmLeft, mWarInfoprogressbarLeft);
            bindTeamInfo(teamWarData.bTeamInfo, mWarInfoLevelRight, mWarInfocharmRight, mWarInfoprogressbarRight);
        }
        MethodTracer.end(114110);
    }
    @SuppressLint("DefaultLocale")
    public final void bindTeamInfo(LiveFunTeamWarTeamInfo info, TextView levelView, TextView charmView, ProgressBar progressBar) {
        MethodTracer.begin(114113);
        if (info != null) {
            if (levelView != null) levelView.setText(String.format("LV%02d", info.teamLevel));
            if (charmView != null) charmView.setText(String.format("%07d", clampCharm(info.charmValue)));
            // Progress is the percent of the way from currentBaseCharm to nextFullCharm: charm
            // 150, base 100 and next 300 give (50*100)/200 = 25. A nextFullCharm of 0 or less
            // gives 0, and a threshold equal to the base gives 100, which also avoids dividing by
            // zero.
            int progress = 0;
            int nextFullCharm  = info.nextFullCharm ;
            if(nextFullCharm > 0){
                  progress = 100;
                  int currentBaseCharm = info.currentBaseCharm ;
                  if(nextFullCharm - currentBaseCharm != 0) {
                      progress = ((info.charmValue - currentBaseCharm) * 100) / (nextFullCharm - currentBaseCharm);
                  }
            }
            // ProgressBar clamps values outside its range, such as a charm below the base.
            progressBar.setProgress(progress);
        }
        MethodTracer.end(114113);
    }

    // Keeps the charm value within what the seven-digit display can show.
    public final int clampCharm(int charmValue) {
        // These bounds keep the padded text at seven characters: 12345678 becomes 9999999, and
        // -1234567 becomes -999999, whose sign takes the seventh place.
        return Math.max(-999999, Math.min(charmValue, 9999999));
    }

    /**
     * Converts the dp sizes with ScreenUtils.dpToPx and reassigns the same LayoutParams. The view
     * must already have layout params, which the inflated children carry.
     */
    public final void setViewSize(View view, int widthDp, int heightDp) {
        MethodTracer.begin(114112);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ScreenUtils.dpToPx(widthDp);
        lp.height = ScreenUtils.dpToPx(heightDp);
        view.setLayoutParams(lp);
        MethodTracer.end(114112);
    }

    /**
     * Dating mode and mode six get the like icon at 16x14 dp, 18sp charm text and separate left
     * and right styles. Every other mode gets the heat icon at 12x10 dp, 17sp text and one shared
     * style.
     */
    public final void updateIconStyle() {
        MethodTracer.begin(114111);
        if (LiveRoomSeatManager.getInstance().isDatingMode() || LiveRoomSeatManager.getInstance().isModeSix()) {
            ivLeftIcon.setImageResource(R.drawable.live_icon_dating_fun_seat_like);
            ivRightIcon.setImageResource(R.drawable.live_icon_dating_fun_seat_like);
            setViewSize(ivLeftIcon, 16, 14);
            setViewSize(ivRightIcon, 16, 14);
            mWarInfocharmLeft.setTextSize(18f);
            mWarInfocharmRight.setTextSize(18f);
            // setTextAppearance runs after setTextSize, so if the style sets a text size, it
            // replaces the size set just above.
            TextViewCompat.setTextAppearance(mWarInfocharmLeft, R.style.teamWarLeftTextStyle);
            TextViewCompat.setTextAppearance(mWarInfocharmRight, R.style.teamWarRightTextStyle);
        } else {
            ivLeftIcon.setImageResource(R.drawable.live_heat_red);
            ivRightIcon.setImageResource(R.drawable.live_heat_red);
            setViewSize(ivLeftIcon, 12, 10);
            setViewSize(ivRightIcon, 12, 10);
            mWarInfocharmLeft.setTextSize(17f);
            mWarInfocharmRight.setTextSize(17f);
            TextViewCompat.setTextAppearance(mWarInfocharmLeft, R.style.teamWarNormalTextStyle);
            TextViewCompat.setTextAppearance(mWarInfocharmRight, R.style.teamWarNormalTextStyle);
        }
        MethodTracer.end(114111);
    }

    /**
     * Matches the Kotlin listener shape, which takes the remaining time and the formatted text; it
     * only forwards both to updateCountdown.
     */
    private Unit onCountdownTick(Long remainingTime, StringBuilder stringBuilder) {
        MethodTracer.begin(114115);
        updateCountdown(remainingTime, stringBuilder);
        MethodTracer.end(114115);
        return null;
    }

    /**
     * Stores the raw remaining time for getRemainingTime and shows the text passed in by the
     * listener as it is; no time formatting happens in this view.
     */
    public final void updateCountdown(long remainingTimes, StringBuilder timeString) {
        MethodTracer.begin(114114);
        remainingTime = remainingTimes ;
        mWarInfoTime.setText(timeString);
        MethodTracer.end(114114);
    }
    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     * Stops the countdown before clearing the listener; a listener left set would let the service
     * keep calling into this view after it is destroyed.
     */
    public void onDestroy() {
        playPlatformService.stopTeamWarInfoCountdownTask();
        playPlatformService.setOnTeamWarInfoCountdownListener(null);
    }




}
