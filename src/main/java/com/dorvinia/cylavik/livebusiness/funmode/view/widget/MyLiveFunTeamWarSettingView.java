/*
 * Host controls for a team war: a start/end button, a delay button and a countdown. War state
 * arrives through setmTeamWarTime or, while the view is attached, through EventBus TeamWarEvent.
 * After the first event, hasLocalOverride makes later setmTeamWarTime calls keep the event's data.
 * setLiveId must be called before any click, because it creates the presenter that sends every
 * action. A LiveJobManager job counts down the remaining time each tick, and refreshViews picks
 * the running or idle layout from FunModeManager.isTeamWarOn rather than from teamWar.state.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.livebusiness.common.utils.DurationSpan;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.dorvinia.cylavik.livebusiness.funmodule.models.events.TeamWarEvent;
import com.dorvinia.cylavik.livebusiness.funmodule.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.funmodule.network.clients.requests.TeamWarAction;
import com.dorvinia.cylavik.livebusiness.funmodule.presenters.TeamWarPresenter2;
import app.common.AppContextHolder;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLiveFunTeamWarSettingView extends ConstraintLayout implements ICustomLayout {
    @BindView(R2.id.team_war_confirm)
    ShapeTextView mTeamWarConfirm;
    @BindView(R2.id.team_war_delay_time)
    TextView mTeamWarDelayTime;
    @BindView(R2.id.team_war_show_time)
    TextView mTeamWarShowTime;
    @BindView(R2.id.team_war_sub_tip)
    TextView mTeamWarSubTip;
    @BindView(R2.id.team_war_time)
    ShapeTvTextView mTeamWarTime;
    @BindView(R2.id.team_war_time_opr)
    ShapeTextView mTeamWarTimeOpr;


    private long liveId = 0;
    /**
     * 1800 seconds. It is sent with every action and shown as 30:00 in the idle layout.
     */
    private int delaySeconds = 30*60;
    private TeamWarPresenter2 presenter;
    private CountdownJob countdownJob;
    private LiveFunTeamWar teamWar;
    /**
     * Set by the first TeamWarEvent and never cleared in this class.
     */
    private boolean hasLocalOverride = false;

    public MyLiveFunTeamWarSettingView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MyLiveFunTeamWarSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MyLiveFunTeamWarSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @OnClick({R2.id.team_war_time, R2.id.team_war_time_opr})
    public void OnTimeClick() {
        // Delay is only sent while the war's state is 1; with no data or any other state the tap
        // does nothing.
        if (teamWar == null || teamWar.state != 1) {
           return;
        }
        presenter.operateTeamWar(liveId, TeamWarAction.ACTION_DELAY, delaySeconds);
        // Both delay controls are disabled for 3 seconds so repeated taps don't send repeated
        // requests.
        disableTvButton(mTeamWarTime);
        disableShapeButton(mTeamWarTimeOpr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_live_fun_team_war_setting;
    }


    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @OnClick({R2.id.team_war_confirm})
    public void onConfirm() {
        if (teamWar != null) {
            if (teamWar.state == 1) {
                // If the guest count is above zero, the host must confirm before the end action is
                // sent; otherwise it is sent at once.
                long remain = FunModeManager.getInstance().getGuestCount(liveId);
                if (remain > 0) {
                    Dialog confirm = CommonDialog.createConfirmDialog(getContext(), getResources().getString(R.string.warm_tips), getResources().getString(R.string.live_team_war_guest_on), getResources().getString(R.string.live_fun_yes), new Runnable() {
                        @Override
                        public void run() {
                            presenter.operateTeamWar(liveId, TeamWarAction.ACTION_END, delaySeconds);
                        }
                    });
                    // The cast requires the view's context to be a BaseActivity.
                    CommonDialogHelper helper = new CommonDialogHelper((BaseActivity) getContext(), confirm);
                    helper.show();
                } else {
                    presenter.operateTeamWar(liveId, TeamWarAction.ACTION_END, delaySeconds);
                }
            } else {
                // Any state other than 1 is treated as not running, so confirm sends a start; the
                // null branch below does the same.
                presenter.operateTeamWar(liveId, TeamWarAction.ACTION_START, delaySeconds);
                disableShapeButton(mTeamWarConfirm);
                com.wbtech.ums.b_2.b(AppContextHolder.getContext(), "EVENT_GROUP_SETTINGS_OPEN");
            }
        } else {
            presenter.operateTeamWar(liveId, TeamWarAction.ACTION_START, delaySeconds);
            disableShapeButton(mTeamWarConfirm);
            com.wbtech.ums.b_2.b(AppContextHolder.getContext(), "EVENT_GROUP_SETTINGS_OPEN");
        }
    }



    private static class CountdownJob extends LiveJobManager.LiveTimerJob<MyLiveFunTeamWarSettingView> {
        /**
         * Passed as the tick period to LiveTimerJob; each tick takes one off remainingSeconds.
         */
        private static long DEFAULT_PERIOD = 1;
        private long remainingSeconds;

        CountdownJob(MyLiveFunTeamWarSettingView settingView,
                     long remaining) {
            super(settingView, DEFAULT_PERIOD, true, false);
            this.remainingSeconds = remaining;
        }

        public void setRemaining(long remaining) {
            this.remainingSeconds = remaining;
        }

        @Override
        public void onTick(MyLiveFunTeamWarSettingView settingView) {
            remainingSeconds--;
            // Clamped at zero, so the job keeps ticking and shows 00:00 until it is removed.
            if (remainingSeconds < 0) remainingSeconds = 0;
            settingView.updateShowTime(remainingSeconds);;
            settingView.disableIfShort(remainingSeconds);
        }
    }

    private void setTimer(LiveFunTeamWar teamWar) {
        // Only a running war touches the timer; in any other state a job added earlier keeps
        // running until stopCountdown.
        if (teamWar != null && teamWar.state == 1) {
            if (countdownJob == null) {
                countdownJob = new CountdownJob(this, teamWar.remainingTime);
            } else {
                // The single job is removed before its time is reset and re-added, so it is never
                // queued twice.
                LiveJobManager.getInstance().removeJob(countdownJob);
                countdownJob.setRemaining(teamWar.remainingTime);
            }
            LiveJobManager.getInstance().addJob(countdownJob);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunTeamWarEvent(TeamWarEvent event) {
        if (event != null && event.data != null) {
            hasLocalOverride = true;
            // The event's data is cast directly, so any payload other than a LiveFunTeamWar throws
            // here.
            teamWar = (LiveFunTeamWar) event.data;
            setmTeamWarTime(teamWar);
        }
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
        // Each call makes a fresh presenter that replaces the previous one.
        presenter = new TeamWarPresenter2();
    }

    public void setmTeamWarTime(LiveFunTeamWar teamWar) {
       // Once an event has set hasLocalOverride, the argument is ignored and the timer and views
       // are rebuilt from the event's data.
       if (!hasLocalOverride) {
           this.teamWar = teamWar;
       }
        setTimer(this.teamWar);
        refreshViews();
    }

    public void stopCountdown() {
        LiveJobManager.getInstance().removeJob(countdownJob);
    }

    public void refreshViews() {
        // Running layout: end text, the delay button, and the live countdown. Idle layout: start
        // text and the fixed delay length.
        if (FunModeManager.getInstance().isTeamWarOn()) {
            mTeamWarConfirm.setText(R.string.live_team_war_end);
            mTeamWarConfirm.setEnabled(true);
            mTeamWarDelayTime.setText(R.string.live_team_war_delay_10);
            mTeamWarSubTip.setVisibility(View.VISIBLE);
            mTeamWarTimeOpr.setText(R.string.ic_team_war_delay);
            mTeamWarTimeOpr.setEnabled(true);
            mTeamWarTime.setPadding(0, 0, 0, 0);
            mTeamWarTimeOpr.setVisibility(View.VISIBLE);
            mTeamWarTime.setVisibility(View.INVISIBLE);
            mTeamWarShowTime.setVisibility(View.VISIBLE);

        } else {
            mTeamWarConfirm.setText(R.string.live_team_war_start);
            mTeamWarDelayTime.setText(R.string.live_team_war_time_tip);
            mTeamWarSubTip.setVisibility(View.INVISIBLE);
            mTeamWarTime.setVisibility(View.VISIBLE);
            mTeamWarTimeOpr.setVisibility(View.GONE);
            // With delaySeconds at 1800 this shows 30:00.
            mTeamWarTime.setText(formatTime(delaySeconds));
            mTeamWarTime.setPadding(0, 0, 0, DensityUtils.dpToPx(6f));
            mTeamWarShowTime.setVisibility(View.GONE);
        }
    }



    public void updateShowTime(long showTime) {
        mTeamWarShowTime.setText(formatTime(showTime));
    }

    public SpannableString formatTime(long currentDuration) {
        // The "#00" pattern pads to two digits, so 125 seconds gives 02:05. The span at index 2
        // covers the colon when the minutes have two digits.
        DecimalFormat decimalFormat = new DecimalFormat("#00");
        String minuteValue = decimalFormat.format(currentDuration / 60);
        String secondValue = decimalFormat.format(currentDuration % 60);
        StringBuilder stringBuilder = new StringBuilder(minuteValue)
                .append(":")
                .append(secondValue);
        SpannableString spannableString = new SpannableString(stringBuilder);
        spannableString.setSpan(new DurationSpan(getContext(), 24), 2, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void disableTvButton(final ShapeTvTextView button) {
        if (button == null) return;
        button.setEnabled(false);
        // Re-enables the button after 3000ms whatever the war state is then.
        button.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (button != null) {
                    button.setEnabled(true);
                }
            }
        }, 3000);
    }

    private void disableShapeButton(final ShapeTextView button) {
        if (button == null) return;
        button.setEnabled(false);
        button.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (button != null) {
                    button.setEnabled(true);
                }
            }
        }, 3000);
    }

    public void disableIfShort(long second) {
        // Below one minute left, both delay controls are disabled; a later refreshViews while the
        // war is on re-enables mTeamWarTimeOpr.
        if (second < 60) {
            mTeamWarTime.setEnabled(false);
            mTeamWarTimeOpr.setEnabled(false);
        }
    }
}
