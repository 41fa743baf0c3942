/*
 * Runs a three-stage screen over a like-moment play. Stage one offers start and back, stage two
 * lists items with publish-result and clear-charm buttons, and stage three adds restart views
 * inside stage two's layout. Each stage is inflated from a ViewStub the first time it is needed
 * and is then only toggled in visibility, while currentStep stops a repeated request for the same
 * stage. On view creation the presenters are built, stage one is shown, and the live id from the
 * arguments together with FunModeManager state picks the real stage. After that, presenter
 * callbacks drive the stage and the list contents.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import com.dorvinia.cylavik.livebusiness.common.statistics.LiveEventTracker;
import com.dorvinia.cylavik.livebusiness.funmode.component.FunLikeMomentSwitchComponent;
import com.dorvinia.cylavik.livebusiness.funmode.component.MyLiveFunLikeMomentComponent;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunLikeMomentItem;
import com.dorvinia.cylavik.livebusiness.funmode.view.provider.LikeMomentProvider;
import com.dorvinia.cylavik.livebusiness.fun.models.events.ClearCharmEvent;
import com.dorvinia.cylavik.livebusiness.fun.models.events.LikeMomentStateEvent;
import com.dorvinia.cylavik.livebusiness.fun.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.fun.presenters.FunLikeMomentSwitchPresenter;
import com.dorvinia.cylavik.livebusiness.fun.presenters.LiveFunLikeMomentPresenter;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LikeMomentPlayFragment extends BaseWrapperFragment implements MyLiveFunLikeMomentComponent.IView,
        FunLikeMomentSwitchComponent.IView {
    /**
     * Stage views stay null until their stub is first inflated; onDestroyView nulls the layouts so
     * that a recreated view inflates them again.
     */
    private View stageOneLayout;
    private ShapeTextView stageOneBack;
    private ShapeTvTextView stageOneStart;
    private ShapeTvTextView restartButton;
    private View stageTwoLayout;
    /**
     * Inflated from a stub that sits inside stage two's layout, not the fragment root.
     */
    private View stageThreeLayout;
    private ShapeTextView stageThreeBack;
    private ProgressBar restartLoading;

    private RefreshLoadRecyclerLayout recyclerLayout;
    private SwipeRecyclerView recyclerView;
    private LZMultiTypeAdapter adapter;
    /**
     * The adapter wraps this same list, so setData refills it in place, and data that arrives
     * before stage two exists is shown once the adapter is built.
     */
    private List<FunLikeMomentItem> items = new ArrayList<FunLikeMomentItem>();
    private LikeMomentProvider provider;
    private ShapeTvTextView publicResultButton;
    private ShapeTvTextView clearCharmButton;
    private MyLiveFunLikeMomentComponent.IPresenter livePresenter;
    private FunLikeMomentSwitchComponent.IPresenter switchPresenter;
    private long liveId;
    private AnimatorSet animatorSet;
    private ProgressBar stageOneLoading;
    private ProgressBar stageTwoLoading;

    enum Step {
        ONE, TWO, THREE
    }

    /**
     * Null until the first showStage call and again after onDestroyView; showStage compares
     * against it to skip repeating the current stage.
     */
    private Step currentStep;

    /**
     * The id is stored under "liveId", the key loadLiveId reads back, so the fragment must be
     * created here for getArguments to be non-null.
     */
    public static LikeMomentPlayFragment newInstance(long liveId) {
        Bundle bundle = new Bundle();
        LikeMomentPlayFragment fragment = new LikeMomentPlayFragment();
        bundle.putLong("liveId", liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ViewStub.inflate replaces the stub in its parent and cannot run twice, so callers cache the
     * returned view and inflate only while it is null.
     */
    private View inflateViewStub(@IdRes int viewStubResId) {
        ViewStub viewStub = (ViewStub) findView(viewStubResId);
        return viewStub.inflate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_moment_play;
    }

    @Override
    public void onDestroyView() {
        // Presenters are destroyed and dropped, and the layouts and currentStep are cleared, so
        // that a new view inflates its stubs afresh and showStage does not skip its first stage.
        if (livePresenter != null) {
            livePresenter.onDestroy();
            livePresenter = null;
        }
        if (switchPresenter != null) {
            switchPresenter.onDestroy();
            switchPresenter = null;
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        stageOneLayout = null;
        stageTwoLayout = null;
        stageThreeLayout = null;
        adapter = null;
        currentStep = null;
        super.onDestroyView();
    }

    /**
     * Presenters are created in initPresenters and kept in their own fields, so this setter
     * ignores its argument and the getter returns null.
     */
    @Override
    public void setPresenter(MyLiveFunLikeMomentComponent.IPresenter iPresenter) {
    }

    @Override
    public MyLiveFunLikeMomentComponent.IPresenter getPresenter() {
        return null;
    }

    @Override
    public void onUpdateData(boolean bAnimate) {
    }
    @Override
    public void onStartPlayError() {
        // Hides every stage's spinner; each one is null-checked because a stage's views exist only
        // after that stage has been shown.
        if (stageOneLoading != null) {
            stageOneLoading.setVisibility(View.GONE);
        }
        if (stageTwoLoading != null) {
            stageTwoLoading.setVisibility(View.GONE);
        }
        if (restartLoading != null) {
            restartLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLikeMomentVisibility(boolean isPublic) {
        // true shows stage two. false shows stage three once FunModeManager reports a published
        // result, and stage one otherwise.
        if (isPublic) {
            showStage(Step.TWO);
        } else {
            if (FunModeManager.getInstance().hasLikeMomentPublished()) {
                showStage(Step.THREE);
            } else {
                showStage(Step.ONE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenters come first because the start and publish buttons call switchPresenter. Stage
        // one is shown before the state lookup, so when that lookup also asks for stage one, the
        // request does nothing.
        initPresenters();
        showInitialStage();
        loadLiveId();
    }

    @Override
    public void setData(List<FunLikeMomentItem> data) {
        // Uses two passes. The first maps each giver's user id to the seat on that item's label.
        // The second gives each item whose receiver is also a giver the receiver's seat as
        // selectedSeat. For example, if A's item to B has seat 2 and B's own item has seat 5, A's
        // item gets selectedSeat 5. When one giver appears on several items, the last seat wins.
        items.clear();
        if (data != null) {
            HashMap giftUserAndGiftSeatMap = new HashMap<>();
            for (FunLikeMomentItem item : data) {
                if (item == null) {
                    continue;
                }
                LiveUser giftUser = item.giftUser;
                if (giftUser == null) {
                    continue;
                }
                if (item.label == null) {
                    continue;
                }
                giftUserAndGiftSeatMap.put(giftUser.id, item.label.seat);
            }
            for (FunLikeMomentItem item : data) {
                 if (item == null) {
                     continue;
                 }
                 LiveUser giftUser = item.giftUser;
                 if (giftUser == null) {
                     continue;
                 }
                 if (item.label == null) {
                     continue;
                 }
                 LiveUser receiverUser = item.receiverUser;
                 if (receiverUser == null) {
                     continue;
                 }
                 if (giftUserAndGiftSeatMap.containsKey(receiverUser.id)) {
                     item.label.selectedSeat = (Integer) giftUserAndGiftSeatMap.get(item.receiverUser.id);
                 }
            }
            // Every entry of data is added, including those skipped by the passes above.
            items.addAll(data);
        }
        // Before stage two is inflated there is no adapter; the filled list is shown once one is
        // built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showInitialStage() {
        showStage(Step.ONE);
    }

    private void initPresenters() {
        switchPresenter = new FunLikeMomentSwitchPresenter(this);
        switchPresenter.init(getContext());
        livePresenter = new LiveFunLikeMomentPresenter(this);
        livePresenter.init(getContext());
    }

    /**
     * Inflates stage one on first use and wires its buttons. Start shows its spinner before
     * sending the request, and onStartPlayError hides that spinner again.
     */
    private void showStageOneLayout() {
        if (stageOneLayout == null) {
            stageOneLayout = inflateViewStub(R.id.live_like_moment_one_layout);
            if (stageOneLayout != null) {
                stageOneBack = stageOneLayout.findViewById(R.id.like_moment_one_back);
                stageOneStart = stageOneLayout.findViewById(R.id.like_moment_one_start);
                stageOneLoading = stageOneLayout.findViewById(R.id.like_moment_one_start_loading);
                stageOneBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBack();
                    }
                });
                stageOneStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stageOneLoading.setVisibility(View.VISIBLE);
                        startLikeMoment();
                    }
                });
            }
        }
        // Each showing clears any spinner left by an earlier Start and hides stage two.
        stageOneLoading.setVisibility(View.GONE);
        stageOneLayout.setVisibility(View.VISIBLE);
        hideStageTwo();
    }

    private void showStageTwo() {
        // Built once: the list is wired to the shared items through a provider for
        // FunLikeMomentItem, with load-more on, refresh off and transparent backgrounds.
        if (stageTwoLayout == null) {
            stageTwoLayout = inflateViewStub(R.id.live_like_moment_two_layout);
            recyclerLayout = stageTwoLayout.findViewById(R.id.live_fun_like_moment_layout);
            publicResultButton = stageTwoLayout.findViewById(R.id.like_moment_two_public_result);
            clearCharmButton = stageTwoLayout.findViewById(R.id.like_moment_two_public_clear_charm);
            stageTwoLoading = stageTwoLayout.findViewById(R.id.like_moment_two_public_loading);
            publicResultButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stageTwoLoading.setVisibility(View.VISIBLE);
                    submitPublicResult();
                }
            });
            clearCharmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClearCharm();
                }
            });
            adapter = new LZMultiTypeAdapter(items);
            provider = new LikeMomentProvider();
            adapter.register(FunLikeMomentItem.class, provider);
            recyclerLayout.setCanLoadMore(true);
            recyclerLayout.setCanRefresh(false);
            recyclerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            recyclerView = recyclerLayout.getSwipeRecyclerView();
            // Change animations are turned off so that rebinding an item does not crossfade it.
            recyclerView.setNestedScrollingEnabled(false);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));
            recyclerLayout.setAdapter(adapter);
        }
        // Every entry hides the publish spinner, replays the button fade-in and hides stages one
        // and three.
        stageTwoLoading.setVisibility(View.GONE);
        stageTwoLayout.setVisibility(View.VISIBLE);
        animateButtonsIn();
        hideStageOne();
        hideStageThree();
    }

    /**
     * Both buttons start visible but transparent and fade to opaque together over 1000 ms. A new
     * AnimatorSet replaces the field on each call, and onDestroyView cancels whichever set is
     * current.
     */
    private void animateButtonsIn() {
        clearCharmButton.setAlpha(0.0f);
        clearCharmButton.setVisibility(View.VISIBLE);
        publicResultButton.setAlpha(0.0f);
        publicResultButton.setVisibility(View.VISIBLE);
        ObjectAnimator clearCharmAnimator = ObjectAnimator.ofFloat(clearCharmButton, "alpha", 0.0f, 1.0f);
        ObjectAnimator publicResultAnimator = ObjectAnimator.ofFloat(publicResultButton, "alpha", 0.0f, 1.0f);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000)
                .play(clearCharmAnimator)
                .with(publicResultAnimator);
        animatorSet.start();
    }

    private void showStageThree() {
        // 确保 stageTwo 已加载
        if (stageTwoLayout == null) {
            // Reaching stage three first inflates stage two, and that call also hides stages one
            // and three and starts the button fade.
            showStageTwo();
        }
        // 隐藏一些不需要显示的元素
        if (publicResultButton != null) {
            // Setting the buttons invisible after that call overrides the fade's visibility;
            // INVISIBLE keeps their space in the layout.
            publicResultButton.setVisibility(View.INVISIBLE);
        }
        if (clearCharmButton != null) {
            clearCharmButton.setVisibility(View.INVISIBLE);
        }
        // 确保 restart layout 被加载
        if (stageThreeLayout == null) {
            // The restart stub is looked up inside stage two's layout.
            ViewStub restartStub = stageTwoLayout.findViewById(R.id.live_fun_like_restart_layout);
            stageThreeLayout = restartStub.inflate();
            stageThreeBack =  stageThreeLayout.findViewById(R.id.like_moment_three_back);
            restartButton =  stageThreeLayout.findViewById(R.id.like_moment_one_restart);
            restartLoading = stageThreeLayout.findViewById(R.id.like_moment_one_loading);
            // 设置返回按钮的点击事件
            stageThreeBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBack();
                }
            });
            // 设置重新开始按钮的点击事件
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restart sends the same request as stage one's Start button.
                    startLikeMoment();
                    restartLoading.setVisibility(View.VISIBLE);
                }
            });
        }
        restartLoading.setVisibility(View.GONE);
        stageThreeLayout.setVisibility(View.VISIBLE);
        // 隐藏 stageOne 的内容
        hideStageOne();
    }

    private void  onBack() {
        // Removes this fragment from its parent's child manager and does nothing without a parent.
        // A failed commit, such as one after state is saved, is logged rather than thrown.
        if (getParentFragment() != null && getParentFragment().getChildFragmentManager() != null) {
            try {
                getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commit();
            } catch (Exception e) {
                Logz.e(e);
            }
        }
    }

    private void hideStageOne() {
        if (stageOneLayout != null) {
            stageOneLayout.setVisibility(View.GONE);
        }
    }

    private void hideStageTwo() {
        if (stageTwoLayout != null) {
            stageTwoLayout.setVisibility(View.GONE);
        }
    }

    private void hideStageThree() {
        if (stageThreeLayout != null) {
            stageThreeLayout.setVisibility(View.GONE);
        }
    }

    private void loadLiveId() {
        // Requires the arguments set by newInstance.
        liveId = getArguments().getLong("liveId");
        updateLikeMomentState();
    }

    private void updateLikeMomentState() {
        // With no fun-mode data, or data without a like-moment bean, only the not-public branch
        // runs. With a bean, state 1 shows stage two and any other value takes the not-public
        // branch, and the bean is then posted on EventBus.
        if (FunModeManager.getInstance().getFunModeData(liveId) != null) {
            LiveFunLikeMomentBean mLiveFunLikeMomentBean = FunModeManager.getInstance().getFunModeData(liveId).likeMomentBean;
            // This call runs before the state check, so with state 1 the fragment can pass through
            // stage one or three before it reaches stage two.
            setLikeMomentVisibility(false);
            if (mLiveFunLikeMomentBean != null) {
                if (mLiveFunLikeMomentBean.likeMomentState == 1) {
                    setLikeMomentVisibility(true);
                } else {
                    setLikeMomentVisibility(false);
                }
                EventBus.getDefault().post(new LikeMomentStateEvent(mLiveFunLikeMomentBean));
            }
        } else {
            setLikeMomentVisibility(false);
        }
    }

    private void showStage(Step step) {
        // Repeating the current step does nothing, so the layout is not re-shown and the buttons
        // do not fade again.
        if (currentStep == step) return;

        currentStep = step;
        switch (step) {
            case ONE:
                showStageOneLayout();
                break;
            case TWO:
                showStageTwo();
                break;
            case THREE:
                showStageThree();
                break;
        }
    }

    private void submitPublicResult() {
        // Statistics use this fragment's liveId, while the event tracker uses the player's current
        // live id.
        LikeMomentStatistics.onPublishResultClick(liveId);
        LiveEventTracker.trackPublishResult(LivePlayerHelper.getInstance().getLiveId());
        // Sends switch value 2, then marks the result published, so a later not-public state shows
        // stage three instead of stage one. The flag is set as soon as the request call returns.
        switchPresenter.requestFunLikeMomentSwitch(liveId, 2);
        FunModeManager.getInstance().setLikeMomentPublished(true);
    }

    private void startLikeMoment() {
        // Follows the same pattern as publishing, but with switch value 1. The spinner it leaves
        // is cleared by onStartPlayError or by the next stage being shown.
        LikeMomentStatistics.onStartClick(liveId);
        LiveEventTracker.trackStart(LivePlayerHelper.getInstance().getLiveId());
        switchPresenter.requestFunLikeMomentSwitch(liveId, 1);
    }

    private void onClearCharm() {
        // Clearing is refused with a toast while a team war is running. Otherwise a
        // ClearCharmEvent is posted and the host activity is finished.
        if (!FunModeManager.getInstance().isTeamWarRunning()) {
            EventBus.getDefault().post(new ClearCharmEvent());
            getActivity().finish();
        } else {
            ToastUtils.showToast(getContext(), R.string.team_war_charm);
        }
    }
}
