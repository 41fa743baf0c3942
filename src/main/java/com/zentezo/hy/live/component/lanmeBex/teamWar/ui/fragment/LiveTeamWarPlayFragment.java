/*
 * Drives a two-screen panel for a live "team war". Step ONE lets the host pick a duration from a
 * two-column grid and start; step TWO shows a countdown, three pulsing wave views, an add-duration
 * button and a stop button. Which screen shows is decided by LiveSeatingManager.isTeamWarPlaying()
 * when the view is created, and again each time new team-war data arrives through EventBus or
 * setTeamWar. Start, add and stop all call platformService.fetchLiveTeamWarSwitch with operate 1,
 * 2 or 3. A CountdownJob registered with LiveJobManager counts the remaining seconds down and
 * pushes them into the duration text and the add button.
 */
package com.zentezo.hy.live.component.lanmeBex.teamWar.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.component.lanmeBex.ui.adapter.LiveTeamWarTimeAdapter;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.managers.LiveJobManager;
import com.dorvinia.cylavik.lzlogan.Logz;

import shared.platform.core.env.config.LiveGiftHandlerHolder;
import shared.platform.core.live.common.stat.EventStatReporter;
import shared.platform.core.live.common.span.FontSizeSpan;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import live.seating.LiveFunTeamWarWrapper;
import shared.toolkit.business.live.service.seating.manager.LiveSeatingManager;
import shared.toolkit.business.live.service.seating.platform.provider.PlatformServiceProvider;

import java.text.DecimalFormat;

import o.t1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>组队大作战</p>
 *  直播组队大作战，支持选择时长开始和追加时长
 *
 * <p>LiveTeamWarPlayFragment</p>
 */
public class LiveTeamWarPlayFragment extends BaseWrapperFragment {

    /**
     * ONE is the duration picker and TWO is the playing screen; setStep compares against the
     * current value so the chosen screen is only rebuilt on a real change.
     */
    public enum Step {ONE, TWO}

    public LiveIPlayPlatformService platformService;
    public RecyclerView timeList;
    public LiveTeamWarTimeAdapter timeAdapter;
    public View playOneLayout;
    public View playTwoLayout;
    public TextView durationText;
    public ProgressBar loadingBar;
    public LinearLayout addDurationButton;
    /**
     * Starts as null, so the first setStep call always shows one of the two screens.
     */
    public Step step;

    // 动画相关
    public Animation waveAnim = null;    //波纹动画1
    public Animation waveAnim1 = null;   //波纹动画2
    public Animation waveAnim2 = null;   //波纹动画3

    public View waveBack;// 播放状态下的波纹1
    public View waveBack1;// 播放状态下的波纹2
    public View waveBack2;// 播放状态下的波纹3

    /**
     * Besides the start request, this value is also sent with the add (operate 2) and stop
     * (operate 3) requests; startTeamWar overwrites it, and it stays 1800 if this instance never
     * started a war.
     */
    public int duration = 1800; //播放时长，默认30分钟，30 * 60 = 1800 s

    public long liveId;

    public LiveFunTeamWar teamWar; //组队大作战数据
    /**
     * Created on the first countdown and reused afterwards; onDestroyView removes it from
     * LiveJobManager so it stops touching this fragment's views.
     */
    public CountdownJob countdownJob; //倒计时任务

    /**
     * The two arguments stored here are read back by readArguments under the same keys, "liveId"
     * and "team_war".
     */
    public static LiveTeamWarPlayFragment newInstance(long liveId, LiveFunTeamWar teamWar) {
        MethodTracer.enter(108281);
        Bundle args = new Bundle();
        LiveTeamWarPlayFragment fragment = new LiveTeamWarPlayFragment();
        args.putLong("liveId", liveId);
        args.putSerializable("team_war", teamWar);
        fragment.setArguments(args);
        MethodTracer.exit(108281);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_team_war_play;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(108282);
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so team-war events only reach the
        // fragment while its view exists.
        EventBus.getDefault().register(this);
        initService();
        // refreshStep runs before readArguments, so the first screen comes from the seating
        // manager's state rather than from the teamWar argument, which is only used to start the
        // countdown.
        refreshStep();
        readArguments();
        MethodTracer.exit(108282);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(108283);
        EventBus.getDefault().unregister(this);
        if (null != countdownJob) {
            LiveJobManager.getInstance().removeJob(countdownJob);
        }
        stopWaves();
        super.onDestroyView();
        MethodTracer.exit(108283);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 处理 event
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunTeamWarEvent(LiveFunTeamWarWrapper event) {
        MethodTracer.enter(108303);
        // A null event or null data is ignored; otherwise the event is handled like a setTeamWar
        // call.
        if (null != event) {
            if (null != event.data) {
                this.teamWar = (LiveFunTeamWar) event.data;
                setTeamWar(teamWar);
            }
        }
        MethodTracer.exit(108303);
    }

    private void initService() {
        MethodTracer.enter(108284);
        platformService = (LiveIPlayPlatformService) PlatformServiceProvider.with(this);
        MethodTracer.exit(108284);
    }

    private void readArguments() {
        MethodTracer.enter(108285);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        liveId = getArguments().getLong("liveId");
        if (getArguments().containsKey("team_war")) {
            teamWar = (LiveFunTeamWar) getArguments().getSerializable("team_war");
        }
        scheduleCountdown(teamWar);
        MethodTracer.exit(108285);
    }

    private void refreshStep() {
        MethodTracer.enter(108286);
        // The playing flag from the seating manager alone picks the screen: true shows TWO, false
        // shows ONE.
        setStep(LiveSeatingManager.getInstance().isTeamWarPlaying() ? Step.TWO : Step.ONE);
        MethodTracer.exit(108286);
    }

    private void setStep(Step s) {
        MethodTracer.enter(108287);
        // Returning early avoids re-running showPlayOne or showPlayTwo, which would reset the
        // selected time or restart the wave animations.
        if (step == s) {
            MethodTracer.exit(108287);
            return;
        }
        this.step = s;
        if (s == Step.TWO) {
            showPlayTwo();
        } else {
            showPlayOne();
        }
        MethodTracer.exit(108287);
    }

    private void hidePlayOne() {
        MethodTracer.enter(108289);
        if (null != playOneLayout) {
            playOneLayout.setVisibility(View.GONE);
        }
        MethodTracer.exit(108289);
    }

    /**
     * 开启倒计时
     *
     * @param teamWar 组队大作战
     */
    private void scheduleCountdown(LiveFunTeamWar teamWar) {
        MethodTracer.enter(108306);
        // Only state 1 starts or resets the countdown; for any other state, or null data, an
        // already registered job is left as it is.
        if (null != teamWar && teamWar.state == 1) {
            if (null == countdownJob) {
                countdownJob = new LiveTeamWarPlayFragment.CountdownJob(this, teamWar.remainingTime);
            } else {
                // The existing job is removed, given the new remaining time and added again below,
                // so one instance is reused across updates.
                LiveJobManager.getInstance().removeJob(countdownJob);
                countdownJob.resetRemaining(teamWar.remainingTime);
            }
            LiveJobManager.getInstance().addJob(countdownJob);
        }
        MethodTracer.exit(108306);
    }

    private View inflateStub(@IdRes int layoutId) {
        MethodTracer.enter(108295);
        // A ViewStub can only be inflated once because it removes itself from the layout, which is
        // why the callers check playOneLayout or playTwoLayout for null first.
        ViewStub stub = (ViewStub) findView(layoutId);
        View v = stub.inflate();
        MethodTracer.exit(108295);
        return v;
    }

    /**
     * 页面1：时长选择
     */
    private void showPlayOne() {
        MethodTracer.enter(108288);
        if (null == playOneLayout) {
            playOneLayout = inflateStub(R.id.live_teamwar_play_one_layout);
            timeList = playOneLayout.findViewById(R.id.teamwar_play_time_list);
            loadingBar = playOneLayout.findViewById(R.id.teamwar_play_one_start_loading);
            // 点击事件
            playOneLayout.findViewById(R.id.teamwar_play_one_back).setOnClickListener(v -> {
                MethodTracer.enter(108315);
                onBack();//返回
                MethodTracer.exit(108315);
            });
            playOneLayout.findViewById(R.id.teamwar_play_one_start).setOnClickListener(v -> {
                MethodTracer.enter(108314);
                // 开始播放
                if (null != timeAdapter) {
                    // Starts with whatever duration is currently selected in the grid.
                    startTeamWar(timeAdapter.getPlayTimeSeconds());
                }
                MethodTracer.exit(108314);
            });//开启
            // In debug builds, a long press on the title starts a 60-second war; returning false
            // leaves the long click unconsumed.
            if (LiveGiftHandlerHolder.isDebug) {
                playOneLayout.findViewById(R.id.teamwar_play_one_title).setOnLongClickListener((view) -> {
                    MethodTracer.enter(108313);
                    startTeamWar(60);
                    MethodTracer.exit(108313);
                    return false;
                });//测试模式
            }
            // 初始化 list
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            timeAdapter = LiveTeamWarTimeAdapter.create();
            timeList.setLayoutManager(gridLayoutManager);
            timeList.setAdapter(timeAdapter);
            timeList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    MethodTracer.enter(95816);
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view);
                    // 第一行不加顶部间距
                    if (position != 0 && position != 1) {
                        outRect.top = DensityUtils.dp2px(getContext(), 12f);
                    }
                    // Even positions sit in the left column and get 6dp on their right; odd
                    // positions get 6dp on their left, giving a 12dp gap between the columns.
                    if (position % 2 == 0) {
                        // 左边
                        outRect.right = DensityUtils.dp2px(getContext(), 6f);
                    } else {
                        // 右边
                        outRect.left = DensityUtils.dp2px(getContext(), 6f);
                    }
                    MethodTracer.exit(95816);
                }
            });
        }
        // Each time this screen is shown, the wave animations are stopped, the first duration is
        // reselected and any leftover loading spinner is hidden.
        hidePlayTwo();
        timeAdapter.selectFirst();
        loadingBar.setVisibility(View.GONE);
        playOneLayout.setVisibility(View.VISIBLE);
        MethodTracer.exit(108288);
    }

    private void hidePlayTwo() {
        MethodTracer.enter(108294);
        stopWaves();
        if (null != playTwoLayout) {
            playTwoLayout.setVisibility(View.GONE);
        }
        MethodTracer.exit(108294);
    }

    private void showPlayTwo() {
        MethodTracer.enter(108290);
        if (null == playTwoLayout) {
            playTwoLayout = inflateStub(R.id.live_teamwar_play_two_layout);
            durationText = playTwoLayout.findViewById(R.id.tv_teamwar_duration_now);
            //波纹动画视图
            waveBack = playTwoLayout.findViewById(R.id.teamwar_add_duration_wave_back);
            waveBack1 = playTwoLayout.findViewById(R.id.teamwar_add_duration_wave_back1);
            waveBack2 = playTwoLayout.findViewById(R.id.teamwar_add_duration_wave_back2);
            addDurationButton = playTwoLayout.findViewById(R.id.teamwar_add_duration_btn);
            addDurationButton.setOnClickListener(v -> {//点击事件
                MethodTracer.enter(108312);
                // 添加时长
                showAddDurationSuccess();
                MethodTracer.exit(108312);
            });
            playTwoLayout.findViewById(R.id.teamwar_play_two_stop_play).setOnClickListener(v -> {//点击事件
                MethodTracer.enter(108311);
                confirmStopPlay();
                MethodTracer.exit(108311);
            });
        }
        hidePlayOne();
        playTwoLayout.setVisibility(View.VISIBLE);
        // updateAddEnabled only ever disables the button, so it is re-enabled each time the
        // playing screen is shown.
        addDurationButton.setEnabled(true);
        startWaves();
        MethodTracer.exit(108290);
    }

    /**
     * Requires showPlayTwo to have found the wave views first. The three views share one animation
     * resource and start 0, 300 and 600 ms apart, so the ripples are staggered.
     */
    private void startWaves() {
        MethodTracer.enter(108291);
        waveAnim = loadWaveAnimation();
        waveAnim1 = loadWaveAnimation();
        waveAnim2 = loadWaveAnimation();
        waveBack.setVisibility(View.VISIBLE);
        waveBack1.setVisibility(View.VISIBLE);
        waveBack2.setVisibility(View.VISIBLE);
        waveBack.setAnimation(waveAnim);
        waveBack1.setAnimation(waveAnim1);
        waveBack2.setAnimation(waveAnim2);
        waveAnim.startNow();
        waveBack1.postDelayed(() -> {
            MethodTracer.enter(108310);
            // stopWaves may have nulled this animation before the delayed start runs, so it is
            // checked again here.
            if (null != waveAnim1) {
                waveAnim1.startNow();
            }
            MethodTracer.exit(108310);
        }, 300);
        waveBack2.postDelayed(() -> {
            MethodTracer.enter(108309);
            if (null != waveAnim2) {
                waveAnim2.startNow();
            }
            MethodTracer.exit(108309);
        }, 300 * 2);
        MethodTracer.exit(108291);
    }

    /**
     * Every field is null-checked, so this also runs when the playing screen was never inflated,
     * as in onDestroyView.
     */
    private void stopWaves() {
        MethodTracer.enter(108293);
        if (null != waveAnim) {
            waveAnim.cancel();
            waveAnim = null;
        }
        if (null != waveAnim1) {
            waveAnim1.cancel();
            waveAnim1 = null;
        }
        if (null != waveAnim2) {
            waveAnim2.cancel();
            waveAnim2 = null;
        }
        if (null != waveBack) {
            waveBack.clearAnimation();
            waveBack.setVisibility(View.GONE);
        }
        if (null != waveBack1) {
            waveBack1.clearAnimation();
            waveBack1.setVisibility(View.GONE);
        }
        if (null != waveBack2) {
            waveBack2.clearAnimation();
            waveBack2.setVisibility(View.GONE);
        }
        MethodTracer.exit(108293);
    }

    private Animation loadWaveAnimation() {
        MethodTracer.enter(108292);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.live_scale_zoom_team_war);
        // -1 is Animation.INFINITE, so the wave repeats until stopWaves cancels it.
        anim.setRepeatCount(-1);
        MethodTracer.exit(108292);
        return anim;
    }

    private void onBack() {
        MethodTracer.enter(108296);
        // The fragment removes itself from its parent's child FragmentManager with a slide-right
        // animation; exceptions from the transaction are only logged.
        if (null != getParentFragment() && null != getParentFragment().getChildFragmentManager()) {
            try {
                getParentFragment().getChildFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.base_translate_right_in, R.anim.base_translate_right_out)
                        .remove(this)
                        .commit();
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.exit(108296);
    }

    private void startTeamWar(int seconds) {
        MethodTracer.enter(108297);
        // 显示 loading
        loadingBar.setVisibility(View.VISIBLE);
        duration = seconds;
        //点击开始播放
        platformService.fetchLiveTeamWarSwitch(liveId, 1, seconds, unit -> {
            MethodTracer.enter(108308);
            loadingBar.setVisibility(View.GONE);
            MethodTracer.exit(108308);
            return t1.a;
        });
        // Reported in whole minutes by integer division: 1800 s gives 30, and the 60-second debug
        // start gives 1.
        EventStatReporter.reportTeamWarStart(liveId, duration / 60);
        MethodTracer.exit(108297);

    }

    private void confirmStopPlay() {
        MethodTracer.enter(108298);
        int count = LiveSeatingManager.getInstance().getGuestOnSeatCount(liveId);
        // A confirmation dialog appears only while guests are seated, and only if the activity is
        // still alive; with no guests, the stop request is sent at once.
        if (count > 0) {
            if (null != getActivity() && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                // 停止确认
                SpiderDialogAlertDialogBuilder b = new SpiderDialogAlertDialogBuilder()
                        .setTitle(getResources().getString(R.string.warm_tips))
                        .setMessage(getResources().getString(R.string.live_team_war_guest_on))
                        .setConfirmText(getResources().getString(R.string.live_fun_yes))
                        .setOnConfirmListener(
                                (dialog) -> {
                                    MethodTracer.enter(108307);
                                    fetchSwitch(3);
                                    MethodTracer.exit(108307);
                                    return null;
                                }
                        );
                // The dialog is shown on the activity's fragment manager, tagged with
                // SpiderDialogUtil.INSTANCE.formatNow().
                b.build().show(getActivity().getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
            }
        } else {
            fetchSwitch(3);
        }
        MethodTracer.exit(108298);
    }

    private void showAddDurationSuccess() {
        MethodTracer.enter(108299);
        // The success toast appears right after the request is sent, because fetchSwitch passes no
        // callback and nothing waits for a result.
        fetchSwitch(2);
        SpiderToastManagerKt.showToast(R.string.live_permission_operation_success);
        MethodTracer.exit(108299);

    }

    /**
     * 停止或者追加（operate=3:停止; operate=2:追加）
     *
     * @param operate 1为开始，2是追加，3为停止
     */
    private void fetchSwitch(int operate) {
        MethodTracer.enter(108300);
        // The duration sent is the one stored by the last startTeamWar, or the 1800 default.
        platformService.fetchLiveTeamWarSwitch(liveId, operate, duration, null);
        MethodTracer.exit(108300);
    }

    public void updateDuration(long seconds) {
        MethodTracer.enter(108301);
        if (null != durationText) {
            // Does nothing until the playing screen has been inflated, so early ticks are dropped.
            durationText.setText(formatDuration(seconds));
        }
        MethodTracer.exit(108301);
    }

    public void updateAddEnabled(long seconds) {
        MethodTracer.enter(108304);
        // Once fewer than 60 seconds remain, adding time is disabled; only a later showPlayTwo
        // turns it back on.
        if (seconds < 60) {
            if (null != addDurationButton) {
                addDurationButton.setEnabled(false);
            }
        }
        MethodTracer.exit(108304);
    }

    public SpannableString formatDuration(long seconds) {
        MethodTracer.enter(108302);
        // "#00" pads to at least two digits: 65 s gives "01:05", 0 gives "00:00".
        DecimalFormat format = new DecimalFormat("#00");
        String minutes = format.format(seconds / 60);
        String source = minutes + ":" + format.format(seconds % 60);
        SpannableString spannableString = new SpannableString(source);
        FontSizeSpan span = new FontSizeSpan(getContext(), 24);
        // The span covers only the colon, which follows the minute digits: 1805 s gives "30:05",
        // and from 6000 s on there are three minute digits before it.
        spannableString.setSpan(span, minutes.length(), minutes.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        MethodTracer.exit(108302);
        return spannableString;
    }

    /**
     * set 组队大作战
     *
     * @param teamWar 组队大作战数据
     */
    public void setTeamWar(LiveFunTeamWar teamWar) {
        MethodTracer.enter(108305);
        // Like the event handler: the new data is stored, the countdown is started or reset, and
        // then the screen is chosen again.
        this.teamWar = teamWar;
        scheduleCountdown(teamWar);
        refreshStep();
        MethodTracer.exit(108305);
    }

    public static class CountdownJob extends LiveJobManager.Job {
        public long remainingSeconds;
        /**
         * Static and shared by every CountdownJob, with value 1.
         */
        public static long jobId = 0x01;

        public CountdownJob(LiveTeamWarPlayFragment thiz, long remainingSeconds) {
            // The fragment passed here is the object that comes back as the argument of execute,
            // which casts it back to call tick.
            super(thiz, jobId, true, false);
            this.remainingSeconds = remainingSeconds;
        }

        @Override
        public void execute(Object thiz) {
            MethodTracer.enter(93047);
            tick((LiveTeamWarPlayFragment) thiz);
            MethodTracer.exit(93047);
        }

        public void resetRemaining(long duration) {
            this.remainingSeconds = duration;
        }

        public void tick(LiveTeamWarPlayFragment fragment) {
            MethodTracer.enter(93045);
            // Decrementing comes before display, so a job created with 1800 shows "29:59" on its
            // first tick; the clamp keeps it at "00:00" instead of going negative.
            remainingSeconds -= 1;
            if (remainingSeconds < 0) {
                remainingSeconds = 0;
            }
            fragment.updateDuration(remainingSeconds);
            // At 59 seconds or fewer this disables the add button through updateAddEnabled.
            fragment.updateAddEnabled(remainingSeconds);
            MethodTracer.exit(93045);
        }
    }
}
