package com.dorvinia.cylavik.activities.fm.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.managers.vip.VipManager;
import com.zentezo.zalnera.managers.syncstate.SyncStateBus;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.UserLevels;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.UserVipIdenty;
import com.zentezo.zalnera.tools.GameCenterHelper;
import com.zentezo.zalnera.tools.VipRoomNavigator;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.AppComponent;
import app.core.AppCore;
import com.dorvinia.cylavik.LiveVipPanelHelper;
import com.dorvinia.cylavik.account.CurrentUser;
import com.dorvinia.cylavik.activities.QRCodeActivity;
import com.dorvinia.cylavik.activities.settings.FeedBackTypeActivity;
import com.dorvinia.cylavik.activities.settings.SettingsActivity;
import com.dorvinia.cylavik.activities.wallet.MyCoinActivity;
import com.dorvinia.cylavik.authenticationsdk.LZAuthentication;
import com.dorvinia.cylavik.authenticationsdk.beans.IdentityInfo;
import com.dorvinia.cylavik.common.base.router.AppRouter;
import com.zentezo.hy.basic.temp.social.listener.MessageDBListener;
import com.zentezo.hy.basic.temp.social.listener.NotifyDBListener;
import com.zentezo.hy.basic.temp.social.listener.ProgramMessageDBListener;
import com.zentezo.hy.basic.bean.SystemMessage;
import com.zentezo.hy.basic.temp.user.bean.UserLevel;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.temp.social.bean.ChatMessage;
import com.dorvinia.cylavik.common.base.router.provider.host.IHostModuleService;
import com.dorvinia.cylavik.common.base.router.provider.live.IMyLiveModuleService;
import com.dorvinia.cylavik.common.base.router.provider.login.ILoginModuleService;
import com.zentezo.hy.basic.router.provider.social.ISocialModuleDBService;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment;
import com.dorvinia.cylavik.common.base.views.widget.MyGeneralItemView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.dorvinia.cylavik.common.AuthenticationHelper;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.common.netwoker.response.SyncResponse;
import com.dorvinia.cylavik.common.netwoker.scene.NetSceneRequest;
import com.dorvinia.cylavik.config.ConfigManager;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.library.LZImageLoader;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.mine.views.MyInfoHeaderView;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import com.dorvinia.cylavik.protocol.LZUserSyncPtlbuf;
import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.db.StorageColumnListener;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.util.AppSettings;

import org.json.JSONException;
import org.json.JSONObject;

import zalnera.common.login.base.bind.PhoneBindManager;
import zalnera.common.social.base.stats.SocialEvents;

/**
 * 个人中心
 */
public class MyFragment extends BaseLazyFragment implements NotificationObserver,
        ITNetSceneEnd, MessageDBListener, NotifyDBListener, ProgramMessageDBListener, StorageColumnListener
{
    private static final int RECORD_PERMISSION_REQUEST = 1010;

    @BindView(R.id.my_vip_identity_item)
    RelativeLayout mVipIdentityView;
    @BindView(R.id.iv_vip_identity)
    ImageView ivMyVipIdentity;
    @BindView(R.id.my_wealth_level_item)
    RelativeLayout mMyWealthLevelView; // 等级
    @BindView(R.id.my_coin_item)
    RelativeLayout mMyCoinView; // 我的钱包
    @BindView(R.id.my_package_item)
    MyGeneralItemView mMyPackageView; // 我的礼包
    @BindView(R.id.my_openlive_entrance)
    RelativeLayout mOpenLiveEnterance; // 我要开播
    @BindView(R.id.my_sign_entrance)
    RelativeLayout mSignAgreementEnterance;
    @BindView(R.id.my_social_experiment)
    RelativeLayout mSocialExperimentItem; // 交友入口
    @BindView(R.id.tv_unread_msg)
    ShapeTvTextView myUnreadTv; // 未读消息数
    @BindView(R.id.my_carnival_charts_title)
    TextView mCarnivalChartsItemTitle; // 狂欢榜标题
    @BindView(R.id.my_carnival_charts_experiment)
    RelativeLayout mCarnivalChartsItemEnterance; // 狂欢榜入口
    @BindView(R.id.my_play_auth_entrance)
    RelativeLayout mPlayAuthEntrance; // 实名认证入口
    @BindView(R.id.my_coupon_item)
    RelativeLayout mCouponItemEnterance; // 优惠券入口
    @BindView(R.id.my_feed_back_item)
    RelativeLayout mFeedBackView; // 反馈
    @BindView(R.id.header_setting)
    View settingView; // 设置
    @BindView(R.id.my_gamecenter_identity_item)
    RelativeLayout mGamecenterItem; // 游戏中心入口
    @BindView(R.id.tv_level)
    TextView tvLevel; // 等级
    @BindView(R.id.my_info_header)
    MyInfoHeaderView mInfoHeaderView;
    private View rootView;
    private boolean ppVipEnabled; // 是否开启PP VIP身份
    ISocialModuleDBService socialDbService = AppRouter.socialHolder.socialDbService;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, rootView);
        loadPPVipAndSetup();

        AppCore.getConnectionSettings().addObserver("sync_my_user_plus_info", this);
        AppCore.getConnectionSettings().addObserver("notifiLoginOk", this);
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this);
        AppCore.getConnectionSettings().addObserver("updateFavorState", this);
        AppCore.getConnectionSettings().addObserver("updateNotifyState", this);
        AppCore.getConnectionSettings().addObserver("show_download_badge", this);
        AppCore.getConnectionSettings().addObserver("updateAddFriendState", this);
        AppCore.getConnectionSettings().addObserver("open_live_config_change", this);
        AppCore.getService().addListener(128, this);
        AppCore.getService().addListener(512, this);
        AppCore.getService().addListener(378, this);
        socialDbService.getConversationStorage().addListener(this);
        socialDbService.getMessageListStorage().addChangeListener(this);
        socialDbService.getNotifyListStorage().addChangeListener(this);
        //点击设置进入SettingsActivity
        settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmsAgent.b(AppContextHolder.getContext(), "EVENT_MY_SETTING");
                startActivity(SettingsActivity.intentFor(getContext()));
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkAuthenticationState();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppCore.getService().removeListener(128, this);
        AppCore.getService().removeListener(512, this);
        AppCore.getService().removeListener(378, this);
        AppCore.getConnectionSettings().removeObserver("sync_my_user_plus_info", this);
        AppCore.getConnectionSettings().removeObserver("notifiLoginOk", this);
        AppCore.getConnectionSettings().removeObserver("notifiLogOutOk", this);
        AppCore.getConnectionSettings().removeObserver("updateFavorState", this);
        AppCore.getConnectionSettings().removeObserver("updateNotifyState", this);
        AppCore.getConnectionSettings().removeObserver("show_download_badge", this);
        AppCore.getConnectionSettings().removeObserver("updateAddFriendState", this);
        AppCore.getConnectionSettings().removeObserver("open_live_config_change", this);
        socialDbService.getConversationStorage().removeListener(this);
        socialDbService.getMessageListStorage().removeChangeListener(this);
        socialDbService.getNotifyListStorage().removeChangeListener(this);
        SyncStateBus.getDefault().unRegister(this);
    }

    @OnClick(R.id.my_feed_back_item)
    void enterFeedBack() {
        UmsAgent.b(getActivity(), "EVENT_PUBLIC_MY_TO_FEEDBACK");
        startActivity(FeedBackTypeActivity.intentFor(getContext(), FeedBackTypeActivity.MYACTIVITY));
    }

    @OnClick(R.id.my_info_scan)
    void enterScan() {
        startActivity(QRCodeActivity.intentFor(getContext()));
    }

    @Override
    public Context getObserverContext() {
        return getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reportOpenLiveExposure();
        }
    }

    @Override
    public void onNotify(String key, Object value) {
        Logger2.debug("MyActivity onNotify key=%s", key);
        if ("notifiLoginOk".equals(key) || "notifiLogOutOk".equals(key) || "sync_my_user_plus_info".equals(key)) {
            // 登录了，同步一下 info
            syncLevelIfLoggedIn();
            checkAuthenticationState();
        } else if ("updateNotifyState".equals(key)) {
            renderMessageView();
        } else if ("open_live_config_change".equals(key)) {
            updateOpenLiveEntrance();
        }
    }

    private static void applyItemStyle(MyGeneralItemView itemView, String title) {
        itemView.setRightText(title, R.dimen.general_font_size_14, R.color.color_000000_30);
    }

    @Override
    public String getTitle() {
        return AppContextHolder.getContext().getString(R.string.my_title);
    }

    /**
     * 登录了，同步一下个人信息
     */
    private void syncLevelIfLoggedIn() {
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            onUserInfoRefreshed();
            SyncStateBus.getDefault().post(1);
        }
    }

    /**
     * 获取id是2001(评论)、2002(分享)、2003(点赞)未读消息
     */
    private void renderMessageView() {
        SessionDBHelper sessionDbHelper = AppCore.getAccountStorage().getSessionDbHelper();
        int newCommentMsg = sessionDbHelper.isLoggedIn() ?
                sessionDbHelper.getValue(2001, 0) : 0;
        int newShareMsg = sessionDbHelper.isLoggedIn() ?
                sessionDbHelper.getValue(2002, 0) : 0;
        int newLikeMsg = sessionDbHelper.isLoggedIn() ?
                sessionDbHelper.getValue(2003, 0) : 0;
        int count = socialDbService.getConversationStorage().getUnreadCountContainsStranger() - newCommentMsg -
                newShareMsg - newLikeMsg;

        Logger2.debug(
                "renderMessageView count=%s,newCommentMsg=%s,newShareMsg=%s,newLikeMsg=%s",
                count,
                newCommentMsg,
                newShareMsg,
                newLikeMsg);
        if (count <= 0) {
            myUnreadTv.setVisibility(View.GONE);
        } else {
            myUnreadTv.setScaleY(1.0f);
            myUnreadTv.setScaleX(1.0f);
            myUnreadTv.setVisibility(View.VISIBLE);
            if (count <= 99) {
                myUnreadTv.setText(String.valueOf(count));
                myUnreadTv.setTextSize(10);
            } else {
                myUnreadTv.setTextSize(9);
                myUnreadTv.setText("99+");
            }
        }

    }

    private void onUserInfoRefreshed() {

    }

    private void onPendingRefresh() {

    }

    /**
     * 打开会话中保存的设置页跳转
     */
    private void openLizhiSetting() {
        String json = (String) AppCore.getAccountStorage().getSessionDbHelper().getValue(100, (Object) null);
        if (!StringUtils.isBlank(json)) {
            try {
                Action action = Action.parseJson(new JSONObject(json), null);
                ActionEngine.getInstance().action(action, getActivity(), getString(R.string.my_setting_lizhi));
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    /**
     * 已登录时查询实名认证状态
     */
    private void checkAuthenticationState() {
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            try {
                AuthenticationHelper.getInstance().checkVerifyState(new LZAuthentication.MyVerifyStateListener() {
                    @Override
                    public void onState(int state, IdentityInfo identityInfo, String message) {}
                });
            } catch (Exception e) {
                Logz.e(e);
            }
        }
    }

    /**
     * 添加
     *
     * @param message :
     */
    @Override
    public void add(ChatMessage message) {
        renderMessageView();
    }

    @Override
    public void notify(String sessionId) {
        if ("*".equals(sessionId)) {
            renderMessageView();
        }
    }

    /**
     * 更新
     */
    @Override
    public void updateNotify() {
        renderMessageView();
    }

    /**
     * 全部移除
     */
    @Override
    public void removeAllNotify() {
        renderMessageView();
    }


    /**
     * 更新
     */
    @Override
    public void update() {
        renderMessageView();
    }

    @Override
    public void removeAll() {
        renderMessageView();
    }

    @Override
    public void remove(ChatMessage message) {
        renderMessageView();
    }

    @Override
    public void onMessageDataChanged() {
        renderMessageView();
    }

    @Override
    public void add(SystemMessage systemMessage) {
        renderMessageView();
    }

    @Override
    public void remove(SystemMessage systemMessage) {
        renderMessageView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncStateBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        socialDbService.getProgramMessageStorage().addChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        socialDbService.getProgramMessageStorage().removeChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCore.getAccountStorage().getSessionDbHelper();
        if (mInfoHeaderView != null) {
            mInfoHeaderView.refreshUserInfo();
        }
        syncLevelIfLoggedIn();
        renderMessageView();
        onUserInfoRefreshed();
        showWealthLevelAndSync();
        onPendingRefresh();
        updateOpenLiveEntrance();
        requestSyncNetScene();
        reportGameCenterExposure();
        reportOpenLiveExposure();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
            if (sessionDBHelper.isLoggedIn()) {
                if (sessionDBHelper.getValue(34, 0) == 1) {
                    sessionDBHelper.storeValue(34, 0);
                    AppCore.getConnectionSettings().post("updateTotalMessageState");
                }
            }
        }
    }

    /**
     * 我要开播 入口
     */
    private void updateOpenLiveEntrance() {
        IMyLiveModuleService myLiveModuleService = AppRouter.liveHolder.myLiveService;
        boolean isShowOpenLive = false;
        if (myLiveModuleService != null) {
            isShowOpenLive = myLiveModuleService.isOpenLiveEntranceShow();
        }
        mOpenLiveEnterance.setVisibility(isShowOpenLive ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求同步数据
     */
    private void requestSyncNetScene() {
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            AppCore.getService().pushScene(new NetSceneRequest(7));
        }
    }

    /**
     * 同步请求结束，收到用户附加信息同步时刷新头部
     *
     * @param type
     * @param errCode
     * @param errMsg
     * @param netScene
     */
    @Override
    public void end(int type, int errCode, String errMsg, NetScene netScene) {
        if (netScene != null && netScene.getOp() == 128) {
            NetSceneRequest request = (NetSceneRequest) netScene;
            if ((type == 0 || type == 4) && errCode < 246) {
                if (null == request.reqResp) {
                    return;
                }
                LZUserSyncPtlbuf.ResponseNetSceneSync response =
                        ((SyncResponse) request.reqResp.getResponse()).syncResponse;
                if (response != null && response.getSyncDataCount() > 0) {
                    for (int i = 0; i < response.getSyncDataCount(); i++) {
                        if (response.getSyncData(i).getCmd() == 61473) {
                            if (mInfoHeaderView != null) {
                                mInfoHeaderView.refreshUserInfo();
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscriberSync(3)
    public void onSyncLevel(UserLevels levels) {
        if (levels != null && levels.userLevelList != null) {
            Logger2.debug("%s", "[onSyncLevel] " + levels);
            for (int i = 0; i < levels.userLevelList.size(); i++) {
                UserLevel userLevel = levels.userLevelList.get(i);
                if (userLevel.mType == 1) {
                    if (userLevel.mLevel > 0) {
                        tvLevel.setText(userLevel.mLevel + "");
                    } else {
                        tvLevel.setText("");
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(userLevel.mAction);
                        mMyWealthLevelView.setTag(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MyFragment.RECORD_PERMISSION_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getActivity(), getResources().getString(R.string
                        .openlive_record_permission_error));
            } else {
                mOpenLiveEnterance.performClick();
            }
        }
    }

    /**
     * 同步后个人中心用户信息
     *
     * @param vipIdenty VIP身份
     */
    @SubscriberSync(5)
    public void onSyncVipIdentiy(UserVipIdenty vipIdenty) {
        if (VipManager.getInstance().isVipEnabled() && ppVipEnabled) {
            //根据身份信息来显示或者隐藏图标
            if (vipIdenty != null && vipIdenty.vipIcon != null && !StringUtils
                    .isEmpty(vipIdenty.vipIcon.badgeUrl) && ivMyVipIdentity != null) {
                // 加载身份图标
                if (vipIdenty.vipIcon.badgeAspect > 0) {
                    int width = DensityUtils.dpToPx(28);
                    //高度=宽*宽高比
                    int height = (int) (width * vipIdenty.vipIcon.badgeAspect);
                    if (ivMyVipIdentity.getLayoutParams() != null) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivMyVipIdentity
                                .getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        ivMyVipIdentity.setLayoutParams(layoutParams);
                    }
                }
                ivMyVipIdentity.setVisibility(View.VISIBLE);
                LZImageLoader.getInstance().displayImage(vipIdenty.vipIcon.badgeUrl, ivMyVipIdentity);
            }
        } else {
            ivMyVipIdentity.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示财富等级并同步
     */
    private void showWealthLevelAndSync() {
        mMyWealthLevelView.setVisibility(View.VISIBLE);
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            SyncStateBus.getDefault().post(3, 5);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        setupCarnivalCharts();
        setupPlayAuthEntrance();
    }

    public boolean checkRecordPermission() {
        return PermissionUtil.checkPermission(this, RECORD_PERMISSION_REQUEST, PermissionUtil.PermissionEnum.RECORD);
    }

    /**
     * 点击我要开播，进入直播间
     */
    public void requestOpenLivePermission() {
        showProgressDialog("", true, null);
        ZalneRaBusiness.RequestPPOpenLivePermission.Builder requestBuilder = ZalneRaBusiness.RequestPPOpenLivePermission
                .newBuilder();
        requestBuilder.setHead(CurrentUser.getHead());
        PBRxTask<ZalneRaBusiness.ResponsePPOpenLivePermission.Builder> task = new PBRxTask<>(requestBuilder,
                ZalneRaBusiness.ResponsePPOpenLivePermission.newBuilder());
        task.setOP(12612);
        task.observe().map(responseBuilder -> responseBuilder.build()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new BaseSubscriber<ZalneRaBusiness.ResponsePPOpenLivePermission>() {
                    @Override
                    public void onSuccess(
                            ZalneRaBusiness.ResponsePPOpenLivePermission response) {
                        dismissProgressDialog();
                        if (response.hasPrompt()) {
                            PromptUtil.getInstance().parsePrompt(response.getPrompt());
                        }
                        if (isAdded() && getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                            if (response.hasRcode()) {
                                if (response.getRcode() == 0) {
                                    AppRouter.liveHolder.myLiveService.goStartLive(getContext());
                                } else if (2 == response.getRcode() || 3 == response.getRcode()) {
                                    // 未认证
                                    showOpenLiveAuthorizeDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissProgressDialog();
                    }
                });
    }

    private void showOpenLiveAuthorizeDialog() {
        String content = getString(R.string.openlive_authorize_tip);
        showConfirmDialog("", content, getString(R.string.cancel), getString(R.string.openlive_authorize_ok), new Runnable() {
            @Override
            public void run() {
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    SessionManager.getSessionHelper().getUid();

                    AuthenticationHelper.getInstance().startVerify(MyFragment.this.getActivity(), 1000);
                    LiveVipPanelHelper.reportAuthorizeConfirmClick();
                }
            }
        });

        //打开直播间前授权的E点
        LiveVipPanelHelper.reportAuthorizeDialogExposure();
    }

    private void setupCarnivalCharts() {
        String json = ConfigManager.getInstance().getConfigValue("carnivalCharts");
        if (StringUtils.isEmpty(json)) {
            mCarnivalChartsItemEnterance.setVisibility(View.GONE);
        } else {
            mCarnivalChartsItemEnterance.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject(json);
                final Action action = Action.parseJson(jsonObject, "");
                if (!CollectionUtils.isNullOrEmpty(action.title)) {
                    mCarnivalChartsItemTitle.setText(action.title);
                }
                mCarnivalChartsItemEnterance.setOnClickListener(v -> ActionEngine.getInstance().action(action, getContext()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void setupPlayAuthEntrance() {
        if (mPlayAuthEntrance != null) {
            String json = ConfigManager.getInstance().getConfigValue("playerAuth");
            if (StringUtils.isEmpty(json)) {
                mPlayAuthEntrance.setVisibility(View.GONE);
            } else {
                mPlayAuthEntrance.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    final Action action = Action.parseJson(jsonObject, "");
                    mPlayAuthEntrance.setOnClickListener(
                            v -> {
                                ActionEngine.getInstance().action(
                                        action,
                                        getContext());
                                UmsAgent.b(getActivity(), "EVENT_MY_REALNAME_ENTRANCE_CLICK");
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void reportGameCenterExposure() {
        if (getUserVisibleHint() && mGamecenterItem != null && mGamecenterItem.getVisibility() == View.VISIBLE) {
            try {
                JSONObject mGameCenterObject = GameCenterHelper.getConfig();

                JSONObject sendObject = new JSONObject();
                sendObject.put("title",
                        mGameCenterObject == null ? getString(R.string.live_gamecenter_def_title) :
                                mGameCenterObject.optString("title", getString(R.string.live_gamecenter_def_title)));
                sendObject.put("subTitle",
                        mGameCenterObject == null ? "" : mGameCenterObject.optString("subTitle", ""));
                UmsAgent.a(getContext(), "EVENT_MY_HOME_GAME_CENTER_EXPOSURE", sendObject.toString());
            } catch (Exception e) {
                Logger2.logException(e);
            }

        }
    }

    public void reportOpenLiveExposure() {
        if (mOpenLiveEnterance != null && mOpenLiveEnterance.getVisibility() == View.VISIBLE) {
            LiveVipPanelHelper.reportOpenLiveEntranceExposure();
        }
    }

    private void loadPPVipAndSetup() {
        // 获取PP VIP身份配置
        IHostModuleService hostModuleService = AppRouter.appConfigHolder.hostModuleService;
        if (hostModuleService != null) {
            if (hostModuleService.isEnablePPVip()) {
                ppVipEnabled = hostModuleService.isEnablePPVip();
            }

        }
        setupClickListeners();
    }

    private void setupClickListeners() {

        //等级跳转
        mMyWealthLevelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JSONObject jsonObject = null;
                Object tag = mMyWealthLevelView.getTag();
                if (tag != null && tag instanceof JSONObject) {
                    jsonObject = (JSONObject) tag;
                }
                UmsAgent.b(getContext(), "EVENT_PUBLIC_USERCENTER_MYLEVEL_CLICK");
                if (jsonObject != null) {
                    try {
                        Action action = Action.parseJson(jsonObject, "");
                        if (action != null) {
                            ActionEngine.getInstance().action(action, getContext(),"");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //我的钱包
        mMyCoinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                UmsAgent.b(getActivity(), "EVENT_MY_HOME_MYPURSE_CLICK");
                AppSettings.setWalletNewTipVisible(false);
                String json = ConfigManager.getInstance().getConfigValue("newmywallet");
                if (!StringUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        Action action = Action.parseJson(jsonObject, "");
                        ActionEngine.getInstance().action(action, getContext());
                        return;
                    } catch (JSONException e) {
                        Logz.e(e);
                    }
                }
                MyFragment.this.startActivity(MyCoinActivity.intentFor(getActivity()));
            }
        });

        //我的背包
        mMyPackageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = AppComponent.getHostConfig().getValue(1005);
                JSONObject jsonObject = null;
                if (tag != null && tag instanceof JSONObject) {
                    jsonObject = (JSONObject) tag;
                }
                if (jsonObject != null) {
                    try {
                        Action action = Action.parseJson(jsonObject, "");
                        if (action != null) {
                            ActionEngine.getInstance().action(action, getContext(),"");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (ppVipEnabled) {
            //开启VIP身份时显示入口
            mVipIdentityView.setVisibility(View.VISIBLE);
            mVipIdentityView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VipRoomNavigator.navigate(getContext());
                    UmsAgent.b(getContext(), "EVENT_MY_NOBLE_ENTRANCE_CLICK");
                }
            });
        }


        if (GameCenterHelper.isEnabled()) {
            try {
                if (rootView != null) {
                    mGamecenterItem.setVisibility(View.VISIBLE);
                    TextView tvGamcenterTitle = rootView.findViewById(R.id.tv_gamecenter_title);
                    TextView tvGamecenterSubTitle = rootView.findViewById(R.id.tv_gamecenter_subtitle);
                    JSONObject mGameCenterObject = GameCenterHelper.getConfig();
                    tvGamcenterTitle.setText(mGameCenterObject == null ? getString(R.string.live_gamecenter_def_title) :
                            mGameCenterObject.optString("title",
                                    getString(R.string.live_gamecenter_def_title)));
                    tvGamecenterSubTitle.setText(mGameCenterObject == null ? "" :
                            mGameCenterObject.optString("subTitle", ""));
                    if (mGameCenterObject != null && !TextUtils.isEmpty(mGameCenterObject.optString("subTitle", ""))) {
                        long tempColor = mGameCenterObject.optLong("subTitleTextColor", 0);
                        try {
                            tvGamecenterSubTitle
                                    .setTextColor(Color.parseColor(String.format("#%s", Long.toHexString(tempColor))));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    mGamecenterItem.setOnClickListener(v -> {
                        GameCenterHelper.open(getContext());
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("title",
                                    mGameCenterObject == null ? getString(R.string.live_gamecenter_def_title) :
                                            mGameCenterObject.optString("title",
                                                    getString(R.string.live_gamecenter_def_title)));
                            jsonObject.put("subTitle",
                                    mGameCenterObject == null ? "" : mGameCenterObject.optString("subTitle", ""));
                            jsonObject.put("action", GameCenterHelper.getAction());
                            UmsAgent
                                    .a(getContext(),"EVENT_MY_HOME_GAME_CENTER_CLICK",
                                            jsonObject.toString());
                        } catch (Exception e) {
                            Logger2.logException(e);
                        }
                    });
                }
            } catch (Exception e) {
                Logz.e(e);
                mGamecenterItem.setVisibility(View.GONE);
            }
        }

        //我要开播
        mOpenLiveEnterance.setOnClickListener(view -> {
            LiveVipPanelHelper.reportOpenLiveClick();
            if (!PhoneBindManager.getInstance().isPhoneBound()) {
                ILoginModuleService loginModuleService = AppRouter.loginHolder.loginModuleService;
                if (loginModuleService != null) {
                    loginModuleService.startBindPhone(getContext());
                    return;
                }
            }
            if (checkRecordPermission()) {
                if (AppRouter.voiceHolder.voiceCallService.isVoiceCalling(true)) {
                    return;
                }
                if (AppRouter.chatHolder.voiceChatService.isVoiceCalling(true)) {
                    return;
                }
                requestOpenLivePermission();
            }
        });

        //主播签约
        String signAgreement = ConfigManager.getInstance().getConfigValue("signagreement");
        mSignAgreementEnterance.setVisibility(StringUtils.isEmpty(signAgreement) ? View.GONE : View.VISIBLE);
        mSignAgreementEnterance.setOnClickListener(view -> {
            if (!StringUtils.isEmpty(signAgreement)) {
                try {
                    JSONObject jsonObject = new JSONObject(signAgreement);
                    Action action = Action.parseJson(jsonObject, "");
                    ActionEngine.getInstance().action(action, getContext());
                    UmsAgent.b(getContext(), "EVENT_MY_SIGN_ENTRANCE_CLICK");
                } catch (JSONException e) {
                    Logz.e(e);
                }
            }
        });

        //交友
        mSocialExperimentItem.setOnClickListener(view -> {
            if (AppRouter.liveHolder.makeFriendService != null) {
                UmsAgent.b(AppContextHolder.getContext(), SocialEvents.getFriendEntranceClickEvent());
                AppRouter.liveHolder.makeFriendService.onStartMakeFriendHomdPage(getContext());
            }
        });

        //优惠券
        String couponConfig = ConfigManager.getInstance().getConfigValue("mycoupon");
        mCouponItemEnterance.setVisibility(StringUtils.isEmpty(couponConfig) ? View.GONE : View.VISIBLE);
        mCouponItemEnterance.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(couponConfig)) {
                try {
                    JSONObject jsonObject = new JSONObject(couponConfig);
                    Action action = Action.parseJson(jsonObject, "");
                    ActionEngine.getInstance().action(action, getContext());
                } catch (JSONException e) {
                    Logz.e(e);
                }
            }
        });

        setupCarnivalCharts();
        setupPlayAuthEntrance();
    }

}
