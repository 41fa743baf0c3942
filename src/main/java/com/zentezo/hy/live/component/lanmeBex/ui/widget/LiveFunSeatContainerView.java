/*
 * Runs a live room's seat panel: a RecyclerView of seat rows with overlay views for the dating,
 * singing, chorus, cross-room PK, CP-room, mini-game and music-personal modes. Seat lists come
 * from the presenter through onUpdateSeats, which takes a plain rebuild or a chorus-aware path
 * that may fade the list out first; applySeatList then rebuilds the layout manager when the room
 * state differs from the snapshot fields (lastLiveMode, lastSeatMode, lastChorus and the rest) and
 * pushes the list to the adapter and the side views. Between full refreshes, EventBus events and
 * the MiteVia and MelnoRix listener callbacks patch single seats or toggle overlays, filtered by
 * liveId. Attaching registers those listeners, subscribes to EventBus and starts the lyric
 * collector, and detaching undoes them and clears the chorus snapshot, so events only land while
 * the view is attached.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.hy.basic.ext.ViewAnimExtKt;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.live.ILiveCommonModuleService;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.temp.live.listener.ICustomLayout;
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider;
import com.zentezo.hy.basic.utils.ButtonPermissionChecker;
import com.zentezo.hy.basic.utils.LikeMomentMap;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.ktv.component.bean.HYKTVSingingUserInfoBean;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.GiftEffectRecordCache;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveSeatEffectBean;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPkChallengeManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKChallengeBizModel;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKTransitionEffectBizModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaMainInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.bond.ui.widget.LiveLanmeBexBondLineView;
import com.zentezo.hy.live.component.lanmeBex.chorus.bean.LiveLanmeBexChorusType;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusLyricView;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusMultipleTopAreaView;
import com.zentezo.hy.live.component.lanmeBex.chorus.ui.widget.LiveLanmeBexChorusWaveView;
import com.zentezo.hy.live.component.lanmeBex.chorus.util.LiveLanmeBexChorusLogUtil;
import com.zentezo.hy.live.component.lanmeBex.chorus.util.LiveLanmeBexSeatUtil;
import com.zentezo.hy.live.component.lanmeBex.cp.ui.widget.LiveFunCpRoomBgCardView;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.adapter.itemProvider.LiveLanmeBexCrossRoomPKSeatItemViewProvider;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPKSeatPanelTopLayerView;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.ui.widget.LiveLanmeBexCrossRoomPkAdditionChallengeView;
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase.LiveLanmeBexCrossRoomPKSeatMvpUseCase;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.provider.MiteViaFunSeatHeadItemViewProvider;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.provider.MiteViaFunSeatItemViewProvider;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaCancelSelectView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaHostOperationView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaProcessCountDownView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaSeatStageView;
import com.zentezo.hy.live.component.lanmeBex.main.LiveLanmeBexMainSeatClickContract;
import com.zentezo.hy.live.component.lanmeBex.main.ui.widget.LiveLanmeBexMainSeatView;
import com.zentezo.hy.live.component.lanmeBex.main.useCase.LiveLanmeBexMainTakeAShotUseCase;
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.event.LiveLanmeBexMusicPersonalStateEvent;
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.manager.LiveLanmeBexMusicPersonalDataManager;
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.ui.widget.LiveLanmeBexMusicPersonalSoloLiveView;
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.useCase.LiveLanmeBexMusicPersonalSeatLayoutUseCase;
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.manager.LiveLanmeBexRealTimeLyricDataManager;
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.useCase.LiveLanmeBexRealTimeLyricDataCollectUseCase;
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.util.LiveLanmeBexRealTimeLyricLogUtil;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingChoiceSongButtonView;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingHorizontalSeatHostItemView;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingSeatHostItemViewContract;
import com.zentezo.hy.live.component.lanmeBex.sing.ui.widget.LiveLanmeBexSingVerticalSeatHostItemView;
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.ui.adapter.itemProvider.LiveLanmeBexFenvaNiaSeatItemProvider;
import com.zentezo.hy.live.component.lanmeBex.fenvaNia.useCase.LiveLanmeBexFenvaNiaSeatSingingStatusUseCase;
import com.zentezo.hy.live.component.lanmeBex.ui.adapter.LiveFunSeatMultipleItemAdapter;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.LiveFunSeatProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.funpanel.seat.typemode.ITypeModel;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView;
import com.zentezo.hy.live.component.lanmeBex.useCase.LiveLanmeBexSpeakerStatusUseCase;
import com.zentezo.hy.live.component.lanmeBex.util.LiveFunSeatLineUtil;
import com.zentezo.hy.live.component.lanmeBex.util.SessionHolder;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo;
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomSeatCardData;
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaEffectDispatcher;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager;
import com.zentezo.hy.live.service.roomOperation.bean.LiveGrabCrownSeatBean;
import com.zentezo.hy.live.service.roomOperation.manager.LiveMiniCountDownManager;
import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLineData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveMicLine;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse;
import com.zentezo.hy.live.service.lanmeBex.event.LiveStyleNotifyEvent;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveFunSeatLayoutManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSpeakerStateManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveISeatContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat.LiveSeatPresenter;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.zentezo.walrus.bridge.listener.WalrusAnimListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import account.AccountProvider;
import callback.AbstractCallback;
import live.chorus.ChorusEndEvent;
import live.chorus.ChorusRefreshEvent;
import chorusevent.ChorusResetEvent;
import app.live.seating.ChorusMiddleSeatProvider;
import app.live.seating.ChorusTinySeatProvider;
import app.live.seating.ChorusTopBigSeatProvider;
import app.live.seating.ChorusTopMiddleSeatProvider;
import dating.LiveDatingTranslationEffectFinishEvent;
import app.mitevia.TimedLabel;
import logging.LogHelper;
import effect2.DisplayConfig;
import effect2.EffectState;
import app.effect.EffectUtils;
import app.event2.EventBusHelper;
import seat.LiveFunSeatDelegate;
import app.text.JsonUtils2;
import live.event.LiveCountEvent;
import app.user2.LiveCache;
import role.LiveRoomRoleChecker;
import app.common.Logger2;
import app.user.LoginGuard;
import live.seating.model.LiveLanmeBexMusicPersonalSingEvent;
import live.pkrefresh.PkPollingRefreshEvent;
import pkseat.SeatPkProvider;
import app.adapter.ProviderManager;
import io.reactivex.Observable;
import live.lanmebex.adapter.RoundSingingSeatProvider;
import seating.LiveSeatLayoutDetachEvent;
import live.seating.LiveFunSeatListWrapper;
import live.seat.LiveLanmeBexChangeEvent;
import live.seat.RelationPatRecord;
import seatevent.LiveFunLineDataUpdatedEvent;
import relation.UserRelationShotEvent;
import evnonia.BaseItemDelegate;
import seatstage.SeatStageProvider;
import seatstyle.LiveFunSeatTypeModel;
import ui.util.ScreenUtils;
import live.sing.log.MelnoRixLogger;
import seat2.HorizontalSeatProvider;
import seat2.VerticalSeatProvider;
import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import threading.MainThreadChecker;
import scheduler.SchedulerProvider;
import lantaren.event.LantaRenEvent;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as a listener for dating and singing-room changes, and as the
 * click contract every seat item provider receives, so seat taps, double taps and long presses all
 * come back to this class.
 */
public class LiveFunSeatContainerView extends FrameLayout implements ICustomLayout, LiveISeatContract.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, LiveLanmeBexMainSeatClickContract {

    public RecyclerView recyclerView;
    public ImageView vsImageView;
    public ImageView horizontalVsImageView;
    public ConstraintLayout seatContainer;
    public MiteViaProcessCountDownView datingCountDownView;
    public MiteViaHostOperationView datingHostOperationView;
    public MiteViaCancelSelectView datingCancelSelectView;
    public MiteViaEffectView datingEffectView;
    public MiteViaSeatStageView datingSeatStageView;
    public LiveLanmeBexSingVerticalSeatHostItemView verticalSingHostView;
    public LiveLanmeBexSingChoiceSongButtonView choiceSongButtonView;
    public LiveLanmeBexBondLineView bondLineView;
    public LiveFunCpRoomBgCardView cpRoomBgCardView;
    public LiveLanmeBexSingHorizontalSeatHostItemView horizontalSingHostView;
    public LiveLanmeBexChorusMultipleTopAreaView chorusTopAreaView;
    public LiveLanmeBexChorusWaveView chorusWaveView;
    public LiveLanmeBexMainSeatView mainSeatView;
    public View chorusMaskView;
    public FrameLayout seatBottomLayout;
    public HYEffectView transitionEffectView;
    public LiveLanmeBexSingChoiceSongButtonView crossRoomPkChoiceSongView;
    public LiveLanmeBexChorusLyricView musicPersonalLyricView;
    public LiveLanmeBexMusicPersonalSoloLiveView musicPersonalSoloLiveView;
    /**
     * Points at either horizontalSingHostView or verticalSingHostView; only updateSingHostView
     * assigns it, and only in mode seven, so it stays null in rooms that never entered that mode
     * and every user checks for null.
     */
    public LiveLanmeBexSingSeatHostItemViewContract singHostView;
    /**
     * The rows currently shown; applySeatList replaces its content wholesale, while single-seat
     * updates, effects and crown marks edit entries in place and then rebind by index, so indices
     * here must match adapter positions.
     */
    public LinkedList<LiveFunSeat> seats;
    public LiveFunSeatMultipleItemAdapter adapter;
    /**
     * Created in init with the values of liveId and isJockey at that moment; setLiveId forwards
     * later room ids to it, and setPresenter can swap it out entirely.
     */
    public LiveISeatContract.IPresenter presenter;
    public long liveId;
    public boolean isJockey;
    public long loginUserId;
    /**
     * Set by onStop and cleared by onResume; while set, onUpdateSeats drops incoming lists and
     * both onUpdateSeat overloads return at once.
     */
    public boolean isStopped;
    public RecyclerView.ItemDecoration teamWarItemDecoration;
    public RecyclerView.ItemDecoration seatItemDecoration;
    public LiveAvatarWidgetPresenter avatarWidgetPresenter;
    public AvatarWidgetCallback avatarWidgetCallback;
    /**
     * Upper bound used by trimSeats; updateSeatLayout overwrites it with the list size or with the
     * per-mode cap from maxUserCounts.
     */
    public int maxSeatCount;
    /**
     * Live mode to item-style model, read by convertSeatStyle; only mode 3 is registered.
     */
    public Map styleModels;
    /**
     * Live mode to fixed seat count, read by updateSeatLayout before the list size; only mode 4 is
     * registered, with 6 seats.
     */
    public Map maxUserCounts;
    /**
     * This and the following last* fields hold the room state as of the last updateSeatLayout; the
     * isChange* checks compare the managers against them to decide whether the layout manager must
     * be rebuilt.
     */
    public int lastSeatMode;
    public int lastLiveMode;
    public boolean lastFenvaNia;
    public boolean lastChorus;
    public boolean lastRoundSinging;
    public long lastChorusId;
    public int lastChorusType;
    public int lastChorusSingerCount;
    /**
     * Raised by onUpdateSeats when a chorus change arrives while stopped, so the next
     * updateSeatLayout rebuilds even though the snapshot comparison alone might not ask for it.
     */
    public boolean needResetLayout;
    /**
     * Newest chorus refresh waiting for the view to be measured; a later event replaces it, and
     * detaching drops it.
     */
    public ChorusRefreshEvent pendingChorusEvent;
    // 等待布局完成的重试次数
    public int chorusRetryCount;
    /**
     * Value 2 makes onAttachedToWindow call presenter.onRestore and switch to 1, and makes
     * onResume skip presenter.onResume.
     */
    public int viewStatus;
    public LiveLanmeBexRealTimeLyricDataCollectUseCase realTimeLyricUseCase;
    public LiveLanmeBexRealTimeLyricDataCollectUseCase.Contract realTimeLyricContract;
    /**
     * True from a layout-manager rebuild in updateSeatLayout until the end of applySeatList;
     * markEliminateEffect and refreshSingStageIfLayoutChanged only act while it is set.
     */
    public boolean isLayoutChanged;
    public LiveLanmeBexSpeakerStatusUseCase speakerStatusUseCase;
    public LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView crossRoomPkBottomLayerView;
    public LiveLanmeBexCrossRoomPkAdditionChallengeView crossRoomPkChallengeView;
    public LiveLanmeBexCrossRoomPKSeatPanelTopLayerView crossRoomPkTopLayerView;
    public LiveLanmeBexCrossRoomPKSeatMvpUseCase crossRoomPkSeatUseCase;
    public LiveLanmeBexMainTakeAShotUseCase takeAShotUseCase;
    public LiveLanmeBexFenvaNiaSeatSingingStatusUseCase fenvaNiaSingingStatusUseCase;
    /**
     * User now singing, or 0; fed to the FenvaNia singing-status use case so the matching seat can
     * be marked.
     */
    public long singingUserId;
    /**
     * Style from LiveStyleNotifyEvent, -1 until one arrives or after resetSeats; the dating stage
     * view is shown only when this is 0.
     */
    public int liveStyle;
    /**
     * When true, speaker changes refresh an on-screen seat view directly instead of rebinding its
     * row through the adapter.
     */
    public boolean isFpsOptEnabled;
    public boolean isMiniGameOptEnabled;
    /**
     * Adapter index of the seat wearing the top crown widget, or -1; with lastCrownPosition it
     * lets the partial crown update clear only the seats that changed.
     */
    public int topCrownPosition;
    public int lastCrownPosition;
    public LiveLanmeBexMusicPersonalSeatLayoutUseCase musicPersonalLayoutUseCase;
    public LiveLanmeBexMusicPersonalSeatLayoutUseCase.Contract musicPersonalLayoutContract;
    /**
     * Cleared when the room id changes.
     */
    public List seatsBackup;
    /**
     * Index of the seat currently holding the land-mine marker, or -1.
     */
    public int landMinePosition;
    public OnSeatLongClickListener seatLongClickListener;

    // 等待视图布局完成后再应用合唱数据，最多重试 64 次
    public final Runnable chorusRefreshRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run either applies the pending chorus event or posts itself again. The handler
            // resets the counter to 0 before the first post, so runs 1 to 64 each bump the counter
            // and repost while the view is unmeasured, and run 65 applies the event anyway; that
            // is at most 65 main-loop turns of waiting.
            if (!isViewReady()) {
                if (chorusRetryCount < 64) {
                    chorusRetryCount = chorusRetryCount + 1;
                    LiveFunSeatContainerView.this.post(this);
                } else {
                    // The counter and the pending slot are cleared before applying, so an event
                    // that arrives during the apply starts a fresh wait instead of being dropped.
                    chorusRetryCount = 0;
                    ChorusRefreshEvent pending = pendingChorusEvent;
                    pendingChorusEvent = null;
                    if (pending != null) {
                        applyLiveLanmeBexChorusDataRefresh(pending);
                    }
                }
                return;
            }
            // Ready view: apply at once; the pending field may already be null if the direct path
            // in the event handler consumed it.
            chorusRetryCount = 0;
            ChorusRefreshEvent pending = pendingChorusEvent;
            pendingChorusEvent = null;
            if (pending != null) {
                applyLiveLanmeBexChorusDataRefresh(pending);
            }
        }
    };

    /**
     * Each constructor sets the same field defaults before calling init, because init already
     * reads seats, maxSeatCount and the snapshot fields; a new default has to be added to all
     * five.
     */
    public LiveFunSeatContainerView(@NonNull Context context) {
        super(context);
        this.seats = new LinkedList<>();
        this.isJockey = false;
        this.isStopped = false;
        // Starting cap of 9 seats, matching the 9 that init passes to updateSeatLayout.
        this.maxSeatCount = 9;
        // Snapshot defaults are live mode 0 and seat mode 1; resetSeats restores the same pair, so
        // a room left in those modes does not count as a layout change.
        this.lastSeatMode = 1;
        this.lastLiveMode = 0;
        this.lastFenvaNia = false;
        this.lastChorus = false;
        this.lastRoundSinging = false; //是否是多人演唱
        this.lastChorusId = 0;
        this.lastChorusType = -1;
        this.lastChorusSingerCount = 0;
        this.needResetLayout = false;
        this.chorusRetryCount = 0;
        this.viewStatus = 0;
        this.isLayoutChanged = false;
        this.singingUserId = 0;
        this.liveStyle = -1;
        this.isFpsOptEnabled = false;
        this.isMiniGameOptEnabled = false;
        this.topCrownPosition = -1;
        this.lastCrownPosition = -1;
        this.seatsBackup = new ArrayList();
        this.landMinePosition = -1;
        init(context, null, 0);
    }

    public LiveFunSeatContainerView(@NonNull Context context, boolean isJockey) {
        super(context);
        this.seats = new LinkedList<>();
        this.isJockey = false;
        this.isStopped = false;
        this.maxSeatCount = 9;
        this.lastSeatMode = 1;
        this.lastLiveMode = 0;
        this.lastFenvaNia = false;
        this.lastChorus = false;
        this.lastRoundSinging = false; //是否是多人演唱
        this.lastChorusId = 0;
        this.lastChorusType = -1;
        this.lastChorusSingerCount = 0;
        this.needResetLayout = false;
        this.chorusRetryCount = 0;
        this.viewStatus = 0;
        this.isLayoutChanged = false;
        this.singingUserId = 0;
        this.liveStyle = -1;
        this.isFpsOptEnabled = false;
        this.isMiniGameOptEnabled = false;
        this.topCrownPosition = -1;
        this.lastCrownPosition = -1;
        this.seatsBackup = new ArrayList();
        this.landMinePosition = -1;
        // Assigned before init because init builds the presenter with the current isJockey value.
        this.isJockey = isJockey;
        init(context, null, 0);
    }

    public LiveFunSeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.seats = new LinkedList<>();
        this.isJockey = false;
        this.isStopped = false;
        this.maxSeatCount = 9;
        this.lastSeatMode = 1;
        this.lastLiveMode = 0;
        this.lastFenvaNia = false;
        this.lastChorus = false;
        this.lastRoundSinging = false; //是否是多人演唱
        this.lastChorusId = 0;
        this.lastChorusType = -1;
        this.lastChorusSingerCount = 0;
        this.needResetLayout = false;
        this.chorusRetryCount = 0;
        this.viewStatus = 0;
        this.isLayoutChanged = false;
        this.singingUserId = 0;
        this.liveStyle = -1;
        this.isFpsOptEnabled = false;
        this.isMiniGameOptEnabled = false;
        this.topCrownPosition = -1;
        this.lastCrownPosition = -1;
        this.seatsBackup = new ArrayList();
        this.landMinePosition = -1;
        init(context, attrs, 0);
    }

    public LiveFunSeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.seats = new LinkedList<>();
        this.isJockey = false;
        this.isStopped = false;
        this.maxSeatCount = 9;
        this.lastSeatMode = 1;
        this.lastLiveMode = 0;
        this.lastFenvaNia = false;
        this.lastChorus = false;
        this.lastRoundSinging = false; //是否是多人演唱
        this.lastChorusId = 0;
        this.lastChorusType = -1;
        this.lastChorusSingerCount = 0;
        this.needResetLayout = false;
        this.chorusRetryCount = 0;
        this.viewStatus = 0;
        this.isLayoutChanged = false;
        this.singingUserId = 0;
        this.liveStyle = -1;
        this.isFpsOptEnabled = false;
        this.isMiniGameOptEnabled = false;
        this.topCrownPosition = -1;
        this.lastCrownPosition = -1;
        this.seatsBackup = new ArrayList();
        this.landMinePosition = -1;
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public LiveFunSeatContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.seats = new LinkedList<>();
        this.isJockey = false;
        this.isStopped = false;
        this.maxSeatCount = 9;
        this.lastSeatMode = 1;
        this.lastLiveMode = 0;
        this.lastFenvaNia = false;
        this.lastChorus = false;
        this.lastRoundSinging = false; //是否是多人演唱
        this.lastChorusId = 0;
        this.lastChorusType = -1;
        this.lastChorusSingerCount = 0;
        this.needResetLayout = false;
        this.chorusRetryCount = 0;
        this.viewStatus = 0;
        this.isLayoutChanged = false;
        this.singingUserId = 0;
        this.liveStyle = -1;
        this.isFpsOptEnabled = false;
        this.isMiniGameOptEnabled = false;
        this.topCrownPosition = -1;
        this.lastCrownPosition = -1;
        this.seatsBackup = new ArrayList();
        this.landMinePosition = -1;
        this.init(context, attrs, defStyleAttr);
    }

    /**
     * Lets the host react to a long press; onLongClick forwards only occupied seats, for a
     * logged-in user with the matching button permission.
     */
    public interface OnSeatLongClickListener {
        public void onSeatLongClick(View view, LiveFunSeat funSeat);
    }

    /**
     * Steps run in a fixed order: inflate and bind views, fill the style maps, build the adapter,
     * then lay out the default seats. initStyleConfig must come before updateSeatLayout, which
     * reads maxUserCounts and would fail on a null map.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = View.inflate(context, getLayoutId(), this);
        bindViews(view);
        // 初始化样式
        initStyleConfig();
        initSeatAdapter();

        // 默认数据
        updateSeatLayout(9, seats);
        // Change animations are switched off on the next lines so notifyItemChanged redraws a seat
        // without a cross-fade; the casts assume the RecyclerView still has its default item
        // animator.
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setChangeDuration(0L);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Kept for setisTeamWar, which adds it only in team-war mode and removes it otherwise.
        teamWarItemDecoration = LiveFunSeatLayoutManager.Companion.get().createTeamWarItemDecoration();
        // 初始化mvp
        presenter = new LiveSeatPresenter(liveId, isJockey);
        presenter.init(context);

        presenter.bindView(this);
        // When the dating transition effect finishes, the finish is broadcast on EventBus so other
        // components can continue.
        datingEffectView.setFinishListener(effectView -> {
            EventBus.getDefault().post(new LiveDatingTranslationEffectFinishEvent());
            return Unit.INSTANCE;
        });
        // Two rollout flags, read once per view: one selects the partial crown update in
        // setCrownAvatarWidget, the other the in-place speaker refresh below.
        ILiveCommonModuleService liveCommonService = ModuleServiceUtil.LiveService.module;
        isMiniGameOptEnabled = liveCommonService.isHitGray4MiniGamePerformanceOpt();
        isFpsOptEnabled = liveCommonService.isHitGray4FpsPerformanceOpt();
        speakerStatusUseCase = new LiveLanmeBexSpeakerStatusUseCase();
        // Receives adapter positions whose speaker state changed. With the FPS flag set, a seat
        // already on screen as a LiveBaseFunSeatItemView only redraws its sound state, which
        // avoids a full rebind; every other case falls back to notifyItemChanged.
        speakerStatusUseCase.setOnSpeakerChangedListener(list -> {
            if (adapter != null && !list.isEmpty()) {
                for (Integer position : list) {
                    if (isFpsOptEnabled) {
                        if (recyclerView.getLayoutManager() != null) {
                            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
                            if (itemView instanceof LiveBaseFunSeatItemView) {
                                ((LiveBaseFunSeatItemView) itemView).refreshSoundState();
                            } else {
                                adapter.notifyItemChanged(position.intValue());
                            }
                        } else {
                            adapter.notifyItemChanged(position.intValue());
                        }
                    } else {
                        adapter.notifyItemChanged(position.intValue());
                    }
                }
            }
            return Unit.INSTANCE;
        });
        // Caches the logged-in uid so renderEffects can skip gifts this user sent.
        updateLoginUserId();
    }

    /**
     * Layout inflated into this FrameLayout; bindViews expects all the ids it looks up to exist in
     * it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.live_container_live_fun_seat;
    }

    /**
     * The PK, challenge and music-personal lyric views are not bound here; they sit behind
     * ViewStubs and are inflated on first use.
     */
    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.fun_seat_recycler_view);
        vsImageView = (ImageView) view.findViewById(R.id.fun_seat_vs);
        horizontalVsImageView = (ImageView) view.findViewById(R.id.melnoRixHorizontalVs);
        seatContainer = (ConstraintLayout) view.findViewById(R.id.llSeatContainer);
        datingCountDownView = (MiteViaProcessCountDownView) view.findViewById(R.id.miteViaCountDown);
        datingHostOperationView = (MiteViaHostOperationView) view.findViewById(R.id.miteViaHostOperationView);
        datingCancelSelectView = (MiteViaCancelSelectView) view.findViewById(R.id.miteViaCancelSelect);
        datingEffectView = (MiteViaEffectView) view.findViewById(R.id.liveSeatTranslationEffectView);
        datingSeatStageView = (MiteViaSeatStageView) view.findViewById(R.id.miteViaSeatStage);
        verticalSingHostView = (LiveLanmeBexSingVerticalSeatHostItemView) view.findViewById(R.id.melnoRixStage);
        choiceSongButtonView = (LiveLanmeBexSingChoiceSongButtonView) view.findViewById(R.id.melnoRixEntrance);
        bondLineView = (LiveLanmeBexBondLineView) view.findViewById(R.id.liveFunSeatLineView);
        cpRoomBgCardView = (LiveFunCpRoomBgCardView) view.findViewById(R.id.liveFunCpRoomBgCardView);
        // 合唱布局
        chorusTopAreaView = (LiveLanmeBexChorusMultipleTopAreaView) view.findViewById(R.id.liveLanmeBexChorusMultipleTopAreaView);
        chorusWaveView = (LiveLanmeBexChorusWaveView) view.findViewById(R.id.chorusWaveView);
        mainSeatView = (LiveLanmeBexMainSeatView) view.findViewById(R.id.mainSeatView);
        chorusMaskView = view.findViewById(R.id.viewChorusMask);

        horizontalSingHostView = (LiveLanmeBexSingHorizontalSeatHostItemView) view.findViewById(R.id.liveRoomSingHorizontalFunSeatHostItemView);
        seatBottomLayout = (FrameLayout) view.findViewById(R.id.flSeatBottom);

        // 异形动效
        transitionEffectView = (HYEffectView) view.findViewById(R.id.hyEffectViewTransition);

        musicPersonalSoloLiveView = (LiveLanmeBexMusicPersonalSoloLiveView) view.findViewById(R.id.musicPersonalSoloLiveView);

        // The transition effect fills the screen width at a 375:170 aspect; a 1080 px wide screen
        // gives 1080 × 170 / 375 = 489.6, cast to 489 px high.
        ViewGroup.LayoutParams layoutParams = transitionEffectView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(getContext());
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(getContext()) * 170.0f / 375.0f);
        transitionEffectView.setLayoutParams(layoutParams);
    }

    /**
     * Keys in both maps are live-mode values from LiveRoomSeatManager; the maps are created
     * lazily, so a second call only overwrites the same entries.
     */
    public final void initStyleConfig() {
        Logz.d("开始配置样式...");
        if (styleModels == null) {
            styleModels = new HashMap<>(8);
        }
        styleModels.put(3, new LiveFunSeatTypeModel());

        Logz.d("开始配置坐席默认数量");
        if (maxUserCounts == null) {
            maxUserCounts = new HashMap<>(8);
        }

        maxUserCounts.put(4, 6);
    }

    /**
     * Every provider receives this container for its click callbacks; providers for dating, sing,
     * PK, FenvaNia, chorus, round singing and stage seats all share one adapter.
     */
    private void initSeatAdapter() {
        RecyclerView seatRecyclerView = recyclerView;

        ItemProvider[] providers = new ItemProvider[]{
                new MiteViaFunSeatHeadItemViewProvider(this),
                new MiteViaFunSeatItemViewProvider(this),
                new LiveFunSeatProvider(this),
                new VerticalSeatProvider(this),
                new HorizontalSeatProvider(this),
                new LiveFunSeatDelegate(this),
                new SeatPkProvider(this),
                new LiveLanmeBexCrossRoomPKSeatItemViewProvider(this),
                new LiveLanmeBexFenvaNiaSeatItemProvider(this),

                new ChorusTopMiddleSeatProvider(this),
                new ChorusTopBigSeatProvider(this),
                new ChorusMiddleSeatProvider(this),
                new ChorusTinySeatProvider(this),

                // 多人演唱
                new RoundSingingSeatProvider(this),
                new SeatStageProvider(this),
        };
        adapter = new LiveFunSeatMultipleItemAdapter(seatRecyclerView, providers);
        adapter.bindToRecyclerView(recyclerView);
        // 子 item 优化
        configRecycledViewPool();
    }

    /**
     * For each registered provider that is a BaseItemDelegate, the shared recycled-view pool is
     * capped at that delegate's own count for its view type, so rows of rarely used types do not
     * pile up in the pool.
     */
    public final void configRecycledViewPool() {
        if (adapter == null) {
            return;
        }
        ProviderManager providerManager = adapter.getDelegate();
        for (int i = 0; i < providerManager.getProviders().size(); i++) {
            int type = providerManager.getProviders().keyAt(i);
            ItemProvider provider = providerManager.getProviders().get(type);
            if (provider instanceof BaseItemDelegate) {
                BaseItemDelegate baseItemDelegate = (BaseItemDelegate) provider;
                int maxCount = baseItemDelegate.getMaxRecycledCount();
                int viewType = baseItemDelegate.getViewType();
                recyclerView.getRecycledViewPool().setMaxRecycledViews(viewType, maxCount);
            }
        }
    }

    /**
     * A new room id first clears the music-personal lyric for the old room, resets its layout use
     * case and calls resetSeats, so the next seat list rebuilds the layout from scratch. Speaker
     * state is reset even when the id is unchanged.
     */
    @Override
    public void setLiveId(long liveId) {
        long oldLiveId = this.liveId;
        if (oldLiveId != liveId) {
            if (musicPersonalLyricView != null) {
                musicPersonalLyricView.renderSingingInfo(oldLiveId, null);
            }
            if (musicPersonalLayoutUseCase != null) {
                musicPersonalLayoutUseCase.reset();
            }

            seatsBackup.clear(); // 清空

            resetSeats();
        }

        if (speakerStatusUseCase != null) {
            speakerStatusUseCase.reset();
        }
        this.liveId = liveId;
        presenter.setLiveId(liveId);
        // Makes the list visible again in case the music-personal layout contract had set it
        // invisible.
        SpiderViewCoreExtKt.setVisible(recyclerView);
    }

    /**
     * Positions whose speaker state changed come back through the listener set up in init.
     */
    @Override
    public void setSpeakerStatus(List<LiveSpeakerStateBean> list) {
        speakerStatusUseCase.enqueue(list, seats);
    }


    @Override
    public void setIsJockey(boolean isJockey) {
        this.isJockey = isJockey;
    }

    /**
     * The seat flags are written in a posted task, after the current layout pass; the VS image and
     * decoration changes below run at once.
     */
    @Override
    public void setisTeamWar(boolean isTeamWar, boolean isMyLive) {
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    for (LiveFunSeat liveFunSeat : seats) {
                        liveFunSeat.isTeamWar = isTeamWar;
                        liveFunSeat.isMyLive = isMyLive;
                        liveFunSeat.liveSeatEffectBean = LiveSeatEffectBean.createEliminateGift();
                    }
                    adapter.setNewData(seats);
                }
            }
        });
        // Team-war mode shows a 56×45 dp VS badge with the team-war decoration; mode seven shows
        // either an 80×64 dp badge 101 dp from the bottom when the sing entrance is on, or the
        // horizontal badge; any other case hides both badges and drops the decoration.
        if (isTeamWar && (LiveRoomSeatManager.getInstance().isTeamWarMode() || (LiveRoomSeatManager.getInstance().isModeSeven()))) {
            if (LiveRoomSeatManager.getInstance().isTeamWarMode()) {
                vsImageView.setVisibility(VISIBLE);
                horizontalVsImageView.setVisibility(GONE);
                vsImageView.setImageResource(R.drawable.live_team_war_vs);
                bondLineView.setVisibility(GONE);
                // The decoration is removed before it is added because RecyclerView accepts the
                // same decoration twice and would then apply its offsets twice.
                recyclerView.removeItemDecoration(teamWarItemDecoration);
                recyclerView.addItemDecoration(teamWarItemDecoration);
                if (vsImageView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vsImageView.getLayoutParams();
                    layoutParams.width = ScreenUtils.dpToPx(56.0f);
                    layoutParams.height = ScreenUtils.dpToPx(45.0f);
                    layoutParams.bottomMargin = 0;
                    vsImageView.setLayoutParams(layoutParams);
                }
            } else if (LiveRoomSeatManager.getInstance().isModeSeven()) {
                // Bond lines show only when no cross-room PK, FenvaNia game, chorus or round
                // singing is running, the same rule updateModeViews uses.
                boolean showBondLine = !(isCrossRoomPk() || isFenvaNia() || LiveLanmeBexChorusDataManager.Companion.get().isChorusShowing() || isRoundSinging());
                ViewExtKt.quickVisible(bondLineView, showBondLine);
                recyclerView.removeItemDecoration(teamWarItemDecoration);
                if (LiveRoomSeatManager.getInstance().isShowSingEntrance()) {
                    vsImageView.setVisibility(VISIBLE);
                    horizontalVsImageView.setVisibility(GONE);
                    vsImageView.setImageResource(R.drawable.live_team_war_vs);
                    if (vsImageView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vsImageView.getLayoutParams();
                        layoutParams.width = ScreenUtils.dpToPx(80.0f);
                        layoutParams.height = ScreenUtils.dpToPx(64.0f);
                        layoutParams.bottomMargin = ScreenUtils.dpToPx(101.0f);
                        vsImageView.setLayoutParams(layoutParams);
                    }
                } else {
                    vsImageView.setVisibility(GONE);
                    horizontalVsImageView.setVisibility(VISIBLE);
                }
            }
        } else {
            boolean showBondLine = !(isCrossRoomPk() || isFenvaNia() || LiveLanmeBexChorusDataManager.Companion.get().isChorusShowing() || isRoundSinging());
            ViewExtKt.quickVisible(bondLineView, showBondLine);
            vsImageView.setVisibility(GONE);
            horizontalVsImageView.setVisibility(GONE);
            recyclerView.removeItemDecoration(teamWarItemDecoration);
        }
    }

    /**
     * Like the team-war update, this rewrites isMyLive on every seat in a posted task and then
     * refreshes the whole adapter.
     */
    @Override
    public void setTeamWarMyLive(boolean isMyLive) {
        post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    for (LiveFunSeat liveFunSeat : seats) {
                        liveFunSeat.isMyLive = isMyLive;
                    }
                    adapter.setNewData(seats);
                }
            }
        });
    }

    /**
     * Keeps the previous uid when nobody is logged in; any failure reading the session is printed
     * and ignored.
     */
    public final void updateLoginUserId() {
        try {
            final SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
            if (sessionHelper.isLoggedIn()) {
                loginUserId = sessionHelper.getUid();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeLoginId() {
        updateLoginUserId();
    }

    @Override
    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    /**
     * Only seats in state 3 or 4 can receive effects. Every matching effect is appended to that
     * seat's gift-effect list, and the whole list is pushed to the adapter afterwards even when
     * nothing was added.
     */
    @Override
    public void renderEffects(List effects) {
        if (effects == null || effects.size() < 0) {
            return;
        }
        for (int i = 0; i < seats.size(); i++) {
            LiveFunSeat funSeat = seats.get(i);
            if (funSeat.state == 3 || funSeat.state == 4) {
                for (LZModelsPtlbuf.liveGiftEffect effect : (List<LZModelsPtlbuf.liveGiftEffect>) effects) {
                    Logz.e("getSenderId==" + (effect.getReceiverId() == funSeat.userId));
                    // An effect is added when all of these hold: it targets this seat's user, its
                    // scene is 3 or 7, it was sent by someone else or came from the server, and
                    // GiftEffectRecordCache has not yet recorded a sum this large for its transaction id.
                    if ((effect.getReceiverId() == funSeat.userId) &&
                            (effect.getScene() == 3 || effect.getScene() == 7) &&
                            ((effect.getSenderId() != loginUserId) || effect.getFromServer()) &&
                            (GiftEffectRecordCache.getInstance().shouldUpdateSum(effect.getTransactionId(), effect.getLiveGiftRepeatEffect().getSum()))) {
                        // The added effects survive the next applySeatList, which moves non-empty
                        // effect lists onto the seat with the same userId.
                        funSeat.getGiftEffects().add(LiveGiftEffect.from(effect));
                    }
                }
            }
        }
        adapter.setNewData(seats);
    }

    @Override
    public void setPresenter(LiveISeatContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LiveISeatContract.IPresenter getPresenter() {
        return presenter;
    }

    public RecyclerView getmRecyclerView() {
        return recyclerView;
    }

    public void setSeatLongClickListener(OnSeatLongClickListener listener) {
        this.seatLongClickListener = listener;
    }

    /**
     * Trims in place from the end, so the caller's list is changed and returned. With 12 seats and
     * a cap of 9, the loop removes the last entry three times and indices 0 to 8 remain.
     */
    public final List trimSeats(List list) {
        if (list != null && list.size() > maxSeatCount) {
            Logz.d("onUpdateSeats 超过最大的坐席 %d", list.size());
            int n = list.size() - maxSeatCount;
            for (int i = 0; i < n; i++) {
                list.remove(list.size() - 1);
            }
            Logz.d("onUpdateSeats 处理完成 %d", list.size());
        }
        return list;
    }

    /**
     * A running view takes the chorus-aware path when the chorus state or the singer count differs
     * from the snapshot, and the plain path otherwise. A stopped view drops the list, but still
     * flags a pending chorus change so the next update rebuilds the layout.
     */
    @Override
    public void onUpdateSeats(List list) {
        if (isStopped == false) {
            if (!isChange4Chorus() && !isChangeChorusSingerCount()) {
                applySeatList(list);
            } else {
                applySeatListWithChorus(list);
            }
        } else {
            if (isChange4Chorus() || isChangeChorusSingerCount()) {
                needResetLayout = true;
            }
        }
        // The solo-live view always receives the first seat, even while stopped; the list must not
        // be null here.
        if (!list.isEmpty()) {
            musicPersonalSoloLiveView.updateSeat((LiveFunSeat) list.get(0));
        }
    }

    /**
     * Called with the incoming list size as the seat count. A mode listed in maxUserCounts
     * overrides that count, so in mode 4 any list gets 6 seats. PK polling is reset on every call.
     */
    public final void updateSeatLayout(int maxUser, List list) {
        LiveRoomOperationCrossRoomPKPollingManager.Companion.get().reset();
        // 获取当前的最大坐席 数量
        int mode = LiveRoomSeatManager.getInstance().getLiveMode();
        if (maxUserCounts.containsKey(mode)) {
            maxUser = (Integer) maxUserCounts.get(mode);
        }
        // The layout manager is rebuilt below only when there is none or the room state differs
        // from the snapshot; the condition short-circuits, so the checks to the right of the first
        // true one are not evaluated.
        if (this.maxSeatCount != maxUser || recyclerView.getLayoutManager() == null) {
            Logz.d("玩法配置发生变化");
            this.maxSeatCount = maxUser;
        }

        updateSingHostView();

        if (recyclerView.getLayoutManager() == null || (needResetLayout || isChangeSeatLayoutStyle() || isChangeLiveMode() || isChange4Chorus() || isChangeChorusSingerCount() || isChangeCrossRoomPk() || isChangeFenvaNia() || isChangeRoundSinging())) {
            // MelnoRixManager's pendingUpdate flag is raised for every rebuild except one caused
            // by a chorus change.
            if (!isChange4Chorus()) {
                MelnoRixManager.Companion.get().setPendingUpdate(true);
            }
            // The rebuild clears the forced-reset flag and sets isLayoutChanged, which
            // applySeatList reads and clears after it has used it.
            needResetLayout = false;
            isLayoutChanged = true;
            recyclerView.setLayoutManager(LiveFunSeatLayoutManager.Companion.get().createLayoutManager(getContext(), LiveRoomSeatManager.getInstance().getSeatMode(), LiveRoomSeatManager.getInstance().getLiveMode(), list));
            // Other components learn that the seat layout was rebuilt for this room.
            EventBusHelper.post(new LiveLanmeBexChangeEvent(liveId));
        }

        // The seat decoration is removed first, so the null check that follows always passes and a
        // new decoration for the current live mode replaces the old one on every call.
        removeSeatItemDecoration();
        if (seatItemDecoration == null) {
            RecyclerView.ItemDecoration decoration = LiveFunSeatLayoutManager.Companion.get().createItemDecoration(getContext(), LiveRoomSeatManager.getInstance().getLiveMode());
            seatItemDecoration = decoration;
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
        }

        // The snapshot is written only after every isChange* check above has run; writing it
        // earlier would make those checks see no change and skip the rebuild.
        this.lastLiveMode = LiveRoomSeatManager.getInstance().getLiveMode();
        this.lastSeatMode = LiveRoomSeatManager.getInstance().getSeatMode();
        this.lastFenvaNia = isFenvaNia();
        this.lastChorus = LiveLanmeBexChorusDataManager.Companion.get().getInitialized();
        this.lastRoundSinging = isRoundSinging();
        this.lastChorusType = LiveLanmeBexChorusDataManager.Companion.get().getChorusType();
        this.lastChorusId = LiveLanmeBexChorusDataManager.Companion.get().getTransactionId();
        this.lastChorusSingerCount = LiveLanmeBexChorusDataManager.Companion.get().getPlayingCount();

        // The dating countdown shows in mode six when no FenvaNia game is active, 147 dp from the
        // top for the compact seat style and 165 dp otherwise.
        if (LiveRoomSeatManager.getInstance().isModeSix() && !lastFenvaNia) {
            datingCountDownView.show();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) datingCountDownView.getLayoutParams();
            if (LiveRoomSeatManager.getInstance().isCompactSeatStyle()) {
                layoutParams.topMargin = ScreenUtils.dpToPx(147.0f);
            } else {
                layoutParams.topMargin = ScreenUtils.dpToPx(165.0f);
            }
            datingCountDownView.setLayoutParams(layoutParams);
        } else {
            datingCountDownView.hide();
        }

        // Bottom padding is 16 dp in mode seven with the sing entrance on and 4 dp in every other
        // case.
        int paddingBottom = 0;
        if (LiveRoomSeatManager.getInstance().isModeSeven() && LiveRoomSeatManager.getInstance().isShowSingEntrance()) {
            paddingBottom = ScreenUtils.dpToPx(16.0f);
        } else {
            paddingBottom = ScreenUtils.dpToPx(4.0f);
        }

        if (paddingBottom > 0) {
            seatContainer.setPadding(seatContainer.getPaddingLeft(), seatContainer.getPaddingTop(), seatContainer.getPaddingRight(), paddingBottom);
        }

        // Runs last so the overlays follow the snapshot and layout just applied.
        updateModeViews();
    }

    /**
     * True when LiveRoomSeatManager reports a live mode other than the one recorded at the last
     * layout.
     */
    public final boolean isChangeLiveMode() {
        return (lastLiveMode != LiveRoomSeatManager.getInstance().getLiveMode());
    }

    public final boolean isChangeSeatLayoutStyle() {
        return (lastSeatMode != LiveRoomSeatManager.getInstance().getSeatMode());
    }

    /**
     * Only counts while the chorus is showing, so a singer-count change in a hidden chorus does
     * not force a rebuild.
     */
    public final boolean isChangeChorusSingerCount() {
        return (LiveLanmeBexChorusDataManager.Companion.get().getPlayingCount() != lastChorusSingerCount && LiveLanmeBexChorusDataManager.Companion.get().isChorusShowing());
    }

    /**
     * Only CP rooms (mode eight) forward the countdown to the card.
     */
    @Override
    public void onUpdateCpRoomCountdown(LiveCpRoomInfo cpRoomInfo) {
        if (LiveRoomSeatManager.getInstance().isModeEight()) {
            cpRoomBgCardView.refreshCpRoomInfo(cpRoomInfo);
        }
    }

    /**
     * Replaces the entry with the same seat number by inserting the new seat at that index and
     * removing the old one, which has shifted one place down. The new seat inherits team-war flags
     * and item style so the rebind keeps them. A seat number not in the list is ignored.
     */
    @Override
    public void onUpdateSeat(LiveFunSeat liveFunSeat) {
        if (isStopped) {
            return;
        }
        int position = -1;
        for (int i = 0, size = seats.size(); i < size; i++) {
            LiveFunSeat funSeat = seats.get(i);
            if (funSeat.seat == liveFunSeat.seat) {
                liveFunSeat.isTeamWar = funSeat.isTeamWar;
                liveFunSeat.isMyLive = funSeat.isMyLive;
                liveFunSeat.seatItemStyle = funSeat.seatItemStyle;
                // Example: seat 4 at index 4 of 9 entries; add puts the new seat at index 4 and
                // pushes the old one to 5, which the removal below drops, leaving 9 entries.
                seats.add(i, liveFunSeat);
                position = i;
                break;
            }
        }
        if (position != -1) {
            // 移除被新坐席挤到后一位的旧坐席
            seats.remove(position + 1);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Each value is used directly as an adapter position.
     */
    @Override
    public void onUpdateSeat(int... seatPositions) {
        if (isStopped) {
            return;
        }
        for (int seat : seatPositions) {
            adapter.notifyItemChanged(seat);
        }
    }

    /**
     * Puts the snapshot back to live mode 0, seat mode 1 and no style, removes the layout manager
     * and both decorations, and empties the list, so the next updateSeatLayout always rebuilds.
     * The chorus snapshot is not touched here.
     */
    @Override
    public void resetSeats() {
        this.lastLiveMode = 0;
        this.lastSeatMode = 1;
        this.liveStyle = -1;
        datingSeatStageView.setVisibility(GONE);
        datingCancelSelectView.setVisibility(GONE);
        datingHostOperationView.setVisibility(GONE);
        recyclerView.setLayoutManager(null);
        seats.clear();
        bondLineView.reset();
        removeSeatItemDecoration();
        if (teamWarItemDecoration != null) {
            recyclerView.removeItemDecoration(teamWarItemDecoration);
        }
        if (adapter != null) {
            adapter.setNewData(seats);
        }
        hideCrossRoomPkViews();
    }

    /**
     * Nulling the field lets updateSeatLayout create a new decoration for the next mode.
     */
    public final void removeSeatItemDecoration() {
        if (seatItemDecoration != null) {
            recyclerView.removeItemDecoration(seatItemDecoration);
            seatItemDecoration = null;
        }
    }

    /**
     * Counts seats in state 3 or above and only ever raises the manager's maximum; states 3, 4, 1
     * and 3 give 3, which replaces a stored 2 but leaves a stored 5 alone.
     */
    private void setOnMaxUser(List<LiveFunSeat> mSeats) {
        int maxUser = 0;
        for (int i = 0; i < mSeats.size(); i++) {
            if (mSeats.get(i).state >= 3) {
                maxUser++;
            }
        }
        if (maxUser > LiveRoomSeatManager.getInstance().getMaxUserCount()) {
            LiveRoomSeatManager.getInstance().setMaxUserCount(maxUser);
        }
    }

    /**
     * Only a list built right after a layout rebuild gets the eliminate effect on every seat;
     * plain updates keep their own effects.
     */
    public final void markEliminateEffect(List list) {
        if (isLayoutChanged) {
            for (int i = 0; i < list.size(); i++) {
                // 设置成解散的动效
                ((LiveFunSeat) list.get(i)).liveSeatEffectBean = LiveSeatEffectBean.createEliminateGift();
            }
        }
    }

    /**
     * The steps run in order: layout first so isLayoutChanged is current, then item styles, trim
     * and style conversion, then speaker state. Because convertSeatStyle may return a new list,
     * every later step works on the returned list rather than the argument.
     */
    private void applySeatList(List list) {
        updateSeatLayout(list.size(), list);
        LiveFunSeatLayoutManager.Companion.get().applySeatItemStyle(list, LiveRoomSeatManager.getInstance().getSeatMode());
        // convert
        list = convertSeatStyle(trimSeats(list));
        list = applySpeakState(list);
        List<Long> userIdList = new ArrayList<>();
        // Before the old list is discarded, pending gift effects move to the new seat with the
        // same userId, wherever that seat now sits. User ids for the avatar widget request are
        // gathered from the new list, skipping seats with userId <= 0.
        for (int i = 0; i < seats.size(); i++) {
            // Runs before seats is cleared because it reads the old entries.
            if (!seats.get(i).getGiftEffects().isEmpty()) {
                for (LiveFunSeat funSeat : (List<LiveFunSeat>) list) {
                    if (funSeat.userId == seats.get(i).userId) {
                        funSeat.setGiftEffects(seats.get(i).getGiftEffects());
                    }
                }
            }
        }
        for (LiveFunSeat funSeat : (List<LiveFunSeat>) list) {
            if (funSeat.userId > 0) {
                userIdList.add(funSeat.userId);
            }
        }
        // Must run before isLayoutChanged is cleared at the end of this method.
        markEliminateEffect(list);
        setOnMaxUser(list);
        seats.clear();
        seats.addAll(list);
        adapter.setNewData(seats);
        updateDatingSeatStage();

        // Re-applies the last PK poll for this room so the new seat objects carry the current MVP
        // state.
        LiveRoomOperationCrossRoomPKPollBizModel pkBizModel = (LiveRoomOperationCrossRoomPKPollBizModel) LiveRoomOperationCrossRoomPKDataManager.Companion.get().getPollDataMap().get(liveId);
        updateCrossRoomPkSeats(pkBizModel);

        updateSingingStatus();

        updateMusicPersonalLyricView();


        {
            // Bond lines are drawn 200 ms later from a copy of the list, because getSeatPoint
            // measures child views that exist only after the new data is laid out, and later list
            // changes must not alter the copy.
            List<LiveFunSeat> mSeats = new ArrayList<>(list);
            TaskExecutor.INSTANCE.postDelayedToMain(() -> {
                renderBondLines(mSeats);
            }, 200L);
        }
        // Requests avatar widgets only for the occupied seats gathered above.
        initAvatarWidgetPresenter(userIdList);

        // The host operation panel shows only for a dating host on the non-compact style when
        // neither FenvaNia nor round singing is active.
        if (MiteViaHelper.Companion.get().isDatingHost() && !LiveRoomSeatManager.getInstance().isCompactSeatStyle() && !isFenvaNia() && !isRoundSinging()) {
            //交友主持人
            datingHostOperationView.setVisibility(VISIBLE);
        } else {
            //交友主持人
            datingHostOperationView.setVisibility(GONE);
        }
        renderCpRoomCard();
        refreshSingStageIfLayoutChanged();
        // Cleared last so markEliminateEffect and refreshSingStageIfLayoutChanged above still saw
        // the rebuild.
        isLayoutChanged = false;
    }

    /**
     * Entering or leaving a multiple chorus, or a change in the singer count, fades the list out
     * for 600 ms and then applies it. A single-chorus change applies in place when the seats did
     * not change and the transaction id is the same, updating only the snapshot and rebinding the
     * chorus seat; any other case does a full apply.
     */
    public final void applySeatListWithChorus(List list) {
        boolean changed = isChange4Chorus();
        boolean fadeToMultiple = changed && LiveLanmeBexChorusDataManager.Companion.get().getInitialized()
                && LiveLanmeBexChorusDataManager.Companion.get().getChorusType() == 1;
        boolean toSingle = isChange4Chorus() && LiveLanmeBexChorusDataManager.Companion.get().getInitialized()
                && LiveLanmeBexChorusDataManager.Companion.get().getChorusType() == 0;
        boolean fromMultiple = isChange4Chorus() && lastChorus && lastChorusType == 1;
        boolean fromSingle = isChange4Chorus() && lastChorus && lastChorusType == 0;
        if (!fadeToMultiple && !fromMultiple && !isChangeChorusSingerCount()) {
            if (!toSingle && !fromSingle) {
                applySeatList(list);
            } else {
                LiveLanmeBexSeatUtil seatUtil = LiveLanmeBexSeatUtil.INSTANCE;
                if (!seatUtil.isSeatChanged(seats, list)) {
                    // Example: snapshot lastChorus true, type 0, id 5, and the manager now reports
                    // not initialized with id 5. Only fromSingle holds, the seats match and the id
                    // matches, so the snapshot takes the new flag and type and just the chorus
                    // seat is rebound.
                    if (LiveLanmeBexChorusDataManager.Companion.get().getTransactionId() == lastChorusId) {
                        lastChorus = LiveLanmeBexChorusDataManager.Companion.get().getInitialized();
                        lastChorusType = LiveLanmeBexChorusDataManager.Companion.get().getChorusType();
                        lastChorusId = LiveLanmeBexChorusDataManager.Companion.get().getTransactionId();
                        int position = seatUtil.findChorusSeatIndex(list);
                        // Any valid index, including 0, triggers a rebind of the chorus seat.
                        if (position >= 0) {
                            adapter.notifyItemChanged(position);
                        }
                    } else {
                        applySeatList(list);
                    }
                } else {
                    applySeatList(list);
                }
            }
        } else {
            // applySeatList runs only after the fade finishes, and onSeatListFadedOut restores
            // full opacity first.
            fadeOutSeatList(() -> onSeatListFadedOut(list));
        }
    }

    /**
     * Outside mode eight the card is hidden; inside it, the card gets the room notice text, or an
     * empty string when there is none.
     */
    public final void renderCpRoomCard() {
        //cp房
        if (LiveRoomSeatManager.getInstance().isModeEight()) {
            LiveCpRoomSeatCardData liveCpRoomSeatCardData = new LiveCpRoomSeatCardData();
            liveCpRoomSeatCardData.setLiveNotice(LiveCache.getInstance().getNotice(liveId) != null ? LiveCache.getInstance().getNotice(liveId).text : "");
            // The role passed to the card is 4 for the owner, 3 for the user on the first seat, 2
            // when isUserRole(1) holds and 1 otherwise. The checks run in that order, so the first
            // match wins.
            if (LiveRoomRoleChecker.isJockey()) {
                liveCpRoomSeatCardData.setRole(4);
            } else if (LiveRoomSeatManager.getInstance().isSelfFirstSeat(liveId)) {
                liveCpRoomSeatCardData.setRole(3);
            } else if (LiveRoomSeatManager.getInstance().isUserRole(1)) {
                liveCpRoomSeatCardData.setRole(2);
            } else {
                liveCpRoomSeatCardData.setRole(1);
            }
            cpRoomBgCardView.setVisibility(VISIBLE);
            cpRoomBgCardView.updateSeatCard(liveCpRoomSeatCardData);
        } else {
            cpRoomBgCardView.setVisibility(GONE);
        }
    }

    // 合唱结束后恢复演唱布局
    public final void restoreSingLayout() {
        // Re-anchors the seat area below the horizontal host view. The host fades back in over 600
        // ms unless a PK is running, in which case it is cleared and hidden, and the container
        // height goes back to WRAP_CONTENT after being pinned during the chorus.
        updateBondLineVisibility();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainSeatView.getLayoutParams();
        layoutParams.topToBottom = horizontalSingHostView.getId();
        mainSeatView.setLayoutParams(layoutParams);
        if (singHostView != null) {
            if (isCrossRoomPk()) {
                singHostView.resetFromChorus();
                singHostView.hide();
            } else {
                singHostView.interceptVisible(false);
                singHostView.fadeInAnim(600L, () -> onSingHostFadedIn());
            }
        }
        if (choiceSongButtonView != null && LiveRoomSeatManager.getInstance().isShowSingEntrance() && !isCrossRoomPk()) {
            ViewAnimExtKt.fadeIn(choiceSongButtonView, 600L, () -> onChoiceSongFadedIn());
        }

        ViewGroup.LayoutParams containerLayoutParams = getLayoutParams();
        containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(containerLayoutParams);
    }

    /**
     * Refreshes the sing stage only right after a layout rebuild, so ordinary seat updates leave
     * the host view as it is.
     */
    public final void refreshSingStageIfLayoutChanged() {
        if (!isLayoutChanged) {
            return;
        }
        updateSingStage();
    }

    /**
     * Re-evaluates the sing stage, the bond lines and the PK overlays from the current managers.
     * FenvaNia and PK both close the real-time lyric view, and FenvaNia also hides the transition
     * effect.
     */
    public final void updateModeViews() {
        updateSingStage();
        boolean isCrossRoomPK = isCrossRoomPk();
        boolean isFenvaNia = isFenvaNia();
        boolean isChorusRound = isRoundSinging();
        boolean isChorus = LiveLanmeBexChorusDataManager.Companion.get().isChorusShowing();

        boolean shouldBeVisible = !isCrossRoomPK && !isFenvaNia && !isChorus && !isChorusRound;
        ViewExtKt.quickVisible(bondLineView, shouldBeVisible);

        if (isFenvaNia) {
            // 关闭歌词
            LiveLanmeBexRealTimeLyricDataManager.Companion.get().closeLyricView("小游戏进行中，关闭实时歌词视图");
            SpiderViewCoreExtKt.setGone(transitionEffectView);
        }
        if (isCrossRoomPK) {
            // 关闭歌词
            LiveLanmeBexRealTimeLyricDataManager.Companion.get().closeLyricView("跨房 PK 进行中，关闭实时歌词视图");
            showCrossRoomPkViews();
        } else {
            hideCrossRoomPkViews();
        }
    }

    /**
     * Applies the same visibility rule for bond lines as updateModeViews, without touching the
     * other overlays.
     */
    public final void updateBondLineVisibility() {
        boolean isCrossRoomPK = isCrossRoomPk();
        boolean isFenvaNia = isFenvaNia();
        boolean isChorusRound = isRoundSinging();
        boolean isChorus = LiveLanmeBexChorusDataManager.Companion.get().isChorusShowing();
        ViewExtKt.quickVisible(bondLineView, !isCrossRoomPK && !isFenvaNia && !isChorus && !isChorusRound);
    }

    public final boolean isCrossRoomPk() {
        return LiveRoomOperationCrossRoomPKDataManager.Companion.get().isInPk();
    }

    public final boolean isFenvaNia() {
        return LiveRoomOperationFenvaNiaInfoCacheManager.Companion.get().isType3Active();
    }

    public final boolean isRoundSinging() {
        return LiveLanmeBexRoundSingingManager.Companion.get().isRoundInfoActive();

    }

    /**
     * A chorus change means either the initialized flag or the transaction id differs from the
     * snapshot, so a new chorus with a new id counts as a change even when one was already
     * running.
     */
    public final boolean isChange4Chorus() {
        return (LiveLanmeBexChorusDataManager.Companion.get().getInitialized() != lastChorus || LiveLanmeBexChorusDataManager.Companion.get().getTransactionId() != lastChorusId);
    }

    /**
     * Compares PK state with the bottom overlay's visibility instead of a snapshot field. PK
     * active with the overlay missing or hidden, or PK over with the overlay still visible, counts
     * as a change and posts LiveCountEvent as a side effect. Inside updateSeatLayout's
     * short-circuited condition this only runs when every earlier check was false.
     */
    public final boolean isChangeCrossRoomPk() {
        boolean miniContainerNeedChange = false;
        if (isCrossRoomPk() && (crossRoomPkBottomLayerView != null && crossRoomPkBottomLayerView.getVisibility() == View.VISIBLE)) {
            miniContainerNeedChange = false;
        } else if (isCrossRoomPk() == false && (crossRoomPkBottomLayerView == null || crossRoomPkBottomLayerView.getVisibility() == View.GONE)) {
            // Overlay gone or never inflated while no PK runs is the steady state too.
            miniContainerNeedChange = false;
        } else {
            miniContainerNeedChange = true;
        }

        if (miniContainerNeedChange) {
            // 通知重置 key
            EventBus.getDefault().post(new LiveCountEvent(liveId, LiveRoomSeatManager.getInstance().getLiveType()));
        }

        return miniContainerNeedChange;
    }

    /**
     * Posts LiveCountEvent only when the game has just ended, not when it starts; as with the PK
     * check, this side effect depends on the earlier conditions in updateSeatLayout being false.
     */
    public final boolean isChangeFenvaNia() {
        boolean needChange = isFenvaNia() != lastFenvaNia;
        if (needChange && !isFenvaNia()) {
            // 通知重置 key
            EventBus.getDefault().post(new LiveCountEvent(liveId, LiveRoomSeatManager.getInstance().getLiveType()));
        }
        return needChange;
    }

    public final boolean isChangeRoundSinging() {
        return lastRoundSinging != isRoundSinging();
    }


    /**
     * A seat whose uniqueId is in the speaker map is marked speaking (state 2) when its source is
     * 2, or when its source is 1 and this user's own seat id is positive and also in the map.
     * Other seats keep their incoming speakState. Team-war flags are copied from the old seat at
     * the same index.
     */
    public final List applySpeakState(List list) {
        Map<Long, LiveSpeakerStateBean> speakerStatusMap = LiveSpeakerStateManager.getInstance().getSpeakerStates();
        long speakingUserId = 0L;
        // A host looks up the seat by account user id, a viewer by the playing room's live id.
        if (isJockey) {
            long jockeyUserId = AccountProvider.getInstance().getUserId();
            speakingUserId = LiveRoomSeatManager.getInstance().getJockeySeatId(jockeyUserId);
        } else {
            long currentLiveId = LivePlayerHelper.getInstance().getLiveId();
            speakingUserId = LiveRoomSeatManager.getInstance().getLiveSeatId(currentLiveId);
        }
        int index = 0;
        for (LiveFunSeat liveFunSeat : (List<LiveFunSeat>) list) {

            if (speakerStatusMap.containsKey((long) liveFunSeat.uniqueId)) {
                if (speakerStatusMap.get((long) liveFunSeat.uniqueId).source == 1) {
                    if (speakingUserId > 0 && speakerStatusMap.containsKey(speakingUserId)) {
                        liveFunSeat.speakState = 2;
                    }
                } else if (speakerStatusMap.get((long) liveFunSeat.uniqueId).source == 2) {
                    liveFunSeat.speakState = 2;
                }
            }

            if (seats != null && index < seats.size() && seats.get(index) != null) {
                liveFunSeat.isTeamWar = seats.get(index).isTeamWar;
                liveFunSeat.isMyLive = seats.get(index).isMyLive;
            }
            index++;
        }
        return list;
    }

    /**
     * Seat mode 2 is passed as a flag when finding the child view; the point is taken from the
     * child that is laid out at call time, so callers should wait for layout.
     */
    public final PointF getSeatPoint(int seatPosition) {
        LiveFunSeatLineUtil.Companion util = LiveFunSeatLineUtil.Companion;
        View view = util.get().getTargetChild(seatPosition, LiveRoomSeatManager.getInstance().getLiveMode(), LiveRoomSeatManager.getInstance().getSeatMode() == 2, recyclerView);
        PointF pointF = util.get().getSeatCenter(view);
        Logz.tag("LiveFunSeatContainerView").d("seat point, seat=%s, x = %s，y = %s", seatPosition, pointF.x, pointF.y);
        return pointF;
    }

    /**
     * The rollout flag chooses between the partial and the full crown update; any exception is
     * logged and ignored so a bad poll cannot break the panel.
     */
    @Override
    public void setCrownAvatarWidget(LiveGrabCrownSeatBean topData, LiveGrabCrownSeatBean latestData) {
        try {
            if (isMiniGameOptEnabled) {
                updateCrownAvatarWidgetPartially(topData, latestData);
            } else {
                updateCrownAvatarWidgetFully(topData, latestData);
            }
        } catch (Exception e) {
            Logz.tag("LiveFunSeatContainerView").e("setCrownAvatarWidget error msg: " + e);
        }
    }

    /**
     * Nothing is drawn while PK, FenvaNia, chorus or round singing is active. A line is kept when
     * no seat list is given or when both of its users are visibly seated; the endpoints come from
     * the seats' current on-screen centers.
     */
    public final void renderBondLines(List mSeats) {
        // 画线
        boolean isShowBondLineView = !isCrossRoomPk() && !isFenvaNia() && !LiveLanmeBexChorusDataManager.Companion.get().isChorusShowing()
                && !isRoundSinging();
        if (!isShowBondLineView) {
            return;
        }
        LiveFunLineData data = LiveRoomSeatManager.getInstance().getLineData(liveId);
        List<LiveMicLine> liveLineList = new ArrayList<>();
        if (data != null) {
            liveLineList.addAll(data.getLiveMicLineList());
        }
        Logz.tag("seat-funLineData").i("render view liveLineList=%s", JsonUtils2.toJson(liveLineList));
        List<LiveCommonFunSeatLineView.SeatBondInfo> mSeatLineInfoList = new ArrayList<>();
        LiveCommonFunSeatLineView.SeatBondInfo seatLineInfo;
        for (int i = 0; i < liveLineList.size(); i++) {
            LiveMicLine liveMicLine = liveLineList.get(i);
            // A null or empty list turns off filtering, which is how onLiveFunDataLineUpdateEvent
            // draws all lines when line filtering is disabled.
            if (mSeats == null || mSeats.isEmpty() || (isSeatUserShown(liveMicLine.getUserId1(), mSeats) && isSeatUserShown(liveMicLine.getUserId2(), mSeats))) {
                seatLineInfo = new LiveCommonFunSeatLineView.SeatBondInfo();
                seatLineInfo.setStartSeat(liveMicLine.getSeat1());
                seatLineInfo.setEndSeat(liveMicLine.getSeat2());
                seatLineInfo.setStartPoint(getSeatPoint(liveMicLine.getSeat1()));
                seatLineInfo.setEndPoint(getSeatPoint(liveMicLine.getSeat2()));
                seatLineInfo.setIconUrl(liveMicLine.getIconUrl());
                mSeatLineInfoList.add(seatLineInfo);
            }
        }
        Logz.tag("seat-funLineData").i("render view liveSeatLineInfoList=%s", JsonUtils2.toJson(mSeatLineInfoList));
        bondLineView.render(mSeatLineInfoList, LiveFunSeatLineUtil.Companion.get().toRoomMode(LiveRoomSeatManager.getInstance().getLiveMode()));
    }

    /**
     * A user counts as shown only on a seat in state 3 or 4 with a user object attached and not
     * anonymous; null entries are skipped.
     */
    public final boolean isSeatUserShown(long userId, List mSeats) {
        for (int i = 0; i < mSeats.size(); i++) {
            LiveFunSeat funSeat = (LiveFunSeat) mSeats.get(i);
            if (funSeat == null) {
                continue;
            }
            if ((funSeat.state == 3 || funSeat.state == 4) && userId == funSeat.userId && funSeat.liveUser != null && !funSeat.isAnonymous()) {
                return true;
            }
        }
        return false;
    }

    /**
     * One presenter and one callback are reused across seat updates; each call asks for widget
     * type 1003 for the given user ids, and results come back to AvatarWidgetCallback.
     */
    private void initAvatarWidgetPresenter(List list) {
        if (avatarWidgetPresenter == null) {
            avatarWidgetPresenter = new LiveAvatarWidgetPresenter(1003);
        }
        if (avatarWidgetCallback == null) {
            avatarWidgetCallback = new AvatarWidgetCallback(this);
        }
        avatarWidgetPresenter.setCurrentUserId(LivePlayerHelper.getInstance().getLiveId());
        avatarWidgetPresenter.setWidgetType(1003);
        avatarWidgetPresenter.setListener(avatarWidgetCallback);
        avatarWidgetPresenter.setPendingUserIds(list);
        avatarWidgetPresenter.requestUserWidgets(list);
    }

    /**
     * Static, so it does not hold an implicit reference to the view; the container is handed to
     * AbstractCallback and passed back in onResult.
     */
    public static class AvatarWidgetCallback extends AbstractCallback {

        public AvatarWidgetCallback(LiveFunSeatContainerView liveSeatContainerView) {
            super(liveSeatContainerView);
        }

        @Override
        public void onResult(Object liveSeatContainerView, List userIdList) {
            handleResult((LiveFunSeatContainerView) liveSeatContainerView, userIdList);
        }

        /**
         * Rebinds the rows of the returned users; in mode seven, when this runs on the main
         * thread, it also calls showAvatarFrameView(false) on the sing host.
         */
        public void handleResult(LiveFunSeatContainerView liveSeatContainerView, List userIdList) {
            liveSeatContainerView.notifyChangedSeats(userIdList);
            if (LiveRoomSeatManager.getInstance().isModeSeven() && liveSeatContainerView.singHostView != null
                    && MainThreadChecker.INSTANCE.isMainThread()) {
                liveSeatContainerView.singHostView.showAvatarFrameView(false);
            }
        }
    }

    /**
     * Reads the adapter's own data; returns null before the adapter exists.
     */
    public List<LiveFunSeat> getData() {
        return adapter != null ? adapter.getData() : null;
    }

    /**
     * The previous holder's marker is cleared first. With no game data the countdown stops;
     * otherwise the first seat whose user holds the mine gets the marker, and the countdown starts
     * only if the game is in its countdown state.
     */
    public void setLandMineCountDownView(LiveRoomOperationFenvaNiaMainInfoBizModel mainInfoBizModel) {
        if (seats == null || seats.isEmpty()) {
            return;
        }
        if (landMinePosition >= 0 && landMinePosition < seats.size() && seats.get(landMinePosition).liveLandMineGameBean != null) {
            seats.get(landMinePosition).liveLandMineGameBean = null;
            adapter.notifyItemChanged(landMinePosition);
            landMinePosition = -1;
        }
        if (mainInfoBizModel == null || mainInfoBizModel.getLandMineGameBean() == null) {
            LiveMiniCountDownManager.Companion.get().stop();
            return;
        }
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).userId > 0 && mainInfoBizModel.getLandMineGameBean().getHolderMineUserId() == seats.get(i).userId) {
                seats.get(i).liveLandMineGameBean = mainInfoBizModel.getLandMineGameBean();
                landMinePosition = i;
                adapter.notifyItemChanged(i);
                if (mainInfoBizModel.getLandMineGameBean().isCountDownState()) {
                    LiveMiniCountDownManager.Companion.get().start();
                }
                break;
            }
        }
    }

    /**
     * Touches only seats whose crown changed: old top or latest marks are cleared when the data is
     * gone or points to another user, then seats matching the new users are marked. A seat
     * matching both users gets the top crown only. Both beans must be non-null for any mark to be
     * set.
     */
    public final void updateCrownAvatarWidgetPartially(LiveGrabCrownSeatBean topData, LiveGrabCrownSeatBean latestData) {
        if (seats == null || seats.isEmpty()) {
            return;
        }
        if (topCrownPosition >= 0 && topCrownPosition < seats.size() && seats.get(topCrownPosition).crownAvatarWidget != null && (topData == null || topData.getUserId() != seats.get(topCrownPosition).userId)) {
            // Example: the top crown moves from index 2 to 5; index 2 is cleared and rebound here
            // and topCrownPosition becomes -1, so the loop below sees index 5 as different and
            // queues it.
            seats.get(topCrownPosition).crownAvatarWidget = null;
            adapter.notifyItemChanged(topCrownPosition);
            topCrownPosition = -1;
        }
        if (lastCrownPosition >= 0 && lastCrownPosition < seats.size() && seats.get(lastCrownPosition).crownAvatarWidget != null && (latestData == null || latestData.getUserId() != seats.get(lastCrownPosition).userId)) {
            seats.get(lastCrownPosition).crownAvatarWidget = null;
            adapter.notifyItemChanged(lastCrownPosition);
            lastCrownPosition = -1;
        }
        // Queued positions are rebound in a posted task, after the current frame.
        List<Integer> changePositionList = new ArrayList<>();
        if (topData != null && latestData != null) {
            for (int i = 0; i < seats.size(); i++) {
                LiveFunSeat funSeat = seats.get(i);
                if (funSeat == null || funSeat.userId <= 0) {
                    continue;
                }
                if (funSeat.userId == topData.getUserId()) {
                    funSeat.crownAvatarWidget = topData.getAvatarWidgetUrl();
                    if (topCrownPosition != i || topData.getAvatarWidgetUrl() == null || !topData.getAvatarWidgetUrl().equals(funSeat.crownAvatarWidget)) {
                        changePositionList.add(i);
                    }
                    topCrownPosition = i;
                } else if (funSeat.userId == latestData.getUserId()) {
                    funSeat.crownAvatarWidget = latestData.getAvatarWidgetUrl();
                    if (lastCrownPosition != i) {
                        changePositionList.add(i);
                    }
                    lastCrownPosition = i;
                }
            }
        }
        if (!changePositionList.isEmpty()) {
            post(() -> {
                notifyChangedPositions(changePositionList);
                return;
            });
        }
    }

    /**
     * Clears and rebinds every occupied seat, then marks the top and latest users again; simpler
     * than the partial path but rebinds every row.
     */
    @SuppressWarnings(value = "unchecked")
    public final void updateCrownAvatarWidgetFully(LiveGrabCrownSeatBean topData, LiveGrabCrownSeatBean latestData) {
        List<Integer> changePositionList = new ArrayList<>();
        for (int i = 0; i < seats.size(); i++) {
            LiveFunSeat seat = seats.get(i);
            if (seat == null || seat.userId <= 0) {
                continue;
            }
            changePositionList.add(i);

            seat.crownAvatarWidget = null;
            if (topData != null && latestData != null) {
                if (seat.userId == topData.getUserId()) {
                    seat.crownAvatarWidget = topData.getAvatarWidgetUrl();
                } else if (seat.userId == latestData.getUserId()) {
                    seat.crownAvatarWidget = latestData.getAvatarWidgetUrl();
                }
            }
        }
        if (!changePositionList.isEmpty()) {
            post(() -> {
                notifyAllChangedPositions(changePositionList);
                return;
            });
        }
    }

    /**
     * Rebinds each listed position; skipped before the adapter exists.
     */
    public final void notifyAllChangedPositions(List<Integer> changePositionList) {
        if (adapter != null) {
            for (int position : changePositionList) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Same rebind as notifyAllChangedPositions, used by the partial crown path.
     */
    public final void notifyChangedPositions(List<Integer> changePositionList) {
        if (adapter != null) {
            for (int position : changePositionList) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * The two layers hide only when both have been inflated; the challenge view hides on its own.
     */
    public final void hideCrossRoomPkViews() {
        if (crossRoomPkBottomLayerView != null && this.crossRoomPkTopLayerView != null) {
            crossRoomPkBottomLayerView.setVisibility(GONE);
            this.crossRoomPkTopLayerView.setVisibility(GONE);
        }
        if (crossRoomPkChallengeView != null) {
            crossRoomPkChallengeView.hideChallengeView();
        }
    }

    // region 实时歌词
    public final void initRealTimeLyricUseCase() {
        // Created once per attachment; onDetachedFromWindow cancels it and nulls both fields, so
        // the next attach starts a new collector.
        if (realTimeLyricUseCase == null) {
            realTimeLyricUseCase = new LiveLanmeBexRealTimeLyricDataCollectUseCase();
        }
        if (realTimeLyricContract == null) {
            // The collector starts only when this contract is first created, so repeated calls do
            // not start a second collection.
            realTimeLyricContract = new LiveLanmeBexRealTimeLyricDataCollectUseCase.Contract() {
                @Override
                public boolean isLyricViewVisible() {
                    // The sing host answers first when present; otherwise, in mode ten, the
                    // music-personal lyric view's visibility is used.
                    if (singHostView != null) {
                        return singHostView.isLyricViewVisible();
                    }
                    if (LiveRoomSeatManager.getInstance().isModeTen() && musicPersonalLyricView != null) {
                        return SpiderViewCoreExtKt.isVisible(musicPersonalLyricView);
                    }
                    return false;
                }

                @Override
                public void onShow4LyricView() {
                    // Mode ten only refreshes the music-personal lyric view; other modes move the
                    // host to the current singer.
                    LiveLanmeBexRealTimeLyricLogUtil.INSTANCE.getLogProvider().info("LiveFunSeatContainerView", "onShow4LyricView", "");

                    if (LiveRoomSeatManager.getInstance().isModeTen()) {
                        updateMusicPersonalLyricView();
                        return;
                    }

                    if (isViewReady()) {
                        renderChorusSinger(MelnoRixManager.Companion.get().getSingerUserId(), seats);
                    } else {
                        // An unmeasured view gets a single retry on the next main-loop turn, which
                        // does nothing if the view is still not ready.
                        post(() -> renderChorusSingerIfReady());
                    }
                }

                @Override
                public void onHide4LyricView() {
                    LiveLanmeBexRealTimeLyricLogUtil.INSTANCE.getLogProvider().info("LiveFunSeatContainerView", "onHide4LyricView", "");
                    if (LiveRoomSeatManager.getInstance().isModeTen()) {
                        updateMusicPersonalLyricView();
                        return;
                    }
                    // Moves the host back over 600 ms and then resets the stage, unless a chorus
                    // is still initialized.
                    resetSingHostPosition(true);
                }

                @Override
                public void onChange4SeatLayoutStyle(boolean isSmallSeatStyle) {
                    if (LiveRoomSeatManager.getInstance().isModeTen()) {
                        // 音乐人不处理
                        return;
                    }

                    LiveLanmeBexRealTimeLyricLogUtil.INSTANCE.getLogProvider().info("LiveFunSeatContainerView", "onChange4SeatLayoutStyle", "");

                    // The small seat style uses the vertical host and the large one the horizontal
                    // host; the chosen one snaps back with zero duration.
                    LiveLanmeBexSingSeatHostItemViewContract host = null;
                    if (isSmallSeatStyle) {
                        host = verticalSingHostView;
                    } else {
                        host = horizontalSingHostView;
                    }
                    if (host != null) {
                        host.animateContainerToOriginalPosition(0L);
                    }
                }

                public final void renderChorusSingerIfReady() {
                    if (isViewReady()) {
                        renderChorusSinger(MelnoRixManager.Companion.get().getSingerUserId(), seats);
                    }
                }
            };
            realTimeLyricUseCase.startCollectFlow(realTimeLyricContract);
        }
    }

    /**
     * Callback for the PK seat use case, which reports each adapter position whose MVP state
     * changed.
     */
    public final Unit onCrossRoomPkSeatChanged(Integer pos) {
        adapter.notifyItemChanged(pos.intValue());
        return Unit.INSTANCE;
    }
    // endregion 实时歌词

    public void injectionTopInteractionView(View view) {
        // These inject and remove methods only forward to the main seat view; they do nothing when
        // it was not bound.
        if (mainSeatView != null) {
            mainSeatView.showTopInteractionArea(view);
        }
    }

    public void removeTopInteractionView(View view) {
        if (mainSeatView != null) {
            mainSeatView.hideTopInteractionArea(view);
        }
    }

    public void injectionForeInteractionView(View view) {
        if (mainSeatView != null) {
            mainSeatView.addToForeInteractionArea(view);
        }
    }

    public void removeForeInteractionView(View view) {
        if (mainSeatView != null) {
            mainSeatView.removeFromForeInteractionArea(view);
        }
    }


    public void injectionBackgroundView(View view) {
        if (mainSeatView != null) {
            mainSeatView.addToBackgroundArea(view);
        }
    }

    public void removeBackgroundView(View view) {
        if (mainSeatView != null) {
            mainSeatView.removeFromBackgroundArea(view);
        }
    }

    /**
     * Runs when the wave fade-out ends and hides the mask with it.
     */
    public final Unit onChorusWaveHidden() {
        ViewExtKt.quickVisible(chorusWaveView, false);
        ViewExtKt.quickVisible(chorusMaskView, false);
        return Unit.INSTANCE;
    }

    public final Unit onChorusMaskShown() {
        ViewExtKt.quickVisible(chorusMaskView, true);
        return Unit.INSTANCE;
    }

    /**
     * Second stage of entering a multiple chorus: after the host has faded out, the chorus top
     * area opens, the host is stopped from showing itself, and the wave and a 600 ms fading mask
     * appear; the mask drawable is set only on the first use.
     */
    public final Unit onSingHostFadedOut() {
        showChorusTopArea();
        if (singHostView != null) {
            singHostView.interceptVisible(true);
        }
        ViewExtKt.quickVisible(chorusWaveView, true);
        chorusWaveView.showWave();
        if (chorusMaskView.getBackground() == null) {
            chorusMaskView.setBackgroundResource(R.drawable.live_room_seating_sing_bg_chorus_multiple_mask);
        }
        ViewExtKt.quickVisible(chorusMaskView, true);
        ViewAnimExtKt.fadeIn(chorusMaskView, 600L, () -> onChorusMaskShown());
        return Unit.INSTANCE;

    }

    /**
     * Runs when the host fade-in ends; a PK that started during the fade keeps the host hidden.
     */
    public final Unit onSingHostFadedIn() {
        if (isCrossRoomPk()) {
            singHostView.hide();
        } else {
            singHostView.show();
        }
        return Unit.INSTANCE;
    }

    /**
     * Anchors the seat area below the chorus top area and lets the container size to its content
     * again.
     */
    public final void showChorusTopArea() {
        if (chorusTopAreaView != null) {
            ViewExtKt.quickVisible(chorusTopAreaView, true);
            chorusTopAreaView.showSongArea(600L);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainSeatView.getLayoutParams();
        layoutParams.topToBottom = chorusTopAreaView.getId();
        mainSeatView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams containerLayoutParams = getLayoutParams();
        containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(containerLayoutParams);
    }

    /**
     * Outside mode seven the previous host is kept, which may be null.
     */
    public final void updateSingHostView() {
        if (LiveRoomSeatManager.getInstance().isModeSeven()) {
            if (LiveRoomSeatManager.getInstance().isHorizontalSingStyle()) {
                singHostView = horizontalSingHostView;
            } else {
                singHostView = verticalSingHostView;
            }
        }
    }

    /**
     * Every status change rebinds all seats. When preStatus is -1 nothing else happens; otherwise
     * a transition effect from the dating data, if any, is passed through the dispatcher filter
     * and played.
     */
    @Override
    public void onDatingStatusChanged(int status, int preStatus) {
        LogHelper.log("LiveFunSeatContainerView onDatingStatusChanged, status=" + status + ", preStatus=" + preStatus);
        //因为需要刷新标志
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (preStatus == -1) {
            return;
        }

        MiteViaData datingData = MiteViaManager.Companion.get().getMiteViaData();
        //特效处理
        if ((datingData != null) && datingData.getTransitionEffect() != null) {
            LogHelper.log("TransitionEffect = " + datingData.getTransitionEffect());
            ArrayList effects = new ArrayList<>();
            effects.add(datingData.getTransitionEffect());
            datingEffectView.addEffects(MiteViaEffectDispatcher.Companion.get().filterEffects(effects));
        }
    }

    /**
     * The cancel-choice bar shows only while selection is open and this user has chosen someone,
     * with that user's seat number.
     */
    @Override
    public void onDatingLoopNotify(MiteViaData data) {
        MiteViaHelper.Companion helper = MiteViaHelper.Companion;
        if (helper.get().isDatingSelecting() && helper.get().getMyChoiceUserId() > 0) {
            datingCancelSelectView.setVisibility(VISIBLE);
            datingCancelSelectView.showSeatNumber(helper.get().getMyChoiceUserSeatNumber());
        } else {
            datingCancelSelectView.setVisibility(GONE);
        }
    }

    /**
     * A view detached in viewStatus 2 asks the presenter to restore its data. A host already
     * showing is put back to its initial state, and the EventBus check avoids a second
     * registration.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewStatus == 2) {
            setViewStatus(1);
            presenter.onRestore();
        }
        MiteViaManager.Companion.get().addListener(this);
        MelnoRixManager.Companion.get().addListener(this);
        if (singHostView != null && singHostView.isShow()) {
            singHostView.resetInitState();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initRealTimeLyricUseCase();
    }

    /**
     * Releases in order: widget presenter, speaker use case, presenter, listeners and the
     * countdown. Any queued chorus retry is dropped so it cannot run on a detached view, and the
     * chorus snapshot is reset so the next attach sees a running chorus as a change.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (avatarWidgetPresenter != null) {
            avatarWidgetPresenter.release();
            avatarWidgetPresenter = null;
        }
        if (speakerStatusUseCase != null) {
            speakerStatusUseCase.release();
        }
        EventBus.getDefault().post(new LiveSeatLayoutDetachEvent());
        presenter.onDestroy();
        MiteViaManager.Companion.get().removeListener(this);
        MelnoRixManager.Companion.get().removeListener(this);

        LiveMiniCountDownManager.Companion.get().stop();

        removeCallbacks(chorusRefreshRetryRunnable);
        pendingChorusEvent = null;
        chorusRetryCount = 0;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


        resetChorusState();

        LiveLanmeBexRealTimeLyricDataManager.Companion.get().resetData();

        if (realTimeLyricUseCase != null) {
            realTimeLyricUseCase.cancelScope();

            realTimeLyricUseCase = null;
            realTimeLyricContract = null;
        }

        SpiderViewCoreExtKt.setGone(musicPersonalLyricView);
    }

    /**
     * Returns the chorus snapshot to its constructor defaults; the chorus end handler calls this
     * 400 ms after its other delayed steps.
     */
    public final void resetChorusState() {
        lastChorus = false;
        lastChorusId = 0;
        lastChorusType = -1;
        lastChorusSingerCount = 0;
    }

    /**
     * A view in viewStatus 2 leaves resuming to the restore call made when it is attached.
     */
    @Override
    public void onResume() {
        isStopped = false;
        if (viewStatus != 2) {
            presenter.onResume();
        }
    }

    @Override
    public void onStop() {
        isStopped = true;
        presenter.onStop();
    }

    /**
     * Cancels any running animation and starts from full opacity, then fades over 600 ms. The
     * runnable runs from onAnimationEnd, which Android also calls after a cancel, so the seat list
     * is applied even when the fade is interrupted.
     */
    public void fadeOutSeatList(Runnable runnable) {
        if (recyclerView == null) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        recyclerView.animate().cancel();
        recyclerView.setAlpha(1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(recyclerView, View.ALPHA, 1f, 0f);
        alpha.setDuration(600L);
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
        alpha.start();
    }

    /**
     * Opacity is restored before applying, so the new rows appear at once with no fade-in.
     */
    public final void onSeatListFadedOut(List list) {
        recyclerView.setAlpha(1.0f);
        applySeatList(list);
    }

    /**
     * Guests are stopped by the login check. The session key is set to "game" in game mode or
     * "guest_seat" otherwise before the presenter handles the tap, and the tapped row is rebound
     * whatever the result.
     */
    @Override
    public void onClick(int position, View view, LiveFunSeat funSeat) {
        //游客判断
        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            return;
        }
        if (funSeat != null) {
            if (LiveRoomSeatManager.getInstance().isGameMode()) {
                SessionHolder.getInstance().setSessionKey("game");

            } else {
                SessionHolder.getInstance().setSessionKey("guest_seat");

            }
            presenter.onFunSeatItemClick(funSeat, view, liveId, isJockey, funSeat.seat, isSuccess -> onSeatClickResult(position, isSuccess));
        }
    }

    /**
     * Rebinds the row even when the click failed, so any pressed state is redrawn.
     */
    public final void onSeatClickResult(int position, Boolean isSuccess) {
        adapter.notifyItemChanged(position);
    }

    /**
     * The use case is created on first use and then reused; it sends this room and the seat's
     * user.
     */
    @Override
    public void onDoubleClick(LiveFunSeat funSeat) {
        if (takeAShotUseCase == null) {
            takeAShotUseCase = new LiveLanmeBexMainTakeAShotUseCase(getContext());
        }
        takeAShotUseCase.fetchTakeAShot(liveId, 0, funSeat.userId);
    }

    /**
     * Long presses on an empty seat, without the permission, or without a session are ignored;
     * only then does the listener receive the seat.
     */
    @Override
    public void onLongClick(View view, LiveFunSeat funSeat) {
        if (funSeat == null) {
            return;
        }

        if (funSeat.userId <= 0) {
            return;
        }

        if (!ButtonPermissionChecker.check("btn_key_1")) {
            return;
        }

        if (SessionManager.getSessionHelper() == null) {
            // 没登录
            return;
        }

        if (seatLongClickListener != null) {
            seatLongClickListener.onSeatLongClick(view, funSeat);
        }
    }

    /**
     * Hides the cancel-choice bar and polls again when no choice is recorded or when the event's
     * value equals the chosen user id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiteViaSelectedUserLeaveSeatEvent(TimedLabel event) {
        MiteViaHelper.Companion helper = MiteViaHelper.Companion;
        if (helper.get().getMyChoiceUserId() == 0 || event.getTimeMillis() == helper.get().getMyChoiceUserId()) {
            datingCancelSelectView.setVisibility(GONE);
            MiteViaPollingManager.obtain().runPollTask();
        }
    }


    // 直播间坐席中间线操作广播刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunDataLineUpdateEvent(LiveFunLineDataUpdatedEvent event) {
        // Passing null draws every line; passing the manager's seats hides lines whose users are
        // not visibly seated.
        renderBondLines(LiveRoomSeatManager.getInstance().isFilterBondLine() ? LiveSeatManager.INSTANCE.getSeats() : null);
    }

    /**
     * 刷新坐席
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMiniGamePollEvent(LiveRoomOperationFenvaNiaPollResultEvent event) {
        // Only this room's poll results are used; both the land-mine and the crown markers are
        // refreshed from the cached main info, with nulls when there is no game.
        if (event.getLiveId() != liveId) {
            return;
        }

        LiveRoomOperationFenvaNiaMainInfoBizModel bizModel = LiveRoomOperationFenvaNiaInfoCacheManager.Companion.get().getMainInfo(liveId);

        setLandMineCountDownView(bizModel);
        setCrownAvatarWidget((bizModel != null && bizModel.getGrabCrownGameBean() != null) ? bizModel.getGrabCrownGameBean().getTopGrabCrownBean() : null,
                (bizModel != null && bizModel.getGrabCrownGameBean() != null) ? bizModel.getGrabCrownGameBean().getLastGrabCrownBean() : null);

        // A game state change republishes the room's current seat data so subscribers can lay it
        // out again.
        if (event.isGameStateChange()) {
            LiveFunData data = LiveRoomSeatManager.getInstance().getLiveData(liveId);
            if (data != null) {
                EventBus.getDefault().post(new LiveFunSeatListWrapper(data.seats, liveId));
            }
        }
    }

    /**
     * 跨房间 pk 信息接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCrossRoomPkDataRefreshEvent(PkPollingRefreshEvent event) {
        // The event is checked against the player's live id, while the poll data is read for this
        // view's liveId; both must line up for anything to render.
        long eventLiveId = event.getLiveId();
        if (eventLiveId <= 0 || eventLiveId != LivePlayerHelper.getInstance().getLiveId()) {
            return;
        }
        LiveRoomOperationCrossRoomPKPollBizModel pkBizModel = (LiveRoomOperationCrossRoomPKPollBizModel) LiveRoomOperationCrossRoomPKDataManager.Companion.get().getPollDataMap().get(liveId);
        if (pkBizModel == null) {
            return;
        }

        if (crossRoomPkBottomLayerView != null && this.crossRoomPkTopLayerView != null) {
            crossRoomPkBottomLayerView.bindPollData(pkBizModel);
            this.crossRoomPkTopLayerView.renderView(pkBizModel);
        }
        updateCrossRoomPkSeats(pkBizModel);

        //处理追加挑战进度更新
        LiveRoomOperationCrossRoomPKChallengeBizModel challengeBizModel = LiveRoomOperationCrossRoomPkChallengeManager.Companion.get().getChallenge();
        // The challenge view is inflated from its stub on the first challenge; the field guard
        // matters because a stub can be inflated only once.
        if (challengeBizModel != null && crossRoomPkChallengeView == null) {
            crossRoomPkChallengeView = (LiveLanmeBexCrossRoomPkAdditionChallengeView) ((ViewStub) findViewById(R.id.viewStubCrossRoomPkChallenge)).inflate();
        }
        if (crossRoomPkChallengeView != null) {
            crossRoomPkChallengeView.renderChallenge(pkBizModel.getPkChallengeData());
        }

        //处理追加挑战特效
        if (challengeBizModel != null && challengeBizModel.getTransitionEffect() != null) {
            // A transition id is played once: it is recorded before playback, and the error
            // callback records it too.
            LiveRoomOperationCrossRoomPKTransitionEffectBizModel effectBizModel = challengeBizModel.getTransitionEffect();
            long id = effectBizModel.getTransitionId();
            if (LiveRoomOperationCrossRoomPkChallengeManager.Companion.get().canPlayTransition(id)) {
                LiveRoomOperationCrossRoomPkChallengeManager.Companion.get().saveTransition(id, effectBizModel.getUrl());
                EffectState effectState = new EffectState(effectBizModel.getUrl());
                DisplayConfig displayConfig = new DisplayConfig();
                displayConfig.setUseMemoryCache(true);
                displayConfig.setCacheKey(LiveMiddlewareEffectMemoryCacheManager.Companion.get().getCrossRoomPkTurnaroundEffect());
                displayConfig.setAutoPlay(true);
                displayConfig.setLoop(false);
                effectState.setVolume(1.0F);
                effectState.setDisplayConfig(displayConfig);
                effectState.setPaddingList(EffectUtils.convertToWalrusEntity(effectBizModel.getPaddingList()));

                SpiderViewCoreExtKt.setVisible(transitionEffectView);
                transitionEffectView.playAnim(effectState);
                transitionEffectView.setAnimListener(new WalrusAnimListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationEnd() {

                    }

                    @Override
                    public void onError(String s) {
                        //特效播放异常也缓存
                        LiveRoomOperationCrossRoomPkChallengeManager.Companion.get().saveTransition(id, "");
                    }
                });
            }
        }
    }

    /**
     * 跨房 pk 信息刷新
     */
    public final void updateCrossRoomPkSeats(LiveRoomOperationCrossRoomPKPollBizModel pkBizModel) {
        // Without poll data nothing changes; otherwise the use case updates the MVP state of the
        // seat list and reports each changed position back for rebinding.
        if (pkBizModel == null) {
            return;
        }
        if (crossRoomPkSeatUseCase == null) {
            crossRoomPkSeatUseCase = new LiveLanmeBexCrossRoomPKSeatMvpUseCase();
        }
        crossRoomPkSeatUseCase.updateMvpState(pkBizModel, seats, this::onCrossRoomPkSeatChanged);
    }

    /**
     * Inflates each stub on first use; after that the fields hold the layers and only visibility
     * changes.
     */
    public final void showCrossRoomPkViews() {
        if (crossRoomPkBottomLayerView == null) {
            crossRoomPkBottomLayerView = (LiveLanmeBexCrossRoomPKSeatPanelBottomLayerView) ((ViewStub) findViewById(R.id.viewStubCrossRoomPkBottomLayer)).inflate();
        }
        if (crossRoomPkTopLayerView == null) {
            crossRoomPkTopLayerView = (LiveLanmeBexCrossRoomPKSeatPanelTopLayerView) ((ViewStub) findViewById(R.id.viewStubCrossRoomPkTopLayer)).inflate();
        }
        if (crossRoomPkBottomLayerView != null && this.crossRoomPkTopLayerView != null) {
            crossRoomPkBottomLayerView.setVisibility(VISIBLE);
            this.crossRoomPkTopLayerView.setVisibility(VISIBLE);
        }
    }

    /**
     * 直播间状态监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStyleNotify(LiveStyleNotifyEvent event) {
        // The dating stage view depends on this style, so it is re-evaluated right away.
        liveStyle = event.getStyle();
        updateDatingSeatStage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLantaRenEvent(LantaRenEvent event) {
        Logger2.log("event is %s", event);
        // Command 7 with sub type 1003, the widget type used for avatar requests, rebinds the
        // seats of the listed users.
        if (event.getCmd() == 7 && event.subType == 1003) {
            if (event.ids != null && event.ids.size() > 0) {
                notifyChangedSeats(event.ids);
            }
        }
    }

    /**
     * 有异形礼物动效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSeatEffectEvent(LiveSeatEffectBean liveSeatEffectBean) {
        // Events for other rooms are ignored; only the first seat of the receiver gets the effect.
        if (liveSeatEffectBean.getLiveId() != this.liveId) {
            return;
        }

        // 根据返回的 receiverId 查找出当前的 position；
        for (int i = 0; i < seats.size(); i++) {
            if (seats.get(i).userId == liveSeatEffectBean.getReceiverId()) {
                seats.get(i).liveSeatEffectBean = liveSeatEffectBean;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Records sent by this user are skipped; each remaining record marks the first seat of its
     * target. One hit rebinds just that row; with more hits the whole list is refreshed. Example:
     * two records aimed at seats 1 and 3 give a count of 2 and a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveShotEvent(UserRelationShotEvent event) {
        if (event == null || event.liveId != liveId) {
            return;
        }
        int index = -1;
        int shotCounter = 0;
        List<LiveUserRelationPatRecordResponse> records = (List) event.data;
        for (int i = 0; i < records.size(); i++) {
            LiveUserRelationPatRecordResponse response = records.get(i);
            for (int j = 0; j < seats.size(); j++) {
                LiveFunSeat seat = seats.get(j);
                if (seat.userId != response.targetUid) {
                    continue;
                }
                if (response.fromUid == SessionManager.getSessionHelper().getUid()) {
                    continue;
                }
                seat.relationPatAnimation = response.animation;
                shotCounter++;
                index = j;
                break;
            }
        }
        if (shotCounter == 1) {
            adapter.notifyItemChanged(index);
        } else if (shotCounter > 1) {
            adapter.setNewData(seats);
        }
    }

    /**
     * Has no room-id check; the first seat of the target user gets the animation and is rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexMainTakeAShotEndEvent(RelationPatRecord event) {
        LiveUserRelationPatRecordResponse response = event.getResponse();
        for (int i = 0; i < seats.size(); i++) {
            LiveFunSeat seat = seats.get(i);
            if (seat.userId != response.targetUid) {
                continue;
            }
            seat.relationPatAnimation = response.animation;
            adapter.notifyItemChanged(i);
            break;
        }
    }


    // 通知订阅计数发生变化
    @Override
    public void onSingCountChanged(int count) {
        // The PK choice-song button sits outside this view and is looked up lazily from the
        // grandparent layout.
        choiceSongButtonView.updateSongCount(count);
        horizontalSingHostView.updateChoiceSongCount(count);
        chorusTopAreaView.updateChoiceCount(count);
        findCrossRoomPkChoiceSongView();
        if (crossRoomPkChoiceSongView != null) {
            crossRoomPkChoiceSongView.updateSongCount(count);
        }
    }


    // 演唱状态变更
    @Override
    public void onSingStageStatusChanged(MelnoRixRecord melnoRixRecord, boolean isSeatLayoutStyleChange) {
        // Only a stage with a singer whose user id is set counts as singing; any other record
        // clears the singing user and closes the lyric view.
        if (melnoRixRecord != null && melnoRixRecord.getSinger() != null && melnoRixRecord.getSinger().getUserId() != null && MelnoRixManager.Companion.get().isSingStage()) {
            singingUserId = melnoRixRecord.getSinger().getUserId();
        } else {
            //演唱位没人
            singingUserId = 0;
            //关闭歌词视图
            LiveLanmeBexRealTimeLyricDataManager.Companion.get().closeLyricView("演唱位没人，关闭歌词视图");
        }
        MelnoRixLogger.INSTANCE.logDebug("onSingStageStatusChanged mSingingUserId = " + singingUserId);
        // Refreshes the singing seat marker and the host choice before rendering.
        updateSingingStatus();
        updateSingHostView();

        // While a chorus is initialized the host is left alone so the chorus layout is not
        // overwritten; otherwise the host shows the singer or resets, and all rows are rebound.
        if (!LiveLanmeBexChorusDataManager.Companion.get().getInitialized()) {
            if (melnoRixRecord != null && melnoRixRecord.getSinger() != null) {
                MelnoRixLogger.INSTANCE.logDebug("singer:" + melnoRixRecord.getSinger());
                if (singHostView != null) {
                    singHostView.renderFromSinger(melnoRixRecord.getSinger());
                }
                adapter.notifyDataSetChanged();
            } else {
                MelnoRixLogger.INSTANCE.logDebug("resetInitState");
                if (singHostView != null) {
                    singHostView.resetInitState();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Nothing is done on singing-room polls; the panel reacts through onSingStageStatusChanged
     * instead.
     */
    @Override
    public void onSingRoomLoopNotify(MelnoRixPollingData data) {
    }

    // 小游戏状态更新
    public final void updateSingingStatus() {
        // The singing marker is used only in FenvaNia games and in mode ten; everything else
        // returns at once.
        if (!isFenvaNia() && !LiveRoomSeatManager.getInstance().isModeTen()) {
            return;
        }

        if (fenvaNiaSingingStatusUseCase == null) {
            fenvaNiaSingingStatusUseCase = new LiveLanmeBexFenvaNiaSeatSingingStatusUseCase();
        }
        fenvaNiaSingingStatusUseCase.updateSingingStatus(singingUserId, seats, this::onSingingSeatChanged);
    }

    /**
     * Callback for the singing-status use case with each adapter position that changed.
     */
    public final Unit onSingingSeatChanged(Integer pos) {
        adapter.notifyItemChanged(pos.intValue());
        return Unit.INSTANCE;
    }

    // region 合唱

    public final void resetSingStageAfterChorusEnd() {
        // Reset after the chorus ends, not started by the real-time lyric.
        resetSingStage(false);
    }

    /**
     * A reset started by the real-time lyric is skipped while a chorus is initialized, so the
     * lyric view closing cannot tear down the chorus layout.
     */
    public final void resetView4ChorusSoloMode(boolean isRealTimeLyric) {
        boolean chorus4SoloMode = isRealTimeLyric && LiveLanmeBexChorusDataManager.Companion.get().getInitialized();
        LiveLanmeBexChorusLogUtil.INSTANCE.getChorusLogProvider().info("LiveFunSeatContainerView", "resetView4ChorusSoloMode",
                chorus4SoloMode ? "来自实时歌词的重置操作，且在合唱中，跳过 resetSingStage 操作，直接 return" : "执行 resetSingStage 操作");
        if (chorus4SoloMode) {
            return;
        }
        resetSingStage(isRealTimeLyric);
    }

    /**
     * Clears the chorus lyric and song info, then re-renders the stage from the latest polling
     * data. PK hides the host; otherwise its visibility is released unless round singing runs or
     * the call came from the lyric during FenvaNia.
     */
    public final void resetSingStage(boolean isRealTimeLyric) {
        if (singHostView != null) {
            singHostView.renderChorusLyricView(null);

            if (isCrossRoomPk()) {
                singHostView.resetFromChorus();
                singHostView.hide();
            } else if ((!isRealTimeLyric || !isFenvaNia()) && !isRoundSinging()) {
                singHostView.interceptVisible(false);
            }
            singHostView.resetInitState();

        }
        chorusTopAreaView.setSongInfo(liveId, null);

        MelnoRixPollingData data = MelnoRixManager.Companion.get().getPollingData();
        if (data != null) {
            onSingStageStatusChanged(data.getSingingInfo(), false);
        }
    }

    /**
     * Runs when the choice-song fade-in ends; a PK that started in the meantime keeps the button
     * hidden.
     */
    public final Unit onChoiceSongFadedIn() {
        ViewExtKt.quickVisible(choiceSongButtonView, !isCrossRoomPk());
        return Unit.INSTANCE;
    }

    /**
     * The move back is instant when the lyric triggers it during a showing chorus and 600 ms
     * otherwise, but the stage reset still waits 600 ms either way.
     */
    public final void resetSingHostPosition(boolean isRealTimeLyric) {
        if (singHostView != null) {
            long duration = isRealTimeLyric && LiveLanmeBexChorusDataManager.Companion.get().isChorusShowing() ? 0L : 600L;
            singHostView.animateContainerToOriginalPosition(duration);
            postDelayed(() -> resetView4ChorusSoloMode(isRealTimeLyric), 600L);
        }
    }

    /**
     * 更新合唱数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexChorusDataRefreshEvent(ChorusRefreshEvent data) {
        // Events are dropped for other rooms, when no chorus is initialized, or when neither the
        // chorus nor the seat layout style differs from the snapshot.
        if (data.getLiveId() != liveId) {
            LiveLanmeBexChorusLogUtil.INSTANCE.getChorusLogProvider().info("LiveFunSeatContainerView", "onLiveLanmeBexChorusDataRefreshEvent", "liveID 检验不通过 return, event.getLiveId() = %s, mLiveId = %s", data.getLiveId(), liveId);
            return;
        }
        if (!LiveLanmeBexChorusDataManager.Companion.get().getInitialized()) {
            LiveLanmeBexChorusLogUtil.INSTANCE.getChorusLogProvider().info("LiveFunSeatContainerView", "onLiveLanmeBexChorusDataRefreshEvent", "不在合唱中，return");
            return;
        }
        if (!isChange4Chorus() && !isChangeSeatLayoutStyle()) {
            LiveLanmeBexChorusLogUtil.INSTANCE.getChorusLogProvider().info("LiveFunSeatContainerView", "onLiveLanmeBexChorusDataRefreshEvent", "合唱状态检验不通过，return" + ""
                    + "isChange4Chorus() = %s, isChangeSeatLayoutStyle() = %s", isChange4Chorus(), isChangeSeatLayoutStyle());
            return;
        }
        LiveLanmeBexRealTimeLyricDataManager.Companion.get().closeLyricView("合唱玩法进行中，关闭实时歌词视图");
        // Mode ten shows chorus lyrics in the music-personal lyric view and never touches the seat
        // host.
        if (LiveRoomSeatManager.getInstance().isModeTen()) {
            updateMusicPersonalLyricView();
            if (musicPersonalLyricView != null) {
                musicPersonalLyricView.renderSingingInfo(liveId, data.getChorusData().getKtvInfo());
            }
            return;
        }
        // A measured view applies the event now; an unmeasured one queues it and restarts the
        // retry loop. Removing callbacks first keeps a single retry runnable queued, and a newer
        // event simply replaces the pending one.
        pendingChorusEvent = data;
        if (isViewReady()) {
            removeCallbacks(chorusRefreshRetryRunnable);
            this.chorusRetryCount = 0;
            ChorusRefreshEvent pending = pendingChorusEvent;
            pendingChorusEvent = null;
            applyLiveLanmeBexChorusDataRefresh(pending);
        } else {
            removeCallbacks(chorusRefreshRetryRunnable);
            this.chorusRetryCount = 0;
            post(chorusRefreshRetryRunnable);
        }
    }

    /**
     * Ignored for other rooms or when the snapshot already matches the manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexChorusEndEvent(ChorusEndEvent event) {
        if (event.getLiveId() != liveId) {
            return;
        }
        //非合唱模式不处理
        if (!isChange4Chorus()) {
            return;
        }
        long duration = 600;
        if (chorusWaveView != null && event.getChorusType() == 1) {
            chorusWaveView.fadeOut(600L, () -> onChorusWaveHidden());
        }
        if (ViewExtKt.isVisible(chorusTopAreaView)) {
            if (chorusTopAreaView != null) {
                chorusTopAreaView.hideSongArea(duration);
            }
        }
        // Single chorus only moves the host back. Multiple chorus pins the container height when
        // over 200 dp so it does not jump, restores the layout and stage after 600 ms, and resets
        // the snapshot at 1000 ms, after those steps.
        if (event.getChorusType() == 0) {
            resetSingHostPosition(false);
        } else {
            if (this.getHeight() > SpiderViewCoreExtKt.getDp(200)) {
                ViewGroup.LayoutParams containerLayoutParams = getLayoutParams();
                containerLayoutParams.height = this.getHeight();
                setLayoutParams(containerLayoutParams);
            }
            postDelayed(() -> restoreSingLayout(), duration);
            postDelayed(() -> resetSingStageAfterChorusEnd(), duration);
            postDelayed(() -> resetChorusState(), duration + 400);
        }
    }

    /**
     * Type 1 (multiple) hides bond lines, sets the song info, pins the container height when over
     * 200 dp and fades the host out, which continues in onSingHostFadedOut. Type 0 (single)
     * renders the lyric and moves the host to the first singing user, or 0 when there is none.
     * Other types change nothing.
     */
    public final void applyLiveLanmeBexChorusDataRefresh(ChorusRefreshEvent data) {
        if (data == null) {
            return;
        }
        int type = data.getChorusData().getChorusType();
        LiveLanmeBexChorusLogUtil.INSTANCE.getChorusLogProvider().info("LiveFunSeatContainerView", "applyLiveLanmeBexChorusDataRefresh", "合唱类型 %s", LiveLanmeBexChorusType.INSTANCE.getTypeName(type));
        if (singHostView == null) {
            updateSingHostView();
        }
        if (type != 0) {
            if (type == 1) {
                ViewExtKt.quickVisible(bondLineView, false);
                if (singHostView != null) {
                    chorusTopAreaView.setSongInfo(liveId, data.getChorusData().getKtvInfo());
                    LiveLanmeBexChorusLogUtil.INSTANCE.getChorusLogProvider().info("LiveFunSeatContainerView", "applyLiveLanmeBexChorusDataRefresh", "current height:" + this.getHeight());
                    if (this.getHeight() > SpiderViewCoreExtKt.getDp(200)) {
                        ViewGroup.LayoutParams containerLayoutParams = getLayoutParams();
                        containerLayoutParams.height = this.getHeight();
                        setLayoutParams(containerLayoutParams);
                    }
                    singHostView.fadeOutAnim(600L, () -> onSingHostFadedOut());
                    if (choiceSongButtonView != null && ViewExtKt.isVisible(choiceSongButtonView)) {
                        ViewAnimExtKt.fadeOut(choiceSongButtonView, 600L, () -> Unit.INSTANCE);
                    }
                }
            }
        } else {
            if (singHostView != null) {
                singHostView.renderChorusLyricView(data.getChorusData().getKtvInfo());
                renderChorusSinger(data.getChorusData().getKtvInfo() != null && !data.getChorusData().getKtvInfo().getSingingUserList().isEmpty()
                        ? data.getChorusData().getKtvInfo().getSingingUserList().get(0).getUserId() : 0L, data.getSeats());
            }
        }
    }

    /**
     * Ready means attached, laid out and with non-zero width and height; chorus rendering measures
     * children and needs all three.
     */
    public final boolean isViewReady() {
        if (!isAttachedToWindow()) {
            return false;
        }

        return isLaidOut() && (getWidth() > 0 && getHeight() > 0);
    }

    /**
     * Mode ten only; the lyric view is inflated from its stub on first use and shown only while
     * the music-personal data reports singing.
     */
    public final void updateMusicPersonalLyricView() {
        if (!LiveRoomSeatManager.getInstance().isModeTen()) {
            return;
        }

        boolean isShow = LiveLanmeBexMusicPersonalDataManager.Companion.get().isSinging();
        if (musicPersonalLyricView == null) {
            musicPersonalLyricView = (LiveLanmeBexChorusLyricView) ((ViewStub) findViewById(R.id.viewStubMusicPersonalLyricView)).inflate();
        }

        if (musicPersonalLyricView != null) {
            SpiderViewCoreExtKt.quickVisible(musicPersonalLyricView, isShow);
        }
    }

    /**
     * The seat is looked up by user id, and its seat number (or -1 when not seated) goes to the
     * host. The host is animated to its target over 600 ms even when no singer was given.
     */
    public final void renderChorusSinger(long singingUserId, List list) {
        if (singHostView == null) {
            updateSingHostView();
        }
        if (singHostView == null) {
            return;
        }

        if (singingUserId > 0 && list != null) {
            LiveFunSeat singSeat = LiveLanmeBexSeatUtil.INSTANCE.findSeatByUserId(singingUserId, list);
            int index = singSeat != null ? singSeat.seat : -1;
            singHostView.renderChorusSinger(singSeat, singingUserId, index);
        }
        singHostView.animateContainerToTargetPosition(600L);
    }

    /**
     * Cached after the first successful lookup; stays null when the grandparent is not a
     * ConstraintLayout or lacks the view.
     */
    public final void findCrossRoomPkChoiceSongView() {
        if (crossRoomPkChoiceSongView == null && getParent() != null && getParent().getParent() != null
                && getParent().getParent() instanceof ConstraintLayout) {
            crossRoomPkChoiceSongView = (LiveLanmeBexSingChoiceSongButtonView) ((ConstraintLayout) getParent().getParent()).findViewById(R.id.crossRoomPkChoiceSongView);
        }
    }

    /**
     * Both hosts are hidden first, so at most the one singHostView refers to is shown again. That
     * happens only in mode seven without round singing and with no PK or FenvaNia; the choice-song
     * button also needs the sing entrance on and no chorus, and the PK choice button shows only
     * during PK.
     */
    public final void updateSingStage() {
        ViewExtKt.setGone(horizontalSingHostView);
        ViewExtKt.setGone(verticalSingHostView);

        findCrossRoomPkChoiceSongView();
        boolean isSingModeNotRoundSinging = LiveRoomSeatManager.getInstance().isModeSeven() && !isRoundSinging();
        if (isSingModeNotRoundSinging) {
            boolean isCrossRoomPK = isCrossRoomPk();
            boolean isFenvaNia = isFenvaNia();
            boolean isChorusRound = isRoundSinging();
            boolean isChorus = LiveLanmeBexChorusDataManager.Companion.get().getInitialized() && LiveLanmeBexChorusDataManager.Companion.get().isChorusShowing();//合唱在进行中

            if (singHostView != null && !isCrossRoomPK && !isFenvaNia && !isChorusRound) {
                singHostView.resetCurrentStageState();
                singHostView.show();
            }
            ViewExtKt.quickVisible(choiceSongButtonView, LiveRoomSeatManager.getInstance().isShowSingEntrance() && !isCrossRoomPK && !isFenvaNia && !isChorus);
            ViewExtKt.quickVisible(crossRoomPkChoiceSongView, isCrossRoomPK);
        } else {
            ViewExtKt.setGone(choiceSongButtonView);
            ViewExtKt.setGone(crossRoomPkChoiceSongView);
        }
    }

    /**
     * Shown only in mode six with style 0 and no FenvaNia game.
     */
    public final void updateDatingSeatStage() {
        boolean visibility = LiveRoomSeatManager.getInstance().isModeSix() && liveStyle == 0 && !isFenvaNia();
        SpiderViewCoreExtKt.quickVisible(datingSeatStageView, visibility);
    }

    /**
     * Positions are found and the matching rows are rebound on the UI thread.
     */
    private void notifyChangedSeats(List seatUserIds) {
        // The ids go into a lookup map, and each occupied seat whose user is in it adds its index;
        // subscribing and observing both use the main thread, so seats is read on the UI thread.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) {
                List positions = new ArrayList<>();
                LikeMomentMap userIdMap = new LikeMomentMap();
                for (Long id : (List<Long>) seatUserIds) {
                    userIdMap.put(id, id);
                }
                for (int i = 0; i < seats.size(); i++) {
                    if (seats.get(i) != null && seats.get(i) != null && seats.get(i).userId > 0
                            && userIdMap.get(seats.get(i).userId) != null) {
                        positions.add(Integer.valueOf(i));
                    }
                }
                emitter.onNext(positions);
                emitter.onComplete();
            }
        }).subscribeOn(SchedulerProvider.mainThread()).observeOn(SchedulerProvider.mainThread()).subscribe(new BaseSubscriber() {
            @Override
            public void onSuccess(Object value) {
                handleResult((List) value);
            }

            public void handleResult(List positions) {
                for (Integer position : (List<Integer>) positions) {
                    adapter.notifyItemChanged(position.intValue());
                }
            }
        });
    }

    // -------------------------- 合唱 end -----------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexChorusResetEvent(ChorusResetEvent event) {
        // Tears the chorus layout down without animation: host animations cancelled, chorus views
        // hidden, the seat area re-anchored below the horizontal host and the height back to
        // WRAP_CONTENT.
        LiveLanmeBexChorusLogUtil.INSTANCE.getChorusLogProvider().info("LiveFunSeatContainerView", "onLiveLanmeBexChorusResetEvent", "");

        if (singHostView != null) {
            singHostView.cancelAnim();
            singHostView.resetFromChorus();
        }
        if (chorusTopAreaView != null && chorusWaveView != null) {
            ViewExtKt.quickVisible(chorusTopAreaView, false);
            ViewExtKt.quickVisible(chorusWaveView, false);
            ViewExtKt.quickVisible(chorusMaskView, false);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mainSeatView.getLayoutParams();
        layoutParams.topToBottom = horizontalSingHostView.getId();
        mainSeatView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams containerLayoutParams = getLayoutParams();
        containerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(containerLayoutParams);
    }

    /**
     * Mode ten only: the singing user comes from the room manager while singing, otherwise 0, and
     * then the seat marker and the lyric view follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexMusicPersonalSingEvent(LiveLanmeBexMusicPersonalSingEvent event) {
        if (!LiveRoomSeatManager.getInstance().isModeTen() || event == null) {
            return;
        }
        if (LiveLanmeBexMusicPersonalDataManager.Companion.get().isSinging()) {
            singingUserId = LiveRoomSeatManager.getInstance().getSingingUserId();
        } else {
            singingUserId = 0L;
        }

        updateSingingStatus();
        updateMusicPersonalLyricView();
    }

    /**
     * The contract is created once and reused. While the layout is pending the list is invisible,
     * and once resolved it becomes visible unless more processing is needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexMusicPersonalStateEvent(LiveLanmeBexMusicPersonalStateEvent event) {
        if (event != null) {
            if (musicPersonalLayoutUseCase == null) {
                musicPersonalLayoutUseCase = new LiveLanmeBexMusicPersonalSeatLayoutUseCase();
            }
            if (musicPersonalLayoutContract == null) {
                musicPersonalLayoutContract = new LiveLanmeBexMusicPersonalSeatLayoutUseCase.Contract() {
                    @Override
                    public void onLayoutPending() {
                        SpiderViewCoreExtKt.setInvisible(recyclerView);
                    }

                    @Override
                    public void onLayoutResolved(boolean isNeedProcess) {
                        if (isNeedProcess) {
                            SpiderViewCoreExtKt.setInvisible(recyclerView);
                        } else {
                            SpiderViewCoreExtKt.setVisible(recyclerView);
                        }
                    }
                };
            }
            musicPersonalLayoutUseCase.handleStateEvent(event, liveId, LivePlayerHelper.getInstance().getChannelId(), musicPersonalLayoutContract);
        }
    }

    /**
     * With a type model for the current live mode, returns a new list of the model's converted
     * seats with null entries dropped; in every other case the input list comes back unchanged.
     * Example: mode 3 with 5 seats, one of them null, gives 4 entries.
     */
    public final List convertSeatStyle(List liveFunSeats) {
        if (liveFunSeats != null && !liveFunSeats.isEmpty()) {
            int liveMode = LiveRoomSeatManager.getInstance().getLiveMode();
            Map itemModels = styleModels;
            if (itemModels != null && itemModels.containsKey(liveMode)) {
                ITypeModel model = (ITypeModel) styleModels.get(liveMode);
                Logz.d("数据源样式转化，当前的玩法；%d", liveMode);
                List mModels = new ArrayList(liveFunSeats.size());
                if (model != null) {
                    for (int i = 0; i < liveFunSeats.size(); i++) {
                        LiveFunSeat seat = (LiveFunSeat) liveFunSeats.get(i);
                        if (seat != null) {
                            mModels.add(model.makeDefalut(seat));
                        }
                    }
                    return mModels;
                }
            }
            return liveFunSeats;
        }
        return liveFunSeats;
    }
}
