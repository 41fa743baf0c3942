/*
 * Drives a two-step host panel for a team war. Step one lets the host pick a duration from a
 * two-column grid and start the war. Step two shows a live countdown, buttons to add time or stop,
 * and three pulsing wave views. Which step shows comes from FunModeManager each time the view is
 * created or a TeamWarEvent arrives on the main thread, and the event also reschedules the
 * countdown. Each step's layout is inflated from its ViewStub the first time it is shown and only
 * toggled after that, while a CountdownJob on LiveJobManager ticks the remaining seconds into the
 * text and all start, add and stop requests go through TeamWarPresenter2.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.fragment;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import com.zentezo.hy.live.service.common.intervalTask.manager.LiveJobManager;
import com.dorvinia.cylavik.livebusiness.common.utils.DurationSpan;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.dorvinia.cylavik.livebusiness.funmode.view.adapters.TeamWarTimeAdapter;
import com.dorvinia.cylavik.livebusiness.funmodule.models.events.TeamWarEvent;
import com.dorvinia.cylavik.livebusiness.funmodule.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.funmodule.protocol.requests.constants.TeamWarAction;
import com.dorvinia.cylavik.livebusiness.funmodule.presenters.TeamWarPresenter2;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamWarPlayFragment extends BaseWrapperFragment {

    /**
     * Read from the arguments and sent with every presenter request.
     */
    private long liveId;
    /**
     * Created on the first countdown that applies and reused afterwards; removed from
     * LiveJobManager when the view is destroyed.
     */
    private TeamWarPlayFragment.CountdownJob countdownJob;
    private TeamWarPresenter2 presenter;
    /**
     * Latest snapshot, taken from the arguments or from the most recent TeamWarEvent.
     */
    private LiveFunTeamWar teamWar;
    private RecyclerView timeList;
    private TeamWarTimeAdapter timeAdapter;
    private ProgressBar startLoading;
    private TextView durationText;
    private LinearLayout addDurationButton;
    /**
     * Step currently shown; null until the first setStep call and again after onDestroyView, so
     * the next call always shows a layout.
     */
    private Step step;
    private View twoLayout;
    private View oneLayout;
    private View waveBack;
    private View waveBack1;
    private View waveBack2;
    /**
     * Each wave animation is set by startWaveAnimations and nulled by stopWaveAnimations; the
     * delayed starts check for null, so a stop before they fire leaves them idle.
     */
    private Animation waveAnimation = null;
    private Animation waveAnimation1 = null;
    private Animation waveAnimation2 = null;

    /**
     * Cancels and forgets all three animations, then clears and hides the wave views; each step is
     * null-guarded because the views exist only once step two has been inflated.
     */
    private void stopWaveAnimations() {
        if (waveAnimation != null) {
            waveAnimation.cancel();
            waveAnimation = null;
        }
        if (waveAnimation1 != null) {
            waveAnimation1.cancel();
            waveAnimation1 = null;
        }
        if (waveAnimation2 != null) {
            waveAnimation2.cancel();
            waveAnimation2 = null;
        }

        if (waveBack != null) {
            waveBack.clearAnimation();
            waveBack.setVisibility(View.GONE);
        }
        if (waveBack1 != null) {
            waveBack1.clearAnimation();
            waveBack1.setVisibility(View.GONE);
        }
        if (waveBack2 != null) {
            waveBack2.clearAnimation();
            waveBack2.setVisibility(View.GONE);
        }
    }

    private enum Step {
        ONE,
        TWO
    }

    /**
     * Counts down locally between server updates: each run subtracts one from the remaining value
     * and pushes it to the owner's text and button.
     */
    private static class CountdownJob extends LiveJobManager.RepeatJob<TeamWarPlayFragment> {

        private static long interval = 1l;
        private long remainingSeconds;

        CountdownJob(TeamWarPlayFragment owner, long remainingTime) {
            super(owner, interval, true, false);
            remainingSeconds = remainingTime;
        }

        /**
         * Lets scheduleCountdown resync the same job with a fresh server value instead of creating
         * a second job.
         */
        public void updateRemaining(long remainingTime) {
            remainingSeconds = remainingTime;
        }

        @Override
        public void onRun(TeamWarPlayFragment owner) {
            remainingSeconds -= 1l;
            // Clamps at zero: from 0 a run gives -1, which becomes 0, so the display stays at
            // 00:00 until a new value arrives.
            if (remainingSeconds < 0) {
                remainingSeconds = 0;
            }
            owner.setDurationText(remainingSeconds);
            // Example: from 61 one run gives 60, which shows 01:00 and leaves the button alone;
            // the next run gives 59, which disables it.
            owner.setAddDurationEnabled(remainingSeconds);
        }
    }

    /**
     * In seconds, and sent with START, ADD_DURATION and STOP. It stays 1800 until startTeamWar
     * copies the grid selection into it, so adding time sends the last chosen length.
     */
    private int defaultDuration = 1800;

    @Override
    public void onDestroyView() {
        // The event subscription and the job go first, so no event or tick reaches the views that
        // are nulled below.
        EventBus.getDefault().unregister(this);
        if (countdownJob != null) {
            LiveJobManager.getInstance().removeJob(countdownJob);
        }
        stopWaveAnimations();
        // Resetting step lets a recreated view get past setStep's early return; the layout fields
        // are nulled too, so the layout is inflated again.
        step = null;
        oneLayout = null;
        twoLayout = null;
        durationText = null;
        addDurationButton = null;
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunTeamWarEvent(TeamWarEvent event) {
        if (event != null && event.data != null) {
            teamWar = (LiveFunTeamWar) event.data;
            updateTeamWar((LiveFunTeamWar) event.data);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the presenter must exist before any click, and updateStep picks and
        // inflates the current layout before readArguments schedules the countdown.
        EventBus.getDefault().register(this);
        initPresenter();
        updateStep();
        readArguments();
    }

    /**
     * The arguments are the only way liveId reaches the fragment, and readArguments assumes they
     * exist, so instances are expected to come from this factory.
     */
    public static TeamWarPlayFragment newInstance(long liveId, LiveFunTeamWar teamWar) {
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", liveId);
        bundle.putSerializable("team_war", teamWar);
        TeamWarPlayFragment teamWarPlayFragment = new TeamWarPlayFragment();
        teamWarPlayFragment.setArguments(bundle);
        return teamWarPlayFragment;
    }

    private void readArguments() {
        liveId = getArguments().getLong("liveId");
        // teamWar stays null when the key is absent, and scheduleCountdown ignores null.
        if (getArguments().containsKey("team_war")) {
            teamWar = (LiveFunTeamWar) getArguments().getSerializable("team_war");
        }
        scheduleCountdown(teamWar);
    }

    private View inflateStub(@IdRes int stubId) {
        // A ViewStub can be inflated only once, which is why callers keep the inflated layout and
        // check it for null first.
        return ((ViewStub) findView(stubId)).inflate();
    }

    private void initPresenter() {
        presenter = new TeamWarPresenter2();
    }

    /**
     * Removes this fragment from its parent's child manager. Any exception from the transaction,
     * such as a commit after the state was saved, is only logged.
     */
    private void onBack() {
        if (getParentFragment() != null && getParentFragment().getChildFragmentManager() != null) {
            try {
                getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commit();
            } catch (Exception e) {
                Logz.e(e);
            }
        }
    }

    public void setDurationText(long second) {
        if (durationText != null) {
            durationText.setText(formatDuration(second));
        }
    }

    /**
     * Only ever disables, once fewer than 60 remain; the button is enabled again only when
     * showTwoLayout runs.
     */
    public void setAddDurationEnabled(long second) {
        if (second < 60) {
            if (addDurationButton != null) {
                addDurationButton.setEnabled(false);
            }
        }
    }

    private void scheduleCountdown(LiveFunTeamWar teamWar) {
        // Only state 1 drives a countdown; null and other states leave any existing job as it is.
        if (teamWar != null && teamWar.state == 1) {
            if (countdownJob == null) {
                countdownJob = new CountdownJob(this, teamWar.remainingTime);
            } else {
                // Removing before re-adding keeps the job registered once while its remaining
                // value is replaced.
                LiveJobManager.getInstance().removeJob(countdownJob);
                countdownJob.updateRemaining(teamWar.remainingTime);
            }
            LiveJobManager.getInstance().addJob(countdownJob);
        }
    }

    private Animation createWaveAnimation() {
        Animation wave = AnimationUtils.loadAnimation(getContext(), R.anim.scale_zoom_team_war);
        // Repeats until stopWaveAnimations cancels it.
        wave.setRepeatCount(Animation.INFINITE);
        return wave;
    }

    private void addDuration() {
        presenter.operateTeamWar(liveId, TeamWarAction.ADD_DURATION, defaultDuration);
        // The toast appears as soon as the request is sent, without waiting for its result.
        Toast.makeText(getContext(), getResources().getString(R.string.live_permission_operation_success), Toast.LENGTH_SHORT).show();
    }

    private void updateStep() {
        if (FunModeManager.getInstance().isTeamWarOngoing()) {
            setStep(Step.TWO);
        } else {
            setStep(Step.ONE);
        }
    }

    private void startTeamWar() {
        if (timeAdapter != null) {
            // The grid selection replaces defaultDuration, so later add and stop requests reuse
            // it.
            defaultDuration = timeAdapter.getSelectedDuration();
        }
        presenter.operateTeamWar(liveId, TeamWarAction.START, defaultDuration);
        // Statistics take minutes: 1800 seconds reports 30.
        LikeMomentStatistics.reportTeamWarStart(liveId, defaultDuration / 60);
    }

    private void stopPlay() {
        long guestOnCount = FunModeManager.getInstance().getGuestOnSeatCount(liveId);
        // With guests seated, the stop needs confirmation and only the dialog's confirm action
        // sends it; otherwise it is sent at once.
        if (guestOnCount > 0) {
            Dialog dialog = CommonDialog.confirmDialog(getContext(), getResources().getString(R.string.warm_tips),
                    getResources().getString(R.string.live_team_war_guest_on),
                    getResources().getString(R.string.live_fun_yes),
                    new Runnable() {
                        @Override
                        public void run() {
                            presenter.operateTeamWar(liveId, TeamWarAction.STOP, defaultDuration);
                        }
                    });
            // Requires the hosting context to be a BaseActivity, or this cast throws.
            new CommonDialogHelper((BaseActivity) getContext(), dialog).showDialog();
        } else {
            presenter.operateTeamWar(liveId, TeamWarAction.STOP, defaultDuration);
        }
    }

    private void showOneLayout() {
        // Inflation and listener setup happen once; later calls only reset the selection and the
        // spinner.
        if (oneLayout == null) {
            this.oneLayout = inflateStub(R.id.live_teamwar_play_one_layout);
            this.timeList = oneLayout.findViewById(R.id.teamwar_play_time_list);
            this.startLoading = oneLayout.findViewById(R.id.teamwar_play_one_start_loading);
            oneLayout.findViewById(R.id.teamwar_play_one_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
            oneLayout.findViewById(R.id.teamwar_play_one_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spinner stays visible until step one is shown again, which hides it.
                    startLoading.setVisibility(View.VISIBLE);
                    startTeamWar();
                }
            });
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            timeAdapter = TeamWarTimeAdapter.newInstance();
            timeList.setLayoutManager(layoutManager);
            timeList.setAdapter(timeAdapter);
            timeList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // Two-column grid: positions 0 and 1 form the first row and get no top gap.
                    // Even positions sit left with a 6 dp right offset and odd ones sit right with
                    // a 6 dp left offset, giving 12 dp between columns.
                    if (position != 0 && position != 1) {
                        outRect.top = DensityUtils.dpToPx(getContext(), 12.0F);
                    }
                    if (position % 2 == 0) {
                        outRect.right = DensityUtils.dpToPx(getContext(), 6.0F);
                    } else {
                        outRect.left = DensityUtils.dpToPx(getContext(), 6.0F);
                    }
                }
            });
        }
        hideTwoLayout();
        timeAdapter.resetSelection();
        startLoading.setVisibility(View.GONE);
        oneLayout.setVisibility(View.VISIBLE);
    }

    private void showTwoLayout() {
        // Inflated once. Every call re-enables the add button, which the countdown may have
        // disabled, and builds and starts fresh waves.
        if (twoLayout == null) {
            this.twoLayout = inflateStub(R.id.live_teamwar_play_two_layout);
            durationText = twoLayout.findViewById(R.id.tv_teamwar_duration_now);
            //添加三个波
            waveBack = twoLayout.findViewById(R.id.teamwar_add_duration_wave_back);
            waveBack1 = twoLayout.findViewById(R.id.teamwar_add_duration_wave_back1);
            waveBack2 = twoLayout.findViewById(R.id.teamwar_add_duration_wave_back2);

            addDurationButton = twoLayout.findViewById(R.id.teamwar_add_duration_btn);
            addDurationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDuration();
                }
            });
            twoLayout.findViewById(R.id.teamwar_play_two_stop_play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopPlay();
                }
            });
        }
        hideOneLayout();
        twoLayout.setVisibility(View.VISIBLE);
        addDurationButton.setEnabled(true);
        startWaveAnimations();
    }

    private void hideOneLayout() {
        if (oneLayout != null) {
            oneLayout.setVisibility(View.GONE);
        }
    }

    private void hideTwoLayout() {
        // Stopping the waves first also nulls them, so any start still pending from
        // startWaveAnimations is skipped.
        stopWaveAnimations();
        if (twoLayout != null) {
            twoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the wave views without null checks, so it is only called after step two's layout
     * exists.
     */
    private void startWaveAnimations() {
        waveAnimation = createWaveAnimation();
        waveAnimation1 = createWaveAnimation();
        waveAnimation2 = createWaveAnimation();
        //启动animation
        waveBack.setVisibility(View.VISIBLE);
        waveBack1.setVisibility(View.VISIBLE);
        waveBack2.setVisibility(View.VISIBLE);
        waveBack.setAnimation(waveAnimation);
        waveBack1.setAnimation(waveAnimation1);
        waveBack2.setAnimation(waveAnimation2);
        // The three waves start 0, 300 and 600 ms apart so their pulses are staggered; the delayed
        // runnables recheck the fields because stopWaveAnimations may have nulled them in the
        // meantime.
        waveAnimation.startNow();
        waveBack1.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waveAnimation1 != null) {
                    waveAnimation1.startNow();
                }
            }
        }, 300);
        waveBack2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waveAnimation2 != null) {
                    waveAnimation2.startNow();
                }
            }

        }, 600);
    }

    /**
     * "#00" pads to two digits, so 125 s becomes "02:05". The span covers the colon, which follows
     * the minute digits, also once minutes reach 100.
     */
    public SpannableString formatDuration(long second) {
        DecimalFormat df = new DecimalFormat("#00");
        StringBuilder durationText = new StringBuilder();
        // Example: 3725 s gives 62 min and 5 s, so the text is 62:05 and the span covers index 2
        // to 3.
        long min = second / 60;
        long sec = second % 60;
        String minText = df.format(min);
        durationText.append(minText).append(":").append(df.format(sec));
        SpannableString timeText = new SpannableString(durationText);
        timeText.setSpan(new DurationSpan(getContext(), 24), minText.length(), minText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return timeText;
    }

    private void setStep(Step step) {
        // Repeated events with the same step return here, so the layouts are not reset and the
        // waves are not restarted each time.
        if (this.step == step) {
            return;
        }
        this.step = step;
        switch (step) {
            case TWO:
                showTwoLayout();
                break;
            // The default branch handles ONE.
            default:
                showOneLayout();
                break;
        }
    }

    /**
     * Also the path for every TeamWarEvent: the countdown is resynced before the step is switched.
     */
    public void updateTeamWar(LiveFunTeamWar teamWar) {
        this.teamWar = teamWar;
        scheduleCountdown(teamWar);
        updateStep();
    }


    @Override
    protected int provideLayoutRes() {
        return R.layout.fragment_team_war_play;
    }
}
