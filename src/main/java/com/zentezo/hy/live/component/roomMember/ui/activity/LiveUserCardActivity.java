/*
 * Shows a bottom-sheet card for one user inside a live room. It fills the card from the in-memory
 * user cache first, then from several asynchronous fetches on the user-info platform service, and
 * each callback renders one part of the card. The intent supplies userId, liveId, radioId and
 * whereForm, which the click handlers and fetches read. Follow state, the close-friend relation
 * and the "more" menu list are shared mutable state: the list starts with the report row, async
 * permission callbacks then edit it, and the popup maps rows back to actions. Many actions post an
 * EventBus event or open another screen, then finish the card with a slide-down exit animation.
 */
package com.zentezo.hy.live.component.roomMember.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.bean.MedalBean;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.social.bean.GameEmotion;
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight;
import com.zentezo.hy.basic.temp.user.bean.UserRole;
import com.zentezo.hy.basic.temp.user.ui.widget.VoiceLineTagLayout;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.zentezo.hy.basic.ui.widget.GenderAndAgeLayout;
import com.zentezo.hy.basic.utils.TimerUtil;
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager;
import com.zentezo.hy.common.common.user.ui.widget.UserGiftWallEntranceView;
import com.zentezo.hy.common.report.CommonReportUtil;
import com.zentezo.hy.common.ui.widget.AvatarFrameView;
import com.zentezo.hy.common.ui.widget.CommonFamilyInfoView;
import com.zentezo.hy.common.ui.widget.LtMultiIconLayout;
import com.zentezo.hy.common.utils.CommSvgaResEasyUtil;
import com.zentezo.hy.common.utils.CommonDialogExtKt;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomMember.anchorLevel.bean.LiveAnchorLevelInfoBean;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveChatRoomUserWidget;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard;
import com.zentezo.hy.live.service.lanmeBex.network.LiveSeatNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.opensource.svgaplayer.SVGAImageView;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import de.hdodenhof.circleimageview.CircleImageView;

import h.p0.a.EventStatUtil;
import app.common.AppContextHolder;
import app.common.IntentBuilder;
import h.r0.c.l0.d.LiveLog;
import h.r0.c.l0.d.StringResourceUtils;
import h.r0.c.l0.d.p0.g.a.AccountSession;
import h.r0.c.l0.d.w0.DisplayUtil;
import h.z.e.r.b.c.PageBackTracker;
import h.z.i.c.c0.PopupMenuUtil;
import h.z.i.c.c0.b1.PlaceholderImageRequest;
import h.z.i.c.c0.d1.ToastUtil;
import h.z.i.c.c0.d1.ViewMeasureUtils;
import h.z.i.c.c0.z0.FontUtil;
import h.z.i.c.o.h.IconLayoutConfig;
import h.z.i.c.o.i.UrlParamUtil;
import h.z.i.c.w.AppComponentHolder;
import h.z.i.c.w.i.a.ChatHelper;
import h.z.i.c.w.i.a.LoginHelper;
import h.z.i.c.z.b.a.ReportConstants;
import h.z.i.c.z.b.e.ImageLoader;
import h.z.i.c.z.d.b.RelationQuerySuccessEvent;
import h.z.i.c.z.d.c.FollowStateHelper;
import h.z.i.e.m.a.LanvoTixEvent;
import h.z.i.f.a.a.a.SimpleRxDBListener;
import h.z.i.f.a.b.b.LiveAtUserEvent;
import h.z.i.f.a.c.a.a.FollowActionHelper;
import h.z.i.f.a.c.a.a.LiveCobubHelper;
import h.z.i.f.a.c.a.d.LiveSessionManager;
import h.z.i.f.a.d.c.b.LiveGiftPanelEvent;
import h.z.i.f.b.a.a.a.LiveSongEntrance;
import h.z.i.f.b.g.c.LiveUserRoleUpdateEvent;
import role.UserRoleManager;
import h.z.i.f.b.g.g.LiveStateHelper;
import h.z.i.f.b.g.h.a.LiveUserInfoPlatformProvider;
import h.z.i.f.b.g.j.a.LiveUserInfoManager;
import h.z.i.f.b.j.a.b.LiveUserWidgetCache;
import h.z.i.f.b.j.h.LiveRoomManager;
import h.z.i.f.b.j.h.LiveSeatHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//头像个人卡片
public class LiveUserCardActivity extends BaseWrapperActivity {
    /**
     * Tag used for the Logz calls in this class.
     */
    public static final String TAG = "UserCardActivity";
    //礼物墙icon
    @BindView(9798)
    public UserGiftWallEntranceView userGiftWallEntranceView;
    @BindView(8133)
    public ImageView ivSongEntrance;
    @BindView(8480)
    public TextView liveUserCardRelationship;
    @BindView(7221)
    public AvatarFrameView avatarFrameView;
    /**
     * Assigned in initData; the handlers below null-check it before issuing calls.
     */
    public LiveIUserInfoPlatformService userInfoPlatformService;
    /**
     * Created in initData and released in onDestroy; used only for the invite-to-mic request.
     */
    public LiveISeatNetworkService seatNetworkService;

    @BindView(8416)
    public TextView liveInviteUpMic;
    @BindView(8473)
    public View mUserCard;
    @BindView(8541)
    public LinearLayout llMoreOperation;//更多操作
    @BindView(9827)
    public View viewBgBottom;
    @BindView(9824)
    public View viewAvatarStroke;
    /**
     * Built lazily by getMedalStyle and reused for every later medal render.
     */
    public IconLayoutConfig medalStyle;
    @BindView(8581)
    public LinearLayout llGift;


    /**
     * Id of the user shown on the card; stays 0 until initData reads the intent, and the song
     * entrance ignores taps while it is not positive.
     */
    public long userId = 0;
    /**
     * Live id from the intent; used for the gift panel, kick, manager and report calls (reward
     * uses the session's live id instead).
     */
    public long liveId = 0;
    /**
     * Radio id from the intent; passed to the target-info fetch, the ban call and the unfollow
     * report.
     */
    public long radioId = 0;

    @BindView(8484)
    public VoiceLineTagLayout mVoiceLineLayout;
    @BindView(8483)
    public GenderAndAgeLayout mGenderAndAgeLayout;
    @BindView(8479)
    public TextView mUserCardName;
    @BindView(8482)
    public LtMultiIconLayout mUserCardUserLevel;

    @BindView(8478)
    public CircleImageView mUserCardImage;
    @BindView(8476)
    public ConstraintLayout mCardContentLayout;

    @BindView(8475)
    public TextView mUserCardChat;

    @BindView(8481)
    public TextView mUserCardReward;

    @BindView(8533)
    public LinearLayout mLlFollow;  // 关注或好友布局
    @BindView(7868)
    public TextView mIconFollow;   // 关注icon
    @BindView(9448)
    public TextView mTvFollow;  // 文字布局 - 关注文字/关注好友/好友

    @BindView(8228)
    public LinearLayout layoutPrettyBand;//默契值布局
    @BindView(9715)
    public TextView tvPrettyBand;//默契值
    /**
     * Builds the medal layout config once and caches it in medalStyle: 30x30 icons, 4dp spacing,
     * 3dp/6dp horizontal/vertical padding and a 50dp solid translucent-purple background drawable.
     */
    private IconLayoutConfig getMedalStyle() {//徽章
        if (medalStyle == null) {
            medalStyle = new IconLayoutConfig.Builder()
                    .setIconSize(30, 30)
                    .setSpacing(DisplayUtil.dpToPx(4f))
                    .setPadding(DisplayUtil.dpToPx(3f), DisplayUtil.dpToPx(6f), DisplayUtil.dpToPx(3f), DisplayUtil.dpToPx(6f))
                    .setBackground(PlaceholderImageRequest.newBuilder(0).width(DisplayUtil.dpToPx(50f)).height(DisplayUtil.dpToPx(50f)).solidColor("#26884CFF").build()).build();
        }
        return medalStyle;
    }

    @BindView(8689)
    public com.zentezo.hy.common.ui.widget.LtMultiIconLayout milMedal;
    @BindView(9836)
    public CommonFamilyInfoView viewFamilyInfo;//家族相关信息
    /**
     * Filled from target info only when the response carries it, so it may still be null when
     * passed to the anchor level detail screen.
     */
    public String anchorAction;//主播认证action
    @BindView(9574)
    public TextView tvSignature;//个人简介
    /**
     * Boxed so that null means "not received yet"; showAllAnchorLevelImage does nothing while it
     * is null.
     */
    public Integer curUserAnchorLevel;//用户主播等级
    public List<LiveAnchorLevelInfoBean> anchorLevelInfoList;//所有主播等级列表

    /**
     * Rows of the "more" popup by slot: index 0 is the report row, index 1 is the mute row when
     * the viewer may mute, and manager or kick rows follow; the async callbacks below edit it in
     * place.
     */
    public List<String> moreOperationItems = new LinkedList<>();//更多操作item

    /**
     * Compared against FROM_GAMEROOM in onReport to choose between the game-room report action and
     * the normal live report.
     */
    public int whereForm = 0;//来源，1为游戏房
    public static final int FROM_GAMEROOM = 1;
    /**
     * Null until fetchLiveUserPlus returns a relation; once set, a followed user whose relation
     * lacks the close-friend flag (or has it false) shows the relationship label, and tapping
     * follow runs the relation's action instead of unfollowing.
     */
    public ZalneRaBusiness.structCloseFriendRelation closeFriendRelation = null;//密友关系

    public final Drawable followBgTransparent = PlaceholderImageRequest.newBuilder(0).cornerRadius(100.0F)//已关注时的底色
            .solidColor("#19875aff").build();
    public final Drawable followBg = PlaceholderImageRequest.newBuilder(0).cornerRadius(100.0F).solidColor("#875aff").build();//未关注时的底色
    /**
     * Width of the follow button when it is not followed; the followed state animates down to
     * followWidthNarrow.
     */
    public final int followWidthWide = DisplayUtil.dpToPx(269.0F);//关注按钮展开宽度
    public final int followWidthNarrow = DisplayUtil.dpToPx(126.0F);//关注按钮收起宽度
    @BindView(9195)
    public SVGAImageView svgaInfoFrame;
    @BindView(9841)
    public View viewInfoFrameReference;
    public String anchorLevelImage;
    @BindView(8014)
    public ImageView ivAnchorLevel;

    /**
     * @param whereForm 0/1,则为分别从  直播间/游戏房 进入
     */
    public static Intent intentFor(Context context, long userId, long liveId, long radioId, int whereForm) {
        // The extra keys written here must match the keys read in initData; a missing extra reads
        // back as 0 there.
        IntentBuilder intent = new IntentBuilder(context, LiveUserCardActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("liveId", liveId);
        intent.putExtra("radioId", radioId);
        intent.putExtra("whereForm", whereForm);
        return intent.build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_user_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts the card with the bottom-enter animation; finish pairs it with the top-to-bottom
        // exit animation.
        this.overridePendingTransition(R.anim.base_anim_dialog_bottom_enter, 0);//对话框样式的卡片
        super.onCreate(savedInstanceState);
        // On API 21+ the window drops the translucent flags, lays content out behind the status
        // and navigation bars, and paints the status bar transparent and the navigation bar black.
        if (Build.VERSION.SDK_INT >= 21) {//沉浸式状态栏
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//view将绘制状态栏的背景
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }
        // Binding must precede every render call below, since they all touch the bound views.
        ButterKnife.bind(this);
        // First paint of the follow button from the FollowStateHelper cache; passing false sets
        // the width directly instead of animating.
        renderFollowState(false, userId);
        // Resets the menu to the single report row before any async callback adds rows to it.
        initMoreOperationItems();
        renderAvatarFrame();//头像挂件view
        loadCachedUser();//内存中读取用户信息
        PlaceholderImageRequest.newBuilder(0).cornerRadius(100.0F).stroke(2, "#99ffffff").into(viewAvatarStroke);//头像描边
        // Later renderFollowState calls read llGift's visibility, so the unfollowed button only
        // gets the solid background and white text when this hides the gift entrance.
        if (LiveRoomManager.getInstance().isGiftEntranceEnabled(liveId, userId)) {
            llGift.setVisibility(View.VISIBLE);
        } else {
            llGift.setVisibility(View.GONE);
        }
        llGift.setOnClickListener(v -> {
            // Asks the room, through EventBus, to open the gift panel for this user in this live,
            // then closes the card.
            EventBus.getDefault().post(new LiveGiftPanelEvent(true, 1, 3, 1, liveId, userId));
            finish();
        });
        ivSongEntrance.setOnClickListener(v -> {//点歌入口
            if (userId <= 0) {
                return;
            }
            // Seat indexes 0 to 6 count as seated; for example, index 3 in song mode opens the
            // song entrance, while -1 (not seated) opens the user's home page instead.
            int state = LiveSeatHelper.INSTANCE.getSeatIndex(userId);
            boolean isOnline;
            if (state < 0 || state > 6) {
                isOnline = false;
            } else {
                isOnline = true;
            }
            if (LiveRoomManager.getInstance().isSongMode() && isOnline) {
                LiveSongEntrance.open(liveId, userId);
            } else {//否则进入个人主页
                AppComponentHolder.UserModule.userService.startUserPlusActivity(userId, "livehome");
            }
            finish();
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Intent extras default to 0 when absent, so a card launched without them works on user 0
        // and live 0.
        userId = getIntent().getLongExtra("userId", 0);//获取用户id
        liveId = getIntent().getLongExtra("liveId", 0);
        radioId = getIntent().getLongExtra("radioId", 0);
        whereForm = getIntent().getIntExtra("whereForm", 0);
        // Sends a LanvoTix event with state 12 for this target; reportLanvoTix skips it when the
        // card shows the signed-in user.
        reportLanvoTix(12);
        userInfoPlatformService = (LiveIUserInfoPlatformService) LiveUserInfoPlatformProvider.with(this);
        seatNetworkService = new LiveSeatNetworkService();
        //用户的基础信息
        userInfoPlatformService.fetchLiveUserInfo(liveId, userId, user -> {
            renderUser(user);
            return null;
        });
        //关注状态与密友关系
        userInfoPlatformService.fetchLiveUserPlus(userId, (isFollowed, targetUserId, relation) -> {
            renderFollowState(isFollowed, targetUserId);
            if (null != relation)
                renderRelationship(relation);
            return null;
        });
        //角色的表现状态
        userInfoPlatformService.fetchLiveUserTarget(radioId, userId, LiveSessionManager.getInstance().getJockeyId(), (iuserId, radioId, responseData, role, status) -> {
            renderUserTarget(iuserId, radioId, responseData, role, status);
            return null;
        });
        userInfoPlatformService.fetchLiveEntertainmentAuthCards(userId, liveEntertainmentAuthCards -> {
            renderPlayerCard((List<LiveEntertainmentAuthCard>) liveEntertainmentAuthCards);
            return null;
        });
        //获取礼物墙入口
        userInfoPlatformService.fetchLiveGiftWallEntranceInfo(userId, giftWallEntrance -> {
            // The gift wall entrance is bound only when its H5 action is non-empty; otherwise the
            // view is left untouched.
            if (giftWallEntrance != null && giftWallEntrance.getH5Action() != null && !TextUtils.isEmpty(giftWallEntrance.getH5Action()))
                userGiftWallEntranceView.bindData(giftWallEntrance, "liveRoom");
            return null;
        });

        userInfoPlatformService.fetchLiveUserSongList(userId, songValues -> {
            // A null or empty song list hides the song entrance; any song shows it.
            boolean isShow = songValues != null && !songValues.isEmpty();
            if (null != ivSongEntrance)
                ivSongEntrance.setVisibility(isShow ? View.VISIBLE : View.GONE);
            return null;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches follow state and relation each time the card resumes, so a follow change made
        // on a screen opened from the card shows on return; the null check covers a resume before
        // initData has created the service.
        if (userInfoPlatformService != null) {//获取密友关系，和用户是否被关注
            userInfoPlatformService.fetchLiveUserPlus(userId, (isFollowed, targetUserId, relation) -> {
                renderFollowState(isFollowed, targetUserId);
                if (null != relation)
                    renderRelationship(relation);
                return null;
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when this activity is currently registered with the default bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the seat network service created in initData.
        seatNetworkService.onDestroy();
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so it applies to this close; every close
        // path in the card goes through this method.
        super.finish();
        this.overridePendingTransition(0, R.anim.base_exit_toptobottom);//对话框样式的卡片
    }

    //角色变更后重新拉取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(LiveUserRoleUpdateEvent event) {
        // Refetches the base info and the target info (menu permissions, banned state, medals)
        // after a role change; follow state is not refetched here.
        LiveLog.log("robin", "收到角色权限变换推送");
        if (userInfoPlatformService != null) {
            userInfoPlatformService.fetchLiveUserInfo(liveId, userId, user -> {
                renderUser(user);
                return null;
            });
            userInfoPlatformService.fetchLiveUserTarget(radioId, userId, LiveSessionManager.getInstance().getJockeyId(), (iuserId, radioId1, responseData, role, status) -> {
                renderUserTarget(iuserId, radioId1, responseData, role, status);
                return null;
            });
        }
    }

    //顶部区域
    @OnClick(8475)
    public void onClickChat() {//聊天
        EventStatUtil.onEvent(this, "EVENT_LIVE_AVATAR_MSG");
        // Only a session that exists and is logged out leads to login with request code 4098; a
        // null session falls through to opening the chat.
        SessionDBHelper sessionDBHelper = AccountSession.getSession();
        if (sessionDBHelper != null && !sessionDBHelper.isLoggedIn()) {
            LoginHelper.toLogin(this, 4098);//未登录
        } else {
            ChatHelper.startChat(this, userId, "room");
            finish();
        }
    }

    @OnClick(9404)
    public void onClose() {//关闭用户卡片
        finish();
    }

    //中间偏上区域
    @OnClick(8478)
    public void onHomePage() {
        EventStatUtil.onEvent(this, "EVENT_LIVE_AVATAR_PICS");
        // Unlike the other actions, this opens the profile without finishing the card, so the card
        // is still there on return.
        AppComponentHolder.UserModule.userService.startUserPlusActivity(userId, "livehome");//进入个人主页
    }

    @OnClick(8477)
    public void onCardHomePage() {
        EventStatUtil.onEvent(this, "EVENT_LIVE_LIVEHOME_USERINFO_HOME_CLICK");
        AppComponentHolder.UserModule.userService.startUserPlusActivity(userId, "livehome");
    }

    @OnClick(8481)
    public void onRewardClick() {//打赏他
        long beRewardedUserId = userId;//被打赏的用户id
        // Uses the session's current live id rather than the card's liveId field, so the gift
        // panel targets the live the viewer is in.
        long currentLiveId = LiveSessionManager.getInstance().getLiveId();
        EventBus.getDefault().post(new LiveGiftPanelEvent(true, 1, 3, 1, currentLiveId, beRewardedUserId));//打赏
        finish();
    }

    @OnClick(8474)
    public void onAtClick() {//@该用户
        // The cached user may be null if it was never loaded; it is posted as returned.
        LiveUser user = LiveUserInfoManager.getInstance().getUser(userId);
        EventBus.getDefault().post(new LiveAtUserEvent(user));
        EventStatUtil.onEvent(AppContextHolder.getContext(), "EVENT_LIVE_AVATAR_AT");
        finish();
    }

    @OnClick(8473)
    public void onBgClick() {//点击直播间中非卡片区域，将此卡片关闭
        finish();
    }


    //中间偏下区域
    //关注按钮点击
    @OnClick(8533)
    public void onFollowUser() {
        // Logged-in viewers get one of three actions: follow when not followed (type 1), run the
        // close-friend action when followed and the relation lacks the close-friend flag, or
        // unfollow (type 2) otherwise; logged-out viewers are sent to login.
        if (userInfoPlatformService != null) {
            if (AccountSession.getSession().isLoggedIn()) {
                if (!FollowStateHelper.isFollowed(userId)) {//未关注，即关注用户
                    // Records the follow action before the network request is sent.
                    FollowActionHelper.onFollow(LiveSessionManager.getInstance().getLiveId(), userId, 1);
                    //关注用户的接口
                    userInfoPlatformService.fetchLiveFollowUser(userId, 1, (success, code, msg) -> {
                        handleFollowResult(success, code, msg);
                        return null;
                    });
                } else {
                    if (null != closeFriendRelation && (!closeFriendRelation.hasHasCloseFriendRelation() || !closeFriendRelation.getHasCloseFriendRelation())) {
                        LiveLanvoTixServiceManager.get().getRoomInfoService().roomBuddyAppClick(userId);
                        //执行密友action
                        if (closeFriendRelation.hasAction()
                                && !TextUtils.isEmpty(closeFriendRelation.getAction())) {
                            Action action = null;
                            try {
                                // When the parsed action has a non-empty url, source=room is
                                // appended as an extra query parameter before the action runs.
                                action = Action.parseJson(new JSONObject(closeFriendRelation.getAction()), "");
                                if (!action.url.isEmpty())
                                    action.url = UrlParamUtil.INSTANCE.appendQuery(action.url, "source=room");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            AppComponentHolder.HostModule.actionService.action(action, getApplicationContext());
                        }
                    } else {
                        // Reports the unsubscribe click with the live, radio and user ids before
                        // the unfollow request.
                        LiveCobubHelper.report(this, "EVENT_LIVE_SUBSCRIBE_CANCEL", ReportConstants.DEFAULT_SOURCE, liveId, radioId, userId, 1);
                        //取关用户的接口
                        userInfoPlatformService.fetchLiveFollowUser(userId, 2, (success, code, msg) -> {
                            handleFollowResult(success, code, msg);
                            return null;
                        });
                    }
                }
            } else {
                LoginHelper.toLogin(this, 4098);
            }
        }
    }

    @OnClick(8416)
    public void onInviteUpMic() {//邀请用户上麦
        // The invite API takes a list of ids; here it always holds just this user.
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(userId);
        seatNetworkService.requestInviteUpMic(liveId, ids, 1, response -> {
            // An rcode of 0 shows a success toast and closes; any other code shows the server's
            // prompt when one is present and closes as well.
            if (response.getRcode() == 0) {
                showInviteSuccessAndFinish();
            } else {
                if (response.getPrompt() != null) {
                    response.getPrompt().showPrompt();
                }
                closeActivity();
            }
            return null;
        });
    }

    //更多菜单弹窗,点击进行对应的操作，举报/禁言/管理员/踢人
    @OnClick(8541)
    public void onManagerClick() {
        if (moreOperationItems == null || moreOperationItems.size() <= 0) {
            return;
        }
        EventStatUtil.onEvent(AppContextHolder.getContext(), "EVENT_LIVE_USERCARD_MORE");
        // Copies the rows into an array so the popup and its click handler work on a snapshot even
        // if async callbacks edit moreOperationItems while the popup is open.
        String[] items = new String[moreOperationItems.size()];
        for (int i = 0; i < moreOperationItems.size(); i++) {
            items[i] = moreOperationItems.get(i);
        }
        int contentWidth = (int) measureMenuWidth(items);//弹窗菜单的宽度
        // Position 0 is handled by slot, and position 1 when it holds the mute row. Other rows are
        // told apart by their text, because the manager row and the kick row can end up in different
        // slots, depending on which async permission check finishes first.
        AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
            // Index 0 is always the report row, because the edits elsewhere only touch index 1 and
            // later.
            if (position == 0) {
                onReport();
            } else if (position == 1 && (getResources().getString(R.string.live_permission_banned_talk).equals(items[1])
                    || getResources().getString(R.string.live_permission_was_banned_talk_tip).equals(items[1]))) {
                if (userInfoPlatformService != null) {
                    // After the ban call, renderBannedTalk rebuilds slot 1 so its text reflects
                    // the new banned state.
                    userInfoPlatformService.setUserBan(this, radioId, userId, (status, role, targetUserId) -> {
                        renderBannedTalk(status, role, targetUserId);
                        return null;
                    });
                }
            } else {
                String openOperation = items[position];
                if (getResources().getString(R.string.live_manager_unset_manager).equals(openOperation)
                        || getResources().getString(R.string.live_manager_set_manager).equals(openOperation)) {
                    if (userInfoPlatformService != null) {
                        // The manager callback toggles the role, rewrites the manager row and
                        // refetches the user info.
                        userInfoPlatformService.setUserManagerData(this, liveId, userId,
                                (role, isManager) -> {
                                    applyManagerChange(role, isManager);
                                    return null;
                                });
                    }
                } else if (getResources().getString(R.string.live_permission_allow_to_enter).equals(openOperation)
                        || getResources().getString(R.string.live_permission_kick).equals(openOperation)) {
                    if (userInfoPlatformService != null) {//踢出房间
                        // After a kick or allow-to-enter call, the kick row is rewritten to match
                        // the new state.
                        userInfoPlatformService.setUserKick(this, liveId, userId, (role, isKicked) -> {
                            onUserStatusChanged(role, isKicked);
                            return null;
                        });
                    }
                }
            }
        };
        // The horizontal offset centres the popup under the button; for a 200px button and a
        // 300px-wide menu, the offset is 100 - 150 = -50px, with a 30px upward shift.
        int itemWidth = DisplayUtil.dpToPx(250.0F);
        PopupMenuUtil.show(this, items, itemClickListener, contentWidth, itemWidth, llMoreOperation, llMoreOperation.getWidth() / 2 - contentWidth / 2, -30, Gravity.END);
    }

    @OnClick(8014)
    public void showAllAnchorLevelImage() {//主播等级
        // The detail screen opens only after target info has supplied both a current level and a
        // non-empty level list.
        if (curUserAnchorLevel == null || anchorLevelInfoList == null || anchorLevelInfoList.size() < 1) {
            return;
        }
        LiveAnchorLevelDetailActivity.Companion.start(this, userId, anchorLevelInfoList, curUserAnchorLevel, anchorAction);
    }

    /**
     * 密友关系变化后的效果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryRelationShipSuccessEvent(RelationQuerySuccessEvent event) {
        // Re-renders from the follow cache with isFollowed false, which sets the button width
        // directly instead of animating it, and picks up any relation stored since the last
        // render.
        renderFollowState(false, userId);
    }

    //渲染关注按钮的大小和字体，区别是否互关，是否是密友
    private void renderFollowState(boolean isFollowed, long targetUserId) {
        // The server's isFollowed decides whether the width animates, and the cached follow state
        // sets the direction; for example, isFollowed true with a cached follow animates 269dp
        // down to 126dp over 300ms.
        animateFollowButtonWidth(isFollowed, FollowStateHelper.isFollowed(targetUserId));
        if (FollowStateHelper.isFollowed(targetUserId)) {//已关注
            // A followed user whose relation lacks the close-friend flag shows the relationship
            // text with no icon; a followed user without a stored relation shows the unfollow text
            // and the followed icon.
            if (null != closeFriendRelation && (!closeFriendRelation.hasHasCloseFriendRelation() || !closeFriendRelation.getHasCloseFriendRelation())) {//文案——“密友”
                mLlFollow.setVisibility(View.VISIBLE);
                mIconFollow.setVisibility(View.GONE);
                mTvFollow.setText(getString(R.string.live_card_relation_ship));
            } else {
                mLlFollow.setVisibility(View.VISIBLE);
                mIconFollow.setVisibility(View.VISIBLE);
                mTvFollow.setText(getString(R.string.live_card_cancel_follow));
                mIconFollow.setText(StringResourceUtils.getString(R.string.live_followed_icon));
            }
            mTvFollow.setTextColor(getResources().getColor(R.color.color_cc875aff));
            mIconFollow.setTextColor(getResources().getColor(R.color.color_cc875aff));
            mLlFollow.setBackground(followBgTransparent);
        } else if (FollowStateHelper.shouldHideFollow(targetUserId)) {
            mLlFollow.setVisibility(View.GONE);
        } else {
            mLlFollow.setVisibility(View.VISIBLE);
            mIconFollow.setVisibility(View.VISIBLE);
            mTvFollow.setText(getString(R.string.live_card_follow));
            mIconFollow.setText(StringResourceUtils.getString(R.string.live_follow_icon));
            // The solid background and white text are applied only while the gift entrance is
            // hidden; otherwise the button keeps the colours and background it already had.
            if (llGift.getVisibility() == View.GONE) {
                mTvFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
                mIconFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
                mLlFollow.setBackground(followBg);
            }
        }
    }

    /**
     * When animating, each animation frame writes the new width into the shared layout params;
     * otherwise the width is set once. Any exception, such as a cast failure on the layout params,
     * is logged instead of thrown.
     */
    private void animateFollowButtonWidth(boolean isFollowed, boolean isFriend) {           //动态修改关注按钮的宽度
        try {
            // The cast assumes the follow layout sits inside a ConstraintLayout.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mLlFollow.getLayoutParams();
            if (isFollowed) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(isFriend ? followWidthWide : followWidthNarrow, isFriend ? followWidthNarrow : followWidthWide).setDuration(300L);
                valueAnimator.addUpdateListener(animation -> {
                    if (mLlFollow != null) {
                        lp.width = ((Integer) animation.getAnimatedValue());
                        mLlFollow.setLayoutParams(lp);
                    }
                });
                valueAnimator.start();//进行动画
            } else {
                lp.width = isFriend ? followWidthNarrow : followWidthWide;
                mLlFollow.setLayoutParams(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logz.tag(TAG).e("dynamicModifyFollowBtnWidth = " + e.getMessage());
        }
    }

    //关注一个人接口后续
    private void handleFollowResult(boolean isFollowed, long targetUserId, int type) {
        // The first value re-renders the follow button, the second is the user id for the cache
        // lookup, and a third value equal to 1 also sends LanvoTix state 1.
        renderFollowState(isFollowed, targetUserId);
        if (type == 1) {
            reportLanvoTix(1);
        }
    }

    private void onUserStatusChanged(UserRole userRole, boolean isKicked) {//踢人之后的操作
        // Hands off to updateManagerPermission, which rewrites the kick or allow-to-enter row
        // asynchronously.
        updateManagerPermission(userRole, isKicked);//踢人的字样
    }

    public void onReport() {//举报
        // Outside game rooms, a row 0 that reads as "already reported" shows a toast instead of
        // the confirmation dialog.
        if (whereForm != FROM_GAMEROOM && moreOperationItems.get(0).equals(getResources().getString(R.string.live_has_report))) {
            ToastUtil.show(this, getResources().getString(R.string.live_has_report_tip));//已经举报过了
            return;
        }
        DialogExtKt.showCommonDialog(this, getResources().getString(R.string.live_report_title),
                getResources().getString(R.string.live_report_content), getResources().getString(R.string.cancel),
                getResources().getString(R.string.live_report_dialog_ok), () -> {
                    if (whereForm == FROM_GAMEROOM) {//游戏房举报
                        // The game-room path needs a configured report action; without one,
                        // confirming does nothing.
                        if (AppComponentHolder.HostModule.configService.getGameRoomReportActionString() != null) {
                            String actionString = AppComponentHolder.HostModule.configService.getGameRoomReportActionString();
                            try {
                                Action action = Action.parseJson(new JSONObject(actionString), "");
                                if (action != null && !TextUtils.isEmpty(action.url)) {
                                    // The ids are appended directly to the configured url; a url
                                    // ending in "report?" with liveId 5 and userId 9 becomes
                                    // "report?liveId=5&userId=9".
                                    action.url += "liveId=" + liveId + "&userId=" + userId;
                                }
                                AppComponentHolder.HostModule.actionService.action(action, this);
                            } catch (Exception e) {
                                Logz.e(e);
                            }
                        }
                    } else {
                        CommonReportUtil.INSTANCE.reportLiveUser(this, liveId, userId);// 去举报
                    }
                    // The cancel button callback returns without doing anything.
                    return Unit.INSTANCE;
                }, () -> Unit.INSTANCE);
    }

    private void loadCachedUser() {//内存中就有用户的基础信息——直接渲染
        // Paints whatever the user cache holds before the network answer; an empty portrait or
        // name is skipped so the placeholder and layout text stay, while age and gender are
        // applied whenever a cached user exists.
        LiveUser liveUser = LiveUserInfoManager.getInstance().getUser(userId);
        if (liveUser != null) {
            if (!TextUtils.isEmpty(liveUser.portrait)) {
                renderPortrait(liveUser.portrait);
            }
            if (!TextUtils.isEmpty(liveUser.name)) {
                renderUserName(liveUser.name);
            }
            renderAgeAndGender(liveUser.age, liveUser.gender);
        }
    }

    private void reportLanvoTix(int state) {
        // No event is sent when the card shows the signed-in user; otherwise the payload is JSON
        // with tgtUid and liveId.
        if (userId == AccountSession.getSession().getUid()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tgtUid", userId);
            jsonObject.put("liveId", liveId);
            Logz.tag(TAG).i("EventReport=" + jsonObject.toString());
            CommonLanvoTixServiceManager.Companion.getInstance().getCommonService().report(new LanvoTixEvent(state, jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void renderUser(LiveUser liveUser) {   //用户的基础信息
        // A null response is ignored, so the values painted by loadCachedUser stay on screen.
        if (liveUser != null) {
            renderPrettyBand(liveUser);
            renderChatButton(liveUser.id);
            renderPortrait(liveUser.portrait);
            renderUserName(liveUser.name);
            renderUserLevelIcons(liveUser);
            renderAgeAndGender(liveUser.age, liveUser.gender);
            renderVoiceLine(liveUser.voiceLine, liveUser.voiceLineColor);
            renderInviteUpMic(liveUser.canInviteUpMic);
        }
    }

    private void renderPrettyBand(LiveUser liveUser) {
        // The band block shows only when the pretty flag is true; tapping it opens a dialog whose
        // time is the received timestamp converted from milliseconds to seconds (90000 ms becomes
        // 90).
        if (liveUser.prettyBandBean != null && liveUser.prettyBandBean.getPretty()) {
            layoutPrettyBand.setVisibility(View.VISIBLE);
            tvPrettyBand.setText(liveUser.prettyBandBean.getBand());
            FontUtil.applyFont(tvPrettyBand, "key_font_sans_bold_3");
            layoutPrettyBand.setOnClickListener(v -> {//默契值弹窗
                CommonDialogExtKt.showPrettyDialog(this, liveUser.prettyBandBean.getBand(), TimerUtil.formatTime(liveUser.prettyBandBean.getLatelyReceivedTime() / 1000));
            });
        } else {
            layoutPrettyBand.setVisibility(View.GONE);
        }
    }

    private void renderInviteUpMic(boolean canInviteUpMic) {
        liveInviteUpMic.setVisibility(canInviteUpMic ? View.VISIBLE : View.GONE);
    }

    private void renderUserName(String userName) {
        if (mUserCardName != null) {
            mUserCardName.setText(userName);
        }
    }

    private void renderChatButton(long currentUserId) {
        // The chat button is disabled and greyed when the card shows the signed-in user.
        if (AccountSession.getSession().getUid() == currentUserId) {//屏蔽点击聊天按钮
            mUserCardChat.setEnabled(false);
            mUserCardChat.setTextColor(ContextCompat.getColor(this, R.color.color_e5e5e5));
        } else {
            mUserCardChat.setEnabled(true);
            mUserCardChat.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
        }
    }

    private void renderUserLevelIcons(LiveUser liveUser) {
        if (mUserCardUserLevel != null) {
            // Old icons are cleared first so a refetch after a role change does not stack
            // duplicates; an empty or null icon list hides the row.
            mUserCardUserLevel.removeAllViews();
            List<MedalBean> medalList = new ArrayList<>();
            if (liveUser.icons == null || liveUser.icons.isEmpty()) {
                mUserCardUserLevel.setVisibility(View.GONE);
                return;
            }
            for (BadgeImage badgeImage : liveUser.icons) {
                medalList.add(MedalBean.Companion.from(badgeImage));
            }
            // The level icons are 18dp with 4dp spacing; the medal row instead uses 28dp and
            // getMedalStyle.
            mUserCardUserLevel.setIcons(medalList, DisplayUtil.dpToPx(18.0F), new IconLayoutConfig.Builder().setSpacing(ViewMeasureUtils.dpToPx(4.0F)).build());
        }
    }

    private void renderPortrait(String portrait) {
        if (mUserCardImage != null) {
            // The default cover shows until the portrait loads, and also stays for a failed or
            // empty url.
            ImageLoader.getInstance().load(portrait).circleCrop().centerCrop().dontAnimate()
                    .placeholder(R.drawable.base_default_user_cover).into(mUserCardImage);
        }
    }

    private void renderAgeAndGender(int age, int sex) {
        if (mGenderAndAgeLayout != null) {
            // Age text and gender icon both use size 10.
            mGenderAndAgeLayout.setAgeSize(10);
            mGenderAndAgeLayout.setGenderIconSize(10);
            mGenderAndAgeLayout.setAge(age);
            mGenderAndAgeLayout.setGenderIcon(sex);
        }
    }

    private void renderVoiceLine(String voiceLine, String voiceLineColor) {
        if (mVoiceLineLayout != null) {
            mVoiceLineLayout.showVoiceLine(voiceLine, voiceLineColor);
        }
    }

    //默契值、主播等级、头像挂件、管理权限、禁言、踢人
    private void renderUserTarget(long userId, long liveId, ZalneRaBusiness.ResponsePPUserTargetInfo responseData, UserRole userRole, UserStatus userStatus) {
        // Reads the target-info response in a fixed order: anchor level data first (so the level
        // tap has what it needs), then the avatar frame, the manager row, medals and profile, the
        // mute row and the kick row.
        if (responseData.hasUser() && responseData.getUser().hasBand()) {
            renderPrettyBandText(responseData.getUser().getBand());//默契值
        }
        if (responseData.hasUser() && responseData.getUser().hasUser()) {
            // Each anchor field is copied only when present, so fields missing from a later
            // response keep their earlier values.
            LZModelsPtlbuf.simpleUser user = responseData.getUser().getUser();
            if (user.getAnchorLevelInfoListCount() > 0) {
                renderAnchorLevelInfoList(LiveAnchorLevelInfoBean.copyForm(user.getAnchorLevelInfoListList()));
            }
            if (user.hasCurUserAnchorLevelImage()) {
                renderCurUserAnchorLevelImage(user.getCurUserAnchorLevelImage());
            }
            if (user.hasCurUserAnchorLevel()) {
                renderCurUserAnchorLevel(user.getCurUserAnchorLevel());
            }
            if (user.hasCurUserAnchorAction()) {
                anchorAction = user.getCurUserAnchorAction();
            }
        }
        // The second argument carries the radio id handed over by the fetch callback.
        refreshAvatarFrame(liveId, responseData.hasUserCardStyle() && responseData.getUserCardStyle().hasBgImgUrl()
                ? responseData.getUserCardStyle().getBgImgUrl() : "");//头像挂件
        renderLiveId(liveId);
        // The manager, mute and kick rows are written here; the manager and kick rows arrive
        // asynchronously, so their order in the menu depends on which finishes first.
        refreshUserManagerState(userRole, userId);
        renderUserTargetInfo(responseData);
        renderBannedTalk(userStatus, userRole, userId);
        onUserStatusChanged(userRole, userStatus != null && userStatus.isKicked());
    }

    private void refreshAvatarFrame(long liveId, String nuInfoFrameUrl) {
        // Redraws the pendant from the widget cache.
        renderAvatarFrame();
    }

    private void renderPrettyBandText(String prettyBand) {
    }

    //渲染密友关系
    private void renderRelationship(ZalneRaBusiness.structCloseFriendRelation relation) {
        // The relation is stored before any check so the next renderFollowState call can use it;
        // the label becomes visible only for non-empty relation text and is never hidden here.
        closeFriendRelation = relation;
        if (relation.hasRelation() && !TextUtils.isEmpty(relation.getRelation()))
        {
            liveUserCardRelationship.setVisibility(View.VISIBLE);
            // The relation text is inserted into the format string; a relation of "friend" fills
            // the placeholder with "friend".
            liveUserCardRelationship.setText(String.format(getResources()
                    .getString(R.string.live_user_card_relationship), relation.getRelation()));
        }
    }

    //主播等级列表
    public void renderAnchorLevelInfoList(List<LiveAnchorLevelInfoBean> anchorLevelImage) {  //anchor_level_info_list
        // The list is kept for the anchor level detail screen opened from ivAnchorLevel.
        this.anchorLevelInfoList = anchorLevelImage;
        Logz.d(TAG, "renderAnchorLevelInfoList: " + anchorLevelInfoList);
    }

    //用户的主播等级
    public void renderCurUserAnchorLevel(int curUserAnchorLevel) {
        Logz.d(TAG, "renderCurUserAnchorLevel: " + curUserAnchorLevel);
        // Kept for the detail screen; showAllAnchorLevelImage refuses to open it while this is
        // still null.
        this.curUserAnchorLevel = curUserAnchorLevel;
    }

    //用户的主播等级图标
    public void renderCurUserAnchorLevelImage(String anchorLevelImage) {
        this.anchorLevelImage = anchorLevelImage;
        Logz.d(TAG, "renderCurUserAnchorLevelImage: " + anchorLevelImage);
        if (this.anchorLevelImage == null) {
            ivAnchorLevel.setVisibility(View.GONE);
        }
        try {
            // Loads the level icon without animation and shows it; an exception during the load
            // hides the icon.
            ImageLoader.getInstance().load(this.anchorLevelImage).dontAnimate().into(ivAnchorLevel);
            ivAnchorLevel.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            ivAnchorLevel.setVisibility(View.GONE);
        }
    }

    private void renderLiveId(long liveId) {
    }

    private void updateBgBottomHeight() {
        // Sizes the bottom background to five sevenths of the card; for a 700px card this gives
        // 500px, and a card not yet laid out (height 0) leaves it unchanged.
        ViewGroup.LayoutParams lp = viewBgBottom.getLayoutParams();
        int height = mCardContentLayout.getHeight() * 5 / 7;
        if (height > 0) {
            lp.height = height;
            viewBgBottom.setLayoutParams(lp);
        }
    }

    //管理员操作
    private void refreshUserManagerState(UserRole targetRole, long userId) {
        // getData reads the role cache for role code 1 in the current live, and onSucceed receives
        // that result.
        RxDB.execute(new SimpleRxDBListener<Boolean>() {
            @Override
            public Boolean getData() {
                return UserRoleManager.getInstance().getRoleCache().hasRole(LiveSessionManager.getInstance().getCurrentLiveId(), 1);
            }

            @Override
            public void onSucceed(Boolean hasManagerPermission) {
                // A null target role or a jockey target leaves the menu unchanged; otherwise the
                // manager row text follows whether the target is already a manager.
                if (targetRole == null) return;
                if (hasManagerPermission && !targetRole.isJockey()) {
                    updateManagerMenuItem(targetRole.isManager());
                }
            }
        });
    }

    // 邀请成功提示并关闭界面
    private void showInviteSuccessAndFinish() {
        // Shows the invite-success toast, then closes the card.
        SpiderToastManagerKt.showToast(R.string.live_user_invite_success);
        finish();
    }

    // 关闭对应界面
    private void closeActivity() {
        finish();
    }

    //更多操作菜单，初始只有举报
    private void initMoreOperationItems() {
        // Clearing and re-adding makes report the only row at index 0, whatever the list held
        // before.
        if (moreOperationItems == null) {
            moreOperationItems = new LinkedList<>();
        }
        moreOperationItems.clear();
        moreOperationItems.add(getResources().getString(R.string.report));
    }

    private void renderUserTargetInfo(ZalneRaBusiness.ResponsePPUserTargetInfo responseData) {
        // Stops when the card is closing or the response has no user, so the views are not touched
        // after finish.
        if (isFinishing()) return;
        if (responseData == null || !responseData.hasUser()) return;
        if (responseData.getMedalsCount() > 0) {
            List<MedalBean> list = new ArrayList<>();
            for (ZalneRaBusiness.structHYUserInfoMedal medal : responseData.getMedalsList()) {
                // Medals are built with this card's userId field, not the callback's id.
                list.add(MedalBean.Companion.from(medal, userId));
            }
            milMedal.setIcons(list, DisplayUtil.dpToPx(28.0F), getMedalStyle());
        }
        if (responseData.getUser().hasExProperty() && responseData.getUser().getExProperty().hasSignature()) {
            String signature = responseData.getUser().getExProperty().getSignature();
            if (tvSignature != null && !TextUtils.isEmpty(signature)) {
                tvSignature.setVisibility(View.VISIBLE);
                tvSignature.setText(signature);
            }
        }
        if (responseData.getUser().hasFamilyInfo()) {
            if (viewFamilyInfo != null) {//用户家族信息显示
                viewFamilyInfo.setFamilyInfo(responseData.getUser().getFamilyInfo());
            }
        }
        if (responseData.hasUserCardStyle() && responseData.getUserCardStyle().hasInfoBgUrl()) {
            String bgNuInfoFrameUrl = responseData.getUserCardStyle().getInfoBgUrl();
            if (!TextUtils.isEmpty(bgNuInfoFrameUrl) && null != svgaInfoFrame) {
                CommSvgaResEasyUtil.INSTANCE.loadSvga(this, svgaInfoFrame, bgNuInfoFrameUrl,
                        (ret, width, height) -> {
                            // The SVGA frame is stretched to the screen width with its aspect
                            // ratio kept. A 750x1334 SVGA on a 1080px screen gives 1334*1080/750 =
                            // 1920px, and the reference view gets 193*1080/750, truncated to
                            // 277px.
                            if (ret && width != 0 && height != 0) {
                                if (svgaInfoFrame != null && viewInfoFrameReference != null) {
                                    ViewGroup.LayoutParams params = svgaInfoFrame.getLayoutParams();
                                    int screenWidth = DisplayUtil.getScreenWidth(this);
                                    params.width = screenWidth;
                                    params.height = height * screenWidth / width;
                                    svgaInfoFrame.setLayoutParams(params);

                                    ViewGroup.LayoutParams params1 = viewInfoFrameReference.getLayoutParams();
                                    params1.height = (int) (193.0f * screenWidth / width);
                                    viewInfoFrameReference.setLayoutParams(params1);
                                }
                            }
                        });
            }
        }

        try {
            // The listener removes itself on its first call, so the bottom background is sized
            // once, after the card has been measured with its new content.
            mCardContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mCardContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    updateBgBottomHeight();
                }
            });
        } catch (Exception e) {
            // If the listener cannot be added, the height is applied right away from the current
            // measurement.
            updateBgBottomHeight();
        }
    }

    //测量弹窗内容的宽度，-字号+左右padding
    private float measureMenuWidth(String[] items) {
        // Picks the row with the most characters, measures it in a 16sp paint and adds 16dp of
        // padding on each side; for a 120px text at 3px per dp, the width is 120 + 96 = 216px.
        String maxLenStr = "";
        for (int i = 0; i < items.length; i++) {
            if (items[i].length() > maxLenStr.length()) {
                maxLenStr = items[i];
            }
        }
        Paint p = new Paint();
        int fontSize = 16;
        p.setTextSize(DisplayUtil.spToPx(this, fontSize));
        return p.measureText(maxLenStr) + DisplayUtil.dpToPx(16.0F) * 2;
    }

    //管理员栏加入取消或设置管理员的选项，并展示相应的语言字段
    private void updateManagerMenuItem(boolean isManager) {
        // With three or more rows, slot 2 is replaced, e.g. [report, mute, set manager] becomes
        // [report, mute, unset manager]; with fewer rows, the manager row is appended.
        String operationItem = isManager ? getResources().getString(R.string.live_manager_unset_manager) : getResources().getString(R.string.live_manager_set_manager);
        if (moreOperationItems.size() >= 3) {
            moreOperationItems.remove(2);
            moreOperationItems.add(2, operationItem);
        } else {
            moreOperationItems.add(operationItem);
        }
    }

    //根据权限在菜单中加入或移除踢出房间/允许进入的选项
    private void updateManagerPermission(final UserRole role, final boolean isKicked) {
        RxDB.execute(new RxDB.RxGetDBDataListener<Boolean>() {
            @Override
            public Boolean getData() {
                // Viewing oneself always counts as having no kick permission, so the row never
                // appears on one's own card.
                if (AccountSession.getSession().getUid() == userId) {
                    return false;
                } else {
                    return LiveStateHelper.hasKickPermission();//是否展示相关item
                }
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onSucceed(Boolean hasManagerPermission) {
                String permissionItem = hasManagerPermission ? (isKicked ?
                        (getResources().getString(R.string.live_permission_allow_to_enter))
                        :
                        (getResources().getString(R.string.live_permission_kick)))
                        : "";
                // removeIndex starts at the list size, meaning "no kick or allow-to-enter row
                // found".
                int removeIndex = moreOperationItems.size();
                for (int i = 0; i < moreOperationItems.size(); i++) {
                    String item = moreOperationItems.get(i);
                    if (getResources().getString(R.string.live_permission_allow_to_enter).equals(item)
                            || getResources().getString(R.string.live_permission_kick).equals(item)) {
                        removeIndex = i;
                        break;
                    }
                }
                // Without permission, an existing kick row is removed. With permission, the row is
                // replaced in place when found and appended otherwise; for example, [report, mute,
                // kick] after a kick becomes [report, mute, allow to enter].
                if (!hasManagerPermission) {
                    if (removeIndex < moreOperationItems.size()) {
                        moreOperationItems.remove(removeIndex);
                    }
                } else if (removeIndex > 0) {
                    if (removeIndex < moreOperationItems.size()) {
                        moreOperationItems.remove(removeIndex);
                        moreOperationItems.add(removeIndex, permissionItem);
                    } else {
                        moreOperationItems.add(permissionItem);
                    }
                } else {
                    moreOperationItems.add(permissionItem);
                }
            }
        });
    }

    private void applyManagerChange(UserRole managerRole, boolean isManager) {
        // The stored role is updated with 1 when the target became a manager and 2 when the role
        // was revoked.
        managerRole.updateManagerOperation(isManager ? 1 : 2);
        updateManagerMenuItem(isManager);
        //设置或取消成功后重新拉取用户信息
        if (userInfoPlatformService != null) {
            // The info is refetched so the card shows the target's updated role.
            userInfoPlatformService.fetchLiveUserInfo(liveId, userId, user -> {
                renderUser(user);
                return null;
            });
        }
    }

    //更新禁言菜单项
    private void renderBannedTalk(UserStatus userStatus, UserRole targetRole, long userId) {
        // A jockey target blocks muting by a plain manager; role code 1 or the live-owner role
        // allows muting regardless.
        boolean userInJockey = targetRole != null && targetRole.isJockey();

        boolean isCurrentUserManager = false;
        boolean isLiveOwner = false;

        boolean hasBanTalkPermission = UserRoleManager.getInstance().getRoleCache().hasRole(LiveSessionManager.getInstance().getCurrentLiveId(), 1);
        if (AccountSession.getSession().isLoggedIn()) {
            isCurrentUserManager = UserRoleManager.getInstance().getRoleCache().hasRole(LiveSessionManager.getInstance().getCurrentLiveId(), 2);
            isLiveOwner = UserRoleManager.getInstance().getRoleCache().hasRole(LiveSessionManager.getInstance().getCurrentLiveId(), 8);
        }
        boolean canBanTalk = hasBanTalkPermission || isLiveOwner || (isCurrentUserManager && !userInJockey);

        // Without role code 1, a manager also cannot mute another manager or a jockey; for
        // example, a viewer holding only role code 2 and looking at a manager gets no mute row.
        if (!hasBanTalkPermission && isCurrentUserManager && targetRole != null && targetRole.isManagerOrJockey()) {
            canBanTalk = false;
        }

        if (canBanTalk) {
            // On the viewer's own card the menu is left as it is.
            if (AccountSession.getSession().getUid() != this.userId) {
                if (moreOperationItems != null) {
                    if (moreOperationItems.size() >= 2) {
                        // Slot 1 is replaced so that repeated calls do not add a second mute row;
                        // the text shows whether the user is already muted.
                        moreOperationItems.remove(1);
                    }
                    String banTalkString = getString(userStatus != null && userStatus.isBannedTalk() ? R.string.live_permission_was_banned_talk_tip : R.string.live_permission_banned_talk);
                    moreOperationItems.add(1, banTalkString);
                }
            }
        } else {
            // Without mute permission, slot 1 is dropped when the list has at least two rows.
            if (moreOperationItems.size() >= 2) {
                moreOperationItems.remove(1);
            }
        }
    }


    //渲染头像相关挂件
    private void renderAvatarFrame() {
        if (mCardContentLayout != null) {
            // Widget types are tried in the order 1002, 1001, 1003 and the first cached one wins;
            // the pendant is applied only when its material or SVGA url is non-empty.
            LiveChatRoomUserWidget userWidget = LiveUserWidgetCache.getInstance().getWidget(1002, userId);
            if (userWidget == null) {
                userWidget = LiveUserWidgetCache.getInstance().getWidget(1001, userId);
            }
            if (userWidget == null) {
                userWidget = LiveUserWidgetCache.getInstance().getWidget(1003, userId);
            }
            if (userWidget != null) {
                GameEmotion emotion = userWidget.widget;
                if (emotion != null) {
                    UserAvatarWeight weight = UserAvatarWeight.copyFrom(emotion);
                    if (!TextUtils.isEmpty(weight.materialUrl) || !TextUtils.isEmpty(weight.materialSvgaUrl)) {
                        avatarFrameView.setAvatarWeight(weight);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back tracker is notified after the default back handling has run.
        PageBackTracker.onBackPressed();
    }

    public void renderPlayerCard(List<LiveEntertainmentAuthCard> list) {
    }

}
