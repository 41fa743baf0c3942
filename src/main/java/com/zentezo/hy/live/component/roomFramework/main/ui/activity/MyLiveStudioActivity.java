package com.zentezo.hy.live.component.roomFramework.main.ui.activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.AppContextHolder;
import app.dialog.DialogHolder;
import app.disposable.DisposableGroup;
import live.anim.effect.LiveAnimEffectPresenter;
import app.notification.NotificationCenter;
import app.session2.SessionHolder;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.function.SetAppDisplayInfoFunction;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.basic.temp.live.listener.SoundFunctionInterface;
import com.zentezo.hy.basic.temp.live.listener.WidgetFunctionInterface;
import com.zentezo.hy.basic.ui.activity.BaseLiveAnimActivity;
import com.zentezo.hy.basic.ui.widget.ScreenTopMessageView;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.live.component.common.manager.LiveCommonLocalRecordStorageManager;
import com.zentezo.hy.live.component.roomChat.main.ui.widget.LiveRoomChatMainStealthEnterRoomNoticeView;
import com.zentezo.hy.live.component.roomChat.topComment.ui.widget.LiveRoomChatTopCommentRootThumbView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatContainerView;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveChatListItem;
import com.zentezo.hy.live.component.roomChat.ui.widget.LiveCommentFloatView;
import com.zentezo.hy.live.component.roomFramework.main.contract.LiveRoomFrameworkMainOperationUnderTakeContract;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveConfigComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.contract.LiveDataComponent;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveDataPresenter;
import com.zentezo.hy.live.component.roomFramework.main.mvvm.viewModel.LiveRecommendScoreViewModel;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkDelegateView;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainRoomLightEffectView;
import com.zentezo.hy.live.component.roomFramework.main.useCase.LiveRoomFrameworkMainInputFieldTopMaskUseCase;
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
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaMallEntranceView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaRoomToolGuideView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchBubbleView;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.ui.widget.LiveRoomOperationFenvaNiaSwitchToolView;
import com.zentezo.hy.live.component.roomOperation.turntable.ui.widget.LiveRoomOperationTurntableGuideBubbleView;
import com.zentezo.hy.live.component.roomPendant.activityScene.ui.widget.LiveRoomPendantActivitySceneStageView;
import com.zentezo.hy.live.component.roomPendant.contract.LiveIRoomPendantDimenInfoContract;
import com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget.LiveRoomPendantQuickSendGiftLayout;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.ui.widget.LiveRoomPendantServiceOrderPanelView;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveH5ContainerFrameLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LivePasswordFloatDragLayout;
import com.zentezo.hy.live.component.roomPendant.ui.widget.LiveRocketFloatDragLayout;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolFloatView;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.ui.widget.LiveLanmeBexCountDownToolMainView;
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
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.engine.LiveEngineManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIClearCharmContract;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.roomSing.manager.MelnoRixManager;
import com.zentezo.hy.small.game.callback.HYFenvaNiaPlayerStatusListener;
import com.zentezo.hy.small.game.callback.HYFenvaNiaStatusListener;
import com.luojilab.router.facade.annotation.RouteNode;
import com.dorvinia.cylavik.itnet.network.NetWorkChangeListener;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import ui.util.ScreenUtils;

import guide.GuideDismissEvent;

import io.reactivex.disposables.Disposable;
import java.util.List;

import kotlin.Unit;

import syvano.CloseLiveScene;

import org.greenrobot.eventbus.EventBus;

import live.roomoperation.RoomOperationFragmentUtils;

import live.util.LiveUtils;
import android.content.Intent;
import android.graphics.Bitmap;
import com.zentezo.hy.basic.ext.ViewExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.live.component.common.bean.LivePageSource;
import com.zentezo.hy.live.component.roomChat.contract.LiveRoomChatSendCommentCallBack;
import com.zentezo.hy.live.component.roomFramework.main.ui.widget.LiveRoomFrameworkMainOperationUnderTakeView;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent;
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveTrajectoryBean;
import com.zentezo.hy.live.component.lanmeBex.countDownTool.callback.LiveLanmeBexCountDownToolStateCallBack;
import com.zentezo.hy.live.service.roomChat.bean.LiveComment;
import com.zentezo.hy.live.service.roomOperation.fansNotify.mvp.LiveFansNotifyPresenter;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import io.reactivex.ObservableEmitter;
import org.json.JSONObject;
import app.ui.ColorUtil;
import live.dialog.LiveDialogHelper;
import android.view.ViewGroup;
import androidx.lifecycle.ViewModelProviders;
import app.common.MainThread2;
import app.common.ResourceStrings;
import emoji.DynamicEmojiEvent;
import emotion.SeatEmotionEvent;
import app.live.roomchat.RoomChatPlatformServiceFactory;
import app.manager.ActivityStack;
import backgroundmusic.LiveMusicController;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.common.webview.H5DialogWebViewActivity;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkFunModeManager;
import com.zentezo.hy.live.component.roomFramework.main.mvp.presenter.LiveConfigPresenter;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager;
import com.zentezo.hy.live.component.roomOperation.music.ui.activity.LiveMusicDialogActivity;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager;
import com.zentezo.hy.live.component.lanmeBex.vote.callback.LiveLanmeBexVoteStateCallBack;
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePushInfoBizModel;
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion;
import com.zentezo.hy.live.service.roomChat.cache.LiveBubbleEffectCache;
import com.zentezo.hy.live.service.roomChat.cache.LiveTailLampEffectCache;
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;
import com.zentezo.spider.view.core.ext.SpiderViewCoreExtKt;
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo;
import android.view.Gravity;
import common.StringUtils;
import app.user.LoginGuard;
import navigation.LoginNavigator;
import role.LiveRoomRoleChecker;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelOpenPanelDataBean;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaPollManager;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.small.game.manager.HYFenvaNiaManager;
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager;
import gift.LiveGiftEffectEvent;
import app.netbase.NetSceneQueue;
import ui.util.NetworkErrorUtils;
import java.util.ArrayList;
import org.json.JSONException;
import android.view.MotionEvent;
import androidx.annotation.NonNull;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect;
import com.zentezo.hy.basic.temp.live.ui.widget.LiveAnimWebView;
import com.zentezo.hy.basic.utils.MediaTypeChecker;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomInfo.ui.dialog.LivePasswordInputDialog;
import com.zentezo.hy.live.component.lanmeBex.helper.call.CallSeatModeFactory;
import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil;
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager;
import com.zentezo.hy.live.service.lanmeBex.engine.caller.LivePlayMusicCaller;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zentezo.spider.ui.util.SpiderUiUtil;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import account.AccountProvider;
import analytics.CobubTracker;
import backgroundmusic.BackgroundMusicManager;
import app.user2.LiveCache;
import live.util.LivePrefs;
import navigation.MineNavigator;
import app.netbase.BaseReqResp;
import app.netbase.NetScene;
import org.jetbrains.annotations.NotNull;
import app.request.NetSceneSync;
import app.protocol.zalnera.UserObreNor;
import androidx.annotation.Nullable;
import com.zentezo.hy.basic.temp.live.bean.LiveAnimEffectRes;
import com.zentezo.hy.basic.utils.KeyboardUtils2;
import com.zentezo.hy.effect.ui.widget.HYEffectView;
import com.zentezo.hy.live.component.roomFramework.anonymous.define.LiveRoomFrameworkAnonymousUserAnonymousStatus;
import com.zentezo.hy.live.component.roomFramework.anonymous.network.model.LiveRoomFrameworkAnonymousUserInfoBizModel;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.PartyDurationTask;
import com.zentezo.hy.live.component.roomFramework.main.util.LiveRoomFrameworkLogUtil;
import com.zentezo.hy.live.component.roomPendant.bean.LiveFloatBubble;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager;
import com.zentezo.hy.live.component.lanmeBex.ui.dialog.LiveNewUserApplyMicHelper;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.dorvinia.cylavik.sdk.platformtools.config.AppConfig;
import comment.BubbleRefreshEvent;
import jockey.JokeyHeadClickEvent;
import liveinfo.LiveInfoEditEvent;
import app.common.NetworkUtils;
import live.seating.LiveFunSeatListWrapper;
import app.user2.StatusManager;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils;
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveHomeExposureUtil;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGlobalReceRankBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoRankScrollInfoContent;
import com.zentezo.spider.dialog.alertDialog.util.SpiderDialogAlertDialogBuilder;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import live.comment.LiveCommentItem;
import java.util.Locale;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.view.Window;
import android.view.WindowManager;
import com.zentezo.hy.basic.utils.BasicLiveStateUtils;
import com.zentezo.hy.common.polling.gray.protocol.HYGrayManagerProtocol;
import com.zentezo.hy.common.push.LtInStationPushManager;
import com.zentezo.hy.common.push.topic.LiveCommonInnerPushSubscribeTopic;
import com.zentezo.hy.common.push.topic.LiveCommonPushSubscribeTopic;
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveDataManager;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.lanvoTix.LiveRoomOperationFenvaNiaLanvoTixService;
import com.zentezo.hy.live.service.roomDating.bean.MiteViaData;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSpeakerStateManager;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import engineevent.LiveCallFreshEvent;
import app.livecomment.LiveCommentCache;
import live.engine.join.LiveEngineJoinHelper;
import platform.LivePlatformService;
import app.notification.NotificationHelper;
import app.upload.UploadManager2;
import app.user2.LiveUserCache;
import live.userinfo.platform.UserInfoPlatformServiceProvider;
import android.view.KeyEvent;
import com.zentezo.hy.basic.common.manager.BasicShortTimeMultiRequestOpManager;
import com.zentezo.hy.basic.utils.StoragePermissionHelper;
import com.zentezo.hy.basic.utils.nineParsers.NineDrawableTool;
import com.zentezo.hy.common.common.live.event.EndLiveEvent;
import com.zentezo.hy.common.push.manager.EnterNoticeFloatMessageManager;
import com.zentezo.hy.common.push.manager.LiveFloatMessageManager;
import com.zentezo.hy.live.component.roomChat.bean.LiveFloatCommentWidgetInfo;
import com.zentezo.hy.live.component.roomChat.musicClub.manager.LiveRoomChatMusicClubManager;
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveGiftEffectConfigManager;
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftSendLimitTimerManager;
import com.zentezo.hy.live.component.roomGift.smallEffect.manager.LiveSeatEffectManager;
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKPollingManager;
import com.zentezo.hy.live.component.roomPendant.bean.LiveRoomFloatWidgetInfo;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaInfoCacheManager;
import com.zentezo.hy.live.service.roomDating.manager.MiteViaPollingManager;
import app.mitevia.FlagHolder;
import live.emotion.LiveEmotionManager;
import app.comment.MessageResult;
import lock.ShowLockButtonEvent;
import music.LiveRoomCloseEvent;
import live.seating.IntValueHolder;
import live.seating.IntWrapper;
import live.seating.LiveFunNoData;
import live.seating.SpeakerStateList;
import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.live.component.common.bean.LivePushAction;
import com.zentezo.hy.live.component.roomChat.musicClub.event.LiveRoomChatMusicClubJoinSuccessEvent;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.MelnoRixRoomSendGiftEvent;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.event.LiveRoomOperationFenvaNiaCloseEvent;
import com.zentezo.hy.live.component.roomPendant.serviceOrder.event.LiveRoomPendantServiceOrderChangeEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingDialogEvent;
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingStateChangeEvent;
import com.zentezo.hy.live.service.roomOperation.event.LiveRoomToolInfoEvent;
import com.zentezo.spider.guide.bubble.ui.widget.SpiderGuideBubbleMainView;
import longvalue.LongHolder;
import app.comment.Comment;
import danmu.DanmuTopContainerChangeEvent;
import in.EffectEventPoster;
import live.event.LiveRoomManagementEvent;
import live.floatsvga.LiveStudioMinRoomEvent;
import user.login.LoginStateEvent;
import roomtool.LiveRoomToolHideEvent;
import app.seating.DatingStateEvent;
import app.seating.SeatingVotePushHolder;
import share.LiveRoomShareEvent;
import live.seating.model.LiveLanmeBexMusicPersonalSingEvent;
import app.common.MainThread2;
import android.content.pm.PackageManager;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.hy.common.utils.CommonDialogExtKt;
import com.zentezo.hy.common.webview.manager.CommonWebViewAudioPlayingStateManager;
import com.zentezo.hy.live.component.common.bean.MyLiveBean;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.dorvinia.cylavik.livebusiness.live.models.bean.RecommendLive;
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveUseParcelItemEvent;
import com.zentezo.hy.live.service.roomInfo.bean.LiveFetchRoomInfoBean;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData;
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixRecord;
import app.comment.KeyValuePair;
import app.event.LiveLabelChangeEvent;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import com.zentezo.hy.basic.temp.live.bean.WidgetArea;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.live.component.roomOperation.fenvaNia.network.model.LiveRoomOperationFenvaNiaMainInfoBizModel;
import com.zentezo.hy.live.component.roomOperation.turntable.manager.LiveRoomOperationTurntableGuideBubbleDelayShowManager;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomGroupEntranceBean;
import com.zentezo.hy.live.service.roomInfo.bean.LiveRoomInfoActivitySceneInfoBean;
import com.zentezo.hy.live.service.lanmeBex.event.LiveStyleNotifyEvent;
import com.zentezo.hy.small.game.bean.HYFenvaNiaData;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import common.StringUtils;
import android.content.BroadcastReceiver;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentUiState;
import com.zentezo.hy.live.component.roomInfo.more.ui.dialog.LiveRoomInfoMoreLockRoomTipDialog;
import com.zentezo.hy.live.component.roomPendant.activity.ui.widget.LiveActivitiesView;
import com.zentezo.hy.live.service.roomChat.mvp.contract.AbstractLiveMainCommentView;
import com.zentezo.hy.live.service.roomChat.mvp.presenter.LiveMainCommentPresenter;
import app.common.IntentBuilder;
import scheduler.SchedulerProvider;
import io.reactivex.Observable;
import schedulers.IoSchedulers;

/**
 * Registered with the router under "/MyLiveStudioActivity". The long interface list makes the
 * activity itself the callback object for presenters, managers and views. Each place below that
 * passes `this` to LiveAnimEffectPresenter, LiveFansNotifyPresenter, LiveDataPresenter,
 * MiteViaManager, MelnoRixManager, the session manager or the seat helpers relies on one of these
 * interfaces, so dropping an interface breaks those calls at compile time.
 */
@RouteNode(path = "/MyLiveStudioActivity")
public class MyLiveStudioActivity extends BaseLiveAnimActivity implements NotificationObserver, ITNetSceneEnd, LiveIRoomPendantDimenInfoContract, LiveChatListItem.OnUserIconListener, LiveTopBarItemViewClickListener, ScreenTopMessageView.OnScreenTopMessage, SetAppDisplayInfoFunction.JSFunctionLiveInterface, LiveDataComponent.ILiveDataView, SoundFunctionInterface, LiveIAnimEffectView, LiveIFloatAnimEffect, LiveFansNotifyComponent.IView, LiveIClearCharmContract.IView, WidgetFunctionInterface, LiveConfigComponent.IView, MiteViaManager.MiteViaListener, MelnoRixManager.MelnoRixRoomListener, HYFenvaNiaPlayerStatusListener, HYFenvaNiaStatusListener, LiveRoomFrameworkMainOperationUnderTakeContract, LiveRoomGiftIEffectGiftDecorationBlindBoxEffectView {

    /** 商品组id **/
    public static final String KEY_GIFT_GROUP_ID = "KEY_GIFT_GROUP_ID";

    /** 商品ID **/
    public static final String KEY_GIFT_PRODUCT_ID = "KEY_GIFT_PRODUCT_ID";

    /**
     * Intent extra for the flag that schedules a share after entering. onCreate reads the same
     * literal "key_shown_share_view" into isNetworkChanged, so this value and that literal must
     * stay equal.
     */
    public static final String KEY_SHOWN_SHARE_VIEW = "key_shown_share_view";
    /**
     * Serves as both the intent extra and the saved-state key for the live id. onCreate and both
     * intentFor overloads spell the literal "key_live_id", so changing the value here alone would
     * split the writers from the readers.
     */
    public static final String KEY_LIVE_ID = "key_live_id";
    public static final String KEY_IS_FROM_CHANNEL = "key_is_from_channel";
    public static final String KEY_IS_FROM_CRASH = "key_is_from_crash";
    public static final String KEY_IS_SAVE_RECORD = "key_is_save_record";

    /**
     * Last live id this process opened or was asked to open. Both intentFor overloads set it
     * before the activity exists when the id is positive, and onCreate sets it again. Being
     * static, it outlives the instance: dispatchPendingGift stamps it into gift effects, and
     * setLiveRoomStyle compares against it to ignore style pushes for other rooms.
     */
    public static long currentLiveId = 0;

    /**
     * Computed once, when the class loads, from the application context's screen width. The
     * keyboard listener treats an editor jump of at least this many pixels as the soft keyboard
     * opening or closing; on a screen 1080 px wide the threshold is 270 px.
     */
    public static final int quarterScreenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext()) / 4;

    public LiveChatContainerView chatContainerView;
    public long lastEnterTime;
    public LiveBulletScreenView bulletScreenView;
    public LiveEmojiMsgEditor emojiMsgEditor;
    public LiveEnterRoomNoticeView enterRoomNoticeView;
    /**
     * Keyboard detector that registerKeyboardListener installs on giftPanelContainer's view tree.
     * Null means none is installed, so registering twice does nothing; removeGlobalLayoutListener
     * sets it back to null so that a later registration can add a fresh one.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public LiveRoomFloatScreenView floatScreenView;
    /**
     * True between onResume and onPause. isLiveStarted returns it, and the keyboard listener
     * ignores layout changes while it is false, so a paused activity does not react to editor
     * moves.
     */
    public boolean isLayoutFlagSet;
    public LiveRoomFrameworkMainRoomLightEffectView roomLightEffectView;
    public LiveRecommendScoreViewModel recommendScoreViewModel;
    public LiveH5ContainerFrameLayout h5ContainerLayout;
    public String sourceInfo;
    public FrameLayout frameContainer;
    /**
     * Disposed and cleared in onDestroy when it is still active.
     */
    public Disposable disposable;
    public LiveMorePanelPopupWindow morePanelPopupWindow;
    public LiveCommentFloatView commentFloatView;
    public ScreenTopMessageView screenTopMessageView;
    public LiveRoomChatTopCommentRootThumbView topCommentThumbView;
    public TextView textView;
    public LiveRoomTopSecondView topSecondView;
    public LiveRoomFrameworkDelegateView delegateView;
    public LiveRoomGroupChatEntranceView groupChatEntranceView;
    public LiveLanmeBexVotePanelView votePanelView;
    public LiveTrajectoryContainer trajectoryContainer;
    public LiveRoomPendantActivitySceneStageView activitySceneStageView;
    public LiveTrajectoryPresenter trajectoryPresenter;
    public LiveLanmeBexVoteFloatContainer voteFloatContainer;
    public LiveFireWorkView fireWorkView;
    public LiveRoomPendantServiceOrderPanelView serviceOrderPanelView;
    public MiteViaEffectView datingEffectView;
    public LiveRoomOperationMainFunPlayViewModel funPlayViewModel;
    public LiveAnimEffectPresenter animEffectPresenter;
    public LiveRoomOperationTurntableGuideBubbleView turntableGuideBubbleView;
    public LiveLanmeBexCountDownToolMainView countDownToolMainView;
    public LiveRoomOperationFenvaNiaSwitchBubbleView fenvaNiaSwitchBubbleView;
    public ConstraintLayout rootLayout;
    public LiveLanmeBexRoundSingingPanelView roundSingingPanelView;
    public NetWorkChangeListener netWorkChangeListener;
    public LiveRoomPendantQuickSendGiftLayout quickSendGiftLayout;
    public boolean isLiveStarted;
    public LiveRoomFrameworkMainInputFieldTopMaskUseCase inputFieldTopMaskUseCase;
    /**
     * Live duration in milliseconds behind the top-bar timer. timerRunnable adds 1000 per tick and
     * renders whole seconds, while updateTimeDisplay overwrites it with the server's duration,
     * which also corrects any drift from reposting.
     */
    public long elapsedMillis;
    public ViewStub viewStub;
    /**
     * Kept so that onDestroy can stop call-state updates with LISTEN_NONE on the same listener
     * that onCreate registered.
     */
    public TelephonyManager telephonyManager;
    public LiveLanmeBexCountDownToolFloatView countDownToolFloatView;
    public LivePhoneStateListener phoneStateListener;
    public LiveRoomOperationFenvaNiaSwitchToolView fenvaNiaSwitchToolView;
    public int callState;
    public View overlayView;
    public LiveRoomOperationFenvaNiaMallEntranceView fenvaNiaMallEntranceView;
    public CloseLiveScene closeLiveScene;
    public LiveRoomOperationFenvaNiaHelper fenvaNiaHelper;
    public boolean isRequesting;
    public LiveMainCommentContract.IView mainCommentView;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView blindBoxEffectView;
    public LiveMainCommentContract.IPresenter mainCommentPresenter;
    public LiveDataPresenter liveDataPresenter;
    /**
     * Registered in onCreate for ACTION_HEADSET_PLUG and unregistered in onDestroy when present.
     */
    public HeadsetPlugReceiver headsetPlugReceiver;
    public LiveFansNotifyComponent.IPresenter fansNotifyPresenter;
    /**
     * Built by applySeat on first use from the seat manager's sub-mode at that moment, then reused
     * for every later seat application in this activity.
     */
    public LiveICallSeatMode callSeatMode;
    /**
     * Room id of this activity. It comes from the "key_live_id" extra, or from saved state when
     * the extra is absent or not positive, and onCreate copies it into LivePrefs,
     * LivePlayerHelper, AccountProvider and LiveRoomSeatManager. Most calls below pass this value;
     * a few read LivePlayerHelper's live id instead.
     */
    public long mLiveId;
    public LiveIRoomTopFirstView mLiveStudioTopBarView;
    public DialogHolder dialogHolder;
    public LiveRoomManagementDialog roomManagementDialog;
    /**
     * Countdown shown in the fan-notify dialog. Each showCountDownDialog cancels the previous
     * timer before creating a new one, and onDestroy cancels it so that no tick writes to the
     * dialog text afterwards.
     */
    public CountDownTimer countDownTimer;
    public LiveRocketFloatDragLayout rocketFloatDragLayout;
    public boolean isManagementDialogShown;
    public LiveSvgaLayout svgaLayout;
    public LivePasswordFloatDragLayout passwordFloatDragLayout;
    public LiveLoachLayout loachLayout;
    public LiveIRoomChatPlatformService roomChatPlatformService;
    public LiveSvgaAnimEffectLayout svgaAnimEffectLayout;
    public LiveGiftShowPresenter giftShowPresenter;
    public LiveSvgaAnimEffectLayout secondSvgaAnimEffectLayout;
    public LiveRoomGiftSendGiftDoubleHitLayout doubleHitLayout;
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterRoomNoticeView;
    public LiveConfigComponent.IPresenter configPresenter;
    public LiveFloatAnimLayout floatAnimLayout;
    public LiveILanmeBexPlatformService lanmeBexPlatformService;
    /**
     * Seat area found in initView. It drives the seat callbacks, the vote panel's position, the
     * call-dial mode check and several lifecycle calls.
     */
    public ILiveFunSeatContainerLayout funSeatContainerLayout;
    public LiveIUserInfoPlatformService userInfoPlatformService;
    public LiveLanmeBexRoundSingingJudgeSeatView judgeSeatView;
    public LiveIPlayPlatformService playPlatformService;
    public View liveRootView;
    /**
     * Single player for effect sounds. playAudio creates it when it is null; completion and
     * onDestroy release it and set it back to null, so each sound after a completed one gets a new
     * player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created on the thread that constructs the activity, which is the main thread, so
     * timerRunnable and its top-bar rendering run there.
     */
    public Handler handler = new Handler();
    public long lastClickTime = 0L;
    public String lastMessage = "";
    public final DisposableGroup disposableGroup = new DisposableGroup();
    /**
     * Process-wide manager obtained at construction. onCreate initialises it with this activity
     * and the double-hit layout supplier, and onDestroy calls destroy on it.
     */
    public LiveRoomGiftSendGiftEntryManager sendGiftEntryManager = LiveRoomGiftSendGiftEntryManager.Companion.get();
    public boolean isFirstShow = true;
    /**
     * Self-reposting one-second tick. The chain stops only through
     * handler.removeCallbacks(timerRunnable), which handleLiveStatus, onStop, releaseResources and
     * the close-live branch of end() call. Each start path removes the runnable first, so two
     * chains, which would count two seconds per second, do not build up.
     */
    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            MethodTracer.i(14233);
            // The tick is added before rendering, so right after a server sync the first render is
            // one second ahead: updateTimeDisplay(59000, 1) posts this runnable at once, which
            // raises the count to 60000 and shows 60. Each repost waits 1000 ms after the work, so
            // the count can lag behind wall time until the next server duration resets it.
            elapsedMillis += 1000L;
            long totalSeconds = elapsedMillis / 1000L;
            if (mLiveStudioTopBarView != null) {
                mLiveStudioTopBarView.renderLiveStatusTimer(totalSeconds);
            }
            // Re-post every second to keep the live timer ticking
            MyLiveStudioActivity.getHandler(MyLiveStudioActivity.this)
                    .postDelayed(MyLiveStudioActivity.getTimerRunnable(MyLiveStudioActivity.this), 1000L);
            MethodTracer.o(14233);
        }
    };
    /**
     * Set when requestOpenMic asked for the record permission and did not get it at once. While it
     * is set, further open-mic requests only show the live_open_mic_first toast;
     * onRequestPermissionsResult clears it for request 119.
     */
    public boolean hasPendingAnim = false;
    /**
     * Restored from the "IS_REBOOT_LIVE" saved-state key and saved back under it. When it is true,
     * onCreate skips the delayed share that the share-view extra would otherwise trigger.
     */
    public boolean hasPendingSeatApply = false;
    /**
     * Gift group and product requested by the intent. scheduleGiftPanelEvent consumes both once,
     * and only when both are positive, then resets them to 0.
     */
    public long giftGroupId = 0L;
    public long giftProductId = 0L;
    /**
     * Seat callbacks for the seat container. The long-click and mic-status hooks act; the other
     * three hooks are empty.
     */
    public LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack seatContainerCallBack = new LiveFunSeatContainerLayout.LiveFunSeatContainerCallBack() {
        @Override
        public void onSeatItemLongClickListener(View view, LiveFunSeat liveFunSeat) {
            MethodTracer.i(14248);
            // A seat long-click starts an @-mention of the seated user, carrying the seat's
            // anonymous flag and info, unless LiveUtils.checkUserFlag(mLiveId) is true. onAtClick
            // repeats the same check.
            if (!LiveUtils.checkUserFlag(mLiveId)) {
                onAtClick(liveFunSeat.liveUser, liveFunSeat.isAnonymous(), liveFunSeat.anonymousUserInfo);
            }
            MethodTracer.o(14248);
        }

        @Override
        public void onUpdateLiveBgListener() {
        }

        @Override
        public void updateLiveRoomToolsStatusMicIcon(int micStatus) {
        }

        @Override
        public void updateMyLiveMicStatus(boolean isPublishing) {
            MethodTracer.i(14249);
            // The mic icon follows LiveEngineManager's publishing state at the moment of the
            // callback.
            if (MyLiveStudioActivity.getEmojiMsgEditor(MyLiveStudioActivity.this) != null) {
                MyLiveStudioActivity.getEmojiMsgEditor(MyLiveStudioActivity.this).setMyLiveMicStatus(LiveEngineManager.INSTANCE.isPublishing());
            }
            MethodTracer.o(14249);
        }

        @Override
        public void updateUserWaitingStatus() {
        }
    };
    public boolean isFenvaNiaGuideShown = false;
    /**
     * Seat index of the last open-mic request, kept so that the permission result can retry it; -1
     * until the first request.
     */
    public int currentPosition = -1;
    /**
     * Inflated once by showRoomToolGuide. While it is non-null, later room-tool events do not show
     * the guide again, and LiveRoomToolHideEvent only hides it.
     */
    public LiveRoomOperationFenvaNiaRoomToolGuideView roomToolGuideView = null;

    // Static accessors used by inner classes and lambdas
    public static long getElapsedMillis(MyLiveStudioActivity activity) {
        return activity.elapsedMillis;
    }

    public static Runnable getTimerRunnable(MyLiveStudioActivity activity) {
        return activity.timerRunnable;
    }

    public static LiveRoomOperationTurntableGuideBubbleView getTurntableGuideBubbleView(MyLiveStudioActivity activity) {
        return activity.turntableGuideBubbleView;
    }

    public static LiveLanmeBexVoteFloatContainer getVoteFloatContainer(MyLiveStudioActivity activity) {
        return activity.voteFloatContainer;
    }

    public static LiveLanmeBexVotePanelView getVotePanelView(MyLiveStudioActivity activity) {
        return activity.votePanelView;
    }

    public static LiveLanmeBexRoundSingingJudgeSeatView getJudgeSeatView(MyLiveStudioActivity activity) {
        return activity.judgeSeatView;
    }

    public static LiveTrajectoryContainer getTrajectoryContainer(MyLiveStudioActivity activity) {
        return activity.trajectoryContainer;
    }

    public static LiveTrajectoryPresenter getTrajectoryPresenter(MyLiveStudioActivity activity) {
        return activity.trajectoryPresenter;
    }

    public static LiveIUserInfoPlatformService getUserInfoPlatformService(MyLiveStudioActivity activity) {
        return activity.userInfoPlatformService;
    }

    public static void setRequesting(MyLiveStudioActivity activity, boolean value) {
        activity.isRequesting = value;
    }

    public static void setElapsedMillis(MyLiveStudioActivity activity, long value) {
        activity.elapsedMillis = value;
    }

    @Override
    public void playSound(String src) {
        Logz.tag("MyLiveStudioActivity").d("[live effect] play src %s", src);
        if (animWebView != null) {
            String webPath = animWebView.getUrl();
            if (!TextUtils.isEmpty(webPath)) {
                Logz.tag("MyLiveStudioActivity").d("[live effect] play web path %s", webPath);
                int indexHTML = webPath.indexOf("index.html");
                if (indexHTML != -1 && indexHTML <= webPath.length()) {
                    String basePath = webPath.substring(0, indexHTML);
                    String pathString = src.replace("./", basePath);
                    Uri uri = Uri.parse(pathString);
                    String audioPath = uri.getPath();

                    Logz.tag("MyLiveStudioActivity").d("[live effect] play audioPath path %s", audioPath);
                    playAudio(audioPath);
                }
            }
        }
    }

    /**
     * Callback that does nothing, used by applySeat. It returns null where a Kotlin Unit is
     * expected.
     */
    public static Unit getNullUnit() {
        return null;
    }

    /**
     * Clears the listeners that the room's views hold on this activity, so callbacks fired during
     * teardown do not reach it; the views themselves are released later in onDestroy.
     */
    private void releaseRoomViews() {
        if (chatContainerView != null) {
            chatContainerView.setOnHideEmojiViewListner(null);
            chatContainerView.setOnUserIconListener(null);
            chatContainerView.setOnEnterNoticeMessageClickListener(null);
        }
        if (trajectoryContainer != null) {
            trajectoryContainer.setListener(null);
            trajectoryContainer.setFireWorkListener(null);
        }
    }

    /**
     * Mirror of registerLiveStateObservers. The same four scene ids must be removed as were added,
     * or the session manager keeps this activity as a listener. It also removes the keyboard
     * layout listener that registration installed.
     */
    private void unregisterLiveStateObservers() {
        MethodTracer.i(14330);
        NotificationCenter.getInstance().removeObservers(this);
        SessionHolder.getSessionManager().removeListener(128, this);
        SessionHolder.getSessionManager().removeListener(12617, this);
        SessionHolder.getSessionManager().removeListener(159, this);
        SessionHolder.getSessionManager().removeListener(379, this);
        removeGlobalLayoutListener();
        MethodTracer.o(14330);
    }

    /**
     * Opens the gift panel once for the group and product that came with the intent. Both must be
     * positive. The values are copied before the fields are reset to 0, so the delayed task still
     * sees them and a second call does nothing. Example: extras 12 and 34 post an open event one
     * second later, with 12 as postGiftPanelEvent's first argument and 34 as its second. With
     * either at 0 nothing is posted and the fields keep their values.
     */
    private void scheduleGiftPanelEvent() {
        MethodTracer.i(14361);
        final long groupId = giftGroupId;
        final long productId = giftProductId;
        if (groupId > 0 && productId > 0) {
            TaskExecutor.INSTANCE.postDelayedToMain(() -> postGiftPanelEvent(groupId, productId), 1000L);
            giftGroupId = 0;
            giftProductId = 0;
        }
        MethodTracer.o(14361);
    }

    public static int getQuarterScreenWidth() {
        return quarterScreenWidth;
    }

    /**
     * Observer of the fun-play list. It stores in the local record storage, as the cross-room PK
     * fun-play flag, whether the list contains a playing method, then posts GuideDismissEvent on
     * every update.
     */
    public static void saveRecordList(List list) {
        MethodTracer.i(14511);
        LiveCommonLocalRecordStorageManager localRecordStorageManager = LiveCommonLocalRecordStorageManager.Companion.get();
        localRecordStorageManager.setCrossRoomPkFunPlay(RoomOperationFragmentUtils.containsPlayingMethod(list));
        EventBus.getDefault().post(new GuideDismissEvent());
        MethodTracer.o(14511);
    }

    /**
     * Runs from onCreate after initView, because the keyboard listener it installs hangs on
     * giftPanelContainer and reads emojiMsgEditor, both found there. The three keys are the ones
     * onNotify handles. Of the four scene ids, end() acts on 128 and 12617 and only logs the
     * others. unregisterLiveStateObservers must remove the same set.
     */
    private void registerLiveStateObservers() {
        MethodTracer.i(14329);
        NotificationCenter.getInstance().addObserver("live_state", this);
        NotificationCenter.getInstance().addObserver("update_my_live_state", this);
        NotificationCenter.getInstance().addObserver("updateMessageState", this);
        SessionHolder.getSessionManager().addListener(128, this);
        SessionHolder.getSessionManager().addListener(12617, this);
        SessionHolder.getSessionManager().addListener(159, this);
        SessionHolder.getSessionManager().addListener(379, this);
        registerKeyboardListener();
        MethodTracer.o(14329);
    }

    /**
     * No-op callback handed to LiveTrajectoryPresenter in initView.
     */
    public static void noOp() {
    }

    private Context getContext() {
        return this;
    }

    public static void noOpCallback() {
    }
    /**
     * Container found in initView. It hosts the gift presenter, the fire-work ViewStub and the
     * keyboard layout listener; the gift panel entrance manager attaches to it in onCreate and
     * detaches from it in onDestroy.
     */
    public FrameLayout giftPanelContainer;
    /**
     * Seat platform contract that onCreate takes from LivePlatformService for this activity;
     * fetchWaitingUsers polls through it.
     */
    public LiveILanmeBexPlatformService seatingPlatformService;
    /**
     * Set by initLiveBubbleEffect. initGaldaRioEffect does nothing while this is null.
     */
    public LiveIRoomChatPlatformService chatPlatformService;

    /**
     * The live_content_layout view. Its screen top offsets fire-work coordinates, and the input
     * mask and the round-singing panel bind to it.
     */
    public ConstraintLayout constraintLayout;
    /**
     * Holds the ViewStub of the count-down tool's float view, found by initCountDownTool.
     */
    public ViewStub activitiesViewStub;
    /**
     * The viewToolMask view, passed to fenvaNiaHelper.renderFenvaNia with each poll event.
     */
    public View contentView;
    /**
     * Effect presenter built in initView with this activity in all four provider roles. The main
     * comment view receives it as its effect presenter, and onDestroy clears those providers
     * before releasing it.
     */
    public LiveAnimEffectPresenter chatMessageHolder;

    /**
     * Created by initDataPresenter near the end of onCreate and null before that. onLiveRoomLock,
     * exitRoom, reloadLiveData and the minimize event call it directly, so they rely on onCreate
     * having finished.
     */
    public LiveDataPresenter dataPresenter;

    /**
     * Overload without gift ids: it passes 0 for both, so scheduleGiftPanelEvent will not open a
     * panel. isSeat and isOpen land in the share-view and save-record extras.
     */
    public static Intent intentFor(Context context, long liveId, boolean isSeat, boolean isOpen,
                                   JSONObject extData) {
        MethodTracer.i(14272);
        Intent intent = intentFor(context, liveId, isSeat, isOpen, 0L, 0L, extData);
        MethodTracer.o(14272);
        return intent;
    }

    /**
     * Starts the room with no share flag, no record flag and no extra action data.
     */
    public static void startNormal(Context context, long liveId) {
        MethodTracer.i(14271);
        context.startActivity(intentFor(context, liveId, false, false, null));
        MethodTracer.o(14271);
    }


    /**
     * Must run after setContentViewWithLayoutId and after mLiveId is read. It looks up every fixed
     * view and hands mLiveId to the danmu container, its presenter, the effect presenter, the chat
     * container and the count-down tool. Views shown only now and then stay as ViewStubs until the
     * getters below inflate them.
     */
    private void initView() {
        MethodTracer.i(14344);
        ViewExtKt.setFullScreen(findViewById(R.id.viewFullScreen), false);
        groupChatEntranceView = findViewById(R.id.liveRoomGroupChatEntrance);
        screenTopMessageView = findViewById(R.id.screen_top_message_view);
        screenTopMessageView.setOnScreenTopMessage(this);
        giftPanelContainer = findViewById(R.id.my_activity_live_studio_container);
        mLiveStudioTopBarView = (LiveIRoomTopFirstView) findViewById(R.id.live_lizhi_studio_head);
        funSeatContainerLayout = (ILiveFunSeatContainerLayout) findViewById(R.id.live_top_panel_container);
        judgeSeatView = findViewById(R.id.roundSingingJudgeSeatView);
        overlayView = findViewById(R.id.liveSeatContainerBottomLine);
        chatContainerView = findViewById(R.id.live_studio_main_chat_container);
        bulletScreenView = findViewById(R.id.liveBulletScreenView);
        enterRoomNoticeView = findViewById(R.id.view_enter_room);
        floatScreenView = findViewById(R.id.view_luck_msg_bag);
        roomLightEffectView = findViewById(R.id.roomLightEffectView);
        h5ContainerLayout = findViewById(R.id.live_h5_container);
        // The popup is created here, once. Every dismissal runs onQuitCancel, which reports
        // EVENT_LIVE_QUIT_CANCEL with mLiveId.
        morePanelPopupWindow = new LiveMorePanelPopupWindow(getContext());
        morePanelPopupWindow.setOnDismissListener(() -> onQuitCancel());
        rocketFloatDragLayout = findViewById(R.id.floatDragLayout);
        passwordFloatDragLayout = findViewById(R.id.floatPasswordDragLayout);
        mLiveStudioTopBarView.setOnItemViewClickListener(this);
        mLiveStudioTopBarView.btnFollowVisible(false);
        // The game-report entry opens an H5 dialog on gameReportUrl, which stays "" until
        // updateGameReportUrl sets it.
        mLiveStudioTopBarView.setOnLiveGameReportClickListener(() -> refreshStudioPage());
        // The settings button opens the management dialog and reports the click.
        mLiveStudioTopBarView.initSettingBtn(v -> {
            return onManagementButtonClick(v);
        }, true);

        topSecondView = findViewById(R.id.liveGiftDanMuLayout);
        // The VIP entrance starts hidden. Its click opens the VIP user list and reports the
        // visitor count held in enterTimestamp.
        textView = topSecondView.findViewById(R.id.liveVipEntrance);
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(v -> onNobleSeatClick(v));

        trajectoryContainer = findViewById(R.id.live_danmu_container);
        trajectoryContainer.setLiveId(mLiveId);
        // The presenter gets the no-op callback. isCacheEmpty below reads the presenter without a
        // null check, so it is created here, before the container's listener is set.
        trajectoryPresenter = new LiveTrajectoryPresenter(trajectoryContainer, () -> noOp());
        trajectoryPresenter.setLiveId(mLiveId);


        // All four provider roles point at this activity, so the effect views come from the lazy
        // getters below, which inflate them on demand.
        chatMessageHolder = new LiveAnimEffectPresenter();
        chatMessageHolder.setWebAnimEffectProvider(this);
        chatMessageHolder.setAnimEffectView(this);
        chatMessageHolder.setFloatAnimEffect(this);
        chatMessageHolder.setDecorationBlindBoxEffectView(this);
        chatMessageHolder.setLiveId(mLiveId);

        constraintLayout = findViewById(R.id.live_content_layout);
        initCountDownTool();
        chatContainerView.setLiveId(mLiveId);
        chatContainerView.setOnUserIconListener(this);
        // emojiMsgEditor is still null at this point. initChatToolbar assigns it a few steps
        // later, before any user action can fire this listener.
        chatContainerView.setOnHideEmojiViewListner(() -> {
            emojiMsgEditor.handleBackPress();
        });
        chatContainerView.setLiveBulletScreenView(bulletScreenView);
        // Callback for side effects of sent chat: a received red packet opens an image dialog, and
        // an uploaded image comment updates the chat list and presenter.
        chatContainerView.setSendCommentCallBack(new LiveRoomChatSendCommentCallBack() {
            @Override
            public void onReceiveRedPacket(String sender, LZModelsPtlbuf.imageDialog dialogData) {
                MethodTracer.i(14261);
                // The dialog uses the live id held by LivePlayerHelper, not mLiveId.
                LiveDialogHelper.showImageDialog(MyLiveStudioActivity.this, LivePlayerHelper.getInstance().getLiveId(), sender,
                        dialogData);
                MethodTracer.o(14261);
            }

            @Override
            public void updateImage(LiveComment liveComment) {
                MethodTracer.i(14262);
                if (chatContainerView != null && liveComment != null) {
                    // Both calls are skipped for a null comment or when chatContainerView is null.
                    chatContainerView.upLoadImgId(liveComment);
                    chatContainerView.getChatPresenter().setLiveComment(liveComment);
                }
                MethodTracer.o(14262);
            }
        });
        // A click on an enter-room notice opens the user card as not anonymous;
        // showAnonymousUserInfoCard ignores id 0.
        chatContainerView.setOnEnterNoticeMessageClickListener(enterNoticeUserId -> {
            showAnonymousUserInfoCard(enterNoticeUserId);
        });
        initChatToolbar();

        trajectoryContainer.setListener(new LiveTrajectoryContainer.Listener() {
            @Override
            public void onDanStart(int type) {
            }

            @Override
            public void onDanShow(int type, int index) {
            }

            @Override
            public void onDanDismiss(int type, boolean isCancelled) {
                MethodTracer.i(14263);
                // A dismissal that was not cancelled asks the presenter to refresh the danmu; a
                // cancelled one does not.
                if (!isCancelled && getTrajectoryPresenter(MyLiveStudioActivity.this) != null) {
                    getTrajectoryPresenter(MyLiveStudioActivity.this).refreshDanmu();
                }
                MethodTracer.o(14263);
            }

            @Override
            public void onUserHeadClick(LiveTrajectoryBean data) {
                MethodTracer.i(14264);
                if (data != null && data.mLiveUser != null) {
                    showUserInfoCard(data.mLiveUser.id);
                }
                MethodTracer.o(14264);
            }

            @Override
            public boolean isCacheEmpty() {
                MethodTracer.i(14265);
                // Reads the presenter created a few lines above in initView.
                boolean isQueueEmpty = getTrajectoryPresenter(MyLiveStudioActivity.this).isQueueEmpty();
                MethodTracer.o(14265);
                return isQueueEmpty;
            }
        });
        // The seven fire-work values are handed to showFireworkTrajectory in the same order.
        trajectoryContainer.setFireWorkListener((count, process, degree, isRandom, duration, xs, ys) ->
                showFireworkTrajectory(count, process, degree, isRandom, duration, xs, ys));

        // Presenter with this activity as its view; requestFansNotify and
        // reportLivePushAndRequestFans go through it.
        fansNotifyPresenter = new LiveFansNotifyPresenter(this);


        commentFloatView = findViewById(R.id.liveCommentFloatView);
        topCommentThumbView = findViewById(R.id.liveTopCommentThumbView);
        delegateView = findViewById(R.id.roomFrameworkBgView);
        fenvaNiaSwitchToolView = findViewById(R.id.stvSwitchGameMode);
        // The game-mode switch toggles the FenvaNia state through refreshFenvaNiaState.
        fenvaNiaSwitchToolView.setOnGameModeSwitchClickListener(() -> refreshFenvaNiaState());
        contentView = findViewById(R.id.viewToolMask);
        fenvaNiaMallEntranceView = findViewById(R.id.mevMallEntrance);
        LiveRoomFrameworkMainOperationUnderTakeView operationUnderTakeView =
                findViewById(R.id.viewOperationUnderTake);

        operationUnderTakeView.setOperationUnderTakeContractContract(this);

        // A ViewStub can be inflated only once, and after that it is no longer in the view tree.
        // Each lazy view in this class therefore checks its field before inflating and then finds
        // the inflated view by its own id.
        if (serviceOrderPanelView == null) {
            ViewStub vsServiceOrderPopupContent = findViewById(R.id.vsLiveRoomPendantServiceOrderPanel);
            vsServiceOrderPopupContent.inflate();
            serviceOrderPanelView =
                    findViewById(R.id.liveRoomPendantServiceOrderPanel);


        }
        MethodTracer.o(14344);
    }


    private BaseActivity asBaseActivity() {
        return this;
    }

    /**
     * Callback for getUserNobelPrivilege that drops the result.
     */
    public static Unit discardIntResult(Integer value) {
        return null;
    }

    private BaseActivity getBaseActivity() {
        return this;
    }


    /**
     * Asks the chat platform service for the GaldaRio effect list and refreshes the chat bubbles
     * when its callback runs. Does nothing until initLiveBubbleEffect has set chatPlatformService;
     * BubbleRefreshEvent also calls it.
     */
    private void initGaldaRioEffect() {
        MethodTracer.i(14289);
        if (chatPlatformService != null) {
            chatPlatformService.getLiveGaldaRioEffectList(() -> refreshChatBubble());
        }
        MethodTracer.o(14289);
    }


    /**
     * Posts true under "update_my_live_state". onNotify passes the posted value straight to the
     * top bar's renderDisconnect. finishCallSession runs this one second after a call ends.
     */
    public static void notifyLiveStateOn() {
        MethodTracer.i(14477);
        NotificationCenter.getInstance().post("update_my_live_state", true); //update user live state
        MethodTracer.o(14477);
    }

    /**
     * Destroys the live player first, then posts false under "update_my_live_state".
     * pauseMusicForCall and the should-close prompt use it.
     */
    public static void stopLiveAndNotify() {
        MethodTracer.i(14476);
        ModuleServiceUtil.LiveService.livePlayerService.destroyLivePlayer();
        NotificationCenter.getInstance().post("update_my_live_state", false); //update user live state
        MethodTracer.o(14476);
    }




    /**
     * Acts on the mediaPlayer field: it releases the player and sets the field to null so that the
     * next playAudio builds a new one. Used as the completion listener and from onDestroy.
     */
    private void releaseMediaPlayer(MediaPlayer mp) {
        MethodTracer.i(14509);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        MethodTracer.o(14509);
    }

    /**
     * Plays the effect's sound file on the activity's one MediaPlayer, as the live studio's
     * playSoundFile does: reset() clears the previous source, and completion releases the player.
     * prepare() blocks the calling thread; failures are only logged.
     */
    private void playAudio(String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Needed because MediaPlayer throws IllegalStateException when a data source is set on
            // a player that already has one; the completion listener is installed again on each
            // call.
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this::releaseMediaPlayer);
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * Returns isLayoutFlagSet, which is true between onResume and onPause; the keyboard listener
     * uses it.
     */
    public static boolean isLiveStarted(MyLiveStudioActivity activity) {
        return activity.isLayoutFlagSet;
    }


    /**
     * Emits the bitmap's average colour once and completes. processAndSaveBitmap subscribes to it
     * on the io scheduler.
     */
    public static void emitBitmapData(Bitmap bitmap, ObservableEmitter emitter) {
        MethodTracer.i(14482);
        emitter.onNext(ColorUtil.averageImageColor(bitmap));
        emitter.onComplete();
        MethodTracer.o(14482);
    }

    public static Handler getHandler(MyLiveStudioActivity activity) {
        return activity.handler;
    }


    public static LiveEmojiMsgEditor getEmojiMsgEditor(MyLiveStudioActivity activity) {
        return activity.emojiMsgEditor;
    }


    /**
     * Turns both ids into strings for the open-panel event. scheduleGiftPanelEvent passes the
     * group id first and the product id second.
     */
    public static void postGiftPanelEvent(long productId, long giftId) {
        MethodTracer.i(14485);
        LiveOpenLiveGiftPanelEvent.Companion.post(String.valueOf(productId), String.valueOf(giftId), 3, 1);
        MethodTracer.o(14485);
    }

    public static LiveDataPresenter getDataPresenter(MyLiveStudioActivity activity) {
        return activity.dataPresenter;
    }

    /**
     * Inflates the count-down float view once and keeps it hidden, then binds the main count-down
     * view to mLiveId. While a count-down runs the danmu area uses its small layout, and it goes
     * back when the count-down ends.
     */
    public final void initCountDownTool() {
        MethodTracer.i(14345);
        activitiesViewStub = findViewById(R.id.vsLiveLanmeBexCountDownToolFloatView);
        if (countDownToolFloatView == null) {
            activitiesViewStub.inflate();
            countDownToolFloatView = findViewById(R.id.liveLanmeBexCountDownToolFloatView);
            countDownToolFloatView.setVisibility(View.GONE);
        }
        countDownToolMainView = findViewById(R.id.countDownToolView);

        countDownToolMainView.switchLiveRoom(mLiveId);
        countDownToolMainView.setOnLiveLanmeBexCountDownToolStateCallBack(new LiveLanmeBexCountDownToolStateCallBack() {
            @Override
            public void countDownToolStart() {
                MethodTracer.i(14266);
                danmuContainerLayoutChange(true);
                MethodTracer.o(14266);
            }

            @Override
            public void countDownToolEnd() {
                MethodTracer.i(14267);
                danmuContainerLayoutChange(false);
                MethodTracer.o(14267);
            }
        });
        quickSendGiftLayout = findViewById(R.id.btnRoundSingingQuickGift);


        MethodTracer.o(14345);
    }

    /**
     * Confirm callback of the password dialog. It asks the data presenter to lock the room with
     * the entered text as the password, then shows the editor again after 200 ms, because
     * showPasswordInputDialog had hidden it.
     */
    public final Unit sendCommentAndRefresh(String content) {
        MethodTracer.i(14503);
        dataPresenter.editRoomLockStatus(LivePageSource.Companion.createActivitySource(this), true, content);
        scheduleRefresh();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14503);
        return unit;
    }

    /**
     * The presenter starts with the current time, the session user id and live type 1. It is
     * initialised with this activity and starts main-data polling at once. Results arrive through
     * the ILiveDataView overrides, including onUpdateMyLive, which needs commentPresenter, so
     * onCreate calls this after initAllComponents.
     */
    public final void initDataPresenter() {
        MethodTracer.i(14293);
        long startTime = System.currentTimeMillis();
        long opUserId = SessionManager.getSessionHelper().getUserId();
        int liveType = 1;
        dataPresenter =
                new LiveDataPresenter(startTime, mLiveId, opUserId, liveType, this);
        dataPresenter.init(this);
        dataPresenter.startMainDataPolling();
        MethodTracer.o(14293);

    }

    /**
     * Passes mLiveId to the enter-notice view and the float-screen view.
     */
    public final void initLiveState() {
        MethodTracer.i(14284);
        updateEnterNoticeLiveId();
        initFloatScreenLiveId();
        MethodTracer.o(14284);
    }

    public final void updateEnterNoticeLiveId() {
        MethodTracer.i(14285);
        enterRoomNoticeView.setLiveId(mLiveId);
        MethodTracer.o(14285);
    }

    /**
     * Confirm action of the send-notify dialog.
     */
    public final void requestFansNotify() {
        MethodTracer.i(14484);
        fansNotifyPresenter.requestSendFansNotify(mLiveId);
        MethodTracer.o(14484);
    }

    /**
     * Cancel callback of the password dialog; it only shows the editor again after 200 ms.
     */
    public final Unit refreshAfterResult() {
        MethodTracer.i(14502);
        scheduleRefresh();
        Unit unit = Unit.INSTANCE;
        MethodTracer.o(14502);
        return unit;
    }


    public static final int quarterScreenHeight = ScreenUtils.getScreenHeight(AppContextHolder.getAppContext()) / 4;
    public LiveSvgaAnimEffectLayout nobleEnterSvgaLayout;
    public LiveMainCommentContract.IPresenter commentPresenter;
    /**
     * Set when the phone rings or goes off-hook and cleared by finishCallSession. An IDLE report
     * without a preceding ring or off-hook is logged and dropped.
     */
    public boolean hasPendingRefresh = false;

    /**
     * URL of the game-report page, set by updateGameReportUrl and opened by openH5WebDialog.
     */
    public String gameReportUrl = "";

    public LiveRoomOperationFenvaNiaRoomToolGuideView fenvaNiaToolGuideView = null;

    /**
     * Runs 300 ms after refreshFenvaNiaState, when the activity may already be going away, which
     * the guard checks. x is the screen width minus the H5 container width, a quarter of the
     * screen after adjustH5ContainerWidth. y adds or subtracts the second top bar's height
     * depending on the FenvaNia state that was just toggled. Example: a 1080 px screen, a 270 px
     * container, float height 120 and bar height 60 give x = 810, and y = 180 when enabled or 60
     * when not.
     */
    public final void updatePasswordFloatPosition() {
        if (isDestroyed() || isFinishing()) {
            return;
        } else {
            ViewExtKt.setVisible(passwordFloatDragLayout);
            passwordFloatDragLayout.moveTo(ScreenUtils.getScreenWidth(getContext()) - h5ContainerLayout.getWidth(), passwordFloatDragLayout.getHeight() + (LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isEnabled() ? topSecondView.getHeight() : -topSecondView.getHeight()));
        }
    }

    /**
     * Runs when the phone starts ringing. It marks a call as pending and schedules
     * stopLiveAndNotify for one second later. If LiveMusicDialogActivity is on top it posts
     * "audio_calling_now" with false; otherwise, when background music is playing, it calls
     * playSong on the current song with false.
     */
    public final void pauseMusicForCall() {
        hasPendingRefresh = true;
        MainThread2.handler.postDelayed(() -> stopLiveAndNotify(), 1000L);
        if (ActivityStack.getInstance().getActiveActivity() instanceof LiveMusicDialogActivity) {
            NotificationCenter.getInstance().post("audio_calling_now", Boolean.FALSE);
        } else if (LiveMusicController.getInstance().isPlaying()) {
            SongInfo t = LiveMusicController.getInstance().getCurrentSong();
            if (t != null) {
                LiveMusicController.getInstance().playSong(t, false);
            }
        }
    }

    /**
     * Runs when a call goes off-hook. It marks the call as pending, posts false at once and
     * destroys the live player, without the one-second delay used when ringing.
     */
    public final void onEnterCallState() {
        hasPendingRefresh = true;
        NotificationCenter.getInstance().post("update_my_live_state", Boolean.FALSE);
        ModuleServiceUtil.LiveService.livePlayerService.destroyLivePlayer();
    }

    /**
     * Runs on IDLE. Only after a ring or an off-hook does it clear the flag and post true one
     * second later through notifyLiveStateOn.
     */
    public final void finishCallSession() {
        if (!hasPendingRefresh) {
            Logz.i("没有通话中，抛弃这一个回调");
            return;
        }
        hasPendingRefresh = false;
        MainThread2.handler.postDelayed(() -> notifyLiveStateOn(), 1000L);
    }

    /**
     * Binds a new gift presenter to giftPanelContainer and the live_content_layout id, gives it a
     * lazy double-hit layout and mLiveId, and registers it with the panel entrance manager.
     * initAllComponents calls this once; showLiveGiftPanel, getLiveGiftShowPresenter and the
     * open-panel event call it only when the field is null.
     */
    public final void initGiftPresenter() {
        this.giftShowPresenter = new LiveGiftShowPresenter(this, this.giftPanelContainer, R.id.live_content_layout);
        this.giftShowPresenter.setDoubleHitLayoutProvider(() -> this.getDoubleHitLayout());
        this.giftShowPresenter.setLiveId(mLiveId);
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().updatePresenter(this.giftPanelContainer, this.giftShowPresenter);
    }

    /**
     * Finds the chat toolbar and sets its style flags and edit-text focus; initView calls it, so
     * emojiMsgEditor exists from then on.
     */
    public final void initChatToolbar() {
        this.emojiMsgEditor = findViewById(R.id.live_chat_toolbar);
        this.emojiMsgEditor.setPresentationEntranceViewStyle(true);
        this.emojiMsgEditor.hideLineIcon();
        this.emojiMsgEditor.getEditText().setFocusable(false);
        this.emojiMsgEditor.getEditText().setFocusableInTouchMode(true);
        this.emojiMsgEditor.setShowLeftWordsWhenLessThanZero(false);
        this.emojiMsgEditor.setLivePresenterListener(new LiveEmojiMsgEditor.LiveInputListener() {
            @Override
            public void onGetLiveUserInfor() {
                // Fetches and caches the host's own user info for mLiveId when the editor asks;
                // skipped while the user-info service is null.
                if (getUserInfoPlatformService(MyLiveStudioActivity.this) != null) {
                    getUserInfoPlatformService(MyLiveStudioActivity.this).fetchMyLiveUserInfoSaveCache(mLiveId);
                }
            }

            @Override
            public void onDynamicEmojiClick(DynamicEmojiInfo info) {
                // After the chat container sends the dynamic emoji, a non-null comment result
                // posts DynamicEmojiEvent with the sender's id and the emoji info.
                chatContainerView.sendDynamicEmoji(info, (LiveIDataCallback<LiveComment>) t -> postDynamicEmoji(info, t));
            }

            @Override
            public void onEmotionClick(LiveEmotion liveEmotion) {
                // While talking is blocked an emotion click does nothing: no local comment is added
                // and no seat event is posted.
                if (isTalkBlocked()) {
                    return;
                }
                // The local emotion comment's result posts SeatEmotionEvent with the sender's id
                // and the emotion message.
                chatContainerView.addLocalEmotionComment(liveEmotion, (LiveIDataCallback<LiveComment>) t -> postEmotion(t));
            }

            private void postDynamicEmoji(DynamicEmojiInfo info, LiveComment t) {
                if (t != null) {
                    EventBus.getDefault().post(new DynamicEmojiEvent(t.user.id, info));
                }
            }

            private void postEmotion(LiveComment t) {
                if (t != null) {
                    EventBus.getDefault().post(new SeatEmotionEvent(t.user.id, t.emotionMsg));
                }
            }

            @Override
            public void dismissFenvaNiaGuideBubble() {

            }

            @Override
            public void dismissTurnTableGuideBubble() {
                // Dismisses the turntable guide bubble if it was ever inflated.
                if (MyLiveStudioActivity.getTurntableGuideBubbleView(MyLiveStudioActivity.this) != null) {
                    MyLiveStudioActivity.getTurntableGuideBubbleView(MyLiveStudioActivity.this).dismiss();
                }
            }
        });
        // The mic button toggles the mic; the send, gift and call-dial buttons go to sendComment,
        // onGiftButtonClick and onCallDialClick. The editor starts with the engine's current
        // publishing state, and keyboard changes go to onKeyboardStateChanged.
        this.emojiMsgEditor.setMyLiveMicClickListener(this::onQuickActionClick);
        this.emojiMsgEditor.bindEmojiListeners(this::sendComment, this::onGiftButtonClick, this::onCallDialClick);
        this.emojiMsgEditor.setMyLiveMicStatus(LiveEngineManager.INSTANCE.isPublishing());
        this.emojiMsgEditor.setOnKeyboardStateChange(this::onKeyboardStateChanged);
    }

    /**
     * Tracks the anchor push event and asks the fan-notify presenter for the current notify state.
     */
    public final void reportLivePushAndRequestFans() {
        CobubTracker.trackEvent(AppContextHolder.getAppContext(), "EVENT_ANCHOR_LIVE_PUSH");
        fansNotifyPresenter.requestFansNotifyState();
    }

    /**
     * Reads the type-3 FenvaNia state once and pushes it to every pendant that reacts to it. When
     * it is active, the danmu container moves up 16 dp and the bullet screen and noble-enter SVGA
     * get top margins of 74 dp and 24 dp; when it is not, all three go back to 0. Views that are
     * still null, such as an uninflated activity scene stage or noble-enter layout, are skipped.
     */
    public final void refreshFenvaNiaVisibility() {
        boolean activated = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active();
        LiveComponentProvider.get().getPendantComponent().refreshActivityPendantViewVisible();
        if (commentFloatView != null)
            commentFloatView.setVisibleFromFenvaNiaState(activated);
        if (rocketFloatDragLayout != null)
            rocketFloatDragLayout.setVisibleFromFenvaNiaState(activated);
        if (serviceOrderPanelView != null)
            serviceOrderPanelView.setVisibleFromFunModeState(activated);
        if (activitySceneStageView != null) {
            activitySceneStageView.setVisibleFromFenvaNiaState(activated);
        }
        if (topCommentThumbView != null)
            topCommentThumbView.setVisibleFromFenvaNiaState(activated);
        if (trajectoryContainer != null) {
            int targetTranslationY = activated ? -SpiderViewCoreExtKt.getDp(16) : 0;
            if (trajectoryContainer.getTranslationY() != (float) targetTranslationY) {
                trajectoryContainer.setTranslationY(targetTranslationY);
            }
        }
        setViewTopMargin(activated, bulletScreenView, SpiderViewCoreExtKt.getDp(74));
        setViewTopMargin(activated, nobleEnterSvgaLayout, SpiderViewCoreExtKt.getDp(24));
    }

    /**
     * Gets the chat platform contract for this activity and fetches bubble effects only when the
     * bubble cache or the tail-lamp cache is empty.
     */
    public final void initLiveBubbleEffect() {
        Logz.tag("MyLiveStudioActivity").d("%s", "initLiveBubbleEffectComponent");
        chatPlatformService = (LiveIRoomChatPlatformService) RoomChatPlatformServiceFactory.INSTANCE.getActivityContract(this);
        if (!LiveBubbleEffectCache.getInstance().hasBubbleEffects() || !LiveTailLampEffectCache.Companion.getInstance().hasEffects()) {
            initGaldaRioEffect();
        }
    }

    /**
     * Created once. requestLiveConfig skips the request while it is null.
     */
    public final void initConfigPresenter() {
        if (configPresenter == null) {
            configPresenter = new LiveConfigPresenter(this);
        }
    }

    /**
     * Scoped to this activity, so the view model survives configuration changes. Its list LiveData
     * feeds saveRecordList while the activity's lifecycle is at least started.
     */
    public final void initFunPlayViewModel() {
        if (funPlayViewModel == null) {
            funPlayViewModel = ViewModelProviders.of(this).get(LiveRoomOperationMainFunPlayViewModel.class);
        }
        funPlayViewModel.getMFunPlayModelListLiveData().observe(this, t -> saveRecordList(t));
    }

    /**
     * Score results go to showRecommendScores, which fills the more panel or shows its empty view.
     */
    public final void initRecommendScoreViewModel() {
        if (recommendScoreViewModel == null) {
            recommendScoreViewModel = ViewModelProviders.of(this).get(LiveRecommendScoreViewModel.class);
        }
        recommendScoreViewModel.getRecommendScoreLiveData().observe(this, t -> showRecommendScores(t));
    }

    public final void initFloatScreenLiveId() {
        floatScreenView.setLiveId(mLiveId);
    }

    /**
     * Loads the seat config for mLiveId, installs seatContainerCallBack, then calls manualFunMode
     * for this room.
     */
    public final void initSeatContainer() {
        funSeatContainerLayout.initConfigData(mLiveId);
        funSeatContainerLayout.setLiveFunSeatContainerCallBack(seatContainerCallBack);
        funSeatContainerLayout.manualFunMode(mLiveId);
    }

    /**
     * While the mic is publishing it asks before minimizing: refreshAfterUpdate closes the mic and
     * exits, and exitRoomAndReturn exits with the mic left as it is. Without an open mic it exits
     * at once. In every case exitRoom finishes the activity only when a network is available.
     */
    public final void checkMicBeforeMinimize() {
        if (LiveEngineManager.INSTANCE.isPublishing()) {
            DialogExtKt.showDoubleButtonDialog(this, ResourceStrings.getString(R.string.common_str_tips_title),
                    ResourceStrings.getString(R.string.live_mic_mini_tips), ResourceStrings.getString(R.string.common_live_no),
                    ResourceStrings.getString(R.string.common_live_yes),
                    () -> refreshAfterUpdate(), () -> exitRoomAndReturn());
        } else {
            exitRoom();
        }
    }

    /**
     * Called from onDestroy. funSeatContainerLayout is dereferenced directly; initView found it.
     */
    public final void destroyPresenters() {
        funSeatContainerLayout.onDestroy();
        if (commentPresenter != null) {
            commentPresenter.onDestroy();
        }
    }

    /**
     * Opens gameReportUrl in H5DialogWebViewActivity.
     */
    public final void openH5WebDialog() {
        getContext().startActivity(H5DialogWebViewActivity.intentFor(getContext(), gameReportUrl, 1.0, 0.10000000149011612, 7, 1));
    }

    /**
     * Builds the vote UI when a vote push arrives. It returns early without a seat container,
     * since the panel's position comes from it. The panel and the float container are each
     * inflated once. showVotePanel shows and positions the panel one second later, and the state
     * callback is set right after posting, before that delay ends.
     */
    public final void initVotePanel(LiveLanmeBexVotePushInfoBizModel lanmeBexInfoPushBizModel) {
        LiveLanmeBexVoteLogUtil.INSTANCE.getVoting().info("MyLiveStudioActivity", "initVotePanel", "init vote panel");
        if (funSeatContainerLayout == null) {
            return;
        }
        if (votePanelView == null) {
            ViewStub vs = findViewById(R.id.vsLiveLanmeBexVotePanel);
            vs.inflate();
            votePanelView = findViewById(R.id.pvVotePanel);
        }
        votePanelView.postDelayed(() -> showVotePanel(lanmeBexInfoPushBizModel), 1000L);
        if (voteFloatContainer == null) {
            ViewStub vs = findViewById(R.id.vsLiveLanmeBexVoteFloatPanel);
            vs.inflate();
            voteFloatContainer = findViewById(R.id.liveLanmeBexVoteContainer);
        }
        votePanelView.setLiveLanmeBexVoteStateCallBack(new LiveLanmeBexVoteStateCallBack() {
            @Override
            public void voteStart() {
                // Vote start shows the float container, moves the panel's float part into it when
                // there is one, and switches the danmu area to its small layout; vote end reverses
                // all three.
                getVoteFloatContainer(MyLiveStudioActivity.this).setVisibility(View.VISIBLE);
                if (getVotePanelView(MyLiveStudioActivity.this).getVoteFloatPanel() != null) {
                    getVoteFloatContainer(MyLiveStudioActivity.this).addFloatPanel(getVotePanelView(MyLiveStudioActivity.this).getVoteFloatPanel());
                }
                danmuContainerLayoutChange(true);
            }

            @Override
            public void voteEnd() {
                getVoteFloatContainer(MyLiveStudioActivity.this).setVisibility(View.GONE);
                getVoteFloatContainer(MyLiveStudioActivity.this).clearFloatPanels();
                danmuContainerLayoutChange(false);
            }
        });
    }

    /**
     * Sets the H5 activity container to a quarter of the screen width, e.g. 270 px on a 1080 px
     * screen. The rocket and password floats use the screen width minus this width as their x.
     */
    public final void adjustH5ContainerWidth() {
        ViewGroup.LayoutParams p = h5ContainerLayout.getLayoutParams();
        p.width = ScreenUtils.getScreenWidth(this) / 4;
        h5ContainerLayout.setLayoutParams(p);
    }

    public final void bindFunModeEditor() {
        MethodTracer.i(14460);
        // 聊天框监听麦位状态
        LiveRoomFrameworkFunModeManager.Companion.get().addObserver(emojiMsgEditor);
        MethodTracer.o(14460);

    }

    /**
     * Opens the room-info share action. postDelayedRefresh runs it after a delay, from onCreate
     * when the share-view extra is set and from onShareClick.
     */
    public final void shareLive() {
        LiveComponentProvider.get().getRoomInfoComponent().shareAction(this, null);
    }
    public LiveRoomChatMainStealthEnterRoomNoticeView stealthEnterNoticeView;
    /**
     * Latest close-live request; registerSceneTask cancels it before queuing a new one.
     */
    public CloseLiveScene liveSceneTask;
    /**
     * Optional JSON from "key_action_extra_data". dispatchPendingGift turns it into one gift
     * effect and clears it.
     */
    public String actionExtraData;

    /**
     * When it is set, closeWebView delegates to its finishAnimWebView instead of the base
     * activity.
     */
    public LiveAnimEffectPresenter webAnimEffect;
    /**
     * Lets the first FenvaNia poll event of this room show the switch tool. That event clears it,
     * and the FenvaNia close event sets it again.
     */
    public boolean autoRenderEnabled = true;

    /**
     * 娱乐模式下轮询待上麦用户列表
     */
    public final Unit fetchWaitingUsers() {
        MethodTracer.i(14508);
        // seatingPlatformService is set in onCreate, before any seat application. The method
        // returns null where Kotlin expects Unit; applySeat passes it as its second callback.
        seatingPlatformService.fetchLiveFunModeWaitingUsersPolling();
        MethodTracer.o(14508);
        return null;
    }

    /**
     * Callback of getLiveGaldaRioEffectList; returns null where Kotlin expects Unit.
     */
    public final Unit refreshChatBubble() {
        MethodTracer.i(14510);
        if (chatContainerView != null) {
            chatContainerView.refreshLiveGaldaRio();
        }
        MethodTracer.o(14510);
        return null;
    }

    /**
     * Sets the view's top margin to margin when isTopMaxMargin is true and to 0 otherwise.
     * setLayoutParams, which requests a layout, runs only when the value changes. Null views are
     * skipped, and the view's parent must supply margin layout params. Example: true with 74 dp on
     * a view at 0 sets 74 dp; an identical second call changes nothing.
     */
    public final void setViewTopMargin(boolean isTopMaxMargin, View view, int margin) {
        MethodTracer.i(14467);
        if (view != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int topMargin = isTopMaxMargin ? margin : 0;
            if (topMargin != lp.topMargin) {
                lp.topMargin = topMargin;
                view.setLayoutParams(lp);
            }
        }
        MethodTracer.o(14467);

    }

    /**
     * Moves the danmu container between two anchors. In the small form the top constraint is
     * cleared (-1 is UNSET in ConstraintLayout) and the bottom aligns with the seat container's
     * bottom. In the normal form the top hangs below the line under the seat container and the
     * bottom constraint is cleared. Count-down and vote starts use the small form, and their ends
     * the normal one.
     */
    public final void updateTrajectoryLayout(boolean isSmall) {
        MethodTracer.i(14486);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) trajectoryContainer.getLayoutParams();
        if (isSmall) {
            layoutParams.topToBottom = -1;
            layoutParams.bottomToBottom = ((View) funSeatContainerLayout).getId();
        } else {
            layoutParams.topToBottom = R.id.liveSeatContainerBottomLine;
            layoutParams.bottomToBottom = -1;
        }
        trajectoryContainer.setLayoutParams(layoutParams);
        MethodTracer.o(14486);
    }

    /**
     * Runs 200 ms after scheduleRefresh; the editor may have been released by then, hence the
     * check.
     */
    public final void showEmojiMsgEditor() {
        MethodTracer.i(14501);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setVisibility(View.VISIBLE);
        }
        MethodTracer.o(14501);
    }

    /**
     * Passes the keyboard state to the three pendant views and the quick-gift layout, and removes
     * the input-top mask when the keyboard closes. Returns false to the editor.
     */
    public final boolean onKeyboardStateChanged(boolean isOpen) {
        MethodTracer.i(14488);
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setKeyBordOpenState(isOpen);
        }
        if (fenvaNiaSwitchToolView != null) {
            fenvaNiaSwitchToolView.setKeyBordOpenState(isOpen);
        }
        if (fenvaNiaMallEntranceView != null) {
            fenvaNiaMallEntranceView.setKeyBordOpenState(isOpen);
        }
        if (!isOpen) {
            if (inputFieldTopMaskUseCase != null) {
                inputFieldTopMaskUseCase.removeMask();
            }
        }
        if (quickSendGiftLayout != null) {
            quickSendGiftLayout.setKeyBordOpenState(isOpen);
        }
        MethodTracer.o(14488);
        return false;
    }

    /**
     * The click trace starts before the action and is reported after it, the same frame the other
     * click handlers use.
     */
    public final void onQuickActionClick(View v) {
        MethodTracer.i(14489);
        CobraClickReport.startTrace(v);
        toggleMic();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14489);
    }

    /**
     * The call-dial event is reported before the login check, so taps by logged-out users count
     * too; those users go to login with request 4098 and stop there. In fun mode the entrance
     * click is always tracked, but the seat settings page ("callList") opens only when the apply
     * tip was showing or the user is the jockey or a manager. Outside fun mode only the dial event
     * is reported.
     */
    public final void onCallDialClick(View v) {
        MethodTracer.i(14490);
        CobraClickReport.startTrace(v);
        boolean applyTipVisible = false;
        // Visibility is read before hideSeatTip, because hiding would change it. The value read
        // decides below whether the seat settings page opens.
        if (emojiMsgEditor != null) {
            applyTipVisible = emojiMsgEditor.isApplyTipVisible();
            emojiMsgEditor.hideSeatTip();
        }
        LiveLanvoTixReporter.reportLiveIdEvent(AppContextHolder.getContext(), "EVENT_LIVE_CALL_DIAL", LivePlayerHelper.getInstance().getLiveId());
        if (!SessionManager.getSessionHelper().hasSession()) {
            LoginNavigator.openLoginForResult(asBaseActivity(), 4098);
            CobraClickReport.reportSafely(0);
            MethodTracer.o(14490);
            return;
        }
        if (funSeatContainerLayout.isFunMode()) {
            LiveRotationLanvoTix.trackEntranceClick(mLiveId);
            if (applyTipVisible || LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
                //娱乐模式点击打call,弹出设置麦位弹窗
                LiveEventLanvoTix.trackEntertainmentEntrance(getContext(), mLiveId, "join_now");
                LiveComponentProvider.get().getLanmeBexComponent().startLiveFunSeatSettingPage(getContext(),
                                                                                                      mLiveId,
                                                                                                      "callList");
            }
        }
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14490);
    }

    /**
     * Opens the gift panel with no tab or product, so the open source stays 0.
     */
    public final void onGiftButtonClick(View v) {
        MethodTracer.i(14491);
        CobraClickReport.startTrace(v);
        showLiveGiftPanel("", "");
        CobraClickReport.reportSafely(0);
        MethodTracer.o(14491);
    }

    /**
     * In entertainment mode the keyboard hides before sending. The chat container sends the text
     * with the given type, and onCommentSent clears the editor only for a non-null result. Returns
     * true to the editor.
     */
    public final boolean sendComment(CharSequence comment, int type) {
        MethodTracer.i(14492);
        if (LiveRoomSeatManager.getInstance().isEntertainmentMode()) {
            hideSoftKeyboard();
        }
        String msg = comment.toString();
        LiveIDataCallback<LiveComment> requestCallback = data -> onCommentSent(type, data);
        chatContainerView.onSendComment(msg, type, requestCallback);
        MethodTracer.o(14492);
        return true;
    }

    /**
     * 弹幕或者聊天消息，回调数据处理
     * @param type 发送消息类型
     * @param data 发送消息返回的结果
     */
    public final void onCommentSent(int type, LiveComment data) {
        MethodTracer.i(14493);
        // A null result leaves the typed text and the input panel as they are, so the user can
        // send again.
        if (data != null) {
            emojiMsgEditor.setEditText("", true);
            emojiMsgEditor.hideInputPanel();
            if (type == 88) {
                //发送弹幕事件上报
                LiveLanvoTixServiceManager.get().getRoomChatService().sendBulletScreenResultBack(mLiveId);
            }
        }
        MethodTracer.o(14493);
    }

    /**
     * Returns without opening the topic popup when LoginGuard.checkLoginActivity reports true;
     * otherwise shows the topic for mLiveId and closes the more panel.
     */
    public final void onTopicClick() {
        MethodTracer.i(14335);
        if (LoginGuard.INSTANCE.checkLoginActivity(asBaseActivity())) {
            MethodTracer.o(14335);
            return;
        }
        showTopicPopup(mLiveId);
        dismissMorePanel();
        MethodTracer.o(14335);
    }

    /**
     * Shows the more panel at the top right of the window and reloads the main room data 500 ms
     * later.
     */
    public final void showMorePanel() {
        MethodTracer.i(14341);
        MainThread2.mainHandler.postDelayed(() -> reloadLiveData(), 500L);
        morePanelPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        MethodTracer.o(14341);
    }

    /**
     * A non-null webAnimEffect handles the close; otherwise the base activity's closeWebView does.
     * Either way its result is returned.
     */
    @Override
    public boolean closeWebView(boolean usePresenter) {
        MethodTracer.i(14327);
        boolean closed = true;
        if (webAnimEffect != null) {
            closed = webAnimEffect.finishAnimWebView(usePresenter);
            MethodTracer.o(14327);
            return closed;
        } else {
            closed = super.closeWebView(usePresenter);
        }
        MethodTracer.o(14327);
        return closed;
    }

    public final void requestOpenMic(int position) {
        MethodTracer.i(14295);
        // Only two cases reach the permission step: mode six at position 0, and mode ten at any
        // position. Example: mode six with position 2 returns at once, while mode ten with
        // position 5 goes on.
        boolean isFiveOrSixMode = LiveRoomSeatManager.getInstance().isModeSix() && position == 0;
        boolean isTenMode = LiveRoomSeatManager.getInstance().isModeTen();
        if (!isFiveOrSixMode && !isTenMode) {
            MethodTracer.o(14295);
            return;
        }
        //被麦克风权限被拒绝，再次开麦需要提示
        if (hasPendingAnim) {
            NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), getResources().getString(R.string.live_open_mic_first));
            MethodTracer.o(14295);
            return;
        }
        // The position is recorded so the permission result can retry it. The seat is applied
        // only when the record permission is already granted. Otherwise the flag is set so later
        // taps take the early return above.
        currentPosition = position;
        // 119 must match the request code that onRequestPermissionsResult checks before retrying
        // this position.
        boolean hasWindowPermission = PermissionUtil.requestPermission(this, 119, PermissionUtil.PermissionEnum.RECORD);
        if (hasWindowPermission) {
            applySeat(position);
        } else {
            hasPendingAnim = true;
            NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), getResources().getString(R.string.live_open_mic_first));
        }
        MethodTracer.o(14295);
    }

    /**
     * The more panel's dismiss listener: reports EVENT_LIVE_QUIT_CANCEL for mLiveId and closes the
     * panel.
     */
    public final void onQuitCancel() {
        MethodTracer.i(14499);
        LiveLanvoTixReporter.reportLiveIdEvent(getContext(), "EVENT_LIVE_QUIT_CANCEL", mLiveId);
        dismissMorePanel();
        MethodTracer.o(14499);
    }

    /**
     * Called from onRestart and onResume; does nothing until initConfigPresenter has run.
     */
    public final void requestLiveConfig() {
        MethodTracer.i(14320);
        if (configPresenter != null) {
            configPresenter.requestLiveConfig(mLiveId);
        }
        MethodTracer.o(14320);
    }

    /**
     * Stops the game-area poll, then shows the game for the current game data with the given type
     * when a helper exists. onDestroy passes 4 and refreshFenvaNiaState passes 7.
     */
    public final void showFenvaNiaPanel(int type) {
        MethodTracer.i(14325);
        // 停止小游戏区域轮询
        LiveRoomOperationFenvaNiaPollManager.get().stopPolling();
        //显示小游戏布局
        if (fenvaNiaHelper != null) {
            fenvaNiaHelper.showFenvaNia(getSupportFragmentManager(), HYFenvaNiaManager.Companion.get().getCurrentGameData(), type);
        }
        MethodTracer.o(14325);
    }

    /**
     * Renders the status text, then starts or stops the timer through handleLiveStatus; returns
     * live unchanged.
     */
    public final int renderLiveStatus(int live) {
        MethodTracer.i(14383);
        Logz.tag("MyLiveStudioActivity").d("MyLiveStudioActivity renderLiveStatus=%s", live);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.renderLiveStatusText(live);
        }

        handleLiveStatus(live);
        MethodTracer.o(14383);
        return live;
    }

    /**
     * New-user welfare callback: switches the editor's new-people style and returns Unit.INSTANCE.
     */
    public final Unit updateEditorState(Boolean hide) {
        MethodTracer.i(14478);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setNewPeopleStyle(hide);
        }
        MethodTracer.o(14478);
        return Unit.INSTANCE;
    }

    /**
     * -1 and -2 stop the timer. 1 restarts it with an immediate tick and removes any pending tick
     * first, so only one chain runs. Every other value leaves the timer as it is. Example:
     * receiving 1 twice still gives one tick per second.
     */
    public final void handleLiveStatus(int liveStatus) {
        MethodTracer.i(14384);
        //处理计时器
        switch (liveStatus){
            case -2:
            case -1:
                handler.removeCallbacks(timerRunnable);
                break;
            case 1:
                handler.removeCallbacks(timerRunnable);
                handler.post(timerRunnable);
                break;
            default:
                break;
        }
        MethodTracer.o(14384);
    }

    /**
     * Shows a single-button dialog with the given content; used for pushLive notices of this room.
     */
    public final void showConfirmDialog(String content) {
        MethodTracer.i(14385);
        String title = getResources().getString(R.string.jacket_tip_title);
        String cancel = getResources().getString(R.string.iknow);
        DialogExtKt.showConfirmDialog(this, title, content, cancel, null);
        MethodTracer.o(14385);
    }

    /**
     * Cancels the close request held from an earlier call, then queues a new CloseLiveScene for
     * mLiveId; its result reaches end() as scene 12617.
     */
    public final void registerSceneTask() {
        MethodTracer.i(14386);
        if (liveSceneTask != null) {
            liveSceneTask.cancelCurrent();
        }
        liveSceneTask = new CloseLiveScene(mLiveId);
        NetSceneQueue.getInstance().send(liveSceneTask);
        MethodTracer.o(14386);
    }

    /**
     * 移除全局布局监听（用于监听键盘变化）
     */
    public final void removeGlobalLayoutListener() {
        MethodTracer.i(14356);
        // The listener must be removed from the same view tree it was added to. Setting the field
        // to null lets registerKeyboardListener add a new one later.
        if (globalLayoutListener != null && giftPanelContainer != null) {
            giftPanelContainer.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        MethodTracer.o(14356);
    }

    /**
     * Turns the intent's action data into one gift effect: the JSON gets "liveId" set to
     * currentLiveId, LiveGiftEffect.fromPbEffect converts it, and it is posted in a one-element
     * LiveGiftEffectEvent. The finally block clears the data even when the JSON is bad, so it is
     * not handled twice. onCreate calls this once.
     */
    public final void dispatchPendingGift() {
        MethodTracer.i(14276);
        if (!StringUtils.isEmpty(actionExtraData)) {
            try {
                ArrayList<LZModelsPtlbuf.liveGiftEffect> datalist = new ArrayList<>();
                JSONObject jobj = new JSONObject(actionExtraData);
                jobj.put("liveId", currentLiveId);
                LZModelsPtlbuf.liveGiftEffect giftEffect = LiveGiftEffect.fromPbEffect(jobj);
                datalist.add(giftEffect);
                EventBus.getDefault().post(new LiveGiftEffectEvent(datalist));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                actionExtraData = null;
            }
        }
        MethodTracer.o(14276);
    }

    /**
     * 显示直播推荐打分弹窗
     */
    public final void showRecommendScores(LiveRecommendScoreViewModel.LiveRecommendScoreBean liveScoreBean) {
        MethodTracer.i(14512);
        // A null bean, a null list and an empty list all show the panel's empty view.
        if (liveScoreBean == null || liveScoreBean.getList() == null || liveScoreBean.getList().isEmpty()) {
            morePanelPopupWindow.showEmptyView();
        } else {
            morePanelPopupWindow.setData(liveScoreBean.getList());
        }
        MethodTracer.o(14512);
    }

    /**
     * Opens the gift panel for the host's room. The click is tracked with liveMode set to
     * game_mode, entertainment_mode or other. The presenter is created on first use, and the
     * receiver is LivePlayerHelper's channel id. The source is 7 in entertainment mode and 0
     * otherwise; the open source is 3 when either id string is non-empty.
     */
    public final void showLiveGiftPanel(String tabId, String productId) {
        MethodTracer.i(14353);
        String liveMode = "other";
        //打点:直播-送礼物
        if (AppContextHolder.getContext() != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("liveId", mLiveId);
                if (LiveRoomSeatManager.getInstance().isGameMode()) {
                    liveMode = "game_mode";
                } else if (LiveRoomSeatManager.getInstance().isEntertainmentMode()) {
                    liveMode = "entertainment_mode";
                }
                jsonObject.put("liveMode", liveMode);
                SpiderLanvoTixManager.get().trackEvent("EVENT_LIVE_GIFT_CLICK", jsonObject, false);
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        // 首次调用presenter初始化
        if (giftShowPresenter == null) {
            initGiftPresenter();
        }
        // The presenter takes its live id from LivePlayerHelper, while the panel data below uses
        // mLiveId.
        giftShowPresenter.setLiveId(LivePlayerHelper.getInstance().getLiveId());
        //获取需要赠送礼物的主播id
        long receiverUserId = LivePlayerHelper.getInstance().getChannelId();
        giftShowPresenter.setReceiverUserId(receiverUserId);

        int source = LiveRoomSeatManager.getInstance().isEntertainmentMode() ? 7 : 0;

        int openSource = 0;
        if (!tabId.isEmpty() || !productId.isEmpty()) {
            openSource = 3;
        }

        // The group is parsed first, so a bad product id keeps the parsed group: tabId "5" with
        // productId "x" opens group 5 with product 0 and logs the parse error. tabId feeds the
        // group id.
        long groupIdLoc = 0L;
        long productIdLoc = 0L;
        try {
            groupIdLoc = Long.parseLong(tabId);
            productIdLoc = Long.parseLong(productId);
        } catch (Exception e) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().error("MyLiveStudioActivity", "showLiveGiftPanel", "parse error tabId = %s, productId = %s", tabId, productId);
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().openPanel(new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder()
                .setLiveId(mLiveId)
                .setGroupSource(0)
                .setOpenSource(openSource)
                .setSource(source)
                .setGroupId(groupIdLoc)
                .setReceiverUserId(receiverUserId)
                .setProductId(productIdLoc)
                .build());
        MethodTracer.o(14353);
    }
    /**
     * Holds the visitor count from onUpdatePersonNum; reportNobleSeatClick sends it as "count".
     */
    public long enterTimestamp;
    /**
     * Created by the first showManagementDialog and reused; onDestroy dismisses it.
     */
    public LiveRoomManagementDialog managementDialog;

    /**
     * While a vote runs, repositions the panel after the seat container's next layout pass so that
     * the measurements are current. The listener removes itself on its first call. y is the
     * container's height plus 34 dp plus the smaller of the judge seat's measured height and 72
     * dp. Example at 3x density: height 600 and a judge seat of 300 give y = 600 + 102 + 216 =
     * 918, and the panel goes to (x + 36, 918).
     */
    public final void layoutVotePanel() {
        MethodTracer.onMethodEnter(14311);
        if (LiveLanmeBexVoteDataManager.get().isVoting() && votePanelView != null) {
            if (funSeatContainerLayout instanceof View) {
                ((View) funSeatContainerLayout).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        MethodTracer.onMethodEnter(14250);
                        ((View)funSeatContainerLayout).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        float x = funSeatContainerLayout.getViewXPosition();
                        float y = funSeatContainerLayout.getViewHeight() + SpiderUiUtil.INSTANCE.dpToPxInt(34);
                        float maxY = Math.min(
                            judgeSeatView != null ?
                                judgeSeatView.getMeasuredHeight() : 0.0F,
                            SpiderUiUtil.INSTANCE.dpToPxInt(72)
                        );
                        getVotePanelView(MyLiveStudioActivity.this).resetPanelPosition(x + SpiderUiUtil.INSTANCE.dpToPxInt(12), y + maxY, x, y + maxY);
                        MethodTracer.onMethodExit(14250);
                    }
                });
            }
        }
        MethodTracer.onMethodExit(14311);
    }

    /**
     * Game-report click handler: opens the H5 dialog and returns Unit for the Kotlin caller.
     */
    public final Unit refreshStudioPage() {
        MethodTracer.onMethodEnter(14498);
        openH5WebDialog();
        Unit unit = Unit.INSTANCE;
        MethodTracer.onMethodExit(14498);
        return unit;
    }
    /**
     * 显示管理面板dialog
     */
    public final void showManagementDialog() {
        MethodTracer.onMethodEnter(14420);
        // The same dialog object is shown again on later calls.
        if (null == managementDialog) {
            managementDialog = new LiveRoomManagementDialog(this);
        }
        managementDialog.show();
        MethodTracer.onMethodExit(14420);
    }

    /**
     * Posted to the danmu container so the constraint change runs after the current message;
     * visible true selects the small layout.
     */
    public void danmuContainerLayoutChange(boolean visible) {
        MethodTracer.onMethodEnter(14349);
        if (trajectoryContainer != null) {
            trajectoryContainer.post(() -> updateTrajectoryLayout(visible));
        }
        MethodTracer.onMethodExit(14349);
    }

    /**
     * A touch that starts outside the editor, tested in raw screen coordinates, hides the editor's
     * input panel. The event still goes to super, so the touched view receives it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodTracer.onMethodEnter(14357);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (emojiMsgEditor != null) {
                if (!ScreenUtils.isPointInView(emojiMsgEditor, (int) ev.getRawX(), (int) ev.getRawY())) {
                    emojiMsgEditor.hideInputPanel();
                }
            }
        }
        boolean superValue = super.dispatchTouchEvent(ev);
        MethodTracer.onMethodExit(14357);
        return superValue;
    }

    /**
     * 注册键盘布局改变监听器
     */
    public final void registerKeyboardListener() {
        MethodTracer.onMethodEnter(14355);
        if (globalLayoutListener == null) {
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                // Last screen position of the editor; -1 means there is no previous reading.
                public int[] location = new int[]{-1, -1};

                @Override
                public void onGlobalLayout() {
                    MethodTracer.onMethodEnter(14242);
                    // Each layout pass compares the editor's new screen Y with the previous one;
                    // the first reading only stores the position. A move of at least a quarter of
                    // the screen width counts, upwards as the keyboard opening and downwards as it
                    // closing. Example on a 1080 px wide screen: Y going from 2100 to 1300 is
                    // -800, past 270, so onSoftKeyboardOpen runs. Moves while paused are ignored.
                    int lastY = location[1];
                    getEmojiMsgEditor(MyLiveStudioActivity.this).getLocationOnScreen(location);
                    // 记录上次Y轴的位置
                    if (lastY > 0) {
                        int differY = location[1] - lastY;     // 差值
                        if (Math.abs(differY) >= getQuarterScreenWidth()) {
                            if (isLiveStarted(MyLiveStudioActivity.this)) {
                                if (differY < 0) {
                                    onSoftKeyboardOpen();   // 键盘弹开
                                } else {
                                    onSoftKeyboardClose();   // 键盘收起
                                }
                            }
                        }
                    }
                    MethodTracer.onMethodExit(14242);
                }
            };
            // Added on giftPanelContainer's view tree; removeGlobalLayoutListener removes it from
            // the same tree.
            giftPanelContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        MethodTracer.onMethodExit(14355);
    }

    /**
     * 点击管理按钮
     */
    public final Unit onManagementButtonClick(View it) {
        MethodTracer.onMethodEnter(14497);
        // Settings-button callback: shows the management dialog, reports the click, and returns
        // null where Kotlin expects Unit.
        showManagementDialog();
        LiveLanvoTixServiceManager.get().getRoomInfoService().roomManagementAppClick(mLiveId);
        MethodTracer.onMethodExit(14497);
        return null;
    }

    /**
     * Hides the editor while the password dialog is open; both dialog callbacks show it again
     * through scheduleRefresh.
     */
    public final void showPasswordInputDialog() {
        MethodTracer.onMethodEnter(14338);
        if (emojiMsgEditor != null) {
            emojiMsgEditor.setVisibility(View.GONE);
        }
        LivePasswordInputDialog.show(this, getString(R.string.settings_password_title), this::sendCommentAndRefresh, this::refreshAfterResult);
        MethodTracer.onMethodExit(14338);
    }

    /**
     * Result callback for the four scene ids registered in registerLiveStateObservers. Scene 128
     * carries sync data and 12617 the close-live result; the other two ids only log.
     */
    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.onMethodEnter(14387);
        Logz.tag("MyLiveStudioActivity").d("MyLiveStudioActivity end errType=%s,errCode=%s,scene=%s", errType, errCode, scene);
        switch (scene.getCmdId()) {
            case 128: {
                // On a valid result each sync entry is handled by its command, and entries without
                // raw data are skipped. Two commands are handled: one whose data parses as
                // pushLive and one as pushLiveRoomPropInfo.
                NetSceneSync sync = (NetSceneSync) scene;
                boolean isSuccess = MediaTypeChecker.INSTANCE.isValid(errType, errCode);
                if (isSuccess) {
                    BaseReqResp baseReqResp = sync.request;
                    if (baseReqResp != null) {
                        LZUserSyncPtlbuf.ResponseNetSceneSync mResponse = ((UserObreNor) (baseReqResp.createResponse())).response;
                        if (mResponse != null) {
                            if (mResponse.getSyncDataCount() > 0) {
                                // Counts i from 0 to getSyncDataCount() - 1, because the
                                // pre-increment moves -1 to 0 before the first comparison.
                                // Example: three entries visit 0, 1 and 2.
                                for (int i = -1; ++i < mResponse.getSyncDataCount();) {
                                    LZModelsPtlbuf.syncWrap syncWrap = mResponse.getSyncData(i);
                                    switch (syncWrap.getCmd()) {
                                        case 61466: {
                                            byte[] data = syncWrap.hasRawData() ? syncWrap.getRawData().toByteArray() : null;
                                            if (data == null) {
                                                break;
                                            }
                                            try {
                                                LZUserSyncPtlbuf.pushLive info = LZUserSyncPtlbuf.pushLive.parseFrom(data);
                                                if (info != null) {
                                                    // A push without a live id leaves liveId at 0, so
                                                    // its notice is shown only if mLiveId is 0 as well.
                                                    long liveId = 0L;
                                                    if (info.hasLiveId()) {
                                                        liveId = info.getLiveId();
                                                        Logz.tag("MyLiveStudioActivity").d("pushLive liveId=%s", liveId);
                                                    }
                                                    if (info.hasCallCount()) {
                                                        int count = info.getCallCount();
                                                        Logz.tag("MyLiveStudioActivity").d("pushLive callCount=%s", count);
                                                    }
                                                    if (info.hasNotice()) {
                                                        String notice = info.getNotice();
                                                        Logz.tag("MyLiveStudioActivity").d("pushLive notice=%s", notice);
                                                        if (liveId == mLiveId) {
                                                            showConfirmDialog(notice);
                                                        }
                                                    }
                                                    // 同步通话数量
                                                    if (info.hasCallInCount()) {
                                                        int callInCount = info.getCallInCount();
                                                        Logz.tag("MyLiveStudioActivity").d("pushLive.getCallInCount %s", callInCount);
                                                    }
                                                }
                                            } catch (InvalidProtocolBufferException e) {
                                                Logz.tag("MyLiveStudioActivity").d(e);
                                            }
                                            break;
                                        }
                                        case 61469: {
                                            byte[] data = syncWrap.hasRawData() ? syncWrap.getRawData().toByteArray() : null;
                                            if (data == null) {
                                                break;
                                            }
                                            try {
                                                LZUserSyncPtlbuf.pushLiveRoomPropInfo info = LZUserSyncPtlbuf.pushLiveRoomPropInfo.parseFrom(data);
                                                // All three fields must be present, and the count is
                                                // shown only for a positive live id equal to mLiveId
                                                // with prop type 2.
                                                if (info != null && info.hasLiveId() && info.hasPropCount() && info.hasPropType()) {
                                                    long liveId = info.getLiveId();
                                                    int propCount = info.getPropCount();
                                                    int propType = info.getPropType();
                                                    if (liveId > 0 && liveId == mLiveId && propType == 2) {
                                                        if (mLiveStudioTopBarView != null){
                                                            mLiveStudioTopBarView.renderPPNumber(propCount);
                                                        }
                                                    }
                                                }
                                            } catch (InvalidProtocolBufferException e) {
                                                Logz.tag("MyLiveStudioActivity").d(e);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 12617: {     // 关播
                // The progress dialog from endLiveCall is dismissed first, whatever the result.
                dismissProgressDialog();
                boolean isSuccess = MediaTypeChecker.INSTANCE.isValid(errType, errCode);
                if (isSuccess) {
                    LivePrefs.setLiveRunning(false); // 标注关播
                    ZalneRaBusiness.ResponsePPCloseLive responsePPCloseLive = ((CloseLiveScene) scene).request.getResponseData().response;
                    // Only a valid response with rcode 0 tears the room down. A valid response
                    // with another rcode only marks the live as not running, with no toast.
                    if (responsePPCloseLive != null && responsePPCloseLive.getRcode() == 0) {
                        if (trajectoryPresenter != null) {
                            trajectoryPresenter.release();
                        }
                        if (chatContainerView != null) {
                            chatContainerView.onDestroy();
                        }
                        if (chatMessageHolder != null) {
                            chatMessageHolder.release();
                        }

                        LiveCache.getInstance().getLive(mLiveId);

                        // The seat manager's level is tracked as a label only when it is positive.
                        int limitTime = LiveRoomSeatManager.getInstance().getLevel();
                        if (limitTime > 0) {
                            CobubTracker.trackEventWithLabel(MyLiveStudioActivity.this, "EVENT_ANCHOR_ENTERTAINMENT_GUESTNUM", "" + limitTime);
                        }

                        // From here on the teardown matches releaseResources: the timer stops,
                        // music is cleared, the engine exits, account and player data are reset
                        // and both LivePrefs ids go to 0, before the toast and finish.
                        dataPresenter.onDestroy();
                        hideSoftKeyboard();
                        if (handler != null) {
                            handler.removeCallbacks(timerRunnable);
                        }
                        BackgroundMusicManager.getLiveInstance().clearMusic();
                        LivePlayMusicCaller.clearPersistedMusicState();
                        LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getLogProvider().log("MyLiveStudioActivity", "end", "case ITLiveOp.REQUEST_PP_CLOSE_LIVE 关播，退出直播间");
                        LiveEngineManager.INSTANCE.onExitLive();
                        AccountProvider.getInstance().clear();
                        LivePlayerHelper.getInstance().resetLiveData();
                        LivePrefs.setPubLivingId(0L);
                        LivePrefs.setLiveId(0L);
                        SpiderToastManagerKt.toastShort(R.string.live_room_is_closed);
                        finish();
                    }
                } else {
                    NetworkErrorUtils.showLongToastMessage(this, getString(R.string.live_call_end_failed));
                }
                break;
            }
        }
        MethodTracer.onMethodExit(14387);
    }

    /**
     * Click handler of the VIP entrance.
     */
    public final void onNobleSeatClick(View it) {
        MethodTracer.onMethodEnter(14496);
        CobraClickReport.startTrace(it);
        reportNobleSeatClick();
        CobraClickReport.reportSafely(0);
        MethodTracer.onMethodExit(14496);
    }

    /**
     * Posts shareLive to the main thread after delay milliseconds; onShareClick passes 0.
     */
    public final void postDelayedRefresh(long delay) {
        MethodTracer.onMethodEnter(14462);
        TaskExecutor.INSTANCE.postDelayedToMain(this::shareLive, delay);
        MethodTracer.onMethodExit(14462);
    }

    @Override
    public void finish() {
        MethodTracer.onMethodEnter(14331);
        super.finish();
        // Called right after super.finish() so that the room leaves with the top-to-bottom exit
        // animation, the counterpart of the bottom-enter animation set in onCreate.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_exit_toptobottom);
        MethodTracer.onMethodExit(14331);
    }

    /**
     * Applies for a seat through the call-seat mode. The first callback does nothing and the
     * second polls the waiting users.
     */
    public final void applySeat(int seatIndex) {
        MethodTracer.onMethodEnter(14296);
        if (callSeatMode == null) {
            callSeatMode = CallSeatModeFactory.INSTANCE.createMode(this, LiveRoomSeatManager.getInstance().getSubMode());
        }
        callSeatMode.fetchApplySeat(this, mLiveId, seatIndex, () -> getNullUnit(), () -> fetchWaitingUsers());
        MethodTracer.onMethodExit(14296);
    }

    /**
     * Opens the VIP user list for LivePlayerHelper's live id and tracks the click with a JSON
     * label such as {"count":120} when 120 visitors were last reported.
     */
    public final void reportNobleSeatClick() {
        MethodTracer.onMethodEnter(14459);
        MineNavigator.openLiveVipUserList(this, LivePlayerHelper.getInstance().getLiveId());
        try {
            JSONObject reportObj = new JSONObject();
            reportObj.put( "count", enterTimestamp);
            CobubTracker.trackEventWithLabel(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_NOBLE_SEAT_CLICK", reportObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodTracer.onMethodExit(14459);
    }

    /**
     * Inflates the web animation view once, full screen, and plays the effect when one is given;
     * with null it only returns the view.
     */
    @Override
    public LiveAnimWebView getAnimWebView(LiveWebAnimEffect webAnimEffect) {
        MethodTracer.onMethodEnter(14423);
        if (animWebView == null) {
            ViewStub viewStub = findViewById(R.id.live_viewstub_web_anim);
            viewStub.inflate();
            animWebView = findViewById(R.id.live_web_anim);
            ViewExtKt.setFullScreen(animWebView, false);
        }
        if (webAnimEffect != null) {
            animWebView.playEffect(webAnimEffect);
        }
        LiveAnimWebView webView = animWebView;
        MethodTracer.onMethodExit(14423);
        return webView;
    }

    /**
     * Inflates the blind-box effect view on first use and returns the kept view.
     */
    @Override
    @NotNull
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView getEffectView() {
        MethodTracer.onMethodEnter(14425);
        if (blindBoxEffectView == null) {
            ViewStub vwBlindBox = findViewById(R.id.liveViewStubLiveBlindBoxEffect);
            vwBlindBox.inflate();
            blindBoxEffectView = findViewById(R.id.liveRoomGiftSendGiftDecorationBlindBoxEffectView);
        }
        LiveRoomGiftSendGiftDecorationBlindBoxEffectView effectView = blindBoxEffectView;
        MethodTracer.onMethodExit(14425);
        return effectView;
    }

    /**
     * Inflates the float animation layout once and loads the effect when one is given.
     */
    @Override
    @NonNull
    public LiveFloatAnimLayout getFloatAnimView(LiveWebAnimEffect webAnimEffect) {
        MethodTracer.onMethodEnter(14426);
        if (floatAnimLayout == null) {
            ViewStub viewStub = findViewById(R.id.live_viewstub_float_anim);
            viewStub.inflate();
            floatAnimLayout = findViewById(R.id.live_float_anim);
        }
        if (webAnimEffect != null) {
            floatAnimLayout.loadAnim(webAnimEffect);
        }
        LiveFloatAnimLayout animLayout = floatAnimLayout;
        MethodTracer.onMethodExit(14426);
        return animLayout;
    }

    @Override
    public View getH5ContainerView() {
        return h5ContainerLayout;
    }
    /**
     * Screen Y of constraintLayout as measured by showFireworkTrajectory; 0 or less means it has
     * not been measured.
     */
    public int retryCount;
    /**
     * Radio id from the latest onUpdateUserPlus, 0 until then; passed to user cards.
     */
    public long currentUserId = 0;
    /**
     * Set by exitRoom and the minimize event before finish(). onDestroy then keeps the room's seat
     * data and switches the engine to mini mode; when it is false, onDestroy resets the seat data
     * and leaves the channel.
     */
    public boolean finishing = false;

    /**
     * Null while the web animation view has not been inflated.
     */
    @Override
    @Nullable
    public LiveAnimEffectRes getLiveAnimEffectRes(String effectName) {
        MethodTracer.i(14328);
        if (animWebView != null) {
            LiveAnimEffectRes effectRes = animWebView.getEffectRes(effectName);
            MethodTracer.o(14328);
            return effectRes;
        }
        MethodTracer.o(14328);
        return null;
    }

    /**
     * Shows the editor 200 ms later through a post on the editor itself; skipped when the editor
     * has already been released.
     */
    public final void scheduleRefresh() {
        MethodTracer.i(14339);
        if (emojiMsgEditor == null) {
            MethodTracer.o(14339);
            return;
        }
        emojiMsgEditor.postDelayed(
                () -> {
                    showEmojiMsgEditor();
                },
                200
        );
        MethodTracer.o(14339);
    }

    /**
     * Screen coordinates become container coordinates by subtracting the container's screen top:
     * with the top at 80 px, startY 500 plays at 420. A top that measured 0 is measured again on
     * the next call. End value 1 is used in mini danmu mode and 2 otherwise.
     */
    public final void showFireworkTrajectory(int startX, int startY, int endY,
            boolean getHeight_delta, int groupCount, int[] angles, int[] starCounts) {
        MethodTracer.i(14494);
        LiveFireWorkView view = getFireWorkView();
        // screen top of the container, measured once and used to offset startY
        if (retryCount <= 0) {
            int[] location = new int[2];
            constraintLayout.getLocationOnScreen(location);
            retryCount = location[1];
        }
        if (trajectoryPresenter != null && trajectoryPresenter.isMiniDanmu()) {
            view.setEndValue(1);
        } else {
            view.setEndValue(2);
        }
        view.play(startX, startY - retryCount, endY,
                getHeight_delta, groupCount, angles, starCounts);
        MethodTracer.o(14494);
    }

    /**
     * Maps the seat state to a room type. Outside a room it is 0. In a room it starts at 1: with
     * fun data present the carousel is turned off, fun mode type 1 gives 2, and another non-zero
     * type gives 6, 7 or 8 for seat modes six, seven or eight, while mode five and the rest stay
     * at 1. Without fun data the carousel is turned on and the type stays 1. Example: type 3 while
     * the seat manager is in mode seven returns 7.
     */
    @Override
    public int getLiveRoomType() {
        MethodTracer.i(14317);
        int type = 0;
        boolean isFunMode = LiveRoomSeatManager.getInstance().isInRoom();
        Logz.tag("MyLiveStudioActivity").d("kmr getHeight, getLiveRoomType isFunMode = %b", isFunMode);
        if (isFunMode) {
            type = 1;
            LiveFunData funData = LiveRoomSeatManager.getInstance().getLiveData(getLiveId());
            if (funData != null) {
                LiveRoomSeatManager.getInstance().setCarouselOn(false);
                LiveFunSwitch funSwitch = funData.funSwitch;
                if (funSwitch != null) {
                    int modeType = funSwitch.funModeType;
                    if (modeType != 0) {
                        if (modeType == 1) {
                            type = 2;
                        } else if (!LiveRoomSeatManager.getInstance().isModeFive()) {
                            if (LiveRoomSeatManager.getInstance().isModeSix()) {
                                type = 6;
                            } else if (LiveRoomSeatManager.getInstance().isModeSeven()) {
                                type = 7;
                            } else if (LiveRoomSeatManager.getInstance().isModeEight()) {
                                type = 8;
                            }
                        }
                    } else {
                        type = 1;
                    }
                }
            } else {
                LiveRoomSeatManager.getInstance().setCarouselOn(true);
            }
        }
        MethodTracer.o(14317);
        return type;
    }

    /**
     * Inflates the SVGA layout once, full screen, and loads the effect when one is given.
     */
    @Override
    @Nullable
    public LiveSvgaLayout getSvgaView(final LiveWebAnimEffect effect) {
        MethodTracer.i(14424);
        if (svgaLayout == null) {
            ((ViewStub) findViewById(R.id.live_viewstub_svga_anim)).inflate();
            svgaLayout = findViewById(R.id.live_svga_anim);
            ViewExtKt.setFullScreen(svgaLayout, false);
        }
        if (effect != null) {
            svgaLayout.loadAnim(effect);
        }
        LiveSvgaLayout liveSvgaLayout = svgaLayout;
        MethodTracer.o(14424);
        return liveSvgaLayout;
    }

    /**
     * Same lazy pattern for the loach layout: inflated once, full screen, effect loaded when
     * given.
     */
    @Override
    @Nullable
    public LiveLoachLayout getLoachView(final LiveWebAnimEffect effect) {
        MethodTracer.i(14427);
        if (loachLayout == null) {
            ((ViewStub) findViewById(R.id.live_viewstub_loach_anim)).inflate();
            loachLayout = findViewById(R.id.live_loach_anim);
            ViewExtKt.setFullScreen(loachLayout, false);
        }
        if (effect != null && loachLayout != null) {
            loachLayout.loadAnim(effect);
        }
        LiveLoachLayout liveLoachLayout = loachLayout;
        MethodTracer.o(14427);
        return liveLoachLayout;
    }

    /**
     * Inflates the user-relation SVGA layout once; no effect is loaded here.
     */
    @Override
    @Nullable
    public LiveSvgaAnimEffectLayout getUserRelationSvgaView() {
        MethodTracer.i(14428);
        if (svgaAnimEffectLayout == null) {
            ((ViewStub) findViewById(R.id.live_viewstub_user_relation_anim)).inflate();
            svgaAnimEffectLayout = findViewById(R.id.svga_user_relation);
        }
        LiveSvgaAnimEffectLayout liveSvgaAnimEffectLayout = svgaAnimEffectLayout;
        MethodTracer.o(14428);
        return liveSvgaAnimEffectLayout;
    }

    /**
     * Inflates the MiteVia effect view once.
     */
    @Override
    @Nullable
    public MiteViaEffectView getMiteViaEffectView() {
        MethodTracer.i(14429);
        if (datingEffectView == null) {
            ((ViewStub) findViewById(R.id.liveViewStubMiteViaEffect)).inflate();
            datingEffectView = findViewById(R.id.miteViaEffectView);
        }
        MiteViaEffectView miteViaEffectView = datingEffectView;
        MethodTracer.o(14429);
        return miteViaEffectView;
    }

    /**
     * Inflates the noble-enter SVGA layout once; refreshFenvaNiaVisibility sets its top margin
     * only after that.
     */
    @Override
    @Nullable
    public LiveSvgaAnimEffectLayout getUserNobleEnterRoomSvgaView() {
        MethodTracer.i(14430);
        if (nobleEnterSvgaLayout == null) {
            ((ViewStub) findViewById(R.id.liveUserNobleEnterRoomEffectViewStub)).inflate();
            nobleEnterSvgaLayout = findViewById(R.id.liveUserNobleEnterRoomEffectView);
        }
        LiveSvgaAnimEffectLayout liveSvgaAnimEffectLayout = nobleEnterSvgaLayout;
        MethodTracer.o(14430);
        return liveSvgaAnimEffectLayout;
    }

    /**
     * Inflates the stealth enter-room notice view once.
     */
    @Override
    @Nullable
    public LiveRoomChatMainStealthEnterRoomNoticeView getStealthEnterRoomNoticeView() {
        MethodTracer.i(14431);
        if (stealthEnterNoticeView == null) {
            ((ViewStub) findViewById(R.id.liveRoomChatMainStealthEnterRoom)).inflate();
            stealthEnterNoticeView =
                    findViewById(R.id.liveRoomChatMainStealthEnterRoomNoticeView);
        }
        LiveRoomChatMainStealthEnterRoomNoticeView liveRoomChatMainStealthEnterRoomNoticeView = stealthEnterNoticeView;
        MethodTracer.o(14431);
        return liveRoomChatMainStealthEnterRoomNoticeView;
    }

    @Override
    public int getRoomSeatViewHeight() {
        MethodTracer.i(14403);
        if (funSeatContainerLayout != null) {
            int viewHeight = funSeatContainerLayout.getViewHeight();
            MethodTracer.o(14403);
            return viewHeight;
        }
        MethodTracer.o(14403);
        return 0;
    }

    @Override
    public Context getObserverContext() {
        return this;
    }

    public LiveDataComponent.ILiveDataPresenter getLiveDataPresenter() {
        return null;
    }

    /**
     * Opens a normal, non-anonymous user card.
     */
    public final void showUserInfoCard(long userId) {
        MethodTracer.i(14450);
        startUserInfoCard(userId, null);
        MethodTracer.o(14450);
    }

    /**
     * Only ids greater than 0 open a card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleJokeyHeadClickEvent(JokeyHeadClickEvent event) {
        MethodTracer.i(14417);
        if (event != null && event.data > 0L) {
            showUserInfoCard(event.data);
            MethodTracer.o(14417);
            return;
        }
        MethodTracer.o(14417);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLiveInfoEditEvent(LiveInfoEditEvent event) {
        MethodTracer.i(14418);
        LiveComponentProvider.get().getRoomInfoComponent().startEditRoomInfoActivity();
        MethodTracer.o(14418);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRefreshBubbleEffectEvent(BubbleRefreshEvent bubbleRefreshEvent) {
        MethodTracer.i(14421);
        Logz.tag("MyLiveStudioActivity").d("%s", "get event handlerRefreshBubbleEffectEvent");
        initGaldaRioEffect();
        MethodTracer.o(14421);
    }

    /**
     * Passes the float bubble to the rocket float layout found in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFloatBubble(LiveFloatBubble floatBubble) {
        MethodTracer.i(14380);
        rocketFloatDragLayout.setFloatBubble(floatBubble);
        MethodTracer.o(14380);
    }

    /**
     * Hides the keyboard first; a failure there is logged and the card still opens. The gift panel
     * is hidden, and the card starts with the user, the room, the current radio id and the
     * anonymous info (null for normal users); the avatar click is then tracked.
     */
    public final void startUserInfoCard(long userId, LiveRoomFrameworkAnonymousUserInfoBizModel anonymousUserInfoBizModel) {
        MethodTracer.i(14451);
        try {
            if (emojiMsgEditor != null) {
                KeyboardUtils2.hideKeyboard(emojiMsgEditor.getEditText(), true);
            }
        } catch (Exception reason) {
            LiveRoomFrameworkLogUtil.INSTANCE.getLogProvider().e("MyLiveStudioActivity", "startUserInfoCardActivity",
                    "发生异常 reason = " + reason.getMessage());
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().hidePanel();
        LiveComponentProvider.get().getMemberComponent().startUserInfoCardActivity(this, userId, mLiveId, currentUserId, 0,
                anonymousUserInfoBizModel);
        CobubTracker.trackEvent(getContext(), "EVENT_LIVE_AVATAR_CLICK");
        MethodTracer.o(14451);
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    @Override
    @Nullable
    public HYEffectView getNewUserWelfareView() {
        MethodTracer.i(14443);
        HYEffectView hYEffectView = findViewById(R.id.effectViewNewUserWelfare);
        MethodTracer.o(14443);
        return hYEffectView;
    }

    /**
     * Creates the gift presenter on the first request.
     */
    @Override
    @Nullable
    public LiveGiftShowPresenter getLiveGiftShowPresenter() {
        MethodTracer.i(14442);
        if (giftShowPresenter == null) {
            initGiftPresenter();
        }
        LiveGiftShowPresenter liveGiftShowPresenter = giftShowPresenter;
        MethodTracer.o(14442);
        return liveGiftShowPresenter;
    }

    /**
     * Returns updateEditorState as the welfare callback, so the welfare state switches the
     * editor's new-people style.
     */
    @Override
    public Function1<Boolean, Unit> getNewUserWelfareCallBack() {
        MethodTracer.i(14444);
        MyLiveStudioActivity myLiveStudioActivity = this;
        MethodTracer.o(14444);
        return myLiveStudioActivity :: updateEditorState;
    }

    public long getLiveId() {
        return mLiveId;
    }

    /**
     * Opens the intent's gift panel, if one was requested, once the panel state is handled.
     */
    @Override
    public void handleGiftPanelShowStatus() {
        MethodTracer.i(14376);
        scheduleGiftPanelEvent();
        MethodTracer.o(14376);
    }

    @Override
    public boolean isShowInternalLivePush() {
        return false;
    }

    /**
     * Returns true when the user may not talk. It checks, in order, a ban in the current room
     * (long toast), the lack of an active network (short toast) and the app's auth level. Level 1
     * lets everyone talk; otherwise the user must be above that level, and a user who is not is
     * blocked without a toast. Example: auth level 3 with a user not above it returns true
     * silently.
     */
    public final boolean isTalkBlocked() {
        MethodTracer.i(14360);
        if (!StatusManager.getInstance().getLiveStatus().canTalk(LivePlayerHelper.getInstance().getRoomId())) {
            NetworkErrorUtils.showLongToastMessage(this, getString(R.string.live_permission_u_r_banned_talk_now));
            MethodTracer.o(14360);
            return true;
        } else if (!NetworkUtils.hasActiveNetwork(AppContextHolder.getContext())) {
            NetworkErrorUtils.showShortToastMessage(this, getString(R.string.check_network));
            MethodTracer.o(14360);
            return true;
        } else {
            int lvl = AppConfig.getInstance().getAuthLevel();
            if (lvl == 1 || ModuleServiceUtil.HostService.service.isUserLevelAboveAuthLevel(this, lvl)) {
                MethodTracer.o(14360);
                return false;
            }
            MethodTracer.o(14360);
            return true;
        }
    }

    /**
     * Ends the broadcast. It finishes the party-duration task with "1", sends the close request
     * and shows a progress dialog that end() dismisses when the result arrives. Seat, new-user mic
     * and round-singing state are cleared right away, before the server answers.
     */
    public final void endLiveCall() {
        MethodTracer.i(14342);
        PartyDurationTask.INSTANCE.finish("1");
        registerSceneTask();
        showProgressDialog(getString(R.string.live_call_ending), false, null);
        LiveNewUserApplyMicHelper.INSTANCE.onExitLive();
        LiveSeatManager.INSTANCE.clearSeats();
        LiveLanvoTixReporter.reportLiveEndToastClick(true);
        LiveLanmeBexRoundSingingManager.Companion.get().endRound();
        MethodTracer.o(14342);
    }

    /**
     * Local teardown used when onNotify finds this room in live state -2. It stops the timer,
     * clears music, exits the engine, and resets the account, the player data and both stored live
     * ids.
     */
    public final void releaseResources() {
        MethodTracer.i(14343);
        hideSoftKeyboard();
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
        BackgroundMusicManager.getLiveInstance().clearMusic();
        LivePlayMusicCaller.clearPersistedMusicState();
        LiveEngineManager.INSTANCE.onExitLive();
        AccountProvider.getInstance().clear();
        LivePlayerHelper.getInstance().resetLiveData();
        LivePrefs.setPubLivingId(0);
        LivePrefs.setLiveId(0);
        MethodTracer.o(14343);
    }

    /**
     * Toggles the FenvaNia mode; isEnabled is read before toggleEnabled, so the branch follows the
     * old state. When enabled, it fades out the mall entry, shows the game panel with type 7,
     * refreshes the pendants and the second top bar, reposts the room's seat list and clears the
     * room's cache. Otherwise it fades in the mall entry and starts polling. Both paths mark a
     * refresh as pending, which processGameSwitchGuideBubble checks, and move the password float
     * 300 ms later.
     */
    public final void refreshFenvaNiaState() {
        MethodTracer.i(14470);
        if (fenvaNiaSwitchBubbleView != null) {
            fenvaNiaSwitchBubbleView.dismiss();
        }
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().markRefreshPending();
        ViewExtKt.setGone(passwordFloatDragLayout);
        if (LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isEnabled()) {
            if (fenvaNiaMallEntranceView != null) {
                fenvaNiaMallEntranceView.fadeOut();
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.getManager().toggleEnabled();
            showFenvaNiaPanel(7);
            refreshFenvaNiaVisibility();
            topSecondView.refresh();
            LiveFunData liveData = LiveRoomSeatManager.getInstance().getLiveData(mLiveId);
            if (liveData != null) {
                EventBus.getDefault().post(new LiveFunSeatListWrapper(liveData.seats, mLiveId));
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.getManager().clearIfRoom(mLiveId);
        } else {
            if (fenvaNiaMallEntranceView != null) {
                fenvaNiaMallEntranceView.showWithFadeIn();
            }
            LiveRoomOperationFenvaNiaInfoCacheManager.getManager().toggleEnabled();
            LiveRoomOperationFenvaNiaPollManager.get().startPolling();
        }
        passwordFloatDragLayout.postDelayed(() -> updatePasswordFloatPosition(), 300);
        MethodTracer.o(14470);
    }

    /**
     * Id 0 is ignored; other ids open a card marked not anonymous, with no anonymous details.
     */
    public final void showAnonymousUserInfoCard(long userId) {
        MethodTracer.i(14495);
        if (userId == 0) {
            MethodTracer.o(14495);
            return;
        }
        startUserInfoCard(userId, new LiveRoomFrameworkAnonymousUserInfoBizModel(
                LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS, 0, null, null));
        MethodTracer.o(14495);
    }


    /*语音房麦位层*/
    public ILiveFunSeatContainerLayout iLiveFunSeatContainerLayout;

    public FrameLayout mGiftPanelContainer;
    public LiveH5ContainerFrameLayout mH5Container;
    public ScreenTopMessageView mScreenTopMessageView;
    public LiveRoomTopSecondView mTopSecondView;

    public LiveEnterRoomNoticeView mEnterRoomNoticeView;
    public LiveChatContainerView mChatContainerView;
    public LiveRoomChatMainStealthEnterRoomNoticeView mStealthEnterRoomNoticeView;
    public TextView mTextView;
    public LiveRoomOperationMainFunPlayViewModel mFunPlayViewModel;
    public LiveLanmeBexRoundSingingPanelView mLiveLanmeBexRoundSingingPanelView;
    public LiveLanmeBexRoundSingingJudgeSeatView mLiveLanmeBexRoundSingingJudgeSeatView;
    public LiveIPlayPlatformService mLiveIPlayPlatformService;
    public LiveLanmeBexVotePanelView mLiveLanmeBexVotePanelView;
    public LiveLanmeBexCountDownToolFloatView mLiveLanmeBexCountDownToolFloatView;
    public LiveRoomPendantActivitySceneStageView mLiveRoomPendantActivitySceneStageView;
    /**
     * Fire-work view that getFireWorkView inflates once and keeps.
     */
    public LiveFireWorkView mLiveFireWorkView;
    public LiveRoomPendantServiceOrderPanelView mLiveRoomPendantServiceOrderPanelView;
    public MiteViaEffectView mMiteViaEffectView;
    public LiveRecommendScoreViewModel mRecommendScoreViewModel;

    public View mView;
    public LiveLoachLayout mLoachLayout;
    public LiveEmojiMsgEditor mEmojiMsgEditor;
    public LiveGiftShowPresenter mLiveGiftShowPresenter;
    public LiveRoomGiftSendGiftDoubleHitLayout mDoubleHitLayout;

    public LiveRoomOperationFenvaNiaSwitchToolView mFenvaNiaSwitchToolView;
    public LiveRoomOperationFenvaNiaMallEntranceView mFenvaNiaMallEntranceView;

    public LiveMorePanelPopupWindow mMorePanelPopupWindow;
    public MediaPlayer mMediaPlayer;
    public long mGiftGroupId = 0L;
    public boolean mHasBeenCalledStartEndAnimLayout = false;
    public HeadsetPlugReceiver mHeadsetPlugReceiver;
    /**
     * Largest type-1 duration passed to updateElapsedMillis; the top-bar timer counts
     * elapsedMillis instead.
     */
    public long mElapsedMillis;
    public boolean mHasToShowLiveEndRankLayout;
    public LiveRoomManagementDialog mManagementDialog;
    public LiveICallSeatMode iLiveICallSeatMode;

    /**
     * 展示投票面板
     *
     * @param model 投票推送信息
     */
    public final void showVotePanel(LiveLanmeBexVotePushInfoBizModel model) {
        votePanelView.setVisibility(View.VISIBLE);
        votePanelView.setLiveGiftShowPresenter(giftShowPresenter);
        // Same placement as layoutVotePanel, in float pixels: x comes from the seat container and
        // y is its height plus 34 dp plus the smaller of the judge seat's height and 72 dp. The
        // panel's first point lies 12 dp to the right of the second.
        float left = funSeatContainerLayout.getViewXPosition();
        int bottom = funSeatContainerLayout.getViewHeight();
        float top = bottom + SpiderUiUtil.INSTANCE.dpToPx(34);
        float otherFunctionHeight = Math.min(judgeSeatView == null ? 0f : judgeSeatView.getMeasuredHeight(),
                SpiderUiUtil.INSTANCE.dpToPx(72));
        top = top + otherFunctionHeight;
        votePanelView.initPanelPosition(
                left + SpiderUiUtil.INSTANCE.dpToPx(12),
                top,
                left,
                top);
        votePanelView.initVoteParams(model);
    }

    /**
     * 控制mic
     */
    public final void toggleMic() {
        // Flips the engine mic, then reads the new state. The tracked label is {"status":"0"} when
        // it now publishes and {"status":"1"} when not, the editor's icon follows,
        // LivePlayerHelper.setStopped gets the publishing state, and a toast names the new state.
        LiveEngineManager liveEngineManager = LiveEngineManager.INSTANCE;
        liveEngineManager.openOrCloseMic();
        CobubTracker.trackEventWithLabel(getContext(), "EVENT_LIVE_STATION_VIEW_MUTE", String.format(Locale.CHINA,
                "{\"status\":\"%d\"}",
                liveEngineManager.isPublishing() ? 0 : 1));
        //  设置麦克风状态
        emojiMsgEditor.setMyLiveMicStatus(liveEngineManager.isPublishing());

        LivePlayerHelper.getInstance().setStopped(liveEngineManager.isPublishing());

        Logz.tag("MyLiveStudioActivity").d("toggleMic-isOpenMic=" + liveEngineManager.isPublishing());

        NetworkErrorUtils.showShortToastMessage(this,
                getString(liveEngineManager.isPublishing() ? R.string.live_open_mic_tip : R.string.live_close_mic_tip));
    }


    /**
     * 拉取推荐分数据
     */
    public final void refreshRecommendScore() {
        // Fetches recommend scores for mLiveId; results arrive through the LiveData observed in
        // initRecommendScoreViewModel.
        recommendScoreViewModel.fetchRecommendScoreData(String.valueOf(mLiveId));
    }


    @Override
    public void loadGlobalRankListInfo(LiveRoomGlobalReceRankBean liveRoomGlobalReceRankBean) {
        if (topSecondView != null) {
            topSecondView.updateGlobalReceRank(liveRoomGlobalReceRankBean);
        }
    }

    @Override
    public void loadHotRankListInfo(List<LiveRoomInfoRankScrollInfoContent> list) {
        if (topSecondView != null) {
            topSecondView.setHotRankInfo(list);
        }
    }

    public final Unit onClearCharmCallback() {
        onClearCharmSuccess();
        return null;
    }

    /**
     * Confirm action of the clear-charm dialog. When the platform callback runs,
     * onClearCharmSuccess restarts the seat container's logic.
     */
    public final Unit requestClearCharm() {
        playPlatformService.fetchLiveFunModeClearCharm(getLiveId(), () -> onClearCharmCallback());
        return Unit.INSTANCE;
    }

    /**
     * 获取烟花动画 view，没有就加载它
     */
    public final LiveFireWorkView getFireWorkView() {
        if (mLiveFireWorkView != null) {
            return mLiveFireWorkView;
        }
        // The stub sits inside giftPanelContainer, so it is looked up there.
        ViewStub viewStub = giftPanelContainer.findViewById(R.id.live_viewstub_fire_work);
        viewStub.inflate();
        mLiveFireWorkView = giftPanelContainer.findViewById(R.id.live_fire_work);
        return mLiveFireWorkView;
    }

    /**
     * Adds an @-mention of user to the editor. Null users are ignored, nothing happens when
     * LiveUtils.checkUserFlag(mLiveId) is true, and a logged-out user is sent to login with
     * request 4098. For an anonymous comment that has a nickname, that nickname is mentioned
     * instead of the real name. The keyboard is shown 128 ms after the focus request.
     */
    public void onAtClick(LiveUser user, boolean isAnonymousAll, LiveRoomFrameworkAnonymousUserInfoBizModel anonymousUserInfoBizModel) {
        if(user==null){
            return;
        }
        if (!LiveUtils.checkUserFlag(mLiveId)) {
            if (!SessionManager.getSessionHelper().isLogin() && null != asBaseActivity()) {
                LoginNavigator.openLoginForResult(asBaseActivity(), 4098);
                return;
            }
            String atName = user.name;
            if (isAnonymousAll && anonymousUserInfoBizModel != null) {
                if (anonymousUserInfoBizModel.getNickname() != null) {
                    atName = anonymousUserInfoBizModel.getNickname();
                }
            }
            emojiMsgEditor.appendMention(atName);

            emojiMsgEditor.requestInputFocus();
            chatContainerView.addAtUser(user);
            emojiMsgEditor.postDelayed(() -> {
                showEditorKeyboard();
            }, 128);
        }
    }

    /**
     * 显示键盘
     */
    public final void showEditorKeyboard() {
        if (emojiMsgEditor != null) {
            KeyboardUtils2.showSoftInput(emojiMsgEditor.getEditText());
        }
    }

    /**
     * 类型为 1 时记录更大的时长，再按类型刷新（renderLiveStatus）
     */
    public final void updateElapsedMillis(long millis, int type) {
        // Example: with mElapsedMillis at 5000, (8000, 1) stores 8000 and (3000, 1) keeps 5000.
        // Any type is rendered afterwards, so (0, -1) stops the timer.
        if (type == 1 && millis > mElapsedMillis) {
            mElapsedMillis = Math.abs(millis);
        }
        renderLiveStatus(type);
    }

    /**
     * EventBus，点击评论中的用户进行 @
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAtClickEvent(LiveCommentItem event) {
        // Every LiveCommentItem on the bus lands here, and its data is cast to LiveComment. Events
        // carrying another data type would throw here; null data is skipped.
        LiveComment comment = event.data;
        if (comment != null) {
            onAtClick(comment.user, comment.isAnonymous(), comment.anonymousUserInfo);
        }
    }

    @Override
    public void onAudienceSideLiveLock(boolean isLock) {
    }

    /**
     * Back first closes a showing double-hit layout. Otherwise each press installs a fresh item
     * listener on the more panel, then toggles the panel: a showing panel is closed and reported
     * as a cancel, and a hidden one is shown and its exposure reported.
     */
    @Override
    public void onBackPressed() {
        if (doubleHitLayout != null && getDoubleHitLayout().dismissIfShowing()) {
            return;
        }
        morePanelPopupWindow.setItemClickListener(new LiveMorePanelPopupWindow.OnItemClickListener() {

            @Override
            public void onMinimizeClick(View v) {
                // Each panel action first checks that the activity is still alive.
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                //语音房轮唱中的发起者无法退房和最小化
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInitiator()) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_initiator_mini_room_tips);
                    return;
                }
                //如果是小游戏中
                if (HYFenvaNiaManager.Companion.get().isCurrentPlayerInPlaying()) {
                    DialogExtKt.showDoubleButtonDialog(MyLiveStudioActivity.this,
                            ResourceStrings.getString(R.string.common_str_tips_title),
                            ResourceStrings.getString(R.string.live_room_operation_small_game_my_live_mini_tip),
                            ResourceStrings.getString(R.string.cancel),
                            ResourceStrings.getString(R.string.confirm),
                            () -> exitRoomWithGame(),
                            () -> minimizeRoomPanel()
                    );
                } else {
                    checkMicBeforeMinimize();
                }
            }

            // Leaves through exitRoom, which sets the mini state and does not call endLiveCall.
            public final Unit exitRoomWithGame() {
                if (LiveEngineManager.INSTANCE.isPublishing()) {
                    toggleMic();
                }
                HYFenvaNiaManager.Companion.get().resetGame();
                exitRoom();
                return Unit.INSTANCE;
            }

            public final Unit minimizeRoomPanel() {
                MyLiveStudioActivity.this.dismissMorePanel();
                return Unit.INSTANCE;
            }

            @Override
            public void onExitClick(View v) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                //语音房轮唱中的发起者无法退房和最小化
                if (LiveLanmeBexRoundSingingManager.Companion.get().isRoundInitiator()) {
                    SpiderToastManagerKt.toastShort(R.string.live_room_seating_round_singing_initiator_exit_room_tips);
                    return;
                }

                // With a type-3 FenvaNia game active, the dialog uses the game close tip, and
                // confirming only closes the panel, without endLiveCall.
                boolean isPlayGameMusic = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isType3Active();
                String exitMessage = isPlayGameMusic ?
                        ResourceStrings.getString(R.string.live_room_operation_small_game_my_live_close_tip) :
                        ResourceStrings.getString(R.string.live_operation_room_msg);

                DialogExtKt.showDoubleButtonDialog(MyLiveStudioActivity.this,
                        ResourceStrings.getString(R.string.live_operation_room),
                        exitMessage,
                        ResourceStrings.getString(R.string.cancel),
                        ResourceStrings.getString(R.string.confirm),
                        () -> onExitConfirmed(isPlayGameMusic),
                        () -> closeRoomPanel()
                );
            }

            public final Unit onExitConfirmed(boolean isPlayGameMusic) {
                if (!isPlayGameMusic) {
                    endLiveCall();
                }
                MyLiveStudioActivity.this.dismissMorePanel();
                return Unit.INSTANCE;
            }

            public final Unit closeRoomPanel() {
                MyLiveStudioActivity.this.dismissMorePanel();
                return Unit.INSTANCE;
            }

            @Override
            public void onReportClick(View v) {
            }

            @Override
            public void onLiveRoomLock(View view, boolean isLock) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }

                // When isLock is true an unlock request (false, empty password) is sent; otherwise
                // the password dialog opens. In both cases the panel closes and the lock click is
                // reported.
                if (isLock) {
                    getDataPresenter(MyLiveStudioActivity.this).editRoomLockStatus(
                            LivePageSource.Companion.createActivitySource(MyLiveStudioActivity.this),
                            false, "");
                } else {
                    showPasswordInputDialog();
                }

                MyLiveStudioActivity.this.dismissMorePanel();
                LiveLanvoTixServiceManager.get().getRoomInfoService().roomInfoLockButtonAppClick(isLock, mLiveId);
            }

            // Shows a non-cancelable alert with the living_not_support_enter_live_opt text.
            // Confirming tracks the card click, opens this activity again through startNormal with
            // LivePlayerHelper's live id, and closes the panel.
            @Override
            public void onRecommendCardItemClick(int position, LiveMediaCard liveMediaCard) {
                if (!MyLiveStudioActivity.this.isDestroyed() && !MyLiveStudioActivity.this.isFinishing()) {
                    String dialogContent;
                    dialogContent = getString(R.string.living_not_support_enter_live_opt);
                    SpiderDialogAlertDialogBuilder dialogAlertDialogBuilder = new SpiderDialogAlertDialogBuilder();
                    dialogAlertDialogBuilder.setCancelable(false);
                    dialogAlertDialogBuilder.setCanceledOnTouchOutside(false);
                    dialogAlertDialogBuilder.setTitle(MyLiveStudioActivity.this.getString(R.string.warm_tips));
                    dialogAlertDialogBuilder.setMessage(dialogContent);
                    dialogAlertDialogBuilder.setNegativeText(MyLiveStudioActivity.this.getString(R.string.cancel));
                    dialogAlertDialogBuilder.setPositiveText(MyLiveStudioActivity.this.getString(R.string.confirm_another));
                    dialogAlertDialogBuilder.setOnContentSelected(item -> onRecommendCardConfirmed(liveMediaCard, position, item));
                    dialogAlertDialogBuilder.build().show(MyLiveStudioActivity.this.getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
                }
            }

            @Override
            public void onRefreshRecommendData() {
                if (!MyLiveStudioActivity.this.isDestroyed() && !MyLiveStudioActivity.this.isFinishing()) {
                    refreshRecommendScore();
                }
            }

            @Override
            public void onPlayingIntroduce(View view) {
            }

            public final Unit onRecommendCardConfirmed(LiveMediaCard liveMediaCard, int position, String item) {
                //大数据埋点
                LiveHomeExposureUtil.resetSource("recommend_card", LiveHomeExposureSource.ComeServerSource.get(1));
                //cobub
                BasicBuriendPointUtils.onContentClickEventPost(4, String.valueOf(liveMediaCard.live.id), null, liveMediaCard.live.name, liveMediaCard.live.type, String.valueOf(position));

                long liveId = LivePlayerHelper.getInstance().getLiveId();
                startNormal(MyLiveStudioActivity.this, liveId);
                MyLiveStudioActivity.this.dismissMorePanel();
                return Unit.INSTANCE;
            }

        });

        if (morePanelPopupWindow.isShowing()) {
            //  退出房间取消点击事件
            LiveLanvoTixReporter.reportLiveQuietEvent(getContext(), "EVENT_LIVE_QUIT_CANCEL", mLiveId);
            dismissMorePanel();
        } else {
            LiveLanvoTixReporter.reportLiveEndToastExposure();
            showMorePanel();
        }
    }
    /**
     * Registered with the host module in onCreate and fired once with the current network state;
     * removed in onDestroy.
     */
    public NetWorkChangeListener networkChangeListener;
    /**
     * Holds the "key_shown_share_view" extra. When it is true and no reboot is being restored, the
     * share action runs one second after onCreate.
     */
    public boolean isNetworkChanged;
    public boolean stateFlag = false;

    @Override
    public void onClearCharmSuccess() {
        MethodTracer.i(14316);
        funSeatContainerLayout.onStartLogic();
        MethodTracer.o(14316);
    }

    /**
     * Rejoins this room's channel. The init flag is reset before leaving and joining, the same
     * order the seat-style handler uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonLiveCallFreshEvent(LiveCallFreshEvent freshEvent) {
        MethodTracer.i(14312);
        LiveEngineJoinHelper liveEngineJoinHelper = LiveEngineJoinHelper.INSTANCE;
        liveEngineJoinHelper.setHadInitLive(false);
        LiveEngineManager.INSTANCE.leaveChannel();
        liveEngineJoinHelper.joinMyLiveChannel(mLiveId, LiveRoomSeatManager.getInstance().getLiveData(mLiveId));
        MethodTracer.o(14312);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(14275);
        // The screen stays on for the whole room, and the enter animation is set before
        // super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        super.onCreate(savedInstanceState);

        // Draws edge to edge: translucent bars off, content laid out behind a transparent status
        // bar, navigation bar black.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.BLACK);

        // Only the reboot flag is read from saved state here; the live id falls back to saved
        // state further down.
        if (savedInstanceState != null) {
            hasPendingSeatApply = savedInstanceState.getBoolean("IS_REBOOT_LIVE", false);
        }
        MiteViaManager.Companion.get().addListener(this);
        MelnoRixManager.Companion.get().addListener(this);
        // The seat service and the play service are both cast from the same LivePlatformService
        // contract for this activity.
        seatingPlatformService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(this);
        userInfoPlatformService = (LiveIUserInfoPlatformService) UserInfoPlatformServiceProvider.INSTANCE.getActivityContract(this);
        playPlatformService = (LiveIPlayPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(this);
        // The layout must be set before anything calls findViewById, including the double-hit
        // supplier given next.
        setContentViewWithLayoutId(R.layout.live_activity_my_live, true);
        sendGiftEntryManager.initialize(asBaseActivity(), this::getDoubleHitLayout);
        // Absent extras read as 0, and a gift id of 0 means no gift panel opens.
        mLiveId = getIntent().getLongExtra("key_live_id", 0);
        giftGroupId = getIntent().getLongExtra("KEY_GIFT_GROUP_ID", 0);
        giftProductId = getIntent().getLongExtra("KEY_GIFT_PRODUCT_ID", 0);

        if (mLiveId > 0) {
            currentLiveId = mLiveId;
        }
        actionExtraData = getIntent().getStringExtra("key_action_extra_data");

        // Falls back to the saved id only when the intent gave none; LivePrefs' stored id is the
        // default of that fallback.
        if (mLiveId <= 0 && savedInstanceState != null) {
            mLiveId = savedInstanceState.getLong("key_live_id", LivePrefs.getLiveId());
        }

        LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
        // From here the room id is copied into every shared holder, and the static currentLiveId
        // is set even when it is 0.
        LivePrefs.setLiveId(mLiveId);

        LivePrefs.setPubLivingId(mLiveId);
        if (SessionManager.getInstance().isLoggedIn()) {
            AccountProvider.getInstance().setUid(SessionManager.getSessionHelper().getUid());
        }
        LiveEngineManager.muteAllRemoteAudio(false);
        LivePlayerHelper.getInstance().setLiveId(mLiveId);
        AccountProvider.getInstance().setLiveId(mLiveId);
        LiveRoomSeatManager.getInstance().setLiveId(mLiveId);
        LiveRoomSeatManager.getInstance().clearWaitingUsers();
        currentLiveId = mLiveId;
        // When the app was listening in mini state, an exit from LiveStudioActivity is reported
        // before the mini state is cleared.
        if (BasicLiveStateUtils.Companion.isListenMiniState()) {
            LiveStudioActivity.reportOnExit(this, false, false, "3");
        }
        BasicLiveStateUtils.Companion.setNoMiniState();
        //进入新房间，重置数据
        LiveRoomSeatManager.getInstance().clearAllData();
        LiveUserCache.getInstance().clearCache();
        LiveRoomSeatManager.getInstance().setLevel(0);
        LiveSpeakerStateManager.getInstance().clear();
        LiveDataManager.getInstance().stopMiniPolling();

        HYGrayManagerProtocol.Companion.get().updateGrayData();
        // Subscribes to this room's inner push topic and to the common push topic; onDestroy
        // unsubscribes both.
        LtInStationPushManager.get().subscribeTopic(new LiveCommonInnerPushSubscribeTopic(mLiveId));
        LtInStationPushManager.get().subscribeTopic(new LiveCommonPushSubscribeTopic());

        isNetworkChanged = getIntent().getBooleanExtra("key_shown_share_view", false);

        // initView needs mLiveId, which is settled by this point.
        initView();
        
        UploadManager2.getInstance().stop();
        LiveCommentCache.getInstance().clearAll();
        NotificationHelper.cancelAll2();
        // ACTION_HEADSET_PLUG is a sticky broadcast, so the receiver gets the current headset
        // state as soon as it is registered; onDestroy unregisters it.
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intent = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intent);

        networkChangeListener = new LiveNetworkChangeListener();
        ModuleServiceUtil.HostService.module.addNetworkEventListener(networkChangeListener);
        try {
            if (networkChangeListener != null) {
                // 5: network available, 0: no network
                networkChangeListener.fireState(NetworkUtils.hasActiveNetwork(AppContextHolder.getContext()) ? 5 : 0);
            }
        } catch (RemoteException e) {
            Logz.tag("MyLiveStudioActivity").d(e);
        }

        // The listener object is created once, and onDestroy unregisters it with LISTEN_NONE.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (phoneStateListener == null) {
            phoneStateListener = new LivePhoneStateListener();
        }
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        // The share runs after one second and is skipped when a reboot is being restored.
        if (!hasPendingSeatApply && isNetworkChanged) {
            postDelayedRefresh(1000L);
        }

        registerLiveStateObservers();

        // Seat container first, then the comment components, which need the chat, danmu and effect
        // presenters built in initView.
        initAllComponents();

        initH5Activities();

        // Runs after initAllComponents so that commentPresenter exists before data callbacks such
        // as onUpdateMyLive arrive.
        initDataPresenter();
        // Registered once; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().attachPanel(giftPanelContainer, giftShowPresenter);
        setScreenShotRespond(false);
        LivePlayerHelper.getInstance().setPlaying(true);
        bindFunModeEditor();
        // The party-duration task starts only outside the mini live-room state; endLiveCall
        // finishes it.
        if (!BasicLiveStateUtils.Companion.isLiveRoomMiniState()) {
            PartyDurationTask.INSTANCE.start();
        }

        LiveHomeExposureUtil.setExposureEnabled(true);
        morePanelPopupWindow.showLockOnly();
        // A pending gift effect from the intent is posted once the room is set up.
        dispatchPendingGift();
        ModuleServiceUtil.UserService.userModuleService.getUserNobelPrivilege(MyLiveStudioActivity::discardIntResult);

        if (funPlayViewModel != null){
            funPlayViewModel.getFunPlayList(mLiveId);
        }

        // The game manager is initialised last, with this activity.
        HYFenvaNiaManager.Companion.get().init(this);

        MethodTracer.o(14275);
    }

    @Override
    public void onCurrentPlayerReady() {

    }

    @Override
    public void onCurrentPlayerUserIn() {

    }

    @Override
    public void onCurrentPlayerUserOut() {

    }

    /**
     * Reports a runaway with the game name ("" without game data), mLiveId and the channel id.
     */
    @Override
    public void onCurrentPlayerEscape() {
        MethodTracer.i(14469);
        String gameName = HYFenvaNiaManager.Companion.get().getCurrentGameData() != null ?
                HYFenvaNiaManager.Companion.get().getCurrentGameData().getGameName() : "";
        LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaRunAwayResultBack(gameName, mLiveId, LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14469);
    }

    @Override
    public void onCurrentPlayerPlaying() {

    }

    /**
     * An idle player gets the switch tool back unless a game is still running; any other status
     * stops the switch bubble's animation and hides the tool.
     */
    @Override
    public void onCurrentPlayerStatusChanged(@NonNull String playerStatus) {
        MethodTracer.i(14446);

        if ("SEAL_PLAYER_STATUS_IDLE".equals(playerStatus)) {
            // 显示切换工具
            fenvaNiaSwitchToolView.updateVisibility(!HYFenvaNiaManager.Companion.get().isInGame());
        } else {
            if (fenvaNiaSwitchBubbleView != null) {
                fenvaNiaSwitchBubbleView.stopAnimation();
            }
            fenvaNiaSwitchToolView.updateVisibility(false);
        }
        MethodTracer.o(14446);
    }

    @Override
    public void onDatingLoopNotify(@NonNull MiteViaData datingData) {

    }

    @Override
    public void onDatingStatusChanged(int oldStatus, int newStatus) {

    }
    public long enterRoomTime;
    public LiveRoomGiftSendGiftDecorationBlindBoxEffectView decorationBlindBoxEffectView;
    public View seatAreaView;
    /**
     * Passed to each BitmapSaveObserver started by processAndSaveBitmap; onDestroy clears it.
     */
    public final DisposableGroup chatStateHolder = new DisposableGroup();

    /**
     * Session, notification and view listeners come off first, before the chat, danmu and effect
     * objects they call into are released. The rest unregisters receivers and listeners and resets
     * shared managers and caches for the next room.
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(14324);
        super.onDestroy();
        unregisterLiveStateObservers();
        releaseRoomViews();
        if (chatContainerView != null) {
            chatContainerView.onDestroy();
        }
        if (trajectoryPresenter != null) {
            trajectoryPresenter.release();
        }
        if (sendGiftEntryManager != null) {
            sendGiftEntryManager.destroy();
        }
        if (chatMessageHolder != null) {
            chatMessageHolder.setAnimEffectView(null);
            chatMessageHolder.setWebAnimEffectProvider(null);
            chatMessageHolder.setFloatAnimEffect(null);
            chatMessageHolder.setDecorationBlindBoxEffectView(null);
            chatMessageHolder.release();
        }
        LtInStationPushManager.get().unsubscribeTopic(new LiveCommonInnerPushSubscribeTopic(mLiveId));
        LtInStationPushManager.get().unsubscribeTopic(new LiveCommonPushSubscribeTopic());
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().detachPanel(giftPanelContainer);

        MelnoRixManager.Companion.get().removeListener(this);
        MelnoRixManager.Companion.get().reset();
        MelnoRixManager.Companion.get().clearPollingData();

        LiveLanmeBexChorusDataManager.Companion.get().clearData();
        LiveRoomChatMusicClubManager.Companion.get().release();
        LiveGiftEffectConfigManager.get().setEnabled(false);
        //释放活动
        LiveComponentProvider.get().getPendantComponent().releaseH5ActivitiesManager(this);

        //耳机拨入拔出状态
        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
        }
        if (networkChangeListener != null) {
            ModuleServiceUtil.HostService.instance.removeNetworkEventListener(networkChangeListener);
        }

        //电话监听
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);

        // finishing separates a full exit from a minimize. A full exit resets the seat manager,
        // clears the emotion cache and the uid, and leaves the engine channel; a minimize keeps
        // all of that and switches the engine to mini mode.
        if (!finishing) {
            LiveRoomSeatManager.getInstance().resetState();
            LiveRoomSeatManager.getInstance().removeLiveData(mLiveId);
            LiveRoomSeatManager.getInstance().setMuted(false);
            LiveEmotionManager.getInstance().clearCache();
            AccountProvider.getInstance().setUid(0L);
            LiveEngineManager.INSTANCE.leaveChannel();
        } else {
            LiveEngineManager.INSTANCE.onMiniLive();
        }

        if (dataPresenter != null) {
            //销毁直播间请求
            dataPresenter.requestLiveMainDataWithFlag(0);
            dataPresenter.onDestroy();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        //主页面其它Presenter的销毁
        destroyPresenters();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        releaseMediaPlayer(mediaPlayer);

        //礼物动画
        if (giftShowPresenter != null) {
            giftShowPresenter.release();
        }

        if (emojiMsgEditor != null) {
            emojiMsgEditor.setLivePresenterListener(null);
            emojiMsgEditor.releaseResources();
            emojiMsgEditor = null;
        }

        //释放投票
        LiveLanmeBexVoteDataManager.get().clear();

        //释放约会房
        MiteViaManager.Companion.get().reset();
        MiteViaInfoCacheManager.Companion.get().clearAll();
        MiteViaManager.Companion.get().removeListener(this);
        MelnoRixManager.Companion.get().reset();
        MelnoRixManager.Companion.get().removeListener(this);
        // Stops the game-area poll and shows the game panel with type 4 as part of teardown.
        showFenvaNiaPanel(4);
        if (managementDialog != null) {
            managementDialog.dismiss();
        }
        //清除房间中所有效果
        LiveMiddlewareEffectMemoryCacheManager.Companion.get().clearAllMemoryCache();

        //释放所有的座驾效果
        LiveSeatEffectManager.Companion.getInstance().clearSeatEffects();

        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
            this.disposable = null;
        }

        BasicShortTimeMultiRequestOpManager.get().getLiveAvatarWidgetResourceProcessor().clear();

        NineDrawableTool.clearCache();

        //销毁约会轮询
        MiteViaPollingManager.destroy();

        if (chatStateHolder != null) {
            chatStateHolder.clearAll();
        }

        LiveHomeExposureUtil.setExposureEnabled(false);

        if (floatScreenView != null) {
            floatScreenView.resetView();
            floatScreenView.onDestroy();
        }

        //清除上一次跨房PK的pk轮询
        LiveRoomOperationCrossRoomPKPollingManager.get().stopPollingTask(this.mLiveId);

        LiveLanvoTixServiceManager.get().getRoomChatService().cleanActivitySceneRecordMap();
        LiveLanvoTixServiceManager.get().getRoomInfoService().resetReportRecord();

        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resetViewAndCleanAnim();
        }

        if (configPresenter != null) {
            configPresenter.onDestroy();
        }

        // The FenvaNia cache is enabled again and its pending refresh cleared, so the next room
        // starts from that state.
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().enable();
        //清除掉全部
        LiveRoomOperationFenvaNiaInfoCacheManager.getManager().clearRefreshPending();

        LiveRoomGiftGiftSendLimitTimerManager.obtainInstance().clearAllListeners();

        //停止展示和相关计时器
        EnterNoticeFloatMessageManager.getInstance().onDestroy();

        LiveFloatMessageManager.getInstance().onDestroy();
        MethodTracer.o(14324);
    }

    //退出直播时调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEndLiveEvent(EndLiveEvent event) {
        // Wraps endLiveCall between the event's start and end notifications.
        MethodTracer.i(14352);
        event.notifyEventStart();
        endLiveCall();
        event.notifyEventEnd();
        MethodTracer.o(14352);
    }

    /**
     * Opens the music dialog only when the storage permission check passes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMusicClickEvent(LiveRoomCloseEvent liveRoomCloseEvent) {
        MethodTracer.i(14432);

        if (StoragePermissionHelper.INSTANCE.checkAndRequestStoragePermission(this)) {
            LiveMusicDialogActivity.Companion.show(this);
        }
        MethodTracer.o(14432);

    }

    /**
     * Game comments are added to the chat as local system messages.
     */
    @Override
    public void onGameComment(@NonNull String object) {
        MethodTracer.i(14465);
        chatContainerView.addLocalSystemMessage(object);
        MethodTracer.o(14465);
    }


    @Override
    public void onGameSettled() {
        MethodTracer.i(14468);
        String gameName = "";
        if (HYFenvaNiaManager.Companion.get().getCurrentGameData() != null) {
            gameName = HYFenvaNiaManager.Companion.get().getCurrentGameData().getGameName();
        }
        LiveRoomOperationFenvaNiaLanvoTixService.get().reportFenvaNiaSettlementDialogViewScreen(gameName, mLiveId,
                LivePlayerHelper.getInstance().getChannelId());
        MethodTracer.o(14468);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MethodTracer.i(14333);
        Logz.tag("MyLiveStudioActivity").d("onKeyDown");
        boolean result = super.onKeyDown(keyCode, event);
        MethodTracer.o(14333);
        return result;
    }


    /**
     * Treated like a back press, which toggles the more panel.
     */
    @Override
    public void onSyvaNoClick() {
        MethodTracer.i(14397);
        onBackPressed();
        MethodTracer.o(14397);
    }

    //约会房主播身份变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiteViaHostRoleChangedEvent(FlagHolder flag) {
        MethodTracer.i(14306);
        // The FlagHolder's enabled value sets the visibility of the editor's mic button.
        emojiMsgEditor.updateMyLiveMicVisibility(flag.getEnabled());
        MethodTracer.o(14306);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatCommentEvent(LiveFloatCommentWidgetInfo liveFloatCommentWidgetInfo) {
        MethodTracer.i(14378);
        updateLiveFloatCommentWidget(liveFloatCommentWidgetInfo);
        MethodTracer.o(14378);
    }

    /**
     * isHideRocket is true here, so each float updates only for a widget of its own type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFloatWidgetEvent(LiveRoomFloatWidgetInfo liveRoomFloatWidgetInfo) {
        MethodTracer.i(14377);
        updateLiveRoomFloatWidget(liveRoomFloatWidgetInfo, true);
        MethodTracer.o(14377);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFreshSpeakersEvent(SpeakerStateList speakerStateList) {
        MethodTracer.i(14392);
        funSeatContainerLayout.setSpeakerStatus(speakerStateList.getSpeakers());
        MethodTracer.o(14392);
    }

    //申请上麦
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunApplySeatEvent(IntValueHolder intValueHolder) {
        MethodTracer.i(14308);
        // Seat-apply events go through requestOpenMic's mode and permission checks.
        requestOpenMic(intValueHolder.getValue());
        MethodTracer.o(14308);
    }

    /**
     * Asks before clearing charm; only the confirm button has an action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunConsoleEvent(LiveFunNoData data) {
        MethodTracer.i(14314);
        DialogExtKt.showDoubleButtonDialog(this, getString(R.string.base_alert), getString(R.string.my_live_fun_clear_charm_tip),
                getString(R.string.live_fun_no)
                , getString(R.string.live_fun_yes),
                () -> requestClearCharm(), null);
        MethodTracer.o(14314);
    }


    /**
     * Mode seven reports the new layout style count, and mode zero rejoins the engine channel and
     * refreshes the mic icon. The vote panel is laid out again in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveFunSeatStyleChangeEvent(IntWrapper intWrapper) {
        MethodTracer.i(14310);
        if (LiveRoomSeatManager.getInstance().isModeSeven()) {
            //统计
            LiveLanvoTixServiceManager.get().getRoomSingingService().onSingSeatLayoutStyleChangedResultBack(mLiveId, intWrapper.count);
        }
        if (LiveRoomSeatManager.getInstance().isModeZero()) {
            LiveEngineJoinHelper.INSTANCE.setHadInitLive(false);
            LiveEngineJoinHelper.INSTANCE.joinMyLiveChannel(mLiveId, LiveRoomSeatManager.getInstance().getLiveData(mLiveId));
            if (emojiMsgEditor != null) {
                emojiMsgEditor.setMyLiveMicStatus(LiveEngineManager.INSTANCE.isPublishing());
            }
        }
        layoutVotePanel();
        MethodTracer.o(14310);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveInfoEditEvent(MessageResult messageResult) {
        MethodTracer.i(14416);
        if (morePanelPopupWindow != null) {
            mLiveStudioTopBarView.updateLiveTitle((String) messageResult.data);
        }
        MethodTracer.o(14416);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLockRoomEnterVisibleEvent(ShowLockButtonEvent showLockButtonEvent) {
        MethodTracer.i(14307);
        if (showLockButtonEvent.isVisible()) {
            morePanelPopupWindow.showLockOnly();
        } else {
            morePanelPopupWindow.hideLockButtons();
        }
        MethodTracer.o(14307);
    }


    /**
     * Ignores polls for other rooms. A FenvaNia result creates the helper on first use, shows the
     * switch tool once per autoRenderEnabled cycle, renders the game, resets the switch and mall
     * buttons unless the status is 1, and shows the report entrance only for an active game of the
     * FenvaNia type. Pendant visibility is refreshed for every event of this room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveMiniGamePollEvent(LiveRoomOperationFenvaNiaPollResultEvent event) {
        MethodTracer.i(14301);
        if (event.getLiveId() != mLiveId) {
            MethodTracer.o(14301);
            return;
        }

        if (event.isFenvaNia()) {
            //如果没有说明没有渲染过小游戏，需要自动渲染一次避免用户没有手动点击
            if (fenvaNiaHelper == null) {
                fenvaNiaHelper = new LiveRoomOperationFenvaNiaHelper();
            }

            if (autoRenderEnabled) {
                autoRenderEnabled = false;
                fenvaNiaSwitchToolView.updateVisibility(true);
            }

            fenvaNiaHelper.renderFenvaNia(getSupportFragmentManager(), mLiveId, R.id.live_small_game_container, contentView, event, this, this);

            //结束游戏重置按钮
            if (1 != event.getFenvaNiaStatus()) {
                fenvaNiaSwitchToolView.reset();
                if (fenvaNiaMallEntranceView != null) {
                    fenvaNiaMallEntranceView.reset();
                }
            }

            //逻辑上讲，只有在小游戏类型才透出
            boolean shouldShow = HYFenvaNiaManager.Companion.get().isGameActive()
                    && HYFenvaNiaManager.Companion.get().isFenvaNiaType();
            mLiveStudioTopBarView.showReportEntrance(shouldShow);
        }
        refreshFenvaNiaVisibility();
        MethodTracer.o(14301);
    }

    @Override
    public void onLiveNoticeClick(@Nullable View view) {
        MethodTracer.i(14439);
        onTopicClick();
        MethodTracer.o(14439);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveNotifyFanEvent(EffectEventPoster livePoster) {
        MethodTracer.i(14364);
        reportLivePushAndRequestFans();
        MethodTracer.o(14364);
    }

    /**
     * Opens the panel the same way as showLiveGiftPanel with ids from the event, except that the
     * source is chosen by isInRoom and the open source comes from the event. An id that fails to
     * parse stays 0 and the error is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveOpenLiveGiftPanelEvent(LiveOpenLiveGiftPanelEvent livePoster) {
        MethodTracer.i(14363);
        if (giftShowPresenter == null) {
            initGiftPresenter();
        }
        long channelId = LivePlayerHelper.getInstance().getChannelId();
        giftShowPresenter.setReceiverId(channelId);
        int source = LiveRoomSeatManager.getInstance().isInRoom() ? 7 : 0;
        long groupId = 0;
        long productId = 0;
        try {
            groupId = Long.parseLong(livePoster.getGiftGroupId());
            productId = Long.parseLong(livePoster.getProductId());
        } catch (Exception e) {
            LiveRoomGiftGiftPanelLogUtil.INSTANCE.getGiftPanelLogProvider().error("MyLiveStudioActivity", "onLiveOpenLiveGiftPanelEvent", "parse error groupId = %s, productId = %s", livePoster.getGiftGroupId(), livePoster.getProductId());
        }
        LiveRoomGiftGiftPanelEntranceManager.Companion.get().openPanel(new LiveRoomGiftGiftPanelOpenPanelDataBean.Builder()
                .setLiveId(mLiveId)
                .setGroupSource(0)
                .setSource(source)
                .setOpenSource(livePoster.getOpenSource())
                .setGroupId(groupId)
                .setReceiverUserId(channelId)
                .setProductId(productId)
                .build());
        MethodTracer.o(14363);
    }

    /**
     * Sends the password comment as type 0 with no callback, so the editor is not cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePasswordSendEvent(Comment comment) {
        MethodTracer.i(14381);
        chatContainerView.onSendComment(comment.getComment(), 0, null);
        MethodTracer.o(14381);
    }

    /**
     * Opens the seat setting page with the "play" entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePlaySettingEvent(LoginStateEvent event) {
        MethodTracer.i(14365);
        LiveComponentProvider.get().getLanmeBexComponent().startLiveFunSeatSettingPage(getContext(), mLiveId, "play");
        MethodTracer.o(14365);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivePushActionEvent(LivePushAction livePushAction) {
        MethodTracer.i(14379);
        if (livePushAction.getLiveId() == LivePlayerHelper.getInstance().getLiveId()) {
            StringExtKt.goAction(livePushAction.getAction(), this);
        }
        MethodTracer.o(14379);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomChatMusicClubJoinSuccessEvent(LiveRoomChatMusicClubJoinSuccessEvent event) {
        MethodTracer.i(14299);
        SpiderToastManagerKt.toastLong(getString(R.string.live_room_chat_music_club_join_success_tips));
        dataPresenter.runAssistTaskAsync();
        MethodTracer.o(14299);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomInfoActivitySceneStageChangedPushEvent(LongHolder liveHolder) {
        MethodTracer.i(14305);
        if (mLiveId != liveHolder.getValue()) {
            MethodTracer.o(14305);
            return;
        }
        showActivitySceneStage(liveHolder.getValue());
        MethodTracer.o(14305);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomManagementEvent(LiveRoomManagementEvent liveRoomManagementEvent) {
        MethodTracer.i(14419);
        showManagementDialog();
        MethodTracer.o(14419);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomOperationFenvaNiaCloseEvent(LiveRoomOperationFenvaNiaCloseEvent liveRoomOperationFenvaNiaCloseEvent) {
        MethodTracer.i(14298);
        // 隐藏提示气泡
        SpiderGuideBubbleMainView fenvaNiaSwitchBubbleView = this.fenvaNiaSwitchBubbleView;
        if (fenvaNiaSwitchBubbleView != null) {
            fenvaNiaSwitchBubbleView.stopAnimation();
        }
        if (fenvaNiaSwitchToolView != null) {
            fenvaNiaSwitchToolView.reset();
        }
        if (fenvaNiaMallEntranceView != null) {
            fenvaNiaMallEntranceView.reset();
        }
        autoRenderEnabled = true;
        LiveRoomOperationFenvaNiaPollManager.get().stopPolling();
        if (fenvaNiaHelper != null) {
            fenvaNiaHelper.hideFenvaNia(getSupportFragmentManager(), HYFenvaNiaManager.Companion.get().getCurrentGameData(), 3);
        }
        MethodTracer.o(14298);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomPendantServiceOrderChangeEvent(LiveRoomPendantServiceOrderChangeEvent event) {
        MethodTracer.i(14434);
        if (event.getLiveId() == mLiveId) {
            if (event.getHasLiveId()) {
                // 绑定直播间ID，并刷新服务订单信息
                serviceOrderPanelView.bindLiveRoom(mLiveId);
            } else {
                // 清除绑定的直播间ID，并重置面板
                serviceOrderPanelView.resetPanel();
            }

            // 如果订单信息状态变动，则刷新服务订单信息
            if (event.getOrderUpdated()) {
                serviceOrderPanelView.refreshServiceOrderInfo();
            }
        }
        MethodTracer.o(14434);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexMusicPersonalSingEvent(LiveLanmeBexMusicPersonalSingEvent event) {
        MethodTracer.i(14422);
        roomLightEffectView.refreshEffect(false);
        MethodTracer.o(14422);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingChangeEvent(LiveLanmeBexRoundSingingStateChangeEvent event) {
        MethodTracer.i(14300);
        boolean playShowing = event.getNewState() == 1;
        if (event.isStateChanged()) {
            layoutVotePanel();
        }
        // 初始化UI,初始化后不会刷新
        if (roundSingingPanelView == null) {
            if (playShowing) {
                ViewStub roundSingingPanel = findViewById(R.id.vsLiveRoundSinging);
                roundSingingPanel.inflate();
                roundSingingPanelView = findViewById(R.id.roundSingingPanel);
                roundSingingPanelView.bindView(funSeatContainerLayout, constraintLayout);
            }
        }
        if (overlayView != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) overlayView.getLayoutParams();
            layoutParams.topToBottom = (playShowing ? judgeSeatView : (View) funSeatContainerLayout).getId();
            layoutParams.topMargin = playShowing ? SpiderUiUtil.INSTANCE.dpToPxInt(5) : 0;
            overlayView.setLayoutParams(layoutParams);
        }
        if (!playShowing) {
            LiveLanmeBexRoundSingingManager.Companion.get().clearRoundWithoutConfig();
        }
        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setVisibleFromFunModeState(playShowing);
        }
        if (roundSingingPanelView != null) {
            roundSingingPanelView.syncRoundSingingState(mLiveId, event.getNewState());
        }
        MethodTracer.o(14300);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexRoundSingingDialogEvent(LiveLanmeBexRoundSingingDialogEvent event) {
        MethodTracer.i(14350);
        // 裁判位的弹窗触发时，需关闭当前的输入框
        if (emojiMsgEditor != null) {
            emojiMsgEditor.hideInputPanel();
        }
        // 移除输入框上方的蒙层View
        if (inputFieldTopMaskUseCase != null) {
            inputFieldTopMaskUseCase.removeMask();
        }
        MethodTracer.o(14350);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexVoteDatingHostStatusChangedEvent(DatingStateEvent event) {
        MethodTracer.i(14303);
        if (votePanelView != null) {
            votePanelView.onDatingToolbarChanged(event.getState());
        }
        MethodTracer.o(14303);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLanmeBexVoteStateChangedPushEvent(SeatingVotePushHolder livePushHolder) {
        MethodTracer.i(14304);
        initVotePanel(livePushHolder.getVotePushInfo());
        MethodTracer.o(14304);
    }

    /**
     * {@link LiveRoomShareEvent} 监听房间分享事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomShare(LiveRoomShareEvent livePoster) {
        MethodTracer.i(14309);
        onShareClick();
        MethodTracer.o(14309);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomToolHideEvent(LiveRoomToolHideEvent event) {
        MethodTracer.i(14435);
        if (roomToolGuideView != null) {
            roomToolGuideView.setVisibility(View.GONE);
        }
        MethodTracer.o(14435);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomToolInfoEvent(LiveRoomToolInfoEvent event) {
        MethodTracer.i(14433);
        if (roomToolGuideView == null && emojiMsgEditor != null) {
            MainThread2.mainHandler.postDelayed(() -> {
                showRoomToolGuide(event);
            }, event.getDelayTime() * 1000L);
        }
        MethodTracer.o(14433);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveSingingGiftEvent(MelnoRixRoomSendGiftEvent livePoster) {
        MethodTracer.i(14315);
        LiveRoomGiftSendGiftEntryManager.Companion.get().sendSongGift(mLiveId, livePoster.getSingingGift(), null);
        MethodTracer.o(14315);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveStudioMinRoomEvent(LiveStudioMinRoomEvent event) {
        MethodTracer.i(14313);

        if (getBaseActivity() == null || getBaseActivity().isFinishing()) {
            MethodTracer.o(14313);
            return;
        }
        finishing = true;
        dataPresenter.onDestroy();

        BasicLiveStateUtils.Companion.setJockeyMiniState();
        finish();

        MethodTracer.o(14313);
    }

    /**
     * {@link DanmuTopContainerChangeEvent} 监听顶部运营位高度变化，用以动态设置弹幕top marginTop
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveTopContainerChangEvent(DanmuTopContainerChangeEvent event) {
        MethodTracer.i(14394);
        Logz.tag("MyLiveStudioActivity").i("DANMU - 房主端 event.data = %s", event.data);
        // data 为 true 时距离顶部为 0，否则使用默认的弹幕上边距
        int dp240;
        if (event.data) {
            dp240 = 0;
        } else {
            try {
                dp240 = (int) getResources().getDimension(R.dimen.live_danmu_margin_top);
            } catch (Exception e) {
                // 资源读取失败时兜底给个默认值
                dp240 = ScreenUtils.dpToPx(32f);
            }
        }
        if (null != trajectoryContainer) {
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) trajectoryContainer.getLayoutParams();
            param.setMargins(0, dp240, 0, 0);
            trajectoryContainer.setLayoutParams(param);
        }
        MethodTracer.o(14394);
    }

    @Override
    public void onMessageBeenHidden() {
        MethodTracer.i(14400);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        MethodTracer.o(14400);
    }

    @Override
    public void onMessageBeenShown() {

    }

    @Override
    public void onMessageButtonClick() {
        MethodTracer.i(14402);
        // The button closes the message, as in the audience studio.
        screenTopMessageView.hide();
        MethodTracer.o(14402);
    }

    @Override
    public void onMessageWillBeHidden() {

    }

    @Override
    public void onMessageWillBeShown() {
        MethodTracer.i(14401);
        getWindow().setStatusBarColor(getResources().getColor(R.color.color_10bfaf));
        MethodTracer.o(14401);
    }

    @Override
    public void onMyEnterNotice(LZModelsPtlbuf.enterLiveRoomNotice enterRoomNotice) {

    }

    @Override
    public void onNotify(String key, Object obj) {
        MethodTracer.i(14388);
        Logz.tag("MyLiveStudioActivity").d("onNotify key=%s,obj=%s", key, obj);
        if (key.equals("update_my_live_state")) {
            boolean isDisconnect = (boolean) obj;
            if (mLiveStudioTopBarView != null) {
                mLiveStudioTopBarView.renderConnecting(false);
                mLiveStudioTopBarView.renderDisconnect(isDisconnect);
            }
        } else if (key.equals("live_state")) {
            long liveId = (long) obj;
            if (liveId == mLiveId && LiveCache.getInstance().getLive(liveId).state == -2) {
                NetworkErrorUtils.showShortToast(getApplicationContext(), R.string.read_or_write_live_info_dialog_disabled);
                LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getLogProvider().info("MyLiveStudioActivity", "onNotify", "违反直播规定，直播间被封禁");
                releaseResources();
                finish();
            }
        } else if ("updateMessageState".equals(key)) {
            if (emojiMsgEditor != null) {
                emojiMsgEditor.observeUnreadCount();
            }
        }
        MethodTracer.o(14388);
    }

    public boolean isSyncPending;

    @Override
    public void onPause() {
        MethodTracer.i(14321);
        super.onPause();
        isLayoutFlagSet = false;
        if (chatContainerView != null) {
            chatContainerView.onPause();
        }
        MethodTracer.o(14321);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPrettyBandClick(String badgeName, Long effectType) {
        MethodTracer.i(14438);
        CommonDialogExtKt.showPrettyDialog(this, badgeName, TimerUtil.formatDateTime(effectType / 1000));
        MethodTracer.o(14438);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        MethodTracer.i(14297);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 119) {
            hasPendingAnim = false;
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestOpenMic(currentPosition);
                }
            }
        }
        MethodTracer.o(14297);
    }

    @Override
    public void onRestart() {
        MethodTracer.i(14319);
        super.onRestart();
        requestLiveConfig();
        MethodTracer.o(14319);
    }

    @Override
    public void onResume() {
        MethodTracer.i(14318);
        super.onResume();
        isLayoutFlagSet = true;
        handler.removeCallbacks(timerRunnable);
        handler.postDelayed(timerRunnable, 1000);
        if (trajectoryPresenter != null) {
            trajectoryPresenter.onResume();
        }
        if (chatContainerView != null) {
            chatContainerView.onResume();
        }
        if (chatMessageHolder != null) {
            chatMessageHolder.resumeActivity();
        }
        if (dataPresenter != null) {
            dataPresenter.onResume();
        }
        funSeatContainerLayout.onResume();
        if (commentPresenter != null) {
            commentPresenter.onResume();
        }
        if (enterRoomNoticeView != null) {
            enterRoomNoticeView.resume();
        }
        if (floatScreenView != null) {
            floatScreenView.onResume();
        }
        if (emojiMsgEditor != null) {
            emojiMsgEditor.observeUnreadCount();
        }
        requestLiveConfig();


        CommonWebViewAudioPlayingStateManager.get().recoverAudioIfNeeded();
        MethodTracer.o(14318);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodTracer.i(14332);
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            Logz.tag("MyLiveStudioActivity").e(e);
        }

        outState.putLong(KEY_LIVE_ID, this.mLiveId);
        outState.putLong("KEY_GIFT_GROUP_ID", giftGroupId);
        outState.putLong("KEY_GIFT_PRODUCT_ID", giftProductId);
        outState.putBoolean("IS_REBOOT_LIVE", hasPendingSeatApply);
        MethodTracer.o(14332);
    }

    // 处理直接使用H5礼物包裹触发的礼物接口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendParcelForH5Event(LiveUseParcelItemEvent event) {
        MethodTracer.i(14362);
        if (event.getParcelProduct() != null && event.getReceiverId() > 0) {
            LiveRoomGiftSendGiftEntryManager.Companion.get().sendMultiCountGift(mLiveId,
                    event.getReceiverId(),
                    new ArrayList<>(),
                    0,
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
        }
        MethodTracer.o(14362);
    }

    @Override
    public void onShareClick() {
        MethodTracer.i(14398);
        KeyboardUtils2.hideKeyboard(emojiMsgEditor.getEditText(), true);
        postDelayedRefresh(0);
        MethodTracer.o(14398);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLiveGiftPanelEvent(KeyValuePair event) {
        MethodTracer.i(14351);
        showLiveGiftPanel(event.key, event.value);
        MethodTracer.o(14351);
    }

    @Override
    public void onSingCountChanged(int songNum) {
    }

    @Override
    public void onSingRoomLoopNotify(MelnoRixPollingData pollingData) {
        MethodTracer.i(14440);
        roomLightEffectView.refreshEffect(false);
        MethodTracer.o(14440);
    }

    @Override
    public void onSingStageStatusChanged(@Nullable MelnoRixRecord stage, boolean isChorusStage) {
        MethodTracer.i(14441);
        roomLightEffectView.refreshEffect(isChorusStage);
        MethodTracer.o(14441);
    }

    @Override
    public void onFenvaNiaStatusChanged(@NotNull String fullUrl) {
        MethodTracer.i(14445);
        // 小游戏运行中时刷新小游戏商城
        HYFenvaNiaManager.Companion gameManager = HYFenvaNiaManager.Companion;
        if (gameManager.get().isGameLoading() || gameManager.get().isGameActive()) {
            refreshFenvaNiaMall();
        }
        MethodTracer.o(14445);
    }

    @Override
    public void onStart() {
        MethodTracer.i(14322);
        super.onStart();
        isSyncPending = false;
        LiveComponentProvider.get().getPendantComponent().setActivityState(this, isSyncPending);
        MethodTracer.o(14322);
    }

    @Override
    public void onStop() {
        MethodTracer.i(14323);
        try {
            super.onStop();
        } catch (Exception e) {
            Logz.tag("MyLiveStudioActivity").e(e);
        }
        isSyncPending = true;
        LiveComponentProvider.get().getPendantComponent().setActivityState(this, isSyncPending);
        handler.removeCallbacks(timerRunnable);
        funSeatContainerLayout.onStop();
        if (trajectoryPresenter != null) {
            trajectoryPresenter.onStop();
        }
        if (chatContainerView != null) {
            chatContainerView.onStop();
        }
        if (chatMessageHolder != null) {
            chatMessageHolder.pauseActivity();
        }
        if (dataPresenter != null) {
            dataPresenter.onStop();
        }
        if (commentPresenter != null) {
            commentPresenter.onStop();
        }
        if (floatScreenView != null) {
            floatScreenView.onStop();
        }

        MethodTracer.o(14323);
    }

    @Override
    public void onUpdateBanMode(boolean isBanMode) {

    }

    @Override
    public void onUpdateContentType() {
        MethodTracer.i(14369);
        funSeatContainerLayout.updateSeat(0, 7);
        MethodTracer.o(14369);
    }

    @Override
    public void onUpdateFirstFunMode(boolean enable) {

    }

    @Override
    public void onUpdateFirstRecommend(RecommendLive liveRecommendBean) {

    }

    @Override
    public void onUpdateLive(Live myLive) {
        MethodTracer.i(14406);
        mLiveStudioTopBarView.onUpdateLive(myLive);
        MethodTracer.o(14406);
    }

    @Override
    public void onUpdateLiveRoomInfo(LiveFetchRoomInfoBean liveFetchRoomInfoBean) {
        MethodTracer.i(14374);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateLiveRoomInfo(liveFetchRoomInfoBean);
        }
        MethodTracer.o(14374);
    }

    @Override
    public void onUpdateLizhiRank(LZModelsPtlbuf.propRankIntro propRankIntro) {
        MethodTracer.i(14409);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateLizhiRank(propRankIntro);
        }
        if (topSecondView != null) {
            topSecondView.updateLizhiRank(propRankIntro);
        }
        MethodTracer.o(14409);
    }

    @Override
    public void onUpdateLockStatusError() {
        MethodTracer.i(14457);
        SpiderToastManagerKt.toastShort(com.dorvinia.cylavik.livebusiness.R.string.network_fail);
        MethodTracer.o(14457);
    }

    @Override
    public void onUpdateMiniDanmu(boolean isMiniDanmu) {
        MethodTracer.i(14415);
        if (trajectoryPresenter != null) {
            trajectoryPresenter.setMiniDanmu(isMiniDanmu);
        }
        MethodTracer.o(14415);
    }

    @Override
    public void onUpdateMusicClubInfo(String musicClubInfo) {
        MethodTracer.i(14375);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateMusicClubInfo(musicClubInfo);
        }
        MethodTracer.o(14375);
    }

    @Override
    public void onUpdateMyLive(MyLiveBean myLiveBean) {
        MethodTracer.i(14405);
        commentPresenter.startPoll();
        mLiveStudioTopBarView.onUpdateLive(myLiveBean);
        MethodTracer.o(14405);
    }

    @Override
    public void onUpdatePersonNum(long listener, long audience, long visitor) {
        MethodTracer.i(14410);
        this.enterTimestamp = visitor;
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.updatePersonNumView(listener, audience, visitor);
        }
        if (topSecondView != null) {
            topSecondView.updatePersonNum(visitor);
        }
        MethodTracer.o(14410);
    }

    @Override
    public void onUpdateRecommendCardStatus(boolean isSend) {
        MethodTracer.i(14411);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateRecommendCardStatusView(isSend);
        }
        MethodTracer.o(14411);
    }

    @Override
    public void onUpdateRoomLabel(String label) {
        MethodTracer.i(14412);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateRoomLabel(label);
        }
        MethodTracer.o(14412);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateRoomLabelEvent(LiveLabelChangeEvent liveLabelChange) {
        MethodTracer.i(14413);
        if (liveLabelChange != null) {
            onUpdateRoomLabel(liveLabelChange.getLabel());
        }
        MethodTracer.o(14413);
    }

    @Override
    public void onUpdateShouldClose(boolean shouldClose, final LZModelsPtlbuf.Prompt prompt) {
        MethodTracer.i(14414);
        Logz.tag("MyLiveStudioActivity").d("MyLiveStudioActivity shouldClose = %s", shouldClose);
        if (shouldClose && !isSyncPending) {
            PromptUtil.getInstance().showPromptWithContextAndCallback(prompt, this, new Runnable() {
                @Override
                public void run() {
                    MethodTracer.i(14247);
                    // The activity is marked as sync pending first, then the push is stopped,
                    // and finish() runs last, once the user has answered the prompt.
                    MyLiveStudioActivity.this.isSyncPending = true;
                    LiveLanmeBexVoiceInteractiveLogUtil.INSTANCE.getInstance()
                            .log("MyLiveStudioActivity", "onUpdateShouldClose", "主轮训推送 shouldClose 字段，关闭直播间关闭推流");
                    stopLiveAndNotify();
                    finish();
                    MethodTracer.o(14247);
                }
            });
        }
        MethodTracer.o(14414);
    }

    @Override
    public void onUpdateStatus(int status) {
        MethodTracer.i(14408);
        if (status == -2) {
            DialogExtKt.showConfirmDialog(this, getResources().getString(com.dorvinia.cylavik.livebusiness.R.string.tips),
                    getResources().getString(com.dorvinia.cylavik.livebusiness.R.string.read_or_write_live_info_dialog_disabled),
                    getString(com.dorvinia.cylavik.livebusiness.R.string.iknow),
                    () -> finishActivity());
            NotificationCenter.getInstance().post("update_my_live_state", Boolean.FALSE);
        }
        MethodTracer.o(14408);
    }

    @Override
    public void onUpdateSubscribeBtn() {

    }

    @Override
    public void onUpdateTime(long liveDuration, int timerType) {
        MethodTracer.i(14407);
        updateTimeDisplay(liveDuration, timerType);
        MethodTracer.o(14407);
    }

    /**
     * The timer continues from the server's live duration (ms); timerType is the live state, which
     * starts (1) or stops (-1, -2) the timer as handleLiveStatus does.
     */
    public final void updateTimeDisplay(long liveDuration, int timerType) {
        elapsedMillis = liveDuration;
        handleLiveStatus(timerType);
    }

    @Override
    public void onUpdateUserPlus(UserPlus userPlus) {
        MethodTracer.i(14404);
        currentUserId = userPlus.radioId;
        AccountProvider.getInstance().setRadioId(currentUserId);
        if (mLiveStudioTopBarView != null) {
            mLiveStudioTopBarView.onUpdateUserPlus(userPlus, null);
        }
        MethodTracer.o(14404);
    }

    @Override
    public void onUpdateUserStatus(UserStatus status) {

    }

    @Override
    public void onUserIconClick(LiveComment liveComment) {
        MethodTracer.i(14390);
        if (liveComment != null && liveComment.user != null) {
            LiveRoomFrameworkAnonymousUserAnonymousStatus anonymousStatus = liveComment.isAnonymous() ? LiveRoomFrameworkAnonymousUserAnonymousStatus.ANONYMOUS : LiveRoomFrameworkAnonymousUserAnonymousStatus.NO_ANONYMOUS;
            long userId = liveComment.user.id;
            String avatar = liveComment.user.portrait;
            String nickname = liveComment.user.name;
            if (liveComment.isAnonymous() && liveComment.anonymousUserInfo != null) {
                avatar = liveComment.anonymousUserInfo.getAvatarURL();
                nickname = liveComment.anonymousUserInfo.getNickname();
            }
            startUserInfoCard(userId, new LiveRoomFrameworkAnonymousUserInfoBizModel(anonymousStatus, userId, avatar, nickname));
        }
        MethodTracer.o(14390);
    }

    @Override
    public void onUserIconLongCLick(LiveComment liveComment) {
        MethodTracer.i(14389);
        if (liveComment != null) {
            onAtClick(liveComment.user, liveComment.isAnonymous(), liveComment.anonymousUserInfo);
        }
        MethodTracer.o(14389);
    }

    public DialogHolder countDownDialogWrapper;

    public boolean isPasteEditText;

    // 收到信令展示引导气泡
    public final void showRoomToolGuide(LiveRoomToolInfoEvent event) {
        if (roomToolGuideView != null || emojiMsgEditor == null) {
            return;
        }
        View vsRoomToolGuide = findViewById(R.id.vsRoomToolGuide);
        ((ViewStub) vsRoomToolGuide).inflate();
        roomToolGuideView = findViewById(R.id.liveRoomToolGuideView);

        // 计算控制区图标坐标
        View controlMoreView = emojiMsgEditor.findViewById(R.id.live_control_more);
        int[] location = new int[2];
        controlMoreView.getLocationOnScreen(location);

        float farX = (float) location[0] + controlMoreView.getWidth() / 2.f;
        roomToolGuideView.showAndAutoHide(farX, event.getShowTime());
    }

    @Override
    public void updateGameReportUrl(String url) {
        gameReportUrl = url;
    }


    @Override
    public void updateLiveFunMode(int screenMode) {

    }


    @Override
    public void updateLiveRoomFloatWidget(LiveRoomFloatWidgetInfo liveRoomFloatWidgetInfo, boolean isHideRocket) {
        if (liveRoomFloatWidgetInfo != null && liveRoomFloatWidgetInfo.isRocketType()
                || !isHideRocket) {
            int marginBottom = 0;
            if (rocketFloatDragLayout.getMeasuredHeight() > 0) {
                marginBottom = rocketFloatDragLayout.getMeasuredHeight() - ScreenUtils.dpToPx(200f);
            }

            rocketFloatDragLayout.setPosition(ScreenUtils.getScreenWidth(getContext())
                    - h5ContainerLayout.getWidth(), marginBottom);
            rocketFloatDragLayout.setData(liveRoomFloatWidgetInfo);
        }

        if (liveRoomFloatWidgetInfo != null && liveRoomFloatWidgetInfo.isPasswordType()
                || !isHideRocket) {

            passwordFloatDragLayout.moveTo(ScreenUtils.getScreenWidth(getContext())
                    - h5ContainerLayout.getWidth(), passwordFloatDragLayout.getHeight());
            passwordFloatDragLayout.setData(liveRoomFloatWidgetInfo);
        }
    }


    @Override
    public void updateActivitySceneInfo(LiveRoomInfoActivitySceneInfoBean activityBean) {
        if (topSecondView != null) {
            topSecondView.setActivitySceneInfo(activityBean);
        }
    }

    @Override
    public void processTurntableGuideBubble(String sceneId) {
        if (turntableGuideBubbleView == null) {
            if (StringUtils.isEmpty(sceneId)
                    || ViewExtKt.isVisible(fenvaNiaSwitchBubbleView)) {
                return;
            }

            if(emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()){
                return;
            }

            ViewStub vsTurntableGuideBubble = findViewById(R.id.viewStubTurntableGuideBubble);

            vsTurntableGuideBubble.inflate();
            turntableGuideBubbleView = findViewById(R.id.viewTurntableGuideBubble);
        }

        turntableGuideBubbleView.show(sceneId);
        LiveRoomOperationTurntableGuideBubbleDelayShowManager.Companion.get().onGuideBubbleShown();
    }

    /**
     * 聊天室点单游戏开关引导气泡
     * @param color 背景色
     * @param message 描述语
     */
    @Override
    public void processGameSwitchGuideBubble(String color, String message) {
        if (fenvaNiaSwitchBubbleView != null) {
            fenvaNiaSwitchBubbleView.stopAnimation();
        }

        if (StringUtils.isEmpty(message)) {
            return;
        }

        if(emojiMsgEditor != null && emojiMsgEditor.isSendButtonVisible()){
            return;
        }

        if (!HYFenvaNiaManager.Companion.get().isInGame() && ViewExtKt.isVisible(fenvaNiaSwitchToolView)) {  // 小游戏开关工具显示时才展示
            if(LiveRoomOperationFenvaNiaInfoCacheManager.getManager().isRefreshPending()){
                return;
            }

            if (fenvaNiaSwitchBubbleView == null) {
                ViewStub vsSwitchBubbleView = findViewById(R.id.viewStubSmallModeSwitchGuideBubble);
                vsSwitchBubbleView.inflate();
                fenvaNiaSwitchBubbleView = findViewById(R.id.viewFenvaNiaSwitchBubble);
            }

            if (fenvaNiaSwitchBubbleView != null) {
                fenvaNiaSwitchBubbleView.setColor(color);
                fenvaNiaSwitchBubbleView.show(message);

                // 业务上报
                funPlayViewModel.reportBubbleTrigger(mLiveId, 3);
            }
        }
    }

    @Override
    public void processFenvaNiaGuideBubble(String message) {

    }

    @Override
    public void setLiveRoomStyle(String liveId, long bgColor, String bgImg, int style) {
        if (!StringUtils.isEmpty(liveId)) {
            if (Long.parseLong(liveId) == currentLiveId) {
                EventBus.getDefault().post(new LiveStyleNotifyEvent(style));

                if (null != trajectoryContainer) {
                    trajectoryContainer.setDanmuLayoutBackgroundColor(bgColor > 0 ? (int) bgColor : Color.parseColor("#8858FF"));
                }

                if (null != delegateView) {
                    delegateView.setImageLoadingContract(roomDecorationBitmap -> processAndSaveBitmap(bgColor, roomDecorationBitmap));
                    delegateView.setRoomBackground(style == 1, bgImg);
                }
            }
        }
    }

    public final LiveRoomGiftSendGiftDoubleHitLayout getDoubleHitLayout() {
        if (doubleHitLayout != null) {
            return doubleHitLayout;
        }

        try {
            ViewStub vsDoubleHit = findViewById(R.id.live_viewstub_live_hit_layout);
            vsDoubleHit.inflate();
            doubleHitLayout = findViewById(R.id.live_hit_layout);
            ViewExtKt.setFullScreen(doubleHitLayout, false);
        } catch (Exception e) {
            Logz.tag("MyLiveStudioActivity").e(e);
        }

        return doubleHitLayout;
    }


    @Override
    public void showCountDownDialog(final boolean isEnableSend, LZLiveBusinessPtlbuf.ResponseFansNotifyState responseFansNotifyState) {
        if (isEnableSend) {
            Dialog confirmDialog = CommonDialog.createCountdownDialogSimple(this,
                    responseFansNotifyState.getDisableAlert(),
                    getResources().getString(R.string.iknow),
                    null,
                    true);
            final TextView tvCountDownTips = confirmDialog.findViewById(R.id.dialog_message);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(responseFansNotifyState.getCountDown() * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountDownTips.setText(TimerUtil.formatHourMinuteSecond((int) (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    tvCountDownTips.setText(getResources().getString(R.string.live_time_format_str));
                }
            };

            if (responseFansNotifyState.getCountDown() == 0) {
                tvCountDownTips.setVisibility(View.GONE);
            } else {
                countDownTimer.start();
            }
            countDownDialogWrapper = new DialogHolder(this, confirmDialog);
            countDownDialogWrapper.showDialog();
        } else {
            if (null != countDownDialogWrapper) {
                countDownDialogWrapper.showDialog();
            }
        }
    }

    @Override
    public void showSendNotifyDialog(LZLiveBusinessPtlbuf.ResponseFansNotifyState responseFansNotifyState) {
        CommonDialog.createConfirmFragment(this,
                getResources().getString(R.string.warm_tips),
                responseFansNotifyState.getEnableAlert(),
                getResources().getString(R.string.live_now_notity), () -> {
                    requestFansNotify();
                }, true)
                .show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
    }

    public void showTopicPopup(long topicId) {
        LiveComponentProvider.get().getRoomInfoComponent().showLiveRoomTopic(topicId, this);
    }

    public final void onSoftKeyboardOpen() {
        Logz.tag("MyLiveStudioActivity").d("%s handleSoftKeyboardOpen");
        if (asBaseActivity() != null) {
            CobubTracker.trackEvent(this.asBaseActivity(), "EVENT_LIVE_INPUT_CLICK");
        }

        chatContainerView.setListAtBottom(false);

        if (emojiMsgEditor != null) {
            emojiMsgEditor.onSoftKeyboardOpen();
        }

        if (inputFieldTopMaskUseCase == null) {
            inputFieldTopMaskUseCase = new LiveRoomFrameworkMainInputFieldTopMaskUseCase();
            inputFieldTopMaskUseCase.bindViews(constraintLayout, emojiMsgEditor);
        }

        inputFieldTopMaskUseCase.showMask(true);
    }

    public final void onSoftKeyboardClose() {
        Logz.tag("MyLiveStudioActivity").d("%s handleSoftKeyboardClose");
        if (emojiMsgEditor != null) {
            if (emojiMsgEditor.onSoftKeyboardClose()) {
                if (inputFieldTopMaskUseCase != null) {
                    inputFieldTopMaskUseCase.removeMask();
                }
            }
        }
        chatContainerView.setListAtBottom(false);
    }

    public final void refreshFenvaNiaMall() {
        LiveRoomOperationFenvaNiaMainInfoBizModel gameMainInfo = LiveRoomOperationFenvaNiaInfoCacheManager.getManager().getCachedModel(mLiveId);
        if (gameMainInfo != null) {
            HYFenvaNiaData data = gameMainInfo.getFenvaNiaBean();
            if (data != null) {
                if (fenvaNiaMallEntranceView != null) {
                    fenvaNiaMallEntranceView.loadMallEntrance(mLiveId, data.getGameRoomId(), LivePlayerHelper.getInstance().getChannelId());
                }
            }
        }
    }

    @Override
    public void playAnim4HyEffectViewFenvaNia(String effect){

    }

    public final void exitRoom() {
        LivePlayerHelper.getInstance().setStopped(LiveEngineManager.INSTANCE.isPublishing());
        if (NetworkUtils.hasActiveNetwork(AppContextHolder.getAppContext())) {
            finishing = true;
            dataPresenter.onDestroy();
            BasicLiveStateUtils.Companion.setJockeyMiniState();
            finish();
        }
        LiveLanvoTixReporter.reportLiveEndToastClick(false);
        dismissMorePanel();
        // 退出房间，清除轮唱状态信息
        LiveLanmeBexRoundSingingManager.Companion.get().clearRoundState();

    }

    @Override
    public void setActivitiesWebViewVisible(boolean isVisible) {
        LiveComponentProvider.get()
                .getPendantComponent()
                .setActivityPendantVisible(isVisible);
    }

    @Override
    public void setRoomWidgetArea(int id, int x, int y, int type) {

    }

    @Override
    public void setClickWidgetsAreas(List<WidgetArea> list) {
        //活动点击热区
        if (h5ContainerLayout != null) {
            h5ContainerLayout.setWidgetAreas(list);
        }

        if (serviceOrderPanelView != null) {
            serviceOrderPanelView.setH5WidgetAreas(list);
        }
    }

    @Override
    public void setSlideWidgetsAreas(List<WidgetArea> list) {
        //活动滑动热区
        if (h5ContainerLayout != null) {
            h5ContainerLayout.setWidgetSlideAreas(list);
        }

    }

    public final Unit exitRoomAndReturn() {
        exitRoom();
        return Unit.INSTANCE;
    }

    public final Unit finishActivity() {
        finish();
        return Unit.INSTANCE;
    }

    public void setPresenter(LiveDataComponent.ILiveDataPresenter iLiveDataPresenter) {

    }

    @Override
    public void updateLiveGroupEntrance(LiveRoomGroupEntranceBean liveRoomGroupEntranceBean) {
        groupChatEntranceView.bind(mLiveId, liveRoomGroupEntranceBean);
    }

    @Override
    public void updateLiveFloatCommentWidget(LiveFloatCommentWidgetInfo liveFloatCommentWidgetInfo) {
        commentFloatView.setData(liveFloatCommentWidgetInfo);
    }


    public static Intent intentFor(Context context, long jockeyId, boolean isShowShareView,
                                   boolean isFromRecord, long giftGroupId, long commonGiftId, JSONObject actionExtraJson) {
        IntentBuilder builder = new IntentBuilder(context, MyLiveStudioActivity.class);
        if (jockeyId > 0) {
            currentLiveId = jockeyId;
            builder.putLong("key_live_id", jockeyId);
            builder.putBoolean("key_shown_share_view", isShowShareView);
            builder.putBoolean("key_is_save_record", isFromRecord);
            builder.putLong("KEY_GIFT_PRODUCT_ID", commonGiftId);
            builder.putLong("KEY_GIFT_GROUP_ID", giftGroupId);
        }
        if (actionExtraJson != null) {
            builder.putString("key_action_extra_data", actionExtraJson.toString());
        }
        return builder.getIntent();
    }

    public static Intent intentFor(Context context, long jockeyId, boolean isShowShareView,
                                   boolean isFromRecord, boolean isFromResumeLiveFailed) {
        IntentBuilder builder = new IntentBuilder(context, MyLiveStudioActivity.class);
        if (jockeyId > 0) {
            currentLiveId = jockeyId;
            builder.putLong("key_live_id", jockeyId);
            builder.putBoolean("key_shown_share_view", isShowShareView);
            builder.putBoolean("key_is_save_record", isFromRecord);
            builder.putBoolean("key_is_from_crash", isFromResumeLiveFailed);
        }
        return builder.getIntent();
    }


    public LiveMainCommentContract.IView commentView;

    public final void initMainCommentComponents() {

        commentView = new AbstractLiveMainCommentView() {
        };
        commentPresenter = new LiveMainCommentPresenter(commentView);

        commentPresenter.init(this);
        commentPresenter.updateLiveId(mLiveId);

        commentView.setLiveId(mLiveId);
        commentView.setPresenter(commentPresenter);
        commentView.setChatComponent(chatContainerView, chatContainerView.getChatPresenter());
        commentView.setEffectPresenter(chatMessageHolder);

        commentView.setDanmuPresenter(trajectoryPresenter);
    }

    public final void initAllComponents() {


        initSeatContainer();
        initMainCommentComponents();
        initLiveState();
        initGiftPresenter();
        initLiveBubbleEffect();
        adjustH5ContainerWidth();
        initConfigPresenter();
        initRecommendScoreViewModel();
        initFunPlayViewModel();
    }

    public final void reloadLiveData() {
        dataPresenter.requestLiveMainData();
    }

    public final void initH5Activities() {
        if (h5ContainerLayout != null) {
            LiveComponentProvider.get().getPendantComponent().initH5ActivitiesView(this, 1, new LiveActivitiesView.LiveActivitiesListener() {
                @Override
                public void onActivitiesHide() {
                }

                @Override
                public void onActivitiesShow() {
                }

                @Override
                public ViewGroup getViewContainer() {
                    return h5ContainerLayout;
                }
            });
            LiveComponentProvider.get().getPendantComponent().setLiveId(mLiveId);
            LiveComponentProvider.get().getPendantComponent().sendSceneIfNeeded();
        }
    }

    public final void showActivitySceneStage(long sceneId) {
        if (activitySceneStageView == null) {
            ViewStub viewStub = findViewById(R.id.vsLiveActivitySceneStagePanel);
            viewStub.inflate();
            activitySceneStageView = findViewById(R.id.liveSceneStageView);
        }
        if (activitySceneStageView != null) {
            activitySceneStageView.setVisibility(View.INVISIBLE);
            activitySceneStageView.loadActivitySceneInfo(sceneId);
        }
    }

    public class HeadsetPlugReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    LiveEngineManager.INSTANCE.onMicStateChange(false);
                } else if (intent.getIntExtra("state", 0) == 1) {
                    LiveEngineManager.INSTANCE.onMicStateChange(true);
                }
            }
        }
    }

    public final void processAndSaveBitmap(final long sceneId, final Bitmap bitmap) {

        if (sceneId <= 0) {
            Observable.create(emitter -> emitBitmapData(bitmap, emitter)).subscribeOn(IoSchedulers
                    .io()).observeOn(SchedulerProvider.mainThread())
                    .subscribe(new

                        BitmapSaveObserver(this, chatStateHolder, bitmap));
        }
    }

    @Override
    public void updateLiveTopCommentRootThumbView(LiveRoomChatTopCommentUiState uiState) {
        if (topCommentThumbView != null) {
            topCommentThumbView.renderData(uiState);
        }
    }

    @Override
    public void updateLockStatus(Boolean isLock, Boolean needShowDialog) {
        morePanelPopupWindow.setLocked(isLock);
        mLiveStudioTopBarView.onUpdateLiveLockStatus(isLock);
        if (isLock && needShowDialog) {
            LiveRoomInfoMoreLockRoomTipDialog.show(this);
            LiveLanvoTixServiceManager.get().getRoomInfoService().
                    roomInfoLockStatusResultBack(isLock, mLiveId);
        }
    }

    public final void dismissMorePanel() {
        morePanelPopupWindow.dismiss();
    }

    /**
     * Closes the mic (it is publishing when the minimize dialog offers this) before leaving the
     * room, as exitRoomWithGame does. Returns Unit so Kotlin callers can use it as a function value.
     */
    public final Unit refreshAfterUpdate() {
        toggleMic();
        exitRoom();
        return Unit.INSTANCE;
    }

    public class LiveNetworkChangeListener extends NetWorkChangeListener {
        @Override
        public void onNetworkUnavailable() {
            super.onNetworkUnavailable();
            NotificationCenter.getInstance().post("update_my_live_state", Boolean.TRUE);
            Logz.tag("MyLiveStudioActivity").d("isRemindJockeyLiveMobileNetwork=%s", NetWorkChangeListener.registered);
            NetworkUtils.isMobileNetwork(AppContextHolder.getAppContext());
        }
    }

    @Override
    public LiveDataComponent.ILiveDataPresenter getPresenter() {
        return getLiveDataPresenter();
    }

    public class LivePhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    finishCallSession();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    onEnterCallState();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    pauseMusicForCall();
                    break;
                default:
                    break;
            }
        }
    }
}
