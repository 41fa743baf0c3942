/*
 * Shows a user's profile card over a live room and offers actions on that user: follow, private
 * chat, @-mention, gift, home page, report, and the moderation items in the "more" menu. The
 * launch intent supplies the target user, live, radio and origin ids, which initData reads into
 * fields. The card first draws whatever LiveUserCache holds, then asks UserCardPresenter for
 * remote data. The presenter reports back through the UserCardComponent.IView render methods,
 * which update the views and rebuild reportItems, the label list behind the "more" popup. EventBus
 * role and relationship events trigger the same refreshes while the card is open.
 */
package com.dorvinia.cylavik.livebusiness.common.views.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.hy.common.ui.widget.AvatarFrameView;
import chat.model.ChatMessage2;
import com.zalnera.common.manager.event.EventSender;
import com.zalnera.common.utils.ReportUtil;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.common.base.events.QueryRelationShipSuccessEvent;
import com.dorvinia.cylavik.common.base.events.live.LiveSubscribeSuccessEvent;
import com.dorvinia.cylavik.common.base.models.bean.EntertainmentAuthCard;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.models.bean.UserCall;
import com.zentezo.hy.basic.temp.user.bean.UserRole;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.models.bean.social.ChatRoomUserWidget;
import com.zentezo.hy.basic.temp.social.bean.UserAvatarWeight;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import chat.route.PrivateChatRouter;
import com.dorvinia.cylavik.common.base.utils.NonEmptyUtils;
import com.dorvinia.cylavik.common.base.utils.PopupMenuUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.UserCallManager;
import com.dorvinia.cylavik.common.base.utils.image.ImageLoaderHolder;
import com.zentezo.hy.basic.ui.activity.BaseWrapperActivity;
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.base.bean.LiveMuteStatus;
import com.dorvinia.cylavik.livebusiness.common.base.listeners.RxDBDataListener;
import com.dorvinia.cylavik.livebusiness.common.base.utils.LiveBaseUtils;
import com.dorvinia.cylavik.livebusiness.common.cache.user.LiveUserCache;
import com.dorvinia.cylavik.livebusiness.common.component.UserCardComponent;
import com.dorvinia.cylavik.livebusiness.common.manager.LiveConfigManager;
import com.dorvinia.cylavik.livebusiness.common.manager.LiveRoleChecker;
import com.dorvinia.cylavik.livebusiness.common.models.events.LiveAtUserEvent;
import com.dorvinia.cylavik.livebusiness.common.models.events.LiveUserRoleUpdateEvent;
import com.dorvinia.cylavik.livebusiness.common.presenters.UserCardPresenter;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import live.util.LiveUtils;
import com.dorvinia.cylavik.livebusiness.common.views.LiveUserLevelLayout;
import com.dorvinia.cylavik.livebusiness.gift.events.GiftPanelEvent;
import com.dorvinia.cylavik.livebusiness.live.LiveSessionManager;
import com.dorvinia.cylavik.livebusiness.liveavatarwidget.managers.AvatarWidgetManager;
import com.dorvinia.cylavik.livebusiness.mylive.managers.MyLiveManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.ApplicationContext;
import com.dorvinia.cylavik.sdk.platformtools.ColorUtils;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.IntentBuilder;
import app.common.Logger2;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most click handlers end by calling finish(), so the card closes once an action has been handed
 * off.
 */
public class UserCardActivity extends BaseWrapperActivity implements UserCardComponent.IView {

    /**
     * Value of whereFrom that switches reporting to the game-room action flow and skips the
     * already-reported check in onReport.
     */
    public static final int FROM_GAMEROOM = 1;
    private static final String TAG = "UserCardActivity";

    @BindView(R2.id.live_user_card)
    View mUserCard;
    @BindView(R2.id.live_user_card_content_layout)
    ConstraintLayout mCardContentLayout;
    @BindView(R2.id.live_user_card_image)
    CircleImageView mUserCardImage;
    @BindView(R2.id.live_user_card_userlevel)
    LiveUserLevelLayout mUserCardUserLevel;
    @BindView(R2.id.avatar_frame_view)
    AvatarFrameView avatarFrameView;
    @BindView(R2.id.live_user_gender_view)
    GenderAndAgeLayout mGenderAndAgeLayout;
    @BindView(R2.id.live_user_card_name)
    TextView mUserCardName;
    @BindView(R2.id.live_user_card_chat)
    TextView mUserCardChat;
    @BindView(R2.id.live_user_card_reward)
    TextView mUserCardReward;
    @BindView(R2.id.iconFollow)
    TextView mIconFollow;
    @BindView(R2.id.tvFollow)
    TextView mTvFollow;
    @BindView(R2.id.llManager)
    LinearLayout mLlManager;
    @BindView(R2.id.llFollow)
    LinearLayout mLlFollow;

    /**
     * The four id fields start at 0 and are filled from intent extras in initData; each extra
     * falls back to 0 when absent.
     */
    private long userId = 0;
    private long liveId = 0;
    private long radioId = 0;
    private int whereFrom = 0;
    /**
     * Labels of the "more" popup menu. initReportItems puts the report label at index 0,
     * renderBtnBanned keeps the ban-talk label at index 1, and updateManagerItem and
     * updateKickTalkItem add entries after it; onManagerClick relies on these positions.
     */
    private List<String> reportItems = new LinkedList<>();
    private UserCardPresenter presenter;

    /**
     * Looks up the user's avatar widget in AvatarWidgetManager, trying type 1002, then 1001, then
     * 1003, and uses the first one found. The frame is applied only when it has a static or SVGA
     * material URL, so an empty widget leaves any current frame in place. The early return covers
     * the case where the views are not bound yet.
     */
    private void refreshAvatarFrame() {
        if (mCardContentLayout == null) {
            return;
        }
        ChatRoomUserWidget chatRoomUserWidget = AvatarWidgetManager.getInstance().getWidget(1002, userId);
        if (chatRoomUserWidget == null) {
            chatRoomUserWidget = AvatarWidgetManager.getInstance().getWidget(1001, userId);
        }
        if (chatRoomUserWidget == null) {
            chatRoomUserWidget = AvatarWidgetManager.getInstance().getWidget(1003, userId);
        }
        if (chatRoomUserWidget != null && chatRoomUserWidget.widget != null) {
            UserAvatarWeight userAvatarWeight = UserAvatarWeight.copyFrom(chatRoomUserWidget.widget);
            if (!TextUtils.isEmpty(userAvatarWeight.materialUrl) || !TextUtils.isEmpty(userAvatarWeight.materialSvgaUrl)) {
                avatarFrameView.setAvatarFrame(userAvatarWeight);
            }
        }

    }
    /**
     * 加载用户基础信息
     */
    private void loadUserInfo() {
        LiveUser liveUser = LiveUserCache.getInstance().getLiveUser(userId);
        if (null != liveUser) {
            if (!TextUtils.isEmpty(liveUser.portrait)) {
                loadUserPortrait(liveUser.portrait);
            }

            if (!TextUtils.isEmpty(liveUser.name)) {
                setUserName(liveUser.name);
            }

            renderGenderAndAge(liveUser.age, liveUser.gender);
        }
    }

    /**
     * Same as the five-argument form with whereForm set to 0, so the card is not treated as opened
     * from a game room.
     */
    public static Intent intentFor(Context context, long userId, long liveId, long radioId) {
        return intentFor(context, userId, liveId, radioId, 0);
    }

    /**
     * Extra keys must match the ones initData reads; the origin key is spelled "whereForm" in both
     * places.
     */
    public static Intent intentFor(Context context, long userId, long liveId, long radioId, int whereForm) {
        IntentBuilder builder = new IntentBuilder(context, UserCardActivity.class);
        builder.put("userId", userId);
        builder.put("liveId", liveId);
        builder.put("radioId", radioId);
        builder.put("whereForm", whereForm);
        return builder.build();
    }

    /**
     * Adds a fade-out exit animation to every close path, since all of them go through finish().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.fade_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_card;
    }

    /**
     * The user is read from the cache when clicked, so the posted LiveAtUserEvent may carry null
     * if the cache has no entry for userId.
     */
    @OnClick(R2.id.live_user_card_at)
    public void onAtClick() {
        LiveUser liveUser = LiveUserCache.getInstance().getLiveUser(userId);
        EventBus.getDefault().post(new LiveAtUserEvent(liveUser));
        UmsAgent.b(ApplicationContext.getContext(), "EVENT_LIVE_AVATAR_AT");
        finish();
    }

    @OnClick(R2.id.live_user_card)
    public void onBgClick() {
        finish();
    }

    @OnClick(R2.id.live_user_card_home)
    public void onCardHomePage() {
        UmsAgent.b(this, "EVENT_LIVE_LIVEHOME_USERINFO_HOME_CLICK");
        AppRouter.AppConfigHolder.hostService.startUserPlusActivity(this, userId, "livehome");
    }

    /**
     * Chat is refused during an active call while the user is hosting a live (see isExitBlocked).
     * A logged-out user is sent to login with request code 4098 and the card stays open; only a
     * successful chat launch closes it.
     */
    @OnClick(R2.id.live_user_card_chat)
    public void onClickChat() {
        if (isExitBlocked()) {
            showAlertDialog(getString(R.string.live_tips_title), getString(R.string.live_tips_can_not_out_when_liveing));
            return;
        }
        UmsAgent.b(this, "EVENT_LIVE_AVATAR_MSG");

        if (!SessionManager.getSessionHelper().isLoggedIn()) {
            AppRouter.AppConfigHolder.hostService.loginEntranceUtilStartActivityForResult(this, 4098);
        } else {
            PrivateChatRouter.startPrivateChat(this, userId, "room");
            finish();
        }


    }

    @OnClick(R2.id.tvClose)
    public void onClose() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter animation is set before super.onCreate, paired with the fade-out in finish().
        overridePendingTransition(R.anim.fade_in, R.anim.no_anim);
        super.onCreate(savedInstanceState);
        // On API 21 and above the content is laid out behind the status and navigation bars, the
        // status bar is made transparent, and the navigation bar is painted black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.BLACK);
        }

        // Binding must come before the render calls below, because they touch the @BindView
        // fields.
        ButterKnife.bind(this);

        // Passes the viewed user's id, the same value onFollowUser hands to
        // NonEmptyUtils.isFollowing, to pick the initial follow button state.
        renderFollowViews(userId);

        // Resets the menu to only the report entry before any presenter callback adds moderation
        // items.
        initReportItems();

        refreshAvatarFrame();

        DebugConfig.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 350);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, so the EventBus call runs only for a registered
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Does nothing until the presenter exists. A logged-in user sends follow operation 1 when not
     * already following and 2 when following, and each branch logs its own statistic. A logged-out
     * user is sent to login with request code 4098.
     */
    @OnClick(R2.id.llFollow)
    public void onFollowUser() {
        if (presenter != null) {
            if (SessionManager.getSessionHelper().isLoggedIn()) {
                if (!NonEmptyUtils.isFollowing(userId)) {
                    presenter.requestFollowUser(1);
                    LikeMomentStatistics.reportFollowUser(LiveSessionManager.getInstance().getLiveId(), userId, 1);
                } else {
                    presenter.requestFollowUser(2);
                    LiveBaseUtils.postEvent(this, "EVENT_LIVE_SUBSCRIBE_CANCEL", LiveSubscribeSuccessEvent.OBJ_TYPE,
                            liveId, radioId, userId, 1);
                }
            } else {
                AppRouter.AppConfigHolder.hostService.loginEntranceUtilStartActivityForResult(this, 4098);
            }
        }

    }

    @OnClick(R2.id.live_user_card_image)
    public void onHomePage() {
        UmsAgent.b(this, "EVENT_LIVE_AVATAR_PICS");
        AppRouter.AppConfigHolder.hostService.startUserPlusActivity(this, userId, "livehome");
    }

    /**
     * A role change can alter both what the target user can do and what the viewer may do, so both
     * user info and target data are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(LiveUserRoleUpdateEvent liveUserRoleUpdateEvent) {
        Logger2.debug("kestrel", "收到角色权限变换推送");
        if (presenter != null) {
            presenter.remoteUserInfoData();
            presenter.remoteUserTargetData();
        }
    }

    /**
     * Copies reportItems into an array for the popup. Position 0 always reports and position 1
     * toggles ban-talk. Positions 2 and 3 are told apart by label, because the manager and kick
     * entries can appear in either order. An empty list shows no menu.
     */
    @OnClick(R2.id.llManager)
    public void onManagerClick() {
        if (reportItems != null && reportItems.size() > 0) {
            UmsAgent.b(ApplicationContext.getContext(), "EVENT_LIVE_USERCARD_MORE");
            final String[] ss = new String[reportItems.size()];
            for (int i = 0; i < reportItems.size(); i++) {
                ss[i] = reportItems.get(i);
            }
            int menuWidth = (int) measureMenuWidth(ss);
            AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
                switch (position) {
                    case 0: {
                        onReport();
                        break;
                    }
                    case 1: {
                        if (presenter != null) {
                            presenter.operateBanTalk(this);
                        }
                        break;
                    }
                    case 2:
                    case 3: {
                        String labelString = ss[position];
                        if (getResources().getString(R.string.live_manager_unset_manager).equals(labelString) ||
                                getResources().getString(R.string.live_manager_set_manager).equals(labelString)) {
                            if (presenter != null) {
                                presenter.operateManager(this);
                            }
                        } else if (getResources().getString(R.string.live_permission_cancel_kick_talk).equals(labelString) ||
                                getResources().getString(R.string.live_permission_kick).equals(labelString)) {
                            if (presenter != null) {
                                presenter.operateKick(this);
                            }
                        }
                        break;
                    }
                }
            };
            // The popup is 200dp tall and centred horizontally under mLlManager: x offset = anchor
            // width/2 − menuWidth/2. For a 300px anchor and a 216px menu that is 150 − 108 = 42.
            int height = DensityUtils.dpToPx(200.0F);
            PopupMenuUtils.showPopupMenu(this, ss, itemClickListener, menuWidth, height, mLlManager, mLlManager.getWidth() / 2 - menuWidth / 2, -30, Gravity.END);
        }
    }

    /**
     * Redraws the follow button once a relationship query finishes, using the same userId-based
     * check as onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryRelationShipSuccessEvent(QueryRelationShipSuccessEvent queryRelationShipSuccessEvent) {
        renderFollowViews(userId);
    }

    /**
     * Outside game rooms, a first menu label equal to the "has reported" string means the user was
     * already reported, so a toast is shown instead of the dialog. reportItems.get(0) assumes the
     * list is not empty, which initReportItems guarantees.
     */
    public void onReport() {
        if (whereFrom != FROM_GAMEROOM && reportItems.get(0).equals(getResources().getString(R.string.live_has_report))) {
            ToastUtils.showToast(this, getResources().getString(R.string.live_has_report_tip));
            return;
        }
        showPosiNaviDialog(getResources().getString(R.string.live_report_title),
                getResources().getString(R.string.live_report_content),
                getResources().getString(R.string.cancel),
                getResources().getString(R.string.live_report_dialog_ok),
                new Runnable() {
                    @Override
                    public void run() {
                        // Game-room reports parse the host's action JSON and append
                        // "liveId=…&userId=…" straight onto its URL; no separator is added, so the
                        // configured URL must already end where parameters can follow. A parse
                        // failure is only logged and no action runs.
                        if (whereFrom == FROM_GAMEROOM) {
                            //游戏房举报
                            if (AppRouter.AppConfigHolder.hostService.getGameRoomReportActionString() != null) {
                                String actionBeanString = AppRouter.AppConfigHolder.hostService.getGameRoomReportActionString();
                                try {
                                    Action action = Action.parseJson(new JSONObject(actionBeanString), "");
                                    if (action != null && !TextUtils.isEmpty(action.url)) {
                                        action.url = action.url + "liveId=" + liveId + "&userId=" + userId;
                                    }
                                    AppRouter.AppConfigHolder.actionEngine.action(action, UserCardActivity.this);
                                } catch (Exception e) {
                                    Logz.e(e);
                                }
                            }

                        } else {
                            // Every other origin uses the shared user-report utility with the
                            // intent's liveId.
                            ReportUtil.INSTANCE.reportUser(UserCardActivity.this, liveId, userId);
                        }
                    }
                });
    }

    /**
     * The gift panel gets the live id from LiveSessionManager, not the liveId passed in the
     * intent, and targets this card's user.
     */
    @OnClick(R2.id.live_user_card_reward)
    public void onRewardClick() {
        long userId = this.userId;
        long liveId = LiveSessionManager.getInstance().getLiveId();
        EventBus.getDefault().post(new GiftPanelEvent(true, 1, 3, 1, liveId, userId));
        finish();
    }

    /**
     * 管理员设置或取消,更新管理菜单项
     *
     * @param hasManagerRole 是否有管理员角色
     */
    @Override
    public void refreshLocalManagerRole(UserRole userRole, boolean hasManagerRole) {
        userRole.updateManagerOperation(hasManagerRole ? 1 : 2);
        updateManagerItem(hasManagerRole);
        if (presenter != null) {
            presenter.remoteUserInfoData();
        }
    }

    /**
     * 编辑状态，更新mLlManager3个item中最后1个item
     *
     * @param hasManagerRole 是否有管理员角色
     */
    private void updateManagerItem(boolean hasManagerRole) {
        String setManagerString = hasManagerRole ? getResources().getString(R.string.live_manager_unset_manager) :
                getResources().getString(R.string.live_manager_set_manager);
        if (reportItems.size() >= 3) {
            reportItems.remove(reportItems.size() - 1);
        }
        reportItems.add(setManagerString);
    }

    @Override
    public void renderBtnBanned(final LiveMuteStatus muteUser, final UserRole userRole, final long operatorId) {
        // The viewer's permissions come from role flags 1, 2 and 8 for the current room; flags 2
        // and 8 count only when logged in. Holders of flag 1 or 8 may ban anyone, and holders of
        // flag 2 may ban non-jockeys.
        boolean isJockey = userRole != null && userRole.isJockey();
        boolean isHavePermissionCanJockey = LiveConfigManager.getInstance().getRoleStorage().hasRole(LiveSessionManager.getInstance().getRoomId(), 1);
        boolean isFreeze = false;
        boolean isAdmin = false;
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            isFreeze = LiveConfigManager.getInstance().getRoleStorage().hasRole(LiveSessionManager.getInstance().getRoomId(), 2);
            isAdmin = LiveConfigManager.getInstance().getRoleStorage().hasRole(LiveSessionManager.getInstance().getRoomId(), 8);
        }
        boolean isCanBan = isHavePermissionCanJockey || isAdmin || (isFreeze && !isJockey);
        // Flag-2 holders without flag 1 also lose ban rights over a target who is a manager or
        // jockey. For example, a flag-2 viewer looking at a manager first gets isCanBan = true
        // (not a jockey), and this rule sets it back to false.
        if (!isHavePermissionCanJockey && isFreeze && userRole != null && userRole.isManagerOrJockey()) {
            isCanBan = false;
        }

        if (isCanBan) {
            // Slot 1 is replaced with either "was banned" or "ban" according to muteUser, and only
            // when viewing someone else. Ban rights on one's own card change nothing.
            if (SessionManager.getSessionHelper().getUid() != userId) {//非本人
                if (reportItems != null) {
                    if (reportItems.size() >= 2) {
                        reportItems.remove(1);
                    }
                    String banTalkStr = (muteUser != null && muteUser.isBanned()) ? getString(R.string.live_permission_was_banned_talk_tip) : getString(R.string.live_permission_banned_talk);
                    reportItems.add(1, banTalkStr);
                }
            }
        } else {
            // Without ban rights, any slot-1 item is dropped. This can shift a manager or kick
            // label into slot 1.
            if (reportItems.size() >= 2) {
                reportItems.remove(1);
            }
        }
    }

    @Override
    public void renderFollowViews(long followStatus) {
        if (NonEmptyUtils.isFollowing(followStatus)) {
            mLlFollow.setVisibility(View.VISIBLE);
            mTvFollow.setText(getString(R.string.live_card_cancel_follow));
            mTvFollow.setTextColor(0xffffffff);
            mLlFollow.setBackgroundResource(R.drawable.bg_common_radius_button_alpha30);
            mIconFollow.setText(ColorUtils.getString(R.string.live_followed_icon));
        } else if (NonEmptyUtils.isSelf(followStatus)) {
            mLlFollow.setVisibility(View.GONE);
            mTvFollow.setText(getString(R.string.live_card_follow));
            mIconFollow.setText(ColorUtils.getString(R.string.live_follow_icon));
            mTvFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
            mLlFollow.setBackgroundResource(R.drawable.bg_common_radius_button);
        } else {
            mLlFollow.setVisibility(View.VISIBLE);
            mTvFollow.setText(getString(R.string.live_card_follow));
            mIconFollow.setText(ColorUtils.getString(R.string.live_follow_icon));
            mTvFollow.setTextColor(ContextCompat.getColor(this, R.color.white));
            mLlFollow.setBackgroundResource(R.drawable.bg_common_radius_button);
        }
    }

    /**
     * Gifting is disabled when the value identifies the current user, using the same NonEmptyUtils
     * check as the follow button.
     */
    public void renderUserCardReward(long followStatus) {
        if (NonEmptyUtils.isSelf(followStatus)) {
            mUserCardReward.setEnabled(false);
        } else {
            mUserCardReward.setEnabled(true);
        }
    }

    @Override
    public void renderKickStatus(UserRole userRole, boolean isKickUser) {
    }

    @Override
    public void renderMore(long rule) {
    }

    @Override
    public void renderUserRole(final UserRole userRole, final long targetUserId) {
        RxDB.async(new RxDBDataListener<Boolean>() {
            @Override
            public Boolean getData() {
                return LiveConfigManager.getInstance().getRoleStorage().hasRole(LiveSessionManager.getInstance().getRoomId(), 1);
            }

            @Override
            public void onSucceed(Boolean isAdmin) {
                if (userRole == null) {
                    return;
                }
                if (isAdmin) {
                    if (!userRole.isJockey()) {
                        updateManagerItem(userRole.isManager());//设置取消管理员item
                    }
                }
            }
        });
    }

    @Override
    public void renderViewByLiveUser(LiveUser liveUser) {
        if (liveUser != null) {
            renderChatButton(liveUser.id);
            loadUserPortrait(liveUser.portrait);
            setUserName(liveUser.name);
            renderUserLevel(liveUser);
            renderGenderAndAge(liveUser.age, liveUser.gender);
        }
    }

    @Override
    public void renderVipCardStyle(long cardClass, String cardStyle) {
        refreshAvatarFrame();
    }

    @Override
    public void renderPlayerCard(List<EntertainmentAuthCard> list) {
    }

    @Override
    public void renderWaveband(String portraitUrl) {
    }

    private void setUserName(String name) {
        if (mUserCardName != null) {
            mUserCardName.setText(name);
        }
    }

    /**
     * Blocks leaving for chat only when three things hold: some tracked call is in state 3, the
     * call-exit check is enabled, and MyLiveManager has a live id above 0. Any one false value
     * allows leaving.
     */
    private boolean isExitBlocked() {
        List<UserCall> calls = UserCallManager.getInstance().getCalls();
        boolean enable = LiveUtils.isCallExitCheckEnabled();
        boolean isCalling = false;
        for (UserCall call : calls) {
            if (call.call.callState == 3) {
                isCalling = true;
                break;
            }
        }
        Logger2.debug("checkExit calling=%s,enable=%s", isCalling, enable);

        return isCalling && enable && MyLiveManager.getInstance().getLiveId() > 0;
    }

    /**
     * Sends a type-12 ChatMessage2 whose body is {"tgtUid": userId}, but only when viewing another
     * user; opening one's own card sends nothing.
     */
    private void reportEnterEvent() {
        if (userId != SessionManager.getSessionHelper().getUid()) {
            JSONObject jobj = new JSONObject();
            try {
                jobj.put("tgtUid", userId);
                Logz.tag(TAG).i("EventReport=" + jobj.toString());
                EventSender.INSTANCE.send(new ChatMessage2(12, jobj.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        userId = getIntent().getLongExtra("userId", 0);
        liveId = getIntent().getLongExtra("liveId", 0);
        radioId = getIntent().getLongExtra("radioId", 0);
        whereFrom = getIntent().getIntExtra("whereForm", 0);

        reportEnterEvent();
        loadUserInfo();
        presenter = new UserCardPresenter(this, userId, liveId, radioId);
        presenter.remoteUserInfoData();
        presenter.requestUSerPlusData();
        presenter.remoteUserTargetData();
        presenter.requestPPEntertainmentAuthCards(userId);

    }

    /**
     * Recreates the list if it is null and leaves exactly one report label at index 0, which
     * onReport and onManagerClick expect.
     */
    private void initReportItems() {
        if (reportItems == null) {
            reportItems = new LinkedList<>();
        }
        reportItems.clear();
        reportItems.add(getResources().getString(R.string.report));
    }

    /**
     * Hides the level row when the user has no icons; INVISIBLE keeps its space so the layout does
     * not move.
     */
    private void renderUserLevel(LiveUser liveUser) {
        if (null != mUserCardUserLevel) {
            mUserCardUserLevel.setUser(liveUser);

            if (liveUser.icons == null || liveUser.icons.isEmpty()) {
                mUserCardUserLevel.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The default cover is shown while the image loads or when the load fails.
     */
    private void loadUserPortrait(String portraitStr) {
        if (mUserCardImage != null) {
            ImageLoaderHolder.getInstance().load(portraitStr)
                    .circle().centerCrop().withDefaultOptions()
                    .placeholder(R.drawable.default_user_cover)
                    .into(mUserCardImage);
        }
    }

    private void renderGenderAndAge(int age, int gender) {
        if (null != mGenderAndAgeLayout) {
            mGenderAndAgeLayout.setAgeSize(8);
            mGenderAndAgeLayout.setGenderIconSize(8);
            mGenderAndAgeLayout.setAge(age);
            mGenderAndAgeLayout.setGenderIcon(gender);
        }
    }

    /**
     * Disables chat and greys its text when the card shows the logged-in user.
     */
    private void renderChatButton(long userId) {
        if (SessionManager.getSessionHelper().getUid() == userId) {
            mUserCardChat.setEnabled(false);
            mUserCardChat.setTextColor(ContextCompat.getColor(this, R.color.color_e5e5e5));
        } else {
            mUserCardChat.setEnabled(true);
            mUserCardChat.setTextColor(ContextCompat.getColor(this, R.color.color_000000));
        }
    }

    /**
     * Sizes the popup to its longest label by character count, not measured width, at 16sp plus
     * 16dp padding on each side. With 3x density, a longest label measuring 120px gives 120 + 48·2
     * = 216px.
     */
    private float measureMenuWidth(String[] strList) {
        String maxString = "";
        for (int i = 0; i < strList.length; i++) {
            if (strList[i].length() > maxString.length()) {
                maxString = strList[i];
            }
        }
        Paint paint = new Paint();
        paint.setTextSize(DensityUtils.spToPx(this, 16.0F));
        float textPixelsWidth = paint.measureText(maxString);
        return textPixelsWidth + DensityUtils.dpToPx(16.0F) * 2;
    }

    /**
     * 更新踢出选项
     *
     * @param userRole   被查看用户的角色
     * @param isKickUser 是否已被踢出
     */
    private void updateKickTalkItem(final UserRole userRole, final boolean isKickUser) {
        RxDB.async(new RxDB.RxGetDBDataListener<Boolean>() {
            @Override
            public Boolean getData() {
                // Kicking is allowed for any other user when the viewer is the creator, and for a
                // target who is neither manager nor jockey when the viewer is root. Viewing
                // oneself never allows it.
                boolean isKickTalkEnable = false;
                if (SessionManager.getSessionHelper().getUid() == userId) {
                    isKickTalkEnable = false;
                } else if (LiveRoleChecker.isCreator()) {
                    isKickTalkEnable = true;
                } else if (userRole != null && !userRole.isManagerOrJockey() && LiveRoleChecker.isRoot()) {
                    isKickTalkEnable = true;
                } else {
                    isKickTalkEnable = false;
                }
                return isKickTalkEnable;
            }

            @Override
            public void onSucceed(Boolean data) {
                // When kicking is not allowed, any existing kick label is removed. If none exists
                // the loop ends with position equal to the size, and the size check skips the
                // removal.
                if (!data) {
                    int position = 0;
                    for (String item : reportItems) {
                        if (getResources().getString(R.string.live_permission_cancel_kick_talk).equals(item) ||
                                getResources().getString(R.string.live_permission_kick).equals(item)) {
                            break;
                        }
                        position++;
                    }
                    if (reportItems.size() > position) {
                        reportItems.remove(position);
                    }
                    return;
                }
                String kickOrCancelKickString;
                if (isKickUser) {
                    kickOrCancelKickString = getResources().getString(R.string.live_permission_cancel_kick_talk);
                } else {
                    kickOrCancelKickString = getResources().getString(R.string.live_permission_kick);
                }
                // When kicking is allowed, the existing kick label is replaced in place so its
                // position stays the same. If none is found, foundPosition equals the size and the
                // new label is appended. A value of 0 also appends, which only matters for an
                // empty list.
                int foundPosition = 0;
                for (String item : reportItems) {
                    if (getResources().getString(R.string.live_permission_cancel_kick_talk).equals(item) ||
                            getResources().getString(R.string.live_permission_kick).equals(item)) {
                        break;
                    }
                    foundPosition++;
                }

                if (foundPosition > 0) {
                    if (reportItems.size() > foundPosition) {
                        reportItems.remove(foundPosition);
                        reportItems.add(foundPosition, kickOrCancelKickString);
                    } else {
                        reportItems.add(kickOrCancelKickString);
                    }
                } else {
                    reportItems.add(kickOrCancelKickString);
                }
            }

            @Override
            public void onFail() {

            }
        });
    }
}
