/*
 * Shows the user's own page: a scrolling menu list whose first row is a separately inflated
 * header, with a status-bar panel that fades in as the list scrolls. onCreate gets the view model
 * and registers on two event buses, and onCreateView inflates both layouts, binds the views and
 * fills the list from cached JSON until the view model's live data replaces it. Menu taps are
 * debounced and dispatched by the numeric type in each item's action JSON, either to fixed
 * handlers or to the generic action engine. refreshData runs on resume, when the fragment is shown
 * again and on publish events. It refreshes the header, requests the menu, posts a sync broadcast
 * and pushes a network sync whose callback can refresh the header again. Starting a live broadcast
 * passes a chain of local checks before a permission request to the server.
 */
package com.dorvinia.cylavik.activities.fm.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import lib.common.core.account.PhoneBindChecker;
import lib.common.core.viewmodel.ViewModelHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.managers.syncstate.SyncStateBus;
import com.zalnera.common.events.PublishSuccessEvent;
import com.wbtech.ums.UmsAgent;
import com.dorvinia.lizhi.miletro.utils.SignLogger;
import app.core.AppCore;
import com.dorvinia.cylavik.LiveVipPanelHelper;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.user.CurrentUser;
import com.dorvinia.cylavik.activities.QRCodeActivity;
import com.dorvinia.cylavik.activities.settings.FeedBackTypeActivity;
import com.dorvinia.cylavik.activities.settings.SettingsActivity;
import com.dorvinia.cylavik.common.base.modules.AppRouter;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.router.provider.host.IHostModuleService;
import com.dorvinia.cylavik.common.base.router.provider.live.ILiveCommonModuleService;
import com.dorvinia.cylavik.common.base.router.provider.login.ILoginModuleService;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.common.base.utils.PromptUtil;
import com.dorvinia.cylavik.common.base.utils.CollectionUtils;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.common.base.views.fragment.BaseLazyFragment;
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter;
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView;
import com.dorvinia.cylavik.common.IdentityVerifyManager;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.dorvinia.cylavik.common.netwoker.scenes.NetSceneRequest;
import com.dorvinia.cylavik.common.netwoker.responses.NetSyncResponse;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.mine.views.MyInfoHeaderView;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import app.netbase.NetScene;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;
import app.common.Logger2;
import com.dorvinia.cylavik.util.AppSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import zalnera.kotlin.my.bean.MenuItem;
import zalnera.kotlin.my.bean.UserInfoMenuGroup;
import zalnera.kotlin.my.mvvm.viewmodel.MyViewModel;
import zalnera.kotlin.my.provider.MenuGroupItemProvider;
import zalnera.kotlin.my.utils.MyPageReporter;
import zalnera.kotlin.my.weiget.MyMenuListView;

public class MyFragmentV2 extends BaseLazyFragment implements NotificationObserver, ITNetSceneEnd {

   
    /**
     * Passed to the permission check and matched in onRequestPermissionsResult, so only the result
     * of this request resumes the live check.
     */
    private static final int recordPermissionRequestCode = 1010;
    private View rootView;
    private MyInfoHeaderView headerInfoView;
    private LzMultipleItemAdapter menuAdapter;
    @BindView(R.id.rvMenuList)

    MyMenuListView rvMenuList;
    @BindView(R.id.header_setting)
    View settingView;
    @BindView(R.id.icon_scale)
    IconFontTextView iconScale;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.status_bg_panel)
    View statusBgPanel;
    /**
     * Scroll distance in pixels over which the status panel's alpha rises from 0 to 1.
     */
    private final float scrollThreshold = DensityUtils.dpToPx(60f);
    /**
     * Running total of the onScrolled dy deltas, floored at zero.
     */
    private int scrollOffset = 0;
    /**
     * Inflated apart from rootView and added as the adapter's header row; headerInfoView is looked
     * up inside it.
     */
    private View headerView;
    /**
     * Set only during header setup, and stays false when the host service is null or reports
     * false.
     */
    private boolean isPPVip;
    private MyViewModel viewModel;
    /**
     * Last value from onUserVisibleChanged; it gates exposure reporting on resume and is passed
     * along with menu exposure.
     */
    private boolean isUserVisible;


    /**
     * Forwards each vertical delta to updateHeaderAlpha; added in initMenuList and removed in
     * onDestroy.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updateHeaderAlpha(dy);
        }
    };

    /**
     * Time in milliseconds of the last accepted menu tap, for the debounce below.
     */
    private long lastClickTime = 0;

    /**
     * A tap counts only when more than 500 ms have passed since the last accepted one: taps at
     * 1000 and 1400 give 400, so the second is ignored, and a tap at 1600 gives 600 from 1000, so
     * it is accepted. Returns null as the Kotlin Unit result.
     */
    private Function2<MenuItem, Integer, Unit> menuItemClickHandler = (menuItems, integer) -> {
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            handleMenuAction(menuItems);
            MyPageReporter.INSTANCE.reportItemClick(menuItems);
        }
        return null;
    };


    /**
     * Logs the item's event id before parsing. optInt gives 0 when "type" is absent, which falls
     * to the default branch. Malformed action JSON is only printed, and nothing opens.
     */
    private void handleMenuAction(MenuItem it) {
        UmsAgent.b(this.getActivity(), it.getEventId());

        try {
            JSONObject json = new JSONObject(it.getAction());
            int type = json.optInt("type");
            switch (type) {
                case 2675:
                    openMakeFriendPage();
                    break;
                case 2676:
                    startLiveCheck();
                    break;
                case 2677:
                    openFeedback();
                    break;
                case 2678:
                    handleReservedAction();
                    break;
                case 2679:
                    AppRouter.GiftModule.giftModuleService.navGiftRewardActivity(getContext());
                    break;
                default:
                    // The raw action string is parsed again there, and the title serves as the
                    // stat key.
                    handleActionJson(it.getAction(), it.getTitle());
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openFeedback() {
        startActivity(FeedBackTypeActivity.intentFor(this.getContext(), FeedBackTypeActivity.MYACTIVITY));
    }

    // 该菜单类型当前不做处理
    private void handleReservedAction() {
    }

    /**
     * The checks run in order and any of them can stop the flow: no bound phone opens the bind
     * flow and returns, but only when the login service exists. Next come a failed
     * record-permission check and two ongoing-call checks. onRequestPermissionsResult calls this
     * method again, so every check is rerun after a grant.
     */
    private void startLiveCheck() {
        if (!PhoneBindChecker.Companion.getInstance().hasBindPhone()) {
            ILoginModuleService moduleService = AppRouter.LoginModule.loginModuleService;
            if (moduleService != null) {
                moduleService.startBindPhone(this.getContext());
                return;
            }
        }
        if (!hasRecordPermission()) {
            return;
        }
        if (AppRouter.VoiceCallModule.voiceCallModuleService.isVoiceCalling(true)) {
            return;
        }
        if (AppRouter.ConnectModule.connectModuleService.isVoiceCalling(true)) {
            return;
        }
        requestOpenLivePermission();
    }

    private void openMakeFriendPage() {
        ILiveCommonModuleService liveModuleService = AppRouter.LiveModule.liveCommonModuleService;
        if (liveModuleService != null) {
            liveModuleService.onStartMakeFriendHomdPage(getContext());
        }
    }

    /**
     * Empty or null JSON logs an error and returns. When the title equals the literal key checked
     * below and the parsed url is not empty, the url gets source=mine appended; for example,
     * page?a=1 becomes page?a=1&source=mine.
     */
    private void handleActionJson(String json, String statKey) {
        if (TextUtils.isEmpty(json)) {
            SignLogger.logError("跳转出现异常");
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            Action action = Action.parseJson(object, "");

            if (CollectionUtils.isNotEmpty(action.url)
                    && "水晶球".equals(statKey)) {
                action.url = Uri.parse(action.url).buildUpon().appendQueryParameter("source", "mine").build().toString();
            }

            ActionEngine.getInstance().action(action, this.getContext());
        } catch (JSONException e) {
            Logz.e(e);
        }
    }

    /**
     * Runs only when logged in. It asks for the verify state with a callback that does nothing,
     * and it logs any exception so the notification and view-creation paths keep going.
     */
    private void syncMessageState() {
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            try {
                IdentityVerifyManager.getInstance().requestVerifyState((type, code, msg) -> {
                });
            } catch (Exception e) {
                Logz.e(e);
            }
        }
    }

    private void initMenuList() {
        // Observes with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.getMenuGroupData().observe(this, this::updateMenuList);
        rvMenuList.addOnScrollListener(scrollListener);
        String jsonCache = AppSettings.getString("key_menu_list");
        // An empty cache still renders an empty list, so the adapter and header row exist at once;
        // otherwise the cached groups under key_menu_list show first.
        if (TextUtils.isEmpty(jsonCache)) {
            updateMenuList(new ArrayList());
        } else {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds
            // UserInfoMenuGroup elements rather than maps.
            Type type = new TypeToken<ArrayList<UserInfoMenuGroup>>() {
            }.getType();
            updateMenuList(new Gson().fromJson(jsonCache, type));
        }
    }


    private void initClickListeners() {
        iconScale.setOnClickListener(v -> startActivity(QRCodeActivity.intentFor(getContext())));
        settingView.setOnClickListener(v -> {
            UmsAgent.b(AppContextHolder.getContext(), "EVENT_MY_SETTING");
            startActivity(SettingsActivity.intentFor(getContext()));
        });
    }


    /**
     * Requires headerView to be inflated already, which onCreateView does before calling this.
     */
    private void initHeaderView() {
        IHostModuleService iHostModuleService = AppRouter.HostModule.hostModuleService;
        if (null != iHostModuleService && iHostModuleService.isEnablePPVip()) {
            isPPVip = iHostModuleService.isEnablePPVip();
        }

        headerInfoView = headerView.findViewById(R.id.my_info_header);


        initClickListeners();

    }


    /**
     * 显示开播授权提示
     */
    private void showAuthorizeDialog() {
        // The confirm action works only while logged in: it updates the session, starts identity
        // verification with request code 1000 and notifies the panel helper. The show notification
        // runs right after the dialog is requested.
        showConfirmDialog("", getString(R.string.openlive_authorize_tip), getString(R.string.cancel),
                getString(R.string.openlive_authorize_ok), () -> {
                    if (SessionManager.getSessionHelper().isLoggedIn()) {
                        SessionManager.getSessionHelper().updateSession();
                        IdentityVerifyManager.getInstance().startVerify(getActivity(), 1000);
                        LiveVipPanelHelper.onAuthorizeConfirm();
                    }
                });
        LiveVipPanelHelper.onAuthorizeDialogShow();
    }


    public static MyFragmentV2 newInstance() {
        return new MyFragmentV2();
    }


    //  发送同步 我的页面相关状态广播
    private void postSyncState() {
        // Posts a one-element int array to SyncStateBus only when a session exists.
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            SyncStateBus.getDefault().post(new int[]{
                    1
            });
        }
    }

    private void requestMenuList() {
        viewModel.requestMyPageMenuList(0);
    }

    /**
     * 同步我的相关数据
     */
    private void requestUserInfoSync() {
        // Pushed only with a session. end() handles op-128 scenes by casting them to
        // NetSceneRequest and reading their sync data.
        if (AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            AppCore.getService().pushScene(new NetSceneRequest(7));
        }
    }


    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        // Exposure is reported each time the page becomes visible.
        if (isVisibleToUser) {
            MyPageReporter.INSTANCE.reportPageExposure();
        }
    }

    @Override
    public String getTitle() {
        return AppContextHolder.getContext().getString(R.string.my_title);
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        // Only op 128 is handled, even though listeners for 512 and 378 are also registered.
        // errType 0 or 4 with errCode below 246 qualifies, and a missing reqResp returns. Every
        // sync entry with cmd 61473 refreshes the header, so several matches refresh it several
        // times.
        if (scene != null && scene.getOp() == 128) {
            NetSceneRequest request = (NetSceneRequest) scene;
            if (errType == 0 || errType == 4) {
                if (errCode < 246) {
                    if (request.reqResp == null) {
                        return;
                    }
                    NetSyncResponse response = (NetSyncResponse) request.reqResp.getResponse();
                    if (response.pbResponse != null && response.pbResponse.getSyncDataCount() > 0) {
                        for (int i = 0; i < response.pbResponse.getSyncDataCount(); i++) {
                            // 收到指定同步命令时刷新头部信息
                            if (response.pbResponse.getSyncData(i).getCmd() == 61473 && headerInfoView != null) {
                                headerInfoView.refresh();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Context getObserverContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    public boolean hasRecordPermission() {
        // The request code links a later permission result to this fragment's handler.
        return PermissionUtil.checkPermission(this, recordPermissionRequestCode, PermissionUtil.PermissionEnum.RECORD);
    }

    /**
     * 请求开播权限
     */

    public void requestOpenLivePermission() {
        // Shown before the request and dismissed in both onSuccess and onError.
        showProgressDialog("", true, null);

        ZalneRaBusiness.RequestPPOpenLivePermission.Builder requestBuilder = ZalneRaBusiness.RequestPPOpenLivePermission.newBuilder();
        requestBuilder.setHead(CurrentUser.getHead());

        ZalneRaBusiness.ResponsePPOpenLivePermission.Builder responseBuilder = ZalneRaBusiness.ResponsePPOpenLivePermission.newBuilder();

        PBRxTask<ZalneRaBusiness.RequestPPOpenLivePermission.Builder, ZalneRaBusiness.ResponsePPOpenLivePermission.Builder> task =
                new PBRxTask<>(requestBuilder, responseBuilder);
        task.setOP(12612);

        task.observe()
                .v(input ->
                        input.build()
                )
                .a(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZalneRaBusiness.ResponsePPOpenLivePermission>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        MyFragmentV2.this.dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponsePPOpenLivePermission response) {
                        MyFragmentV2.this.dismissProgressDialog();
                        // The prompt is shown before the attachment check, so it appears even when
                        // the fragment is gone. Rcode 0 starts live, 2 and 3 both show the
                        // authorize dialog, and any other or missing rcode does nothing more.
                        if (response.hasPrompt()) {
                            PromptUtil.getInstance().showPrompt(response.getPrompt());
                        }
                        // Skips navigation and dialogs when the fragment is detached or its
                        // activity is finishing by the time the response arrives.
                        if (isAdded() && !(MyFragmentV2.this.getBaseActivity() == null
                                || MyFragmentV2.this.getBaseActivity().isFinishing())) {
                            if (response.hasRcode()) {
                                if (0 == response.getRcode()) {
                                    AppRouter.LiveModule.liveModuleService.goStartLive(getContext());
                                } else if (2 == response.getRcode()) {
                                    showAuthorizeDialog();
                                } else if (3 == response.getRcode()) {
                                    showAuthorizeDialog();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * The header refresh is skipped until the header is bound; the menu request, sync broadcast
     * and network sync always run, the last two only with a session.
     */
    public void refreshData() {
        if (headerInfoView != null) {
            headerInfoView.refresh();
        }
        requestMenuList();
        postSyncState();
        requestUserInfoSync();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, because initMenuList observes its live data.
        viewModel = ViewModelHelper.INSTANCE.getViewModel(this, MyViewModel.class);
        // Both bus registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        SyncStateBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_v2, container, false);
        headerView = inflater.inflate(R.layout.layout_my_fragment_header, container, false);
        ButterKnife.bind(this, rootView);
        // Forces updateMenuList to build a new adapter with the newly inflated headerView, rather
        // than keep one holding views from an earlier inflation.
        menuAdapter = null;
        initHeaderView();
        initMenuList();
        // Six notification keys are registered, but onNotify acts on only three; each is removed
        // in onDestroy.
        AppCore.getConnectionSettings().addObserver("sync_my_user_plus_info", this);
        AppCore.getConnectionSettings().addObserver("notifiLoginOk", this);
        AppCore.getConnectionSettings().addObserver("notifiLogOutOk", this);
        AppCore.getConnectionSettings().addObserver("updateFavorState", this);
        AppCore.getConnectionSettings().addObserver("show_download_badge", this);
        AppCore.getConnectionSettings().addObserver("updateAddFriendState", this);
        // Network-service listeners by op; only 128 is acted on in end().
        AppCore.getService().addListener(128, this);
        AppCore.getService().addListener(512, this);
        AppCore.getService().addListener(378, this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations from onCreate and onCreateView; rvMenuList must still be bound
        // here for the scroll listener to be removed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        AppCore.getConnectionSettings().removeObserver("sync_my_user_plus_info", this);
        AppCore.getConnectionSettings().removeObserver("notifiLoginOk", this);
        AppCore.getConnectionSettings().removeObserver("notifiLogOutOk", this);
        AppCore.getConnectionSettings().removeObserver("updateFavorState", this);
        AppCore.getConnectionSettings().removeObserver("show_download_badge", this);
        AppCore.getConnectionSettings().removeObserver("updateAddFriendState", this);
        AppCore.getService().removeListener(128, this);
        AppCore.getService().removeListener(512, this);
        AppCore.getService().removeListener(378, this);
        rvMenuList.removeOnScrollListener(scrollListener);
        SyncStateBus.getDefault().unRegister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hiding, if logged in and session value 34 equals 1, it resets the value to 0 and
        // posts updateTotalMessageState. When showing, it reloads everything through refreshData.
        if (hidden) {
            SessionDBHelper sessionDBHelper = AppCore.getAccountStorage().getSessionDbHelper();
            boolean hasLogin = sessionDBHelper.isLoggedIn();
            boolean showDotMyShow = hasLogin && (sessionDBHelper.getValueOrDefault(34,
                    Integer.valueOf(0)) == 1);

            if (showDotMyShow) {
                sessionDBHelper.storeValue(34, Integer.valueOf(0));
                AppCore.getConnectionSettings().post("updateTotalMessageState");
            }
        } else {
            refreshData();
        }

    }

    @Override
    public void onNotify(String key, Object value) {
        // Only login, logout and sync_my_user_plus_info trigger the sync broadcast and
        // verify-state request; other keys are just logged.
        Logger2.debug("MyActivity onNotify key=%s", key);
        if ("notifiLoginOk".equals(key)
                || "notifiLogOutOk".equals(key)
                || "sync_my_user_plus_info".equals(key)) {
            postSyncState();
            syncMessageState();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == recordPermissionRequestCode) { // 音频权限
            // Denial shows a toast and stops. An empty grantResults array does not return, so
            // startLiveCheck runs and checks permission again.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast(getActivity(), getResources().getString(R.string.openlive_record_permission_error));
                return;
            }
            startLiveCheck();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        // Reports exposure on resume only if the last visibility change made the page visible.
        if (isUserVisible) {
            MyPageReporter.INSTANCE.reportPageExposure();
        }
    }


    /**
     * Sticky, so a PublishSuccessEvent posted before registration is still delivered when
     * registering. Inside an RxDB task it adds one to session value 8003, for example 4 becomes 5,
     * then calls refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserInfoRefreshEvent(PublishSuccessEvent event) {
        RxDB.execute(new RxDB.RxDBTask<Boolean>() {
            @Override
            public Boolean setData() {
                SessionDBHelper dbHelper = SessionManager.getSessionHelper();
                int refreshFlag = (int) dbHelper.getValue(8003);
                dbHelper.storeValue(8003, (int) refreshFlag + 1);
                refreshData();
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests the verify state once the view exists.
        syncMessageState();
    }

    /**
     * The adapter is created once per view, with load-more off and the header added. Later calls only
     * replace the data. Exposure is reported with the current visibility.
     */
    private void updateMenuList(List<UserInfoMenuGroup> menuGroups) {
        if (menuAdapter == null) {
            menuAdapter = new LzMultipleItemAdapter<UserInfoMenuGroup>(
                    rvMenuList,
                    new MenuGroupItemProvider(menuItemClickHandler)
            );
            menuAdapter.setLoadMoreEnabled(false);
            menuAdapter.addHeaderView(headerView);
            rvMenuList.renderMenuListAdapter(menuAdapter);
        }
        menuAdapter.setData(menuGroups);
        MyPageReporter.INSTANCE.reportMenuExposure(menuGroups, isUserVisible);
    }

    /**
     * alpha is offset divided by threshold, capped at 1: with a 120 px threshold, an offset of 60
     * gives 0.5 and 200 gives 1. Scrolling back past the top floors the offset at 0, so alpha
     * never goes negative.
     */
    private void updateHeaderAlpha(int dy) {
        scrollOffset += dy;
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }

        float alpha = scrollOffset / scrollThreshold;
        if (alpha > 1f) alpha = 1f;

        statusBgPanel.setAlpha(alpha);
    }

}
