/*
 * Shows a three-step host panel for the heartbeat-moment play and drives its buttons: step ONE
 * offers a start button, step TWO lists moment items with publish-result and clear buttons, and
 * step THREE overlays a restart button on the step-two list. setStep picks the visible layout, and
 * updateStep chooses the step from a joined flag plus the seat manager's muted flag. Data comes
 * from LiveRoomSeatManager when the view is created and later from EventBus events; both paths go
 * through platformService.handleLiveHeartbeatMomentData, whose callbacks feed updateStep and
 * updateItems. Button clicks send switch requests through platformService with type 1 (start) or 2
 * (publish).
 */
package com.zentezo.hy.live.component.roomOperation.heartbeatMoment.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.MyLikeMomentProvider;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.dorvinia.cylavik.livebusiness.R;

import ui.util.NetworkErrorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import me.drakeet.multitype.Item;
import java.util.Map;

import kotlin.Unit;

import live.seating.LiveFunNoData;
import live.seating.LiveFunLikeMomentWrapper;

import live.roomoperation.RoomOperationFragmentUtils;

import platform.LivePlatformService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 心动时刻 玩法
 */
public class LiveRoomOperationHeartbeatMomentPlayFragment extends BaseWrapperFragment {

    /**
     * Bundle key shared by newInstance, which writes the live id, and initArguments, which reads
     * it back.
     */
    private static final String KEY_LIVE_ID = "liveId";

    // 直播间id
    public long liveId;

    /**
     * Obtained in initPlatformService; it must be set before refreshLikeMomentState or any click
     * or EventBus event uses it.
     */
    public LiveIPlayPlatformService platformService;

    public ConstraintLayout headerLayout;
    public IconFontTextView backView;

    public ProgressBar restartProgress;
    /**
     * Current step; null until initStep runs, so the first setStep call always takes effect, and
     * setStep skips any later call that repeats it.
     */
    public Step step;

    /**
     * Each layout comes from a ViewStub, which can be inflated only once, so these fields stay
     * null until first shown and are reused after that.
     */
    public View oneLayout;
    public View twoLayout;
    public View restartLayout;

    public TextView oneStartView;
    public ProgressBar oneStartLoading;

    public TextView restartTextView;

    public RefreshLoadRecyclerLayout refreshLayout;
    public TextView publicResultView;
    public ShapeTvTextView clearCharmView;
    public ProgressBar publicLoading;

    public SwipeRecyclerView recyclerView;
    public LZMultiTypeAdapter adapter;
    public MyLikeMomentProvider momentProvider;
    /**
     * Backs the adapter built in showPublicStep; updateItems clears and refills this same list in
     * place so the adapter keeps the same list instance.
     */
    public List<Item> items = new ArrayList<>();

    /**
     * Holds the most recent fade-in from playFadeIn so onDestroyView can cancel it.
     */
    public AnimatorSet animatorSet;

    /**
     * ONE shows the start layout, TWO the public result list, THREE the restart layout placed
     * inside the step-two layout.
     */
    public enum Step {
        ONE, TWO, THREE,
    }


    /**
     * Stores the live id in the arguments; initArguments reads it back once the view exists.
     */
    public static LiveRoomOperationHeartbeatMomentPlayFragment newInstance(long liveId) {
        MethodTracer.i(15845);
        Bundle args = new Bundle();
        LiveRoomOperationHeartbeatMomentPlayFragment fragment = new LiveRoomOperationHeartbeatMomentPlayFragment();

        args.putLong(KEY_LIVE_ID, liveId);
        fragment.setArguments(args);
        MethodTracer.o(15845);

        return fragment;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.live_room_operation_heart_beat_moment_fragment_like_moment_play;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodTracer.i(15846);
        super.onCreate(savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(15846);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(15847);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MethodTracer.o(15847);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(15850);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDestroyView();
        MethodTracer.o(15850);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(15848);
        super.onViewCreated(view, savedInstanceState);
        initHeader(view);
        initPlatformService();
        initStep();
        initArguments();
        MethodTracer.o(15848);
    }

    public final void initHeader(View view) {
        MethodTracer.i(15849);
        headerLayout = view.findViewById(R.id.clHeader);
        backView = view.findViewById(R.id.iconBack);
        backView.setOnClickListener(this::onBackClick);
        MethodTracer.o(15849);
    }

    public final void initPlatformService() {
        MethodTracer.i(15851);
        platformService = (LiveIPlayPlatformService) LivePlatformService.Companion.getInstance().getFragmentContract(this);
        MethodTracer.o(15851);
    }

    public final void initArguments() {
        MethodTracer.i(15852);
        // Reads the value stored by newInstance; getArguments() is expected to be non-null here.
        liveId = getArguments().getLong(KEY_LIVE_ID);
        refreshLikeMomentState();
        MethodTracer.o(15852);
    }

    /**
     * With room data present, updateStep(false) first picks ONE or THREE by the muted flag; if a
     * like-moment bean exists, state 1 then switches to TWO and the bean is handed to
     * platformService, whose callbacks may change the step and the list again. Without room data
     * or a bean, only the ONE/THREE choice is made.
     */
    public final void refreshLikeMomentState() {
        MethodTracer.i(15853);
        if (LiveRoomSeatManager.getInstance().getLiveData(liveId) != null) {
            LiveFunLikeMomentBean likeMomentBean = LiveRoomSeatManager.getInstance().getLiveData(liveId).likeMoment;
            updateStep(false);
            if (likeMomentBean != null) {
                updateStep(likeMomentBean.likeMomentState == 1);
                platformService.handleLiveHeartbeatMomentData(likeMomentBean, this::onLikeStateLoaded, this::onMomentListLoaded);
            }
        } else {
            updateStep(false);
        }
        MethodTracer.o(15853);
    }

    public final void initStep() {
        MethodTracer.i(15854);
        setStep(Step.ONE);
        MethodTracer.o(15854);
    }

    /**
     * Returns early when the target is already current, so a repeated state update does not rerun
     * the show method or restart the step-two fade-in.
     */
    public final void setStep(Step target) {
        MethodTracer.i(15855);
        if (step == target) {
            MethodTracer.o(15855);
            return;
        }
        step = target;
        switch (target) {
            case ONE:
                showStartStep();
                break;
            case TWO:
                showPublicStep();
                break;
            case THREE:
                showRestartStep();
                break;
        }
        MethodTracer.o(15855);
    }

    /**
     * The stub is looked up from the root view; after inflation the ViewStub is removed from the
     * hierarchy, so a second call with the same id would not find it. Callers prevent this by
     * caching the returned view.
     */
    public final View inflateStub(int stubId) {
        MethodTracer.i(15856);
        ViewStub stub = (ViewStub) findViewByIdInRoot(stubId);
        View view = stub.inflate();
        MethodTracer.o(15856);
        return view;
    }

    /**
     * Inflates and wires the start layout only on first use, then on every call resets the root
     * background, shows the header, hides the start spinner and hides the step-two layout.
     */
    public final void showStartStep() {
        MethodTracer.i(15857);
        if (oneLayout == null) {
            oneLayout = inflateStub(R.id.live_like_moment_one_layout);
            if (oneLayout != null) {
                oneStartView = oneLayout.findViewById(R.id.like_moment_one_start);
                oneStartLoading = oneLayout.findViewById(R.id.like_moment_one_start_loading);
                oneStartView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodTracer.i(15839);
                        CobraClickReport.startTrace(v);
                        requestStartLikeMoment();
                        CobraClickReport.reportSafely(0);
                        MethodTracer.o(15839);
                    }
                });
            }
        }
        // Step two replaces this background with a solid color, so each step sets its own
        // background on entry.
        getRootView().findViewById(R.id.llRoot).setBackground(AnyExtKt.drawable(R.drawable.live_bg_fun_call_list_top));
        headerLayout.setVisibility(View.VISIBLE);
        oneStartLoading.setVisibility(View.GONE);
        oneLayout.setVisibility(View.VISIBLE);
        hideTwoLayout();
        MethodTracer.o(15857);
    }

    public final void hideOneLayout() {
        MethodTracer.i(15858);
        if (oneLayout != null) {
            oneLayout.setVisibility(View.GONE);
        }
        MethodTracer.o(15858);
    }

    /**
     * Builds the step-two list only once: the adapter wraps the shared items list,
     * MyLikeMomentProvider renders LiveFunLikeMomentItem entries, load-more is on and
     * pull-to-refresh is off. Each entry into step two hides the header, hides the publish
     * spinner, replays the button fade-in and hides the step-one and restart layouts.
     */
    public final void showPublicStep() {
        MethodTracer.i(15859);
        if (twoLayout == null) {
            twoLayout = inflateStub(R.id.live_like_moment_two_layout);
            refreshLayout = twoLayout.findViewById(R.id.live_fun_like_moment_layout);
            publicResultView = twoLayout.findViewById(R.id.like_moment_two_public_result);
            clearCharmView = twoLayout.findViewById(R.id.like_moment_two_public_clear_charm);
            publicLoading = twoLayout.findViewById(R.id.like_moment_two_public_loading);
            publicResultView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(15840);
                    CobraClickReport.startTrace(v);
                    requestPublishResult();
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(15840);
                }
            });
            clearCharmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(15841);
                    CobraClickReport.startTrace(v);
                    exitRoom();
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(15841);
                }
            });
            adapter = new LZMultiTypeAdapter(items);
            momentProvider = new MyLikeMomentProvider();
            adapter.register(LiveFunLikeMomentItem.class, momentProvider);

            // Load-more on and refresh off; loading is driven by the refresh layout and nothing in
            // this class handles it.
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

        getRootView().findViewById(R.id.llRoot)
                .setBackground(new ColorDrawable(AnyExtKt.getColor(R.color.color_1f1433)));
        headerLayout.setVisibility(View.GONE);
        publicLoading.setVisibility(View.GONE);
        twoLayout.setVisibility(View.VISIBLE);
        playFadeIn();
        hideOneLayout();
        hideRestartLayout();
        MethodTracer.o(15859);
    }

    public final void hideTwoLayout() {
        MethodTracer.i(15861);
        if (twoLayout != null) {
            twoLayout.setVisibility(View.GONE);
        }
        MethodTracer.o(15861);
    }

    /**
     * Both buttons are made visible at alpha 0 and then fade to 1 together over 1000 ms.
     */
    public final void playFadeIn() {
        MethodTracer.i(15860);
        clearCharmView.setAlpha(0.f);
        clearCharmView.setVisibility(View.VISIBLE);

        publicResultView.setAlpha(0.f);
        publicResultView.setVisibility(View.VISIBLE);

        ObjectAnimator clearCharmAnimation = ObjectAnimator.ofFloat(clearCharmView, "alpha", 0f, 1f);
        ObjectAnimator publicResultAnimation = ObjectAnimator.ofFloat(publicResultView, "alpha", 0f, 1f);

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000).play(clearCharmAnimation).with(publicResultAnimation);
        animatorSet.start();
        MethodTracer.o(15860);
    }

    /**
     * The restart stub lives inside twoLayout, so step two is built first if needed; that call
     * also shows twoLayout and hides the restart layout, which this method then shows. The two
     * step-two buttons are set INVISIBLE so they keep their layout space.
     */
    public final void showRestartStep() {
        MethodTracer.i(15862);
        if (twoLayout == null) {
            showPublicStep();
        }
        if (publicResultView != null) {
            publicResultView.setVisibility(View.INVISIBLE);
        }
        if (clearCharmView != null) {
            clearCharmView.setVisibility(View.INVISIBLE);
        }
        headerLayout.setVisibility(View.VISIBLE);
        if (restartLayout == null) {
            // Looked up in twoLayout rather than the root view because the stub is part of the
            // step-two layout.
            ViewStub restartStub = twoLayout.findViewById(R.id.live_fun_like_restart_layout);
            restartLayout = restartStub.inflate();
            restartTextView = restartLayout.findViewById(R.id.like_moment_one_restart);
            restartProgress = restartLayout.findViewById(R.id.like_moment_one_loading);
            restartTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.i(15842);
                    CobraClickReport.startTrace(v);
                    requestStartLikeMoment();
                    // The spinner is shown only after the request is sent; every show of this step
                    // hides it again.
                    restartProgress.setVisibility(View.VISIBLE);
                    CobraClickReport.reportSafely(0);
                    MethodTracer.o(15842);
                }
            });
        }
        getRootView().findViewById(R.id.llRoot)
                .setBackground(AnyExtKt.drawable(R.drawable.live_bg_fun_call_list_top));
        // Clears any spinner left from an earlier restart click each time this step is shown.
        restartProgress.setVisibility(View.GONE);
        restartLayout.setVisibility(View.VISIBLE);
        hideOneLayout();
        MethodTracer.o(15862);
    }

    public final void hideRestartLayout() {
        MethodTracer.i(15863);
        if (restartLayout != null) {
            restartLayout.setVisibility(View.GONE);
        }
        MethodTracer.o(15863);
    }

    /**
     * A joined flag of true always means TWO. Otherwise the muted flag, which requestPublishResult
     * sets and onBackClick clears in step THREE, chooses THREE over ONE.
     */
    public void updateStep(boolean isNeedShowTwoLayout) {
        MethodTracer.i(15871);
        if (isNeedShowTwoLayout) {
            setStep(Step.TWO);
        } else {
            if (LiveRoomSeatManager.getInstance().isMuted()) {
                setStep(Step.THREE);
            } else {
                setStep(Step.ONE);
            }
        }
        MethodTracer.o(15871);
    }

    /**
     * Fills in each item's selectedSeat from the seats of the other items. For example, if item A
     * has user 10 at seat 3 and item B has selected user 10, B.likeMomentResult.selectedSeat
     * becomes 3. When a user id appears twice, the later item's seat wins. Items whose selected
     * user is not in the list keep their old value. A null list leaves the items empty.
     */
    public void updateItems(List<? extends LiveFunLikeMomentItem> items) {
        MethodTracer.i(15872);
        this.items.clear();
        if (items != null) {
            // 用户id -> 该用户所在麦位，用于回填被选中用户的麦位
            Map<Long, Integer> recoveryMap = new HashMap<>();

            // First pass builds the map from every item, so the second pass can resolve a selected
            // user listed before or after the item that selects them.
            for (LiveFunLikeMomentItem item : items) {
                if (item != null && item.user != null && item.likeMomentResult != null)
                    recoveryMap.put(item.user.id, item.likeMomentResult.seat);
            }
            for (LiveFunLikeMomentItem item : items) {
                if (item != null && item.user != null && item.likeMomentResult != null && item.selectedUser != null
                        && recoveryMap.containsKey(item.selectedUser.id)) {
                    item.likeMomentResult.selectedSeat = recoveryMap.get(item.selectedUser.id);
                }
            }
            // The caller's items are added as given, including those skipped by the seat passes,
            // and they are changed in place by the second pass.
            this.items.addAll(items);
        }
        // The adapter exists only after step two has been shown once; before that the list is
        // still kept for later.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MethodTracer.o(15872);
    }

    /**
     * Callback for data from EventBus events; it returns null in place of a Unit value.
     */
    public final Unit onStateChanged(Boolean joined) {
        MethodTracer.i(15875);
        updateStep(joined);
        MethodTracer.o(15875);
        return null;
    }

    public final Unit onMomentListChanged(List<? extends LiveFunLikeMomentItem> momentItemList) {
        MethodTracer.i(15874);
        updateItems(momentItemList);
        MethodTracer.o(15874);
        return null;
    }

    /**
     * Leaving from step THREE clears the muted flag so a later updateStep(false) goes back to step
     * ONE instead of THREE.
     */
    public final void onBackClick(View v) {
        MethodTracer.i(15882);
        CobraClickReport.startTrace(v);
        if (step == Step.THREE) {
            LiveRoomSeatManager.getInstance().setMuted(false);
        }
        removeFromActivity();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(15882);
    }

    /**
     * Callback for the data read in refreshLikeMomentState; it behaves the same as onStateChanged.
     */
    public final Unit onLikeStateLoaded(Boolean joined) {
        MethodTracer.i(15881);
        updateStep(joined);
        MethodTracer.o(15881);
        return null;
    }

    public final Unit onMomentListLoaded(List<? extends LiveFunLikeMomentItem> momentItemList) {
        MethodTracer.i(15880);
        updateItems(momentItemList);
        MethodTracer.o(15880);
        return null;
    }

    /**
     * Result of the publish request (type 2): success hides only the publish spinner, while
     * onStartSwitchFailed hides every spinner.
     */
    public final Unit onStartSwitchSuccess(Boolean used) {
        MethodTracer.i(15879);
        hidePublicLoading();
        MethodTracer.o(15879);
        return null;
    }

    public final Unit onStartSwitchFailed() {
        MethodTracer.i(15878);
        hideAllLoading();
        MethodTracer.o(15878);
        return null;
    }

    /**
     * Result of the start request (type 1): both success and failure go through hideStartLoading,
     * which closes this fragment.
     */
    public final Unit onStopSwitchSuccess(Boolean used) {
        MethodTracer.i(15877);
        hideStartLoading();
        MethodTracer.o(15877);
        return null;
    }

    public final Unit onStopSwitchFailed() {
        MethodTracer.i(15876);
        hideStartLoading();
        MethodTracer.o(15876);
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunLikeMomentData(LiveFunLikeMomentWrapper likeMomentWrapper) {
        MethodTracer.i(15873);
        if (likeMomentWrapper != null && likeMomentWrapper.data != null) {
            platformService.handleLiveHeartbeatMomentData(likeMomentWrapper.data,
                    this::onStateChanged, this::onMomentListChanged);
        }
        MethodTracer.o(15873);
    }

    /**
     * Used by both the step-one start button and the restart button. It logs the events and sends
     * switch type 1; either outcome closes the fragment through hideStartLoading.
     */
    public final void requestStartLikeMoment() {
        MethodTracer.i(15866);
        LiveEventLanvoTix.trackAnchorHeartStart(liveId);

        // The first event uses the liveId from the arguments; this one uses LivePlayerHelper's current
        // live id. The two ids are not required to match.
        LiveRotationLanvoTix.trackConsoleHeartStart(LivePlayerHelper.getInstance().getLiveId());

        platformService.fetchLiveHeartbeatMomentSwitch(liveId, 1, this::onStopSwitchSuccess, this::onStopSwitchFailed
        );
        MethodTracer.o(15866);
    }

    /**
     * Logs the publish events and sends switch type 2. The muted flag is set at once, without
     * waiting for the request result, so later updates with joined false go to step THREE.
     */
    public final void requestPublishResult() {
        MethodTracer.i(15865);
        LiveEventLanvoTix.trackAnchorHeartPublish(liveId);

        LiveRotationLanvoTix.trackConsoleHeartPublish(LivePlayerHelper.getInstance().getLiveId());

        platformService.fetchLiveHeartbeatMomentSwitch(liveId, 2, this::onStartSwitchSuccess, this::onStartSwitchFailed
        );
        LiveRoomSeatManager.getInstance().setMuted(true);
        MethodTracer.o(15865);
    }

    /**
     * While a team war is active the room is kept open and a toast is shown; otherwise a
     * LiveFunNoData event is posted and the host activity is finished.
     */
    public final void exitRoom() {
        MethodTracer.i(15868);
        if (!LiveRoomSeatManager.getInstance().isTeamWarActive()) {
            EventBus.getDefault().post(new LiveFunNoData());
            getActivity().finish();
        } else {
            NetworkErrorUtils.showShortToast(getContext(), R.string.live_team_war_charm);
        }
        MethodTracer.o(15868);
    }

    /**
     * Used for both outcomes of the start request, so the fragment is removed from the activity
     * whether or not the request succeeded.
     */
    public final void hideStartLoading() {
        MethodTracer.i(15867);
        if (oneStartLoading != null) {
            oneStartLoading.setVisibility(View.GONE);
        }
        // 直接把界面关闭
        removeFromActivity();
        MethodTracer.o(15867);
    }

    public void hidePublicLoading() {
        MethodTracer.i(15869);
        if (publicLoading != null) {
            publicLoading.setVisibility(View.GONE);
        }
        MethodTracer.o(15869);
    }

    /**
     * Hides all three spinners; each is null-checked because a spinner exists only after its step
     * has been shown once.
     */
    public void hideAllLoading() {
        MethodTracer.i(15870);
        if (oneStartLoading != null) {
            oneStartLoading.setVisibility(View.GONE);
        }
        if (publicLoading != null) {
            publicLoading.setVisibility(View.GONE);
        }
        if (restartProgress != null) {
            restartProgress.setVisibility(View.GONE);
        }
        MethodTracer.o(15870);
    }

    /**
     * Removal goes through RoomOperationFragmentUtils with the host activity; it is reached from
     * the back button and from hideStartLoading.
     */
    private void removeFromActivity() {
        MethodTracer.i(15864);
        RoomOperationFragmentUtils.removeFragmentFromActivity(getActivity(), LiveRoomOperationHeartbeatMomentPlayFragment.this);
        MethodTracer.o(15864);
    }
}
