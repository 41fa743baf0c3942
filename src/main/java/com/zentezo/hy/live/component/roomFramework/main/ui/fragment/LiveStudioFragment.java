/*
 * Drives the screen of one live room. onCreateView inflates the studio layout, finds the views and
 * binds listeners. switchLive then points the parts at a room id, clears what the previous room
 * left behind, and starts the chat, seat, danmu, effect and gift presenters. While the room is
 * shown, network sync results, NotificationCenter keys and EventBus events arrive here and are
 * routed to the seat container, chat list, top bars, vote and small game views, and dialogs. The
 * liveId field and the LivePlayerHelper and LiveRoomSeatManager singletons are the shared state
 * most methods read. Pausing and resuming go through pauseLive and resumeLiveLogic, which split
 * work between the main thread and TaskExecutor, while onDestroyView and onDestroy undo
 * registrations; leaving goes through pressBack, the more panel, exitLiveRoom or
 * minimizeLiveRoomInternal.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.fragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract;
import com.zentezo.hy.basic.temp.live.listener.WebAnimEffect;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.basic.ui.widget.IconFontTextView;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.live.component.common.contract.LiveFragmentListener;
import com.zentezo.hy.live.component.common.contract.LivePopupListener;
import com.zentezo.hy.live.component.common.ui.widget.LiveLizhiText;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.provider.LiveLoadingBlurPictureProvider;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveFinishView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIAnimEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIFloatAnimEffect;
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveFloatAnimLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveLoachLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaAnimEffectLayout;
import com.zentezo.hy.live.component.roomGift.effectGift.ui.widget.LiveSvgaLayout;
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter;
import com.zentezo.hy.live.component.roomGift.sendGift.doubleHit.widget.LiveRoomGiftSendGiftDoubleHitLayout;
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager;
import com.zentezo.hy.live.component.roomGift.sendGift.ui.widget.LiveRoomGiftSendGiftDecorationBlindBoxEffectView;
import com.zentezo.hy.live.component.roomGift.smallEffect.mvp.presenter.LiveTrajectoryPresenter;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveBulletScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveFireWorkView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveRoomFloatScreenView;
import com.zentezo.hy.live.component.roomGift.smallEffect.ui.widget.LiveTrajectoryContainer;
import com.zentezo.hy.live.component.roomInfo.contract.LiveIRoomTopFirstView;
import com.zentezo.hy.live.component.roomInfo.contract.LiveTopBarItemViewClickListener;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LiveRoomManagementDialog;
import com.zentezo.hy.live.component.roomInfo.ui.popupWindow.LiveMorePanelPopupWindow;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomGroupChatEntranceView;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopSecondView;
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor;
import com.zentezo.hy.live.component.roomOperation.main.mvvm.viewModel.LiveRoomOperationMainFunPlayViewModel;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.helper.LiveRoomOperationFenvaNiaHelper;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaGuideBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget.LiveRoomPendantLuckyBagDragLayout;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveHeartBeatFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolMainView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaChoiceView;
import com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.MiteViaEffectView;
import com.zentezo.hy.live.component.lanmeBex.helper.call.LiveICallSeatMode;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingJudgeSeatView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.ui.widget.LiveLanmeBexRoundSingingPanelView;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.ILiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveFunSeatContainerLayout;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVoteFloatContainer;
import com.zentezo.hy.live.component.lanmeBex.vote.ui.widget.LiveLanmeBexVotePanelView;
import com.zentezo.hy.live.service.roomChat.mvp.contract.LiveMainCommentContract;
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaManager;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyComponent;
import com.zentezo.hy.live.service.roomPendant.bean.LiveHeartBeatMatchInviteEvent;
import com.zentezo.hy.live.service.lanmeBex.avatarWidget.mvp.presenter.LiveAvatarWidgetPresenter;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.other.LiveBanModePresenter;
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveSeatVerifyViewModel;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;

import app.common.AppContextHolder;
import app.common.NetworkUtils;
import app.dialog.DialogHolder;
import app.disposable.DisposableGroup;
import live.anim.effect.LiveAnimEffectPresenter;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import live.util.LiveUtils;
import live.roomoperation.RoomOperationFragmentUtils;
import app.user2.StatusManager;
import app.request.UsersRelationRequest;
import ui.util.ScreenUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkFunModeManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveSeatEffectManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.component.lanmeBex.vote.callback.LiveLanmeBexVoteStateCallBack;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.roomChat.platform.contract.presenter.LiveIBubbleEffectPresenter;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyPresenter;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.lzlogan.Logz;
import analytics.CobubTracker;
import kotlin.Unit;
import live.guide.GuideManager;
import ui.util.NetworkErrorUtils;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelOpenPanelDataBean;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveTrajectoryBean;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LivePasswordInputDialog;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaMainInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.service.roomChat.mvp.contract.AbstractLiveMainCommentView;
import com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.small.game.bean.HYFenvaNiaData;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import common.StringUtils;
import guide.GuideDismissEvent;
import util.ActivityHelper;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.lifecycle.ViewModelProviders;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.common.report.CommonReportUtil;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.live.component.common.bean.LivePageSource;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveConfigPresenter;
import com.zentezo.hy.live.component.roomFramework.main.ui.activity.LiveStudioActivity;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveJoinGuideManager;
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.ui.ColorUtil;
import controller.RoomController;
import gift.LiveGiftEffectEvent;
import app.notification.NotificationCenter;
import live.seating.LiveFunSeatListWrapper;
import app.session2.SessionHolder;
import live.util.CountdownTimer;
import io.reactivex.ObservableEmitter;
import java.util.ArrayList;
import android.os.Build;
import role.LiveRoomRoleChecker;
import audio.interactive.info.DeviceInspector;
import auth.manager.AuthManager;
import app.verify.data.AuthenticationResult;
import follow.FollowUtil;
import com.zentezo.component.basetool.common.DateUtil;
import com.zentezo.hy.basic.listeners.SimpleValueCallback;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState;
import com.zentezo.hy.live.component.roomInfo.more.ui.dialog.LiveRoomInfoMoreLockRoomTipDialog;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean;
import com.zentezo.hy.live.service.lanmeBex.bean.SeatUserVerify;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import android.app.Activity;
import android.view.KeyEvent;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zentezo.hy.basic.ui.widget.emoji.view.EmojiMsgEditor;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.live.component.roomChat.contract.LiveRoomChatSendCommentCallBack;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomInfo.ui.widget.LiveRoomTopFirstView;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.dialog.LiveNewUserApplyMicHelper;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import java.lang.ref.WeakReference;
import live.dialog.LiveDialogHelper;
import emoji.DynamicEmojiEvent;
import live.emotion.LiveEmotionManager;
import live.engine.join.LiveEngineJoinHelper;
import role.LiveRoomRoleChecker;
import emotion.SeatEmotionEvent;
import navigation.LoginNavigator;
import app.user.LoginGuard;
import android.graphics.Color;
import chorusevent.ChorusResetEvent;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveDurationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveOnSeatDurationRunnable;
import com.zentezo.hy.live.component.lanmeBex.chorus.util.LiveLanmeBexChorusLogUtil;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import app.event2.EventBusHelper;
import app.user2.LiveCache;
import app.limits.SyncLimits;
import live.util.LivePrefs;
import app.tips.ActivityTipTracker;
import android.graphics.Rect;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.common.buried.bean.UserAppEvent;
import com.zentezo.hy.common.push.manager.EnterNoticeFloatMessageManager;
import com.zentezo.hy.common.push.manager.LiveFloatMessageManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper;
import logging.LogHelper;
import live.mini.MiniStateHolder;
import live.comment.IntegerItem;
import app.common.ResourceStrings;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.component.roomFramework.anonymous.manager.LiveRoomFrameworkAnonymousDataManager;
import com.zentezo.hy.live.component.roomFramework.main.bean.LiveSimilarLiveCard;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomStateManager;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveSlideTipView;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.activity.LiveDoFunActivity;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatVerify;
import com.zentezo.spider.core.SpiderCoreComponent;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import app.livecard.SimilarLiveCardResponseBody;
import app.livecard.SimilarLiveCardTask;
import app.live.roomchat.RoomChatPlatformServiceFactory;
import app.manager.ActivityStack;
import app.navhome.CloseLiveEvent;
import app.netbase.NetScene;
import app.storage2.UserStorage;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import androidx.fragment.app.FragmentActivity;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import app.common.MainThread2;
import delegate.FragmentDelegate;
import app.request.NetSceneSync;
import role.UserRoleManager;
import app.protocol.zalnera.UserObreNor;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.Subscribe;
import live.model.LiveSeatState;
import org.greenrobot.eventbus.ThreadMode;
import androidx.appcompat.app.AppCompatActivity;
import com.zentezo.hy.live.component.roomPendant.bean.LiveFloatBubble;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.callback.LiveLanmeBexCountDownToolStateCallBack;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.cache.LiveBubbleEffectCache;
import com.zentezo.hy.live.service.roomChat.cache.LiveTailLampEffectCache;
import com.zentezo.hy.live.service.roomInfo.event.LiveSubscribeChangedEvent;
import io.reactivex.functions.Consumer;
import schedulers.IoSchedulers;
import java.util.concurrent.TimeUnit;
import jockey.JokeyHeadClickEvent;
import app.text.JsonUtils2;
import comment.BubbleRefreshEvent;
import liveinfo.LiveInfoEditEvent;
import livemessage.LiveMessageSubscribeEvent;
import role.LiveRoomRoleChecker;
import livesubscribe.SubscribeSuccessEvent;
import io.reactivex.Observable;
import app.event.FollowEvent;
import scheduler.SchedulerProvider;
import live.model.WalletRefreshEvent;
import android.content.Intent;
import android.view.LayoutInflater;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus;
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftSendLimitTimerManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData;
import engineevent.LiveCallFreshEvent;
import live.comment.LiveCommentItem;
import follow.FollowUserEvent;
import giftstate.LiveRoomGiftStateManager;
import guard.ActivityGuard;
import navigation.MineNavigator;
import platform.LivePlatformService;
import state.LiveStateHolder;
import live.seating.LiveFunMarker;
import live.userinfo.platform.UserInfoPlatformServiceProvider;
import app.comment.CodeHolder;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.live.component.roomChat.musicClub.event.LiveRoomChatMusicClubMessageEvent;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.event.LiveRoomOperationFenvaNiaCloseEvent;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.event.LiveRoomPendantServiceOrderChangeEvent;
import com.zentezo.hy.live.component.lanmeBex.helper.call.CallSeatModeFactory;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import dating.LiveDatingTranslationEffectFinishEvent;
import app.mitevia.TimedLabel;
import live.floatsvga.ExitRoomEvent;
import in.EffectEventPoster;
import app.comment.Comment;
import app.comment.MessageResult;
import live.event.LiveRoomManagementEvent;
import live.seating.model.LiveLanmeBexMusicPersonalSingEvent;
import user.login.LoginStateEvent;
import longvalue.LongHolder;
import live.seating.IntValueHolder;
import live.seating.IntWrapper;
import live.seating.IntegerWrapper;
import live.seating.LiveFunDefault;
import live.seating.LiveFunState;
import live.seating.LiveFunWaitingUsersWrapper;
import seatevent.LiveGuestGuideRequestSeatUpEvent;
import live.seating.SpeakerStateList;
import seatoperation.LiveFunGuestApplyEvent;
import seatoperation.LiveFunSeatItemClickEvent;
import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent;
import android.content.pm.PackageManager;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.hy.common.utils.CommonDialogExtKt;
import com.zentezo.hy.common.webview.manager.CommonWebViewAudioPlayingStateManager;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.MelnoRixRoomSendGiftEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveUseParcelItemEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingDialogEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingStateChangeEvent;
import com.zentezo.hy.live.service.lanmeBex.event.LiveReceiveInviteUpMicEvent;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord;
import app.seating.DatingStateEvent;
import app.seating.SeatingVotePushHolder;
import app.comment.KeyValuePair;
import app.event.LiveLabelChangeEvent;
import share.LiveRoomShareEvent;
import live.floatsvga.LiveStudioMinRoomEvent;
import live.room.message.PlainMessage;
import live.room.message.RoleMessage;
import live.seating.LiveFunLongIntWrapper;
import live.seating.LongValueHolder;
import role.LiveRoomRoleChecker;
import danmu.DanmuTopContainerChangeEvent;
import app.event.LiveQueryRelationshipSuccessEvent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.utils.WeakRunnable;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager;
import com.zentezo.hy.live.component.roomOperation.turntable.manager.LiveRoomOperationTurntableGuideBubbleDelayShowManager;
import android.app.Dialog;
import android.content.res.Resources;
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.common.common.live.manager.CommonLiveDataCacheManager;
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager;
import com.zentezo.hy.live.component.roomFramework.main.contract.IViewLifeCyclePresenter;
import event.GuestGuideEvent;
import presenter.LivePresenter;
import scene.LiveStudioScene;
import app.session.SessionUserChecker;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainOperationUnderTakeView;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import callback.AbstractCallback;
import scheduler.SchedulerProvider;
import schedulers.IoSchedulers;
import threading.ExecutorProvider;
import threading.TaskScheduler;

/**
 * The fragment implements the callback interfaces of its presenters and managers itself, so one
 * instance is handed to them as view, listener and effect provider. For example, initPresenters
 * passes this to the effect presenter as anim view, float effect and blind box view, and
 * onCreateView registers it with the dating and singing managers.
 */
public class LiveStudioFragment extends BaseFragment implements
        NotificationObserver,
        ITNetSceneEnd,
        LiveChatListItem.OnUserIconListener,
        WebAnimEffect,
        LiveIFloatAnimEffect,
        LiveBanModePresenter.ILiveBanModeView,
        LiveIAnimEffectView,
        LiveFansNotifyComponent.IView,
        LiveChatListItem.OnEnterNoticeMessageClickListener,
        LiveTopBarItemViewClickListener,
        LiveConfigComponent.IView,
        MiteViaManager.MiteViaListener,
        MelnoRixManager.MelnoRixRoomListener,
        HYFenvaNiaPlayerStatusListener,
        HYFenvaNiaStatusListener,
        LiveRoomFrameworkMainOperationUnderTakeContract,
        LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    /**
     * A quarter of the screen width, computed once from the application context when the class
     * loads. initH5Container sizes the H5 container with the same division but recomputes it from
     * the fragment context each time.
     */
    public static final int QUARTER_SCREEN_WIDTH = ScreenUtils.getScreenWidth(AppContextHolder.getContext()) / 4;
    public LiveMorePanelPopupWindow morePanelPopup;
    public View coverView;
    public LiveRoomOperationFenvaNiaGuideBubbleView fenvaNiaGuideBubbleView;
    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public ImageView coverImageView;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;
    public MiteViaChoiceView datingChoiceView;
    public View bottomView;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;
    public LiveSeatVerifyViewModel seatVerifyViewModel;
    public ViewStub finishViewStub;
    public LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase bubblePositionUseCase;
    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;
    public LiveFinishView finishView;
    public ViewStub lazyViewStub;
    public LiveBanModePresenter banModePresenter;
    public LiveTrajectoryContainer.TrajectoryListener trajectoryListener;
    public LiveLanmeBexCountDownToolFloatView countDownToolFloatView;
    public LiveMainCommentContract.IView commentView;
    public LiveLizhiText.FireWorkListener fireWorkListener;
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public LiveMainCommentContract.IPresenter commentPresenter;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveChatContainerView chatContainerView;
    public AVLoadingIndicatorView loadingIndicatorView;
    public LiveBulletScreenView bulletScreen;
    public IconFontTextView iconFontView;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;
    public FrameLayout frameLayout;
    public LiveLoadingBlurPictureProvider blurPictureProvider;
    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public LiveRoomGroupChatEntranceView groupChatEntranceView;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    /**
     * True from the start of the loading view fade-out in hideMorePanelAnimated until
     * revealLoadingView adds that view back. While it is true, another hide call does nothing.
     */
    public volatile boolean hidingMorePanel;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    public LiveICallSeatMode callSeatMode;
    public LiveAnimEffectPresenter effectPresenter;
    public DialogHolder confirmDialogHolder;
    public WebAnimEffect animEffect;
    public LiveIAnimEffectView animEffectView;
    public View.OnClickListener onClickListener;
    public LiveRoomManagementDialog managementDialog;
    public LiveRoomFloatScreenView floatScreenView;
    public volatile boolean isAnimPlaying;
    public LiveLanmeBexCountDownToolMainView countDownToolMainView;
    public LiveGiftShowPresenter giftShowPresenter;
    /**
     * Screen y of rootView's top, measured on the first firework and then reused; 0 or less means
     * it has not been measured yet.
     */
    public int screenTopOffset;
    /**
     * Id of the room this fragment shows, set by switchLive or setRoomId. Pushes and events
     * carrying a different live id are compared against it and dropped.
     */
    public long liveId;
    public LiveAvatarWidgetPresenter avatarWidgetPresenter;
    public Disposable countdownDisposable;
    public RecommendLive recommendBean;
    public RoomStateCallback roomCallback;
    public SpiderDialog tipDialog;
    public RecommendLive previousRecommendBean;
    public DialogHolder tipDialogHolder;
    public CountDownTimer countDownTimer;
    public String hostId;
    public boolean isFunSeatReady;
    public Disposable requestDisposable;
    public long lastActionTime;
    public UsersRelationRequest usersRelationRequest;
    public boolean hasInitIn;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public LiveDataPresenter dataPresenter;
    public LivePasswordFloatDragLayout passwordFloatLayout;
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveRoomPendantLuckyBagDragLayout luckyBagDragLayout;
    public LiveLanmeBexRoundSingingJudgeSeatView roundSingingJudgeSeatView;
    public LiveHeartBeatFloatDragLayout heartBeatFloatLayout;
    public LiveLanmeBexVotePanelView votePanelView;
    public LiveRoomPendantActivitySceneStageView activitySceneStageView;
    public ViewGroup rootView;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public TextView titleView;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public LiveIRoomTopFirstView topFirstView;
    public View topBackgroundView;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public LiveRoomTopSecondView topSecondView;
    public View overlayView;
    public View headerView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public View maskView;
    public LiveLanmeBexRoundSingingPanelView roundSingingPanelView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveSvgaLayout svgaLayout;
    public View placeholderView;
    public DialogHolder dialogHolder;
    public LiveSvgaAnimEffectLayout svgaAnimLayout;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public LiveFireWorkView fireWorkView;
    public LiveLoachLayout loachLayout;
    public int pageType;
    public LiveFloatAnimLayout floatAnimLayout;
    public LiveConfigComponent.IPresenter configPresenter;
    public MiteViaEffectView datingEffectView;
    public LiveILanmeBexPlatformService seatingPlatformService;
    public LiveFragmentListener fragmentListener;
    public LiveSvgaAnimEffectLayout userRelationSvgaView;
    public LiveIUserInfoPlatformService userInfoPlatformService;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    public LiveCommentFloatView commentFloatView;
    public LiveStateCallback liveCallback;
    public LiveIRoomChatPlatformService chatPlatformService;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public LivePopupListener popupListener;
    public BasicIShareResultContract shareResultContract;
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;
    public Bundle savedState;
    public LiveRoomFrameworkDelegateView delegateView;
    public View fragmentView;
    public LiveHeartBeatMatchInviteEvent heartBeatMatchInviteEvent;
    public volatile boolean isLiveStarted;
    public ViewGroup contentContainer;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;
    public final String fragmentTag;
    /**
     * Holds a System.currentTimeMillis value written by markActivityTime when the live ends, not a
     * room id; 0 means it was never marked. isInactiveTooLong and isSessionActive read it.
     */
    public long roomId;
    /**
     * Starts true, so the first startPendingLiveRequest tries to send the user relation request.
     * It becomes false once the request has been pushed.
     */
    public boolean pendingLiveStart;
    /**
     * Main looper handler. It carries delayed red packet dialogs, and releaseViews and pauseLive
     * clear all of its pending messages.
     */
    public Handler mainHandler;
    public int giftCount;
    /**
     * True until the first updateLive. While it is true, initPresenters leaves comment polling to
     * updateLive instead of starting it itself.
     */
    public boolean pendingUpdate;
    public boolean isFirstLoad;
    /**
     * Cache of RoomCheckCallback objects keyed by live id, filled by updateUserPlus and read by
     * the top bar refresh. releaseResources sets it to null, and updateUserPlus builds a new one
     * when needed.
     */
    public LruCache lruCache;
    /**
     * Held while the loading view fades in or out. hideMorePanelAnimated and revealLoadingView
     * take it, and their animation end listeners release it.
     */
    public Lock animLock;
    public boolean isFirstShow;
    public String extraText;
    /**
     * Makes the first initFunSeatContainer call set the fun mode manually; every later call resets
     * it instead.
     */
    public boolean isFirstFunMode;
    /**
     * Reads 1 only while pauseLive's background task runs stopLogic. The delayed restart in
     * resumeLiveLogic waits for it to return to 0 before it touches the seat logic again.
     */
    public AtomicInteger requestCounter;
    /**
     * Collects the color extraction subscriptions started by loadCoverBitmap. onDestroyView clears
     * them so no result arrives after the view is gone.
     */
    public final DisposableGroup bitmapCallback;
    public boolean isFirstEnter;
    public LiveRoomGiftSendGiftEntryManager sendGiftEntryManager;
    /**
     * Created once in the constructor and reused, so removeLayoutListeners can unregister the same
     * instance that addSeatingVoteLayoutListener registered.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener votePanelLayoutListener;
    /**
     * Time of the latest resume refresh. The delayed task in resumeLiveLogic reads it through
     * getOwnerId to skip a restart when a newer resume has happened in the meantime.
     */
    public long lastRefreshTime;
    public Runnable delayedTask;
    /**
     * Created once in the constructor and attached to the seat container by initFunSeatContainer
     * on every switchLive.
     */
    public LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack funSeatCallBack;
    public DialogHolder pendingDialogHolder;
    public boolean isFirstVisible;
    public boolean bubbleRefreshing;

    public LiveStudioFragment() {
        fragmentTag = "LiveStudioFragment";
        roomId = 0L;
        pendingLiveStart = true;
        mainHandler = new Handler(Looper.getMainLooper());
        giftCount = 0;
        pendingUpdate = true;
        isFirstLoad = true;
        // The cache holds at most 5 entries; adding a sixth room's callback drops the least
        // recently used one.
        lruCache = new LruCache<>(5);
        animLock = new ReentrantLock();
        isFirstShow = true;
        extraText = "";
        isFirstFunMode = true;
        requestCounter = new AtomicInteger(0);
        bitmapCallback = new DisposableGroup();
        isFirstEnter = true;
        // Shared gift send manager, taken once per fragment. onViewCreated initializes it and
        // onDestroy destroys it.
        sendGiftEntryManager = LiveRoomGiftSendGiftEntryManager.Companion.get();
        // 座位布局完成后，把投票面板定位到座位区下方
        votePanelLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before measuring, so each
                // addSeatingVoteLayoutListener call leads to exactly one repositioning on the next
                // layout pass. funSeatContainer is cast to View because the listener is registered
                // only when the container is a View.
                MethodTracer.i(14532);
                ((View) LiveStudioFragment.this.funSeatContainer).getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                float viewXPosition = LiveStudioFragment.this.funSeatContainer.getViewXPosition();
                int viewHeight = LiveStudioFragment.this.funSeatContainer.getViewHeight();
                SpiderUiUtil uiUtil = SpiderUiUtil.INSTANCE;
                // The panel's top starts below the seat container's height plus a 34 dp gap.
                float seatBottom = viewHeight + uiUtil.dpToPx(34);
                // The judge seat adds at most 72 dp. Example at density 3: a 300 px seat area
                // gives 300 + 102 = 402, and a judge seat measured at 250 px is capped at 216, so
                // panelY is 618. With no judge seat view the addition is 0 and panelY stays at
                // 402.
                float judgeSeatHeight = Math.min(LiveStudioFragment.this.roundSingingJudgeSeatView != null
                        ? LiveStudioFragment.this.roundSingingJudgeSeatView.getMeasuredHeight() : 0.0F, uiUtil.dpToPx(72));
                LiveLanmeBexVotePanelView view = LiveStudioFragment.this.votePanelView;
                float panelX = uiUtil.dpToPx(12) + viewXPosition;
                float panelY = seatBottom + judgeSeatHeight;
                // The panel's x is 12 dp to the right of the seat container's x, which is passed
                // as the second x; both y values are the same. showVotePanel computes the same
                // numbers for the first placement, so both paths place the panel at the same spot.
                view.resetPanelPosition(panelX, panelY, viewXPosition, panelY);
                MethodTracer.o(14532);
            }
        };
        lastRefreshTime = 0L;
        // Posted one second after the chat container resumes on the offline path of
        // resumeLiveLogic. It resumes the comment presenter and asks for the latest comments, and
        // does neither once releasePresenters has set commentPresenter to null.
        delayedTask = new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(14600);
                if (LiveStudioFragment.this.commentPresenter != null) {
                    LiveStudioFragment.this.commentPresenter.onResume();
                    LiveStudioFragment.this.commentPresenter.requestLatestComments();
                }
                MethodTracer.o(14600);
            }
        };
        // Seat container callbacks. Each one reads the fragment's fields when it is called, so it
        // follows the room chosen by the latest switchLive.
        funSeatCallBack = new LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack() {
            @Override
            public void onSeatItemLongClickListener(View v, LiveFunSeat liveSeat) {
                MethodTracer.i(14555);
                // A long press on a seat adds an @mention of that seat's user to the input, unless
                // LiveUtils.checkUserFlag is true for this live. Anonymous seats pass their
                // anonymous info so the anonymous nickname can be used.
                if (!LiveUtils.checkUserFlag(LiveStudioFragment.this.liveId)) {
                    LiveStudioFragment.this.addAtUserToComment(liveSeat.liveUser, liveSeat.isAnonymous(), liveSeat.anonymousUserInfo);
                }
                MethodTracer.o(14555);
            }

            @Override
            public void onUpdateLiveBgListener() {
                MethodTracer.i(14554);
                // The room background is reset only while the cached live has not reached an end
                // state, and only when initOperationViews found the background delegate view.
                if (LiveStudioFragment.this.isLiveContinuing()
                        && LiveStudioFragment.this.delegateView != null) {
                    LiveStudioFragment.this.delegateView.resetRoomBackground();
                }
                MethodTracer.o(14554);
            }

            @Override
            public void updateLiveRoomToolsStatusMicIcon(int resId) {
                MethodTracer.i(14556);
                // After releaseViews the editor is null, and then the mic icon update is dropped.
                if (LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this) != null) {
                    LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this).setLineIconText(resId);
                }
                MethodTracer.o(14556);
            }

            @Override
            public void updateMyLiveMicStatus(boolean on) {}

            @Override
            public void updateUserWaitingStatus() {
                MethodTracer.i(14557);
                LiveStudioFragment.this.showOnlineWaitingText();
                MethodTracer.o(14557);
            }
        };
        pendingDialogHolder = null;
        isFirstVisible = true;
        bubbleRefreshing = false;
    }

    /**
     * Static accessors such as this one are how the anonymous listeners reach fields. They read
     * the field at call time, so a listener that fires after releaseViews sees null.
     */
    public static LiveEmojiMsgEditor getEmojiMsgEditor(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.emojiMsgEditor;
    }

    /**
     * 是否不能发送表情：被禁言、无网络、等级不足或处于禁止模式时返回 true
     */
    private boolean isSendEmotionForbidden() {
        MethodTracer.i(14683);
        // The checks run in this order and the first one that fails returns, so at most one toast
        // appears. The talk ban is checked against LivePlayerHelper's room id, not liveId.
        if (!StatusManager.getInstance().getLiveStatus().canTalk(LivePlayerHelper.getInstance().getRoomId())) {
            ToastUtils.showWarning(getContext(), getString(R.string.live_permission_u_r_banned_talk_now));
            MethodTracer.o(14683);
            return true;
        }
        if (!NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.check_network));
            MethodTracer.o(14683);
            return true;
        }
        // An auth level of 1 skips the level check. Any other level is passed to the host service,
        // and a user below it is blocked without a toast, unlike the other checks.
        int authLevel = AppConfig.getInstance().getEmotionAuthLevel();
        if (authLevel != 1 && !ModuleServiceUtil.HostService.service.isUserLevelAboveAuthLevel(getBaseActivity2(), authLevel)) {
            MethodTracer.o(14683);
            return true;
        }
        // The ban mode presenter exists only after initBanModePresenter; before that, ban mode
        // does not block emotions.
        LiveBanModePresenter presenter = banModePresenter;
        if (presenter != null && presenter.isBanMode()) {
            ToastUtils.showToast(getContext(), getContext().getString(R.string.live_permission_can_send_emotion));
            MethodTracer.o(14683);
            return true;
        }
        MethodTracer.o(14683);
        return false;
    }

    /**
     * Called from initAllComponents on every switchLive, so the container is rebound to the
     * current liveId and callback each time. Without a recommendBean the fun mode is neither set
     * manually nor reset.
     */
    private void initFunSeatContainer() {
        MethodTracer.i(14715);
        funSeatContainer.initConfigData(liveId);
        funSeatContainer.setLiveFunSeatContainerCallBack(funSeatCallBack);
        RecommendLive bean = recommendBean;
        if (bean != null) {
            // 首次进入手动设置玩法模式，之后重置
            if (isFirstFunMode) {
                isFirstFunMode = false;
                funSeatContainer.manualFunMode(bean.liveId);
            } else {
                funSeatContainer.resetFunModel(bean.liveId);
            }
        }
        MethodTracer.o(14715);
    }

    /**
     * Used by the more panel listener to edit the room lock. The presenter comes from
     * setDataPresenter and is null until that has been called.
     */
    public static LiveDataPresenter getDataPresenter(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.dataPresenter;
    }

    public static LiveFinishView getFinishView(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.finishView;
    }

    /**
     * The stub is found in onCreateView and can inflate only once. That is why
     * showLiveFinishDialog inflates it only while the finish view is still null.
     */
    public static ViewStub getFinishViewStub(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.finishViewStub;
    }

    public static ViewGroup getContentContainer(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.contentContainer;
    }
    public IconFontTextView backButton;
    public View contentView2;
    public View.OnClickListener clickListener;
    public LiveIUserInfoPlatformService userInfoService;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Seat index of the last requestSeatMic call, kept so that a granted mic permission can retry
     * the same seat; -1 means no particular seat.
     */
    public int pendingCount;
    public LiveAvatarWidgetListener avatarWidgetListener;
    /**
     * Seat area found in bindViews. Many methods call it without a null check, so bindViews must
     * have run first. When it is a View, it also anchors the vote panel, danmu container and
     * dating guide.
     */
    public ILiveFunSeatContainerLayout funSeatContainer;
    /**
     * Set to true by releaseEffects on each switchLive and cleared by the first updateLive that
     * sees state 0. That updateLive then clicks the topic button once, one second later.
     */
    public boolean flag;
    public long startTime;
    public DialogHolder countDownDialogWrapper;

    public LiveRoomOperationFenvaNiaGuideBubbleView fenvaNiaGuideBubble;
    public boolean flag2;
    public DialogHolder datingTimerHolder;

    /**
     * True after a mic permission request was not granted at once. While it is true,
     * requestSeatMic only shows the open-mic toast. onRequestPermissionsResult and
     * onMicPermissionGranted clear it.
     */
    public boolean isBubbleRefreshing;

    /**
     * Callback of the "later" button in the seat verify dialog. It only logs and takes no seat
     * action.
     */
    public static Unit notifyDeferred() {
        MethodTracer.onMethodEnter(14895);
        Logz.tag("LiveSeatVerify").i("稍后进行");
        Unit unit = Unit.INSTANCE;
        MethodTracer.onMethodExit(14895);
        return unit;
    }

    /**
     * seatIndex -1 comes from callers without a chosen seat, such as joinSeatOrSetting and the
     * guest guide event; a specific index comes from the IntValueHolder event. While a permission
     * request is pending, the call only repeats the toast.
     */
    private void requestSeatMic(int seatIndex) {
        MethodTracer.onMethodEnter(14880);
        if (isBubbleRefreshing) {
            String message = getResources().getString(R.string.live_open_mic_first);
            NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), message);
            MethodTracer.onMethodExit(14880);
            return;
        }
        // Saved before the permission check so that onRequestPermissionsResult can retry the same
        // seat after a grant.
        pendingCount = seatIndex;

        // Request code 119 equals REQUEST_BUBBLE_LIST, the code onRequestPermissionsResult
        // handles. When requestPermission returns true the verify check runs at once. Its answer
        // arrives through the live data observed in observeSeatVerify and continues in
        // handleSeatChange.
        if (PermissionUtil.requestPermission(this, 119, PermissionUtil.PermissionEnum.RECORD)) {
            // 发送校验
            seatVerifyViewModel.checkSeatUserVerify(liveId, 0,
                -1, seatIndex);
        } else {
            isBubbleRefreshing = true;
            String message = getResources().getString(R.string.live_open_mic_first);
            NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), message);
        }
        MethodTracer.onMethodExit(14880);

    }

    /**
     * Shows the input editor again 200 ms later, posted on the editor itself. It runs after the
     * password dialog and after a seat application, both through refreshSeatsUnit.
     */
    private void scheduleRefresh() {
        MethodTracer.onMethodEnter(14670);
        emojiMsgEditor.postDelayed(this::showMsgEditor, 200);
        MethodTracer.onMethodExit(14670);
    }

    /**
     * Runs for each vote state push. The panel and float container stubs are inflated only on the
     * first push, while the state callbacks are set again each time. Without a seat container
     * nothing happens, because the panel is placed relative to it.
     */
    private void initVotePanel(final LiveLanmeBexVotePushInfoBizModel votePushInfoBizModel) {
        MethodTracer.onMethodEnter(14678);
        LiveLanmeBexVoteLogUtil.INSTANCE.getVoting().log("LiveStudioFragment", "initVotePanel",
            "init vote panel");
        if (funSeatContainer == null) {
            MethodTracer.onMethodExit(14678);
            return;
        }
        if (votePanelView == null) {
            ViewStub voteStub = (ViewStub) findChildView(R.id.vsLiveLanmeBexVotePanel);
            voteStub.inflate();
            votePanelView = (LiveLanmeBexVotePanelView) findChildView(R.id.pvVotePanel);
        }
        if (voteFloatContainer == null) {
            ViewStub voteFloatStub = (ViewStub) findChildView(R.id.vsLiveLanmeBexVoteFloatPanel);
            voteFloatStub.inflate();
            voteFloatContainer = (LiveLanmeBexVoteFloatContainer) findChildView(R.id.liveLanmeBexVoteContainer);
        }
        votePanelView.setLiveLanmeBexVoteStateCallBack(new LiveLanmeBexVoteStateCallBack() {
            @Override
            public void voteStart() {
                MethodTracer.onMethodEnter(14550);
                // While a vote runs, the float container is visible, holds the panel's float view
                // when there is one, and the danmu container is anchored to the seat container's
                // bottom. voteEnd undoes all three.
                voteFloatContainer.setVisibility(View.VISIBLE);
                if (votePanelView.getVoteFloatPanel() != null) {
                    voteFloatContainer.addFloatPanel(votePanelView.getVoteFloatPanel());
                }
                updateTrajectoryContainer(true);
                MethodTracer.onMethodExit(14550);
            }

            @Override
            public void voteEnd() {
                MethodTracer.onMethodEnter(14551);
                voteFloatContainer.setVisibility(View.GONE);
                voteFloatContainer.clearFloatPanels();
                updateTrajectoryContainer(false);
                MethodTracer.onMethodExit(14551);
            }
        });
        // Posted on the panel view, so releaseViews can drop it by clearing that view's handler.
        // When it finally runs, showVotePanel checks votePanelView and the context again.
        votePanelView.postDelayed(() -> showVotePanel(votePushInfoBizModel), 1000);
        MethodTracer.onMethodExit(14678);
    }

    /**
     * Called with 5 from switchLive and with 7 from switchFenvaNia. The helper exists only after
     * onLiveMiniGamePollEvent has seen a room with a small game.
     */
    private void openFenvaNia(int iGame) {
        MethodTracer.onMethodEnter(14847);
        // Polling is stopped before the game is shown, even when fenvaNiaHelper is null and
        // nothing is shown.
        LiveRoomOperationFenvaNiaPollManager.get().stopPolling();
        if (liveRoomOperationFenvaNiaHelper != null) {
            liveRoomOperationFenvaNiaHelper.showFenvaNia(getChildFragmentManager(), HYFenvaNiaManager.Companion.get().getCurrentGameData(), iGame);
        }
        MethodTracer.onMethodExit(14847);
    }

    /**
     * Closes the small game: polling stops and the game is released and hidden, with closeGameFrom
     * telling why (3 when the game is closed, 4 when the live closes), as the host studio does.
     */
    private void updateFenvaNiaState(int closeGameFrom) {
        LiveRoomOperationFenvaNiaPollManager.get().stopPolling();
        if (liveRoomOperationFenvaNiaHelper != null) {
            liveRoomOperationFenvaNiaHelper.hideFenvaNia(getChildFragmentManager(), HYFenvaNiaManager.Companion.get().getCurrentGameData(), closeGameFrom);
        }
    }

    /**
     * The score arrives on the live data that observeRecommendScore watches, and
     * showRecommendPanel draws it into the more panel. Before observeRecommendScore has created
     * the view model, this call does nothing.
     */
    private void fetchRecommendScore() {
        MethodTracer.onMethodEnter(14659);
        if (recommendScoreViewModel != null) {
            recommendScoreViewModel.fetchRecommendScoreData(String.valueOf(liveId));
        }
        MethodTracer.onMethodExit(14659);
    }

    /**
     * Skipped when there is no network. The list is requested through the chat platform service,
     * which exists after initChatPlatformService. When the list arrives, refreshChatBubble redraws
     * the chat list's bubble styles.
     */
    private void loadBubbleEffects() {
        MethodTracer.onMethodEnter(14768);
        if (NetworkUtils.isNetworkUnavailable(AppContextHolder.getContext())) {
            MethodTracer.onMethodExit(14768);
            return;
        }
        LiveIBubbleEffectPresenter bubbleEffectPresenter = chatPlatformService;
        if (bubbleEffectPresenter != null) {
            bubbleEffectPresenter.getLiveGaldaRioEffectList(this::refreshChatBubble);
        }
        MethodTracer.onMethodExit(14768);
    }

    /**
     * Reports the tap, then asks the fans notify presenter for the notify state. The presenter is
     * created here once, with this fragment as its view, and its answer comes back through
     * showCountDownDialog or showSendNotifyDialog.
     */
    private void requestFansNotify() {
        MethodTracer.onMethodEnter(14652);
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_ANCHOR_LIVE_PUSH");
        if (fansNotifyPresenter == null) {
            fansNotifyPresenter = new LiveFansNotifyPresenter(this);
        }
        fansNotifyPresenter.requestFansNotifyState();
        MethodTracer.onMethodExit(14652);
    }

    /**
     * Resets per-room flags on switchLive. flag set to true lets the next updateLive with state 0
     * click the topic button once. Clearing the end and exit guide triggers makes
     * shouldBlockLiveAction false again, unless the finish view is still visible.
     */
    private void releaseEffects() {
        MethodTracer.onMethodEnter(14614);
        flag = true;
        flag2 = false;
        GuideManager.getInstance().setEndGuideTriggered(false);
        GuideManager.getInstance().setExitGuideTriggered(false);
        LiveSeatEffectManager.Companion.getInstance().clearSeatEffects();
        LiveMiddlewareEffectMemoryCacheManager.Companion.get().clearAvatarAndCharmWidgets();
        LiveRoomChatMusicClubManager.Companion.get().release();
        MethodTracer.onMethodExit(14614);
    }

    // 根据小游戏状态刷新各挂件的显示与位置
    private void refreshViewsForFenvaNiaState() {
        MethodTracer.onMethodEnter(14886);
        boolean isFenvaNiaShowing = LiveRoomOperationFenvaNiaInfoCacheManager.get().isFenvaNiaShowing();
        LiveComponentProvider.get().getPendantComponent().refreshActivityPendantViewVisible();
        if (commentFloatView != null) {
            commentFloatView.setVisibleFromFenvaNiaState(isFenvaNiaShowing);
        }
        if (rocketFloatDragLayout != null) {
            rocketFloatDragLayout.setVisibleFromFenvaNiaState(isFenvaNiaShowing);
        }
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setVisibleFromFunModeState(isFenvaNiaShowing);
        }
        if (activitySceneStageView != null) {
            activitySceneStageView.setVisibleFromFenvaNiaState(isFenvaNiaShowing);
        }
        if (topCommentThumbView != null) {
            topCommentThumbView.setVisibleFromFenvaNiaState(isFenvaNiaShowing);
        }
        if (trajectoryContainer != null) {
            // Example at density 3: with the small game showing, the danmu container moves up by
            // 48 px; without it, it returns to 0. The setter runs only when the value changes.
            int offset = isFenvaNiaShowing ? -SpiderViewCoreExtKt.getDp(16) : 0;
            float translationY = trajectoryContainer.getTranslationY();
            float targetTranslationY = offset;
            if (translationY != targetTranslationY) {
                trajectoryContainer.setTranslationY(targetTranslationY);
            }
        }
        // The bullet screen and SVGA layer get fixed extra sizes of 74 dp and 24 dp.
        // setTopMargin applies them according to the small game state.
        setTopMargin(isFenvaNiaShowing, bulletScreen, SpiderViewCoreExtKt.getDp(74));
        setTopMargin(isFenvaNiaShowing, svgaAnimLayout, SpiderViewCoreExtKt.getDp(24));
        MethodTracer.onMethodExit(14886);
    }

    /**
     * Called from onDestroyView after removeLayoutListeners. Listeners are cleared before release
     * so nothing calls back into this fragment. chatContainerView and emojiMsgEditor are then set
     * to null, which is why most later code checks them.
     */
    private void releaseViews() {
        MethodTracer.onMethodEnter(14646);
        if (chatContainerView != null) {
            chatContainerView.setOnHideEmojiViewListner(null);
            chatContainerView.setOnUserIconListener(null);
            chatContainerView.setOnEnterNoticeMessageClickListener(null);
            chatContainerView.release();
            chatContainerView.onDestroy();
            chatContainerView = null;
        }
        if (trajectoryContainer != null) {
            trajectoryContainer.setListener(null);
            trajectoryContainer.setFireWorkListener(null);
        }
        if (topFirstView != null) {
            topFirstView.setOnItemViewClickListener(null);
        }
        if (emojiMsgEditor != null) {
            LiveRoomFrameworkFunModeManager.Companion.get().removeObserver(emojiMsgEditor);
            emojiMsgEditor.setLivePresenterListener(null);
            emojiMsgEditor.releaseResources();
            emojiMsgEditor = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator.hide();
        }
        if (mainHandler != null) {
            // Drops every pending runnable and message on the main handler, including red packet
            // dialogs scheduled through it.
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (titleView != null) titleView.setOnClickListener(null);
        if (votePanelView != null && votePanelView.getHandler() != null) {
            votePanelView.getHandler().removeCallbacksAndMessages(null);
        }
        MethodTracer.onMethodExit(14646);
    }

    /**
     * Inflated on the first firework only. After inflation the stub leaves the view hierarchy, so
     * the cached field is the only way back to the view, and a second lookup of the stub would
     * find nothing.
     */
    private LiveFireWorkView ensureFireWorkView() {
        MethodTracer.onMethodEnter(14797);
        if (fireWorkView != null) {
            MethodTracer.onMethodExit(14797);
            return fireWorkView;
        }
        ViewStub fireStub = (ViewStub) rootView.findViewById(R.id.live_viewstub_fire_work);
        fireStub.inflate();
        fireWorkView = rootView.findViewById(R.id.live_fire_work);
        MethodTracer.onMethodExit(14797);
        return fireWorkView;
    }

    /**
     * Searches within rootView, so it works only after initFragmentContainer has set rootView.
     * Every lazily inflated layer is looked up through it.
     */
    private View findChildView(int id) {
        MethodTracer.onMethodEnter(14826);
        View view = rootView.findViewById(id);
        MethodTracer.onMethodExit(14826);
        return view;
    }

    /**
     * Inflates the combo hit layer on first use and stretches it to full screen. An exception
     * during inflation is swallowed and leaves the field null, so callers must handle a null
     * return; pressBack checks the field before it calls this.
     */
    private LiveRoomGiftSendGiftDoubleHitLayout ensureGiftDoubleHitLayout() {
        MethodTracer.onMethodEnter(14829);
        if (doubleHitLayout != null) {
            MethodTracer.onMethodExit(14829);
            return doubleHitLayout;
        }
        try {
            ViewStub giftStub = (ViewStub) findChildView(R.id.live_viewstub_live_hit_layout);
            giftStub.inflate();
            doubleHitLayout = (LiveRoomGiftSendGiftDoubleHitLayout) findChildView(R.id.live_hit_layout);
            ViewExtKt.setFullScreen(doubleHitLayout, true);
        } catch (Exception e) {
        }
        MethodTracer.onMethodExit(14829);
        return doubleHitLayout;
    }

    /**
     * The recommend bean travels in the arguments under key_recommendLive. onCreateView reads it
     * back into recommendBean2 only; recommendBean is set later by switchLive.
     */
    public static LiveStudioFragment newInstance(RecommendLive recommendBean) {
        MethodTracer.onMethodEnter(14831);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_recommendLive", recommendBean);
        LiveStudioFragment fragment = new LiveStudioFragment();
        fragment.setArguments(bundle);
        MethodTracer.onMethodExit(14831);
        return fragment;
    }
    public DialogHolder countDownHelper;
    public boolean hasPendingFinish;
    public long nobleSeatCount;
    public View anchorView;
    public boolean isFenvaNiaActive;
    public String pendingText;
    public boolean isEmotionLocked;

    /**
     * The first parameter says whether the small game shows; when it is false the margin is forced
     * to 0. Example: with the game showing, bulletScreen gets 74 dp, which is 222 px at density 3.
     * A null view is skipped, and an unchanged margin avoids a new layout.
     */
    private void setTopMargin(boolean isHeaderViewVisible, View anchorView, int margin) {
        MethodTracer.i(14887);
        if (anchorView != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) anchorView.getLayoutParams();
            margin = isHeaderViewVisible ? margin : 0;
            if (margin != params.topMargin) {
                params.topMargin = margin;
                anchorView.setLayoutParams(params);
            }
        }
        MethodTracer.o(14887);
    }

    /**
     * Returns lastRefreshTime, which the delayed check in resumeLiveLogic reads.
     */
    public static long getOwnerId(LiveStudioFragment fragment) {
        return fragment.lastRefreshTime;
    }

    public static void setFinishView(LiveStudioFragment fragment, LiveFinishView view) {
        fragment.finishView = view;
    }

    private void showBubbleRemind(long userId, int index, String message, int presetId) {
        MethodTracer.i(14885);
        //七人模式下不处理 index 为 100 的提醒
        if (LiveRoomSeatManager.getInstance().isModeSeven() && index == 100) {
            MethodTracer.o(14885);
            return;
        }

        if (LiveLanmeBexChorusDataManager.Companion.get().isMultiple()) {
            MethodTracer.o(14885);
            return;
        }
        // The seat container's child index in rootView plus one is passed on. If the container is
        // not a direct child of rootView, indexOfChild returns -1 and the value passed is 0.
        int notchTopInset = rootView.indexOfChild(rootView.findViewById(R.id.live_top_panel_container));
        funSeatContainer.showBubbleRemindOnMicView(userId, index, message, presetId, notchTopInset + 1);
        MethodTracer.o(14885);
    }

    public static void saveLocalRecords(List list) {
        MethodTracer.i(14905);
        // Whether the list holds a playing method is stored before the event is posted, so
        // listeners that react to the event read the saved record.
        LiveCommonLocalRecordStorageManager.Companion.get().setCrossRoomPkFunPlay(RoomOperationFragmentUtils.containsPlayingMethod(list));
        EventBus.getDefault().post(new GuideDismissEvent());
        MethodTracer.o(14905);
    }

    public static void accessExitRoomWithConfirm(LiveStudioFragment fragment, BaseActivity activity, String title) {
        fragment.exitRoomWithConfirm(activity, title);
    }

    /**
     * Does nothing unless a cached small game model with game data exists for liveId and the mall
     * entrance view is bound. The entrance loads with the game room id and LivePlayerHelper's
     * channel id.
     */
    private void refreshFenvaNiaMallEntrance() {
        MethodTracer.i(14701);
        LiveRoomOperationFenvaNiaMainInfoBizModel model = LiveRoomOperationFenvaNiaInfoCacheManager.getManager()
                .getCachedModel(liveId);
        if (model != null) {
            HYFenvaNiaData gameInfo = model.getFenvaNiaBean();
            if (gameInfo != null) {
                if (fenvaNiaMallEntranceView != null) {
                    fenvaNiaMallEntranceView.loadMallEntrance(liveId, gameInfo.getGameRoomId(),
                            LivePlayerHelper.getInstance().getChannelId());
                }
            }
        }
        MethodTracer.o(14701);
    }

    private void showLiveGiftPanel(String tabId, String productId) {
        MethodTracer.i(14714);
        // The click is reported only while the fragment is attached to an activity. The JSON
        // carries the live mode: game mode is checked first, then entertainment mode, and anything
        // else is "other".
        if (getActivity() != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("liveId", liveId);
                if (LiveRoomSeatManager.getInstance().isGameMode()) {
                    object.put("liveMode", "game_mode");
                } else if (LiveRoomSeatManager.getInstance().isEntertainmentMode()) {
                    object.put("liveMode", "entertainment_mode");
                } else {
                    object.put("liveMode", "other");
                }
                SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_GIFT_CLICK", object, false);
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        // The presenter gets LivePlayerHelper's live id and channel id here, not this fragment's
        // fields, although the panel data below uses liveId.
        giftShowPresenter.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        long receiverUserId = LivePlayerHelper.getInstance().getChannelId();
        giftShowPresenter.setReceiverUserId(receiverUserId);
        // Source 7 marks entertainment mode and 0 every other mode.
        int source = LiveRoomSeatManager.getInstance().isEntertainmentMode() ? 7 : 0;
        // 带有指定 tab 或商品时按外部打开处理
        int openSource = StringUtils.isEmpty(tabId) && StringUtils.isEmpty(productId) ? 0 : 3;
        long parsedProductId = 0L;
        long groupId = 0L;
        // groupId is parsed before productId, so a bad productId keeps a good groupId. Example:
        // tabId "12" with an empty productId gives groupId 12, productId 0 and, since tabId is
        // set, openSource 3. Two empty strings give 0, 0 and openSource 0.
        try {
            groupId = Long.parseLong(tabId);
            parsedProductId = Long.parseLong(productId);
        } catch (Exception e) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider()
                    .log("LiveStudioFragment", "showLiveGiftPanel", "parse error tabId = %s, productId = %s", tabId, productId);
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get()
                .openPanel(new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder().setLiveId(liveId).setGroupSource(0)
                        .setOpenSource(openSource).setSource(source).setGroupId(groupId)
                        .setReceiverUserId(receiverUserId).setProductId(parsedProductId).build());
        MethodTracer.o(14714);
    }

    private void refreshPanelsIfActive() {
        MethodTracer.i(14665);
        // The panels are left untouched once the host activity is invalid. The top bar buttons are
        // updated first, then the more panel is hidden.
        if (ActivityHelper.INSTANCE.isInvalid(getActivity())) {
            MethodTracer.o(14665);
            return;
        }
        updateFollowButtonVisibility();
        dismissMorePanel();
        MethodTracer.o(14665);
    }

    /**
     * The mask is removed only when the editor reports that it handled a keyboard close. The chat
     * list's at-bottom flag is cleared either way, and chatContainerView is used without a null
     * check.
     */
    private void hideInputFieldMask() {
        MethodTracer.i(14777);
        if (emojiMsgEditor != null && emojiMsgEditor.onSoftKeyboardClose()) {
            if (null != inputFieldTopMaskUseCase) {
                inputFieldTopMaskUseCase.removeMask();
            }
        }
        chatContainerView.setListAtBottom(false);
        MethodTracer.o(14777);
    }

    public static void accessHideInputFieldMask(LiveStudioFragment fragment) {
        fragment.hideInputFieldMask();
    }

    /**
     * Called on input taps and when checkKeyboardChange sees the editor move up. The mask use case
     * is created and bound to rootView and the editor once; later calls reuse it and only show the
     * mask again.
     */
    private void onInputClick() {
        MethodTracer.i(14776);
        if (getActivity() != null) {
            CobubTracker.trackEvent(getActivity(), "EVENT_LIVE_INPUT_CLICK");
        }
        chatContainerView.setListAtBottom(false);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.showInputPanel();
        }
        if (inputFieldTopMaskUseCase == null) {
            inputFieldTopMaskUseCase = new LiveRoomFrameworkMainInputFieldTopMaskUseCase();
            inputFieldTopMaskUseCase.bindViews(rootView, emojiMsgEditor);
        }
        inputFieldTopMaskUseCase.showMask(false);
        MethodTracer.o(14776);
    }

    /**
     * The dialog is built once per fragment while an activity exists and is reused afterwards.
     * Both LiveRoomManagementEvent and the top bar's setting button lead here.
     */
    private void showManagementDialog() {
        MethodTracer.i(14852);
        if (managementDialog == null && getActivity() != null) {
            managementDialog = new LiveRoomManagementDialog(getActivity());
        }
        managementDialog.show();
        MethodTracer.o(14852);
    }

    public static void accessOnInputClick(LiveStudioFragment fragment) {
        fragment.onInputClick();
    }

    public static void accessHideMorePanel(LiveStudioFragment fragment) {
        fragment.dismissMorePanel();
    }

    private void showPasswordInputDialog() {
        MethodTracer.i(14669);
        // The emoji editor is hidden before the password dialog appears. The entered text goes to
        // requestLiveDataAndRefresh, and the second callback refreshes the seats.
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            LivePasswordInputDialog.show(getActivity(), getString(R.string.settings_password_title),
                    s -> requestLiveDataAndRefresh(s), this::refreshSeatsUnit);
        }
        MethodTracer.o(14669);
    }

    /**
     * The push handler calls this only when the pushed value equals liveId, so sceneId is the
     * current room's id. The stage view is inflated on the first push and reloaded on every later
     * one.
     */
    private void showActivitySceneStage(long sceneId) {
        MethodTracer.i(14677);
        if (activitySceneStageView == null) {
            // 舞台面板按需从 ViewStub 加载
            ((ViewStub) findChildView(R.id.vsLiveActivitySceneStagePanel)).inflate();
            activitySceneStageView = (LiveRoomPendantActivitySceneStageView) findChildView(R.id.liveSceneStageView);
        }
        if (activitySceneStageView != null) {
            activitySceneStageView.loadActivitySceneInfo(sceneId);
        }
        MethodTracer.o(14677);
    }

    /**
     * Opens the VIP user list for LivePlayerHelper's live id and reports nobleSeatCount as a JSON
     * label. A JSONException is only printed, and the list still opens.
     */
    private void onNobleSeatClick() {
        MethodTracer.i(14685);
        MineNavigator.openLiveVipUserList(getContext(), LivePlayerHelper.getInstance().getLiveId());
        try {
            JSONObject object = new JSONObject();
            object.put("count", nobleSeatCount);
            CobubTracker.trackEventWithLabel(getContext(), "EVENT_LIVE_LIVEHOME_NOBLE_SEAT_CLICK", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(14685);
    }

    private void initPresenters() {
        MethodTracer.i(14766);
        // The comment view is created once. Its bubble reminders go to showBubbleRemind, and its
        // user card requests open a card only for this room and only outside the mini room state.
        if (commentView == null) {
            commentView = new AbstractLiveMainCommentView() {
                @Override
                public void showBubbleRemindOnMicView(long userId, int index, String message, int presetId) {
                    MethodTracer.i(14563);
                    showBubbleRemind(userId, index, message, presetId);
                    MethodTracer.o(14563);
                }

                @Override
                public void startLiveUserInfoCardActivity(long roomId, long userId) {
                    MethodTracer.i(14564);
                    if (LiveStudioFragment.this.liveId == roomId) {
                        if (!BasicLiveStateUtils.Companion.isLiveRoomMiniState()) {
                            accessOpenUserInfoCard(LiveStudioFragment.this, userId);
                        }
                    }
                    MethodTracer.o(14564);
                }
            };
            commentView.setChatComponent(chatContainerView, chatContainerView.getPresenter());
        }
        // Every call pushes liveId into the views and presenters, so a switchLive to another room
        // points the existing instances at it instead of creating new ones.
        chatContainerView.setLiveId(liveId);
        chatContainerView.isEnterRoom(true);
        commentView.setLiveId(liveId);
        trajectoryContainer.setLiveId(liveId);
        if (commentPresenter == null) {
            commentPresenter = new LiveMainCommentPresenter(commentView);
            commentPresenter.init(getContext());
            commentView.setPresenter(commentPresenter);
        }
        commentPresenter.updateLiveId(liveId);
        // Polling starts here only after updateLive has run once, because updateLive clears
        // pendingUpdate; before that, updateLive starts it itself. With a network it starts on
        // TaskExecutor, otherwise on the calling thread.
        if (!pendingUpdate) {
            if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
                TaskExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(14565);
                        LiveStudioFragment.this.commentPresenter.startPoll();
                        MethodTracer.o(14565);
                    }
                });
            } else {
                commentPresenter.startPoll();
            }
        }

        // 初始化弹幕相关
        if (trajectoryPresenter == null) {
            // The danmu presenter is built once over trajectoryContainer and shared with the
            // comment view, which feeds comments into it.
            trajectoryPresenter = new LiveTrajectoryPresenter(trajectoryContainer, null);
            commentView.setDanmuPresenter(trajectoryPresenter);
        }
        trajectoryPresenter.setLiveId(liveId);

        // 初始化动画的集中处理presenter
        if (effectPresenter == null) {
            // The effect presenter is built once. It is wired to the web effect provider and anim
            // view that onAttach took from the activity, and to this fragment's view, float effect
            // and blind box callbacks. The getters further down inflate those layers on demand.
            effectPresenter = new LiveAnimEffectPresenter();
            effectPresenter.setWebAnimEffectProvider(animEffect);
            effectPresenter.setAnimEffectView(animEffectView);
            effectPresenter.setAnimEffectView(this);
            effectPresenter.setFloatAnimEffect(this);
            effectPresenter.setDecorationBlindBoxEffectView(this);
            effectPresenter.setLiveId(liveId);
            commentView.setEffectPresenter(effectPresenter);
        }
        effectPresenter.setLiveId(liveId);

        if (trajectoryListener == null) {
            // A tap on a danmu head opens that user's card. A dismissal that is not a real one
            // asks the presenter to refresh its queue, and isCacheEmpty reports whether that queue
            // is empty.
            trajectoryListener = new LiveTrajectoryContainer.NoOpDanmuListener() {
                @Override
                public void onUserHeadClick(LiveTrajectoryBean bean) {
                    MethodTracer.i(14567);
                    if (bean != null) {
                        LiveUser liveUser = bean.mLiveUser;
                        if (liveUser != null) {
                            accessOpenUserInfoCard(LiveStudioFragment.this, liveUser.id);
                        }
                    }
                    MethodTracer.o(14567);
                }

                @Override
                public void onDanDismiss(int queueRefreshKey, boolean isRealDismiss) {
                    MethodTracer.i(14566);
                    if (!isRealDismiss && LiveStudioFragment.this.trajectoryPresenter != null) {
                        LiveStudioFragment.this.trajectoryPresenter.refreshDanmu();
                    }
                    MethodTracer.o(14566);
                }

                @Override
                public boolean isCacheEmpty() {
                    MethodTracer.i(14568);
                    boolean empty = LiveStudioFragment.this.trajectoryPresenter.isQueueEmpty();
                    MethodTracer.o(14568);
                    return empty;
                }
            };
            trajectoryContainer.setListener(trajectoryListener);
        }
        if (fireWorkListener == null) {
            // Firework requests from the danmu container go to playFireWork with the same seven
            // arguments.
            fireWorkListener = (warp, num, totalNum, ids, type, effectID, sysBlindBoxType) -> playFireWork(warp, num, totalNum, ids, type, effectID, sysBlindBoxType);
            trajectoryContainer.setFireWorkListener(fireWorkListener);
        }
        initConfigPresenter();
        MethodTracer.o(14766);
    }

    public static void accessShowBubbleRemind(LiveStudioFragment fragment, long userId, int index, String message, int presetId) {
        fragment.showBubbleRemind(userId, index, message, presetId);
    }

    /**
     * Opens the plain user card; no anonymous model is passed, so the user is shown as is.
     */
    private void updateUserInfo(long userId) {
        MethodTracer.i(14819);
        startUserInfoCardActivity(userId, null);
        MethodTracer.o(14819);
    }

    public static void accessShowPasswordInputDialog(LiveStudioFragment fragment) {
        fragment.showPasswordInputDialog();
    }

    // Minimum vertical shift of the input editor that counts as the keyboard opening or closing
    public static final int SCROLL_THRESHOLD = ScreenUtils.getScreenHeight(AppContextHolder.getContext()) / 4;
    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public View contentView;
    public boolean isActive;
    public boolean hasInitialized;
    public RoomController roomController;
    public LiveSvgaAnimEffectLayout svgaAnimEffectLayout;
    /**
     * Pre-play countdown created by handlePopupAction for action 0. It is cancelled before each
     * new popup action and in releaseResources.
     */
    public PrePlayCountDownTimer animationController;
    public Bundle argsBundle;
    public boolean isAnimating;
    public boolean isKeyboardVisible;
    public DisposableGroup disposableGroup;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener2;

    /**
     * The keyboard is hidden first, and any error there is only logged. The gift panel is closed
     * before the card opens. model is null for the plain card and carries anonymous data
     * otherwise.
     */
    private void startUserInfoCardActivity(long userId, LiveRoomFrameworkAnonymousUserInfoBizModel model) {
        MethodTracer.i(14820);
        try {
            LiveEmojiMsgEditor editor = emojiMsgEditor;
            if (editor != null) {
                KeyboardUtils2.hideSoftInput(editor.getEditText(), true);
            }
        } catch (Exception e) {
            LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider()
                    .error("LiveStudioFragment", "startUserInfoCardActivity",
                            "发生异常 reason = " + e.getMessage());
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().hidePanel();
        LiveComponentProvider.get().getMemberComponent().startUserInfoCardActivity(getActivity(), userId, liveId, LivePlayerHelper.getInstance().getChannelId(), 0, model);
        SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_AVATAR_CLICK", new JSONObject(), true);
        MethodTracer.o(14820);
    }

    public static void accessOpenUserInfoCard(LiveStudioFragment liveStudioFragment, long userId) {
        liveStudioFragment.updateUserInfo(userId);
    }

    public static AtomicInteger accessRequestCounter(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.requestCounter;
    }

    /**
     * Stops only the join guide. The guide started together with it in addListener is cancelled
     * elsewhere, on exit and when the room changes.
     */
    private void removeListener() {
        MethodTracer.i(14643);
        LiveJoinGuideManager.getInstance().stop();
        MethodTracer.o(14643);
    }

    public static boolean accessIsActive(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.isActive;
    }

    public static int getScrollThreshold() {
        return SCROLL_THRESHOLD;
    }

    /**
     * Creates the config presenter once, with this fragment as its view; the resume paths then ask
     * it for the room config.
     */
    private void initConfigPresenter() {
        MethodTracer.i(14767);
        if (this.configPresenter == null) {
            this.configPresenter = new LiveConfigPresenter(this);
        }
        MethodTracer.o(14767);
    }

    /**
     * pendingText holds the game report URL last passed to updateGameReportUrl. The top bar's game
     * report tap reaches this method through resetSeatState.
     */
    private void openWebDialog() {
        MethodTracer.i(14889);
        if (getContext() != null) {
            getContext().startActivity(H5DialogWebViewActivity.intentFor(getContext(), this.pendingText, 1.0, 0.10000000149011612, 7, 1));
        }
        MethodTracer.o(14889);
    }

    public static LruCache accessLruCache(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.lruCache;
    }

    // Plays the gift effect handed over by the activity once, then clears it
    private void dispatchActionExtraGift() {
        MethodTracer.i(14843);
        if ((getActivity() instanceof LiveStudioActivity) && !StringUtils.isEmpty(((LiveStudioActivity) getActivity()).actionExtra)) {
            String actionExtra = ((LiveStudioActivity) getActivity()).actionExtra;
            try {
                try {
                    ArrayList<LZModelsPtlbuf.liveGiftEffect> effects = new ArrayList<>();
                    JSONObject effectJson = new JSONObject(actionExtra);
                    // The current liveId is written into the effect JSON before the JSON is turned
                    // into a gift effect.
                    effectJson.put("liveId", this.liveId);
                    effects.add(LiveGiftEffect.fromPbEffect(effectJson));
                    EventBus.getDefault().post(new LiveGiftEffectEvent(effects));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } finally {
                ((LiveStudioActivity) getActivity()).actionExtra = null;
                MethodTracer.o(14843);
            }
        } else {
            MethodTracer.o(14843);
        }
    }

    public static boolean accessIsKeyboardVisible(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.isKeyboardVisible;
    }

    /**
     * Lays the seat container out again after a seat style change; the vote panel follows the new
     * seat area once that layout completes.
     */
    private void refreshSeatLayout() {
        if (funSeatContainer instanceof View) {
            ((View) funSeatContainer).requestLayout();
        }
        addSeatingVoteLayoutListener();
    }

    /**
     * Registers only while a vote runs and the panel exists. The listener removes itself after the
     * next layout, so every seat style change or round singing change gets one repositioning.
     */
    private void addSeatingVoteLayoutListener() {
        MethodTracer.i(14703);
        if (LiveLanmeBexVoteDataManager.get().isVoting() && this.votePanelView != null) {
            ILiveFunSeatContainerLayout seatContainer = this.funSeatContainer;
            if (seatContainer instanceof View) {
                ((View) seatContainer).getViewTreeObserver().addOnGlobalLayoutListener(this.votePanelLayoutListener);
            }
        }
        MethodTracer.o(14703);
    }

    private void observeFunPlayList() {
        MethodTracer.i(14692);
        if (this.funPlayViewModel == null) {
            this.funPlayViewModel = ViewModelProviders.of(this).get(LiveRoomOperationMainFunPlayViewModel.class);
            // Observed once, when the view model is first obtained, so repeated calls add no
            // further observer.
            this.funPlayViewModel.getMFunPlayModelListLiveData().observe(this, list -> saveLocalRecords(list));
        }
        MethodTracer.o(14692);
    }

    public static boolean accessIsAnimating(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.isAnimating;
    }

    // Watches the input editor's position on screen to tell when the soft keyboard opens or closes
    private void initGlobalLayoutListener() {
        MethodTracer.i(14687);
        if (this.globalLayoutListener == null) {
            this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                // Last screen position seen for the editor. Its y starts at -1, so the first
                // layout only records a position.
                public int[] location = {-1, -1};

                public final void checkKeyboardChange(int lastY) {
                    MethodTracer.i(14553);
                    if (LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this) == null) {
                        MethodTracer.o(14553);
                        return;
                    }
                    LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this).getLocationOnScreen(location);
                    // Example with a 600 px threshold: the editor at y 2200 before and 1400 now
                    // gives an offset of -800, read as the keyboard opening, so onInputClick runs.
                    // A move back down gives +800 and hides the mask. Shifts under 600 px change
                    // nothing, and so does any shift while isKeyboardVisible is false.
                    if (lastY > 0) {
                        int offset = location[1] - lastY;
                        if (Math.abs(offset) >= LiveStudioFragment.getScrollThreshold()) {
                            if (!LiveStudioFragment.accessIsKeyboardVisible(LiveStudioFragment.this)) {
                                MethodTracer.o(14553);
                                return;
                            }
                            if (offset < 0) {
                                LiveStudioFragment.accessOnInputClick(LiveStudioFragment.this);
                            } else {
                                LiveStudioFragment.accessHideInputFieldMask(LiveStudioFragment.this);
                            }
                        }
                    }
                    MethodTracer.o(14553);
                }

                @Override
                public void onGlobalLayout() {
                    MethodTracer.i(14552);
                    int lastY = location[1];
                    if (LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this) == null) {
                        MethodTracer.o(14552);
                        return;
                    }
                    // lastY is captured now, before the posted check overwrites location, so the
                    // comparison is against the position from the previous layout.
                    LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this).post(() -> checkKeyboardChange(lastY));
                    MethodTracer.o(14552);
                }
            };
            // Added to rootView only once. removeLayoutListeners removes it and sets the field to
            // null, so the next switchLive adds a fresh one.
            this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        }
        MethodTracer.o(14687);
    }

    /**
     * The presenter is created once, with a provider that inflates the combo hit layer on demand.
     * Each call resets the live id, receiver and group. Source 1 is set only in fun mode and
     * otherwise keeps its earlier value. The entrance manager is given the presenter again each
     * time.
     */
    private void initGiftShowPresenter() {
        MethodTracer.i(14695);
        if (this.giftShowPresenter == null) {
            (this.giftShowPresenter = new LiveGiftShowPresenter(getActivity(), this.fragmentView, R.id.fragment_live_studio_container))
                    .setDoubleHitLayoutProvider(() -> ensureGiftDoubleHitLayout());
        }
        this.giftShowPresenter.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        this.giftShowPresenter.setReceiverId(0L);
        this.giftShowPresenter.setGroupId(0L);
        if (LiveRoomSeatManager.getInstance().isFunMode()) {
            this.giftShowPresenter.setSource(1);
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().updatePresenter(this.rootView, this.giftShowPresenter);
        MethodTracer.o(14695);
    }

    public static Unit reportLiveRoom(Context context, long userId) {
        MethodTracer.i(14925);
        CommonReportUtil.INSTANCE.reportLiveRoom(context, userId, LiveDataManager.getInstance().uid);
        MethodTracer.o(14925);
        return null;
    }

    /**
     * Starts the guide and join guide managers for liveId. switchLive calls it right after
     * registering the listeners again.
     */
    private void addListener() {
        MethodTracer.i(14642);
        GuideManager.getInstance().start(this.liveId);
        LiveJoinGuideManager.getInstance().start(this.liveId);
        MethodTracer.o(14642);
    }

    private void observeRecommendScore() {
        MethodTracer.i(14691);
        if (this.recommendScoreViewModel == null) {
            this.recommendScoreViewModel = ViewModelProviders.of(this).get(LiveRecommendScoreViewModel.class);
            // As with the fun play list, the observer is added only once.
            this.recommendScoreViewModel.getRecommendScoreLiveData().observe(this, liveRecommendScoreBean -> showRecommendPanel(liveRecommendScoreBean));
        }
        MethodTracer.o(14691);
    }

    public static Unit emptyUnit() {
        return null;
    }

    /**
     * toggleOpenState flips the cached state before it is read, so the branch below follows the
     * new state. Opening shows the game with source 7, redraws the pendants, posts the seat list
     * again and asks for game info. Closing clears the game info and stops polling.
     */
    private void switchFenvaNia() {
        MethodTracer.i(14888);
        SpiderGuideBubbleMainView view = this.fenvaNiaSwitchBubble;
        if (view != null) {
            view.dismiss();
        }
        LiveRoomOperationFenvaNiaInfoCacheManager.get().toggleOpenState();
        // The password float is hidden at once and shown again, at its new position, by
        // updatePasswordFloatPosition.
        ViewExtKt.setGone(this.passwordFloatLayout);
        if (LiveRoomOperationFenvaNiaInfoCacheManager.get().isGameOpen()) {
            LiveRoomOperationFenvaNiaMallEntranceView entranceView = this.fenvaNiaMallEntranceView;
            if (entranceView != null) {
                entranceView.onGameOpened();
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.get().clearGameInfo();
            openFenvaNia(7);
            refreshViewsForFenvaNiaState();
            this.topSecondView.refresh();
            LiveFunData data = LiveRoomSeatManager.getInstance().getFunData(this.liveId);
            if (data != null) {
                EventBus.getDefault().post(new LiveFunSeatListWrapper(data.seats, this.liveId));
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.get().requestGameInfo(this.liveId);
        } else {
            LiveRoomOperationFenvaNiaMallEntranceView entranceView = this.fenvaNiaMallEntranceView;
            if (entranceView != null) {
                entranceView.onGameClosed();
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.get().clearGameInfo();
            LiveRoomOperationFenvaNiaPollManager.get().stopPoll();
        }
        // updatePasswordFloatPosition runs 300 ms after the switch, on the main thread through the
        // view's queue.
        this.passwordFloatLayout.postDelayed(() -> updatePasswordFloatPosition(), 300L);
        MethodTracer.o(14888);
    }

    public static AVLoadingIndicatorView accessLoadingIndicator(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.loadingIndicator;
    }

    /**
     * Pairs with unregisterEventListeners. switchLive removes these registrations first and adds
     * them again after setup. Of the two scene ids, end handles only cmd 128.
     */
    private void registerEventListeners() {
        MethodTracer.i(14631);
        NotificationCenter.getInstance().addObserver("live_state", this);
        NotificationCenter.getInstance().addObserver("check_permission", this);
        NotificationCenter.getInstance().addObserver("updateMessageState", this);
        SessionHolder.getSessionManager().addNetSceneEndListener(128, this);
        SessionHolder.getSessionManager().addNetSceneEndListener(264, this);
        MethodTracer.o(14631);
    }

    private void unregisterEventListeners() {
        MethodTracer.i(14633);
        SessionHolder.getSessionManager().removeNetSceneEndListener(128, this);
        SessionHolder.getSessionManager().removeNetSceneEndListener(264, this);
        NotificationCenter.getInstance().removeObserver("live_state", this);
        NotificationCenter.getInstance().removeObserver("check_permission", this);
        NotificationCenter.getInstance().removeObserver("updateMessageState", this);
        MethodTracer.o(14633);
    }

    public static LiveChatContainerView accessChatContainerView(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.chatContainerView;
    }

    /**
     * Runs on the io scheduler for loadCoverBitmap. It emits the bitmap's average color once and
     * then completes.
     */
    public static void emitBitmap(Bitmap bitmap, ObservableEmitter observableEmitter) {
        MethodTracer.i(14901);
        observableEmitter.onNext(ColorUtil.averageImageColor(bitmap));
        observableEmitter.onComplete();
        MethodTracer.o(14901);
    }

    /**
     * The keyboard listener is removed and nulled only when rootView exists. The vote panel
     * listener is removed from a seat container that is a View, whether or not it is currently
     * registered.
     */
    private void removeLayoutListeners() {
        MethodTracer.i(14854);
        if (this.globalLayoutListener != null) {
            View root = this.rootView;
            if (root != null) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
                this.globalLayoutListener = null;
            }
        }
        ILiveFunSeatContainerLayout seatContainer = this.funSeatContainer;
        if (seatContainer != null && seatContainer instanceof View) {
            ((View) seatContainer).getViewTreeObserver().removeOnGlobalLayoutListener(this.votePanelLayoutListener);
        }
        MethodTracer.o(14854);
    }

    public static LiveFansNotifyComponent.IPresenter accessFansNotifyPresenter(LiveStudioFragment liveStudioFragment) {
        return liveStudioFragment.fansNotifyPresenter;
    }

    private void initFloatScreenView() {
        MethodTracer.i(14693);
        this.floatScreenView.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        MethodTracer.o(14693);
    }

    /**
     * Callback of the password dialog. The room lock is set on with the typed text, and then the
     * main room data is requested again so the new lock state is shown.
     */
    public final Unit requestLiveDataAndRefresh(String extraData) {
        MethodTracer.i(14928);
        this.dataPresenter.editRoomLockStatus(LivePageSource.Companion.createFragmentSource(this), true, extraData);
        this.dataPresenter.requestLiveMainData();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14928);
        return unit;
    }

    public final void handlePopupAction(boolean modifyPrepareTime, int action) {
        MethodTracer.i(14781);
        // Any running pre-play countdown is cancelled first, so at most one exists. Actions -2 and
        // -1 dismiss the popup; 0 starts a countdown from the prepare time that ticks each second;
        // 1 dismisses the announced popup and, when the flag is true, sets the prepare time to 0.
        // Other values only cancel.
        CountdownTimer timer = this.animationController;
        if (timer != null) {
            timer.cancel();
            this.animationController = null;
        }
        switch (action) {
            case -2:
                LivePopupListener popupListener2 = this.popupListener;
                if (popupListener2 != null) {
                    popupListener2.dismissPopup();
                    break;
                }
                break;
            case -1:
                LivePopupListener popupListener3 = this.popupListener;
                if (popupListener3 != null) {
                    popupListener3.dismissPopup();
                    break;
                }
                break;
            case 0:
                (this.animationController = new PrePlayCountDownTimer(LivePlayerHelper.getInstance().getPrepareTime(), 1000L)).restart();
                break;
            case 1:
                LivePopupListener popupListener4 = this.popupListener;
                if (popupListener4 != null) {
                    popupListener4.dismissAnnouncedPopup();
                }
                if (modifyPrepareTime) {
                    LivePlayerHelper.getInstance().setPrepareTime(0L);
                    break;
                }
                break;
        }
        MethodTracer.o(14781);
    }
    public ViewStub emptyViewStub;
    public SpiderDialog seatVerifyDialog;
    //小游戏气泡
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubble;
    
    public boolean hasEnteredLive;

    public void updateGroupEntrance(LiveRoomGroupEntranceBean groupEntrance) {
        MethodTracer.onMethodEnter(14735);
        groupChatEntranceView.bind(liveId, groupEntrance);
        MethodTracer.onMethodExit(14735);
    }

    public final void clearTopFirstViewTag() {
        MethodTracer.onMethodEnter(14838);
        LiveIRoomTopFirstView view = this.topFirstView;
        if (view != null) {
            view.clearHeadViewTag();
        }

        MethodTracer.onMethodExit(14838);
    }

    /**
     * Runs once. Later calls find rootView already set and skip the lookup and view binding.
     */
    public final void initFragmentContainer() {
        MethodTracer.onMethodEnter(14674);
        if (this.rootView == null) {
            this.rootView = (ViewGroup) fragmentView.findViewById(R.id.fragment_live_studio_container);
            this.rootView.setPadding(this.rootView.getPaddingLeft(),this.rootView.getPaddingTop(), this.rootView.getPaddingRight(), this.rootView.getPaddingBottom());
            bindViews(rootView);
        }
        MethodTracer.onMethodExit(14674);
    }

    public final kotlin.Unit refreshSeatsUnit() {
        MethodTracer.onMethodEnter(14927);
        this.scheduleRefresh();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MethodTracer.onMethodExit(14927);
        return unit;
    }

    /**
     * getData reads the follow state through RxDB and counts the logged-in host as followed;
     * onSucceed applies it. The jockey sees the settings button and no follow button; everyone
     * else sees the follow button only when not following. A failed read changes nothing.
     */
    public final void updateFollowButtonVisibility() {
        MethodTracer.onMethodEnter(14850);
        RxDB.load(new RxDB.RxGetDBDataListener() {
            public Boolean queryFollowState() {
                MethodTracer.onMethodEnter(14592);
                Boolean followed = FollowUtil.isFollowed(LivePlayerHelper.getInstance().getChannelId()) || LiveUser.isLoginUser(LivePlayerHelper.getInstance().getChannelId());
                MethodTracer.onMethodExit(14592);
                return followed;
            }

            public void applyFollowState(Boolean isFollowed) {
                MethodTracer.onMethodEnter(14593);
                if (LiveRoomRoleChecker.isJockey()) {
                    LiveStudioFragment.this.topFirstView.btnFollowVisible(false);
                    LiveStudioFragment.this.topFirstView.btnSettingVisible(true);
                } else {
                    LiveStudioFragment.this.topFirstView.btnFollowVisible(!isFollowed);
                    LiveStudioFragment.this.topFirstView.btnSettingVisible(false);
                }
                MethodTracer.onMethodExit(14593);
            }

            @Override
            public Object getData() {
                MethodTracer.onMethodEnter(14595);
                Boolean followed = this.queryFollowState();
                MethodTracer.onMethodExit(14595);
                return followed;
            }

            @Override
            public void onSucceed(Object data) {
                MethodTracer.onMethodEnter(14594);
                this.applyFollowState((Boolean) data);
                MethodTracer.onMethodExit(14594);
            }

            @Override
            public void onFail() {
            }
        });
        MethodTracer.onMethodExit(14850);
    }

    /**
     * Sets liveId only. Presenters and views keep their ids until the next switchLive or
     * initPresenters call.
     */
    public void setRoomId(long targetLiveId) {
        this.liveId = targetLiveId;
    }

    public final void clearInputFocus() {
        MethodTracer.onMethodEnter(14623);
        if (this.emojiMsgEditor!= null) {
            emojiMsgEditor.clearFocus();
        }
        MethodTracer.onMethodExit(14623);
    }

    /**
     * Called by switchLive after initAllComponents. restoreLiveState uses the bundle kept from
     * onCreateView, loadGiftCount sets the baseline for handleWalletChangeEvent, and
     * startPendingLiveRequest sends the relation request once both user ids are known.
     */
    public final void setupFragment() {
        MethodTracer.onMethodEnter(14621);
        restoreLiveState(savedState);
        loadGiftCount();
        saveLastActiveTime();
        reportOverdueLive();
        clearInputFocus();
        refreshLineIcon();
        startPendingLiveRequest();
        MethodTracer.onMethodExit(14621);
    }

    /**
     * State 2 shows the success toast and, having no break, continues into case 1. Case 1 syncs
     * the verify number (1 for a first verify, 0 otherwise) and applies for the seat. State 3
     * reports a failure only on a repeat verify. Other states do nothing.
     */
    public final void onFaceVerifyResult(SeatUserVerify param1, int mode, int curSeat, int targetSeat, AuthenticationResult it) {
        MethodTracer.onMethodEnter(14897);
        Logz.tag("LiveSeatVerify").i("获取认证结果：" + it.getState() + ",错误码：" + it.getErrorCode());
        // The same toast that startFaceVerify shows on an old emulator. It appears before the
        // state switch runs.
        if (AuthManager.isPassedState(it.getErrorCode())) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_not_install_alipay));
        }
        switch (it.getState()) {
            case 2:
                SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_successful));
            case 1:
                seatVerifyViewModel.syncUserVerifyNo(liveId, it.getTransactionId(), param1.isFirstVerify() ? 1 : 0);
                handleSeatApply(mode, curSeat, targetSeat);
                break;
            case 3:
                if (!param1.isFirstVerify()) {
                    SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_failed));
                    seatVerifyViewModel.syncUserVerifyNo(liveId, it.getTransactionId(), param1.isFirstVerify() ? 1 : 0);
                }
                break;
        }
        MethodTracer.onMethodExit(14897);
    }

    /**
     * Returns at once when there is no top bar. When the channel owner is followed the follow
     * button is hidden; otherwise updateFollowButtonVisibility reads the state again and sets the
     * buttons by role.
     */
    public void refreshFollowButton() {
        MethodTracer.onMethodEnter(14778);
        if (topFirstView == null) {
            MethodTracer.onMethodExit(14778);
            return;
        }
        // 异步加载数据库
        RxDB.load(new RxDB.RxGetDBDataListener() {
            public Boolean queryFollowState() {
                MethodTracer.onMethodEnter(14571);
                Boolean followed = FollowUtil.isFollowed(LivePlayerHelper.getInstance().getChannelId()) || LiveUser.isLoginUser(LivePlayerHelper.getInstance().getChannelId());
                MethodTracer.onMethodExit(14571);
                return followed;
            }

            public void applyFollowState(Boolean isFollowed) {
                MethodTracer.onMethodEnter(14572);
                // Followed: the follow button is hidden. Not followed: updateFollowButtonVisibility
                // sets the buttons by role (follow for guests, settings for the host).
                if (isFollowed) {
                    LiveStudioFragment.this.topFirstView.btnFollowVisible(false);
                } else {
                    LiveStudioFragment.this.updateFollowButtonVisibility();
                }
                MethodTracer.onMethodExit(14572);
            }

            @Override
            public Object getData() {
                MethodTracer.onMethodEnter(14574);
                Boolean followed = this.queryFollowState();
                MethodTracer.onMethodExit(14574);
                return followed;
            }

            @Override
            public void onSucceed(Object data) {
                MethodTracer.onMethodEnter(14573);
                this.applyFollowState((Boolean) data);
                MethodTracer.onMethodExit(14573);
            }

            @Override
            public void onFail() {
            }
        });
        MethodTracer.onMethodExit(14778);
    }

    /**
     * Both the more panel and the top bar learn the new lock state. The tip dialog appears only
     * when locking with showTip, and the host activity must be a BaseActivity for it.
     */
    public void onLiveLockStatusChanged(Boolean isLocked, Boolean showTip) {
        MethodTracer.onMethodEnter(14668);
        morePanelPopup.setLocked(isLocked);
        topFirstView.onUpdateLiveLockStatus(isLocked);
        if (isLocked && showTip) {
            if (this.getActivity() != null) {
                LiveRoomInfoMoreLockRoomTipDialog.show((BaseActivity) this.getActivity());
            }
        }
        MethodTracer.onMethodExit(14668);
    }

    /**
     * isAnimating is the in-flight guard here: a second tap before onCloseMicResult clears it is
     * ignored. Operation 4 is sent for liveId, and a success minimizes the room.
     */
    public final void requestGuestSeatOperation() {
        MethodTracer.onMethodEnter(14667);
        if (isAnimating) {
            MethodTracer.onMethodExit(14667);
            return;
        }
        isAnimating = true;
        seatingPlatformService.fetchLiveGuestSeatOperation(liveId, 4, it -> onCloseMicResult(it));
        MethodTracer.onMethodExit(14667);
    }

    /**
     * Order matters. The chat platform service and ban mode presenter come first; the seat
     * container needs recommendBean from switchLive; initPresenters needs chatContainerView and
     * trajectoryContainer from bindViews. The two live data observers are added only on the first
     * call.
     */
    public final void initAllComponents() {
        MethodTracer.onMethodEnter(14688);
        initChatPlatformService();
        initBanModePresenter();
        initFunSeatContainer();
        initPresenters();
        setItemClickListener();
        refreshLiveId();
        initGiftShowPresenter();
        initFloatScreenView();
        observeRecommendScore();
        observeFunPlayList();
        MethodTracer.onMethodExit(14688);
    }

    /**
     * Emulators below Android 8.0 (API 26) get a toast and no verification. Otherwise the mode and
     * both seats travel in the callback to onFaceVerifyResult.
     */
    public final Unit startFaceVerify(String transactionId, SeatUserVerify seatUserVerify, int mode, int curSeat, int targetSeat) {
        MethodTracer.onMethodEnter(14896);
        if (DeviceInspector.getInstance().isEmulator() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_not_install_alipay));
            Logz.tag("LiveSeatVerify").i("模拟器，要求去手机端安装支付宝");
            Unit unit = Unit.INSTANCE;
            MethodTracer.onMethodExit(14896);
            return unit;
        } else {
            // The mode and the two seats are carried through to onFaceVerifyResult, which uses
            // them to apply for the seat after a success.
            VerifyManager.getInstance().startFaceVerify(this.getContext(), transactionId, (result) -> this.onFaceVerifyResult(seatUserVerify, mode, curSeat, targetSeat, result));
            Unit unit = Unit.INSTANCE;
            MethodTracer.onMethodExit(14896);
            return unit;
        }
    }

    /**
     * Answers false at once when there is no top bar. Otherwise it reads userId's follow state,
     * updates the buttons as refreshFollowButton does, and passes the result to the callback; a
     * failed read answers false.
     */
    public void checkFollowState(long userId, SimpleValueCallback valueCallback) {
        MethodTracer.onMethodEnter(14779);
        if (topFirstView == null) {
            valueCallback.onValue(false);
            MethodTracer.onMethodExit(14779);
            return;
        }
        RxDB.load(new RxDB.RxGetDBDataListener() {
            public Boolean queryFollowState() {
                MethodTracer.onMethodEnter(14575);
                Boolean followed = FollowUtil.isFollowed(userId) || LiveUser.isLoginUser(userId);
                MethodTracer.onMethodExit(14575);
                return followed;
            }

            public void applyFollowState(Boolean isFollowed) {
                MethodTracer.onMethodEnter(14576);
                if (isFollowed) {
                    LiveStudioFragment.this.topFirstView.btnFollowVisible(false);
                } else {
                    LiveStudioFragment.this.updateFollowButtonVisibility();
                }

                if (valueCallback != null) {
                    valueCallback.onValue(isFollowed);
                }
                MethodTracer.onMethodExit(14576);
            }

            @Override
            public Object getData() {
                MethodTracer.onMethodEnter(14579);
                Boolean followed = this.queryFollowState();
                MethodTracer.onMethodExit(14579);
                return followed;
            }

            @Override
            public void onSucceed(Object data) {
                MethodTracer.onMethodEnter(14578);
                this.applyFollowState((Boolean) data);
                MethodTracer.onMethodExit(14578);
            }

            @Override
            public void onFail() {
                MethodTracer.onMethodEnter(14577);
                valueCallback.onValue(false);
                MethodTracer.onMethodExit(14577);
            }
        });
        MethodTracer.onMethodExit(14779);
    }

    /**
     * && binds tighter than ||, so when isBackgroundUpdate is false both branches run whatever the
     * bean is; in a background update each branch runs only for its own widget type. x is the
     * screen width minus the H5 container width, e.g. 1080 - 270 = 810. Rocket y example: measured
     * 900 px minus 200 dp (600 px) gives 300; before measurement it is 0.
     */
    public void updateFloatWidgets(LiveRoomFloatWidgetInfo rocketFloatBean, boolean isBackgroundUpdate) {
        MethodTracer.onMethodEnter(14763);
        if (rocketFloatBean != null && rocketFloatBean.isRocketType() || !isBackgroundUpdate) {
            if (rocketFloatDragLayout.getMeasuredHeight() > 0) {
                int bottomMargin = rocketFloatDragLayout.getMeasuredHeight() - ScreenUtils.dpToPx(200f);
                rocketFloatDragLayout.setPosition(ScreenUtils.getScreenWidth(getContext()) - frameLayout.getWidth(), bottomMargin);
            } else {
                rocketFloatDragLayout.setPosition(ScreenUtils.getScreenWidth(getContext()) - frameLayout.getWidth(), 0);
            }
            rocketFloatDragLayout.setData(rocketFloatBean);
        }
        if (rocketFloatBean != null && rocketFloatBean.isPasswordType() || !isBackgroundUpdate) {

            passwordFloatLayout.moveTo(ScreenUtils.getScreenWidth(getContext()) - frameLayout.getWidth(),
                passwordFloatLayout.getHeight());
            passwordFloatLayout.setData(rocketFloatBean);
        }
        
        MethodTracer.onMethodExit(14763);
    }

    /**
     * Called from onActivityCreated. The loading root and back button are shown, and the recommend
     * bean's cover is loaded when it has one.
     */
    public final void showPrepareLoading() {
        MethodTracer.onMethodEnter(14853);
        contentView.setVisibility(View.VISIBLE);
        setFontIconVisibility(View.VISIBLE);
        showCoverIfNeeded();
        MethodTracer.onMethodExit(14853);
    }

    public final void findRoomLightEffectView() {
        MethodTracer.onMethodEnter(14618);
        roomLightEffectView = fragmentView.findViewById(R.id.roomLightEffectView);
        MethodTracer.onMethodExit(14618);
    }

    public void updateTopCommentState(LiveRoomChatTopCommentUiState state) {
        MethodTracer.onMethodEnter(14765);
        if (topCommentThumbView != null) {
            topCommentThumbView.renderData(state);
        }
        MethodTracer.onMethodExit(14765);
    }

    public void updateTrajectoryContainer(boolean inGame) {
        MethodTracer.onMethodEnter(14679);
        if (trajectoryContainer != null) {
            // post defers the trajectory constraint update to a later turn of the UI thread, after
            // pending layout work, and only when the container exists.
            trajectoryContainer.post(() -> {
                updateTrajectoryConstraints(inGame);
            });
        }
        MethodTracer.onMethodExit(14679);
    }

    /**
     * Built once. Only onSuccess acts, passing the platform to onThirdShareSuccess; cancel and
     * failure are ignored.
     */
    public final void initShareResultContract() {
        MethodTracer.onMethodEnter(14612);
        if (shareResultContract == null) {
            shareResultContract = new BasicIShareResultContract() {
                @Override
                public void onCancel(int platform) {
                }

                @Override
                public void onFailure(int platform, String err) {
                }

                @Override
                public void onSuccess(int platform) {
                    MethodTracer.onMethodEnter(14562);
                    onThirdShareSuccess(platform);
                    MethodTracer.onMethodExit(14562);
                }
            };
        }
        MethodTracer.onMethodExit(14612);
    }

    /**
     * Dismiss callback of the verify dialog. It stops the countdown so no tick updates a closed
     * dialog.
     */
    public final Unit dismissVerifyDialogUnit() {
        MethodTracer.onMethodEnter(14894);
        disposePendingRequest();
        Unit unit = Unit.INSTANCE;
        MethodTracer.onMethodExit(14894);
        return unit;
    }

    public void onPlaceholderEvent() {
    }

    /**
     * The back button sits below the status bar. Its top margin is the status bar height plus 16
     * dp, e.g. 72 + 48 = 120 px at density 3.
     */
    public final void findViews() {
        MethodTracer.onMethodEnter(14619);
        contentContainer = fragmentView.findViewById(R.id.live_fragment_root_layout_wrapper);
        contentView = fragmentView.findViewById(R.id.view_live_slide_prepare_loading_root_view);
        loadingIndicator = fragmentView.findViewById(R.id.view_live_prepare_loading);
        coverImageView = contentView.findViewById(R.id.view_live_prepare_cover);
        coverView = contentView.findViewById(R.id.view_live_bg_cover);
        backButton = contentView.findViewById(R.id.view_live_back);
        ((FrameLayout.LayoutParams) backButton.getLayoutParams()).topMargin =
            com.zentezo.hy.basic.utils.StatusBarUtils.getSystemStatusBarHeight(AppContextHolder.getAppContext()) + ScreenUtils.dpToPx(16f);
        backButton.setOnClickListener(this::onBackClick);
        MethodTracer.onMethodExit(14619);
    }

    public final void updateVerifyCountdown(long totalMs, SeatUserVerify seatUserVerify, Long tick) {
        MethodTracer.onMethodEnter(14893);
        // The tick index counts from 0, so a tick's remaining time is one second less than the
        // last. With totalMs 10000: tick = 0 gives 9000, and tick = 9 gives 0, which closes the dialog.
        // tick is a boxed Long, so a null value throws on unboxing.
        long remainingMs = totalMs - 1000 * (tick + 1);
        View view = seatVerifyDialog.getContainer();
        if (view != null) {
            TextView contentTv = (TextView) view.findViewById(R.id.tvContent);
            if (contentTv != null) {
                // The "${}" marker in the server text is replaced with the formatted remaining
                // time, which is clamped at 0.
                String realContent = seatUserVerify
                    .getContent().replace("${}", DateUtil.converLongTimeToStr(Math.max(0L, remainingMs)));
                contentTv.setText(realContent);
            }
        }
        // At zero the dialog closes, a timeout toast appears and the interval is disposed, so no
        // further tick arrives.
        if (remainingMs <= 0) {
            Logz.tag("LiveSeatVerify").i("倒计时结束，关闭弹窗");
            if (seatVerifyDialog != null) {
                seatVerifyDialog.dismiss();
            }
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_not_in_time_to_verify_tip));
            disposePendingRequest();
        }
        MethodTracer.onMethodExit(14893);
    }

    /**
     * Called from updateUserPlus with the host's user id. The logged-in user's id, when there is
     * one, and the given id are requested together, while the top bar is told about the given id
     * only. A logged-out viewer is left out because getCurrentUserId returns 0.
     */
    public final void initAvatarWidget(long roomId) {
        MethodTracer.onMethodEnter(14873);
        if (avatarWidgetPresenter == null) {
            avatarWidgetPresenter = new LiveAvatarWidgetPresenter(1001);
        }
        if (avatarWidgetListener == null) {
            avatarWidgetListener = new LiveAvatarWidgetListener(this);
        }
        avatarWidgetPresenter.setListener(this.avatarWidgetListener);
        avatarWidgetPresenter.setCurrentUserId(LivePlayerHelper.getInstance().getLiveId());
        avatarWidgetPresenter.setWidgetType(1001);
        List<Long> lastColorfulAvatarIds = new ArrayList<>();
        if (getCurrentUserId() > 0) {
            lastColorfulAvatarIds.add(getCurrentUserId());
        }
        lastColorfulAvatarIds.add(roomId);
        avatarWidgetPresenter.setPendingUserIds(lastColorfulAvatarIds);
        avatarWidgetPresenter.requestUserWidgets(lastColorfulAvatarIds);
        if (topFirstView != null) {
            ArrayList<Long> lastColorfulAvatarIds1 = new ArrayList<Long>();
            lastColorfulAvatarIds1.add(roomId);
            this.topFirstView.onUpdateAvatarWidget(lastColorfulAvatarIds1);
        }
        MethodTracer.onMethodExit(14873);
    }

    /**
     * The combo hit layer may never have been inflated; in that case there is nothing to dismiss.
     */
    public final void hideDoubleHitLayout() {
        MethodTracer.onMethodEnter(14840);
        if (doubleHitLayout != null) {
            doubleHitLayout.dismiss();
        }
        MethodTracer.onMethodExit(14840);
    }

    public final void setItemClickListener() {
        MethodTracer.onMethodEnter(14722);
        topFirstView.setOnItemViewClickListener(this);
        MethodTracer.onMethodExit(14722);
    }
    public AVLoadingIndicatorView loadingView;
    public View overlayView2;

    public LiveRoomGiftSendGiftEntryManager giftSendEntryManager;
    public boolean isInitialized;

    public View.OnClickListener funPlayClickListener;

    // 更新口令红包浮层显示位置
    public final void updatePasswordFloatPosition() {
        MethodTracer.i(14890);
        if (!isAdded()) {
            MethodTracer.o(14890);
            return;
        }
        final LivePasswordFloatDragLayout floatDragLayout = passwordFloatLayout;
        if (floatDragLayout == null || frameLayout == null || topSecondView == null) {
            MethodTracer.o(14890);
            return;
        }
        // 口令红包浮层放出来
        ViewExtKt.setVisible(floatDragLayout);
        // Example: a 200 px float and a 120 px second top bar give y 320 with the small game
        // enabled and 80 without it. x keeps the float clear of the H5 container at the right
        // edge.
        floatDragLayout.moveTo(ScreenUtils.getScreenWidth(getContext()) - frameLayout.getWidth(),
                floatDragLayout.getHeight() + (LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isEnabled() ? topSecondView.getHeight() : -topSecondView.getHeight()));
        MethodTracer.o(14890);
    }

    /**
     * Both floats belong to the previous room. The layouts found in bindViews are used here
     * without a null check.
     */
    public final void hideHeartBeatAndLuckyBag() {
        MethodTracer.i(14844);
        heartBeatFloatLayout.setVisibility(View.GONE);
        luckyBagDragLayout.hide();
        MethodTracer.o(14844);
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * Called once from initFragmentContainer with rootView. Listeners that call back into this
     * fragment are set here; releaseViews clears the ones on the chat container, editor, top bar
     * and title.
     */
    public final void bindViews(View v) {
        MethodTracer.i(14675);
        ViewExtKt.setFullScreen(v.findViewById(R.id.viewFullScreen), true);

        groupChatEntranceView = v.findViewById(R.id.liveRoomGroupChatEntrance);
        // The seat container comes from the top panel id; showBubbleRemind later reads this same
        // view's index in rootView.
        funSeatContainer = v.findViewById(R.id.live_top_panel_container);

        roundSingingJudgeSeatView = v.findViewById(R.id.roundSingingJudgeSeatView);

        anchorView = v.findViewById(R.id.liveSeatContainerBottomLine);
        titleView = v.findViewById(R.id.live_share);

        trajectoryContainer = v.findViewById(R.id.live_danmu_container);
        topFirstView = v.findViewById(R.id.live_lizhi_studio_head);
        topSecondView = v.findViewById(R.id.giftDanMuView);
        bottomView = v.findViewById(R.id.liveTalkTopicButton);
        overlayView2 = v.findViewById(R.id.liveVipEntrance);

        bottomView.setOnClickListener(v1 -> onLiveInfoClick(v1));
        overlayView2.setOnClickListener(v1 -> onClickWithTrace(v1));

        // bulletScreen is found through findChildView, which searches rootView. v is rootView
        // here, so both lookups search the same tree.
        bulletScreen = (LiveBulletScreenView) findChildView(R.id.liveBulletScreenView);

        // Inflates the countdown tool stub before the chat and editor are looked up. Its start and
        // end callbacks move the danmu container.
        initCountDownTool(v);
        // chat
        chatContainerView = v.findViewById(R.id.live_studio_main_chat_container);
        chatContainerView.setOnUserIconListener(this);
        chatContainerView.setOnEnterNoticeMessageClickListener(this);
        chatContainerView.setOnHideEmojiViewListner(() -> resetInputField());
        // The chat container is given the bullet screen view so that bullet comments can be drawn
        // there.
        chatContainerView.setLiveBulletScreenView(bulletScreen);

        initH5Container(v);

        enterRoomNoticeView = v.findViewById(R.id.view_enter_room);
        floatScreenView = v.findViewById(R.id.view_luck_msg_bag);
        emojiMsgEditor = v.findViewById(R.id.live_chat_toolbar);
        emojiMsgEditor.getEditText().setFocusable(false);
        emojiMsgEditor.getEditText().setFocusableInTouchMode(true);
        emojiMsgEditor.setShowLeftWordsWhenLessThanZero(false);

        // The more panel is created here, once per view. dismissMorePanel, showRecommendPanel and
        // onLiveLockStatusChanged all rely on bindViews having run.
        morePanelPopup = new LiveMorePanelPopupWindow(getContext());

        chatContainerView.setSendCommentCallBack(new LiveRoomChatSendCommentCallBack() {
            @Override
            public void updateImage(LiveComment liveComment) {

            }

            @Override
            public void onReceiveRedPacket(String txt, LZModelsPtlbuf.imageDialog imageDialog) {
                MethodTracer.i(14540);
                // The image dialog is shown, delayed via the main handler, unless local actions are
                // blocked (finish view or end/exit guide). Otherwise the red packet callback does
                // nothing.
                if (!LiveStudioFragment.this.shouldBlockLiveAction()) {
                    LiveDialogHelper.showImageDialogDelayed(getContext(),
                            LiveStudioFragment.getEmojiMsgEditor(LiveStudioFragment.this).getEditText(),
                            LivePlayerHelper.getInstance().getLiveId(),
                            txt, LiveStudioFragment.this.mainHandler, imageDialog);
                }
                MethodTracer.o(14540);
            }
        });

        // Registered with the fun mode manager; releaseViews removes it before the editor is
        // released.
        LiveRoomFrameworkFunModeManager.Companion.get().addObserver(this.emojiMsgEditor);

        emojiMsgEditor.setLivePresenterListener(new LiveEmojiMsgEditor.LiveInputListener() {

            @Override
            public void onGetLiveUserInfor() {
                MethodTracer.i(14541);
                if (LiveStudioFragment.this.userInfoService != null) {
                    LiveStudioFragment.this.userInfoService.fetchMyLiveUserInfoSaveCache(liveId);
                }
                MethodTracer.o(14541);
            }

            @Override
            public void dismissTurnTableGuideBubble() {
                MethodTracer.i(14544);
                if (LiveStudioFragment.this.turntableGuideBubbleView != null) {
                    LiveStudioFragment.this.turntableGuideBubbleView.dismiss();
                }
                MethodTracer.o(14544);
            }

            @Override
            public void dismissFenvaNiaGuideBubble() {
                MethodTracer.i(14545);
                if (LiveStudioFragment.this.fenvaNiaGuideBubble != null) {
                    LiveStudioFragment.this.fenvaNiaGuideBubble.dismiss();
                }
                MethodTracer.o(14545);
            }

            @Override
            public void onEmotionClick(LiveEmotion emotionInfo) {
                MethodTracer.i(14542);
                // Emotion clicks are dropped entirely while sending emotions is forbidden.
                if (LiveStudioFragment.this.isSendEmotionForbidden()) {
                    MethodTracer.o(14542);
                    return;
                }

                // The local emotion comment is added first. When a comment is created, a
                // SeatEmotionEvent is posted with the sender's id and the emotion.
                LiveStudioFragment.accessChatContainerView(LiveStudioFragment.this).addLocalEmotionComment(emotionInfo,
                        (LiveIDataCallback<LiveComment>) liveComment -> {
                            MethodTracer.i(14547);
                            if (liveComment != null) {
                                EventBus.getDefault().post(new SeatEmotionEvent(liveComment.user.id, liveComment.emotionMsg));
                            }
                            MethodTracer.o(14547);
                        });
                MethodTracer.o(14542);
            }

            @Override
            public void onDynamicEmojiClick(DynamicEmojiInfo dynamicEmojiInfo) {
                MethodTracer.i(14543);
                // Dynamic emojis skip isSendEmotionForbidden and go straight to the chat
                // container. A created comment posts a DynamicEmojiEvent with the sender's id.
                LiveStudioFragment.accessChatContainerView(LiveStudioFragment.this).sendDynamicEmoji(dynamicEmojiInfo,
                        (LiveIDataCallback<LiveComment>) liveComment -> {
                            MethodTracer.i(14546);
                            if (liveComment != null) {
                                EventBus.getDefault().post(new DynamicEmojiEvent(liveComment.user.id, dynamicEmojiInfo));
                            }
                            MethodTracer.o(14546);
                        });
                MethodTracer.o(14543);
            }

        });
        // Keyboard state changes from the editor go to setKeyboardVisibility, which tells the
        // floating pendants whether the keyboard is open.
        emojiMsgEditor.setOnKeyboardStateChange((show) -> setKeyboardVisibility(show));
        emojiMsgEditor.setMyLiveMicClickListener(v2 -> onReportedClickBack(v2));
        EmojiMsgEditor.OnSendListener sendListener = (text, type) -> sendChatComment(text, type);
        View.OnClickListener funListener = v1 -> onReportedClickRefresh(v1);
        funPlayClickListener = v1 -> onReportedClickFunPlay(v1);
        // The helper gets the fun play listener through a WeakReference, so that reference alone
        // does not keep the listener alive.
        LiveNewUserApplyMicHelper.INSTANCE.setDialogRef(new WeakReference<>(funPlayClickListener));
        emojiMsgEditor.bindEmojiListeners(sendListener, funListener, funPlayClickListener);

        // Top bar taps for subscribe, settings, exit and game report are each routed to a method
        // of this fragment; the settings button starts hidden.
        topFirstView.setOnSubscribeClickListener(v1 -> pressSubscribeBtn());
        topFirstView.initSettingBtn(v1 -> onRoomManagementClick(v1), false);
        topFirstView.setOnLiveExitClickListener(v1 -> onHeaderClicked(v1));
        topFirstView.setOnLiveGameReportClickListener(() -> resetSeatState());
        View.OnClickListener cobraListener = v1 -> onCobraClick(v1);
        // Taps on the title view open the share flow through onCobraClick.
        titleView.setOnClickListener(cobraListener);
        LiveEmotionManager.getInstance().loadEmotionsFromDb();

        rocketFloatDragLayout = (LiveRocketFloatDragLayout) findChildView(R.id.floatDragLayout);
        passwordFloatLayout = (LivePasswordFloatDragLayout) findChildView(R.id.floatPasswordDragLayout);
        commentFloatView = (LiveCommentFloatView) findChildView(R.id.liveCommentFloatView);
        topCommentThumbView = (LiveRoomChatTopCommentRootThumbView) findChildView(R.id.liveTopCommentThumbView);
        heartBeatFloatLayout = (LiveHeartBeatFloatDragLayout) findChildView(R.id.floatHeartBeatDragLayout);
        // Heart beat floats ask for seat bubbles through onBubbleRemindCallback, which uses preset
        // 2.
        heartBeatFloatLayout.setShowSeatBubbleListener((userId, seatIndex, userFrom) -> onBubbleRemindCallback(userId, seatIndex, userFrom));
        luckyBagDragLayout = (LiveRoomPendantLuckyBagDragLayout) findChildView(R.id.floatLuckyBagDragLayout);

        LiveRoomTopFirstView liveRoomTopFirstView = (LiveRoomTopFirstView) findChildView(R.id.live_lizhi_studio_head);
        // When the first top bar sits in a ConstraintLayout and a context exists, it gets the
        // status bar height as its top margin.
        if (liveRoomTopFirstView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) liveRoomTopFirstView.getLayoutParams();
            Context context = getContext();
            if (context != null) {
                layoutParams.topMargin = StatusBarUtils.getSystemStatusBarHeight(context);
            }
            liveRoomTopFirstView.setLayoutParams(layoutParams);
        }
        // The service order panel is inflated at bind time, unlike most pendants, which wait until
        // they are first used.
        if (serviceOrderPanelView == null) {
            ViewStub viewStub = (ViewStub) findChildView(R.id.vsLiveRoomPendantServiceOrderPanel);
            viewStub.inflate();
            serviceOrderPanelView = (LiveRoomPendantServiceOrderPanelView) findChildView(R.id.liveRoomPendantServiceOrderPanel);
        }

        fenvaNiaSwitchToolView = (LiveRoomOperationFenvaNiaSwitchToolView) findChildView(R.id.stvSwitchGameMode);
        // Taps on the switch tool toggle the small game through switchFenvaNia.
        fenvaNiaSwitchToolView.setOnGameModeSwitchClickListener(() -> switchFenvaNia());
        fenvaNiaMallEntranceView = (LiveRoomOperationFenvaNiaMallEntranceView) findChildView(R.id.mevMallEntrance);
        quickSendGiftLayout = (LiveRoomPendantQuickSendGiftLayout) findChildView(R.id.btnRoundSingingQuickGift);
        MethodTracer.o(14675);
    }

    // 清理直播间已有数据
    public final void clearLiveRoomState(long liveId) {
        MethodTracer.i(14855);
        LiveRoomSeatManager.getInstance().resetState();
        LiveDataManager.getInstance().sendOfflineMainRequest(liveId);
        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        // 引导部分
        GuideManager.getInstance().cancel();
        MethodTracer.o(14855);
    }

    /**
     * Drops the dating data of the last room; switchLive calls it before the new room is set up.
     */
    public final void releaseDatingState() {
        MethodTracer.i(14845);
        MiteViaManager.Companion.get().clearCurrentData();
        MiteViaInfoCacheManager.Companion.get().clearAll();
        MethodTracer.o(14845);
    }

    /**
     * Stops the verify countdown. Disposing an already disposed subscription has no further
     * effect, so repeated calls change nothing; the field keeps the disposed object.
     */
    public final void disposePendingRequest() {
        MethodTracer.i(14882);
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        MethodTracer.o(14882);
    }

    /**
     * The checks run in order: login context, then session, then fun mode. isEmojiOrTip is read
     * before the tip is hidden. A plain guest without the apply tip goes through
     * joinSeatOrSetting. The fun mode host, a manager, or anyone with the tip visible opens the
     * seat setting page: mic settings when the host is seated, the call list otherwise.
     */
    public final void onCallDialClick() {
        MethodTracer.i(14681);
        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            MethodTracer.o(14681);
            return;
        }

        boolean isEmojiOrTip = false;
        if (emojiMsgEditor != null) {
            isEmojiOrTip = emojiMsgEditor.isApplyTipVisible();
            emojiMsgEditor.hideSeatTip();
        }

        LiveLanvoTixReporter.reportLiveOnlyEvent(getContext(), "EVENT_LIVE_CALL_DIAL", LivePlayerHelper.getInstance().getLiveId());

        if (!SessionManager.getSessionHelper().hasSession() && getActivity() != null) {
            LoginNavigator.openLoginForResult(getActivity(), 4098);
            MethodTracer.o(14681);
            return;
        }

        if (!funSeatContainer.isFunMode()) {
            MethodTracer.o(14681);
            return;
        }

        LiveRotationLanvoTix.trackEntranceClick(liveId);

        if (!isEmojiOrTip && !LiveRoomRoleChecker.isFunModeHost() && !LiveRoomRoleChecker.isManager()) {
            joinSeatOrSetting("join_now");
        } else {
            String settingsUserEnterroom = "join_now";
            LiveEventLanvoTix.trackEntertainmentEntrance(getContext(), liveId, settingsUserEnterroom);
            String selectType = LiveRoomRoleChecker.isFunModeHost() && LiveRoomSeatManager.getInstance().isSelfOnSeat(liveId)
                    ? "micSetting" : "callList";
            LiveComponentProvider.get().getLanmeBexComponent().startLiveFunSeatSettingPage(getContext(), liveId, selectType);
        }
        MethodTracer.o(14681);
    }

    /**
     * Exits the round singing panel if it was inflated and tells the manager that the round closed
     * for liveId. switchLive calls it so the old room's round does not carry over.
     */
    public final void stopRoundSinging() {
        MethodTracer.i(14842);
        if (roundSingingPanelView != null) {
            roundSingingPanelView.exitRoundSinging();
        }
        LiveLanmeBexRoundSingingManager.Companion.get().onRoundClosed(liveId);
        MethodTracer.o(14842);
    }

    /**
     * Exits with the activity finished; the second argument is passed to exitLiveRoom as
     * needHandlePush.
     */
    public void onActivityEnter(Activity activity, boolean isHosterCloseRoom) {
        MethodTracer.i(14801);
        exitLiveRoom(activity, isHosterCloseRoom, true);
        MethodTracer.o(14801);
    }

    /**
     * The live goes on until its cached state says it ended (-1 or -2, the states updateLive
     * answers with the finish dialog). A live not cached yet counts as going on.
     */
    public boolean isLiveContinuing() {
        Live live = LiveCache.getInstance().getLive(liveId);
        return live == null || (live.state != -1 && live.state != -2);
    }

    /**
     * The record permission asked for a seat was granted: the refused flag is cleared and the seat
     * request saved in pendingCount is sent again, as onRequestPermissionsResult does.
     */
    public void onMicPermissionGranted() {
        isBubbleRefreshing = false;
        requestSeatMic(pendingCount);
    }

    /**
     * 是否需要阻断本地行为
     */
    public final boolean shouldBlockLiveAction() {
        // The finish view becomes visible through showLiveFinishDialog. attachLiveView sets the
        // exit guide, and showLiveFinishDialog's listener sets the end guide. releaseEffects
        // clears both guides on the next switchLive.
        MethodTracer.i(14804);
        boolean result = (finishView != null && finishView.getVisibility() == View.VISIBLE)
                || GuideManager.getInstance().isEndGuideTriggered()
                || GuideManager.getInstance().isExitGuideTriggered();
        MethodTracer.o(14804);
        return result;
    }

    // ==================== 播放器和视图 ====================

    public RecommendLive recommendBean2;
    public DialogHolder bindingHolder;
    public boolean isExternalHandled;
    public UsersRelationRequest lifecycleHandle;

    /**
     * The blur provider is created on first use. The cover view is made visible before loading
     * starts, and the listener is told when the blurred image is ready.
     */
    public final void loadCoverImage(String url, LiveLoadingBlurPictureProvider.OnLoadImageBlurListener onLoadImageBlurListener) {
        MethodTracer.i(14836);
        if (blurPictureProvider == null) {
            blurPictureProvider = new LiveLoadingBlurPictureProvider();
        }
        if (coverView != null && coverView.getVisibility() == View.GONE) {
            coverView.setVisibility(View.VISIBLE);
        }
        if (blurPictureProvider != null) {
            blurPictureProvider.loadImageBlur(getContext(), url, coverImageView, onLoadImageBlurListener);
        }
        MethodTracer.o(14836);
    }

    /**
     * Returns 0 when logged out; initAvatarWidget relies on that to leave the viewer out of the
     * widget request.
     */
    public final long getCurrentUserId() {
        MethodTracer.i(14874);
        SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
        if (sessionDBHelper.isLoggedIn()) {
            long userId = sessionDBHelper.getUid();
            MethodTracer.o(14874);
            return userId;
        }
        MethodTracer.o(14874);
        return 0;
    }

    /**
     * The chorus reset event is posted only when chorus data was initialized, and it is posted
     * before that data is reset.
     */
    public final void resetMelnoRixState() {
        MethodTracer.i(14846);
        LiveLanmeBexChorusLogUtil.INSTANCE.getChorusLogProvider().logInfoWithArgs("LiveStudioFragment", "resetMelnoRix", "isInChorusStatus" + LiveLanmeBexChorusDataManager.Companion.get().getInitialized());
        if (LiveLanmeBexChorusDataManager.Companion.get().getInitialized()) {
            EventBusHelper.post6(new ChorusResetEvent());
        }
        MelnoRixManager.Companion.get().clearPollingData();
        // roomLightEffectView comes from findRoomLightEffectView in onCreateView and is used here
        // without a null check.
        roomLightEffectView.setVisibility(View.GONE);
        LiveLanmeBexChorusDataManager.Companion.get().reset();
        MethodTracer.o(14846);
    }

    public final void setFontIconVisibility(int visibility) {
        MethodTracer.i(14833);
        if (backButton != null) {
            backButton.setVisibility(visibility);
        }
        MethodTracer.o(14833);
    }

    /**
     * Sets 0 on each view and presenter, so none of them keeps the previous room's id while
     * resetForNewRoom shows the loading state. initPresenters in switchLive then sets the new id.
     */
    public final void clearLiveId() {
        MethodTracer.i(14837);
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.setLiveId(0);
        }
        if (floatScreenView != null) {
            floatScreenView.setLiveId(0);
        }
        funSeatContainer.resetConfigData();
        if (chatContainerView != null) {
            chatContainerView.setLiveId(0);
        }
        if (commentView != null) {
            commentView.setLiveId(0);
        }
        if (trajectoryContainer != null) {
            trajectoryContainer.setLiveId(0);
        }
        if (commentPresenter != null) {
            commentPresenter.updateLiveId(0);
        }
        if (trajectoryPresenter != null) {
            trajectoryPresenter.setLiveId(0);
        }

        if (effectPresenter != null) {
            effectPresenter.setLiveId(0);
        }

        MethodTracer.o(14837);
    }

    /**
     * Uses recommendBean2, which onCreateView fills from the arguments and switchLive updates. An
     * empty cover skips loading.
     */
    public final void showCoverIfNeeded() {
        MethodTracer.i(14835);
        if (recommendBean2 == null || coverImageView == null || StringUtils.isEmpty(recommendBean2.cover)) {
            MethodTracer.o(14835);
            return;
        }

        if (coverView != null && coverView.getVisibility() == View.GONE) {
            coverView.setVisibility(View.VISIBLE);
        }
        loadCoverImage(recommendBean2.cover, null);
        MethodTracer.o(14835);
    }

    public final Unit refreshChatBubble() {
        MethodTracer.i(14902);
        if (chatContainerView != null) {
            chatContainerView.refreshLiveGaldaRio();
        }

        MethodTracer.o(14902);
        return null;
    }

    public final Unit invokeShowApplyMicTips() {
        MethodTracer.i(14892);
        showApplyMicTips();
        MethodTracer.o(14892);
        return null;
    }

    public final Unit fetchWaitingUsersPolling() {
        MethodTracer.i(14891);
        seatingPlatformService.fetchLiveFunModeWaitingUsersPolling();
        MethodTracer.o(14891);
        return null;
    }

    public final void showMsgEditor() {
        MethodTracer.i(14926);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(14926);
    }

    public final Unit setEmojiEditorEnabled(Boolean newUser) {
        MethodTracer.i(14898);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setNewPeopleStyle(newUser);
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14898);
        return unit;
    }

    /**
     * Callback of requestGuestSeatOperation. The in-flight guard is cleared first; a success then
     * minimizes the room and a failure shows a toast.
     */
    public final void onCloseMicResult(Boolean success) {
        MethodTracer.i(14929);
        isAnimating = false;
        if (success) {
            minimizeLiveRoom(getBaseActivity2());
        } else {
            SpiderToastManagerKt.toastShort(R.string.live_close_mic_fail);
        }
        MethodTracer.o(14929);
    }

    /**
     * The result list is not read. The top bar is refreshed for LivePlayerHelper's channel id
     * only.
     */
    public void onAvatarListUpdated(List userIds) {
        MethodTracer.i(14877);
        ArrayList<Long> userIdList = new ArrayList<>();
        userIdList.add(LivePlayerHelper.getInstance().getChannelId());
        topFirstView.onUpdateAvatarWidget(userIdList);
        MethodTracer.o(14877);
    }

    public void setDataPresenter(LiveDataPresenter presenter) {
        MethodTracer.i(14830);
        dataPresenter = presenter;
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        }
        MethodTracer.o(14830);
    }

    public ViewGroup getContainerLayout() {
        return frameLayout;
    }

    public void setFragmentListener(LiveFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Stores the current time in roomId when the live ends (see onNotify). isInactiveTooLong
     * measures from this time, and isSessionActive tests whether it was ever set.
     */
    public void markActivityTime() {
        MethodTracer.i(14785);
        roomId = System.currentTimeMillis();
        MethodTracer.o(14785);
    }

    /**
     * True once at least SyncLimits.cacheTimeoutMillis has passed since markActivityTime; false
     * when it never ran.
     */
    public boolean isInactiveTooLong() {
        MethodTracer.i(14786);
        if (roomId > 0) {
            boolean result = System.currentTimeMillis() - roomId >= SyncLimits.cacheTimeoutMillis;
            MethodTracer.o(14786);
            return result;
        }
        MethodTracer.o(14786);
        return false;
    }

    public boolean isSessionActive() {
        return roomId > 0;
    }

    public void applyRoomBackground(String url, long backgroundColor, boolean isThemeResource) {
        MethodTracer.i(14784);
        int danmuColor;
        // A positive color is used directly. The cast keeps the low 32 bits, so an ARGB value
        // stored in a long becomes the matching int color. A value of 0 or less falls back to a
        // fixed default.
        if (backgroundColor > 0) {
            danmuColor = (int) backgroundColor;
        } else {
            danmuColor = Color.parseColor("#8858FF");
        }
        setDanmuBackgroundColor(danmuColor);
        if (delegateView != null) {
            // backgroundColor is passed as loadCoverBitmap's first argument, so the average cover
            // color is computed only when no color was given.
            delegateView.setImageLoadingContract(bitmap -> loadCoverBitmap(backgroundColor, bitmap));
            hasPendingFinish = true;
            delegateView.setRoomBackground(isThemeResource, url);
        }
        MethodTracer.o(14784);
    }

    public void setDanmuBackgroundColor(int color) {
        MethodTracer.i(14783);
        if (trajectoryContainer != null) {
            trajectoryContainer.setDanmuLayoutBackgroundColor(color);
        }
        MethodTracer.o(14783);
    }

    public int getSeatContainerHeight() {
        MethodTracer.i(14721);
        if (funSeatContainer != null) {
            int viewHeight = funSeatContainer.getViewHeight();
            MethodTracer.o(14721);
            return viewHeight;
        }
        MethodTracer.o(14721);
        return 0;
    }

    /**
     * -1 is ConstraintLayout's UNSET. true, used while a vote or countdown runs, pins the danmu
     * container's bottom to the seat container's bottom and drops the top constraint. false hangs
     * the container below the seat bottom line again.
     */
    public final void updateTrajectoryConstraints(boolean alignToSeatBottom) {
        MethodTracer.i(14908);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) trajectoryContainer.getLayoutParams();
        layoutParams.topToBottom = alignToSeatBottom ? -1 : R.id.liveSeatContainerBottomLine;
        layoutParams.bottomToBottom = alignToSeatBottom ? ((View) funSeatContainer).getId() : -1;
        trajectoryContainer.setLayoutParams(layoutParams);
        MethodTracer.o(14908);
    }

    /**
     * An open binding dialog is dismissed first, and logged-out users are sent to login with
     * request 4098 instead. Anonymous users are mentioned by their anonymous nickname when one
     * exists, otherwise by their name. The keyboard is hidden 128 ms later, after the input has
     * taken focus.
     */
    public void addAtUserToComment(LiveUser liveUser, boolean useNickName, LiveRoomFrameworkAnonymousUserInfoBizModel userInfoBizModel) {
        MethodTracer.i(14796);
        if (bindingHolder != null) {
            bindingHolder.dismissDialog();
        }
        if (!LiveUtils.checkUserFlag(liveId) && liveUser != null) {
            if (!SessionManager.getSessionHelper().isLoggedIn() && getActivity() != null) {
                LoginNavigator.openLoginForResult(getActivity(), 4098);
                MethodTracer.o(14796);
                return;
            }
            String userName = liveUser.name;
            if (useNickName) {
                if (userInfoBizModel != null && userInfoBizModel.getNickname() != null) {
                    userName = userInfoBizModel.getNickname();
                }
                emojiMsgEditor.appendMention(userName);
            } else {
                emojiMsgEditor.appendMention(userName);
            }
            emojiMsgEditor.requestInputFocus();
            chatContainerView.addAtUser(liveUser);
            emojiMsgEditor.postDelayed(this::hideKeyboard, 128L);
        }
        MethodTracer.o(14796);
    }

    /**
     * Seat statistics are reported before resetState, while LiveRoomSeatManager still knows the
     * user's seat. Player ids, engine, emotions and seats are cleared next; the listener then
     * exits the room, and the activity is finished only when finish is true. needHandlePush goes
     * into the activity's report.
     */
    public void exitLiveRoom(Activity activity, boolean needHandlePush, boolean finish) {
        MethodTracer.i(14802);
        if (activity instanceof LiveStudioActivity) {
            ((LiveStudioActivity) activity).report(needHandlePush, false, "1");
        }
        if (LiveRoomSeatManager.getInstance().isInRoom()
                && LiveRoomSeatManager.getInstance().isUserSeated(liveId)) {
            LiveDurationLanvoTix.onMicClosed();
            LiveRoomSeatManager.getInstance().recordEndTime();
            LiveOnSeatDurationRunnable.stopAndReport(true);
            LiveLanvoTixServiceManager.get().getLanmeBexService()
                    .seatStateChangeCustomEvent(String.valueOf(LiveRoomSeatManager.getInstance().getSelfSeatIndexInLive(liveId)), "2", "2");
        }
        LiveLanmeBexRoundSingingManager.Companion.get().endRound();
        LivePrefs.setLiveId(0L);
        ActivityTipTracker.INSTANCE.updatePending(true);
        LiveRoomSeatManager.getInstance().resetState();
        LiveDataManager.getInstance().sendOfflineMainRequest(liveId);
        LivePlayerHelper.getInstance().setChannelId(0L);
        LivePlayerHelper.getInstance().setUserInfo(null);
        LivePlayerHelper.getInstance().setLiveId(0L);
        LivePlayerHelper.getInstance().setPlaying(false);
        LiveEngineManager.INSTANCE.onExitLive();
        LiveEmotionManager.getInstance().clearCache();
        LiveRoomSeatManager.getInstance().onSeatLeft();
        GuideManager.getInstance().cancel();
        if (fragmentListener != null) {
            fragmentListener.exitRoom();
        }
        LiveCache.getInstance().removeUrl(liveId);
        if (finish && activity != null) {
            LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().logInfoWithArgs("LiveStudioFragment", "exitLiveRoom", "activity finish - 4");
            activity.finish();
        }
        LiveSeatManager.INSTANCE.clearSeats();
        LiveNewUserApplyMicHelper.INSTANCE.onExitLive();
        CommonLanvoTixServiceManager.Companion.get().getCommonServerLanvoTixService().clearReportCache(new Integer[]{4, 2, 1});
        MethodTracer.o(14802);
    }

    public final void minimizeLiveRoom(Activity activity) {
        MethodTracer.i(14672);
        minimizeLiveRoomInternal(activity, false);
        MethodTracer.o(14672);
    }

    /**
     * isLiveStarted here means the cached live has state 0. Only when it is not, the recommend
     * data is saved, the minimize is reported (as subscribe or plain), mini polling starts from
     * the main task's last run time and the activity finishes. The listener's miniRoom, the engine
     * and the round state are handled in both cases.
     */
    public final void minimizeLiveRoomInternal(Activity activity, boolean fromSubscribe) {
        MethodTracer.i(14673);
        Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        boolean isLiveStarted = live != null && live.state == 0;
        if (fragmentListener != null) {
            fragmentListener.miniRoom();
        }
        if (!isLiveStarted) {
            if (fragmentListener != null) {
                fragmentListener.shouldSaveRecommendData();
                LiveDataManager.getInstance().setMiniLiveTime(LivePlayerHelper.getInstance().getLiveId());
            }
            if (fromSubscribe) {
                LiveLanvoTixReporter.reportLiveUserEvent(this.getContext(), "EVENT_LIVE_ROOM_SUBSCRIBE_MINIMIZE", LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getChannelId());
            } else {
                LiveLanvoTixReporter.reportLiveIdClick(getContext(), "EVENT_LIVE_ROOM_MINIMIZE", LivePlayerHelper.getInstance().getLiveId());
            }
            long updatedAt = 0;
            if (dataPresenter != null) {
                updatedAt = dataPresenter.getMainTaskLastRunAt();
            }
            LiveDataManager.getInstance().startMiniPolling(updatedAt);
            BasicLiveStateUtils.Companion.setListenMiniState();
            if (activity != null) {
                LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().logInfoWithArgs("LiveStudioFragment", "minimizeLiveRoom", "activity finish - 1");
                activity.finish();
            }
        }
        LiveEngineManager.INSTANCE.onMiniLive();
        LiveLanmeBexRoundSingingManager.Companion.get().clearRoundState();
        MethodTracer.o(14673);
    }

    public final void minimizeFromActivity(BaseActivity activity) {
        MethodTracer.i(14930);
        minimizeLiveRoom(activity);
        MethodTracer.o(14930);
    }

    public final void handleActivityAndDismissMorePanel(BaseActivity activity) {
        MethodTracer.i(14931);
        onActivityEnter(activity, false);
        dismissMorePanel();
        MethodTracer.o(14931);
    }

    public final Unit exitFenvaNia(BaseActivity activity) {
        MethodTracer.i(14935);
        HYFenvaNiaManager.Companion.get().exitGame();
        onActivityEnter(activity, false);
        dismissMorePanel();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14935);
        return unit;
    }

    /**
     * Sends the relation request between the session user and the channel owner once, as soon as
     * both ids are non-zero. If either id is 0, the request stays pending for the next
     * setupFragment. pauseLive's offline path cancels it.
     */
    public void startPendingLiveRequest() {
        MethodTracer.i(14649);
        if (!pendingLiveStart) {
            MethodTracer.o(14649);
            return;
        }
        long userId = LivePlayerHelper.getInstance().getChannelId();
        long currentUserId = SessionManager.getSessionHelper().getUid();
        if (userId == 0 || currentUserId == 0) {
            pendingLiveStart = true;
            MethodTracer.o(14649);
            return;
        }
        pendingLiveStart = false;
        lifecycleHandle = new UsersRelationRequest(currentUserId, 1, userId);
        SessionHolder.getSessionManager().pushScene(lifecycleHandle);
        MethodTracer.o(14649);
    }

    public void setGlobalReceRank(LiveRoomGlobalReceRankBean globalReceRankBean) {
        MethodTracer.i(14868);
        if (topSecondView != null) {
            topSecondView.updateGlobalReceRank(globalReceRankBean);
        }
        MethodTracer.o(14868);
    }

    public void setTopSecondData(List settingItemList) {
        MethodTracer.i(14869);
        if (topSecondView != null) {
            topSecondView.updateTopSecondList(settingItemList);
        }
        MethodTracer.o(14869);
    }

    public DialogHolder anonymousHelper;
    public Disposable disposable;

    public boolean datingActive;

    public DialogHolder datingTimer;

    /**
     * Called from onDestroy. The LruCache is dropped, so a top bar refresh that arrives afterwards
     * finds no callback. Timers, dialogs and the verify countdown are stopped.
     */
    public final void releaseResources() {
        MethodTracer.i(14644);
        if (blurPictureProvider != null) {
            blurPictureProvider.release();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (fireWorkView != null) {
            fireWorkView.stopFire();
        }
        if (popupListener != null) {
            popupListener.dismissPopup();
            popupListener = null;
        }
        if (animationController != null) {
            animationController.cancel();
            animationController = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (anonymousHelper != null) {
            anonymousHelper.dismissDialog();
            anonymousHelper = null;
        }
        if (countDownHelper != null) {
            countDownHelper.dismissDialog();
            countDownHelper = null;
        }
        if (floatScreenView != null) {
            floatScreenView.resetView();
            floatScreenView.onDestroy();
        }
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resetViewAndCleanAnim();
        }
        lruCache = null;
        LiveRoomSeatManager.getInstance().setTimestamp(0L);
        EnterNoticeFloatMessageManager.getInstance().onDestroy();
        LiveFloatMessageManager.getInstance().onDestroy();
        disposePendingRequest();
        MethodTracer.o(14644);
    }

    public LiveRoomPendantServiceOrderPanelView getServiceOrderPanelView() {
        return serviceOrderPanelView;
    }

    public final Unit onMorePanelDismissed() {
        MethodTracer.i(14934);
        dismissMorePanel();
        Unit kotlinUnit = Unit.INSTANCE;
        MethodTracer.o(14934);
        return kotlinUnit;
    }

    /**
     * The effect presenter's links to views are cleared before it is released. commentPresenter
     * and configPresenter are set to null, so the resume code skips them afterwards.
     */
    public final void releasePresenters() {
        MethodTracer.i(14645);
        if (avatarWidgetPresenter != null) {
            avatarWidgetPresenter.release();
        }
        if (configPresenter != null) {
            configPresenter.onDestroy();
            configPresenter = null;
        }
        if (commentPresenter != null) {
            commentPresenter.onDestroy();
            commentPresenter = null;
        }
        if (funSeatContainer != null) {
            funSeatContainer.onDestroy();
        }
        if (trajectoryPresenter != null) {
            trajectoryPresenter.release();
            trajectoryPresenter = null;
        }
        if (effectPresenter != null) {
            effectPresenter.setAnimEffectView(null);
            effectPresenter.setWebAnimEffectProvider(null);
            effectPresenter.setFloatAnimEffect(null);
            effectPresenter.setDecorationBlindBoxEffectView(null);
            effectPresenter.release();
            effectPresenter = null;
        }
        if (giftShowPresenter != null) {
            giftShowPresenter.release();
        }
        fragmentListener = null;
        animEffect = null;
        MethodTracer.o(14645);
    }

    /**
     * Every condition must hold: the first seat guide preference is set, no PK or type 3 small
     * game is running, the layout type is 0 with seat mode 1, and none of modes six, seven, nine
     * or ten is active. showGuestGuide opens the guest guide only when this returns true.
     */
    public final boolean isSeatInviteAllowed() {
        MethodTracer.i(14720);
        boolean allowed = LivePrefs.isRoomSeatFirstGuide()
                && !LiveRoomOperationCrossRoomPKDataManager.get().isInPk()
                && !LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active()
                && LiveRoomSeatManager.getInstance().getLayoutType() == 0
                && LiveRoomSeatManager.getInstance().getSeatMode() == 1
                && !LiveRoomSeatManager.getInstance().isModeSix()
                && !LiveRoomSeatManager.getInstance().isModeSeven()
                && !LiveRoomSeatManager.getInstance().isModeNine()
                && !LiveRoomSeatManager.getInstance().isModeTen();
        MethodTracer.o(14720);
        return allowed;
    }

    /**
     * Opens the gift panel with no tab or product, so showLiveGiftPanel uses openSource 0. It then
     * reports user event 4 with LivePlayerHelper's live id.
     */
    public final void reportLiveVisit() {
        MethodTracer.i(14680);

        if (LoginGuard.INSTANCE.checkLoginContext(getContext())) {
            MethodTracer.o(14680);
            return;
        }

        showLiveGiftPanel("", "");
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put("liveId", LivePlayerHelper.getInstance().getLiveId());
            CommonLanvoTixServiceManager.Companion.get().getCommonServerLanvoTixService().report(new UserAppEvent(4, eventJson.toString()), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.o(14680);
    }

    /**
     * Confirm callback of showMiniLiveDialog. A seated user whose seat has state 3 closes the mic
     * first; the small game is reset, and handleEnterRoomSeat then minimizes without the seat
     * check.
     */
    public final Unit handleSeatExitResult(boolean showDialog, BaseActivity activity) {
        MethodTracer.i(14933);
        LiveFunSeat seat = LiveRoomSeatManager.getInstance().getSeatByUserId(SessionManager.getSessionHelper().getUserId());
        if (showDialog && seat != null && seat.state == 3) {
            requestGuestSeatOperation();
        }

        HYFenvaNiaManager.Companion.get().resetGame();

        handleEnterRoomSeat(activity, false);
        dismissMorePanel();
        Unit kotlinUnit = kotlin.Unit.INSTANCE;
        MethodTracer.o(14933);
        return kotlinUnit;
    }

    /**
     * Shares only while LivePlayerHelper holds a live id and an activity exists. The keyboard is
     * hidden and the result contract built, if needed, before the room info component takes over.
     */
    public final void doShareAction() {
        MethodTracer.i(14775);

        if (LivePlayerHelper.getInstance().getLiveId() > 0 && getActivity() != null) {
            KeyboardUtils2.hideSoftInput(emojiMsgEditor.getEditText(), true);
            initShareResultContract();
            Logz.tag("LiveStudioFragment").i("onDoShareAction start");
            LiveComponentProvider.getInstance().getRoomInfoComponent().shareAction(getActivity(), shareResultContract);
        }
        MethodTracer.o(14775);

    }

    /**
     * Acts only while datingActive is true. When the dating precondition fails, an existing choice
     * view is released. The view is inflated on first use, and later calls refresh its seat list.
     * The guide is placed using the seat container's global visible rectangle.
     */
    public final void showMiteViaChoice() {
        MethodTracer.i(14774);
        if (!datingActive) {
            LogHelper.logger.log("shouldShowChoicePage=${shouldShowChoicePage}");
            MethodTracer.o(14774);
            return;
        }
        if (!MiteViaHelper.Companion.get().checkDatingPrecondition()) {
            if (datingChoiceView != null) {
                datingChoiceView.release();
            }
            MethodTracer.o(14774);
            return;
        }

        if (datingChoiceView == null) {
            ((ViewStub) findChildView(R.id.vbMiteViaChoice)).inflate();
            datingChoiceView = (MiteViaChoiceView) findChildView(R.id.miteViaChoiceView);
        } else {
            datingChoiceView.refreshSeatList(MiteViaInfoCacheManager.Companion.get().getSeatList());
        }
        Rect parentCoordinateOfSeatLayout = new Rect();

        ((View) funSeatContainer).getGlobalVisibleRect(parentCoordinateOfSeatLayout);
        datingChoiceView.showGuide(MiteViaInfoCacheManager.Companion.get().getSeatList(), parentCoordinateOfSeatLayout);
        MethodTracer.o(14774);
    }

    public final kotlin.Unit refreshAfterExit() {
        MethodTracer.i(14932);
        dismissMorePanel();
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        MethodTracer.o(14932);
        return kotlinUnit;
    }

    public final void resetSeatLayout() {
        MethodTracer.i(14879);
        requestFansNotify();
        MethodTracer.o(14879);
    }

    /**
     * Clears the previous room from the screen before the next one loads: ranks, messages, danmu,
     * effects and notices are reset, ids are set to 0, and a given cover is loaded. needLoading
     * brings the loading view back through revealLoadingView.
     */
    public void resetForNewRoom(boolean needLoading, String coverImage, LiveLoadingBlurPictureProvider.OnLoadImageBlurListener listener) {
        MethodTracer.i(14839);
        if (needLoading) {
            revealLoadingView();
        }
        clearTopFirstViewTag();
        hideDoubleHitLayout();
        clearLiveId();
        if (chatContainerView != null) {
            chatContainerView.clearMessages();
        }
        if (commentPresenter != null) {
            commentPresenter.reset();
        }
        if (topFirstView != null) {
            topFirstView.onUpdateLizhiRank(null);
        }
        if (topSecondView != null) {
            topSecondView.updateLizhiRank(null);
        }

        if (trajectoryPresenter != null) {
            trajectoryPresenter.reset();
        }
        if (effectPresenter != null) {
            effectPresenter.reset("LiveStudioFragment#showDeceptionLoading");
        }

        if (trajectoryContainer != null) {
            trajectoryContainer.clear();
        }
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resetViewAndCleanAnim();
        }
        if (floatScreenView != null) {
            floatScreenView.resetView();
        }
        if (dataPresenter != null) {
            dataPresenter.reset();
        }
        if (!StringUtils.isNullOrEmpty(coverImage)) {
            loadCoverImage(coverImage, listener);
        }
        MethodTracer.o(14839);
    }

    /**
     * A seated user must confirm leaving: confirming exits and finishes the activity, cancelling
     * only closes the more panel. Other users exit right away.
     */
    public final void exitRoomWithConfirm(BaseActivity activity, String message) {
        MethodTracer.i(14664);
        if (LiveRoomSeatManager.getInstance().isUserSeated(liveId)) {
            showDialogWithCallbacks(ResourceStrings.getString(R.string.head_operator_exit), message, ResourceStrings.getString(R.string.cancel),
                    ResourceStrings.getString(R.string.confirm),
                    () -> handleActivityAndDismissMorePanel(activity),
                    this::dismissMorePanel,
                    true
            );
        } else {
            onActivityEnter(activity, false);
            dismissMorePanel();
        }
        MethodTracer.o(14664);

    }

    /**
     * Converts the y coordinate from screen space to rootView space. For example, a call with y =
     * 900 on a root whose top sits at screen y 72 starts the firework at 828. The end value is 1.0
     * while the trajectory presenter is active and 2.0 otherwise.
     */
    public final void playFireWork(int x, int y, int resId, boolean withParticles, int maxParticles, int[] offsetsY,
                                   int[] offsetsX) {
        MethodTracer.i(14903);
        LiveFireWorkView fireWorkView = ensureFireWorkView();
        // Measured on the first firework and reused for later ones.
        if (screenTopOffset <= 0) {
            int[] location = new int[2];
            rootView.getLocationOnScreen(location);
            screenTopOffset = location[1];
        }
        if (trajectoryPresenter != null && trajectoryPresenter.isActive()) {
            fireWorkView.setEndValue(1.0f);
        } else {
            fireWorkView.setEndValue(2.0f);
        }
        fireWorkView.startFire(x, y - screenTopOffset, resId, withParticles, maxParticles, offsetsY, offsetsX);
        MethodTracer.o(14903);

    }

    /**
     * The live id is read from LivePlayerHelper when the dialog opens, and the context must be a
     * BaseActivity. Confirming reports the room; cancelling does nothing.
     */
    public final void showReportDialog() {
        MethodTracer.i(14671);
        long liveId = LivePlayerHelper.getInstance().getLiveId();
        Context context = getContext();
        if (context != null) {
            DialogExtKt.showDoubleButtonDialog((BaseActivity) getContext(),
                    context.getString(R.string.live_report_dialog_title),
                    context.getString(R.string.live_report_dialog_msg),
                    context.getString(R.string.live_report_dialog_cancel),
                    context.getString(R.string.live_report_dialog_ok),
                    () -> reportLiveRoom(context, liveId),
                    () -> emptyUnit());
        }
        MethodTracer.o(14671);

    }

    /**
     * Ignored when LiveUtils.checkUserFlag is true for liveId. A type equal to
     * IntegerItem.selectedIndex adds a follow guide, any other type a guard guide. The pending
     * guide state is then cleared, so restoreLiveState does not add the message again.
     */
    public final void addGuideMessage(String message, int type) {
        MethodTracer.i(14798);
        if (!LiveUtils.checkUserFlag(liveId)) {
            if (type == IntegerItem.selectedIndex) {
                chatContainerView.addFollowGuideMessage(message, LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getChannelId());
            } else {
                chatContainerView.addGuardGuideMessage(LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getChannelId(), message);
            }
            GuideManager.getInstance().setPendingState(GuideManager.STATE_NONE);
        }
        MethodTracer.o(14798);
    }

    /**
     * When the guide may show, the subscribe flow runs, and a user with a session minimizes with
     * the subscribe report. Otherwise a seated user, when checkSeat is true and the seat has state
     * 3, is asked first; every other case minimizes at once. A pending heart beat invite's target
     * is then stored in LiveDataManager.pendingLiveId.
     */
    public final void handleEnterRoomSeat(BaseActivity activity, boolean checkSeat) {
        MethodTracer.i(14666);
        if (GuideManager.getInstance().canShowGuide()) {
            dispatchSubscribeBtnPress(true, false, false);
            if (SessionManager.getSessionHelper().hasSession()) {
                minimizeLiveRoomInternal(activity, true);
            }
        } else {
            if (SessionManager.getSessionHelper() == null) {
                MethodTracer.o(14666);
                return;
            }
            boolean isUserSeated = LiveRoomSeatManager.getInstance().isSeatOccupiedBy(liveId, SessionManager.getSessionHelper().getUserId());
            if (isUserSeated && checkSeat) {
                LiveFunSeat seat = LiveRoomSeatManager.getInstance().getSeatByUserId(SessionManager.getSessionHelper().getUserId());
                if (seat.state == 3) {
                    showDialogWithCallbacks(ResourceStrings.getString(R.string.common_str_tips_title),
                            ResourceStrings.getString(R.string.live_mic_mini_tips),
                            ResourceStrings.getString(R.string.common_live_no),
                            ResourceStrings.getString(R.string.common_live_yes),
                            () -> requestGuestSeatOperation(),
                            () -> minimizeFromActivity(activity),
                            true
                    );
                } else {
                    minimizeLiveRoom(activity);
                }
            } else {
                minimizeLiveRoom(activity);
            }
        }
        dismissMorePanel();
        if (heartBeatMatchInviteEvent != null) {
            LiveDataManager.getInstance().pendingLiveId = heartBeatMatchInviteEvent.getTargetUserId();
        }
        MethodTracer.o(14666);
    }

    /**
     * Nothing resumes in the mini room state, just as onStop does not pause in that state.
     */
    public void refreshOnShow() {
        MethodTracer.i(14634);
        if (MiniStateHolder.getInstance().isMinimized()) {
            MethodTracer.o(14634);
            return;
        }
        resumeLiveLogic();
        MethodTracer.o(14634);
    }

    /**
     * In mode five the waiting list does not count. A seated or waiting user opens the settings
     * page; anyone else asks for a seat with no index. In both cases the request id is stored as
     * the session key.
     */
    public final void joinSeatOrSetting(String requestId) {
        MethodTracer.i(14682);
        boolean isSelfInWaitingList = LiveRoomSeatManager.getInstance().isSelfInWaitingList(liveId);
        boolean inLineUp = LiveRoomSeatManager.getInstance().isModeFive();
        if (inLineUp) {
            isSelfInWaitingList = false;
        }
        if (LiveRoomSeatManager.getInstance().isUserSeated(liveId) || isSelfInWaitingList) {
            LiveEventLanvoTix.trackEntertainmentEntrance(getContext(), liveId, "join_now");
            com.zentezo.hy.live.component.lanmeBex.util.SessionHolder.getInstance().setSessionKey(requestId);
            LiveComponentProvider.getInstance().getLanmeBexComponent().startLiveFunSeatSettingPage(getContext(), liveId, "other");
        } else {
            com.zentezo.hy.live.component.lanmeBex.util.SessionHolder.getInstance().setSessionKey(requestId);
            requestSeatMic(-1);
        }
        MethodTracer.o(14682);
    }

    /**
     * A missing or empty list shows the panel's empty view instead of cards.
     */
    public final void showRecommendPanel(LiveRecommendScoreViewModel.LiveRecommendScoreBean recommendBean) {
        MethodTracer.i(14906);
        if (recommendBean == null || recommendBean.getList() == null || recommendBean.getList().isEmpty()) {
            morePanelPopup.showEmptyView();
            MethodTracer.o(14906);
            return;
        }
        morePanelPopup.setData(recommendBean.getList());
        MethodTracer.o(14906);
    }
    public boolean isHandled;
    public TextView textView;
    public StudioEventHandler studioEventHandler;
    public long enterTime;
    public DisposableGroup disposables;
    public ViewTreeObserver.OnGlobalLayoutListener rootLayoutListener;

    /**
     * Anonymous users get their own toast text. In both cases the mic icon switches to the waiting
     * glyph.
     */
    public void showApplyMicTips() {
        MethodTracer.onMethodEnter(14655);
        if (LiveRoomFrameworkAnonymousDataManager.Companion.get().isAnonymousState()) {
            SpiderToastManagerKt.toastShort(ResourceStrings.getString(R.string.live_room_operation_apply_anonymous_mic_tips));
        } else {
            SpiderToastManagerKt.toastShort(ResourceStrings.getString(R.string.live_room_operation_apply_mic_tips));
        }
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setLineIconText(R.string.ic_seat_online_wating);
        }
        MethodTracer.onMethodExit(14655);
    }

    public final void showLiveFinishDialog() {
        MethodTracer.onMethodEnter(14803);
        // Seats, PK polling and round singing dialogs are cleared even when the finish flow is
        // blocked; the rest runs only when it is not.
        LiveRoomSeatManager.getInstance().resetSeats();
        LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(liveId);
        LiveLanmeBexRoundSingingManager.Companion.get().getRoundSingingDialogProvider().clearAllData();
        if (!shouldBlockLiveAction()) {
            LiveRoomSeatManager.getInstance().setSeatActive(false);
            for (Activity activity : ActivityStack.getInstance().getActivities(LiveDoFunActivity.class)) {
                LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().log("LiveStudioFragment", "showLiveFinishDialog", "activity finish - 5");
                activity.finish();
            }
            // The listener for cmd 4608 is added before the similar live task is pushed, so it is
            // in place when the response arrives. It removes itself on the first result.
            SessionHolder.getSessionManager().addSceneEndListener(4608, new ITNetSceneEnd() {
                public final Unit onFinishViewBack(View v) {
                    MethodTracer.onMethodEnter(14583);
                    LiveStudioFragment.this.onActivityEnter(LiveStudioFragment.this.getActivity(), false);
                    MethodTracer.onMethodExit(14583);
                    return null;
                }

                @Override
                public void end(int errType, int errCode, String errMsg, NetScene scene) {
                    MethodTracer.onMethodEnter(14582);
                    SessionHolder.getSessionManager().removeSceneEndListener(4608, this);
                    // Checked again because the finish view or a guide may have appeared while the
                    // request was running.
                    if (!LiveStudioFragment.this.shouldBlockLiveAction()) {
                        if (scene.getCmdId() == 4608) {
                            if (MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                                final SimilarLiveCardResponseBody body =
                                        (SimilarLiveCardResponseBody) ((SimilarLiveCardTask) scene).request.getResponse();
                                final LZLiveBusinessPtlbuf.ResponseSimilarLiveCard response = body.response;
                                final List<LiveSimilarLiveCard> cards = new ArrayList<>();
                                for (int i = 0; i < response.getLivesList().size(); i++) {
                                    final LZModelsPtlbuf.similarLiveCard card = response.getLivesList().get(i);
                                    cards.add(new LiveSimilarLiveCard(card));
                                }
                                final Live live = LiveCache.getInstance().getLive(liveId);
                                final User anchor = live != null
                                        ? UserStorage.getInstance().getUser(live.jockey)
                                        : null;
                                GuideManager.getInstance().canShowEndGuide();
                                // Only show the finish view while the activity is still alive.
                                if (getActivity() != null && !getActivity().isFinishing()
                                        && !LiveStudioFragment.this.shouldBlockLiveAction()) {
                                    // Setting the end guide makes shouldBlockLiveAction true, so a
                                    // later finish request does nothing.
                                    GuideManager.getInstance().setEndGuideTriggered(true);
                                    // The finish view stub is inflated only once; later finishes
                                    // reuse the view and just show it again.
                                    if (LiveStudioFragment.getFinishView(LiveStudioFragment.this) == null) {
                                        LiveStudioFragment.setFinishView(LiveStudioFragment.this,
                                                (LiveFinishView) LiveStudioFragment.getFinishViewStub(LiveStudioFragment.this).inflate());
                                        LiveStudioFragment.getFinishView(LiveStudioFragment.this).bindUser(anchor);
                                        LiveStudioFragment.getFinishView(LiveStudioFragment.this)
                                                .setOnBackPressedClickListener(v -> onFinishViewBack(v));
                                    }
                                    // CloseLiveEvent reaches onCloseLiveEvent, which closes any
                                    // small game with reason 4.
                                    EventBus.getDefault().post(new CloseLiveEvent());
                                    LiveStudioFragment.getFinishView(LiveStudioFragment.this).setVisibility(View.VISIBLE);
                                    LiveStudioFragment.this.luckyBagDragLayout.onLiveFinished();
                                    ((LiveStudioActivity) getActivity()).syncLiveStateEnd();

                                    if (getActivity() instanceof LiveStudioActivity) {
                                        ((LiveStudioActivity) getActivity()).setLiveViewPageCanSlide(LiveRoomStateManager.getInstance().isActive());
                                    }
                                    try {
                                        ActivityStack.getInstance().finishTopActivities();
                                    } catch (Exception e) {
                                        Logz.tag("LiveStudioFragment").e(e);
                                    }
                                    if (live != null) {
                                        LiveLanvoTixReporter.reportLiveTypeState(getActivity(),
                                                "EVENT_LIVE_END_POPUP_EXPOSURE",
                                                liveId,
                                                GuideManager.getInstance().shouldShowEndGuide(),
                                                FollowUtil.isFollowed(live.jockey));
                                    }
                                }
                            }
                        }
                    }
                    MethodTracer.onMethodExit(14582);
                }
            });
            SimilarLiveCardTask post = new SimilarLiveCardTask(liveId, 8);
            SessionHolder.getSessionManager().pushScene(post);
        }
        MethodTracer.onMethodExit(14803);
    }

    /**
     * Offered instead of the plain exit while the current player is in a small game. The text
     * depends on whether the user is on a seat, and confirming exits the game and then the room.
     */
    public final void showCloseLiveDialog(BaseActivity baseActivity) {
        MethodTracer.onMethodEnter(14662);
        DialogExtKt.showDoubleButtonDialog(
                baseActivity,
                ResourceStrings.getString(R.string.common_str_tips_title),
                LiveRoomSeatManager.getInstance().isOnSeatLive(liveId) ?
                        ResourceStrings.getString(R.string.live_room_operation_small_game_on_seat_live_close_tip) :
                        ResourceStrings.getString(R.string.live_room_operation_small_game_live_close_tip),
                ResourceStrings.getString(R.string.cancel),
                ResourceStrings.getString(R.string.confirm),
                () -> LiveStudioFragment.this.exitFenvaNia(baseActivity),
                () -> LiveStudioFragment.this.onMorePanelDismissed());
        MethodTracer.onMethodExit(14662);
    }

    /**
     * 座位变化
     *
     * @param liveSeatVerify 座位外层数据
     */
    public final void handleSeatChange(LiveSeatVerify liveSeatVerify) {
        // Result of the seat verify view model. Without a verify requirement the seat is applied
        // for at once; otherwise the verify dialog is shown first.
        MethodTracer.onMethodEnter(14907);
        int curSeat = liveSeatVerify.getCurSeat();
        int targetSeat = liveSeatVerify.getTargetSeat();
        int mode = liveSeatVerify.getMode();
        SeatUserVerify seatUserVerify = liveSeatVerify.getSeatUserVerify();
        if (seatUserVerify == null || !seatUserVerify.isNeedShowVerifyDialog()) {
            handleSeatApply(mode, curSeat, targetSeat);
        } else {
            showSeatVerify(mode, curSeat, targetSeat, seatUserVerify);
        }
        MethodTracer.onMethodExit(14907);
    }

    public void onThirdShareSuccess(int platformType) {
        MethodTracer.onMethodEnter(14611);
        Logz.tag("LiveStudioFragment").i("thirdShare onShareSuccess platformId = " + platformType);
        //platformType==-1 时不打分享点位，也不发消息
        if (platformType == -1) {
            MethodTracer.onMethodExit(14611);
            return;
        }
        if (isAdded() && getActivity() != null) {
            LiveLanvoTixReporter.reportRadioPlatformEvent(getActivity(), "EVENT_LIVE_SHARE_SUCCESS",
                    LivePlayerHelper.getInstance().getRoomId(), LivePlayerHelper.getInstance().getLiveId(), platformType);
        }
        Logz.tag("LiveStudioFragment").i("thirdShare onShareSuccess success");
        SessionDBHelper helper = SessionManager.getSessionHelper();
        if (helper != null && helper.isLoggedIn()) {
            User user = UserStorage.getInstance().getUser(helper.getUid());
            if (user != null) {
                String content = SpiderCoreComponent.Companion.get().getApplication().getString(R.string.live_share_send_msg, user.name);
                Logz.tag("LiveStudioFragment").i("thirdShare onShareSuccess content = " + content);
                //发送分享消息到直播间
                ((LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.getFragmentContract(this)).send(content, platformType);
            }
        }
        Logz.tag("LiveStudioFragment").i("thirdShare onShareSuccess end");
        MethodTracer.onMethodExit(14611);
    }

    @Override
    public boolean closeWebView(boolean isCheckJs) {
        MethodTracer.onMethodEnter(14782);
        if (popupListener != null && popupListener.dismissPopup()) {
            MethodTracer.onMethodExit(14782);
            return true;
        }
        if (effectPresenter != null && !isCheckJs) {
            boolean result = effectPresenter.finishAnimWebView(false);
            MethodTracer.onMethodExit(14782);
            return result;
        }
        MethodTracer.onMethodExit(14782);
        return false;
    }

    /**
     * Offered instead of minimizing while the current player is in a small game. The seated state
     * decides the text and whether confirming closes the mic first.
     */
    public final void showMiniLiveDialog(BaseActivity baseActivity) {
        MethodTracer.onMethodEnter(14663);
        boolean onSeatLive = LiveRoomSeatManager.getInstance().isOnSeatLive(liveId);
        String dialogContent;
        if (onSeatLive) {
            dialogContent = ResourceStrings.getString(R.string.live_room_operation_small_game_on_seat_live_mini_tip);
        } else {
            dialogContent = ResourceStrings.getString(R.string.live_room_operation_small_game_live_mini_tip);
        }
        DialogExtKt.showDoubleButtonDialog(
                baseActivity,
                ResourceStrings.getString(R.string.common_str_tips_title),
                dialogContent,
                ResourceStrings.getString(R.string.cancel),
                ResourceStrings.getString(R.string.confirm),
                () -> LiveStudioFragment.this.handleSeatExitResult(onSeatLive, baseActivity),
                () -> LiveStudioFragment.this.refreshAfterExit());
        MethodTracer.onMethodExit(14663);
    }

    public final void onBackClick(View view) {
        MethodTracer.onMethodEnter(14936);
        CobraClickReport.startTrace(view);
        pressBack(getBaseActivity2());
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(14936);
    }

    /**
     * 切换直播间时，更新数据并重置各组件
     *
     * @param recommendBean 直播间
     */
    public void switchLive(RecommendLive recommendBean) {
        MethodTracer.onMethodEnter(14841);
        isLiveStarted = true;
        if (finishView != null) {
            finishView.setVisibility(View.GONE);
        }

        if (votePanelView != null) {
            votePanelView.resetPanelState();
        }

        if (countDownToolMainView != null) {
            countDownToolMainView.switchLiveRoom(liveId);
        }

        if (topCommentThumbView != null) {
            topCommentThumbView.setVisibility(View.GONE);
        }

        // EventBus registration happens here rather than in onCreateView; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The previous room's state is cleared only when a different room is entered; entering the
        // same id again keeps it.
        if (this.recommendBean != null && recommendBean.liveId != this.recommendBean.liveId) {
            this.clearLiveRoomState(this.recommendBean.liveId);
        }
        this.liveId = recommendBean.liveId;
        this.recommendBean2 = recommendBean;
        this.recommendBean = recommendBean;

        LiveRoomGiftGiftPanelEntranceManager.Companion.get().resetPanel();

        LivePrefs.setLiveId(liveId);

        // The old room's views and polling are paused before anything is set up again.
        this.pauseLive();

        this.releaseDatingState();
        this.resetMelnoRixState();

        this.stopRoundSinging();

        // Stops small game polling and shows the game again only if the helper exists.
        // runPollIfEnabled at the end of this method restarts polling.
        openFenvaNia(5);

        initGlobalLayoutListener();

        releaseEffects();

        hasEnteredLive = true;
        if (fenvaNiaSwitchToolView != null) {
            fenvaNiaSwitchToolView.reset();
        }
        if (fenvaNiaMallEntranceView != null) {
            fenvaNiaMallEntranceView.reset();
        }
        if (delegateView != null) {
            delegateView.resetRoomBackground();
        }

        if (null != this.passwordFloatLayout) {
            this.passwordFloatLayout.hideAll();
        }

        if (null != this.rocketFloatDragLayout) {
            this.rocketFloatDragLayout.reset();
        }

        if (null != this.topCommentThumbView) {
            this.topCommentThumbView.hide();
        }
        // Listeners are removed before setup and added back afterwards, so callbacks for the new
        // room arrive only once the components are set up.
        unregisterEventListeners();

        hideInputFieldMask();

        initAllComponents();

        setupFragment();

        registerEventListeners();

        addListener();

        // Restarts what pauseLive stopped, now for the new room.
        resumeLiveLogic();

        if (topSecondView != null) {
            topSecondView.resetState();
            topSecondView.resetViews();
            topSecondView.resetData();
        }

        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.resetPanel();
        }

        if (dataPresenter != null) {
            dataPresenter.reset();
        }

        // A gift effect handed over by the activity is played once for the new room.
        dispatchActionExtraGift();

        hideHeartBeatAndLuckyBag();

        LiveLanvoTixServiceManager.get().getRoomChatService().cleanActivitySceneRecordMap();
        LiveLanvoTixServiceManager.get().getRoomInfoService().resetReportRecord();

        LiveRoomOperationFenvaNiaPollManager.get().runPollIfEnabled();
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().clearRefreshPending();
        MethodTracer.onMethodExit(14841);
    }

    /**
     * Reports the tap and shows the room topic.
     */
    public final void onLiveInfoClick(View view) {
        MethodTracer.onMethodEnter(14924);
        CobraClickReport.startTrace(view);
        CobubTracker.trackEvent(getContext(), "EVENT_LIVE_INFO");
        showRoomTopic();
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(14924);
    }

    /**
     * The tip covers the whole content container, is added once, and is removed by a tap. The
     * preference is saved as soon as it appears, so pressBack shows it only once.
     */
    public void showSlideTip() {
        MethodTracer.onMethodEnter(14871);
        if (contentView2 == null && getContext() != null) {
            contentView2 = new LiveSlideTipView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView2.setLayoutParams(params);
            contentContainer.addView(contentView2);
            LivePrefs.setLiveSlideTip(true);
            contentView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodTracer.onMethodEnter(14597);
                    CobraClickReport.startTrace(v);
                    if (LiveStudioFragment.this.contentView2 != null) {
                        LiveStudioFragment.this.contentContainer
                                .removeView(LiveStudioFragment.this.contentView2);
                        LiveStudioFragment.this.contentView2 = null;
                    }
                    CobraClickReport.reportSafely(0);
                    MethodTracer.onMethodExit(14597);
                }
            });
        }
        MethodTracer.onMethodExit(14871);
    }
    public StudioCallback studioCallback;
    public ViewGroup rootLayout;
    public String extraInfo;
    public FragmentDelegate fragmentDelegate;

    /**
     * The panel's item listener is set with the exit text each time before the panel is shown at
     * the bottom right. Recommend scores are fetched 500 ms later on the main handler.
     */
    public final void showExitPanel(BaseActivity activity, String porgramId) {
        MethodTracer.i(14658);
        setupMorePanel(activity, porgramId);
        morePanelPopup.showAtLocation(fragmentView, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);

        LiveLanvoTixServiceManager.get()
                .getRoomInfoService()
                .reportLiveExitViewExposure(String.valueOf(liveId));

        MainThread2.mainHandler.postDelayed(
                this::fetchRecommendScore,
                500);
        MethodTracer.o(14658);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(14787);
        // Handles only cmd 128 sync batches that succeeded and carry sync data; any other scene
        // returns right away.
        if (scene == null) {
            MethodTracer.o(14787);
            return;
        }
        if (scene.getCmdId() == 128) {
            NetSceneSync batch = (NetSceneSync) scene;

            if (!MediaTypeChecker.INSTANCE.isValid(errType, errCode)) {
                MethodTracer.o(14787);
                return;
            }

            if (batch.request == null) {
                MethodTracer.o(14787);
                return;
            }
            UserObreNor rets = (UserObreNor) batch.request.createResponse();
            if (rets.response == null) {
                MethodTracer.o(14787);
                return;
            }
            if (rets.response.getSyncDataCount() <= 0) {
                MethodTracer.o(14787);
                return;
            }
            // 61469 carries a room prop info push, 61470 a user call list push
            for (int index = 0; index < rets.response.getSyncDataCount(); ++index) {
                LZModelsPtlbuf.syncWrap sw = rets.response.getSyncData(index);
                int cmd = sw.getCmd();
                byte[] rawData = null;
                // Raw bytes are copied only for the two handled cmds; other entries are skipped.
                if ((cmd == 61469 || cmd == 61470) && sw.hasRawData()) {
                    rawData = sw.getRawData().toByteArray();
                }
                if (cmd == 61469) {
                    try {
                        LZUserSyncPtlbuf.pushLiveRoomPropInfo push = LZUserSyncPtlbuf.pushLiveRoomPropInfo.parseFrom(rawData);
                        if (push != null && push.hasLiveId() && push.hasPropCount() && push.hasPropType()) {
                            long liveId = push.getLiveId();
                            int propCount = push.getPropCount();
                            int propType = push.getPropType();
                            if (liveId > 0 && liveId == LivePlayerHelper.getInstance().getLiveId()) {
                                // Prop type 2 updates the number on the top bar; other prop types
                                // are ignored.
                                if (propType == 2) {
                                    if (topFirstView != null) {
                                        topFirstView.renderPPNumber(propCount);
                                    }
                                }

                            }
                            // The first 61469 or 61470 entry ends the scan: a matching push breaks
                            // out of the loop and any other outcome returns, so later entries in
                            // the batch are not read.
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        break;
                    }
                    MethodTracer.o(14787);
                    return;
                } else if (cmd == 61470) {
                    try {
                        LZUserSyncPtlbuf.pushUserCallList push = LZUserSyncPtlbuf.pushUserCallList.parseFrom(rawData);
                        // A call list push for this live only ends the scan; no view is updated
                        // for it.
                        if (push != null && push.hasLiveId() && push.getLiveId() == LivePlayerHelper.getInstance().getLiveId()) { //这里要去判断liveid
                            break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        break;
                    }
                    MethodTracer.o(14787);
                    return;
                }
            }
        }
        MethodTracer.o(14787);
    }

    public final void onClickWithTrace(View view) {
        MethodTracer.i(14923);
        CobraClickReport.startTrace(view);
        // When the login check returns true, the VIP list is not opened. The click report still
        // runs on both paths, so every trace started above is closed.
        if (LoginGuard.INSTANCE.checkLoginContext(this.getActivity())) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(14923);
            return;
        }
        onNobleSeatClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14923);
    }

    /**
     * Ignored until initBanModePresenter has run.
     */
    public void setBanModeEnabled(boolean enabled) {
        MethodTracer.i(14745);
        if (banModePresenter != null) {
            banModePresenter.setBanMode(enabled);
        }
        MethodTracer.o(14745);
    }

    public final void dismissMorePanel() {
        MethodTracer.i(14660);
        morePanelPopup.dismiss();
        MethodTracer.o(14660);
    }

    public final void resetInputField() {
        MethodTracer.i(14922);
        // Called when the chat container hides its emoji view; the editor treats it as a back
        // press.
        emojiMsgEditor.handleBackPress();
        MethodTracer.o(14922);
    }

    /**
     * The first call clears pendingUpdate, and comment polling starts on every call. States -1 and
     * -2 show the finish dialog. State 0 with flag set clicks the topic button one second later,
     * once per room. The topic popup is requested while the second top bar has no tag.
     */
    public void updateLive(Live live) {
        MethodTracer.i(14744);
        topFirstView.onUpdateLive(live);
        if (pendingUpdate) {
            pendingUpdate = false;
        }
        if (commentPresenter != null) {
            commentPresenter.startPoll();
        }

        if (live != null) {
            if (live.state == -1 || live.state == -2) {
                showLiveFinishDialog();
            }
            // The live state doubles as the popup action: for example, state 0 starts the pre-play
            // countdown and state 1 dismisses the announced popup.
            updateSeatState(false, live.state);
            if (live.state == 0 && flag) {
                flag = false;
                bottomView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(14560);
                        if (LiveStudioFragment.this.bottomView != null) {
                            LiveStudioFragment.this.bottomView.performClick();
                        }
                        MethodTracer.o(14560);
                    }
                }, 1000);
            }
        }
        if (topSecondView != null && topSecondView.getTag() == null && popupListener != null) {
            popupListener.requestPopTopicLiveInfo(LivePlayerHelper.getInstance().getLiveId(), topSecondView);
        }
        MethodTracer.o(14744);
    }

    /**
     * The host activity is cast to BaseActivity for the topic dialog.
     */
    public final void showRoomTopic() {
        MethodTracer.i(14684);
        LiveComponentProvider.get().getRoomInfoComponent()
                .showLiveRoomTopic(liveId, ((BaseActivity) getActivity()));
        MethodTracer.o(14684);
    }

    @Override
    public LiveAnimWebView getAnimWebView(LiveWebAnimEffect effect) {
        return null;
    }

    /**
     * The layer getters from here on inflate their stub on first use and keep the view. The float,
     * loach and SVGA getters also load the given effect on every call when it is not null.
     */
    @Override
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView getEffectView() {
        MethodTracer.i(14857);
        if (blindBoxEffectView == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.liveViewStubLiveBlindBoxEffect);
            stub.inflate();
            blindBoxEffectView = (LiveRoomGiftSendGiftDecorationBlindBoxEffectView) findChildView(R.id.liveRoomGiftSendGiftDecorationBlindBoxEffectView);
        }
        LiveRoomGiftSendGiftDecorationBlindBoxEffectView view = blindBoxEffectView;
        MethodTracer.o(14857);
        return view;
    }

    @Override
    public LiveFloatAnimLayout getFloatAnimView(LiveWebAnimEffect bgAnimEffect) {
        MethodTracer.i(14858);
        if (floatAnimLayout == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.live_viewstub_float_anim);
            stub.inflate();
            floatAnimLayout = (LiveFloatAnimLayout) findChildView(R.id.live_float_anim);
            ViewExtKt.setFullScreen(floatAnimLayout, true);
        }

        if (bgAnimEffect != null) {
            floatAnimLayout.loadAnim(bgAnimEffect);
        }

        LiveFloatAnimLayout layout = floatAnimLayout;
        MethodTracer.o(14858);
        return layout;
    }

    @Override
    public LiveAnimEffectRes getLiveAnimEffectRes(String url) {
        return null;
    }

    @Override
    public MiteViaEffectView getMiteViaEffectView() {
        MethodTracer.i(14861);
        if (datingEffectView == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.liveViewStubMiteViaEffect);
            stub.inflate();
            datingEffectView = (MiteViaEffectView) findChildView(R.id.miteViaEffectView);
        }
        MiteViaEffectView view = datingEffectView;
        MethodTracer.o(14861);
        return view;
    }

    @Override
    public LiveGiftShowPresenter getLiveGiftShowPresenter() {
        MethodTracer.i(14823);
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        LiveGiftShowPresenter presenter = giftShowPresenter;
        MethodTracer.o(14823);
        return presenter;
    }

    @Override
    public LiveLoachLayout getLoachView(LiveWebAnimEffect bgAnimEffect) {
        MethodTracer.i(14859);
        if (loachLayout == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.live_viewstub_loach_anim);
            stub.inflate();
            loachLayout = (LiveLoachLayout) findChildView(R.id.live_loach_anim);
            ViewExtKt.setFullScreen(loachLayout, true);
        }

        if (bgAnimEffect != null) {
            loachLayout.loadAnim(bgAnimEffect);
        }

        LiveLoachLayout layout = loachLayout;
        MethodTracer.o(14859);
        return layout;
    }

    /**
     * Returns a callback that switches the editor to the new user style with the given flag.
     */
    @Override
    public Function1 getNewUserWelfareCallBack() {
        MethodTracer.i(14825);
        Function1 callBack = (Function1<Boolean, Unit>) aBoolean -> setEmojiEditorEnabled(aBoolean);
        MethodTracer.o(14825);
        return callBack;
    }

    @Override
    public HYEffectView getNewUserWelfareView() {
        MethodTracer.i(14824);
        HYEffectView view = (HYEffectView) findChildView(R.id.effectViewNewUserWelfare);
        MethodTracer.o(14824);
        return view;
    }

    /**
     * Notification observers get the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getObserverContext() {
        MethodTracer.i(14788);
        FragmentActivity activity = getActivity();
        MethodTracer.o(14788);
        return activity;
    }

    @Override
    public LiveRoomChatMainStealthEnterRoomNoticeView getStealthEnterRoomNoticeView() {
        MethodTracer.i(14863);
        if (stealthEnterNoticeView == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.liveRoomChatMainStealthEnterRoom);
            stub.inflate();
            stealthEnterNoticeView = (LiveRoomChatMainStealthEnterRoomNoticeView) findChildView(R.id.liveRoomChatMainStealthEnterRoomNoticeView);
        }
        LiveRoomChatMainStealthEnterRoomNoticeView view = stealthEnterNoticeView;
        MethodTracer.o(14863);
        return view;
    }

    @Override
    public LiveSvgaLayout getSvgaView(LiveWebAnimEffect bgAnimEffect) {
        MethodTracer.i(14856);
        if (svgaLayout == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.live_viewstub_svga_anim);
            stub.inflate();
            svgaLayout = (LiveSvgaLayout) findChildView(R.id.live_svga_anim);
            ViewExtKt.setFullScreen(svgaLayout, true);
        }

        if (bgAnimEffect != null) {
            svgaLayout.loadAnim(bgAnimEffect);
        }

        LiveSvgaLayout layout = svgaLayout;
        MethodTracer.o(14856);
        return layout;
    }

    /**
     * Returns the text still in the editor; the editor is read without a null check.
     */
    @Override
    public String getUnSendText() {
        MethodTracer.i(14822);
        String text = emojiMsgEditor.getEditText().getText().toString();
        MethodTracer.o(14822);
        return text;
    }

    @Override
    public LiveSvgaAnimEffectLayout getUserNobleEnterRoomSvgaView() {
        MethodTracer.i(14862);
        if (svgaAnimLayout == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.liveUserNobleEnterRoomEffectViewStub);
            stub.inflate();
            svgaAnimLayout = (LiveSvgaAnimEffectLayout) findChildView(R.id.liveUserNobleEnterRoomEffectView);
        }
        LiveSvgaAnimEffectLayout layout = svgaAnimLayout;
        MethodTracer.o(14862);
        return layout;
    }

    @Override
    public LiveSvgaAnimEffectLayout getUserRelationSvgaView() {
        MethodTracer.i(14860);
        if (userRelationSvgaView == null) {
            ViewStub stub = (ViewStub) findChildView(R.id.live_viewstub_user_relation_anim);
            stub.inflate();
            userRelationSvgaView = (LiveSvgaAnimEffectLayout) findChildView(R.id.svga_user_relation);
        }
        LiveSvgaAnimEffectLayout layout = userRelationSvgaView;
        MethodTracer.o(14860);
        return layout;
    }

    /**
     * Fades the loading content view out over 300 ms and removes it when the fade ends; the back
     * button hides at once. The lock taken here is released in onAnimationEnd, and hidingMorePanel
     * turns a repeat call into nothing until revealLoadingView adds the view back.
     */
    public final synchronized void hideMorePanelAnimated() {
        MethodTracer.i(14832);
        if (!hidingMorePanel) {
            animLock.lock();
            hidingMorePanel = true;
            final AnimatorSet anim = new AnimatorSet();
            anim.playTogether(
                    ObjectAnimator.ofFloat(contentView, "alpha", 1.f, 0.5f, 0.f)
            );
            // The listener is added right after start; the animation ends on a later frame, so
            // onAnimationEnd still reaches it.
            anim.setDuration(300).start();
            anim.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            MethodTracer.i(14590);
                            super.onAnimationEnd(animation);
                            // Removal only happens if the content view is still a child of the
                            // content container, so a view that was already removed is skipped.
                            // The loading indicator is hidden only when that removal really
                            // happened.
                            if (LiveStudioFragment.this.contentContainer
                                    .indexOfChild(LiveStudioFragment.this.contentView) != -1) {
                                LiveStudioFragment.this.contentContainer
                                        .removeView(LiveStudioFragment.this.contentView);
                                if (LiveStudioFragment.accessLoadingIndicator(LiveStudioFragment.this) != null) {
                                    LiveStudioFragment.accessLoadingIndicator(LiveStudioFragment.this).setVisibility(View.GONE);
                                }
                            }
                            anim.removeAllListeners();
                            LiveStudioFragment.this.animLock.unlock();
                            MethodTracer.o(14590);
                        }

                    }
            );
            setFontIconVisibility(View.GONE);

        }
        MethodTracer.o(14832);
    }

    /**
     * For users with role 1 in LivePlayerHelper's room, the editor is visible while the keyboard
     * shows and invisible otherwise. Closing the keyboard removes the input mask, and the pendants
     * are told the state. The return value is always false.
     */
    public final boolean setKeyboardVisibility(boolean visible) {
        MethodTracer.i(14921);
        if (UserRoleManager.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 1)) {
            emojiMsgEditor.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        if (!visible && inputFieldTopMaskUseCase != null) {
            inputFieldTopMaskUseCase.removeMask();
        }
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setKeyBordOpenState(visible);
        }
        if (fenvaNiaSwitchToolView != null) {
            fenvaNiaSwitchToolView.setKeyBordOpenState(visible);
        }
        if (fenvaNiaMallEntranceView != null) {
            fenvaNiaMallEntranceView.setKeyBordOpenState(visible);
        }
        if (quickSendGiftLayout != null) {
            quickSendGiftLayout.setKeyBordOpenState(visible);
        }
        MethodTracer.o(14921);
        return false;
    }

    public void updateRoomInfo(LiveFetchRoomInfoBean roomInfo) {
        MethodTracer.i(14742);
        if (topFirstView != null) {
            topFirstView.onUpdateLiveRoomInfo(roomInfo);
        }
        MethodTracer.o(14742);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFollowGuideMessageEvent(IntegerItem showEvent) {
        MethodTracer.i(14805);
        if (showEvent != null) {
            // data must hold an Integer or the cast fails. A value equal to the selected index
            // gets a follow hint, and any other value gets a thank hint.
            if (showEvent.data.intValue() == IntegerItem.selectedIndex) {
                // Calls addGuideMessage with event data as type, so equal value takes its follow
                // branch.
                addGuideMessage(GuideManager.getInstance().getRandomFollowHint(), showEvent.data);
            } else {
                addGuideMessage(GuideManager.getInstance().getRandomThankHint(), showEvent.data);
            }
        }
        MethodTracer.o(14805);
    }
    public RecommendLive recommend;
    public LiveRocketFloatDragLayout rocketFloatLayout;
    public int giftNumberBeforeAddWhitelist;

    public volatile boolean isLiveLogicStarted;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleJokeyHeadClickEvent(JokeyHeadClickEvent jokeyHeadClickEvent) {
        MethodTracer.i(14812);
        if (LoginGuard.INSTANCE.checkLoginContext(getActivity())) {
            MethodTracer.o(14812);
            return;
        }
        updateUserInfo(jokeyHeadClickEvent.userId);
        MethodTracer.o(14812);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveInfoEditEvent(LiveInfoEditEvent liveInfoEditEvent) {
        MethodTracer.i(14813);
        if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
            LiveComponentProvider.get().getRoomInfoComponent().startEditRoomInfoActivity();
        } else {
            handleJokeyHeadClickEvent(new JokeyHeadClickEvent(liveInfoEditEvent.userId));
        }
        MethodTracer.o(14813);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveMessageSubscribeEvent(LiveMessageSubscribeEvent liveMessageSubscribeEvent) {
        MethodTracer.i(14807);
        pressSubscribeBtn();
        LiveLanvoTixReporter.reportSubscribeGuideClick(getContext(), this.liveId, LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14807);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveMessageSubscribeSuccessEvent(SubscribeSuccessEvent subscribeSuccessEvent) {
        MethodTracer.i(14809);
        if (subscribeSuccessEvent == null) {
            MethodTracer.o(14809);
            return;
        }
        if (SubscribeSuccessEvent.reportEnabled) {
            LiveLanvoTixReporter.reportSpiderSourceEvent(getContext(), subscribeSuccessEvent.type == 1 ? "EVENT_LIVE_SUBSCRIBE_NEW" : "EVENT_LIVE_SUBSCRIBE_CANCEL", SubscribeSuccessEvent.source, LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getRoomId(), LivePlayerHelper.getInstance().getChannelId(), 1);
        }
        if (subscribeSuccessEvent.userId != 0) {
            checkFollowState(subscribeSuccessEvent.userId, new SimpleValueCallback<Boolean>() {
                @Override
                public void onValue(Boolean bool) {
                    MethodTracer.i(14584);
                    if (bool) {
                        EventBus.getDefault().post(new LiveSubscribeChangedEvent(0, subscribeSuccessEvent.userId));
                    }
                    MethodTracer.o(14584);
                }
            });
        }
        MethodTracer.o(14809);
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Example: a baseline of
     * 30 from session value 60 and a new value of 25. The count fell, so a thank message appears
     * once, provided the channel owner is not followed, after-pay mode is off and the owner is not
     * the user. After-pay mode then blocks repeats, and the baseline becomes 25.
     */
    @Subscribe
    public void handleWalletChangeEvent(WalletRefreshEvent walletRefreshEvent) {
        MethodTracer.i(14806);
        int intValue = ((Integer) SessionManager.getSessionHelper().getValueOrDefault(60, 0)).intValue();
        long channelId = LivePlayerHelper.getInstance().getChannelId();
        if (intValue < this.giftNumberBeforeAddWhitelist && !FollowUtil.isFollowed(channelId) && !GuideManager.getInstance().isAfterPayMode() && !GuideManager.getInstance().isMyself(channelId)) {
            addGuideMessage(getResources().getString(R.string.live_follow_guide_thank_gift_text), IntegerItem.defaultSelectedIndex);
            GuideManager.getInstance().setAfterPayMode(true);
        }
        this.giftNumberBeforeAddWhitelist = intValue;
        MethodTracer.o(14806);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFloatBubble(LiveFloatBubble liveFloatBubble) {
        MethodTracer.i(14757);
        this.rocketFloatDragLayout.setFloatBubble(liveFloatBubble);
        MethodTracer.o(14757);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFollowEvent(FollowEvent followEvent) {
        MethodTracer.i(14817);
        refreshFollowButton();
        MethodTracer.o(14817);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRefreshBubbleEffectEvent(BubbleRefreshEvent refreshBubbleEffectEvent) {
        MethodTracer.i(14755);
        loadBubbleEffects();
        MethodTracer.o(14755);
    }

    public final void onReportedClickBack(View view) {
        MethodTracer.i(14920);
        CobraClickReport.startTrace(view);
        onCallDialClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14920);
    }

    public void updateLizhiRank(LZModelsPtlbuf.propRankIntro proprankintro) {
        MethodTracer.i(14747);
        if(topFirstView!=null){
            topFirstView.onUpdateLizhiRank(proprankintro);
        }
        if(topSecondView!=null){
            topSecondView.updateLizhiRank(proprankintro);
        }
        MethodTracer.o(14747);
    }

    /**
     * The parameters are passed on to startFaceVerify as mode, current seat and target seat.
     * countdown is the server deadline minus now; at 0 or less the user is told it is too late. A
     * first verify shows the text as it is; a repeat fills in the remaining time and starts a
     * one-second interval that calls updateVerifyCountdown.
     */
    public final void showSeatVerify(final int seatMode, final int seatIndex, final int layoutType, final SeatUserVerify seatUserVerify) {
        MethodTracer.i(14881);
        final String transactionId = seatUserVerify.getTransactionId();
        final long countdown = seatUserVerify.getCountdown() - System.currentTimeMillis();
        String converLongTimeToStr = DateUtil.converLongTimeToStr(Math.max(0L, countdown));
        SpiderDialog spiderDialog = this.seatVerifyDialog;
        if (null != spiderDialog) {
            spiderDialog.dismiss();
        }
        if (countdown <= 0) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_not_in_time_to_verify_tip));
            disposePendingRequest();
            MethodTracer.o(14881);
            return;
        }
        String content = seatUserVerify.isFirstVerify() ? seatUserVerify.getContent() : seatUserVerify.getContent().replace("${}", converLongTimeToStr);
        this.seatVerifyDialog = DialogExtKt.showDoubleButtonDialogWithDismiss((AppCompatActivity) getActivity(), getString(R.string.live_check_seat_verify_tips), content, getString(R.string.live_later_continue), getString(R.string.live_start_now),
                () -> startFaceVerify(transactionId, seatUserVerify, seatMode, seatIndex, layoutType),
                () -> notifyDeferred(),
                () -> dismissVerifyDialogUnit());
        // Any earlier countdown is disposed after the new dialog is shown and before a new
        // interval is created.
        disposePendingRequest();
        Logz.tag("LiveSeatVerify").i("verifyResult = %s", JsonUtils2.toJson(seatUserVerify));
        Logz.tag("LiveSeatVerify").i("verifyResult.needVerify = %s", Integer.valueOf(seatUserVerify.getNeedVerify()));
        if (!seatUserVerify.isFirstVerify()) {
            Logz.tag("LiveSeatVerify").i(" start countdown ");
            // Ticks are counted on the io scheduler and delivered on the main thread; tick 0
            // arrives after one second.
            this.countdownDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS).subscribeOn(IoSchedulers.io()).observeOn(SchedulerProvider.mainThread())
                    .subscribe((Consumer<Long>) tick -> updateVerifyCountdown(countdown, seatUserVerify, tick));
        }
        MethodTracer.o(14881);
    }

    public final void initBanModePresenter() {
        MethodTracer.i(14696);
        if (this.banModePresenter == null) {
            this.banModePresenter = new LiveBanModePresenter();
            this.banModePresenter.setView(this);
        }
        MethodTracer.o(14696);
    }

    /**
     * Only a created comment clears and closes the input; send type 88 also reports the bullet
     * screen result.
     */
    public final void onCommentSent(int sendType, LiveComment liveComment) {
        MethodTracer.i(14919);
        if (liveComment != null) {
            emojiMsgEditor.setContentText("", true);
            emojiMsgEditor.hideInputPanel();
            if (sendType == 88) {
                LiveLanvoTixServiceManager.get().getRoomChatService().sendBulletScreenResultBack(this.liveId);
            }
        }
        MethodTracer.o(14919);
    }

    public void setTrajectoryPaused(boolean enabled) {
        MethodTracer.i(14762);
        LiveTrajectoryPresenter liveTrajectoryPresenter = this.trajectoryPresenter;
        if (liveTrajectoryPresenter != null) {
            liveTrajectoryPresenter.setMiniDanmu(enabled);
        }
        MethodTracer.o(14762);
    }

    /**
     * Brings the loading view back for a room switch. The view is detached from any current parent
     * first, because an Android view can have only one parent.
     */
    public synchronized void revealLoadingView() {
        MethodTracer.i(14834);
        if (contentContainer.indexOfChild(contentView) == -1) {
            // Held until the fade-in animation ends
            animLock.lock();
            hidingMorePanel = false;
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            contentContainer.addView(contentView);
            // 0 is View.VISIBLE, so the back button shows together with the loading view.
            setFontIconVisibility(0);
            if (loadingIndicator != null) {
                loadingIndicator.setVisibility(View.VISIBLE);
            }
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f));
            // The fade-in lasts 10 ms, and animLock is released when it ends.
            animatorSet.setDuration(10L).start();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    MethodTracer.i(14591);
                    super.onAnimationEnd(animator);
                    animatorSet.removeAllListeners();
                    LiveStudioFragment.this.animLock.unlock();
                    MethodTracer.o(14591);
                }
            });
        }
        MethodTracer.o(14834);
    }

    /**
     * Releases what initAllComponents set up and releasePresenters does not: the chat platform
     * contract cached for this fragment's page, and the ban mode presenter.
     */
    private void releaseComponents() {
        if (chatPlatformService != null) {
            RoomChatPlatformServiceFactory.INSTANCE.removeContract(LivePageSource.Companion.createFragmentSource(this));
            chatPlatformService = null;
        }
        banModePresenter = null;
    }

    /**
     * Fetched once per fragment, and updateLiveId runs only at that moment. releaseComponents
     * removes the contract again.
     */
    public final void initChatPlatformService() {
        MethodTracer.i(14689);
        if (chatPlatformService == null) {
            chatPlatformService = (LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.getFragmentContract(this);
            chatPlatformService.updateLiveId(liveId);
        }
        MethodTracer.o(14689);
    }

    /**
     * The keyboard is hidden first only in room mode. The chat container sends the comment, and
     * onCommentSent clears the input when a comment is created. The method always returns true.
     */
    public final boolean sendChatComment(CharSequence text, final int sendType) {
        MethodTracer.i(14918);
        if (LiveRoomSeatManager.getInstance().isInRoom()) {
            hideKeyboard();
        }
        chatContainerView.onSendComment(text.toString(), sendType, (LiveIDataCallback<LiveComment>) liveComment -> onCommentSent(sendType, liveComment));
        MethodTracer.o(14918);
        return true;
    }

    public void updateMusicClubInfo(String levelUrl) {
        MethodTracer.i(14743);
        if(topFirstView!=null){
            topFirstView.onUpdateMusicClubInfo(levelUrl);
        }
        MethodTracer.o(14743);
    }

    /**
     * Sets the baseline for handleWalletChangeEvent; for a logged-out user the previous value
     * stays.
     */
    public final void loadGiftCount() {
        MethodTracer.i(14627);
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper.isLoggedIn()) {
            this.giftNumberBeforeAddWhitelist = ((Integer) sessionHelper.getValueOrDefault(60, 0)).intValue();
        }
        MethodTracer.o(14627);
    }

    public final void onReportedClickRefresh(View view) {
        MethodTracer.i(14917);
        CobraClickReport.startTrace(view);
        reportLiveVisit();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14917);
    }

    /**
     * lastActionTime is updated only when the top bar exists.
     */
    public void updatePersonNum(boolean show, long personNum, long totalNum, long actionTime) {
        MethodTracer.i(14758);
        if (topFirstView != null) {
            topFirstView.onUpdatePersonNum(show, personNum, totalNum, actionTime);
            lastActionTime = actionTime;
        }
        MethodTracer.o(14758);
    }

    /**
     * With a network the views resume now, and restartLiveLogic follows 1.5 s later unless a newer
     * resume happened. Example: resumes at t=0 and t=1000 set lastRefreshTime to 0 and then 1000.
     * The first task, at t=1500, sees 500 ms and skips; the second, at t=2500, restarts. Without a
     * network everything resumes inline.
     */
    public final void resumeLiveLogic() {
        MethodTracer.i(14636);
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            onResumeLogic();
            lastRefreshTime = System.currentTimeMillis();
            TaskExecutor.INSTANCE.executeDelayed(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(14599);
                    if (System.currentTimeMillis() - LiveStudioFragment.getOwnerId(LiveStudioFragment.this) >= 1500) {
                        // Waits until the running requests have finished
                        while (LiveStudioFragment.this.requestCounter.get() != 0) {
                        }
                        LiveStudioFragment.this.restartLiveLogic();
                    }
                    MethodTracer.o(14599);
                }
            }, 1500L);
        } else {
            this.isActive = false;
            this.funSeatContainer.onResume();
            this.funSeatContainer.onStartLogic();
            LiveTrajectoryPresenter liveTrajectoryPresenter = this.trajectoryPresenter;
            if (liveTrajectoryPresenter != null) {
                liveTrajectoryPresenter.onResume();
            }
            LiveChatContainerView liveChatContainerView = this.chatContainerView;
            if (liveChatContainerView != null) {
                liveChatContainerView.onResume();
                this.chatContainerView.postDelayed(this.delayedTask, 1000L);
            }
            LiveAnimEffectPresenter liveAnimEffectPresenter = this.effectPresenter;
            if (liveAnimEffectPresenter != null) {
                liveAnimEffectPresenter.resumeActivity();
            }
            if (this.topFirstView != null) {
                this.topFirstView.onResume();
            }
            LiveEnterRoomNoticeView liveEnterRoomNoticeView = this.enterRoomNoticeView;
            if (liveEnterRoomNoticeView != null) {
                liveEnterRoomNoticeView.resume();
            }
            LiveRoomFloatScreenView liveRoomFloatScreenView = this.floatScreenView;
            if (liveRoomFloatScreenView != null) {
                liveRoomFloatScreenView.onResume();
            }
            // Bubble effects are loaded again when either the bubble cache or the tail lamp cache
            // is empty.
            if (!LiveBubbleEffectCache.getInstance().hasBubbleEffects() || !LiveTailLampEffectCache.Companion.getInstance().hasEffects()) {
                loadBubbleEffects();
            }
            LiveConfigComponent.IPresenter iPresenter = this.configPresenter;
            if (iPresenter != null) {
                iPresenter.requestLiveConfig(this.liveId);
            }
            LiveRoomOperationMainFunPlayViewModel liveRoomOperationMainFunPlayViewModel = this.funPlayViewModel;
            if (liveRoomOperationMainFunPlayViewModel != null) {
                liveRoomOperationMainFunPlayViewModel.getFunPlayList(this.liveId);
            }
        }
        MethodTracer.o(14636);
    }


    public final void onReportedClickFunPlay(View view) {
        MethodTracer.i(14916);
        CobraClickReport.startTrace(view);
        onCallDialClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14916);
    }

    public void updateRecommendCardStatus(boolean show) {
        MethodTracer.i(14759);
        if (topFirstView != null) {
            topFirstView.onUpdateRecommendCardStatusView(show);
        }
        MethodTracer.o(14759);
    }

    public final void restartLiveLogic() {
        MethodTracer.i(14638);
        lastRefreshTime = System.currentTimeMillis();
        this.funSeatContainer.onStartLogic();
        LiveMainCommentContract.IPresenter iPresenter = this.commentPresenter;
        if (iPresenter != null) {
            iPresenter.requestLatestComments();
        }
        if (!LiveBubbleEffectCache.getInstance().hasBubbleEffects() || !LiveTailLampEffectCache.Companion.getInstance().hasEffects()) {
            loadBubbleEffects();
        }
        MethodTracer.o(14638);
    }

    /**
     * The float view stub is inflated once, and the view starts hidden. The main view's start and
     * end callbacks anchor the danmu container to the seats.
     */
    public final void initCountDownTool(View view) {
        MethodTracer.i(14676);
        emptyViewStub = (ViewStub) view.findViewById(R.id.vsLiveLanmeBexCountDownToolFloatView);
        if (this.countDownToolFloatView == null) {
            emptyViewStub.inflate();
            countDownToolFloatView = (LiveLanmeBexCountDownToolFloatView) findChildView(R.id.liveLanmeBexCountDownToolFloatView);
            countDownToolFloatView.setVisibility(View.GONE);
        }
        countDownToolMainView = (LiveLanmeBexCountDownToolMainView) view.findViewById(R.id.countDownToolView);
        countDownToolMainView.setOnLiveLanmeBexCountDownToolStateCallBack(new LiveLanmeBexCountDownToolStateCallBack() {
            @Override
            public void countDownToolEnd() {
                MethodTracer.i(14549);
                LiveStudioFragment.this.updateTrajectoryContainer(false);
                MethodTracer.o(14549);
            }

            @Override
            public void countDownToolStart() {
                MethodTracer.i(14548);
                LiveStudioFragment.this.updateTrajectoryContainer(true);
                MethodTracer.o(14548);
            }
        });
        MethodTracer.o(14676);
    }
    public String cachedText;
    public View extraView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodTracer.i(14615);
        //绑定PlatformService
        seatingPlatformService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getFragmentContract(this);
        userInfoService = (LiveIUserInfoPlatformService) UserInfoPlatformServiceProvider.INSTANCE.getFragmentContract(this);
        MiteViaManager.Companion.get().addListener(this);
        MelnoRixManager.Companion.get().addListener(this);

        fragmentView = inflater.inflate(R.layout.live_fragment_studio, container, false);

        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        finishViewStub = fragmentView.findViewById(R.id.vsLiveFinish);
        overlayView = fragmentView.findViewById(R.id.viewToolMask);

        LiveRoomGiftStateManager.getInstance().start();

        savedState = savedInstanceState;
        findViews();

        // The arguments come from newInstance; a fragment created any other way has none, and
        // getArguments would return null here.
        recommendBean2 = (RecommendLive) getArguments().getSerializable(
                "key_recommendLive");
        initFragmentContainer();
        initOperationViews();
        findRoomLightEffectView();
        LiveStateHolder.getInstance().setEnabled(false);
        LiveEngineManager.muteAllRemoteAudio(false);

        // The seat verify view model is observed before any seat request can be made.
        observeSeatVerify();
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().attachPanel(rootView,
                giftShowPresenter);
        MethodTracer.o(14615);
        return fragmentView;
    }

    /**
     * The more menu opens only when ActivityGuard does not block the activity. The click report
     * closes the trace on both paths.
     */
    public final void onToolViewClick(View view) {
        MethodTracer.i(14915);
        CobraClickReport.startTrace(view);
        // Skip the click when the guard blocks the current activity
        if (ActivityGuard.instance.isBlocked(getActivity())) {
            CobraClickReport.reportSafely(0);
            MethodTracer.o(14915);
            return;
        }
        emojiMsgEditor.openControlMoreMenu();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14915);
    }

    /**
     * Every child of the view's current parent is removed, not only this view, before the view
     * joins the content container. The exit guide flag set afterwards makes shouldBlockLiveAction
     * true.
     */
    public void attachLiveView(View view) {
        MethodTracer.i(14864);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            contentContainer.addView(view);
        }
        GuideManager.getInstance().setExitGuideTriggered(true);
        MethodTracer.o(14864);
    }

    /**
     * Lays the activity's finish view over the whole room content; a view already shown here is
     * left as it is.
     */
    public void addFinishView(LiveFinishView view) {
        if (view.getParent() == null) {
            contentContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void removeFinishView(LiveFinishView view) {
        contentContainer.removeView(view);
    }

    public void updateRoomStatus(int showStatus, long startTime, long endTime) {
        MethodTracer.i(14746);
        if (topFirstView != null) {
            topFirstView.onUpdateStatus(showStatus, startTime, endTime);
        }
        MethodTracer.o(14746);
    }

    public void updateRoomLabel(String content) {
        MethodTracer.i(14760);
        if (topFirstView != null) {
            topFirstView.onUpdateRoomLabel(content);
        }
        MethodTracer.o(14760);
    }

    /**
     * Opens the management dialog and reports the click with liveId.
     */
    public final Unit onRoomManagementClick(View view) {
        MethodTracer.i(14914);
        showManagementDialog();
        LiveLanvoTixServiceManager.get().getRoomInfoService().roomManagementAppClick(liveId);
        MethodTracer.o(14914);
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodTracer.i(14628);
        super.onActivityCreated(savedInstanceState);
        // Shows the loading view before any room data arrives.
        showPrepareLoading();
        MethodTracer.o(14628);
    }

    /**
     * Request 10 checks the account. When the phone value does not start with "86" and the auth
     * state is not 2, state 1 gets a wait dialog and other states open account security. Requests
     * 4099 to 4101 follow a login and press subscribe; 4100 also exits the room and 4101 minimizes
     * it. 4102 only reads the login state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(14650);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10: {
                SessionDBHelper sessionDBHelper = SessionManager.getSessionHelper();
                boolean isLoggedIn = sessionDBHelper.isLoggedIn();
                String phone = "";
                int authState = 0;
                if (isLoggedIn) {
                    phone = (String) sessionDBHelper.getValue(48);
                    authState = (int) sessionDBHelper.getValueOrDefault(65, 0);
                }
                if (!StringUtils.isEmpty(phone) && !phone.startsWith("86") && authState != 2) {
                    if (authState == 1) {
                        DialogExtKt.showConfirmDialog((BaseActivity) this.getContext(), this.getContext().getString(R.string.tips), this.getContext().getString(R.string.account_identity_dialog_title_autherizing_please_wait));
                    } else {
                        MineNavigator.openAccountSecurity(this.getContext());
                    }
                }
                break;
            }
            case 4099: {
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    pressSubscribeBtn();
                }
                break;
            }
            case 4100: {
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    pressSubscribeBtn();
                    onActivityEnter(getActivity(), false);
                }
                break;
            }
            case 4101: {
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    pressSubscribeBtn();
                    minimizeLiveRoom(getActivity());
                }
                break;
            }
            case 4102: {
                SessionManager.getSessionHelper().isLoggedIn();
                break;
            }
        }
        MethodTracer.o(14650);
    }

    @Override
    public void onBanModeUpdate(boolean banMode, String banModeText) {
        MethodTracer.i(14821);
        // Ban mode clears the input, shows the ban hint and disables the field. Leaving ban mode
        // puts back the given text and the normal hint.
        if (banMode) {
            hideKeyboard();
            emojiMsgEditor.getEditText().setText(null);
            emojiMsgEditor.getEditText().setHint(R.string.live_input_hint_ban_mode);
            emojiMsgEditor.getEditText().setEnabled(false);
        } else {
            emojiMsgEditor.getEditText().setText(banModeText);
            emojiMsgEditor.getEditText().setHint(R.string.live_input_hint_normal);
            emojiMsgEditor.getEditText().setEnabled(true);
        }
        MethodTracer.o(14821);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUpStateChange(FollowUserEvent event) {
        MethodTracer.i(14811);
        // Type 1 reports a subscribe from the end popup. The channel owner's follow state is then
        // read again, and a follow posts a LiveSubscribeChangedEvent of type 0, which refreshes
        // the follow button.
        if (event.type == 1) {
            LiveLanvoTixReporter.reportLiveUserStatus(getContext(),
                    "EVENT_LIVE_END_POPUP_SUBSCRIBE",
                    LivePlayerHelper.getInstance().getLiveId(),
                    LivePlayerHelper.getInstance().getChannelId(),
                    1);

        }
        checkFollowState(LivePlayerHelper.getInstance().getChannelId(), new SimpleValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean followed) {
                MethodTracer.i(14587);
                onBooleanValue(followed);
                MethodTracer.o(14587);
            }

            public void onBooleanValue(Boolean followed) {
                MethodTracer.i(14586);
                if (followed) {
                    EventBus.getDefault().post(new LiveSubscribeChangedEvent(0, LivePlayerHelper.getInstance().getChannelId()));
                }
                MethodTracer.o(14586);
            }
        });
        MethodTracer.o(14811);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtClickEvent(LiveCommentItem item) {
        MethodTracer.i(14794);
        // An @ tap on a chat comment puts that comment's user into the input.
        LiveComment comment = item.data;
        if (comment != null) {
            addAtUserToComment(comment.user, comment.isAnonymous(), comment.anonymousUserInfo);
        }
        MethodTracer.o(14794);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveRoomVipUserNumUpdate(CodeHolder holder) {
        lastActionTime = holder.code;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGuideUpMic(LiveFunMarker mark) {
        MethodTracer.i(14709);
        onCallDialClick();
        MethodTracer.o(14709);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseLiveEvent(CloseLiveEvent event) {
        MethodTracer.i(14697);

        // Posted by the finish flow; any small game is closed with reason 4.
        updateFenvaNiaState(4);
        MethodTracer.o(14697);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(14648);
        // Presenters go first, then components and resources, then the global manager state. The
        // dating and singing listeners are removed around the resets, and small game polling stops
        // while its cache is enabled again.
        super.onDestroy();
        releasePresenters();
        releaseComponents();
        releaseResources();
        removeListener();
        unregisterEventListeners();
        sendGiftEntryManager.destroy();
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().detachPanel(rootView);
        GuideManager.getInstance().setAutoMode(false);
        MainThread2.mainHandler.removeCallbacks(delayedTask);
        LiveRoomFrameworkFunModeManager.Companion.get().reset();
        MiteViaManager.Companion.get().reset();
        MiteViaManager.Companion.get().removeListener(this);
        MiteViaInfoCacheManager.Companion.get().clearAll();

        MelnoRixManager.Companion.get().removeListener(this);
        MelnoRixManager.Companion.get().reset();
        MelnoRixManager.Companion.get().clearPollingData();

        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().enable();
        LiveRoomOperationFenvaNiaPollManager.get().stopPolling();
        LiveLanmeBexVoteDataManager.get().clear();
        LiveOnSeatDurationRunnable.cancel();
        LiveSeatEffectManager.Companion.getInstance().clearSeatEffects();
        NineDrawableTool.clearCache();
        LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(liveId);
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().clearRefreshPending();
        LiveRoomGiftGiftSendLimitTimerManager.obtainInstance().clearAllListeners();

        MethodTracer.o(14648);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(14647);
        // EventBus is unregistered first, so no event reaches views that are being released. The
        // layout listeners are removed before releaseViews sets the editor they read to null.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        removeLayoutListeners();
        releaseViews();
        LiveRoomGiftStateManager.getInstance().stop();
        LiveRoomGiftGiftPanelLanvoTixService.get().clearFillingGiftCache();
        if (managementDialog != null) {
            managementDialog.dismiss();
        }

        if (bitmapCallback != null) {
            bitmapCallback.clearAll();
        }
        LiveLanvoTixServiceManager.get().getRoomChatService().cleanActivitySceneRecordMap();
        LiveLanvoTixServiceManager.get().getRoomInfoService().resetReportRecord();
        MethodTracer.o(14647);
    }

    @Override
    public void onCurrentPlayerUserIn() {
        MethodTracer.i(14726);
        // While the current player is in the game, ready or playing, LiveRoomStateManager is set
        // inactive. showLiveFinishDialog passes that flag to setLiveViewPageCanSlide, and
        // pressBack checks it before showing the slide tip.
        LiveRoomStateManager.getInstance().setActive(false);
        MethodTracer.o(14726);
    }

    @Override
    public void onCurrentPlayerPlaying() {
        MethodTracer.i(14729);
        LiveRoomStateManager.getInstance().setActive(false);
        MethodTracer.o(14729);
    }

    @Override
    public void onCurrentPlayerReady() {
        MethodTracer.i(14728);
        LiveRoomStateManager.getInstance().setActive(false);
        MethodTracer.o(14728);
    }

    @Override
    public void onCurrentPlayerStatusChanged(String newStatus) {
        MethodTracer.i(14741);
        // Any status other than idle stops the switch bubble and hides the switch tool. Idle shows
        // the tool again unless a game is running.
        boolean isPlayerIdle = "SEAL_PLAYER_STATUS_IDLE".equals(newStatus);
        if (!isPlayerIdle) {
            if (fenvaNiaSwitchBubble != null) {
                fenvaNiaSwitchBubble.stopAnimation();
            }
            if (fenvaNiaSwitchToolView != null) {
                fenvaNiaSwitchToolView.updateVisibility(false);
            }
        } else {
            if (fenvaNiaSwitchToolView != null) {
                fenvaNiaSwitchToolView.updateVisibility(!HYFenvaNiaManager.Companion.get().isInGame());
            }
        }

        MethodTracer.o(14741);
    }


    @Override
    public void onCurrentPlayerUserOut() {
        MethodTracer.i(14727);
        // Leaving the game makes the room active again.
        LiveRoomStateManager.getInstance().setActive(true);
        MethodTracer.o(14727);
    }

    /**
     * Lets the pager slide again before it moves on from the channel or carousel view (pager touch
     * types 3 and 4), as onCurrentPlayerUserOut does; leaving those modes is not in the tree.
     */
    public final void onCancelSpecialMode() {
        LiveRoomStateManager.getInstance().setActive(true);
    }

    @Override
    public void onCurrentPlayerEscape() {
        MethodTracer.i(14732);
        // The escape is reported with the current game name, which is empty when no game data
        // exists.
        String mCurrentGameName = "";
        if (HYFenvaNiaManager.Companion.get().getCurrentGameData() != null) {
            mCurrentGameName = HYFenvaNiaManager.Companion.get().getCurrentGameData().getGameName();
        }
        LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaRunAwayResultBack(mCurrentGameName, liveId, LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14732);
    }

    @Override
    public void onDatingStatusChanged(int oldStatus, int newStatus) {
        MethodTracer.i(14773);
        // An open dating timer dialog is closed. datingActive becomes false only for the move from
        // status 2 to 1: 2 to 1 gives false, while 1 to 2 or 0 to 1 give true. showMiteViaChoice
        // reads it.
        if (datingTimer != null && datingTimer.isDialogShowing()) {
            datingTimer.dismissDialog();
        }
        datingActive = !(oldStatus == 2 && newStatus == 1);
        MethodTracer.o(14773);
    }

    @Override //MiteViaManager.MiteViaListener
    public void onDatingLoopNotify(MiteViaData miteViaData) {
        MethodTracer.i(14772);
        showMiteViaChoice();
        MethodTracer.o(14772);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent event) {
        MethodTracer.i(14816);
        // The event is told when handling starts and when it ends, around the exit.
        event.notifyEventStart();
        onActivityEnter(getActivity(), false);
        event.notifyEventEnd();
        MethodTracer.o(14816);
    }

    @Override
    public void onAttach(Activity activity) {
        MethodTracer.i(14613);
        super.onAttach(activity);
        // Each interface is taken only when the activity implements it; the instanceof checks keep
        // the casts from failing.
        try {
            if (activity instanceof LivePopupListener)
                popupListener = (LivePopupListener) activity;
            if (activity instanceof WebAnimEffect)
                animEffect = (WebAnimEffect) activity;
            if (activity instanceof LiveIAnimEffectView)
                animEffectView = (LiveIAnimEffectView) activity;
        } catch (ClassCastException e) {
            popupListener = null;
        }
        MethodTracer.o(14613);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonLiveCallFreshEvent(LiveCallFreshEvent event) {
        MethodTracer.i(14828);
        LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getLogProvider().log("LiveStudioFragment", "onCommonLiveCallFreshEvent", "退出其他通话，开始重新加入直播间");
        // The engine leaves the channel and joins this room again with its seat data; the join
        // flag is cleared first.
        LiveEngineJoinHelper joinHelper = LiveEngineJoinHelper.INSTANCE;
        joinHelper.setHadInitLive(false);
        LiveEngineManager.INSTANCE.leaveChannel();
        joinHelper.joinLiveChannel(liveId, LiveRoomSeatManager.getInstance().getLiveData(liveId));
        MethodTracer.o(14828);
    }

    @Override
    public void onEnterNoticeUserClicked(long userId) {
        MethodTracer.i(14872);
        // Id 0 is ignored. Other users open a card marked as not anonymous.
        if (userId == 0) {
            MethodTracer.o(14872);
            return;
        }
        startUserInfoCardActivity(userId, new LiveRoomFrameworkAnonymousUserInfoBizModel(
                LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS,
                0L, null, null));
        MethodTracer.o(14872);
    }

    public FrameLayout llLiveContainer;
    public LiveRoomFrameworkMainRoomLightEffectView liveRoomFrameworkMainRoomLightEffectView;
    public ILiveFunSeatContainerLayout seatingFunSeateView;
    public LiveIRoomTopFirstView liveRoomTopFirstView;
    public LiveRoomPendantServiceOrderPanelView liveRoomPendantServiceOrderPanelView;

    public LivePasswordFloatDragLayout livePasswordFloatDragLayout;
    public LiveHeartBeatFloatDragLayout liveHeartBeatFloatDragLayout;

    public MiteViaChoiceView miteViaChoiceView;

    public LiveRoomOperationFenvaNiaSwitchBubbleView liveRoomOperationFenvaNiaSwitchBubbleView;

    public LiveRoomOperationFenvaNiaMallEntranceView liveRoomOperationFenvaNiaMallEntranceView;
    public LiveRoomOperationFenvaNiaSwitchToolView liveRoomOperationFenvaNiaSwitchToolView;
    public LiveRoomOperationFenvaNiaHelper liveRoomOperationFenvaNiaHelper;
    public View fenvaNiaRootView;

    public LiveRoomOperationTurntableGuideBubbleView loLiveRoomOperationTurntableGuideBubbleView;
    public LiveLanmeBexVoteFloatContainer liveLanmeBexVoteFloatContainer;
    public LiveCommentFloatView liveCommentFloatView;
    // Set when the small game is closed, cleared when the next poll shows a game again
    public boolean fenvaNiaClosed;
    public boolean datingTranslationEffectFinished;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFunGuestOpreationApply(LiveFunGuestApplyEvent liveFunGuestApplyEvent) {
        MethodTracer.i(14710);
        // Status 4 shows the silence glyph and 5 the mic glyph. Status 3 leaves the icon
        // unchanged. Other statuses show the waiting glyph while waiting and the seat glyph
        // otherwise.
        LiveEmojiMsgEditor liveEmojiMsgEditor = this.emojiMsgEditor;
        if (liveEmojiMsgEditor != null) {
            int iconTextRes = liveFunGuestApplyEvent.waiting ? R.string.ic_seat_online_wating : R.string.ic_seat_slim;
            int status = liveFunGuestApplyEvent.status;
            if (status == 4) {
                iconTextRes = R.string.ic_live_control_silence;
            } else if (status == 5) {
                iconTextRes = R.string.ic_mic;
            } else if (status == 3) {
                MethodTracer.o(14710);
                return;
            }
            liveEmojiMsgEditor.setLineIconText(iconTextRes);
        }
        MethodTracer.o(14710);
    }

    @Override
    public void onGameComment(String content) {
        MethodTracer.i(14730);
        // Game messages appear in the chat as local system messages.
        this.chatContainerView.addLocalSystemMessage(content);
        MethodTracer.o(14730);
    }

    @Override
    public void onGameSettled() {
        MethodTracer.i(14731);
        String gameName = "";
        if (HYFenvaNiaManager.Companion.get().getCurrentGameData() != null) {
            gameName = HYFenvaNiaManager.Companion.get().getCurrentGameData().getGameName();
        }
        LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaSettlementDialogViewScreen(gameName, this.liveId, LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14731);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuestGuideRequestSeatUpEvent(LiveGuestGuideRequestSeatUpEvent liveGuestGuideRequestSeatUpEvent) {
        MethodTracer.i(14875);
        requestSeatMic(-1);
        MethodTracer.o(14875);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleExitRoomEvent(ExitRoomEvent exitRoomEvent) {
        MethodTracer.i(14810);
        SpiderToastManagerKt.toastShort(R.string.live_room_toast_kicked_tip);
        onActivityEnter(getActivity(), false);
        MethodTracer.o(14810);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeartBeatMatchInviteEvent(LiveHeartBeatMatchInviteEvent liveHeartBeatMatchInviteEvent) {
        MethodTracer.i(14866);
        // Only invites for this room are kept and shown. The action opens only when no invite id
        // is pending in LiveDataManager and the target user is seated. The pending id is reset to
        // 0 after every event, matched or not.
        if (this.liveId == liveHeartBeatMatchInviteEvent.getLiveId()) {
            this.heartBeatMatchInviteEvent = liveHeartBeatMatchInviteEvent;
            this.heartBeatFloatLayout.setData(liveHeartBeatMatchInviteEvent);
            // The float's x is 6 dp to the right of the H5 container's left edge; its y is the
            // password float's height.
            this.heartBeatFloatLayout.setAnchor(ScreenUtils.getScreenWidth(getContext()) - this.frameLayout.getWidth() + ScreenUtils.dpToPx(6.0f), this.passwordFloatLayout.getHeight());
            if (LiveDataManager.getInstance().pendingLiveId == 0
                    && LiveRoomSeatManager.getInstance().getSeatByUserId(liveHeartBeatMatchInviteEvent.getTargetUserId()) != null
                    && getContext() != null) {
                StringExtKt.goAction(liveHeartBeatMatchInviteEvent.getAction(), getContext());
            }
        }
        LiveDataManager.getInstance().pendingLiveId = 0;
        MethodTracer.o(14866);
    }

    @Override
    public void onSyvaNoClick() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiteViaSelectedUserLeaveSeatEvent(TimedLabel timedLabel) {
        MethodTracer.i(14771);
        // Continues only when no choice was made (choice id 0) or the event's value equals the
        // chosen user's id. Example: a choice of 42 and a value of 7 returns here, while a choice
        // of 0 refreshes the seat list.
        if (!(MiteViaHelper.Companion.get().getMyChoiceUserId() == 0 || timedLabel.getTimeMillis() == MiteViaHelper.Companion.get().getMyChoiceUserId())) {
            MethodTracer.o(14771);
            return;
        }
        if (this.datingChoiceView != null) {
            this.datingChoiceView.refreshSeatList(MiteViaInfoCacheManager.Companion.get().getSeatList());
        }
        // While choosing, a dialog that cannot be cancelled tells the user that the chosen user
        // left the mic.
        if (MiteViaHelper.Companion.get().isDatingChoice()) {
            SpiderDialogAlertDialogBuilder spiderDialogAlertDialogBuilder = new SpiderDialogAlertDialogBuilder();
            spiderDialogAlertDialogBuilder.setTitle(ResourceStrings.getString(R.string.common_str_tips_title));
            spiderDialogAlertDialogBuilder.setMessage(ResourceStrings.getString(R.string.live_dating_heart_user_down_mic));
            spiderDialogAlertDialogBuilder.setPositiveText(ResourceStrings.getString(R.string.live_dating_confirm));
            spiderDialogAlertDialogBuilder.setMessageGravity(17);
            spiderDialogAlertDialogBuilder.setCancelable(false);
            spiderDialogAlertDialogBuilder.build().show(getChildFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        }
        MethodTracer.o(14771);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiteViaTranslationEffectPlayingFinishEvent(LiveDatingTranslationEffectFinishEvent miteViaTranslationEffectFinishEvent) {
        MethodTracer.i(14793);
        // Set before the call so the flag is already true while showMiteViaChoice runs.
        this.datingTranslationEffectFinished = true;
        showMiteViaChoice();
        MethodTracer.o(14793);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFreshSpeakersEvent(SpeakerStateList speakerStateList) {
        MethodTracer.i(14751);
        // Speaker states go straight to the seat container, which must already be bound.
        this.funSeatContainer.setSpeakerStatus(speakerStateList.getSpeakers());
        MethodTracer.o(14751);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunApplySeatEvent(IntValueHolder intValueHolder) {
        MethodTracer.i(14749);
        requestSeatMic(intValueHolder.getValue());
        MethodTracer.o(14749);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatChangeEvent(IntegerWrapper integerWrapper) {
        MethodTracer.i(14748);
        // The call seat mode follows the sub mode at the time it is created and is kept until
        // LiveFunDefault clears it. The next event then builds one for the sub mode current at
        // that time. The target seat comes from the event data.
        if (this.callSeatMode == null) {
            this.callSeatMode = CallSeatModeFactory.INSTANCE.createMode(this, LiveRoomSeatManager.getInstance().getSubMode());
        }
        this.callSeatMode.fetchSeatChange(this.liveId, LiveRoomSeatManager.getInstance().getSelfSeatIndex(), (Integer) integerWrapper.data, null);
        MethodTracer.o(14748);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatItemClickEvent(LiveFunSeatItemClickEvent liveFunSeatItemClickEvent) {
        MethodTracer.i(14814);
        if (LoginGuard.INSTANCE.checkLoginContext(getActivity())) {
            MethodTracer.o(14814);
            return;
        }
        if (liveFunSeatItemClickEvent.userId.longValue() > 0) {
            updateUserInfo(liveFunSeatItemClickEvent.userId.longValue());
        }
        MethodTracer.o(14814);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatSitChangeEvent(LiveFunState liveFunState) {
        MethodTracer.i(14750);
        // timestamp is compared with the session user's id, so only the user's own moves are
        // reported. Going up reports and starts the on-seat duration, and records the start during
        // team war. Going down stops it and records the end, and in mode four also clears the seat
        // pending state.
        if (liveFunState.timestamp > 0) {
            if (liveFunState.enabled) {
                if (liveFunState.timestamp == SessionManager.getSessionHelper().getUserId()) {
                    LiveEventLanvoTix.trackEntertainmentGuest(getContext(), this.liveId);
                    LiveLanvoTixServiceManager.get().getLanmeBexService().seatStateChangeCustomEvent(String.valueOf(liveFunState.status), "1", "1");
                    LiveOnSeatDurationRunnable.start(String.valueOf(liveFunState.status));
                    if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                        LiveRoomSeatManager.getInstance().recordStartTime();
                    }
                }
            } else if (liveFunState.timestamp == SessionManager.getSessionHelper().getUserId()) {
                LiveOnSeatDurationRunnable.stop();
                LiveLanvoTixServiceManager.get().getLanmeBexService().seatStateChangeCustomEvent(String.valueOf(liveFunState.status), "2", "1");
                if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
                    LiveRoomSeatManager.getInstance().recordEndTime();
                }
                if (LiveRoomSeatManager.getInstance().isModeFour()) {
                    LiveRoomSeatManager.getInstance().resetSeatPending();
                }
            }
        }
        MethodTracer.o(14750);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatStyleChangeEvent(IntWrapper intWrapper) {
        MethodTracer.i(14702);
        // Mode seven reports the new style count. Every style change lays out the seats again and
        // repositions the vote panel.
        if (LiveRoomSeatManager.getInstance().isModeSeven()) {
            LiveLanvoTixServiceManager.get().getRoomSingingService().onSingSeatLayoutStyleChangedResultBack(this.liveId, intWrapper.count);
        }
        refreshSeatLayout();
        MethodTracer.o(14702);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunUpMicModeChangeEvent(LiveFunDefault liveFunDefault) {
        this.callSeatMode = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunWaitingUsersEvent(LiveFunWaitingUsersWrapper liveFunWaitingUsersWrapper) {
        MethodTracer.i(14707);
        // The waiting list is stored first. The mic icon then shows waiting when the user is on
        // that list; otherwise the icon stays as it is.
        LiveRoomSeatManager.getInstance().updateWaitingUsers((LiveFunWaitingUsersBean) liveFunWaitingUsersWrapper.data);
        if (LiveRoomSeatManager.getInstance().isSelfInWaitingList(this.liveId)) {
            this.emojiMsgEditor.setLineIconText(R.string.ic_seat_online_wating);
        }
        MethodTracer.o(14707);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveInfoEditEvent(MessageResult messageResult) {
        MethodTracer.i(14708);
        // The message data must be a String; it becomes the top bar title.
        this.topFirstView.updateLiveTitle((String) messageResult.data);
        MethodTracer.o(14708);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMiniGamePollEvent(LiveRoomOperationFenvaNiaPollResultEvent fenvaNiaPollEvent) {
        boolean showReportEntrance = true;
        MethodTracer.i(14700);
        if (fenvaNiaPollEvent.getLiveId() != this.liveId) {
            MethodTracer.o(14700);
            return;
        }
        // When the room has no small game, nothing is rendered; only the small game views are
        // refreshed below.
        if (fenvaNiaPollEvent.isFenvaNia()) {
            if (this.liveRoomOperationFenvaNiaHelper == null) {
                this.liveRoomOperationFenvaNiaHelper = new LiveRoomOperationFenvaNiaHelper();
            }
            // After a close event, the first poll that reports a small game shows the switch tool
            // again and clears the closed flag.
            if (this.fenvaNiaClosed) {
                this.fenvaNiaClosed = false;
                LiveRoomOperationFenvaNiaSwitchToolView liveRoomOperationFenvaNiaSwitchToolView = this.fenvaNiaSwitchToolView;
                if (liveRoomOperationFenvaNiaSwitchToolView != null) {
                    liveRoomOperationFenvaNiaSwitchToolView.updateVisibility(true);
                }
            }
            this.liveRoomOperationFenvaNiaHelper.renderFenvaNia(getChildFragmentManager(), this.liveId, R.id.live_small_game_container, this.overlayView, fenvaNiaPollEvent, this, this);
            // Any game status other than 1 resets the switch tool and the mall entrance.
            if (1 != fenvaNiaPollEvent.getFenvaNiaStatus()) {
                LiveRoomOperationFenvaNiaSwitchToolView liveRoomOperationFenvaNiaSwitchToolView2 = this.fenvaNiaSwitchToolView;
                if (liveRoomOperationFenvaNiaSwitchToolView2 != null) {
                    liveRoomOperationFenvaNiaSwitchToolView2.reset();
                }
                LiveRoomOperationFenvaNiaMallEntranceView liveRoomOperationFenvaNiaMallEntranceView = this.fenvaNiaMallEntranceView;
                if (liveRoomOperationFenvaNiaMallEntranceView != null) {
                    liveRoomOperationFenvaNiaMallEntranceView.reset();
                }
            }
            // The report entrance shows only while a game is active and is of the small game type.
            if (!HYFenvaNiaManager.Companion.get().isGameActive() || !HYFenvaNiaManager.Companion.get().isFenvaNiaType()) {
                showReportEntrance = false;
            }
            this.topFirstView.showReportEntrance(showReportEntrance);
        }
        // Runs for every poll of this room, whether or not it has a small game.
        refreshViewsForFenvaNiaState();
        MethodTracer.o(14700);
    }

    @Override
    public void onLiveNoticeClick(View view) {
        MethodTracer.i(14723);
        showRoomTopic();
        MethodTracer.o(14723);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNotifyFanEvent(EffectEventPoster effectEventPoster) {
        MethodTracer.i(14753);
        requestFansNotify();
        MethodTracer.o(14753);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePasswordSendEvent(Comment comment) {
        MethodTracer.i(14876);
        this.chatContainerView.onSendComment(comment.getComment(), 0, null);
        MethodTracer.o(14876);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePlaySettingEvent(LoginStateEvent loginStateEvent) {
        MethodTracer.i(14754);
        LiveComponentProvider.get().getLanmeBexComponent().startLiveFunSeatSettingPage(getContext(), this.liveId, "play");
        MethodTracer.o(14754);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChatMusicClubMessageEvent(LiveRoomChatMusicClubMessageEvent liveRoomChatMusicClubMessageEvent) {
        MethodTracer.i(14818);
        if (liveRoomChatMusicClubMessageEvent.getMessageInfo() != null) {
            this.chatContainerView.addLocalJoinMusicClubMessage(liveRoomChatMusicClubMessageEvent.getMessageInfo());
        }
        MethodTracer.o(14818);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomInfoActivitySceneStageChangedPushEvent(LongHolder longHolder) {
        MethodTracer.i(14706);
        if (this.liveId != longHolder.getValue()) {
            MethodTracer.o(14706);
        } else {
            showActivitySceneStage(longHolder.getValue());
            MethodTracer.o(14706);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomManagementEvent(LiveRoomManagementEvent liveRoomManagementEvent) {
        MethodTracer.i(14851);
        showManagementDialog();
        MethodTracer.o(14851);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomOperationFenvaNiaCloseEvent(LiveRoomOperationFenvaNiaCloseEvent liveRoomOperationFenvaNiaCloseEvent) {
        MethodTracer.i(14698);
        SpiderGuideBubbleMainView switchBubbleView = this.fenvaNiaSwitchBubble;
        if (switchBubbleView != null) {
            switchBubbleView.stopAnimation();
        }
        LiveRoomOperationFenvaNiaSwitchToolView liveRoomOperationFenvaNiaSwitchToolView = this.fenvaNiaSwitchToolView;
        if (liveRoomOperationFenvaNiaSwitchToolView != null) {
            liveRoomOperationFenvaNiaSwitchToolView.reset();
        }
        LiveRoomOperationFenvaNiaMallEntranceView liveRoomOperationFenvaNiaMallEntranceView = this.fenvaNiaMallEntranceView;
        if (liveRoomOperationFenvaNiaMallEntranceView != null) {
            liveRoomOperationFenvaNiaMallEntranceView.reset();
        }
        this.fenvaNiaClosed = true;
        updateFenvaNiaState(3);
        MethodTracer.o(14698);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomPendantServiceOrderChangeEvent(LiveRoomPendantServiceOrderChangeEvent liveRoomPendantServiceOrderChangeEvent) {
        MethodTracer.i(14867);
        // Only for this room: the panel binds or resets according to hasLiveId, and refreshes its
        // order info when the order changed.
        if (liveRoomPendantServiceOrderChangeEvent.getLiveId() == this.liveId) {
            if (liveRoomPendantServiceOrderChangeEvent.getHasLiveId()) {
                this.serviceOrderPanelView.bindLiveRoom(this.liveId);
            } else {
                this.serviceOrderPanelView.resetPanel();
            }
            if (liveRoomPendantServiceOrderChangeEvent.getOrderUpdated()) {
                this.serviceOrderPanelView.refreshServiceOrderInfo();
            }
        }
        MethodTracer.o(14867);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexMusicPersonalSingEvent(LiveLanmeBexMusicPersonalSingEvent liveLanmeBexMusicPersonalSingEvent) {
        MethodTracer.i(14756);
        this.roomLightEffectView.refreshEffect(false);
        MethodTracer.o(14756);
    }

    private final static String KEY_PROGRAM_ID = "key_program_id";
    private final static String KEY_RADIO_ID = "key_radio_id";

    private static final int REQUEST_BUBBLE_LIST = 119;

    public int pendingRequestCode;

    /**
     * 状态回调（轮唱中，停止轮唱）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingChangeEvent(LiveLanmeBexRoundSingingStateChangeEvent event) {
        MethodTracer.i(14699);
        // Stage 1 means the game started. The panel is inflated the first time a game starts.
        // While the game runs, the seat bottom line hangs 5 dp below the judge seat; otherwise it
        // sits right under the seats. Ending a game clears the round without its config.
        int currentRoundStage = event.getNewState();
        boolean isGameStart = currentRoundStage == 1;
        if (event.isStateChanged()) {
            // A real state change repositions the vote panel after the next layout.
            addSeatingVoteLayoutListener();
        }
        if (roundSingingPanelView == null && isGameStart) {
            ((ViewStub) findChildView(R.id.vsLiveRoundSinging)).inflate();
            roundSingingPanelView = (LiveLanmeBexRoundSingingPanelView) findChildView(R.id.roundSingingPanel);
            roundSingingPanelView.bindView(funSeatContainer, rootView);
        }
        if (anchorView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) anchorView.getLayoutParams();
            layoutParams.topToBottom = (isGameStart ? roundSingingJudgeSeatView : (View) funSeatContainer).getId();
            layoutParams.topMargin = isGameStart ? SpiderUiUtil.INSTANCE.dpToPxInt(5) : 0;
            anchorView.setLayoutParams(layoutParams);
        }
        if (!isGameStart) {
            LiveLanmeBexRoundSingingManager.Companion.get().clearRoundWithoutConfig();
        }
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setVisibleFromFunModeState(isGameStart);
        }
        if (roundSingingPanelView != null) {
            roundSingingPanelView.syncRoundSingingState(liveId, event.getNewState());
        }
        MethodTracer.o(14699);
    }

    /**
     * 关闭相关dialog
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingDialogEvent(LiveLanmeBexRoundSingingDialogEvent event) {
        MethodTracer.i(14792);
        if (emojiMsgEditor != null) {
            //隐藏输入框
            emojiMsgEditor.hideInputPanel();
        }
        if (inputFieldTopMaskUseCase != null) {
            inputFieldTopMaskUseCase.removeMask();
        }
        MethodTracer.o(14792);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexVoteDatingHostStatusChangedEvent(DatingStateEvent event) {
        MethodTracer.i(14704);
        if (votePanelView != null) {
            votePanelView.onDatingToolbarChanged(event.getState());
        }
        MethodTracer.o(14704);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexVoteStateChangedPushEvent(SeatingVotePushHolder event) {
        MethodTracer.i(14705);
        initVotePanel(event.getVotePushInfo());
        MethodTracer.o(14705);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomShare(LiveRoomShareEvent event) {
        MethodTracer.i(14770);
        doShareAction();
        MethodTracer.o(14770);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSingingGiftEvent(MelnoRixRoomSendGiftEvent event) {
        MethodTracer.i(14717);
        LiveRoomGiftSendGiftEntryManager.Companion.get().sendSongGift(liveId, event.getSingingGift(), null);
        MethodTracer.o(14717);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStudioMinRoomEvent(LiveStudioMinRoomEvent event) {
        MethodTracer.i(14711);
        if (getBaseActivity2() != null && !getBaseActivity2().isFinishing()) {
            minimizeLiveRoom(getBaseActivity2());
        }
        MethodTracer.o(14711);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSubscribeChanged(LiveSubscribeChangedEvent event) {
        MethodTracer.i(14815);
        // Type 0 refreshes the follow button; type 1 and any other type change nothing.
        switch (event.subscribeType) {
            case 1:
                break;
            case 0:
                refreshFollowButton();
                break;
        }
        MethodTracer.o(14815);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTopContainerChangEvent(DanmuTopContainerChangeEvent topContainerChangeEvent) {
        MethodTracer.i(14795);
        int marginTop = 0;
        // With data false the danmu gets the dimension margin, or 32 dp when reading the dimension
        // fails; with data true it sits at the top.
        if (!topContainerChangeEvent.data) {
            try {
                marginTop = (int) (getContext().getResources().getDimension(R.dimen.live_danmu_margin_top));
            } catch (Exception e) {
                marginTop = ScreenUtils.dpToPx(32.0F);
            }
        }
        if (trajectoryContainer != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) trajectoryContainer.getLayoutParams();
            layoutParams.setMargins(0, marginTop, 0, 0);
            trajectoryContainer.setLayoutParams(layoutParams);
        }
        MethodTracer.o(14795);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleFirstUpdateEvent(PlainMessage event) {
        MethodTracer.i(14848);
        Logz.d("--拉取用户权限--isManager=" + LiveRoomRoleChecker.isManager());
        updateFollowButtonVisibility();
        MethodTracer.o(14848);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(RoleMessage event) {
        MethodTracer.i(14849);
        Logz.d("--用户权限变更--isManager=" + LiveRoomRoleChecker.isManager());
        updateFollowButtonVisibility();
        MethodTracer.o(14849);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMySeatUpdate(LiveFunLongIntWrapper event) {
        MethodTracer.i(14827);
        // Only events for this room, received while in room mode, get past this check.
        if (!LiveRoomSeatManager.getInstance().isInRoom() || (event != null && event.longValue != liveId)) {
            MethodTracer.o(14827);
            return;
        }
        if (LiveRoomSeatManager.getInstance().isInRoom()) {
            // In mode eight the line icon is hidden only for status 1.
            if (LiveRoomSeatManager.getInstance().isModeEight()) {
                if ((Integer) event.data != 1) {
                    emojiMsgEditor.showLineIcon();
                } else {
                    emojiMsgEditor.hideLineIcon();
                }
            }
            // Statuses 0 to 4 map to the chat, seat or waiting, seat, mic and silence glyphs.
            // Status 1 shows waiting only for a waiting user outside sub mode 2.
            switch ((Integer) event.data) {
                case 0: {
                    emojiMsgEditor.setLineIconText(R.string.ic_live_talk_chat_icon);
                    break;
                }
                case 1: {
                    if (LiveRoomSeatManager.getInstance().isSelfInWaitingList(liveId) && LiveRoomSeatManager.getInstance().getSubMode() != 2) {
                        emojiMsgEditor.setLineIconText(R.string.ic_seat_online_wating);
                    } else {
                        emojiMsgEditor.setLineIconText(R.string.ic_seat_slim);
                    }
                    break;
                }
                case 2: {
                    emojiMsgEditor.setLineIconText(R.string.ic_seat_slim);
                    break;
                }
                case 3: {
                    emojiMsgEditor.setLineIconText(R.string.ic_mic);
                    break;
                }
                case 4: {
                    emojiMsgEditor.setLineIconText(R.string.ic_live_control_silence);
                    break;
                }
            }
        }
        MethodTracer.o(14827);
    }

    @Override
    public void onNotify(String key, Object object) {
        MethodTracer.i(14789);
        // A live_state key for this room: end states mark the time and show the finish dialog, and
        // every state feeds the popup logic. Its flag is state == 1, so a live at state 1 sets its
        // prepare time to 0.
        if ("live_state".equals(key)) {
            // The local liveId shadows the field, and object must be a boxed Long for this cast to
            // succeed.
            long liveId = (long) object;
            if (liveId == this.liveId) {
                Live live = LiveCache.getInstance().getLive(liveId);
                if (live != null) {
                    if (live.state == -1
                            || live.state == -2) {
                        markActivityTime();
                        showLiveFinishDialog();
                    }
                    updateSeatState(live.state == 1, live.state);
                }
            }
        } else if ("updateMessageState".equals(key)) {
            emojiMsgEditor.observeUnreadCount();
            if (object instanceof Integer) {
                if ((int) object == 8) {
                    MethodTracer.o(14789);
                    return;
                }
            }
        }
        MethodTracer.o(14789);
    }

    /**
     * 发送包裹
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendParcelForH5(LiveUseParcelItemEvent event) {
        MethodTracer.i(14716);
        // Needs a parcel product and a positive receiver. The product count is passed in two
        // argument positions.
        if (event.getParcelProduct() == null || event.getReceiverId() <= 0) {
            MethodTracer.o(14716);
            return;
        }
        // 发送包裹礼物
        LiveRoomGiftSendGiftEntryManager.Companion.get()
                .sendMultiCountGift(liveId,
                        event.getReceiverId(),
                        new ArrayList<>(),
                        0L,
                        event.getParcelProduct().itemId,
                        event.getParcelProduct().value,
                        event.getParcelProduct().count,
                        event.getCountString(),
                        event.getParcelProduct().count,
                        false,
                        0,
                        true,
                        null,
                        null);
        MethodTracer.o(14716);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnJoinChannelSuccessEvent(LongValueHolder event) {
        MethodTracer.i(14752);
        // Posted on rootView so the status updates after pending layout work; status 1 uses the
        // player's start and ping times.
        if (rootView != null) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(14561);
                    updateRoomStatus(1, LivePlayerHelper.getInstance().getStartTime(),
                            LivePlayerHelper.getInstance().getPingTime());
                    MethodTracer.o(14561);
                }
            });
        }
        MethodTracer.o(14752);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenLiveGiftPanelEvent(LiveOpenLiveGiftPanelEvent event) {
        MethodTracer.i(14718);
        // Unlike showLiveGiftPanel, the group source and open source come from the event, and
        // source 7 depends on room mode rather than entertainment mode.
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        // The gift receiver is always the channel id from LivePlayerHelper, and it is set on the
        // presenter before the panel opens.
        long receiverId = LivePlayerHelper.getInstance().getChannelId();
        giftShowPresenter.setReceiverId(receiverId);
        int source = 0;
        if (LiveRoomSeatManager.getInstance().isInRoom()) {
            source = 7;
        }
        long groupId = 0L;
        long productId = 0L;
        try {
            groupId = Long.parseLong(event.getGiftGroupId());
            productId = Long.parseLong(event.getProductId());
        } catch (Exception e) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().log(
                    "LiveStudioFragment",
                    "onOpenLiveGiftPanelEvent",
                    "parse error groupId = %s, productId = %s",
                    event.getGiftGroupId(),
                    event.getProductId()
                    );
        }
        // 打开礼物面板
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().openPanel(
                new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder()
                        .setLiveId(liveId)
                        .setGroupSource(event.getGiftSource())
                        .setSource(source)
                        .setOpenSource(event.getOpenSource())
                        .setGroupId(groupId)
                        .setReceiverUserId(receiverId)
                        .setProductId(productId)
                        .build()
        );
        MethodTracer.o(14718);
    }

    /**
     * A gift to one user, as the seat menu, the user card, a comment's interact and the seat hosts post it (the user
     * in startTime, the live in endTime, a product in label, the user's gift receive status in count): the panel
     * opens with that user as its single receiver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSeatStateEvent(LiveSeatState event) {
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        giftShowPresenter.setReceiverUserId(event.startTime);
        // A label that is not a number leaves productId at 0.
        long productId = 0L;
        try {
            productId = Long.parseLong(event.label);
        } catch (Exception e) {
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().openPanel(new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder()
                .setLiveId(liveId).setGroupSource(1).setSource(LiveRoomSeatManager.getInstance().isInRoom() ? 7 : 0)
                .setReceiverUserId(event.startTime).setProductId(productId).setGiftReceiveStatus(event.count).build());
    }

    @Override
    public void onPause() {
        MethodTracer.i(14630);
        super.onPause();
        // isEmotionLocked is false while the fragment is paused and true while it is resumed.
        isEmotionLocked = false;
        if (chatContainerView != null) {
            chatContainerView.onPause();
        }
        MethodTracer.o(14630);
    }

    @Override
    public void onPrettyBandClick(String content, Long endTime) {
        MethodTracer.i(14724);
        // endTime is in milliseconds; dividing by 1000 gives seconds, e.g. 90000 becomes 90.
        String endDateStr = TimerUtil.formatDateTime(endTime / 1000L);
        CommonDialogExtKt.showPrettyDialog(getBaseActivity2(), content, endDateStr);
        MethodTracer.o(14724);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryRelationShipSuccessEvent(LiveQueryRelationshipSuccessEvent event) {
        MethodTracer.i(14769);
        // Same as onFollowUpStateChange, without the report.
        checkFollowState(LivePlayerHelper.getInstance().getChannelId(), new SimpleValueCallback<Boolean>() {
            @Override
            public void onValue(Boolean isFollow) {
                MethodTracer.i(14569);
                if (isFollow) {
                    EventBus.getDefault().post(new LiveSubscribeChangedEvent(0,
                            LivePlayerHelper.getInstance().getChannelId()));
                }
                MethodTracer.o(14569);
            }
        });
        MethodTracer.o(14769);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveInviteUpMicEvent(LiveReceiveInviteUpMicEvent event) {
        MethodTracer.i(14713);
        // Asks the verify view model with type 2; the result reaches handleSeatChange just like a
        // seat request.
        checkSeatUserVerify();
        MethodTracer.o(14713);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MethodTracer.i(14878);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_BUBBLE_LIST: {
                // The refreshing flag is cleared whatever the result. The mic request is retried
                // with the saved pendingCount only when the first permission is granted. An
                // empty result array, as on a cancelled request, counts as denied.
                isBubbleRefreshing = false;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestSeatMic(pendingCount);
                }
                break;
            }
        }
        MethodTracer.o(14878);
    }

    @Override
    public void onResume() {
        MethodTracer.i(14629);
        super.onResume();
        // The unread badge is observed again on each resume, and emotions are unlocked.
        emojiMsgEditor.observeUnreadCount();
        isEmotionLocked = true;
        CommonWebViewAudioPlayingStateManager.get().recoverAudioIfNeeded();
        MethodTracer.o(14629);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodTracer.i(14651);
        super.onSaveInstanceState(outState);
        // Stores the ids held by LivePlayerHelper, not this fragment's liveId and roomId fields.
        outState.putLong(KEY_PROGRAM_ID, LivePlayerHelper.getInstance().getLiveId());
        outState.putLong(KEY_RADIO_ID, LivePlayerHelper.getInstance().getRoomId());
        MethodTracer.o(14651);
    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onSingCountChanged(int singCount) {

    }

    @Override
    public void onSingRoomLoopNotify(MelnoRixPollingData singPollingData) {
        MethodTracer.i(14733);
        roomLightEffectView.refreshEffect(false);
        MethodTracer.o(14733);
    }

    @Override
    public void onSingStageStatusChanged(MelnoRixRecord singRecord, boolean isFinish) {
        MethodTracer.i(14734);
        roomLightEffectView.refreshEffect(isFinish);
        MethodTracer.o(14734);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLiveGiftPanelEvent(KeyValuePair event) {
        MethodTracer.i(14712);
        showLiveGiftPanel(event.key, event.value);
        MethodTracer.o(14712);
    }

    @Override
    public void onFenvaNiaStatusChanged(String newStatus) {
        MethodTracer.i(14740);
        // The mall entrance reloads only while a game is visible or active.
        if (HYFenvaNiaManager.Companion.get().isGameVisible() || HYFenvaNiaManager.Companion.get().isGameActive()) {
            refreshFenvaNiaMallEntrance();
        }
        MethodTracer.o(14740);
    }

    @Override
    public void onStart() {
        MethodTracer.i(14620);
        super.onStart();
        MethodTracer.o(14620);
    }

    @Override
    public void onStop() {
        MethodTracer.i(14632);
        super.onStop();
        // The mini room keeps running after onStop, so it is not paused.
        if (MiniStateHolder.getInstance().isMinimized()) {
            MethodTracer.o(14632);
            return;
        }
        pauseLive();
        MethodTracer.o(14632);
    }

    /**
     * 更新房间标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomLabelEvent(LiveLabelChangeEvent event) {
        MethodTracer.i(14808);
        if (event != null) {
            updateRoomLabel(event.getLabel());
        }
        MethodTracer.o(14808);
    }
    public String hostName;

    /**
     * 用户点击事件
     */
    @Override
    public void onUserIconClick(LiveComment comment) {
        MethodTracer.i(14791);
        if (comment != null && comment.user != null) {

            // The card gets the real user id in both cases. An anonymous comment uses its
            // anonymous avatar and nickname when that info is present.
            LiveRoomFrameworkAnonymousUserAnonymousStatus anonymousStatus = LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS;
            LiveUser liveUser = comment.user;

            long userId;
            String userPortrait;
            String userName;

            if (comment.isAnonymous()) {
                anonymousStatus = LiveRoomFrameworkAnonymousUserAnonymousStatus.ANONYMOUS;
            }

            userId = liveUser.id;

            userPortrait = liveUser.portrait;
            userName = liveUser.name;

            if (comment.isAnonymous() && comment.anonymousUserInfo != null) {
                userPortrait = comment.anonymousUserInfo.getAvatarURL();
                userName = comment.anonymousUserInfo.getNickname();
            }
            startUserInfoCardActivity(userId, new LiveRoomFrameworkAnonymousUserInfoBizModel(anonymousStatus, userId, userPortrait, userName));
        }
        MethodTracer.o(14791);
    }

    @Override
    public void onUserIconLongCLick(LiveComment comment) {
        MethodTracer.i(14790);
        // A long press mentions the user unless checkUserFlag is true for liveId.
        if (!LiveUtils.checkUserFlag(liveId) && comment != null) {
            addAtUserToComment(comment.user, comment.isAnonymous(), comment.anonymousUserInfo);
        }
        MethodTracer.o(14790);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(14616);
        super.onViewCreated(view, savedInstanceState);
        // The send gift manager needs the combo layer provider, which inflates the layer on
        // demand.
        sendGiftEntryManager.initialize(getActivity(), () -> ensureGiftDoubleHitLayout());
        MethodTracer.o(14616);
    }

    public final void refreshLiveId() {
        MethodTracer.i(14694);
        // enterRoomNoticeView is used without a null check.
        enterRoomNoticeView.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        MethodTracer.o(14694);
    }

    public final Unit onHeaderClicked(View view) {
        MethodTracer.i(14913);
        pressBack(getBaseActivity2());
        MethodTracer.o(14913);
        return null;
    }

    public void updateUserPlus(UserPlus userPlus) {
        MethodTracer.i(14725);
        // A RoomCheckCallback for liveId is cached, at most five in all. The top bar's refresh
        // posts a lookup by its own live id and runs the callback found, which resets the follow
        // buttons if the fragment still shows that room.
        if (topFirstView != null && userPlus != null) {

            RoomCheckCallback roomCheckCallback = new RoomCheckCallback(this, liveId);

            // releaseResources set the cache to null, so it is built again here.
            if (lruCache == null) {
                lruCache = new LruCache(5);
            }
            lruCache.put(liveId, roomCheckCallback);

            LiveRoomTopFirstView.TopFirstCallback topFirstCallback = new LiveRoomTopFirstView.TopFirstCallback(liveId) {
                @Override
                public void onRefresh() {
                    MethodTracer.i(14558);
                    ((View) topFirstView).postDelayed(() -> {
                        refreshFromCache();
                    }, 0);
                    MethodTracer.o(14558);
                }

                public final void refreshFromCache() {
                    MethodTracer.i(14559);
                    if (accessLruCache(LiveStudioFragment.this) == null) {
                        MethodTracer.o(14559);
                        return;
                    }
                    WeakRunnable runnable = (RoomCheckCallback) accessLruCache(LiveStudioFragment.this).get(getLiveId());
                    if (runnable == null) {
                        MethodTracer.o(14559);
                        return;
                    }

                    runnable.run();

                    MethodTracer.o(14559);
                }
            };
            topFirstView.onUpdateUserPlus(userPlus, topFirstCallback);
            initAvatarWidget(userPlus.user.userId);

            Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
            // Exposure is reported only when the cached live has a name and the live mode is not
            // -1.
            if (live != null && !StringUtils.isEmpty(live.name) && LiveRoomSeatManager.getInstance().getLiveMode() != -1) {
                LiveHomeExposureUtil.reportExposure(liveId,
                        userPlus.user.userId,
                        live.name
                );
            }
        }

        // The host name falls back to a default label, and the gift presenter gets it when it
        // exists.
        if (userPlus != null && userPlus.user != null && !StringUtils.isBlank(userPlus.user.name)) {
            hostName = userPlus.user.name;
        } else {
            hostName = getResources().getString(R.string.head_pop_radio_jockey);
        }
        if (giftShowPresenter != null) {
            giftShowPresenter.updateHostName(hostName);
        }

        MethodTracer.o(14725);

    }

    public final void onResumeLogic() {
        MethodTracer.i(14637);
        // Resumes the views and presenters in order and asks for the room config. isActive false
        // marks the resumed state, the opposite of pauseLive's offline path.
        isActive = false;
        funSeatContainer.onResume();

        if (trajectoryPresenter != null) {
            trajectoryPresenter.onResume();
        }
        if (chatContainerView != null) {
            chatContainerView.onResume();
        }
        if (effectPresenter != null) {
            effectPresenter.resumeActivity();
        }

        if (commentPresenter != null) {
            commentPresenter.onResume();
        }
        if (topFirstView != null) {
            topFirstView.onResume();
        }
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resume();
        }
        if (floatScreenView != null) {
            floatScreenView.onResume();
        }

        if (configPresenter != null) {
            configPresenter.requestLiveConfig(liveId);
        }
        MethodTracer.o(14637);
    }

    @Override
    public void playAnim4HyEffectViewFenvaNia(String fenvaNiaIcon) {
        MethodTracer.i(14738);
        emojiMsgEditor.updateFenvaNiaIcon(fenvaNiaIcon);
        MethodTracer.o(14738);
    }

    @Override
    public void processGameSwitchGuideBubble(String color, String msg) {
        // A switch bubble shows only when the text is not empty, the send button is hidden, no
        // game is running, the switch tool is visible and no refresh is pending. The bubble is
        // inflated on first use, and each showing is reported as trigger 3.
        MethodTracer.i(14737);
        if (fenvaNiaSwitchBubble != null) {
            fenvaNiaSwitchBubble.stopAnimation();
        }

        if (StringUtils.isEmpty(msg)) {
            MethodTracer.o(14737);
            return;
        }

        if (emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()) {
            MethodTracer.o(14737);
            return;
        }

        if (!HYFenvaNiaManager.Companion.get().isInGame() && ViewExtKt.isVisible(fenvaNiaSwitchToolView)) {
            if (LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isRefreshPending()) {
                MethodTracer.o(14737);
                return;
            }

            if (fenvaNiaSwitchBubble == null) {
                ViewStub viewStub = (ViewStub) findChildView(R.id.viewStubSmallModeSwitchGuideBubble);
                viewStub.inflate();
                fenvaNiaSwitchBubble = (LiveRoomOperationFenvaNiaSwitchBubbleView) findChildView(R.id.viewFenvaNiaSwitchBubble);
            }

            if (fenvaNiaSwitchBubble != null) {
                fenvaNiaSwitchBubble.setColor(color);
                fenvaNiaSwitchBubble.showBubble(msg);
                funPlayViewModel.reportBubbleTrigger(liveId, 3);
            }
            MethodTracer.o(14737);
            return;
        }
        MethodTracer.o(14737);
    }

    /**
     * @param msg 小游戏引导气泡的文案
     */
    @Override
    public void processFenvaNiaGuideBubble(String msg) {
        MethodTracer.i(14739);
        // A new text stops the old animation first. The bubble is positioned after the editor's
        // next layout through initBubblePosition.
        if (fenvaNiaGuideBubble != null) {
            fenvaNiaGuideBubble.stopAnimation();
        }

        if (StringUtils.isEmpty(msg)) {
            MethodTracer.o(14739);
            return;
        }

        if (emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()) {
            MethodTracer.o(14739);
            return;
        }

        if (fenvaNiaGuideBubble == null) {
            ViewStub viewStub = (ViewStub) findChildView(R.id.viewStubSmallGuideGuideBubble);
            viewStub.inflate();
            fenvaNiaGuideBubble = (LiveRoomOperationFenvaNiaGuideBubbleView) findChildView(R.id.viewFenvaNiaGuideBubble);
        }
        if (fenvaNiaGuideBubble != null) {
            if (emojiMsgEditor != null) {
                emojiMsgEditor.post(() -> initBubblePosition());
            }
            fenvaNiaGuideBubble.showBubble(msg);
            LiveRoomOperationFenvaNiaGuideBubbleDelayShowManager.Companion.get().markShown();
        }
        MethodTracer.o(14739);
    }

    @Override
    public void processTurntableGuideBubble(String msg) {
        MethodTracer.i(14736);
        if (turntableGuideBubbleView != null) {
            turntableGuideBubbleView.stopAnimation();
        }

        // The turntable bubble stays hidden while the small game switch bubble is visible.
        if (StringUtils.isEmpty(msg) || ViewExtKt.isVisible(fenvaNiaSwitchBubble)) {
            MethodTracer.o(14736);
            return;
        }

        if (emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()) {
            MethodTracer.o(14736);
            return;
        }

        if (turntableGuideBubbleView == null) {
            ViewStub viewStub = (ViewStub) findChildView(R.id.viewStubTurntableGuideBubble);
            viewStub.inflate();
            turntableGuideBubbleView = (LiveRoomOperationTurntableGuideBubbleView) findChildView(R.id.viewTurntableGuideBubble);
        }

        // Managers and the jockey get a 72 dp start margin, which is 216 px at density 3; other
        // users get 6 dp, or 18 px.
        boolean administer = LiveRoomRoleChecker.isManager() || LiveRoomRoleChecker.isJockey();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) turntableGuideBubbleView.getLayoutParams();
        layoutParams.setMarginStart(administer ? SpiderUiUtil.INSTANCE.dpToPxInt(72) : SpiderUiUtil.INSTANCE.dpToPxInt(6));
        turntableGuideBubbleView.setLayoutParams(layoutParams);

        turntableGuideBubbleView.showBubble(msg);
        LiveRoomOperationTurntableGuideBubbleDelayShowManager.Companion.get().markShown();
        MethodTracer.o(14736);
    }

    public final void initH5Container(View view) {
        MethodTracer.i(14686);
        frameLayout = view.findViewById(R.id.h5Container);
        ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
        // Example: on a screen 1080 px wide the container is 270 px wide, and the floats use that
        // width to stay clear of it.
        layoutParams.width = ScreenUtils.getScreenWidth(getContext()) / 4;
        frameLayout.setLayoutParams(layoutParams);
        MethodTracer.o(14686);
    }

    public final Unit resetSeatState() {
        MethodTracer.i(14912);
        // Game report tap from the top bar; it opens the last report URL in an H5 dialog.
        openWebDialog();
        MethodTracer.o(14912);
        return null;
    }

    public void showOnlineWaitingText() {
        MethodTracer.i(14656);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setLineIconText(R.string.ic_seat_online_wating);
        }
        MethodTracer.o(14656);
    }

    public final void pauseLive() {
        MethodTracer.i(14639);
        if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
            stopWithoutLogic();
            TaskExecutor.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(14601);
                    // The counter reads 1 only while stopLogic runs on the executor thread and goes
                    // back to 0 once it returns. The online path stops the views and presenters
                    // first (stopWithoutLogic), then the seat logic off the main thread.
                    LiveStudioFragment.this.requestCounter.set(1);
                    LiveStudioFragment.this.stopLogic();
                    LiveStudioFragment.this.requestCounter.set(0);
                    MethodTracer.o(14601);
                }
            });
        } else {
            // Offline path: isActive true marks the paused state. Views and presenters stop
            // inline, and the relation request is cancelled.
            isActive = true;
            mainHandler.removeCallbacksAndMessages(null);
            funSeatContainer.onStop();
            funSeatContainer.onStopLogic();

            if (trajectoryPresenter != null) {
                trajectoryPresenter.onStop();
            }
            if (chatContainerView != null) {
                chatContainerView.onStop();
            }

            if (effectPresenter != null) {
                effectPresenter.pauseActivity();
            }

            if (commentPresenter != null) {
                commentPresenter.onStop();
            }

            if (effectPresenter != null) {
                effectPresenter.reset("LiveStudioFragment#stopLogic");
            }

            if (lifecycleHandle != null) {
                lifecycleHandle.cancelCurrent();
                lifecycleHandle = null;
            }

            if (topFirstView != null) {
                topFirstView.onStop();
            }

            if (floatScreenView != null) {
                floatScreenView.onStop();
            }

            if (giftShowPresenter != null) {
                giftShowPresenter.pause();
            }
        }
        MethodTracer.o(14639);
    }

    public final void saveLastActiveTime() {
        MethodTracer.i(14625);
        GuideManager.getInstance().setLeaveTime(System.currentTimeMillis());
        MethodTracer.o(14625);
    }

    public final void onCobraClick(View view) {
        MethodTracer.i(14911);
        CobraClickReport.startTrace(view);
        doShareAction();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14911);
    }
    public LivePresenter livePresenter;
    public LiveStudioScene liveScene;
    public boolean isStopped;

    public void pressBack(BaseActivity activity) {
        MethodTracer.i(14657);
        int onCallFlag = 1;
        // A back press goes to the first handler that accepts it: the popup, the editor, the combo
        // layer, the dialog, the seats, then the slide tip. A live missing from the cache finishes
        // the activity.
        if (closeWebView(true)) {
            MethodTracer.o(14657);
            return;
        }
        LiveEmojiMsgEditor editor = emojiMsgEditor;
        if (editor != null && editor.handleBackPress()) {
            MethodTracer.o(14657);
            return;
        }
        if (doubleHitLayout != null && ensureGiftDoubleHitLayout().handleBackPressed()) {
            MethodTracer.o(14657);
            return;
        }
        DialogHolder holder = dialogHolder;
        if (holder != null && holder.isShowing()) {
            dialogHolder.dismiss();
            MethodTracer.o(14657);
            return;
        }
        ILiveFunSeatContainerLayout seatContainer = funSeatContainer;
        if (seatContainer != null && seatContainer.pressBack()) {
            MethodTracer.o(14657);
            return;
        }
        // While the slide tip has not been shown and room sliding is switched on, the first back
        // press shows the tip instead of leaving.
        if (!LivePrefs.isLiveSlideTipShown() && LiveRoomStateManager.getInstance().isActive()) {
            showSlideTip();
            MethodTracer.o(14657);
            return;
        }
        // Looked up by the live id held by LivePlayerHelper, not by this fragment's liveId field.
        Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        if (live == null && activity != null) {
            LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().info("LiveStudioFragment", "pressBack", "activity finish - 1");
            activity.finish();
            MethodTracer.o(14657);
            return;
        }
        boolean isNetErrViewVisible = activity instanceof LiveStudioActivity
                ? ((LiveStudioActivity) activity).isLiveNetErrViewVisible()
                : false;
        int state;
        // Only a live at state 1 with no network error view shows the exit panel, or closes it
        // when it is already open. Any other case exits the room and finishes the activity.
        if (live != null && (state = live.state) == 1 && !isNetErrViewVisible) {
            int onSeatFlag = state != 0 && !LiveRoomSeatManager.getInstance().isUserOnCall(liveId)
                    && !LiveRoomSeatManager.getInstance().isUserOnSeat(liveId) ? 0 : 1;
            String exitTip;
            // A user on a call gets the fixed "can't exit" text. Everyone else gets GuideManager's
            // leave text.
            if (LiveRoomSeatManager.getInstance().isUserOnCall(liveId)) {
                exitTip = getString(R.string.live_call_cant_exit_fun_online);
            } else {
                // onCallFlag stays 1 only for a user on a call.
                exitTip = GuideManager.getInstance().getLeaveText();
                onCallFlag = 0;
            }
            Resources resources;
            int cancelTextId;
            if (onCallFlag != 0 || onSeatFlag != 0) {
                resources = getResources();
                cancelTextId = R.string.live_exit_cancel;
            } else {
                resources = getResources();
                cancelTextId = R.string.live_exit_minimize;
            }
            resources.getString(cancelTextId);
            if (morePanelPopup.isShowing()) {
                dismissMorePanel();
            } else {
                showExitPanel(activity, exitTip);
            }
        } else if (activity != null) {
            onActivityEnter(getBaseActivity2(), false);
            LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().info("LiveStudioFragment", "pressBack", "activity finish - 2");
            activity.finish();
        }
        MethodTracer.o(14657);
    }

    public final void stopLogic() {
        MethodTracer.i(14641);
        // Runs on TaskExecutor from pauseLive while requestCounter reads 1.
        funSeatContainer.onStopLogic();
        MethodTracer.o(14641);
    }

    public final Unit onBubbleRemindCallback(Long id, Integer index, String text) {
        MethodTracer.i(14910);
        // Heart beat float bubbles use preset 2.
        showBubbleRemind(id, index, text, 2);
        MethodTracer.o(14910);
        return null;
    }

    /**
     * Stops views and presenters on the calling thread without the seat logic, which pauseLive
     * then stops on TaskExecutor. A live scene, if there is one, is cancelled and dropped.
     */
    public final void stopWithoutLogic() {
        MethodTracer.i(14640);
        isStopped = true;
        mainHandler.removeCallbacksAndMessages(null);
        funSeatContainer.onStop();
        LiveTrajectoryPresenter trajectory = trajectoryPresenter;
        if (trajectory != null) {
            trajectory.onStop();
        }
        LiveChatContainerView chatView = chatContainerView;
        if (chatView != null) {
            chatView.onStop();
        }
        LivePresenter presenter = livePresenter;
        if (presenter != null) {
            presenter.onStop();
        }
        IViewLifeCyclePresenter lifeCyclePresenter = commentPresenter;
        if (lifeCyclePresenter != null) {
            lifeCyclePresenter.onStop();
        }
        LivePresenter presenterToRelease = livePresenter;
        if (presenterToRelease != null) {
            presenterToRelease.stopWithSource("LiveStudioFragment#stopWithoutLogic");
        }
        LiveStudioScene scene = liveScene;
        if (scene != null) {
            scene.cancel();
            liveScene = null;
        }
        LiveIRoomTopFirstView topView = topFirstView;
        if (topView != null) {
            topView.onStop();
        }
        LiveRoomFloatScreenView floatView = floatScreenView;
        if (floatView != null) {
            floatView.onStop();
        }
        LiveGiftShowPresenter giftPresenter = giftShowPresenter;
        if (giftPresenter != null) {
            giftPresenter.stopShow();
        }
        MethodTracer.o(14640);
    }

    @Override
    public void showCountDownDialog(boolean show, LZLiveBusinessPtlbuf.ResponseFansNotifyState state) {
        MethodTracer.i(14653);
        // countDown is in seconds: a value of 90 runs for 90000 ms and shows a new time each
        // second, while 0 hides the message line. A running timer is cancelled before a new one
        // starts. When show is false or the fragment is not attached, the last dialog is shown
        // again if one exists.
        if (show && getContext() != null && isAdded()) {
            Dialog dialog = CommonDialog.createMessageDialog(getContext(), state.getDisableAlert(),
                    getResources().getString(R.string.iknow), null, true);
            TextView messageView = (TextView) dialog.findViewById(R.id.dialog_message);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(state.getCountDown() * 1000, 1000L) {
                @Override
                public void onFinish() {
                    MethodTracer.i(14603);
                    if (messageView != null && LiveStudioFragment.this.isAdded()) {
                        messageView.setText(LiveStudioFragment.this.getResources().getString(R.string.live_time_format_str));
                    }
                    MethodTracer.o(14603);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    MethodTracer.i(14602);
                    messageView.setText(TimerUtil.formatCountDown((int) (millisUntilFinished / 1000L)));
                    MethodTracer.o(14602);
                }
            };
            if (state.getCountDown() == 0) {
                messageView.setVisibility(View.GONE);
            } else {
                countDownTimer.start();
            }
            (countDownDialogWrapper = new DialogHolder(getBaseActivity2(), dialog)).show();
        } else {
            DialogHolder holder = countDownDialogWrapper;
            if (holder != null) {
                holder.show();
            }
        }
        MethodTracer.o(14653);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuestGuide(GuestGuideEvent event) {
        MethodTracer.i(14719);
        // The guest guide opens only when isSeatInviteAllowed is true. A cached guest id for this
        // room is consumed once and opens that guest's card, unless their seat is anonymous.
        if (isSeatInviteAllowed()) {
            funSeatContainer.showGuestGuideDialog(getChildFragmentManager());
        }
        long guestUserId = CommonLiveDataCacheManager.get().getCachedValue(liveId);
        if (guestUserId > 0L) {
            CommonLiveDataCacheManager.get().removeCachedValue(liveId);
            LiveFunSeat seat = LiveRoomSeatManager.getInstance().getSeatByUserId(guestUserId);
            if (seat != null ? seat.isAnonymous() : false) {
                MethodTracer.o(14719);
                return;
            }
            updateUserInfo(guestUserId);
        }
        MethodTracer.o(14719);
    }

    @Override
    public void showSendNotifyDialog(LZLiveBusinessPtlbuf.ResponseFansNotifyState state) {
        MethodTracer.i(14654);
        CommonDialog.createConfirmDialog(getContext(), getResources().getString(R.string.warm_tips), state.getEnableAlert(),
                getResources().getString(R.string.live_now_notity), new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(14604);
                LiveStudioFragment.accessFansNotifyPresenter(LiveStudioFragment.this).requestSendFansNotify(LiveStudioFragment.this.liveId);
                MethodTracer.o(14604);
            }
        }, true).show(getChildFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.o(14654);
    }

    public final void setupMorePanel(final BaseActivity activity, final String exitText) {
        MethodTracer.i(14661);
        // The listener is replaced on each showExitPanel call, so exitText is always the one from
        // the latest call.
        morePanelPopup.setItemClickListener(new LiveMorePanelPopupWindow.OnItemClickListener() {

            @Override
            public void onMinimizeClick(View v) {
                MethodTracer.i(14534);
                // Every item handler returns at once when the fragment is detached.
                if (isDetached()) {
                    MethodTracer.o(14534);
                    return;
                }
                // Round singing blocks minimizing for its initiator, for an active singer, and for
                // a team member while a round is active, each with its own toast.
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInitiator()) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_initiator_mini_room_tips);
                    MethodTracer.o(14534);
                    return;
                }
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundActiveForSinger(SessionUserChecker.INSTANCE.currentUserId())) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_singer_mini_room_tips);
                    MethodTracer.o(14534);
                    return;
                }
                //当前轮次为轮唱并在唱歌
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInfoActive() && LiveLanmeBexRoundSingingManager.Companion.get().isCurrentUserOnTeam()) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_mini_room_tips);
                    MethodTracer.o(14534);
                    return;
                }

                // While the current player is in a small game, minimizing goes through
                // showMiniLiveDialog instead of the normal minimize.
                if (getActivity() != null && HYFenvaNiaManager.Companion.get().isCurrentPlayerInPlaying()) {
                    showMiniLiveDialog(activity);
                    MethodTracer.o(14534);
                    return;
                }
                minimizeFromActivity(activity);
                MethodTracer.o(14534);
            }

            @Override
            public void onExitClick(View v) {
                MethodTracer.i(14533);
                if (isDetached()) {
                    MethodTracer.o(14533);
                    return;
                }
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInitiator()) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_initiator_exit_room_tips);
                    MethodTracer.o(14533);
                    return;
                }
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundActiveForSinger(SessionUserChecker.INSTANCE.currentUserId())) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_singer_exit_room_tips);
                    MethodTracer.o(14533);
                    return;
                }

                // While the current player is in a small game, exiting goes through
                // showCloseLiveDialog instead of the exit text path.
                if (getActivity() != null && HYFenvaNiaManager.Companion.get().isCurrentPlayerInPlaying()) {
                    showCloseLiveDialog(activity);
                    MethodTracer.o(14533);
                    return;
                }
                accessExitRoomWithConfirm(LiveStudioFragment.this, activity, exitText);
                MethodTracer.o(14533);
            }

            @Override
            public void onPlayingIntroduce(View v) {

            }

            @Override
            public void onLiveRoomLock(View v, boolean currentSelected) {
                MethodTracer.i(14536);
                if (isDetached()) {
                    MethodTracer.o(14536);
                    return;
                }

                // A selected lock unlocks with an empty text. An unselected one asks for a
                // password, which requestLiveDataAndRefresh then applies.
                if (currentSelected) {
                    getDataPresenter(LiveStudioFragment.this).editRoomLockStatus(LivePageSource.Companion.createFragmentSource(LiveStudioFragment.this), false, "");
                } else {
                    accessShowPasswordInputDialog(LiveStudioFragment.this);
                }

                accessHideMorePanel(LiveStudioFragment.this);
                LiveLanvoTixServiceManager.get().getRoomInfoService().roomInfoLockButtonAppClick(currentSelected, liveId);
                MethodTracer.o(14536);
            }

            @Override
            public void onReportClick(View v) {
                MethodTracer.i(14535);
                if (isDetached()) {
                    MethodTracer.o(14535);
                    return;
                }

                showReportDialog();
                accessHideMorePanel(LiveStudioFragment.this);
                MethodTracer.o(14535);
            }

            @Override
            public void onRecommendCardItemClick(final int position, final LiveMediaCard mediaCard) {
                MethodTracer.i(14537);
                if (isDetached()) {
                    MethodTracer.o(14537);
                    return;
                }
                LiveStudioFragment.this.morePanelPopup.dismiss();

                // A user on a call cannot enter another room; the dialog has no button actions
                // set.
                if (LiveRoomSeatManager.getInstance().isUserOnCall(LivePlayerHelper.getInstance().getLiveId())) {
                    if (getActivity() != null) {
                        SpiderDialogAlertDialogBuilder spiderDialogAlertDialogBuilder = new SpiderDialogAlertDialogBuilder();
                        spiderDialogAlertDialogBuilder.setCancelable(false);
                        spiderDialogAlertDialogBuilder.setCanceledOnTouchOutside(false);
                        spiderDialogAlertDialogBuilder.setTitle(getString(R.string.warm_tips));
                        spiderDialogAlertDialogBuilder.setMessage(getString(R.string.live_call_cant_not_enter_others_fun_online));
                        spiderDialogAlertDialogBuilder.setNegativeText(getString(R.string.cancel));
                        spiderDialogAlertDialogBuilder.setPositiveText(getString(R.string.confirm_another));
                        spiderDialogAlertDialogBuilder.build()
                                .show(getActivity().getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
                    }
                    MethodTracer.o(14537);
                    return;
                }

                if (getActivity() == null || mediaCard == null || mediaCard.live == null) {
                    MethodTracer.o(14537);
                    return;
                }
                // The pre-enter check handles the lock password. Only an entry without a password
                // resets the exposure source and reports the click with its position.
                CommonLockRoomPreEnterCheckManager.checkPreEnterLive(getActivity(), mediaCard.live.id, true,
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean showPassword) {
                                MethodTracer.i(14539);
                                if (!showPassword) {
                                    LiveHomeExposureUtil.resetSource("recommend_card",
                                            LiveHomeExposureSource.ComeServerSource.get(1));

                                    BasicBuriendPointUtils.onContentClickEventPost(4,
                                            String.valueOf(mediaCard.live.id),
                                            null, mediaCard.live.name,
                                            mediaCard.live.type, String.valueOf(position));
                                }
                                MethodTracer.o(14539);
                                return null;
                            }
                        }
                );
                MethodTracer.o(14537);
            }

            @Override
            public void onRefreshRecommendData() {
                MethodTracer.i(14538);
                if (isDetached()) {
                    MethodTracer.o(14538);
                    return;
                }
                fetchRecommendScore();
                MethodTracer.o(14538);
            }
        });
        MethodTracer.o(14661);
    }


    /**
     * Pre-play countdown shown on the top bar. As an inner class it reads the fragment's
     * topFirstView on each tick.
     */
    public class PrePlayCountDownTimer extends CountdownTimer {
        public PrePlayCountDownTimer(long totalTillis, long intervalMills) {
            super(totalTillis, intervalMills);
        }

        @Override
        public void onTick2(long left) {
            MethodTracer.i(14608);
            // Example: 3725000 ms left is 3725 s, shown as 01:02:05.
            long left_second = left / 1000;
            String totalTime = String.format("%02d:%02d:%02d",
                    left_second / 3600,
                    left_second % 3600 / 60,
                    left_second % 60
            );
            topFirstView.showPrePlaying(getContext().getResources().getString(R.string.live_is_beginning) + " " + totalTime);
            MethodTracer.o(14608);
        }

        @Override
        public void onFinish2() {
            MethodTracer.i(14607);
            // The final text is written only while the fragment is attached.
            if (topFirstView != null && isAdded()) {
                topFirstView.showPrePlaying(getContext().getResources().getString(R.string.live_is_beginning) + " 00:00:00");
            }
            MethodTracer.o(14607);
        }

    }

    /**
     * 房间检查回调，用于检查cache
     */
    public static class RoomCheckCallback extends WeakRunnable {
        /**
         * Room id captured when the callback was cached; the fragment may have switched rooms
         * since then.
         */
        public long roomId;

        public RoomCheckCallback(LiveStudioFragment roomHolderAndManager, long roomId) {
            super(roomHolderAndManager);
            this.roomId = roomId;
        }

        @Override
        public void onTargetAvailable(Object target) {
            MethodTracer.i(14606);
            refreshIfSameRoom((LiveStudioFragment) target);
            MethodTracer.o(14606);
        }

        public void refreshIfSameRoom(LiveStudioFragment studioFragment) {
            MethodTracer.i(14605);
            // Resets the top bar's follow and settings buttons only if this fragment still shows
            // the room captured at construction. A callback for a room the fragment has since left
            // does nothing.
            if (studioFragment.liveId == roomId) {
                studioFragment.updateFollowButtonVisibility();
            }
            MethodTracer.o(14605);
        }
    }

    /**
     * Callback of the avatar widget presenter; it forwards each result to onAvatarListUpdated.
     */
    public static class LiveAvatarWidgetListener extends AbstractCallback {
        public LiveAvatarWidgetListener(LiveStudioFragment fragment) {
            super(fragment);
        }

        @Override
        public void onResult(Object object, List userList) {
            MethodTracer.i(14610);
            updateUserList((LiveStudioFragment) object, userList);
            MethodTracer.o(14610);
        }

        public void updateUserList(LiveStudioFragment liveStudioFragment, List liveUserList) {
            MethodTracer.i(14609);
            liveStudioFragment.onAvatarListUpdated(liveUserList);
            MethodTracer.o(14609);
        }
    }

    public final void showVotePanel(LiveLanmeBexVotePushInfoBizModel messageInfo) {
        MethodTracer.i(14909);
        // First placement of the vote panel, using the same formula as votePanelLayoutListener
        // with int dp values. Example at density 3: seat x 30, seat height 300 and no judge seat
        // place the panel at (66, 402) and the seat point at (30, 402).
        if (votePanelView == null || getContext() == null) {
            MethodTracer.o(14909);
            return;
        }
        votePanelView.setVisibility(View.VISIBLE);
        if (giftShowPresenter == null) {
            initGiftShowPresenter();
        }
        votePanelView.setLiveGiftShowPresenter(giftShowPresenter);
        float startX = funSeatContainer.getViewXPosition();
        float startY = funSeatContainer.getViewHeight() + SpiderUiUtil.INSTANCE.dpToPxInt(34) + Math.min(roundSingingJudgeSeatView == null ? 0 : roundSingingJudgeSeatView.getMeasuredHeight(), SpiderUiUtil.INSTANCE.dpToPxInt(72));
        votePanelView.initPanelPosition(startX + SpiderUiUtil.INSTANCE.dpToPxInt(12), startY, startX, startY);
        votePanelView.initVoteParams(messageInfo);
        MethodTracer.o(14909);
    }

    public void checkSeatUserVerify() {
        MethodTracer.i(14884);
        // Type 2 is sent here. A result whose mode is 2 reaches the invite branch of
        // handleSeatApply.
        seatVerifyViewModel.checkSeatUserVerify(liveId, 2);
        MethodTracer.o(14884);
    }

    public final void pressSubscribeBtn() {
        MethodTracer.i(14799);
        dispatchSubscribeBtnPress(false, false, false);
        MethodTracer.o(14799);
    }

    public final void hideKeyboard() {
        MethodTracer.i(14899);
        if (emojiMsgEditor != null) {
            KeyboardUtils2.hideSoftInput(emojiMsgEditor.getEditText());
        }

        MethodTracer.o(14899);
    }

    public void startSeatLogic() {
        MethodTracer.i(14635);
        funSeatContainer.onStartLogic();
        MethodTracer.o(14635);
    }

    public final void dispatchSubscribeBtnPress(boolean isNewFollow, boolean isClickSkipCount, boolean isUpdateSubscribe) {
        MethodTracer.i(14800);
        // Without a listener nothing happens. Otherwise the keyboard is hidden and the listener is
        // told of the press with type 1.
        if (fragmentListener != null) {
            if (emojiMsgEditor != null) {
                KeyboardUtils2.hideSoftInput(emojiMsgEditor.getEditText(), true);
            }
            fragmentListener.onLiveFragmentSubscribeBtnDidPress(1, true, isNewFollow, isClickSkipCount, isUpdateSubscribe);
        }
        MethodTracer.o(14800);
    }

    @Override
    public void updateGameReportUrl(String url) {
        pendingText = url;
    }

    /**
     * 刷新连麦按键样式
     */
    public final void refreshLineIcon() {
        MethodTracer.i(14622);
        if (emojiMsgEditor != null) {
            // Fun mode shows the seat glyph and other modes the chat glyph; the editor also gets
            // liveId.
            if (funSeatContainer.isFunMode()) {
                emojiMsgEditor.setLineIconText(R.string.ic_seat_slim);
            } else {
                emojiMsgEditor.setLineIconText(R.string.ic_live_talk_chat_icon);
            }
            emojiMsgEditor.setLiveId(liveId);
        }
        MethodTracer.o(14622);
    }

    /**
     * 恢复live相关状态
     */
    public final void restoreLiveState(Bundle savedInstanceState) {
        MethodTracer.i(14624);
        Live live_tmp = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        GuideManager.getInstance().setAutoMode(true);
        // A guide message is added only when the guide manager is bound to this room and holds
        // the matching pending guide (left by manual mode for the UI). The follow guide is used
        // when the live is cached and its jockey is not followed. Otherwise, including when
        // nothing is cached, the thank guide is used.
        if (GuideManager.getInstance().getSessionId() == liveId) {
            if (live_tmp == null || FollowUtil.isFollowed(live_tmp.jockey)) {
                if (GuideManager.getInstance().getPendingState() == GuideManager.STATE_THANK) {
                    addGuideMessage(GuideManager.getInstance().getRandomThankHint(), IntegerItem.defaultSelectedIndex);
                }
            } else {
                if (GuideManager.getInstance().getPendingState() == GuideManager.STATE_FOLLOW) {
                    addGuideMessage(GuideManager.getInstance().getRandomFollowHint(), IntegerItem.selectedIndex);
                }
            }
        }

        // With a network, restoring runs as a background task. Without one, the guide is rebound
        // to this room and its pending state reset to STATE_NONE. The seating status is then
        // fetched only when restoring from saved state and the cached live has state 1.
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            TaskExecutor.INSTANCE.execute(new StudioSetupTask(this, savedInstanceState, live_tmp));
        } else {
            GuideManager.getInstance().start(liveId);
            GuideManager.getInstance().setPendingState(GuideManager.STATE_NONE);
            if (savedInstanceState != null && live_tmp != null && live_tmp.state == 1) {
                TaskScheduler.schedule(new TriggerExecutor() {
                    @Override
                    public boolean execute() {
                        MethodTracer.i(14598);
                        updateSeatState(false, live_tmp.state);
                        MethodTracer.o(14598);
                        return false;
                    }
                }, ExecutorProvider.getDefault());
            }

        }
        MethodTracer.o(14624);
    }


    public void removeViewLater(final View view) {
        MethodTracer.i(14865);
        // The Handler binds to the calling thread's looper, so this must run on a looper thread;
        // the removal happens on a later turn of that loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                MethodTracer.i(14596);
                accessChatContainerView(LiveStudioFragment.this).removeView(view);
                MethodTracer.o(14596);
            }
        });
        MethodTracer.o(14865);
    }

    /**
     * operation View 初始化
     */
    public final void initOperationViews() {
        MethodTracer.i(14617);
        // 底部分区状态操作View
        LiveRoomFrameworkMainOperationUnderTakeView operationUnderTakeView = fragmentView.findViewById(R.id.viewOperationUnderTake);
        // The operation view gets this fragment as its contract. The background view found here is
        // the delegate used by applyRoomBackground and the seat callback.
        operationUnderTakeView.setOperationUnderTakeContractContract(this);
        // 背景View
        delegateView = fragmentView.findViewById(R.id.roomFrameworkBgView);
        MethodTracer.o(14617);
    }

    /**
     * 游戏引导气泡位置更新
     */
    public final void initBubblePosition() {
        MethodTracer.i(14904);
        // The position is set only when the use case is first created; later bubbles keep that
        // position.
        if (bubblePositionUseCase == null) {
            bubblePositionUseCase = new LiveRoomFrameworkMainFenvaNiaGuideBubbleViewPositionUseCase();
            if (emojiMsgEditor != null) {
                bubblePositionUseCase.updatePosition(emojiMsgEditor.getHyEffectViewFenvaNia(), fenvaNiaGuideBubble);
            }
        }
        MethodTracer.o(14904);
    }

    /**
     * 活动更新
     */
    public void updateActivityScene(LiveRoomInfoActivitySceneInfoBean sceneInfoBean) {
        MethodTracer.i(14870);
        if (topSecondView != null) {
            topSecondView.setActivitySceneInfo(sceneInfoBean);
        }
        MethodTracer.o(14870);
    }

    /**
     * 处理参加位置操作
     *
     * @param applyType 申请类型
     */
    public final void handleSeatApply(int applyType, int newMode, final int index) {
        MethodTracer.i(14883);
        // Apply type 2 accepts an invite. Other types apply for the seat at index through the call
        // seat mode, with refreshSeatsUnit and fetchWaitingUsersPolling as its two callbacks.
        if (applyType == 2) {
            seatingPlatformService.receiverUpMicInvite(liveId);
        } else {

            if (callSeatMode == null) {
                callSeatMode = CallSeatModeFactory.INSTANCE.createMode(this, LiveRoomSeatManager.getInstance().getSubMode());
            }
            callSeatMode.fetchApplySeat(getActivity(), liveId, index, () -> refreshSeatsUnit(), () -> fetchWaitingUsersPolling());

        }
        MethodTracer.o(14883);
    }

    public final void observeSeatVerify() {
        MethodTracer.i(14690);
        // The view model is created once. Each call adds an observer whose results go to
        // handleSeatChange.
        if (seatVerifyViewModel == null) {
            seatVerifyViewModel = ViewModelProviders.of(this).get(LiveSeatVerifyViewModel.class);
        }
        seatVerifyViewModel.getCheckSeatUserVerifyLiveData()
                .observe(getViewLifecycleOwner(), this::handleSeatChange);

        MethodTracer.o(14690);
    }

    public void setCommentWidgetInfo(LiveFloatCommentWidgetInfo info) {
        MethodTracer.i(14764);
        this.commentFloatView.setData(info);
        MethodTracer.o(14764);
    }

    public final void reportOverdueLive() {
        MethodTracer.i(14626);
        Live live = LiveCache.getInstance().getLive(LivePlayerHelper.getInstance().getLiveId());
        // States -1 and 4 count as overdue. The live is looked up by LivePlayerHelper's id, while
        // the report uses liveId.
        if (live != null && (live.state == -1 || live.state == 4)) {
            LiveLanvoTixReporter.reportLiveIdEvent(getContext(), "EVENT_LIVE_OVERDUE", liveId);
        }
        MethodTracer.o(14626);
    }

    public final void loadCoverBitmap(long liveId, final Bitmap logo) {
        MethodTracer.i(14900);
        // Runs only when no color was given (0 or less). ColorObserver receives the average color
        // on the main thread and is tracked in bitmapCallback, which onDestroyView clears.
        if (liveId <= 0) {
            Observable.create(emitter -> emitBitmap(logo, emitter))
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(new ColorObserver(this, bitmapCallback, logo));

        }
        MethodTracer.o(14900);
    }

    /**
     * 处理弹窗相关逻辑
     *
     * @param popupStatus 弹窗当前是展示还是消失
     */
    public final int updateSeatState(boolean status, int popupStatus) {
        MethodTracer.i(14780);
        // Returns popupStatus unchanged after passing both values to handlePopupAction.
        handlePopupAction(status, popupStatus);
        MethodTracer.o(14780);
        return popupStatus;
    }

    /**
     * 重置麦位信息
     */
    public void resetSeatSlots() {
        MethodTracer.i(14761);
        funSeatContainer.updateSeat(0, 7);
        MethodTracer.o(14761);
    }
}
