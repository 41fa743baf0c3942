/*
 * Runs a two-step team-war operation page. In step ONE the host picks a duration and camp settings
 * and starts the game. In step TWO the page shows a running countdown with extend and stop
 * buttons. Each step's layout is inflated from a ViewStub the first time it is shown, then toggled
 * between VISIBLE and GONE. Button clicks open a loading message and call the view model, whose
 * results come back through three LiveData streams that each dismiss that message. Step TWO also
 * registers a countdown listener with a shared manager singleton and starts a delayed wave
 * animation; onDestroyView releases both.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.ui.fragment;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ext.AnyExtKt;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomOperation.teamWar.manager.LiveRoomOperationTeamWarSettingPageManager;
import com.zentezo.hy.live.component.roomOperation.teamWar.mvvm.viewModel.LiveRoomOperationTeamWarSettingPageViewModel;
import com.zentezo.hy.live.component.roomOperation.teamWar.ui.adapter.LiveRoomOperationTeamWarTimeAdapter;
import com.zentezo.hy.live.component.roomOperation.teamWar.ui.widget.LiveRoomOperationTeamWarSettingPageCampConfigInfoView;
import com.zentezo.hy.live.component.roomOperation.teamWar.util.LiveRoomOperationTeamWarLogUtil;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.page.ext.SpiderPageKtxKt;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.livebusiness.R;

import app.common.MainThread2;
import app.common.ResourceStrings;
import live.roomoperation.RoomOperationFragmentUtils;
import ui.util.ScreenUtils;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 组队对抗进行中 互动游戏
 */
public class LiveRoomOperationTeamWarPlayFragment extends BaseWrapperFragment {
    /**
     * ONE is the settings view and TWO the in-progress view; initStep picks TWO when the seat
     * manager reports team war as active.
     */
    public enum Step {
        ONE,
        TWO
    }

    // 当前步骤
    public Step step;
    // 第二步布局
    public View playTwoLayout;
    // 延长按钮
    public LinearLayout addDurationButton;
    /**
     * Each of the three wave views gets its own Animation instance, so startWave can start them at
     * staggered times.
     */
    public View waveBack;
    public View waveBack1;
    public View waveBack2;
    /**
     * These stay null until startWave loads them, and cancelAnimations sets them back to null, so
     * a delayed startWaveTwo or startWaveThree that runs after a cancel finds null and does
     * nothing.
     */
    public Animation waveAnimation = null;
    public Animation waveAnimation1 = null;
    public Animation waveAnimation2 = null;
    // 设置
    public View playOneLayout;
    public RecyclerView timeList;
    public LiveRoomOperationTeamWarTimeAdapter timeAdapter;
    // 左边阵地设置
    public LiveRoomOperationTeamWarSettingPageCampConfigInfoView leftCampInfoView;
    // 右边阵地设置
    public LiveRoomOperationTeamWarSettingPageCampConfigInfoView rightCampInfoView;
    public long liveId;
    public LiveRoomOperationTeamWarSettingPageViewModel viewModel;

    public TextView durationText;
    /**
     * Duration in seconds, 1800 by default; startOperation overwrites it with the chosen value
     * before sending the request.
     */
    public int duration = 30 * 60;
    /**
     * Countdown listener, created once and reused so that add and remove in the manager refer to
     * the same instance; cleared in onDestroyView.
     */
    public Function1 durationCallback;
    public IconFontTextView backIcon;
    public View assistLocationView;
    /**
     * Upper bound in pixels, converted from 240dp, for the side of the square assist view in step
     * two.
     */
    public final int maxSize = SpiderViewCoreExtKt.getDp(240);
    /**
     * A single final Runnable so that cancelAnimations can remove exactly the callback posted
     * after layout.
     */
    public final Runnable waveRunnable = () -> startWave();

    @Nullable
    private View inflateStub(int id) {
        // A ViewStub leaves the view tree once inflated, so each id can be inflated only once;
        // callers guard this by checking whether playOneLayout or playTwoLayout is still null.
        return ((ViewStub) findViewByIdInRoot(id)).inflate();
    }

    private void readLiveId() {
        // Expects the arguments bundle built by newInstance; a missing key reads as 0.
        liveId = getArguments().getLong("liveId");
    }

    private void bindViewModel() {
        // The view model is scoped to the fragment, but the observers are tied to the view
        // lifecycle, so they stop after onDestroyView and a recreated view adds fresh ones.
        viewModel = ViewModelProviders.of(this).get(LiveRoomOperationTeamWarSettingPageViewModel.class);
        viewModel.getMStartOperationLiveData().observe(getViewLifecycleOwner(), this::onStartOperation);
        viewModel.getMDelayedOperationLiveData().observe(getViewLifecycleOwner(), this::onDelayedOperation);
        viewModel.getMEndOperationLiveData().observe(getViewLifecycleOwner(), this::onEndOperation);
    }

    /**
     * Factory that packs the live id and the team-war bean into the arguments bundle under the
     * keys the fragment reads back.
     */
    public static LiveRoomOperationTeamWarPlayFragment newInstance(long liveId, LiveFunTeamWar liveFunTeamWar) {
        LiveRoomOperationTeamWarPlayFragment playFragment = new LiveRoomOperationTeamWarPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", liveId);
        bundle.putSerializable("team_war", liveFunTeamWar);
        playFragment.setArguments(bundle);
        return playFragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.live_room_operation_fragment_team_war_play;
    }

    private void exitPage() {
        FragmentActivity activity = getActivity();
        KeyboardUtils2.hideKeyboard(activity, true);
        RoomOperationFragmentUtils.removeFragmentFromActivity(activity, this);
    }

    @Override
    public void onDestroyView() {
        // Animations and the pending wave runnable are cleared while the views still exist. The
        // countdown listener is then removed so the manager stops calling into this page. Nulling
        // it makes a later showStepTwo build a new one.
        dismissDialog();
        cancelAnimations();
        super.onDestroyView();
        LiveRoomOperationTeamWarSettingPageManager.INSTANCE.removeCountdownListener(durationCallback);
        durationCallback = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModel();
        initStep();
        readLiveId();
    }

    private void initStep() {
        // The step field starts as null, so this first setStep call always gets past the equality
        // check and shows a layout.
        setStep(LiveRoomSeatManager.getInstance().isTeamWarActive() ? Step.TWO : Step.ONE);
    }

    public final void setStep(Step step) {
        // Setting the step it already has does nothing, so the current layout is not shown again
        // and the countdown listener is not added a second time from here.
        if (this.step == step) {
            return;
        }
        this.step = step;
        if (step == Step.TWO) {
            showStepTwo();
        } else {
            showStepOne();
        }
    }

    private void showStepOne() {
        if (playOneLayout == null) {
            playOneLayout = inflateStub(R.id.live_teamwar_play_one_layout);
            backIcon = (IconFontTextView) playOneLayout.findViewById(R.id.iconBack);
            backIcon.setOnClickListener(this::onBackClick);
            getRootView().findViewById(R.id.flRoot).setBackground(AnyExtKt.drawable(R.drawable.live_bg_fun_call_list_top));
            timeList = playOneLayout.findViewById(R.id.teamwar_play_time_list);
            playOneLayout.findViewById(R.id.teamwar_play_one_start).setOnClickListener(this::onStartClick);
            // 调试开关打开时，长按标题以60秒时长开始
            if (MainThread2.enabled) {
                playOneLayout.findViewById(R.id.teamwar_play_one_title).setOnLongClickListener(this::onTitleLongClick);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            timeAdapter = LiveRoomOperationTeamWarTimeAdapter.create();
            timeList.setLayoutManager(gridLayoutManager);
            timeList.setAdapter(timeAdapter);
            // 设置间隔
            timeList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Two-column grid spacing. Positions 0 and 1 form the first row and get no top
                    // gap. Even positions are the left column and get 6dp on the right, odd ones
                    // 6dp on the left, giving 12dp between columns. For example, position 3 gets
                    // 12dp on top and 6dp on the left.
                    int pos = parent.getChildAdapterPosition(view);
                    if (pos != 0 && pos != 1) {
                        outRect.top = ScreenUtils.dpToPxWithContext(getContext(), 12f);
                    }
                    if (pos % 2 == 0) {
                        outRect.right = ScreenUtils.dpToPxWithContext(getContext(), 6f);
                    } else {
                        outRect.left = ScreenUtils.dpToPxWithContext(getContext(), 6f);
                    }
                }
            });
            leftCampInfoView = playOneLayout.findViewById(R.id.leftCampConfigInfoView);
            rightCampInfoView = playOneLayout.findViewById(R.id.rightCampConfigInfoView);
        }
        hideStepTwo();
        // The selection is reset every time step one is shown, not only when it is first inflated.
        timeAdapter.resetSelection();
        playOneLayout.setVisibility(View.VISIBLE);
    }

    private void showStepTwo() {
        if (playTwoLayout == null) {
            playTwoLayout = inflateStub(R.id.live_teamwar_play_two_layout);
            durationText = playTwoLayout.findViewById(R.id.tv_teamwar_duration_now);

            waveBack = playTwoLayout.findViewById(R.id.teamwar_add_duration_wave_back);
            waveBack1 = playTwoLayout.findViewById(R.id.teamwar_add_duration_wave_back1);
            waveBack2 = playTwoLayout.findViewById(R.id.teamwar_add_duration_wave_back2);

            addDurationButton = playTwoLayout.findViewById(R.id.teamwar_add_duration_btn);
            assistLocationView = playTwoLayout.findViewById(R.id.viewAssistLocation);
            getRootView().findViewById(R.id.flRoot).setBackground(new ColorDrawable(AnyExtKt.getColor(R.color.color_1f1433)));

            addDurationButton.setOnClickListener(this::onDelayClick);
            playTwoLayout.findViewById(R.id.teamwar_play_two_stop_play).setOnClickListener(this::onStopClick);
        }
        hideStepOne();
        playTwoLayout.setVisibility(View.VISIBLE);
        // Re-enabled each time step two is shown.
        addDurationButton.setEnabled(true);

        if (durationCallback == null) {
            // 弱引用持有页面
            WeakReference<LiveRoomOperationTeamWarPlayFragment> reference = new WeakReference<>(this);
            // The manager keeps this callback, but it holds the fragment only through a weak
            // reference. Text is written only while the page is active and the duration view
            // exists. The value is cast to String, so the manager must deliver the countdown as
            // text.
            durationCallback = value -> {
                LiveRoomOperationTeamWarPlayFragment fragment = reference.get();
                if (fragment != null && fragment.isPageActive() && fragment.durationText != null) {
                    fragment.durationText.setText((String) value);
                }
                return Unit.INSTANCE;
            };
        }

        LiveRoomOperationTeamWarSettingPageManager.INSTANCE.addCountdownListener(durationCallback);

        // Sizing needs the measured height, so it waits for the first global layout pass.
        assistLocationView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (!isPageActive()) {
                        // 页面不活跃，不处理
                        return;
                    }
                    // 只处理一次布局回调
                    assistLocationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // 将辅助定位视图设为正方形，边长不超过 maxSize
                    int measuredWidth = assistLocationView.getHeight();
                    // Example: a height larger than maxSize makes the view maxSize square; a
                    // height of 180dp in pixels makes it 180dp by 180dp.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) assistLocationView.getLayoutParams();
                    if (measuredWidth > maxSize) {
                        layoutParams.width = maxSize;
                        layoutParams.height = maxSize;
                    } else {
                        layoutParams.width = measuredWidth;
                        layoutParams.height = measuredWidth;
                    }
                    assistLocationView.setLayoutParams(layoutParams);
                    // The waves start 2000 ms after sizing; cancelAnimations removes this callback
                    // if the view is torn down first.
                    assistLocationView.postDelayed(waveRunnable, 2000);
                } catch (Exception e) {
                    // Errors are logged, not rethrown, so a layout failure leaves step two shown
                    // without waves.
                    LiveRoomOperationTeamWarLogUtil.INSTANCE
                            .getMain()
                            .logError("LiveRoomOperationTeamWarPlayFragment", "showStepTwoLayout", "addOnGlobalLayoutListener error = %s", e.getMessage());
                }
            }
        });
    }

    /**
     * Code 0 closes the page. Codes 12, 13 and 14 change which camp inputs are active: 12
     * activates left and deactivates right, 13 does the reverse, and 14 activates both. Any other
     * non-zero code only dismisses the loading message.
     */
    public final void onStartOperation(Integer code) {
        dismissDialog();
        if (code != 0) {
            switch (code) {
                case 13:
                    if (leftCampInfoView != null && rightCampInfoView != null) {
                        leftCampInfoView.deactivateInput();
                        rightCampInfoView.activateInput();
                    }
                    break;
                case 12:
                    if (leftCampInfoView != null && rightCampInfoView != null) {
                        leftCampInfoView.activateInput();
                        rightCampInfoView.deactivateInput();
                    }
                    break;
                case 14:
                    if (leftCampInfoView != null && rightCampInfoView != null) {
                        leftCampInfoView.activateInput();
                        rightCampInfoView.activateInput();
                    }
                    break;
            }
        } else {
            exitPage();
        }
    }

    public final void onDelayedOperation(Boolean success) {
        dismissDialog();
        // A toast appears only on success; on failure the loading message just closes.
        if (success) {
            SpiderToastManagerKt.toastShort(R.string.live_permission_operation_success);
        }
    }

    /**
     * Dismisses the loading message whatever the result.
     */
    public final void onEndOperation(Boolean success) {
        dismissDialog();
    }

    /**
     * Does nothing, not even show loading, unless step one has been inflated, because the camp
     * views come from that layout.
     */
    public final void startOperation(int duration) {
        if (leftCampInfoView != null && rightCampInfoView != null) {
            this.duration = duration;
            String leftContent = leftCampInfoView.getContent();
            String rightContent = rightCampInfoView.getContent();
            showLoading();
            viewModel.startOperation(liveId, this.duration, leftContent, rightContent);
            // 处理打点
            LiveEventLanvoTix.trackGroupSettingsOpen(liveId, this.duration / 60);
        }
    }

    public final void stopPlay() {
        // If any seat is occupied, the host must confirm before the game ends, and the confirm
        // button goes through onDialogConfirm. The dialog appears only while the activity is
        // alive; otherwise the tap does nothing.
        if (LiveRoomSeatManager.getInstance().countOccupiedSeats(liveId) > 0) {
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                new SpiderDialogAlertDialogBuilder()
                        .setTitle(getResources().getString(R.string.warm_tips))
                        .setMessage(getResources().getString(R.string.live_team_war_guest_on))
                        .setPositiveText(getResources().getString(R.string.live_fun_yes))
                        .setOnContentSelected(this::onDialogConfirm)
                        .build()
                        .show(getActivity().getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
            }
        } else {
            showLoading();
            viewModel.endOperation(liveId);
        }
    }

    /**
     * Does the same as the branch of stopPlay with no occupied seats: show loading, then request
     * the end.
     */
    public final Unit onDialogConfirm(String message) {
        showLoading();
        viewModel.endOperation(liveId);
        return null;
    }

    public final boolean isPageActive() {
        // True only when the fragment has a context and SpiderPageKtxKt.isNext also passes; the
        // async callbacks in this class check it before touching views.
        return getContext() != null && SpiderPageKtxKt.isNext(this);
    }

    public final Animation loadWaveAnimation() {
        if (!isPageActive()) {
            return null;
        }
        try {
            // Each call loads a new Animation instance, so the three wave views animate
            // independently. Any load error yields null.
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.live_scale_zoom_team_war);
            animation.setRepeatCount(Animation.INFINITE);
            return animation;
        } catch (Exception ignore) {
            return null;
        }
    }

    public final void startWave() {
        if (!isPageActive()) {
            return;
        }
        waveAnimation = loadWaveAnimation();
        waveAnimation1 = loadWaveAnimation();
        waveAnimation2 = loadWaveAnimation();
        if (waveBack == null || waveBack1 == null || waveBack2 == null) {
            return;
        }
        waveBack.setVisibility(View.VISIBLE);
        waveBack1.setVisibility(View.VISIBLE);
        waveBack2.setVisibility(View.VISIBLE);
        waveBack.setAnimation(waveAnimation);
        waveBack1.setAnimation(waveAnimation1);
        waveBack2.setAnimation(waveAnimation2);
        // The three waves start at 0, 300 and 600 ms, giving a staggered ripple.
        waveAnimation.startNow();
        waveBack1.postDelayed(this::startWaveTwo, 300);
        waveBack2.postDelayed(this::startWaveThree, 600);
    }

    public final void startWaveTwo() {
        if (waveAnimation1 != null) {
            waveAnimation1.startNow();
        }
    }

    public final void startWaveThree() {
        if (waveAnimation2 != null) {
            waveAnimation2.startNow();
        }
    }

    public final void cancelAnimations() {
        // Removing the pending runnable stops the 2000 ms start from firing after the animations
        // have been cleared.
        if (assistLocationView != null && waveRunnable != null) {
            assistLocationView.removeCallbacks(waveRunnable);
        }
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

    public final void hideStepTwo() {
        // Cancelling here stops the infinitely repeating waves from running while step two is
        // hidden.
        cancelAnimations();
        if (playTwoLayout != null) {
            playTwoLayout.setVisibility(View.GONE);
        }
    }

    public final void hideStepOne() {
        if (playOneLayout != null) {
            playOneLayout.setVisibility(View.GONE);
        }
    }

    private void showLoading() {
        showMessage(ResourceStrings.getString(R.string.base_loading_dialog_default_tips));
    }

    public final void onBackClick(View view) {
        exitPage();
    }

    public final void onStartClick(View view) {
        if (timeAdapter != null) {
            // The adapter's selected value is passed on as a duration in seconds.
            startOperation(timeAdapter.getSelectedSeconds());
        }
    }

    public final boolean onTitleLongClick(View view) {
        // Starts with a fixed duration of 60 seconds, set up only when the debug switch is on.
        startOperation(60);
        // Returning false means the long click is not reported as consumed.
        return false;
    }

    public final void onDelayClick(View view) {
        showLoading();
        // No duration is sent; the view model decides how much to extend, and the result comes
        // back through onDelayedOperation.
        viewModel.delayedOperation(liveId);
    }

    public final void onStopClick(View view) {
        stopPlay();
    }
}
