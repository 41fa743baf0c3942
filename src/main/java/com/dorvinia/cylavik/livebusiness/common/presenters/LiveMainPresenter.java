/*
 * Runs the main screen of a live room: `init` builds the gift polling presenter, the JS presenter
 * and the gift effect manager, then subscribes to EventBus. Fun-mode, team-war, waiting-user,
 * like-moment, login and gift-effect events arrive on the main thread and are passed to the view,
 * the sub-presenters or the gift manager. The fun-mode presenter and view are created lazily when
 * fun mode turns on or a change is requested, and the team-war widgets on the first team-war
 * event. `init` must come before `setLiveId`, and `setView` before events arrive, because several
 * handlers call the view without a null check.
 */
package com.dorvinia.cylavik.livebusiness.common.presenters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.component.LiveJsComponent;
import com.dorvinia.cylavik.livebusiness.common.component.LiveMainComponent;
import com.dorvinia.cylavik.livebusiness.effects.events.GiftEffectsEvent;
import com.dorvinia.cylavik.livebusiness.entertainment.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.entertainment.models.events.FunModeChangedEvent;
import com.dorvinia.cylavik.livebusiness.entertainment.models.events.LikeMomentStateEvent;
import com.dorvinia.cylavik.livebusiness.entertainment.models.events.TeamWarEvent;
import com.dorvinia.cylavik.livebusiness.entertainment.models.events.UserLoginEvent;
import com.dorvinia.cylavik.livebusiness.entertainment.models.events.WaitingUsersEvent;
import com.dorvinia.cylavik.livebusiness.entertainment.presenters.FunModePresenter;
import com.dorvinia.cylavik.livebusiness.entertainment.presenters.TeamWarPresenter;
import com.dorvinia.cylavik.livebusiness.funmode.component.FunTeamWarEndComponent;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunDoMomentRoom;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.LiveFunSeatSpeaker;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar;
import com.dorvinia.cylavik.livebusiness.funmode.view.FunModeView;
import com.dorvinia.cylavik.livebusiness.funmode.view.widget.FunTeamWarInfoView;
import com.dorvinia.cylavik.livebusiness.gift.component.LiveGiftPollingComponent;
import com.dorvinia.cylavik.livebusiness.gift.managers.GiftEffectManager;
import com.dorvinia.cylavik.livebusiness.gift.presenters.GiftPollingPresenter;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveMainPresenter extends BasePresenter implements LiveMainComponent.IPresenter {

    /**
     * Fired only for waiting-user events whose liveId matches this presenter's current room.
     */
    public interface OnLiveFunModeWaitingUsersChangeListener {
        /**
         * 娱乐模式等待用户列表发生变化
         */
        void onLiveFunModeWaitingUsersChange();
    }

    /**
     * Passed to the `FunModeView` constructor, so it only affects fun-mode views built after it is
     * set.
     */
    private boolean isHost = false;
    /**
     * Stays 0 until `setLiveId`. Incoming fun-mode and waiting-user events are compared against
     * it, so events for other rooms are dropped.
     */
    private long liveId;
    private Context context;
    private FunModePresenter funModePresenter;
    private FunModeView funModeView;
    private LiveMainComponent.IView view;

    private OnLiveFunModeWaitingUsersChangeListener waitingUsersListener;
    private GiftEffectManager giftManager;

    private LiveGiftPollingComponent.IPresenter giftPollingPresenter;

    private FunTeamWarInfoView teamWarInfoView;     // 团战倒计时
    private TeamWarPresenter teamWarPresenter;      // 团队战
    /**
     * Cleared when a war ends (state 1 to 2) and in `onStopLogic`. While it is non-null with state
     * 1, `applyFunModeChange` draws seats in their team-war form.
     */
    private LiveFunTeamWar teamWar;                 // 团战信息缓存
    private ImageView bonusView;

    private long lastTeamWarState = 0;              // 上一次团战状态，下一次数据回包时比对，判断团战逻辑变化处理UI（active：1开启，2结束）
    private FunTeamWarEndComponent.IView teamWarEndView;

    /**
     * Incoming fun-mode events carrying the same value are ignored, so repeated pushes do not
     * rebuild the UI.
     */
    private boolean isFunMode = false;              // 是否处于娱乐模式

    private LiveJsComponent.IPresenter jsPresenter;

    public LiveMainPresenter(boolean isHost) {
        this.isHost = isHost;
    }

    /**
     * Each step is guarded, so repeated calls are harmless. The presenter and view each read
     * `liveId` only when first built, and only a new view gets status 1. The data callback and the
     * view-presenter link are reattached on every call. The callback forwards fun data to `view`
     * with no null check.
     */
    private void initFunModePresenter() {
        if (funModePresenter == null) {
            funModePresenter = new FunModePresenter();
            funModePresenter.setLiveId(liveId);
            funModePresenter.init(context);
        }

        if (this.funModeView == null) {
            this.funModeView = new FunModeView(context, liveId, isHost);
            this.funModeView.setViewStatus(1);
        }
        funModePresenter.setView(this.funModeView);
        funModePresenter.setFunDataCallback(new BaseCallback<FunDoMomentRoom>() {
            @Override
            public void onResponse(FunDoMomentRoom data) {
                view.onUpdateFunData(data);
            }
        });
        this.funModeView.setPresenter(this.funModePresenter);
    }

    /**
     * Builds the team-war presenter, the countdown widget and the bonus image once each.
     * `applyFunModeChange` nulls the countdown widget when fun mode closes, so the next team-war
     * event rebuilds it.
     */
    private void initTeamWarViews() {
        if (teamWarPresenter == null) {
            teamWarPresenter = new TeamWarPresenter(liveId);
            teamWarPresenter.init(context);
        }

        if (teamWarInfoView == null) {
            teamWarInfoView = new FunTeamWarInfoView(context);
        }

        if (bonusView == null) {
            bonusView = new ImageView(context);
            // The bonus image is 12dp tall, with width wrapping its content.
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dpToPx(12.0F));
            bonusView.setLayoutParams(param);
            bonusView.setBackgroundResource(R.drawable.default_image);
        }
    }


    @Override
    public boolean canLeaveLive() {
        // Casts `context` to `BaseActivity`, so `init` must have received one. It checks the
        // player helper's live id rather than this presenter's `liveId` field.
        return FunModeManager.getInstance().canLeaveLive(((BaseActivity) context), LivePlayerHelper.getInstance().getLiveId());
    }

    public boolean  isFunMode() {
        return isFunMode;
    }

    /**
     * With the stored state back at 0, the next event with state 1 counts as a new war start and
     * re-adds the widgets.
     */
    public void resetTeamWarState() {
        lastTeamWarState = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunLikeMomentData(LikeMomentStateEvent likeMomentEvent) {
        if (likeMomentEvent != null && likeMomentEvent.data != null && view != null) {
            view.onShowDoLikeMoment(likeMomentEvent.data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLiveFunWaitingUsers(WaitingUsersEvent funWaitingUserEvent) {

        // `liveId == liveId` filters out waiting-list changes pushed for other rooms.
        if (funWaitingUserEvent != null && funWaitingUserEvent.data != null
                && funWaitingUserEvent.data.liveId == liveId && waitingUsersListener != null) {
            waitingUsersListener.onLiveFunModeWaitingUsersChange();
        }
    }

    @Override
    public LiveMainComponent.IView getView() {
        return view;
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // Paired with `unregister` in `onDestroy`. EventBus rejects registering the same
        // subscriber twice, so `init` should run once per instance.
        EventBus.getDefault().register(this);
        // The anonymous view reads the `liveId` field each time it is asked, so polling follows
        // later `setLiveId` calls. Polled effects go to the manager with `false`, while pushed
        // ones in `pushEffects` use `true`.
        giftPollingPresenter = new GiftPollingPresenter(new LiveGiftPollingComponent.IView() {
            @Override
            public long getLiveId() {
                return liveId;
            }

            @Override
            public void onLiveGiftPollingEffects(List<LZModelsPtlbuf.liveGiftEffect> effects) {
                // Skipped before `giftManager` exists and when polling returns an empty list.
                if (giftManager != null && effects.size() > 0) {
                    giftManager.addEffects(false, effects);
                }
            }
        });
        jsPresenter = new LiveJsPresenterImpl();
        jsPresenter.init(context);
        giftManager = new GiftEffectManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (funModePresenter != null) {
            funModePresenter.onDestroy();
        }

        if (teamWarPresenter != null) {
            teamWarPresenter.onDestroy();
        }

        if (jsPresenter != null) {
            jsPresenter.onDestroy();
        }

        if (giftPollingPresenter != null) {
            giftPollingPresenter.onDestroy();
        }

        // The fun-mode view is stopped before its field is nulled. The fun-mode presenter is
        // destroyed but its field is not cleared.
        if (funModeView != null) {
            funModeView.onStop();
        }

        if (teamWarInfoView != null) {
            teamWarInfoView.stopCountdown();
        }

        if (giftManager != null) {
            giftManager.release();
        }
        if (funModeView != null) {
            funModeView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunModeChangedEvent(FunModeChangedEvent funModeChangedEvent) {
        // Applies only when the data is present, targets this room, and differs from the current
        // mode. Example: the presenter is off with `liveId` 5 and the event is {isFunMode true,
        // liveId 5}, so it applies; a second identical event is ignored. The event object itself
        // is not null-checked.
        if (funModeChangedEvent.data != null && isFunMode != funModeChangedEvent.data.isFunMode && funModeChangedEvent.data.liveId == liveId) {
            applyFunModeChange(funModeChangedEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunTeamWarEvent(TeamWarEvent teamWarEvent) {
        if (teamWarEvent != null && teamWarEvent.data != null) {
            teamWar = (LiveFunTeamWar) teamWarEvent.data;
            // Team-war widgets are created on the first event even if fun mode is off.
            initTeamWarViews();
            teamWarInfoView.setData(teamWarEvent.data);
            // The war has ended when the state moves from 1 to 2. The end dialog is shown, the
            // countdown stops, and if fun-mode data is cached, the countdown widget and bonus are
            // hidden and seats revert. `teamWarEndView` must be set beforehand through
            // `setFunTeamWarEndView`.
            if (lastTeamWarState == 1 && teamWarEvent.data.state == 2) {
                teamWarPresenter.showTeamWarEnd(teamWarEndView);
                teamWarInfoView.stopCountdown();
                if (FunModeManager.getInstance().getFunModeData(liveId) != null && FunModeManager.getInstance().getFunModeData(liveId).funSwitch != null) {
                    LiveFunSwitch cache = FunModeManager.getInstance().getFunModeData(liveId).funSwitch;
                    view.onTeamWarChanged(teamWarInfoView, false);
                    funModeView.setFunSwitch(cache, false);
                    view.onTeamWarBonusChanged(bonusView, cache.funModeType == 1, false);
                }
                teamWar = null;
            }
            // A start is any move into state 1 from something else (0 to 1 or 2 to 1). Repeated
            // state-1 events do not re-add the widget. The bonus image shows only when the cached
            // `funModeType` is 1.
            if (lastTeamWarState != 1 && teamWarEvent.data.state == 1) {
                view.onTeamWarChanged(teamWarInfoView, true);
                if (FunModeManager.getInstance().getFunModeData(liveId) != null && FunModeManager.getInstance().getFunModeData(liveId).funSwitch != null) {
                    LiveFunSwitch cache = FunModeManager.getInstance().getFunModeData(liveId).funSwitch;
                    funModeView.setFunSwitch(cache, true);
                    view.onTeamWarBonusChanged(bonusView, cache.funModeType == 1, true);
                }
            }
            // Saved only after both comparisons, because they need the previous state.
            lastTeamWarState = teamWarEvent.data.state;
        }
    }

    @Override
    public void onResume() {
        if (funModeView != null) {
            funModeView.onResume();
        }
    }

    @Override
    public void onStartLogic() {
        // Only sub-presenters that already exist are started. Fun-mode and team-war presenters
        // created later are not started here.
        if (funModePresenter != null) {
            funModePresenter.onStartLogic();
        }
        if (teamWarPresenter != null) {
            teamWarPresenter.onStartLogic();
        }
        if (jsPresenter != null) {
            jsPresenter.onStartLogic();
        }
        if (giftPollingPresenter != null) {
            giftPollingPresenter.onResume();
        }
    }

    @Override
    public void onStop() {
        if (funModeView != null) {
            funModeView.onStop();
        }
    }

    @Override
    public void onStopLogic() {
        if (funModePresenter != null) {
            funModePresenter.onStopLogic();
        }
        if (teamWarPresenter != null) {
            teamWarPresenter.onStopLogic();
        }

        if (jsPresenter != null) {
            jsPresenter.onStopLogic();
        }

        if (giftPollingPresenter != null) {
            giftPollingPresenter.onStop();
        }
        // Drops the cached war but keeps `lastTeamWarState`. Call `resetTeamWarState` if the next
        // state-1 event must count as a start.
        teamWar = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginEvent(UserLoginEvent event) {
        // Reacts only to login (`true`). Logout events do nothing here.
        if (event.data) {
            if (giftManager != null) {
                giftManager.onUserLogin();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushEffects(GiftEffectsEvent event) {

        // Pushed effects are ignored when the list is empty or the manager has not been created.
        if (event.data != null && event.data.size() > 0 && giftManager != null) {
            giftManager.addEffects(true, event.data);
        }
    }

    @Override
    public void requestFunModeChanged(final boolean isFunMode, final int funModeType, @Nullable final BaseCallback<Boolean> callback) {
        // The fun-mode presenter is created even when the request turns fun mode off, because the
        // request is sent through it.
        initFunModePresenter();
        funModePresenter.requestChangedFunMode(isFunMode, funModeType, new BaseCallback<Boolean>() {
            @Override
            public void onResponse(Boolean data) {
                // On success, a local switch runs through the same handler as a pushed event, so
                // the UI updates at once. A later server push with the same state is then filtered
                // out by the `isFunMode` check. The caller's callback gets the result whether or
                // not the request succeeded.
                if (data) {
                    LiveFunSwitch liveFunSwitch = new LiveFunSwitch();
                    liveFunSwitch.isFunMode = isFunMode;
                    liveFunSwitch.funModeType = funModeType;
                    liveFunSwitch.liveId = liveId;
                    Logger2.info("FunModeBonus - 开启娱乐模式协议成功返回，即时本地更新UI funSwitch.isFunMode = %s  " +
                            "funSwitch.funModeType = %s  funSwitch.liveId = %s", liveFunSwitch.isFunMode, liveFunSwitch.funModeType,
                            liveFunSwitch.liveId);
                    onLiveFunModeChangedEvent(new FunModeChangedEvent(liveFunSwitch));
                }
                if (callback != null) {
                    callback.onResponse(data);
                }
            }
        });
    }

    @Override
    public void setFunTeamWarEndView(FunTeamWarEndComponent.IView view) {
        this.teamWarEndView = view;
    }

    @Override
    public void setLiveId(long liveId) {
        // Every call restarts gift polling and pushes the id to components created earlier.
        // Components created later read this field when they are built. The team war presenter
        // takes the id in its constructor, so it is rebuilt when the id changes.
        if (teamWarPresenter != null && this.liveId != liveId) {
            // The old presenter is destroyed before its replacement is built with the new id. When
            // no presenter exists yet, `initTeamWarViews` later builds one from the stored field.
            teamWarPresenter.onDestroy();
            teamWarPresenter = new TeamWarPresenter(liveId);
            teamWarPresenter.init(context);
        }
        this.liveId = liveId;
        if (jsPresenter != null) {
            jsPresenter.updateLiveId(liveId);
        }
        if (giftPollingPresenter != null) {
            giftPollingPresenter.startPolling();
        }
        if (giftManager != null) {
            giftManager.setLiveId(liveId);
        }

        if (funModePresenter != null) {
            funModePresenter.setLiveId(liveId);
        }
        if (funModeView != null) {
            funModeView.setLiveId(liveId);
        }
    }

    @Override
    public void setView(LiveMainComponent.IView view) {
        this.view = view;
    }

    public void setWaitingUsersListener(OnLiveFunModeWaitingUsersChangeListener listener) {
        this.waitingUsersListener = listener;
    }

    // 设置当前模式
    public void setFunMode(boolean val) {
        // Updates the local flag, the `FunModeManager` singleton and the gift manager together,
        // and nothing in the UI. `applyFunModeChange` relies on the flag being set here before it
        // reads `isFunMode()`.
        isFunMode = val;
        FunModeManager.getInstance().setFunMode(val);

        if (giftManager != null) {
            giftManager.setFunMode(val);
        }

    }


    public void setTeamWarMyLive2(boolean val) {
        // Does nothing until the fun-mode view and its seat view exist.
        if (funModeView != null && funModeView.getSeatView() != null) {
            funModeView.getSeatView().setTeamWarMyLive(val);
        }
    }

    /**
     * Sets the mode first, so `isFunMode()` below reflects the new value. When turning on, it
     * builds the presenter. The change always goes to the presenter, and when turning off, the
     * presenter is then destroyed and dropped. The view is updated and kept for reuse. Turning off
     * also removes the team-war widgets and sets view status 2.
     */
    private void applyFunModeChange(FunModeChangedEvent funModeChangedEvent) {
        setFunMode(funModeChangedEvent.data.isFunMode);
        if (funModeChangedEvent.data.isFunMode) {
            initFunModePresenter();
        }
        if (null != funModePresenter) {
            funModePresenter.onFunModeChanged(funModeChangedEvent.data);
            if (!isFunMode()) {
                funModePresenter.onDestroy();
                funModePresenter = null;
            }
        }
        if (null != funModeView) {
            Logger2.info("FunModeBonus - 更新娱乐模式座席背景");

            // The war counts as active only when a cached war exists with state 1, and this
            // decides whether seats are drawn in their team-war form.
            if (teamWar != null && teamWar.state == 1) {
                funModeView.setFunSwitch(funModeChangedEvent.data, true);
            } else {
                funModeView.setFunSwitch(funModeChangedEvent.data, false);
            }

            view.onFunModeChanged((View) funModeView.getSeatView(), funModeChangedEvent.data);
            if (teamWarInfoView != null && !funModeChangedEvent.data.isFunMode) {
                view.onTeamWarChanged(teamWarInfoView, false);
                view.onTeamWarBonusChanged(bonusView, false, false);
                teamWarInfoView.stopCountdown();
                teamWarInfoView = null;
            }
            if (!isFunMode()) {
                funModeView.setViewStatus(2);
            }
        }
    }

    /**
     * Copies the widget's countdown into the cached object before returning it, so callers see the
     * time left rather than the value from the last event. Returns null after a war ends or after
     * `onStopLogic`.
     */
    public LiveFunTeamWar getTeamWar() {
        if (teamWarInfoView != null && teamWar != null) {
            teamWar.remainingTime = teamWarInfoView.getRemainingTime();
        }
        return teamWar;
    }

    /**
     * Calls `applyFunModeChange` directly, skipping the same-state and room filters, so it runs
     * even if fun mode is already off or `liveId` is another room. `funModeType` keeps its
     * default.
     */
    public void closeFunMode(long liveId) {
        LiveFunSwitch liveFunSwitch = new LiveFunSwitch();
        liveFunSwitch.isFunMode = false;
        liveFunSwitch.liveId = liveId;
        liveFunSwitch.isSlideRoomHandleClose = true;
        applyFunModeChange(new FunModeChangedEvent(liveFunSwitch));
    }

    public FunModeView getFunModeView() {
        return funModeView;
    }

    /**
     * Like `closeFunMode`, it skips the event filters and always builds and applies an "on" switch
     * for the given id.
     */
    public void openFunMode(long liveId) {
        LiveFunSwitch liveFunSwitch = new LiveFunSwitch();
        liveFunSwitch.isFunMode = true;
        liveFunSwitch.liveId = liveId;
        liveFunSwitch.isSlideRoomHandleClose = true;
        applyFunModeChange(new FunModeChangedEvent(liveFunSwitch));
    }

    /**
     * Returns 0 while no fun-mode view exists.
     */
    public int getFunModeViewHeight() {
        if (funModeView != null) {
            return funModeView.getHeight();
        }
        return 0;
    }

    /**
     * Toggles only the gift effect manager. The polling presenter is not touched here.
     */
    public void setGiftPollingEnabled(boolean enabled) {
        if (giftManager != null) {
            giftManager.setEnabled(enabled);
        }
    }

    public void setSpeakerStatus2(List<LiveFunSeatSpeaker> aList) {
        // Does nothing until the fun-mode view and its seat view exist.
        if (funModeView != null && funModeView.getSeatView() != null) {
            funModeView.getSeatView().setSpeakerStatus(aList);
        }
    }

    public void setTeamWar(boolean aVal, boolean onTeamWarMyLive) {
        if (funModeView != null && funModeView.getSeatView() != null) {
            funModeView.getSeatView().setisTeamWar(aVal, onTeamWarMyLive);
        }
    }
}
