/*
 * Shows a two-sided team battle panel: each side's level, a seven-digit charm score and a progress
 * bar, plus a mm:ss countdown. setData fills both sides from one LiveFunTeamWar and starts or
 * restarts a single CountdownTask on the shared LiveJobManager. On each tick the task lowers its
 * own second count and calls back showRemainingTime, which updates the label and the remainingTime
 * field that getRemainingTime returns. The task is kept across setData calls, and stopCountdown
 * takes it off the manager.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWarTeamInfo;

import java.text.DecimalFormat;

public class FunTeamWarInfoView extends ConstraintLayout implements ICustomLayout {

    @BindView(R2.id.war_info_left_level)
    TextView mWarInfoLevelLeft;
    @BindView(R2.id.war_info_left_charm)
    TextView mWarInfocharmLeft;
    @BindView(R2.id.war_info_left_progressbar)
    ProgressBar mWarInfoprogressbarLeft;
    @BindView(R2.id.war_info_right_level)
    TextView mWarInfoLevelRight;
    @BindView(R2.id.war_info_right_charm)
    TextView mWarInfocharmRight;
    @BindView(R2.id.war_info_right_progressbar)
    ProgressBar mWarInfoprogressbarRight;
    @BindView(R2.id.war_info_time)
    TextView mWarInfoTime;

    /**
     * Created on the first setData and reused afterwards, so this view registers one countdown
     * instance at most.
     */
    private CountdownTask countdownTask;
    /**
     * Last value shown by the countdown; stays 0 until the first tick.
     */
    private long remainingTime = 0;

    /**
     * Holds the view through the manager's weak-reference task base and counts down on its own
     * copy of the seconds, so the view only learns the time through showRemainingTime.
     */
    private static class CountdownTask extends LiveJobManager.WeakReferenceTask<FunTeamWarInfoView> {

        private long remainingSeconds;
        private static long tickPeriod = 1L;
        private DecimalFormat formatter;

        CountdownTask(@NonNull FunTeamWarInfoView observed, long remainingSeconds) {
            super(observed, tickPeriod, true, false);
            this.remainingSeconds = remainingSeconds;
            // "#00" pads to at least two digits: 5 becomes "05", 0 becomes "00", and 125 stays
            // "125".
            this.formatter = new DecimalFormat("#00");
        }

        public void setRemainingSeconds(long b){
            remainingSeconds = b;
        }

        @Override
        public void runOnTarget(@NonNull FunTeamWarInfoView view) {
            // Decrements before formatting, so the first tick already shows one second less than
            // setData passed in. The floor at 0 keeps the label on "00:00" once time runs out.
            // Example: 125 becomes 124 and shows "02:04".
            remainingSeconds--;
            if (remainingSeconds < 0) {
                remainingSeconds = 0;
            }
            StringBuilder builder = new StringBuilder();
            builder.append(formatter.format(remainingSeconds / 60))
                    .append(":")
                    .append(formatter.format(remainingSeconds % 60));
            view.showRemainingTime(remainingSeconds, builder);
        }
    }

    public void showRemainingTime(long seconds, StringBuilder stringBuilder) {
        remainingTime = seconds;
        mWarInfoTime.setText(stringBuilder);
    }

    public FunTeamWarInfoView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public FunTeamWarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FunTeamWarInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_live_fun_team_war_info;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     * Null data is ignored and leaves the panel as it was.
     */
    public void setData(LiveFunTeamWar data) {
        if (data == null) {
            return;
        }
        if (countdownTask == null) {
            countdownTask = new CountdownTask(this, data.remainingTime);
        } else {
            // The task is removed before its count is reset and then added again, so the same task
            // instance is not registered twice.
            LiveJobManager.getInstance().removeTask(countdownTask);
            countdownTask.setRemainingSeconds(data.remainingTime);
        }
        LiveJobManager.getInstance().addTask(countdownTask);
        int progress = 0;
        LiveFunTeamWarTeamInfo teamInfo = data.aTeamInfo;
        if (teamInfo != null) {
            // A side whose team info is null keeps whatever it showed before.
            mWarInfoLevelLeft.setText(String.format("LV%02d", teamInfo.teamLevel));
            mWarInfocharmLeft.setText(String.format("%07d", clampCharmValue(data.aTeamInfo.charmValue)));
            // Progress is the share of the current level band already earned. Example: base 400,
            // next 1000 and charm 700 give (300 * 100) / 600 = 50. Equal base and next give 100,
            // which avoids a division by zero, and a non-positive next gives 0.
            if (teamInfo.nextFullCharm > 0){
                if (teamInfo.nextFullCharm - teamInfo.currentBaseCharm == 0){
                    progress = 100;
                } else {
                    progress = ((teamInfo.charmValue - teamInfo.currentBaseCharm) * 100) / (teamInfo.nextFullCharm - teamInfo.currentBaseCharm);
                }

            } else {
                progress = 0;
            }
            mWarInfoprogressbarLeft.setProgress(progress);
        }
        teamInfo = data.bTeamInfo;
        if(teamInfo != null) {
            mWarInfoLevelRight.setText(String.format("LV%02d", teamInfo.teamLevel));
            mWarInfocharmRight.setText(String.format("%07d", clampCharmValue(data.bTeamInfo.charmValue)));
            // Same band calculation as the left side, using the second team's numbers.
            if (teamInfo.nextFullCharm > 0){
                if (teamInfo.nextFullCharm - teamInfo.currentBaseCharm == 0){
                    progress = 100;
                } else {
                    progress = ((teamInfo.charmValue - teamInfo.currentBaseCharm) * 100) / (teamInfo.nextFullCharm - teamInfo.currentBaseCharm);
                }

            } else {
                progress = 0;
            }
            mWarInfoprogressbarRight.setProgress(progress);
        }
    }

    /**
     * Stops further ticks; the task and its remaining count stay in countdownTask and are reused
     * by the next setData.
     */
    public void stopCountdown() {
        LiveJobManager.getInstance().removeTask(countdownTask);
    }

    // Keeps the value within what the seven-digit charm display can show
    private int clampCharmValue(int charmValue) {
        // With %07d, -999999 prints as "-999999" and 9999999 prints as "9999999", both seven
        // characters.
        if (charmValue < -999999) {
            return -999999;
        } else if (charmValue > 9999999) {
            return 9999999;
        } else {
            return charmValue;
        }
    }
}
