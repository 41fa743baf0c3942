/*
 * Private one-to-one chat screen for a single target user, whose id arrives in the launching
 * Intent along with optional source, where-from, skill, order and polymerize ids. onCreate reads
 * those extras and lets the base chat activity build the UI. It then starts lookups for relation
 * and follow state, stored and remote user info, session status, chat-card info and live-room
 * state. Results come back through NetSceneQueue callbacks to end(), LiveData observers and
 * EventBus subscribers, which set shared fields such as isBlacklisted, isFollowed, gender, sceneId
 * and sendMsgTip. Those fields steer the header popup, the follow button, send checks and the
 * periodic voice-call entrance query.
 */
package com.dorvinia.cylavik.socialbusiness.message.views.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.modules.chat.order.events.PlayOrderResultEvent;
import app.modules.chat.stats.ChatAnalytics;
import app.modules.cobub.report.EventTracker;
import com.luojilab.router.facade.annotation.RouteNode;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.vm.PlayerChatCardInfoViewModel;
import com.zentezo.zalnera.socialbusiness.kotlin.message.order.OrderMessageSender;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.ConsumptionCardInfo;
import com.zentezo.zalnera.socialbusiness.kotlin.player.PlayerOrderMessageHelper;
import com.zentezo.zalnera.socialbusiness.kotlin.player.events.PlayerComingFastEvent;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerLevelInfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.zalnera.base.delegates.IGNPVoiceCallLineDelegate;
import com.zalnera.base.model.beans.ReportDataUtils;
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia;
import com.zalnera.common.biz.CommonBizViewModel;
import com.zalnera.common.events.WebWindowCloseEvent;
import com.zalnera.common.manager.CommonManager;
import com.zalnera.common.utils.PPPullBlackUtil;
import com.zalnera.common.utils.ReportUtil;
import com.zalnera.common.widget.NewUserGuideFollowDialog;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.events.AccompanyFinishEvent;
import com.dorvinia.cylavik.common.base.models.PageInitHelper;
import com.dorvinia.cylavik.common.base.models.bean.ChatLinkCard;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.User;
import com.zentezo.hy.basic.temp.social.bean.msg.ChatExtendedFunction;
import app.storage2.UserStorage;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.dorvinia.cylavik.common.base.router.navigation.user.UserProfileDialog;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.common.base.utils.SVGAUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.utils.executor.TaskExecutor;
import com.zentezo.hy.basic.ui.widget.MarqueeControlTextView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.common.logic.scene.FollowUserScene;
import app.protocol.zalnera.UserRelationsScene;
import com.dorvinia.cylavik.common.netwoker.scene.UserTargetInfoScene;
import com.dorvinia.cylavik.commonbusiness.base.views.convenientbanner.bean.PlayerChatCardInfo;
import com.dorvinia.cylavik.lzlogan.Logz;
import app.netbase.NetSceneQueue;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import app.common.AppContextHolder;
import app.common.IntentBuilder;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.socialbusiness.R;
import com.dorvinia.cylavik.socialbusiness.R2;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatOperationUtil;
import com.dorvinia.cylavik.socialbusiness.common.base.utils.ChatStatistics;
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager;
import com.dorvinia.cylavik.socialbusiness.im.events.rongyun.RongYunConnectEvent;
import com.dorvinia.cylavik.socialbusiness.im.manager.ImSettingsManager;
import com.dorvinia.cylavik.socialbusiness.im.message.utils.ChatStateManager;
import com.dorvinia.cylavik.socialbusiness.im.message.utils.ValnezoFeatureFlags;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCmcPwCardInfo;
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.ChatCmcQuickSayHelloBean;
import com.dorvinia.cylavik.socialbusiness.message.models.bean.LinkCardMessage;
import com.dorvinia.cylavik.socialbusiness.message.models.db.MessageDBManager;
import com.dorvinia.cylavik.socialbusiness.message.models.db.MessageTypeStorage;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ChatMsgEditorView;
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatQuickSayHelloItemView;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.MessageListItem;
import com.dorvinia.cylavik.socialbusiness.message.views.widget.VoiceCallEntranceView;
import com.dorvinia.cylavik.socialbusiness.network.scene.message.chat.PrivateChatStatusScene;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

@RouteNode(path = "/PrivateChatActivity")
public class PrivateChatActivity extends BaseChatActivity implements ITNetSceneEnd {
    @BindView(R2.id.root_layout)
    LinearLayout rootLayout;
    /**
     * The header's more-options popup, package-visible because ItemClickListener dismisses it. It
     * is null until first shown. A popup closed by a row click stays referenced but not showing,
     * and showMoreOptions treats that the same as closed.
     */
    PopupWindow morePopupWindow;
    private static final int unusedOne = 1;
    private static final int unusedTwo = 2;
    private static final int unusedTen = 10;
    private static int unusedCount = unusedTen;
    /**
     * Cached from NonEmptyUtils.isFollowed in observeApplySeatResult. The appraise-finish handler
     * reads it to decide whether to keep an evaluation id.
     */
    private boolean isFollowed;

    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000L;

    private static final int unusedFlagOne = 1;
    // ============ FormFrom ==============
    public static final int FORM_ACTION = 1;
    public static final String KEY_FROM_NOTIFY = "from_notify";
    private long unusedTimestamp = 0;
    /**
     * Intent extra keys read in onCreate. The static starters below write the same keys, some of
     * them as literals such as "user_id" and "key_order_id".
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_WHERE_FORM_ID = "where_from_id";
    public static final String KEY_SKILL_ID = "skill_id";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_WHERE_FORM_STR = "where_from_str";
    public static final String KEY_FROM_PAGE = "from_page";
    public static final String KEY_POLYMERIZE_ID = "key_polymerize_id";
    private boolean isUnusedFlag = false;

    private IGNPVoiceCallLineDelegate voiceCallLineDelegate;
    @BindView(R2.id.headerTitle)
    MarqueeControlTextView headerTitle;
    @BindView(R2.id.headerLeftBtn)
    View headerLeftBtn;
    @BindView(R2.id.headerRightBtn)
    View headerRightBtn;
    @BindView(R2.id.chat_follow)
    View chatFollow;
    private long userId;

    @BindView(R2.id.tv_user_online)
    TextView tvUserOnline;
    private boolean fromTrending;
    private boolean fromPlayHome;
    private long skillId;
    /**
     * Stays -1 until the chat-card response carries a user. onResume starts the voice-call
     * entrance polling only once this is 0 or more.
     */
    private int gender = -1;
    private long polymerizeId;
    private int unusedIntValue;
    private int whereFromId;

    private int unusedCountTwo;
    private int unusedValue;
    private int unusedCountThree;
    /**
     * Set to this screen in onResume and cleared in onPause, so it holds the resumed chat screen,
     * if any.
     */
    public static PrivateChatActivity topInstance;
    private UserRelationsScene sessionRequest;
    private FollowUserScene followRequest;

    @BindView(R2.id.appkey_show_tv)
    TextView appkeyShowTv;
    @BindView(R2.id.mOnLiveRoomStateCl)
    View mOnLiveRoomStateCl;
    @BindView(R2.id.mOnLiveRoomStateSvga)
    SVGAImageView mOnLiveRoomStateSvga;
    @BindView(R2.id.mOnLiveRoomStateTv)
    TextView mOnLiveRoomStateTv;
    @BindView(R2.id.mBgChat)
    ImageView mBgChat;
    @BindView(R2.id.mGradientBg)
    View mGradientBg;
    @BindView(R2.id.mNewUserIconView)
    ShapeTvTextView mNewUserIconView;
    @BindView(R2.id.mEntranceVoiceCallView)
    VoiceCallEntranceView mEntranceVoiceCallView;
    @BindView(R2.id.vUserOnline)
    View vUserOnline;
    /**
     * Asset path of the looping wave animation that onCreate starts on the live-room badge.
     */
    private String roomStateSvgaPath = "svga/room_state_wave.svga";

    private PlayerChatCardInfoViewModel chatCardViewModel;
    private boolean unusedFlag = false;
    private User user;
    private long sceneId = 0;
    private UserTargetInfoScene userInfoRequest;
    private boolean unusedFlagTwo = false;
    /**
     * Content of a finished play-order event, kept until a web window with source "evaluation"
     * closes and the follow-guide dialog is shown. An empty string means nothing is pending.
     */
    private String pendingEvaluationId = "";

    /**
     * Together with queryIntervalMillis this throttles initGiftPanel. With the 60,000 ms interval,
     * a call 30 s after the last query is skipped and a call 61 s after it runs and resets this
     * time. The starting value 0 lets the first call always run.
     */
    private long lastQueryTime = 0;
    private long queryIntervalMillis = 1 * 60 * 1000L;
    private int myStatus;
    /**
     * Text shown when sending is refused. It comes from the status response, or is the default
     * banned tip when the response has none. It stays null until such a response arrives, a case
     * onSendBtnClick covers.
     */
    private String sendMsgTip;
    /**
     * Whether the target user is blocked. It is first set by the relation query and then flipped
     * by the pull-black callbacks. It picks the label of the second popup entry and which
     * pull-black call runs.
     */
    private boolean isBlacklisted;
    private String mPageFromSource = "others";

    /**
     * Calls initGiftPanel and re-posts itself every queryIntervalMillis. clearCurrentChatTarget
     * starts it and onPause removes it. Because initGiftPanel also checks lastQueryTime, an early
     * run does no query.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            initGiftPanel();
            TaskExecutor.INSTANCE.postDelayed(this, queryIntervalMillis);
        }
    };
    /**
     * Holds the voice-call status subscriptions. onDestroy disposes it and sets it to null, after
     * which initGiftPanel does nothing because it checks for null.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True when the screen is opened from a notification. It stays true until a
     * RongYunConnectEvent finds the IM client connected, which restarts the chat list refresh
     * once.
     */
    public boolean isFromNotifyAndNotConnet = false;

    /**
     * Every intentFor overload puts the user id, and the source string defaults to "others". Only
     * this overload sets the where-from id that loadExtendedFunctions compares with 1.
     */
    public static Intent intentFor(Context context, long userId, int whereFromId) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put(KEY_WHERE_FORM_ID, whereFromId);
        builder.put(KEY_WHERE_FORM_STR, "others");
        return builder.build();
    }

    /**
     * The given source string is stored as mPageFromSource in onCreate and read back by
     * getPageFromSource and finish().
     */
    public static Intent intentFor(Context context, long userId, String source) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put(KEY_WHERE_FORM_STR, source);
        return builder.build();
    }

    public static Intent intentFor(Context context, long userId) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put(KEY_WHERE_FORM_STR, "others");
        return builder.build();
    }


    /**
     * Stays "others" when the Intent has no source string. finish() compares it with "accompany",
     * and the card exposure report sends it.
     */
    @Override
    public String getPageFromSource() {
        return mPageFromSource;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Returns 0 until a private-chat-status response carries a scene id.
     */
    @Override
    public long getMatchSenceId() {
        return sceneId;
    }

    /**
     * Returns the polymerize id from the Intent, or 0 when it is absent. It is also sent with card
     * exposure reports.
     */
    @Override
    protected long getSourceId() {
        return polymerizeId;
    }

    @Override
    protected String getChatSource() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are read before super.onCreate, so the overridden getters such as getTargetId
        // and getPageFromSource already return real values during base-class setup. A missing user
        // id reads as 0.
        userId = getIntent().getLongExtra(KEY_USER_ID, 0);
        whereFromId = getIntent().getIntExtra(KEY_WHERE_FORM_ID, 0);
        if (this.getIntent().hasExtra(KEY_WHERE_FORM_STR)) {
            mPageFromSource =  getIntent().getStringExtra(KEY_WHERE_FORM_STR);
        }
        // A notification launch reports the open and marks the chat as waiting for an IM
        // connection. A failing report is only logged and does not stop the screen.
        if (getIntent().hasExtra(KEY_FROM_NOTIFY)) {
            try {
                ChatStatistics.reportNotifyOpen(getIntent().getStringExtra(KEY_FROM_NOTIFY), "-1", "",
                        1, 1, 0L, "融云");
            } catch (Exception e) {
                Logz.e(e);
            }
            isFromNotifyAndNotConnet = true;
            Logz.d("isFromNotifyAndNotConnet==");
        }

        // ============ FormFrom ==============
        if (getIntent().hasExtra(KEY_FROM_PAGE)) {
            // A from_page of 2 sets the play-home flag and 1 sets the trending flag.
            // startFromPlayCard sends 1 (FORM_ACTION), while startFromPlayHome and
            // startFromPolymerize send 2. A missing value reads as 0 and sets neither flag.
            int formPage = getIntent().getIntExtra(KEY_FROM_PAGE, 0);
            fromPlayHome = 2 == formPage;
            fromTrending = 1 == formPage;
            skillId = getIntent().getLongExtra(KEY_SKILL_ID, 0);
        }
        if (getIntent().hasExtra(KEY_POLYMERIZE_ID)) {
            polymerizeId = getIntent().getLongExtra(KEY_POLYMERIZE_ID, 0);
        }

        statusBarTransparent = true;
        super.onCreate(savedInstanceState);
        initView();
        // A user id of 0 or below closes the screen here, after the view setup but before any
        // listener, request or subscription is started.
        if (userId <= 0) {
            finish();
            return;
        }
        headerRightBtn.setOnClickListener(v -> showMoreOptions());
        headerLeftBtn.setOnClickListener(v -> finish());
        // Registers this activity as the end() callback for four request op codes. onDestroy
        // removes the same four.
        NetSceneQueue.getInstance().addListener(12340, this);
        NetSceneQueue.getInstance().addListener(12343, this);
        NetSceneQueue.getInstance().addListener(12355, this);
        NetSceneQueue.getInstance().addListener(12337, this);

        // The relation callback stores the block state and then refreshes the follow button from
        // the local follow state.
        CommonBizViewModel.Companion.of(this).queryRelation(userId,
                (blocked, validReq) -> {
                    isBlacklisted = blocked;
                    observeApplySeatResult();
                    return null;
                }
        );

        // The view model must exist before the calls below, because queryUserState,
        // sendRequestPPPlayerChatCardInfo and setCurrentChatTarget all use it.
        chatCardViewModel = new PlayerChatCardInfoViewModel(this);
        // Loads the stored user to fill the title and triggers the one-time remote user-info
        // request.
        pickImage();
        requestSession();
        refreshSessionState();
        chatCardViewModel.queryUserState(userId);
        sendRequestPPPlayerChatCardInfo();
        EventBus.getDefault().register(this);
        PlayerOrderMessageHelper.INSTANCE.init();
        sendChatAction(userId, 500L);

        // An order id other than 0 sends one order message into this chat when the screen opens.
        if (getIntent().hasExtra(KEY_ORDER_ID)) {
            long order_id = getIntent().getLongExtra(KEY_ORDER_ID, 0);
            if (order_id != 0) {
                new OrderMessageSender(userId, order_id).send(this);
            }
        }
        // The delegate comes from the voice-call service. initGiftPanel needs it to be non-null to
        // query the call-entrance status.
        if (voiceCallLineDelegate == null) {
            voiceCallLineDelegate = AppRouter.CallServices.voiceCallService.createVoiceCallLineDelegate();
        }
        // Starts observing live-room state. The badge becomes visible when the first state text
        // arrives.
        setCurrentChatTarget();
        SVGAUtil.playAsset(mOnLiveRoomStateSvga, roomStateSvgaPath, true);
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed and the pending user-info request is cancelled before
        // super.onDestroy. The disposables are disposed and set to null last, which also makes
        // later initGiftPanel calls do nothing.
        NetSceneQueue.getInstance().removeListener(12340, this);
        NetSceneQueue.getInstance().removeListener(12343, this);
        NetSceneQueue.getInstance().removeListener(12355, this);
        NetSceneQueue.getInstance().removeListener(12337, this);
        if (userInfoRequest != null) {
            NetSceneQueue.getInstance().cancel(userInfoRequest);
        }
        onMorePopWindowDestory();
        super.onDestroy();
        if (voiceCallLineDelegate != null) {
            voiceCallLineDelegate.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Closes the popup only when it is showing. A popup already dismissed by a row click keeps its
     * reference here.
     */
    public void onMorePopWindowDestory() {
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
            morePopupWindow = null;
        }
    }

    @Override
    protected void onPause() {
        // Clearing topInstance and removing refreshTask here means the voice-call status is only
        // polled while this screen is resumed.
        topInstance = null;
        super.onPause();
        ChatStateManager.setPaused(true);
        TaskExecutor.INSTANCE.remove(refreshTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        topInstance = this;
        initEditorView();
        // Polling restarts only once gender is known (0 or more), so nothing is posted before the
        // chat-card response arrives.
        if (gender >= 0) {
            clearCurrentChatTarget();
        }
        ChatStateManager.setPaused(false);
    }

    private void initEditorView() {
    }

    /**
     * Keeps the event content only for status 1, and only when the user is followed neither by the
     * cached flag nor by NonEmptyUtils. onWebWindowCloseEvent then shows the follow-guide dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPlayAppraiseFinishEvent(PlayOrderResultEvent event) {
        // 已经是好友就不提示
        if (!isFollowed && event.getStatus() == 1 && !NonEmptyUtils.isFollowed(userId)) {
            pendingEvaluationId = event.getContent();
        }
    }

    @Override
    public void finish() {
        // The header back button and the closing paths in end() also come through here. The
        // AccompanyFinishEvent is posted only when the screen was opened with source "accompany",
        // as startFromAccompany does.
        super.finish();
        if ("accompany".equals(getPageFromSource())) {
            EventBus.getDefault().post(new AccompanyFinishEvent());
        }
    }

    public static void startFromAccompany(Context context, long userId) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put(KEY_WHERE_FORM_STR, "accompany");
        context.startActivity(builder.build());
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because Android requires a
     * new task to start an activity from a non-Activity context.
     */
    public static void startFromIncompleteOrderDialog(Context context, long userId, long orderId) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put("key_order_id", orderId);
        Intent intent = builder.build();
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Sends from_page 1 with the skill id, so onCreate sets fromTrending and skillId.
     */
    public static void startFromPlayCard(Context context, long userId, long skillId) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put(KEY_WHERE_FORM_STR, "trending");
        builder.put(KEY_FROM_PAGE, FORM_ACTION);
        builder.put(KEY_SKILL_ID, skillId);
        context.startActivity(builder.build());
    }

    /**
     * Sends from_page 2 without a skill id, so fromPlayHome is set and skillId stays 0.
     */
    public static void startFromPlayHome(Context context, long userId) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put(KEY_WHERE_FORM_STR, "trending");
        builder.put(KEY_FROM_PAGE, 2);
        context.startActivity(builder.build());
    }

    /**
     * Also sends from_page 2, adding the skill and polymerize ids, so getSourceId returns the
     * polymerize id.
     */
    public static void startFromPolymerize(Context context, long userId, long skillId, long polymerizeId) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put(KEY_WHERE_FORM_STR, "polymerize");
        builder.put(KEY_FROM_PAGE, 2);
        builder.put(KEY_SKILL_ID, skillId);
        builder.put(KEY_POLYMERIZE_ID, polymerizeId);
        context.startActivity(builder.build());
    }

    /**
     * Marks the source as "trending" but sends no from_page, so neither flag nor skillId is set.
     */
    public static void startFromTrend(Context context, long userId) {
        IntentBuilder builder = new IntentBuilder(context, PrivateChatActivity.class);
        builder.put("user_id", userId);
        builder.put(KEY_WHERE_FORM_STR, "trending");
        context.startActivity(builder.build());
    }

    /**
     * Builds a fixed set of three hello phrases wrapped as a quick-say-hello bean.
     */
    private ChatCmcQuickSayHelloBean createDefaultSayHelloBean() {
        List<ChatQuickSayHelloItemView.ChatQuickSayHelloItemBean> helloItems = new ArrayList<>();
        helloItems.add(new ChatQuickSayHelloItemView.ChatQuickSayHelloItemBean("哈喽，在吗？"));
        helloItems.add(new ChatQuickSayHelloItemView.ChatQuickSayHelloItemBean("最近怎么样，有空吗？"));
        helloItems.add(new ChatQuickSayHelloItemView.ChatQuickSayHelloItemBean("最近怎么样，有空吗？最近怎么样，有空吗？最近怎么样，有空吗？"));
        return new ChatCmcQuickSayHelloBean(helloItems);
    }

    /**
     * Queries the target user's call-line status and shows the voice-call entrance only when the
     * response has rcode 0 and a line id, no call or live room is active, and the call manager
     * allows the entrance.
     */
    private void initGiftPanel() {
        // Three conditions must all hold: a delegate exists, disposables is not null (it is null
        // after onDestroy), and more than queryIntervalMillis has passed since lastQueryTime.
        // lastQueryTime is set before the request, so a failed request still waits a full
        // interval.
        if (voiceCallLineDelegate != null && disposables != null && System.currentTimeMillis() - lastQueryTime > queryIntervalMillis) {
            lastQueryTime = System.currentTimeMillis();
            disposables.add(voiceCallLineDelegate.queryPlayerLantaRenStatus(userId)
                    .c(Schedulers.b())
                    .a(io.reactivex.h.d.a.a())
                    .i((Consumer<ZalneRaBusiness.ResponsePPLantaRenPlayerLatest>) response -> {
                        // A response without an rcode hides the entrance.
                        if (!response.hasRcode()) {
                            mEntranceVoiceCallView.setVisibility(View.GONE);
                            return;
                        }

                        // The early returns below leave the entrance's visibility unchanged rather
                        // than hiding it. For example, an entrance shown earlier stays visible
                        // while a voice call is running.
                        if (response.getRcode() == 0 && response.hasLantaRenId()) {
                            if (AppRouter.CallServices.voiceCallService.isVoiceCalling(false)) {
                                return;
                            }
                            if (AppRouter.ChatServices.lantaRenService.isVoiceCalling(false)) {
                                return;
                            }
                            if (AppRouter.LiveServices.liveService.inLiveRoom()) {
                                return;
                            }
                            if (!CommonManager.voiceCallManager.getInstance().canShowVoiceCallEntrance()) {
                                return;
                            }
                            mEntranceVoiceCallView.setVisibility(View.VISIBLE);
                            mEntranceVoiceCallView.b(gender);
                            // The exposure event is posted only when the entrance has just been
                            // shown.
                            EventTracker.INSTANCE.postEventWithIndex("连线聊天最小化", "私聊页", "im", "", "", "", "", "", "", "", "", "", "", 0);
                        } else {
                            // A non-zero rcode or a missing line id hides the entrance.
                            mEntranceVoiceCallView.setVisibility(View.GONE);
                        }

                    }));
        }
    }

    /**
     * Reads the follow state from NonEmptyUtils and shows the follow button only when the user is
     * not followed. It is called after the relation query, after a follow response with rcode 0,
     * and when the session request ends.
     */
    private void observeApplySeatResult() {
        isFollowed = NonEmptyUtils.isFollowed(userId);
        if (isFollowed) {
            chatFollow.setVisibility(View.GONE);
        } else {
            chatFollow.setVisibility(View.VISIBLE);
        }
    }

    private void pickImage() {
        RxDB.query(new RxDB.RxGetDBDataListener<User>() {
            @Override
            public void onSucceed(User data) {
                user = data;
                // requestUserInfo is called even when no user is stored. Its null check limits it
                // to one request, so the second pickImage run after the info response only
                // refreshes the title.
                requestUserInfo();
                if (user != null) {
                    Logz.i("User = %s", data.toString());
                    headerTitle.setText(user.name);
                }
            }

            @Override
            public void onFail() {
                // onFail requests remote info only when no user was loaded earlier.
                if (user == null) {
                    requestUserInfo();
                }
            }

            @Override
            public User getData() {
                Logz.i("userId = %s", userId);
                return UserStorage.getInstance().getUser(userId);
            }
        });
    }

    /**
     * Toggles the block state of the target user: a blocked user is unblocked, otherwise the user
     * is blocked. isBlacklisted flips only when the callback runs, so the popup's next label
     * follows the outcome.
     */
    private void dismissChatPopups() {
        if (isBlacklisted) {
            PPPullBlackUtil.INSTANCE.cancelPullBlack(this, userId, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    isBlacklisted = false;
                    return null;
                }
            });
        } else {
            PPPullBlackUtil.INSTANCE.pullBlack(this, userId, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    UmsAgent.b(PrivateChatActivity.this, "EVENT_CHAT_ADD_BLACKLIST");
                    isBlacklisted = true;
                    return null;
                }
            });
        }
    }

    /**
     * Acts as a toggle. A showing popup is closed and forgotten; otherwise a new popup is built
     * from the chat_more_options array.
     */
    private void showMoreOptions() {
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
            morePopupWindow = null;
        } else {
            String[] items = getResources().getStringArray(R.array.chat_more_options);
            // The second entry becomes the unblock label or the feed label, depending on
            // isBlacklisted. Arrays with fewer than two entries keep their labels.
            if (items.length >= 2) {
                items[1] = getResources().getString(isBlacklisted ? R.string.common_user_cancel_pull_black : R.string.chat_more_option_feed);
            }
            showPopupMenu(items, headerRightBtn, (parent, view, position, id) -> {
                // Items are matched by their text, not their position, so the second entry reaches
                // dismissChatPopups whichever of its two labels it holds. Text that matches
                // nothing does nothing.
                if (items[position].equals(getResources().getString(R.string.chat_more_option_see_person))) {
                    new UserProfileDialog(this, userId).show();
                } else if (items[position].equals(getResources().getString(R.string.chat_more_option_feed)) || items[position].equals(getResources().getString(R.string.common_user_cancel_pull_black))) {
                    dismissChatPopups();
                } else if (items[position].equals(getResources().getString(R.string.chat_more_option_report))) {
                    ReportUtil.Companion.report(this);
                }
            });
        }
    }


    /**
     * Pushes at most one relation request per screen. end() refreshes the follow button when this
     * exact scene returns.
     */
    private void requestSession() {
        if (sessionRequest == null) {
            sessionRequest = new UserRelationsScene(SessionManager.getSessionHelper().getUid(), FORM_ACTION, userId);
            NetSceneQueue.getInstance().pushScene(sessionRequest);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void requestUserInfo() {
        // Sends the target-info request once, since the field is never cleared. end() matches its
        // result by comparing identity with this field.
        if (userInfoRequest == null) {
            userInfoRequest = new UserTargetInfoScene(userId, 1);
            NetSceneQueue.getInstance().send(userInfoRequest);
        }
    }

    private void refreshSessionState() {
        // ImSettingsManager keeps the per-user settings that onSendBtnClick later checks through
        // isSendEnabled.
        ImSettingsManager.getInstance().refresh(userId);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        // One callback serves the four registered ops and the scenes sent from here. It branches
        // first by op code, then by identity with userInfoRequest and sessionRequest. Success
        // everywhere means errType 0 or 4 with errCode below 246.
        if (12340 == scene.getOp()) {
            if (scene != null) {
                // Op 12340 is handled as a follow response, and its prompt is shown before the
                // error type is checked.
                FollowUserScene requestFollow = (FollowUserScene) scene;
                ZalneRaBusiness.ResponsePPFollowUser response = requestFollow.reqResp.getResponse().pbResp;
                if (response != null) {
                    PromptUtil.getInstance().showPrompt(response.getRcode(), response.getPrompt(), this);
                }
            }

            if ((errType == 0 || errType == 4) && errCode < 246) {
                ZalneRaBusiness.ResponsePPFollowUser response = ((FollowUserScene) scene).reqResp.getResponse().pbResp;
                if (response != null) {
                    // rcode 0 refreshes the follow button. The toast and the stored message type
                    // (6) are set only when this is the screen's own follow request with operation
                    // 1, so follow results from elsewhere only refresh the button.
                    if (response.getRcode() == 0) {
                        observeApplySeatResult();
                        if (followRequest == scene && followRequest.operation == 1) {
                            ToastUtils.showToast(PrivateChatActivity.this, getString(R.string.follow_success));
                            RxDB.execute(new RxDB.RxDBTask<Boolean>() {
                                @Override
                                public Boolean setData() {
                                    MessageTypeStorage.getInstance().updateMessageType(userId, 6);
                                    return true;
                                }
                            });
                        }
                    }
                    if (response.hasPrompt()) {
                        ToastUtils.showToast(PrivateChatActivity.this, response.getPrompt());
                    }
                }
            } else {
                // Failed follow responses go to the base class's defaultEnd.
                defaultEnd(errType, errCode, errMsg, scene);
            }
            // Clearing followRequest lets addFriend send again. This happens after both success
            // and failure.
            if (followRequest == scene) {
                followRequest = null;
            }
        } else if (scene != null && scene.getOp() == 12355) {
            // Op 12355 is read as the private-chat status response.
            if ((errType == 0 || errType == 4) && errCode < 246) {
                ZalneRaBusiness.ResponseLZPPGetPrivateChatStatus response = ((PrivateChatStatusScene) scene)
                        .reqResp.getResponse().pbResp;
                if (response != null) {
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(response.getPrompt());
                    }
                    if (response.hasRcode() && response.getRcode() == 0) {
                        // sendMsgTip is set before the status checks, so the closing toast uses
                        // the server text or the default banned tip.
                        if (response.hasSendMsgTip()) {
                            sendMsgTip = response.getSendMsgTip();
                        } else {
                            sendMsgTip = getString(R.string.toast_chat_send_banned_tip);
                        }
                        if (response.hasMyStatus()) {
                            myStatus = response.getMyStatus();
                            // Status 3 on either side shows the tip and closes the screen. For
                            // example, myStatus 3 finishes before otherStatus or the scene id is
                            // read.
                            if (myStatus == 3) {
                                ToastUtils.showToast(PrivateChatActivity.this, sendMsgTip);
                                finish();
                                return;
                            }
                        }
                        if (response.hasOtherStatus()
                                && response.getOtherStatus() == 3) {
                            ToastUtils.showToast(PrivateChatActivity.this, sendMsgTip);
                            finish();
                            return;
                        }
                        // The scene id is stored for getMatchSenceId. The match analytics event is
                        // sent only when the screen was opened with where-from id 1.
                        if (response.hasSceneId()) {
                            sceneId = response.getSceneId();
                            if (loadExtendedFunctions()) {
                                addDefaultExtendedFunctions();
                            }
                        }
                        // The online dot and label are set only when both fields are present and
                        // the dot view is bound.
                        if (response.hasOnlineStatus() && response.hasOnlineStatusDesc()) {
                            if (vUserOnline != null) {
                                vUserOnline.setBackground(ContextCompat.getDrawable(this, response.getOnlineStatus() ? R.drawable.bg_online : R.drawable.bg_offline));
                                tvUserOnline.setText(response.getOnlineStatusDesc());
                            }
                        }
                    }
                }
            }
        } else if (userInfoRequest == scene && (errType == 0 || errType == 4) && errCode < 246) {
            ZalneRaBusiness.ResponsePPUserTargetInfo response = userInfoRequest.reqResp.getResponse().pbResp;
            // A successful target-info response reloads the stored user for the title and applies
            // the extra fields.
            if (response != null && response.hasRcode() && response.getRcode() == 0) {
                pickImage();
                applyUserTargetInfo(response);
            }
        }

        // Checked after the op branches, so the session request's result refreshes the follow
        // button whatever its op. The status branch's finish-and-return paths skip this check.
        if (sessionRequest == scene) {
            observeApplySeatResult();
        }
    }

    /**
     * Of the fields read here, only the new-user badge changes on screen. It is shown or hidden
     * only when the response has a user whose ex-properties include the is-new flag.
     */
    private void applyUserTargetInfo(ZalneRaBusiness.ResponsePPUserTargetInfo response) {
        if (response.hasPlayerOrderCount()) {
            response.getPlayerOrderCount();
        }
        if (response.hasUser() && response.getUser().hasExProperty()) {
            if (response.getUser().getExProperty().hasIsNew()) {
                boolean isNewUser = response.getUser().getExProperty().getIsNew();
                mNewUserIconView.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
            }
            if (response.getUser().getExProperty().hasRegisterDays()) {
                response.getUser().getExProperty().getRegisterDays();
            }
        }

        if (response.hasPlayerLevelInfo()) {
            new PlayerLevelInfo().from(response.getPlayerLevelInfo());
        }
    }

    /**
     * 显示目录气泡菜单
     *
     * @param items          气泡菜单内容，字符串数组
     * @param anchor         菜单显示的锚点
     * @param itemClickLisen 菜单被点击的事件监听
     */
    private void showPopupMenu(String[] items, View anchor, AdapterView.OnItemClickListener itemClickLisen) {
        // Replaces any earlier popup reference. showMoreOptions only reaches here when no popup is
        // showing.
        morePopupWindow = new PopupWindow();
        ListView listView = new ListView(this);
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.drawable.popup_window_selector);
        // Resource id 0 is passed because getView builds its own TextView rows and never inflates
        // a layout.
        PopupMenuAdapter adapter = new PopupMenuAdapter(this, this, 0,
                items, itemClickLisen, listView);
        listView.setAdapter(adapter);
        // A MeasureSpec of 0 is UNSPECIFIED on both sides, so the list is measured without a size
        // limit from the popup.
        listView.measure(0, 0);
        listView.setVerticalScrollBarEnabled(false);
        morePopupWindow.setContentView(listView);
        // 宽度根据listView测量出来的宽度设置
        morePopupWindow.setWidth(listView.getMeasuredWidth());
        morePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch, a transparent background and focus together let a tap outside or the back
        // key close the popup.
        morePopupWindow.setOutsideTouchable(true);
        morePopupWindow.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        morePopupWindow.setFocusable(true);
        // Elevation is only available on API 21 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            morePopupWindow.setElevation(DensityUtils.dp2px(4));
        }
        // The popup drops below the header's right button, aligned to its end edge and shifted 8
        // dp left and down.
        PopupWindowCompat.showAsDropDown(morePopupWindow, anchor, -DensityUtils.dp2px(8), DensityUtils.dp2px(8), Gravity.END);
    }

    @OnClick(R2.id.mOnLiveRoomStateCl)
    public void onLiveRoomStateClick(View v) {

        // Resets the live home report with this user as tgtUid, then runs the view model's current
        // live-room action and reports that action's id.
        Map<String, Object> params = new HashMap<>();
        params.put("tgtUid", userId);

        AppRouter.LiveServices.liveService.resetLiveHomeReport("", "im", ReportDataUtils.Companion.buildReportData(6, params));

        AppRouter.ActionServices.actionService.action(chatCardViewModel.getLiveRoomAction().getValue(), this);
        ChatAnalytics.report(4, String.valueOf(chatCardViewModel.getLiveRoomAction().getValue().id), null, null);
    }

    private void addDefaultExtendedFunctions() {
        // Sends a match analytics event with the match scene title and sceneId as JSON. Errors
        // while building or sending it are only printed.
        try {
            JSONObject object = new JSONObject();
            object.put("type", AppRouter.LiveServices.liveService.getMactchScenceTitle());
            object.put("id", sceneId);
            UmsAgent.a(AppContextHolder.getContext(), "EVENT_LIVE_MATCHUP_TEXT_SUCCESS_RESULT", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setCurrentChatTarget() {
        // Both observers are tied to this activity's lifecycle. Each state text shows the badge,
        // and each action posts an exposure event with its id and package name.
        chatCardViewModel.getLiveRoomStateText().observe(this, value -> {
            mOnLiveRoomStateCl.setVisibility(View.VISIBLE);
            mOnLiveRoomStateTv.setText(value);
        });
        chatCardViewModel.getLiveRoomAction().observe(this, action -> {
            EventTracker.INSTANCE.postEvent("IM私聊页", "im", "entertainment", "", "" + action.id, "", action.packageName, "0", "", "tooltip", "");
        });
    }

    private void clearCurrentChatTarget() {
        // Removing before posting keeps a single polling chain, so repeated onResume calls do not
        // stack extra runs of refreshTask.
        TaskExecutor.INSTANCE.remove(refreshTask);
        TaskExecutor.INSTANCE.post(refreshTask);
    }


    @Override
    public void onSendBtnClick(String content, JSONArray atArray, String mentionId) {
        // When sending is disabled, the message is dropped and the server tip, or the default
        // banned tip if no tip has arrived yet, is shown instead.
        if (!ImSettingsManager.getInstance().isSendEnabled()) {
            ToastUtils.showToast(this, sendMsgTip == null ? getResources().getString(R.string.toast_chat_send_banned_tip) : sendMsgTip);
        } else {
            super.onSendBtnClick(content, atArray, mentionId);
        }
    }

    @Override
    public void onSendMessageClick(String content) {
        // Calls the base handler, then sends non-empty text through onSendBtnClick so the send
        // check also applies here.
        super.onSendMessageClick(content);
        if (!StringUtils.isNullOrEmpty(content)) {
            onSendBtnClick(content, null, null);
        }
    }

    @Override
    protected Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.PRIVATE;
    }

    @Override
    protected int getChatType() {
        // Returns 1 when the local message store marks the user as a friend, otherwise 0.
        return MessageDBManager.getInstance().isFriendRelationWithSessionUser(userId) ? 1 : 0;
    }

    @Override
    protected boolean isLocalHistoryEnabled() {
        return true;
    }

    @Override
    protected String getTargetId() {
        // The IM target id is the user id written in decimal.
        return String.valueOf(userId);
    }


    /**
     * 处理不能发送的异常
     */
    @Override
    protected boolean handleSendError(Message message, RongIMClient.ErrorCode errorCode) {
        // Only a blacklist rejection is handled here, with a toast and a return of true. Any other
        // code returns false.
        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            toastError(getString(R.string.reject_by_blacklist));
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_private_chat_new;
    }

    @Override
    protected MessageListItem.MessageProperties getMessageItemProvider() {
        // Bubble layout settings for this chat; dp sizes are converted to pixels for this context.
        return new MessageListItem.MessageProperties(R.layout.view_message_list_item, 14,
                getResources().getColor(R.color.color_000000), getResources().getColor(R.color.color_ffffff),
                DensityUtils.dp2px(this, 100), R.drawable.bg_bubble_chat_receive_item, R.drawable.bg_bubble_chat_send_item, 0,
                DensityUtils.dp2px(this, 16),
                DensityUtils.dp2px(this, 10),
                DensityUtils.dp2px(this, 16),
                DensityUtils.dp2px(this, 10), false);
    }

    @OnClick(R2.id.chat_follow)
    public void onViewClicked(View view) {
        // addFriend itself allows only one follow request at a time.
        if (view.getId() == R.id.chat_follow) {
            addFriend();
        }
    }

    @Override
    public void onMessageContentClick(Message message) {
        // Reports the click after the base class handles it. Type 0 is treated as a TextMessage
        // and type 5 as a LinkCardMessage, as the casts show, and the reports use the first
        // element of parseContent's result.
        super.onMessageContentClick(message);
        if (message == null) {
            return;
        }
        switch (ValnezoFeatureFlags.getMessageType(message)) {
            case 0:
                TextMessage textMessage = (TextMessage) message.getContent();
                ChatStatistics.reportMessageClick(this, ValnezoFeatureFlags.parseContent(message.getConversationType(), message.getTargetId(), message.getContent())[0],
                        message.getSenderUserId(), textMessage == null ? null : textMessage.getExtra());

                break;
            case 5:
                LinkCardMessage linkCardMessage = (LinkCardMessage) message.getContent();
                ChatLinkCard chatLinkCard = ChatLinkCard.parseJson(linkCardMessage.getLinkCard());
                // The operation report is sent only when the link card parses to a card with an
                // action. The click event and click report are sent regardless.
                if (chatLinkCard != null && chatLinkCard.card != null && chatLinkCard.card.action != null) {
                    ChatOperationUtil.reportOperation(this, 1, 0, userId);
                }
                UmsAgent.b(this, "EVENT_MY_MESSAGE_CARD");
                ChatStatistics.reportMessageClick(this, linkCardMessage.getLinkCard(), message.getSenderUserId(), linkCardMessage.getExtra());
                break;
            default:
                ChatStatistics.reportMessageClick(this, ValnezoFeatureFlags.parseContent(message.getConversationType(), message.getTargetId(), message.getContent())[0],
                        message.getSenderUserId(), message.getExtra());
        }
    }

    @Override
    public void onSendPlaySayHi(String say_hi_text) {
        // Non-empty hello text is sent through onSendBtnClick, so the send check applies, and the
        // say-hi report follows.
        super.onSendPlaySayHi(say_hi_text);
        if (!StringUtils.isNullOrEmpty(say_hi_text)) {
            onSendBtnClick(say_hi_text, null, null);
            ChatStatistics.reportSayHi(userId);
        }
    }

    @Override
    public void onMoreOptionItemClick(ChatMsgEditorView.MoreOptionItem item) {
        super.onMoreOptionItemClick(item);
        ChatExtendedFunction chatExtendedFunction = item.function;
        // Reports an operation only for function type 0 items that carry an action model.
        if (chatExtendedFunction.type == 0 && chatExtendedFunction.getActionModel() != null) {
            ChatOperationUtil.reportOperation(this, 5, 0, userId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRongYunConnectEvent(RongYunConnectEvent eventChatCard) {

        // Restarts the chat list once after a notification launch, when the client reports
        // CONNECTED. The cleared flag stops later events from repeating it, and any exception is
        // only logged.
        Logz.v("onRongYunConnectEvent======%s", eventChatCard.status);
        try {
            if (isFromNotifyAndNotConnet && RongYunManager.getInstance().getConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                isFromNotifyAndNotConnet = false;
                Logz.d("onRongYunConnectEvent======rongYunChatList.startRefresh()");
                rongYunChatList.startRefresh();
            }
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    public void sendRequestPPPlayerChatCardInfo() {
        // The card-list observer is attached before the fetch and the result observer after it.
        // LiveData still delivers a value set earlier to an observer that becomes active.
        chatCardViewModel.getConsumptionCardList().observe(this, consumptionCardInfos -> {
            if (consumptionCardInfos != null) {
                // Card titles are joined with a full-width comma and the trailing one is removed,
                // so titles A and B give "A，B". Null cards are skipped, and an empty list reports
                // an empty string.
                StringBuilder sb = new StringBuilder();
                for (ConsumptionCardInfo card : consumptionCardInfos) {
                    if (card != null) {
                        sb.append(card.getTitle() + "，");
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                ChatStatistics.reportCardExposure(2, sb.toString()
                        , userId
                        , getPageFromSource(), getSourceId());
            }
        });
        chatCardViewModel.fetchPlayerChatCardInfoAndAudioInfo(userId);
        chatCardViewModel.getChatCardInfoResult().observe(this, result -> {
            ZalneRaBusiness.ResponsePPPlayerChatCardInfo bizResp = result.getResponse();
            PlayerChatCardInfo cardInfo = result.getCardInfo();
            // A result without a response is ignored. The prompt is shown whatever the rcode.
            if (bizResp == null) {
                return;
            }
            if (bizResp.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(bizResp.getPrompt());
            }
            if (bizResp.hasRcode() && bizResp.getRcode() == 0) {
                SimpleUser simpleUser = null;
                if (bizResp.hasUser()) {
                    simpleUser = new SimpleUser(bizResp.getUser(), bizResp.getCons(), String.valueOf(bizResp.getRegDays()));
                    // gender is set from the card user here, which lets later onResume calls start
                    // the voice-call polling.
                    gender = simpleUser.gender;
                }

                List<PlayerCommonMedia> mediaList = new ArrayList<>();

                if (bizResp.getAlbumCount() > 0) {
                    for (ZalneRaBusiness.structPPPlayerCommonMedia media : bizResp.getAlbumList()) {
                        PlayerCommonMedia item = new PlayerCommonMedia(media);
                        // Album entries become media items of type 1.
                        item.setType(1);
                        mediaList.add(item);
                    }
                }

                ChatCmcQuickSayHelloBean cmcQuickSayHelloBean = null;
                // The quick-hello bean stays null unless the server sent at least one hello text.
                if (bizResp.getUserRelConnectHiDescCount() > 0) {
                    List<ChatQuickSayHelloItemView.ChatQuickSayHelloItemBean> helloItems = new ArrayList<>();
                    for (String str : bizResp.getUserRelConnectHiDescList()) {
                        helloItems.add(new ChatQuickSayHelloItemView.ChatQuickSayHelloItemBean(str));
                    }
                    if (helloItems.size() > 0) {
                        cmcQuickSayHelloBean = new ChatCmcQuickSayHelloBean(helloItems);
                    }
                }
                // 展示聊天界面上卡片信息
                rongYunChatList.setPlayerCardInfo(new ChatCmcPwCardInfo(simpleUser, mediaList, cardInfo), cmcQuickSayHelloBean);
            }
        });
    }

    private void initView() {
        PageInitHelper.init(this, true);
    }

    /**
     * 添加好友
     */
    private void addFriend() {
        // Allows only one follow request at a time, but the analytics event is logged on every
        // tap, even while a request is pending.
        if (followRequest == null) {
            followRequest = new FollowUserScene(1, userId);
            NetSceneQueue.getInstance().send(followRequest);
        }
        UmsAgent.b(this, "EVENT_CHAT_ADD_FRIEND");
    }

    private boolean loadExtendedFunctions() {
        // True only for where-from id 1, which among the launchers here only the first intentFor
        // overload sets.
        return 1 == whereFromId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerComingFastEvent(PlayerComingFastEvent event) {
        // Sends the chat action with no delay, compared with the 500 ms delay used when the screen
        // opens.
        sendChatAction(userId, 0L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebWindowCloseEvent(WebWindowCloseEvent event) {
        // Waits one second, then shows the follow guide only if an evaluation id is pending and
        // the closed window's source is "evaluation". The id is then cleared, so the dialog
        // appears once.
        TaskExecutor.INSTANCE.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CollectionUtils.isNotEmpty(pendingEvaluationId) && "evaluation".equals(event.getSource())) {
                    NewUserGuideFollowDialog.Companion.show(PrivateChatActivity.this, userId, pendingEvaluationId, "im");
                    pendingEvaluationId = "";
                }
            }
        }, 1000L);
    }

}
