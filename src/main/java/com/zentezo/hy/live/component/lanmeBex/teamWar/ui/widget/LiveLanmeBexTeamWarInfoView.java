/*
 * Shows the live scores of a two-team war: each side's level, a seven-digit charm count, progress
 * toward the next level, and a shared countdown text. On construction the view inflates and binds
 * its children, gets the play-platform service for the hosting FragmentActivity, registers as its
 * countdown listener, and picks icon and text styles from the room mode. setData stores the war in
 * the service, starts or stops the service's countdown depending on whether the war is playing,
 * and fills the left side from aTeamInfo and the right side from bTeamInfo. Each countdown tick
 * updates the time text and remainingTime, and onDestroy stops the countdown and removes the
 * listener.
 */
package com.zentezo.hy.live.component.lanmeBex.teamWar.ui.widget;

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

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWarTeamInfo;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.dorvinia.cylavik.livebusiness.R;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import lib.core.module.live.room.seating.mode.LiveRoomModeManager;
import lib.core.module.live.room.seating.provider.PlayPlatformServiceProvider;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class LiveLanmeBexTeamWarInfoView extends ConstraintLayout implements ICustomLayout {

    @BindView(10516)
    public TextView mWarInfoLevelLeft;

    @BindView(10515)
    public TextView mWarInfocharmLeft;

    @BindView(10517)
    public ProgressBar mWarInfoprogressbarLeft;

    @BindView(10518)
    public TextView mWarInfocharmRight;

    @BindView(10520)
    public ProgressBar mWarInfoprogressbarRight;

    @BindView(10519)
    public TextView mWarInfoLevelRight;

    @BindView(10521)
    public TextView mWarInfoTime;

    @BindView(8379)
    public ImageView ivLeftIcon;

    @BindView(8413)
    public ImageView ivRightIcon;

    /**
     * Set once in init and used by setData and onDestroy.
     */
    public LiveIPlayPlatformService platformService;

    /**
     * Last remaining time pushed by the countdown; it stays 0 until the first tick.
     */
    public long remainingTime = 0;

    public LiveLanmeBexTeamWarInfoView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveLanmeBexTeamWarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveLanmeBexTeamWarInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_seating_team_war_info_view;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        MethodTracer.enter(40294);
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);

        // The context must be a FragmentActivity, or this cast throws ClassCastException during
        // construction.
        platformService = (LiveIPlayPlatformService) PlayPlatformServiceProvider.instance.with((FragmentActivity) context);
        // The lambda holds a reference to this view, so onDestroy must clear the listener when the
        // view goes away.
        platformService.setOnTeamWarInfoCountdownListener((aLong, builder) -> {
            MethodTracer.enter(40300);
            updateCountdownText(aLong, builder);
            MethodTracer.exit(40300);
            return null;
        });
        updateIconStyle();
        MethodTracer.exit(40294);
    }

    public void setData(LiveFunTeamWar liveFunTeamWar) {
        MethodTracer.enter(40295);
        if (liveFunTeamWar != null) {
            platformService.saveLiveFunTeamWarData(liveFunTeamWar);
            // A war that is not playing stops any countdown left running by an earlier call.
            if (liveFunTeamWar.isPlaying()) {
                platformService.startTeamWarInfoCountdownTask();
            } else {
                platformService.stopTeamWarInfoCountdownTask();
            }
            updateTeamInfo(liveFunTeamWar.aTeamInfo, mWarInfoLevelLeft, mWarInfocharmLeft, mWarInfoprogressbarLeft);
            updateTeamInfo(liveFunTeamWar.bTeamInfo, mWarInfoLevelRight, mWarInfocharmRight, mWarInfoprogressbarRight);
        }
        MethodTracer.exit(40295);
    }

    public void onDestroy() {
        platformService.stopTeamWarInfoCountdownTask();
        platformService.setOnTeamWarInfoCountdownListener(null);
    }

    private void updateIconStyle() {
        MethodTracer.enter(40296);
        // Dating and fun-seat rooms use the larger like icon and per-team text styles; every other
        // room mode uses the heat icon and one shared style.
        boolean isNewStyle = LiveRoomModeManager.getInstance().isDatingRoom() || LiveRoomModeManager.getInstance().isFunSeatRoom();
        if (isNewStyle) {
            ivLeftIcon.setImageResource(R.drawable.live_icon_dating_fun_seat_like);
            ivRightIcon.setImageResource(R.drawable.live_icon_dating_fun_seat_like);
            setViewSize(ivLeftIcon, 16, 14);
            setViewSize(ivRightIcon, 16, 14);
            // setTextSize with a plain number uses sp units.
            mWarInfocharmLeft.setTextSize(18);
            mWarInfocharmRight.setTextSize(18);
            TextViewCompat.setTextAppearance(mWarInfocharmLeft, R.style.teamWarLeftTextStyle);
            TextViewCompat.setTextAppearance(mWarInfocharmRight, R.style.teamWarRightTextStyle);
        } else {
            ivLeftIcon.setImageResource(R.drawable.live_heat_red);
            ivRightIcon.setImageResource(R.drawable.live_heat_red);
            setViewSize(ivLeftIcon, 12, 10);
            setViewSize(ivRightIcon, 12, 10);
            mWarInfocharmLeft.setTextSize(17);
            mWarInfocharmRight.setTextSize(17);
            TextViewCompat.setTextAppearance(mWarInfocharmLeft, R.style.teamWarNormalTextStyle);
            TextViewCompat.setTextAppearance(mWarInfocharmRight, R.style.teamWarNormalTextStyle);
        }
        MethodTracer.exit(40296);
    }

    /**
     * Sizes are given in dp and converted to pixels. The view must already have layout params,
     * which the inflated layout provides.
     */
    private void setViewSize(View view, int widthDp, int heightDp) {
        MethodTracer.enter(40297);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = DensityUtils.dp2px(widthDp);
        params.height = DensityUtils.dp2px(heightDp);
        view.setLayoutParams(params);
        MethodTracer.exit(40297);
    }

    @SuppressLint("DefaultLocale")
    private void updateTeamInfo(LiveFunTeamWarTeamInfo teamWarTeamInfo, TextView mWarInfoLevelLeft, TextView mWarInfocharmLeft, ProgressBar mWarInfoProgressbarLeft) {
        MethodTracer.enter(40298);
        if (teamWarTeamInfo != null) {
            if (mWarInfoLevelLeft != null) {
                // Shows the level as two zero-padded digits, so level 3 appears as LV03.
                mWarInfoLevelLeft.setText(String.format("LV%02d", teamWarTeamInfo.teamLevel));
            }
            if (mWarInfocharmLeft != null) {
                // Seven characters after clamping: 1234 shows as 0001234 and -5 as -000005, with
                // the sign taking one of the seven places.
                mWarInfocharmLeft.setText(String.format("%07d", clampCharmValue(teamWarTeamInfo.charmValue)));
            }

            int progress = 0;
            // A nextFullCharm of zero or less leaves progress at 0.
            if (teamWarTeamInfo.nextFullCharm > 0) {
                int deltaBase = teamWarTeamInfo.nextFullCharm - teamWarTeamInfo.currentBaseCharm;
                int deltaCharm = teamWarTeamInfo.charmValue - teamWarTeamInfo.currentBaseCharm;
                // Percent of the way from the current level's base to the next level. Example:
                // base 100, next 200 and charm 150 give 50. Equal base and next would divide by
                // zero, so that case shows 100.
                progress = deltaBase == 0 ? 100 : deltaCharm * 100 / deltaBase;
            }
            mWarInfoProgressbarLeft.setProgress(progress);
        }
        MethodTracer.exit(40298);
    }

    private void updateCountdownText(long remainingTime, StringBuilder builder) {
        MethodTracer.enter(40299);
        this.remainingTime = remainingTime;
        // The text arrives already formatted from the service; this view only shows it.
        mWarInfoTime.setText(builder);
        MethodTracer.exit(40299);
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    // Keeps the value within what the seven-digit display can show
    private int clampCharmValue(int charmValue) {
        // The lower bound is one digit shorter because the minus sign takes a place: -1000000
        // becomes -999999, and 12345678 becomes 9999999.
        int result = charmValue;
        if (charmValue < -999999) {
            result = -999999;
        } else if (charmValue > 9999999) {
            result = 9999999;
        }
        return result;
    }
}
