/*
 * Fragment that walks a live-room host through the "heartbeat moment" activity in three panels:
 * step one starts it, step two shows the participant list with buttons to publish the result or
 * clear charm, and step three offers a restart. Each panel is inflated lazily from a ViewStub the
 * first time it is needed, and switchStep uses currentStep to ignore requests for the panel
 * already showing. Activity state arrives two ways: once from LiveFunModeManager when the view is
 * created, and from LiveFunLikeMomentDataEvent while the fragment is registered on EventBus
 * between onCreate and onDestroy. Both routes hand the bean to platformService, whose callbacks
 * choose the step and refill dataList. Button taps send switch requests and show loading spinners
 * that the request callbacks hide again.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import shared.base.core.module.tracking.statistics.EventStatReporter;
import shared.base.core.module.tracking.statistics.GiftStatistics;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import shared.platform.tools.monitor.event.click.AppExitHelper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import shared.platform.business.live.component.fun.event.LiveExitEvent;
import shared.platform.business.live.component.fun.event.LiveFunLikeMomentDataEvent;
import shared.platform.business.live.component.fun.ui.provider.LiveFunLikeMomentItemProvider;
import shared.platform.business.live.service.fun.manager.LiveFunModeManager;
import shared.platform.business.live.service.fun.platform.provider.LivePlatformServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMyHeartbeatMomentPlayFragment extends BaseWrapperFragment {

    /**
     * Stays zero until readArguments copies it from the arguments, which happens after
     * showInitialStep has already run.
     */
    public long liveId;

    public ShapeTextView stepOneBackButton;

    public ShapeTvTextView stepOneStartButton;

    public ProgressBar stepOneLoading; // 开启心动时刻 loading

    public ShapeTextView stepThreeBackButton;

    public ProgressBar restartLoading; // 重新开启心动时刻 loading

    public ShapeTvTextView stepTwoResultButton; // 结果公布

    public ShapeTvTextView stepTwoClearCharmButton; // 清除魅力

    public ProgressBar stepTwoLoading; // 结果公布 loading

    public View stepOneLayout;

    public View stepTwoLayout;

    public RefreshLoadRecyclerLayout refreshLayout;

    public SwipeRecyclerView recyclerView;

    public LZMultiTypeAdapter adapter;

    public LiveFunLikeMomentItemProvider itemBinder;

    public AnimatorSet animatorSet;

    public ShapeTvTextView restartButton;

    /**
     * Null until the first switchStep call; compared there so that a panel's show method runs only
     * when the step actually changes.
     */
    public Step currentStep;

    public View stepThreeLayout;

    /**
     * The adapter is built over this list, so refreshDataList clears and refills this same
     * instance rather than assigning a new one.
     */
    public List dataList = new ArrayList();

    public LiveIPlayPlatformService platformService;

    /**
     * Stores liveId in the arguments under "liveId", the key readArguments later reads, rather
     * than passing it to a constructor.
     */
    public static LiveMyHeartbeatMomentPlayFragment newInstance(long liveId) {
        MethodTracer.enter(92036);
        Bundle args = new Bundle();
        LiveMyHeartbeatMomentPlayFragment fragment = new LiveMyHeartbeatMomentPlayFragment();
        args.putLong("liveId", liveId);
        fragment.setArguments(args);
        MethodTracer.exit(92036);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_like_moment_play;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.enter(92037);
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.exit(92037);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(92038);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.exit(92038);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.enter(92040);
        // Cancels the latest fade-in so it does not keep animating buttons whose views are being
        // torn down.
        if (animatorSet != null) animatorSet.cancel();
        super.onDestroyView();
        MethodTracer.exit(92040);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.enter(92039);
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the platform service must exist before loadLikeMomentData uses it,
        // and step one is shown first so later data can switch away from it.
        initPlatformService();
        showInitialStep();
        readArguments();
        MethodTracer.exit(92039);
    }

    private void initPlatformService() {
        MethodTracer.enter(92041);
        platformService = (LiveIPlayPlatformService) LivePlatformServiceProvider.with(this);
        MethodTracer.exit(92041);
    }

    private void readArguments() {
        MethodTracer.enter(92042);
        liveId = getArguments().getLong("liveId");
        loadLikeMomentData();
        MethodTracer.exit(92042);
    }

    /**
     * 加载保存的活动数据
     */
    private void loadLikeMomentData() {
        MethodTracer.enter(92043);
        // With no saved data for this live, the step falls back to THREE if the manager reports
        // the moment ended, otherwise ONE.
        LiveFunData liveFunData = LiveFunModeManager.getInstance().getLiveFunData(liveId);
        if (liveFunData != null) {
            LiveFunLikeMomentBean bean = LiveFunModeManager.getInstance().getLiveFunData(liveId).likeMoment;
            // The first call picks ONE or THREE from the ended flag, and the next call can
            // override it. For example, with likeMomentState 1 and the ended flag false, the first
            // call stays on ONE as a no-op and the second moves to TWO.
            refreshLiveHeartBeatMomentStepView(false);
            if (bean != null) {
                // likeMomentState 为 1 时展示步骤二
                refreshLiveHeartBeatMomentStepView(bean.likeMomentState == 1);
                // The first callback receives the joined flag and picks the step; the second
                // receives the items and rebuilds the list. Later events go through the same path.
                platformService.handleLiveHeartbeatMomentData(bean, isJoined -> {
                    MethodTracer.enter(92070);
                    refreshLiveHeartBeatMomentStepView(isJoined);
                    MethodTracer.exit(92070);
                    return null;
                }, likeMomentItems -> {
                    MethodTracer.enter(92069);
                    refreshDataList(likeMomentItems);
                    MethodTracer.exit(92069);
                    return null;
                });
            }
        } else {
            refreshLiveHeartBeatMomentStepView(false);
        }
        MethodTracer.exit(92043);
    }

    /**
     * 一开始需要明确步骤
     */
    private void showInitialStep() {
        MethodTracer.enter(92044);
        switchStep(Step.ONE);
        MethodTracer.exit(92044);
    }

    /**
     * 切換步骤
     *
     * @param currentStep
     */
    private void switchStep(Step currentStep) {
        MethodTracer.enter(92045);
        // Repeated calls for the current step return early, so layouts are not re-shown and the
        // step-two fade-in does not restart.
        if (this.currentStep == currentStep) {
            MethodTracer.exit(92045);
            return;
        }
        this.currentStep = currentStep;
        switch (currentStep) {
            case ONE:
                showStepOne();
                break;
            case TWO:
                showStepTwo();
                break;
            case THREE:
                showStepThree();
                break;
            default:
                showStepOne();
                break;
        }
        MethodTracer.exit(92045);
    }


    /**
     * 刷新數據源
     *
     * @param list
     */
    public void refreshDataList(List<? extends LiveFunLikeMomentItem> list) {
        // Works in two passes. The first maps each user id to that user's seat; the second writes
        // the seat of each item's selected user into selectedSeat. Example: A has id 5 and seat 2
        // and selects id 8; B has id 8 and seat 4 and selects id 5. The result is A.selectedSeat 4
        // and B.selectedSeat 2. Passing null simply empties the list.
        MethodTracer.enter(92061);
        dataList.clear();
        if (list != null) {
            Map<Long, Integer> contentSeatMap = new HashMap<>();
            for (LiveFunLikeMomentItem item : list) {
                if (item != null && item.user != null && item.likeMomentResult != null) {
                    //记录每个用户所在的座位
                    contentSeatMap.put(item.user.id, item.likeMomentResult.seat);
                }
            }

            for (LiveFunLikeMomentItem item : list) {
                // An item whose selected user is not in the map keeps its existing selectedSeat.
                // The passed items themselves are modified.
                if (item != null && item.user != null && item.likeMomentResult != null && item.selectedUser != null && contentSeatMap.containsKey(item.selectedUser.id))
                    item.likeMomentResult.selectedSeat = contentSeatMap.get(item.selectedUser.id);
            }
            // Every item is added, including ones skipped above for null fields.
            dataList.addAll(list);
        }
        // The adapter exists only after step two has been shown once; before then the data waits
        // in dataList for it.
        if (adapter != null) adapter.notifyDataSetChanged();
        MethodTracer.exit(92061);
    }

    /**
     * 通過返回的數據來刷新界面
     */
    public void refreshLiveHeartBeatMomentStepView(boolean likeMomentType) {
        // True always means step two. Otherwise the manager's ended flag, which
        // closeHeartbeatMoment sets, separates step three from step one.
        MethodTracer.enter(92060);
        if (likeMomentType) {
            switchStep(Step.TWO);
        } else if (LiveFunModeManager.getInstance().isLikeMomentEnded()) {
            switchStep(Step.THREE);
        } else {
            switchStep(Step.ONE);
        }
        MethodTracer.exit(92060);
    }

    /**
     * 接收心动时刻数据
     *
     * @param battleStartEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunLikeMomentData(LiveFunLikeMomentDataEvent battleStartEvent) {
        MethodTracer.enter(92062);
        // Events that are null or carry no data are ignored. Data of any type other than
        // LiveFunLikeMomentBean fails the cast and throws.
        if (battleStartEvent != null && battleStartEvent.data != null) {
            LiveFunLikeMomentBean bean = (LiveFunLikeMomentBean) battleStartEvent.data;
            platformService.handleLiveHeartbeatMomentData(bean, isJoined -> {
                MethodTracer.enter(92064);
                refreshLiveHeartBeatMomentStepView(isJoined);
                MethodTracer.exit(92064);
                return null;
            }, likeMomentItems -> {
                MethodTracer.enter(92063);
                refreshDataList(likeMomentItems);
                MethodTracer.exit(92063);
                return null;
            });
        }
        MethodTracer.exit(92062);
    }

    private void showStepOne() {
        MethodTracer.enter(92047);
        // A ViewStub can be inflated only once, so the inflated layout is cached and its listeners
        // are attached only on first use.
        if (stepOneLayout == null) {
            stepOneLayout = inflateStub(R.id.live_like_moment_one_layout);
            if (stepOneLayout != null) {
                stepOneBackButton = stepOneLayout.findViewById(R.id.like_moment_one_back);
                stepOneStartButton = stepOneLayout.findViewById(R.id.like_moment_one_start);
                stepOneLoading = stepOneLayout.findViewById(R.id.like_moment_one_start_loading);
                stepOneBackButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.enter(74416);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        onBack();
                        // Reports the click together with the milliseconds spent in the handler,
                        // measured with elapsedRealtime.
                        AppExitHelper.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTracer.exit(74416);
                    }
                });

                stepOneStartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.enter(98685);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The spinner stays visible until one of openHeartbeatMoment's callbacks
                        // clears it.
                        stepOneLoading.setVisibility(View.VISIBLE);
                        openHeartbeatMoment();
                        AppExitHelper.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                        MethodTracer.exit(98685);
                    }
                });
            }
        }
        // Every entry to step one clears any leftover spinner and hides step two.
        stepOneLoading.setVisibility(View.GONE);
        stepOneLayout.setVisibility(View.VISIBLE);
        hideStepTwo();
        MethodTracer.exit(92047);
    }

    private View inflateStub(@IdRes int id) {
        MethodTracer.enter(92046);
        ViewStub viewStub = (ViewStub) findView(id);
        // Inflating replaces the stub in the hierarchy and returns the inflated root, which
        // callers keep for later use.
        View view = viewStub.inflate();
        MethodTracer.exit(92046);
        return view;
    }

    private void onBack() {
        MethodTracer.enter(92054);
        // Removes this fragment from its parent's child manager with a slide-out animation.
        // Without a parent nothing happens, and a failed commit, such as one made after state is
        // saved, is logged instead of crashing.
        if (getParentFragment() != null && getParentFragment().getChildFragmentManager() != null) {
            try {
                getParentFragment().getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.base_translate_right_in, R.anim.base_translate_right_out)
                        .remove(this)
                        .commit();
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.exit(92054);
    }

    private void showStepTwo() {
        MethodTracer.enter(92049);
        // The list, adapter and item provider are set up only on this first inflation, which is
        // when adapter stops being null.
        if (stepTwoLayout == null) {
            stepTwoLayout = inflateStub(R.id.live_like_moment_two_layout);
            refreshLayout = stepTwoLayout.findViewById(R.id.live_fun_like_moment_layout);
            stepTwoResultButton = stepTwoLayout.findViewById(R.id.like_moment_two_public_result);
            stepTwoClearCharmButton = stepTwoLayout.findViewById(R.id.like_moment_two_public_clear_charm);
            stepTwoLoading = stepTwoLayout.findViewById(R.id.like_moment_two_public_loading);
            stepTwoResultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(72218);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    stepTwoLoading.setVisibility(View.VISIBLE);
                    closeHeartbeatMoment();
                    AppExitHelper.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.exit(72218);
                }
            });
            stepTwoClearCharmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(80963);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    tryExit();
                    AppExitHelper.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.exit(80963);
                }
            });

            //初始化心动时刻列表
            adapter = new LZMultiTypeAdapter(dataList);
            itemBinder = new LiveFunLikeMomentItemProvider();
            adapter.register(LiveFunLikeMomentItem.class, itemBinder);
            // Load-more is enabled and pull-to-refresh is disabled.
            refreshLayout.setCanLoadMore(true);
            refreshLayout.setCanRefresh(false);
            refreshLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            recyclerView = refreshLayout.getSwipeRecyclerView();
            recyclerView.setNestedScrollingEnabled(false);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));
            refreshLayout.setAdapter(adapter);
        }
        // Each entry to step two hides its spinner, replays the button fade-in and hides the other
        // two panels.
        stepTwoLoading.setVisibility(View.GONE);
        stepTwoLayout.setVisibility(View.VISIBLE);
        playFadeIn();
        hideStepOne();
        hideStepThree();
        MethodTracer.exit(92049);
    }

    private void hideStepOne() {
        MethodTracer.enter(92048);
        if (stepOneLayout != null) stepOneLayout.setVisibility(View.GONE);
        MethodTracer.exit(92048);
    }

    /**
     * Sets both buttons to alpha 0 and visible before fading them to 1 together over 1000 ms. The
     * visibility reset is needed because step three sets them invisible. Each call replaces
     * animatorSet, so onDestroyView can cancel only the latest set.
     */
    private void playFadeIn() {
        MethodTracer.enter(92050);
        stepTwoClearCharmButton.setAlpha(0);
        stepTwoClearCharmButton.setVisibility(View.VISIBLE);
        stepTwoResultButton.setAlpha(0);
        stepTwoResultButton.setVisibility(View.VISIBLE);
        ObjectAnimator btnOneAnimator = ObjectAnimator.ofFloat(stepTwoClearCharmButton, "alpha", 0, 1);
        ObjectAnimator btnTwoAnimator = ObjectAnimator.ofFloat(stepTwoResultButton, "alpha", 0, 1);
        animatorSet = new AnimatorSet();
        AnimatorSet.Builder builder = animatorSet.setDuration(1000).play(btnOneAnimator);
        builder.with(btnTwoAnimator);
        animatorSet.start();
        MethodTracer.exit(92050);
    }

    private void showStepThree() {
        MethodTracer.enter(92052);
        // Step three's stub lives inside step two's layout, so step two is inflated first. It is
        // called directly rather than through switchStep, so currentStep stays THREE.
        if (stepTwoLayout == null) showStepTwo();

        //隐藏第二部两个按钮
        if (stepTwoResultButton != null) stepTwoResultButton.setVisibility(View.INVISIBLE);
        if (stepTwoClearCharmButton != null)
            stepTwoClearCharmButton.setVisibility(View.INVISIBLE);
        if (stepThreeLayout == null) {
            // The stub is looked up inside stepTwoLayout rather than through findView, because it
            // belongs to the inflated step-two layout.
            ViewStub viewStub = stepTwoLayout.findViewById(R.id.live_fun_like_restart_layout);
            stepThreeLayout = viewStub.inflate();
            stepThreeBackButton = stepThreeLayout.findViewById(R.id.like_moment_three_back);
            restartButton = stepThreeLayout.findViewById(R.id.like_moment_one_restart);
            restartLoading = stepThreeLayout.findViewById(R.id.like_moment_one_loading);
            stepThreeBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(54817);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    onBack();
                    AppExitHelper.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.exit(54817);
                }
            });

            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.enter(37158);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The request is sent before the restart spinner appears. The spinner is
                    // cleared by the open request's failure callback, by hideLoading, or when step
                    // three is shown again.
                    openHeartbeatMoment();
                    restartLoading.setVisibility(View.VISIBLE);
                    AppExitHelper.trackClick((Object) v, SystemClock.elapsedRealtime() - elapsedRealtime, 0);
                    MethodTracer.exit(37158);
                }
            });

        }
        // Clears any restart spinner left from an earlier attempt and hides step one.
        restartLoading.setVisibility(View.GONE);
        stepThreeLayout.setVisibility(View.VISIBLE);
        hideStepOne();
        MethodTracer.exit(92052);
    }

    /**
     * Hides all three spinners. Null checks cover panels that were never inflated. The close
     * request's failure callback uses this method.
     */
    public void hideLoading() {
        MethodTracer.enter(92059);
        if (stepOneLoading != null) stepOneLoading.setVisibility(View.GONE);
        if (stepTwoLoading != null) stepTwoLoading.setVisibility(View.GONE);
        if (restartLoading != null) restartLoading.setVisibility(View.GONE);
        MethodTracer.exit(92059);
    }

    /**
     * 隐藏第二步
     */
    private void hideStepTwo() {
        MethodTracer.enter(92051);
        if (stepTwoLayout != null) stepTwoLayout.setVisibility(View.GONE);
        MethodTracer.exit(92051);
    }

    /**
     * 隐藏第三步
     */
    private void hideStepThree() {
        MethodTracer.enter(92053);
        if (stepThreeLayout != null) stepThreeLayout.setVisibility(View.GONE);
        MethodTracer.exit(92053);
    }

    /**
     * 心动时刻数据request
     */
    private void openHeartbeatMoment() {
        MethodTracer.enter(92056);
        // Both statistics are reported before the request, one keyed by live id and the other by
        // the current session's user id, whether or not the request then succeeds.
        EventStatReporter.reportLikeMomentStart(liveId);
        GiftStatistics.reportLikeMomentStart(SessionManager.getInstance().getUserId());
        // The result callback clears step one's loading indicator. The failure callback also
        // clears the restart loading indicator.
        platformService.fetchLiveHeartbeatMomentSwitch(liveId, 1, likeMomentItems -> {
            MethodTracer.enter(92066);
            if (stepOneLoading != null) stepOneLoading.setVisibility(View.GONE);
            MethodTracer.exit(92066);
            return null;
        }, () -> {
            MethodTracer.enter(92065);
            if (stepOneLoading != null) stepOneLoading.setVisibility(View.GONE);
            if (restartLoading != null) restartLoading.setVisibility(View.GONE);
            MethodTracer.exit(92065);
            return null;
        });
        MethodTracer.exit(92056);
    }

    /**
     * 关闭心动时刻
     */
    private void closeHeartbeatMoment() {
        MethodTracer.enter(92055);
        EventStatReporter.reportLikeMomentEnd(liveId);
        GiftStatistics.reportLikeMomentEnd(SessionManager.getInstance().getUserId());
        // Passes 2 where openHeartbeatMoment passes 1. On success only the step-two spinner is
        // hidden; on failure every spinner is hidden.
        platformService.fetchLiveHeartbeatMomentSwitch(liveId, 2, aBoolean -> {
            MethodTracer.enter(92068);
            hideStepTwoLoading(aBoolean);
            MethodTracer.exit(92068);
            return null;
        }, () -> {
            MethodTracer.enter(92067);
            hideLoading();
            MethodTracer.exit(92067);
            return null;
        });
        // The ended flag is set as soon as the request is sent, not in a callback. A later refresh
        // with false therefore lands on step three even if the request fails.
        LiveFunModeManager.getInstance().setLikeMomentEnded(true);
        MethodTracer.exit(92055);
    }


    /**
     * 直播清除魅力值
     */
    private void tryExit() {
        MethodTracer.enter(92057);
        // 如果目前在有魅力队伍本不能直接清空
        if (!LiveFunModeManager.getInstance().isInTeamWar()) {
            // Posts LiveExitEvent and then finishes the hosting activity. During a team war it
            // only shows a toast and leaves everything as it is.
            EventBus.getDefault().post(new LiveExitEvent());
            this.getActivity().finish();
        } else {
            ToastUtils.show(getContext(), R.string.live_team_war_charm);
        }
        MethodTracer.exit(92057);
    }

    /**
     * Hides the step-two spinner if step two has been inflated; the flag passed in does not change
     * the result.
     */
    public void hideStepTwoLoading(boolean aBoolean) {
        MethodTracer.enter(92058);
        if (stepTwoLoading != null) {
            stepTwoLoading.setVisibility(View.GONE);
        }
        MethodTracer.exit(92058);
    }

    /**
     * UI步骤
     * 步骤1：开启心动时刻 步骤2：结束时刻 步骤3：重新开启心动时刻
     */
    public enum Step {
        /**
         * switchStep maps each constant to its show method, ONE to showStepOne, TWO to showStepTwo
         * and THREE to showStepThree.
         */
        ONE, TWO, THREE
    }

}
