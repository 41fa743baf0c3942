/*
 * Shows the waiting list for guest seats in a live room and lets viewers apply for or cancel a
 * seat while hosts and managers change seat layout, call mode and anonymous settings. Waiting ids
 * arrive through setAndUpdateData, and refreshCallList turns them plus role-dependent header rows
 * into the items list that the multi-type adapter renders. A viewer's tap runs requestMic, the
 * record permission, a seat check in the view model, an optional face-verify dialog with a
 * countdown, then joinSeatAfterVerify. Management actions ask for confirmation, send a request
 * under a progress dialog and close the host activity on success.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.CobubTracker;
import app.common.AppContextHolder;
import app.common.ResourceStrings;
import common.StringUtils;
import app.event2.EventBusHelper;
import app.session.SessionUserChecker;
import app.user2.LiveUserCache;
import app.verify.data.AuthenticationResult;
import audio.interactive.info.DeviceInspector;
import auth.manager.AuthManager;
import com.zentezo.component.basetool.common.DateUtil;
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.dialogs.CommonDialog;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomFramework.anonymous.manager.LiveRoomFrameworkAnonymousDataManager;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.lanmeBex.chorus.manager.LiveLanmeBexChorusDataManager;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.CallItemProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.CallModeProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.CallTitleProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.EmptyCallProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.LiveLanmeBexAnonymousSwitchProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.SeatStyleProvider;
import com.zentezo.hy.live.component.lanmeBex.ui.widget.LiveLanmeBexWaitMicView;
import com.zentezo.hy.live.component.lanmeBex.util.SessionHolder;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.lanmeBex.bean.EntModeCall;
import com.zentezo.hy.live.service.lanmeBex.bean.FunUpMicModeBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveCallListEmptyBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunCallListTitleBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveLanmeBexAnonymousSwitchBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveLanmeBexAnonymousUserInfoBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatStyleBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSeatVerify;
import com.zentezo.hy.live.service.lanmeBex.bean.SeatUserVerify;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveLanmeBexAnonymousModeResponse;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveSeatVerifyViewModel;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import schedulers.IoSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import live.room.message.RoleMessage;
import live.seating.LiveLanmeBexWaitEntranceRefreshEvent;
import live.util.LiveUtils;

import me.drakeet.multitype.MultiTypeAdapter;

import platform.LivePlatformService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import role.LiveRoomRoleChecker;
import role.UserRoleManager;

import ui.util.NetworkErrorUtils;
import ui.util.ScreenUtils;

import io.reactivex.Observable;

import scheduler.SchedulerProvider;

public class LiveFunCallListFragment extends BaseWrapperFragment {
    public static final String LIVE_ID = "LIVE_ID";

    private static final String LOG_TAG = "LiveSeatVerify";

    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public RefreshLoadRecyclerLayout refreshLayout;
    public AVLoadingIndicatorView loadingView;
    /**
     * Ticker that rewrites the verify dialog's countdown text each second; disposeCountdown stops
     * it before a new one starts, on cancel, on timeout and in onDestroyView.
     */
    public Disposable countdownDisposable;

    public SpiderDialog verifyDialog;
    public LiveILanmeBexPlatformService platformService;
    public CallItemProvider guestProvider;
    public EmptyCallProvider emptyProvider;
    public CallModeProvider modeSwitchProvider;
    public CallTitleProvider titleProvider;
    public LiveLanmeBexAnonymousSwitchProvider anonymousSwitchProvider;
    /**
     * Provider for the seat style row; its listener routes a chosen style to
     * confirmSeatStyleChange.
     */
    public SeatStyleProvider initData;

    public MultiTypeAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView, so refreshCallList edits it in
     * place and then calls notifyDataSetChanged instead of replacing it.
     */
    public List items = new ArrayList();

    public long liveId;
    /**
     * Read by the refresh layout's isLoading; loadMoreItems and onRefresh set it directly without
     * touching the views, while setLoadingState also swaps the list and spinner visibility.
     */
    public boolean loading = false;
    public LiveLanmeBexWaitMicView waitMicView; //申请、取消上麦按钮
    public LiveFunWaitingUsersBean waitingUsers;
    /**
     * Waiting user ids in queue order; their position becomes each row's rank.
     */
    public List<Long> userIds = new ArrayList<Long>();

    /**
     * Compared against the row count in isLastPage to stop further paging.
     */
    public int totalCount = 0;
    public boolean managerRole = false; //是否是管理员
    public boolean ownerRole = false; //是否是主播
    public boolean anonymousMode = false; //申请上麦是否是匿名
    public LiveSeatVerifyViewModel verifyViewModel;

    @Override
    public void preInit() {
        MethodTracer.i(16241);
        super.preInit();
        if (null != getActivity()) {
            // Uses the activity's contract when attached, otherwise the fragment's own; every
            // request in this class goes through this service.
            platformService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getActivityContract(getActivity());
        } else {
            platformService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getFragmentContract(this);
        }
        // Falls back to 0 when the argument is absent.
        liveId = getArguments().getLong(LIVE_ID, 0);

        // Role 2 sets managerRole and role 1 sets ownerRole, both read from the cached roles for
        // the current room.
        managerRole = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 2);
        ownerRole = UserRoleManager.Companion.getInstance().getRoleCache().hasRole(LivePlayerHelper.getInstance().getRoomId(), 1);

        // Guarded so a repeated preInit does not register twice; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MethodTracer.o(16241);
    }

    public static LiveFunCallListFragment newInstance(long liveId) {
        MethodTracer.i(16240);
        LiveFunCallListFragment fragment = new LiveFunCallListFragment();
        Bundle data = new Bundle();
        data.putLong(LIVE_ID, liveId);
        fragment.setArguments(data);
        MethodTracer.o(16240);
        return fragment;
    }

    private void loadMoreItems() {
        MethodTracer.i(16244);
        loading = true;
        // Asks for the next 20 entries; results come back through setAndUpdateData and
        // setTotalCount.
        platformService.showMoreItems(20);
        MethodTracer.o(16244);
    }

    private void setLoadingState(boolean inLoading) {
        MethodTracer.i(16251);
        // Acts only on a real change, so a call with the current value leaves the views alone;
        // while loading the list is INVISIBLE and the spinner VISIBLE, afterwards the spinner is
        // GONE.
        if (inLoading != loading) {
            loading = inLoading;
            refreshLayout.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        MethodTracer.o(16251);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.live_fragemnt_fun_call_list;
    }

    private void disposeCountdown() {
        MethodTracer.i(16253);
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        MethodTracer.o(16253);
    }

    private void observeVerifyData() {
        MethodTracer.i(16243);
        if (verifyViewModel == null) {
            verifyViewModel = ViewModelProviders.of(this).get(LiveSeatVerifyViewModel.class);
        }
        // Observed with the view lifecycle owner, so verify results stop arriving once the view is
        // destroyed.
        verifyViewModel.getCheckSeatUserVerifyLiveData().observe(getViewLifecycleOwner(), this::onVerifyStatus);
        MethodTracer.o(16243);
    }

    @Override
    public void initView(View parent) {
        MethodTracer.i(16242);
        super.initView(parent);
        refreshLayout = parent.findViewById(R.id.client_call_micro_recycler_view);
        loadingView = parent.findViewById(R.id.live_call_list_loading);
        waitMicView = parent.findViewById(R.id.client_call_micro_btn);
        emptyLayout = parent.findViewById(R.id.ll_empty_layout);
        waitMicView.setOnClickListener(this::onConnectClick);
        refreshLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public boolean isLastPage() {
                MethodTracer.i(16233);
                // With 20 rows and totalCount 20 this is true and paging stops; any headers in
                // items are counted too.
                boolean isLastPage = items.size() >= totalCount;
                MethodTracer.o(16233);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void onRefresh(boolean manual) {
                MethodTracer.i(16235);
                loading = true;
                platformService.showMoreItems(20);
                MethodTracer.o(16235);
            }

            @Override
            public void onLoadMore() {
                MethodTracer.i(16234);
                loadMoreItems();
                MethodTracer.o(16234);
            }

            @Override
            public void showResult() {

            }
        });
        observeVerifyData();
        // Each bean class is registered to one provider below, so the class of an item decides how
        // its row is drawn.
        adapter = new LZMultiTypeAdapter(items);
        emptyProvider = new EmptyCallProvider();

        anonymousSwitchProvider = new LiveLanmeBexAnonymousSwitchProvider();
        anonymousSwitchProvider.setOnAnonymousSwitchChangeListener(this::switchAnonymousMode);

        initData = new SeatStyleProvider();
        initData.setStyleChangeListener(this::confirmSeatStyleChange);

        modeSwitchProvider = new CallModeProvider();
        modeSwitchProvider.setModeChangeListener(this::confirmModeChange);

        titleProvider = new CallTitleProvider();
        guestProvider = new CallItemProvider();
        guestProvider.setItemListener(this::onUserCardClick);
        adapter.register(LiveCallListEmptyBean.class, emptyProvider);
        adapter.register(LiveFunCallListTitleBean.class, titleProvider);
        adapter.register(EntModeCall.class, guestProvider);
        adapter.register(LiveSeatStyleBean.class, initData);
        adapter.register(LiveLanmeBexAnonymousSwitchBean.class, anonymousSwitchProvider);
        adapter.register(FunUpMicModeBean.class, modeSwitchProvider);
        recyclerView = refreshLayout.getSwipeRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        refreshLayout.setAdapter(adapter);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.setItemPrefetchEnabled(true);
        layoutManager.setInitialPrefetchItemCount(2);
        // Manager first, then owner, so for a user with both roles the owner handler is the last
        // listener installed.
        updateConnectEnabled(managerRole);
        updateOwnerEnabled(ownerRole);
        // Hosts never see the apply/cancel button.
        waitMicView.setVisibility(ownerRole ? View.GONE : View.VISIBLE);
        MethodTracer.o(16242);
    }

    @Override
    public void initData() {
        MethodTracer.i(16245);
        super.initData();
        // Runs before loadMoreItems because that method sets loading directly; a later
        // setLoadingState(true) would see no change and leave the spinner hidden.
        setLoadingState(true);
        loadMoreItems();
        // Paints the button from the service's current call state before any reply arrives.
        onCallStatusChanged(platformService.getCallState());
        // Restores whether the current user applies anonymously, as kept by the room's anonymous
        // data manager.
        anonymousMode = LiveRoomFrameworkAnonymousDataManager.Companion.get().isUserAnonymous(SessionUserChecker.INSTANCE.currentUserId());
        MethodTracer.o(16245);
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(16246);
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != loadingView) {
            loadingView.hide();
        }
        // Ends any running countdown so it cannot touch the dialog after the view is gone.
        disposeCountdown();
        MethodTracer.o(16246);
    }

    void onConnectClick(View v) {
        MethodTracer.i(16285);
        CobraClickReport.startTrace(v);
        requestMic();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(16285);
    }

    public void requestMic() {
        MethodTracer.i(16256);
        int callStatus = platformService.getCallState();
        // States 0 and 4 count as not applied; every other state offers the cancel dialog for the
        // state the service reports.
        if (callStatus != 0 && callStatus != 4) {//非申请上麦与抱下，即为已申请与已抱上
            showCancelDialog(platformService.getCallState());
        } else {
            // Request code 105 must match the check in onRequestPermissionsResult; if permission
            // is not yet granted the result arrives there later and this branch only shows the
            // tip.
            if (PermissionUtil.requestPermission(this, 105, PermissionUtil.PermissionEnum.RECORD)) {
                checkSeatVerify();
            } else {
                showOpenMicFirstTip();
            }
        }
        MethodTracer.o(16256);
    }

    public final void showOpenMicFirstTip() {
        MethodTracer.i(16259);
        NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), getResources().getString(R.string.live_open_mic_first));
        MethodTracer.o(16259);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setAndUpdateData(LiveFunWaitingUsersBean waitingUsers) {
        MethodTracer.i(16247);
        // With non-null data this only swaps the ids; the rows are rebuilt only when
        // refreshCallList runs, which happens here only for null data.
        userIds.clear();
        this.waitingUsers = waitingUsers;
        if (waitingUsers != null) {
            userIds.addAll(waitingUsers.userIds);
        } else {
            refreshCallList();
        }
        // Loading ends at once for null or empty data, since there are no rows to wait for.
        if (waitingUsers == null || waitingUsers.userIds.isEmpty()) {
            setLoadingState(false);
        }
        MethodTracer.o(16247);
    }

    public void refreshCallList() {
        MethodTracer.i(16249);
        setLoadingState(false);
        // Returns early when called before initView has built the adapter.
        if (items == null || adapter == null) {
            MethodTracer.o(16249);
            return;
        }

        if (userIds != null) {
            List<EntModeCall> list = new ArrayList<EntModeCall>();
            for (int i = 0; i < userIds.size(); i++) {
                EntModeCall entModeCall = new EntModeCall();
                // Users missing from the cache are replaced further down by a LiveUser built from
                // the id alone, so every row has a user.
                entModeCall.user = LiveUserCache.getInstance().getUser(userIds.get(i));
                entModeCall.userId = userIds.get(i);
                // Hosts and managers see the connect button on each waiting row.
                entModeCall.isShowConnect = managerRole || ownerRole;
                entModeCall.rank = i;
                entModeCall.isAnonymous = false;
                LiveLanmeBexAnonymousUserInfoBean anonymousUserBean = null;
                if (waitingUsers != null) {
                    // A non-null anonymous entry for this id switches the row to the anonymous
                    // avatar and name.
                    anonymousUserBean = waitingUsers.getAnonymousInfo(entModeCall.userId);
                }
                if (anonymousUserBean != null) {
                    entModeCall.isAnonymous = true;
                    entModeCall.anonymousAvatar = anonymousUserBean.getAvatarURL();
                    entModeCall.anonymousName = anonymousUserBean.getNickName();
                }
                if (entModeCall.user == null) {
                    entModeCall.user = new LiveUser(userIds.get(i));
                }
                list.add(entModeCall);
            }
            // Rows are rebuilt from scratch in fixed order: management rows, anonymous switch,
            // waiting title, then users or one empty placeholder.
            items.clear();
            if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
                LiveSeatStyleBean seatStyle = buildSeatStyleBean();
                // Live mode 6 gets no management rows; 7 shows the layout title with seat style
                // and call mode; 9 and 10 show only the call-mode switch; any other mode shows the
                // seat-count title, seat style and call mode.
                switch (LiveRoomSeatManager.getInstance().getLiveMode()) {
                    case 6:
                        break;
                    case 7: {
                        items.add(new LiveFunCallListTitleBean(ResourceStrings.getString(R.string.live_str_seat_layout)));
                        items.add(seatStyle);
                        items.add(new LiveFunCallListTitleBean(ResourceStrings.getString(R.string.live_str_call_seat_mode_switch)));
                        items.add(new FunUpMicModeBean(LiveRoomSeatManager.getInstance().getSubMode()));
                        break;
                    }
                    case 9:
                    case 10: {
                        items.add(new LiveFunCallListTitleBean(ResourceStrings.getString(R.string.live_str_call_seat_mode_switch)));
                        items.add(new FunUpMicModeBean(LiveRoomSeatManager.getInstance().getSubMode()));
                        break;
                    }
                    default: {
                        items.add(new LiveFunCallListTitleBean(ResourceStrings.getString(R.string.live_str_seat_count)));
                        items.add(seatStyle);
                        items.add(new LiveFunCallListTitleBean(ResourceStrings.getString(R.string.live_str_call_seat_mode_switch)));
                        items.add(new FunUpMicModeBean(LiveRoomSeatManager.getInstance().getSubMode()));
                        break;
                    }
                }
            }


            // The anonymous switch appears only in live mode 9: type 1 is the room-wide switch for
            // the host, type 2 is the user's own switch.
            if (LiveRoomSeatManager.getInstance().getLiveMode() == 9) {
                if (LiveRoomRoleChecker.isJockey()) {
                    items.add(new LiveLanmeBexAnonymousSwitchBean(
                            1,
                            LiveRoomFrameworkAnonymousDataManager.Companion.get().isAnonymousState(),
                            ResourceStrings.getString(R.string.live_room_seating_anonymous_room_switch_title),
                            ResourceStrings.getString(R.string.live_room_seating_anonymous_room_switch_sub_title)));
                } else {
                    boolean contains = userIds.contains(SessionUserChecker.INSTANCE.currentUserId());
                    boolean seated = LiveSeatManager.INSTANCE.isUserHostOrSeated(SessionUserChecker.INSTANCE.currentUserId());
                    // A viewer sees the personal switch only when room anonymity is on, the viewer
                    // is in the waiting list and is not already the host or seated.
                    if (LiveRoomFrameworkAnonymousDataManager.Companion.get().isAnonymousState() && contains && !seated) {
                        items.add(new LiveLanmeBexAnonymousSwitchBean(
                                2,
                                anonymousMode,
                                ResourceStrings.getString(R.string.live_room_seating_anonymous_user_switch_title),
                                ResourceStrings.getString(R.string.live_room_seating_anonymous_user_switch_sub_title)));
                    }
                }
            }


            if (LiveRoomRoleChecker.isJockey() || LiveRoomRoleChecker.isManager()) {
                // Managers and hosts get a different section title from viewers; both use a 6 dp
                // value and 6.
                items.add(new LiveFunCallListTitleBean(ResourceStrings.getString(R.string.live_str_apply_mic_mananger_title), ScreenUtils.dpToPx(6), 6));
            } else {
                items.add(new LiveFunCallListTitleBean(ResourceStrings.getString(R.string.live_str_apply_mic_wait_title), ScreenUtils.dpToPx(6), 6));
            }

            if (!list.isEmpty()) {
                items.addAll(list);
            } else {
                items.add(new LiveCallListEmptyBean());
            }

        } else {
            items.clear();
        }
        adapter.notifyDataSetChanged();
        if (null != emptyLayout) {
            // The empty layout shows only when no rows were added, which happens on the userIds
            // null branch.
            emptyLayout.setVisibility(items != null && !items.isEmpty() ? View.GONE : View.VISIBLE);
        }
        MethodTracer.o(16249);
    }

    public final void showCancelDialog(int callState) {
        MethodTracer.i(16262);
        // State 2 is a pending application and is tracked as an apply cancel; any other state is
        // tracked as a leave-seat click.
        if (callState == 2) {
            LiveEventLanvoTix.trackEntertainmentEntranceApplyCancel(getContext(), liveId);
            LiveRotationLanvoTix.trackEntranceCancel(liveId);
        } else {
            LiveLanvoTixServiceManager.get().getLanmeBexService().seatMenuMicOffClickCustomEvent(
                    liveId,
                    SessionManager.getSessionHelper().getUid());
        }
        CommonDialog.createConfirmDialogFragment(getContext(), getString(R.string.warm_tips),
                callState == 2 ? getString(R.string.live_fun_call_waiting_cancel_confirm) : getString(R.string.live_fun_call_off_line_confirm),
                getContext().getResources().getString(R.string.confirm), new Runnable() {
                    @Override
                    public void run() {
                        MethodTracer.i(16238);
                        showMessageDialog("", true, null);
                        // Set before the request, on every confirm including the branch that sends
                        // nothing.
                        LiveRoomSeatManager.getInstance().setLeaveForbidden(true);
                        boolean modeFour = LiveRoomSeatManager.getInstance().isModeFour();
                        // In mode four a user already in the first seat gets no request, and the
                        // progress dialog stays until something else dismisses it.
                        if (modeFour && LiveRoomSeatManager.getInstance().isSelfFirstSeat(liveId)) {
                            //NA
                        } else {
                            // Operation 2 cancels a pending application and operation 3 leaves the
                            // seat; the value is copied to a final local so the lambda can capture
                            // it.
                            int operation = 2;
                            if (callState != 2) {
                                operation = 3;
                            }
                            int finalOperation = operation;
                            platformService.fetchLiveGuestSeatOperation(liveId, operation,
                                    result -> updateWaitingState(finalOperation, result));
                        }
                        MethodTracer.o(16238);
                    }

                    public final void updateWaitingState(final int operation, final Boolean result) {
                        MethodTracer.i(16239);
                        platformService.updateLiveFunWaitingUsers(operation, result);
                        // On success the button returns to state 0; on failure it shows the
                        // service's current state.
                        onCallStatusChanged(result ? 0 : platformService.getCallState());
                        LiveRoomSeatManager.getInstance().setSeatPending(false);
                        MethodTracer.o(16239);
                    }

                }).show(getChildFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        MethodTracer.o(16262);
    }

    public void pollWaitingUsers() {
        MethodTracer.i(16255);
        platformService.fetchLiveFunModeWaitingUsersPolling();
        MethodTracer.o(16255);
    }

    public final void checkSeatVerify() {
        MethodTracer.i(16257);
        // The 3 is passed to the view model unchanged; the result arrives through onVerifyStatus.
        verifyViewModel.checkSeatUserVerify(liveId, 3);
        MethodTracer.o(16257);
    }

    public void updateConnectEnabled(boolean managerRole) {
        MethodTracer.i(16263);
        this.managerRole = managerRole;
        if (managerRole) {
            // Only installs a handler when the role is granted; losing the role updates the flag
            // and leaves the handler in place.
            guestProvider.setConnectChangedListener((position, call, btnView) -> manageGuest(position, call, btnView));
        }
        MethodTracer.o(16263);
    }

    public void updateOwnerEnabled(boolean ownerRole) {
        MethodTracer.i(16264);
        this.ownerRole = ownerRole;
        if (ownerRole) {
            guestProvider.setConnectChangedListener((position, call, btnView) -> manageGuestFromSwitch(position, call, btnView));
        }
        MethodTracer.o(16264);
    }

    public final void showVerifyDialog(SeatUserVerify verify) {
        MethodTracer.i(16252);
        String transactionId = verify.getTransactionId();//流水号
        // getCountdown is an absolute deadline in epoch milliseconds; for example a deadline 90
        // 000 ms away gives 90 000 here and a formatted 90 seconds for the text.
        long baseCountdownMills = verify.getCountdown() - System.currentTimeMillis();
        long leftCountdownMills = baseCountdownMills;
        String countdownStr = DateUtil.converLongTimeToStr(Math.max(0, baseCountdownMills));
        // Closes any earlier verify dialog before deciding, so at most one is open.
        if (verifyDialog != null) {
            verifyDialog.dismiss();
        }
        // An expired deadline shows the too-late toast and stops the ticker without opening a
        // dialog.
        if (leftCountdownMills <= 0) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_not_in_time_to_verify_tip));
            disposeCountdown();
            MethodTracer.o(16252);
            return;
        }
        final long finalBaseCountdownSeconds = leftCountdownMills;
        // Only repeat verifications fill the placeholder with the remaining time; first ones show
        // the content as sent.
        String contentText = verify.isFirstVerify() ? verify.getContent() : verify.getContent().replace("${}", countdownStr);
        verifyDialog = DialogExtKt.showDoubleButtonDialogWithDismiss((AppCompatActivity) getActivity(),
                getString(R.string.live_check_seat_verify_tips),
                contentText,
                getString(R.string.live_later_continue),
                getString(R.string.live_start_now),
                () -> startFaceVerify(transactionId, verify),
                () -> onVerifyLater(),
                () -> onVerifyCancel());

        // Stops any previous ticker so two cannot update the same dialog.
        disposeCountdown();

        // First verifications get no ticker, so their dialog has no running countdown.
        if (!verify.isFirstVerify()) {
            // 每秒刷新一次倒计时文案
            countdownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(second -> onCountdownTick(finalBaseCountdownSeconds, verify, second));
        }
        MethodTracer.o(16252);
    }

    public final void joinSeatAfterVerify() {
        MethodTracer.i(16258);
        showMessageDialog("", true, null);
        String session = SessionHolder.getInstance().getSessionKey();
        LiveEventLanvoTix.trackEntertainmentEntranceApply(getContext(), liveId, session);
        LiveRotationLanvoTix.trackEntranceApply(liveId);
        // Operation 1 applies for a seat; the reply goes to onMicApplyResult, which also clears
        // the progress dialog through onCallStatusChanged.
        platformService.fetchLiveGuestSeatOperation(liveId, 1,
                result -> onMicApplyResult(result));
        MethodTracer.o(16258);
    }

    public final LiveSeatStyleBean buildSeatStyleBean() {
        MethodTracer.i(16250);
        LiveSeatStyleBean bean = new LiveSeatStyleBean();
        int current = LiveRoomSeatManager.getInstance().getSeatMode();
        // In mode seven the left option is layout style 2 and seat mode 1 selects the right item;
        // mode zero below reverses both, so seat mode 1 selects the left item.
        if (LiveRoomSeatManager.getInstance().isModeSeven()) {
            bean.leftLayoutStyle = 2;
            bean.rightLayoutStyle = 1;
            bean.leftTxt = ResourceStrings.getString(R.string.live_room_seating_sing_seat_style_horizontal);
            bean.rightTxt = ResourceStrings.getString(R.string.live_room_seating_sing_seat_style_vertical);
            bean.entranceAlign = 1;
            if (current == 1) {
                bean.selectedItem = 1;
            } else {
                bean.selectedItem = 0;
            }
            bean.leftOperateTips = ResourceStrings.getString(R.string.live_rrom_seatint_sing_seat_operate_left);
            bean.rightOperateTips = ResourceStrings.getString(R.string.live_rrom_seatint_sing_seat_operate_right);
        }
        if (LiveRoomSeatManager.getInstance().isModeZero()) {
            bean.leftLayoutStyle = 1;
            bean.rightLayoutStyle = 2;
            bean.leftTxt = ResourceStrings.getString(R.string.live_room_seating_party_seat_style_normal);
            bean.rightTxt = ResourceStrings.getString(R.string.live_room_seating_party_seat_style_special);
            bean.entranceAlign = 0;
            if (current == 1) {
                bean.selectedItem = 0;
            } else {
                bean.selectedItem = 1;
            }
            bean.leftOperateTips = ResourceStrings.getString(R.string.live_rrom_seatint_party_seat_operate_left);
            bean.rightOperateTips = ResourceStrings.getString(R.string.live_rrom_seatint_party_seat_operate_right);
        }
        MethodTracer.o(16250);
        return bean;
    }

    public final int reportAnonymousClick(int anonymousType, boolean isSwitchOpen) {
        MethodTracer.i(16261);
        // Type 1 is the room switch and maps to operate type 1 (on) or 2 (off); any other type is
        // the user switch and maps to 3 (on) or 4 (off), the codes that handleAnonymousOperate
        // expects.
        if (1 == anonymousType) {
            LiveLanvoTixServiceManager.get().getLanmeBexService().reportRoomAnonymousAppClick(liveId, isSwitchOpen ? 1 : 0,
                    LivePlayerHelper.getInstance().getChannelId());
            int operateType = isSwitchOpen ? 1 : 2;
            MethodTracer.o(16261);
            return operateType;
        } else {
            LiveLanvoTixServiceManager.get().getLanmeBexService().reportUserAnonymousAppClick(liveId, isSwitchOpen ? 1 : 0,
                    LivePlayerHelper.getInstance().getChannelId());
            int operateType = isSwitchOpen ? 3 : 4;
            MethodTracer.o(16261);
            return operateType;
        }
    }

    public final void handleAnonymousOperate(int operationType) {
        MethodTracer.i(16260);
        switch (operationType) { // 操作:1:开启终极麦 2:关闭终极麦 3:开启麦位匿名 4:关闭麦位匿名
            case 1:
                LiveRoomFrameworkAnonymousDataManager.Companion.get().setAnonymousState(true);//修改全局的匿名麦标记状态
                EventBusHelper.post(new LiveLanmeBexWaitEntranceRefreshEvent(liveId, false));//通知进场列表更新
                break;
            case 2:
                LiveRoomFrameworkAnonymousDataManager.Companion.get().setAnonymousState(false);//修改全局的匿名麦标记状态
                EventBusHelper.post(new LiveLanmeBexWaitEntranceRefreshEvent(liveId, false));//通知进场列表更新
                break;
            case 3:
                // Types 3 and 4 change only this fragment's personal anonymous flag; no event is
                // posted.
                anonymousMode = true;
                break;
            case 4:
                anonymousMode = false;
                break;
        }
        MethodTracer.o(16260);
    }

    public final void onMicApplyResult(Boolean result) {
        MethodTracer.i(16271);
        // Operation 1 matches the apply request from joinSeatAfterVerify; success moves the button
        // to state 2 and failure back to 0.
        platformService.updateLiveFunWaitingUsers(1, result);
        onCallStatusChanged(result ? 2 : 0);
        if (result) {
            //申请上麦成功后，手动加入到等麦列表
            long sessionId = LiveUtils.getSessionId();
            // The current user is added locally only with a positive session id, so the row
            // appears before the next poll; room anonymity makes the application anonymous.
            if (sessionId > 0) {
                userIds.add(sessionId);
                if (LiveRoomFrameworkAnonymousDataManager.Companion.get().isAnonymousState()) {
                    anonymousMode = true;
                }
                refreshCallList();
            }
        }
        // Polls whatever the result, so the local list is corrected by server data.
        platformService.fetchLiveFunModeWaitingUsersPolling();//主动拉取点唱麦数据
        MethodTracer.o(16271);
    }

    public final void onVerifyStatus(LiveSeatVerify result) {
        MethodTracer.i(16277);
        SeatUserVerify seatUserVerify = result.getSeatUserVerify();
        // No verify data, or data that needs no dialog, goes straight to the seat application.
        if (seatUserVerify == null || !seatUserVerify.isNeedShowVerifyDialog()) {
            joinSeatAfterVerify();
            MethodTracer.o(16277);
            return;
        }
        showVerifyDialog(seatUserVerify);
        MethodTracer.o(16277);
    }

    public final Unit startFaceVerify(String transactionId, SeatUserVerify verify) {
        MethodTracer.i(16275);
        // Emulators below Android O get a toast and no verification; Unit.INSTANCE is still
        // returned for the Kotlin callback.
        if (DeviceInspector.getInstance().isEmulator() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_not_install_alipay));//请先安装支付宝
            Logz.tag(LOG_TAG).i(String.format("模拟器，要求去手机端安装支付宝"));
            MethodTracer.o(16275);
            return Unit.INSTANCE;
        }
        VerifyManager.getInstance().startFaceVerify(getContext(), transactionId, result -> onVerifyResult(verify, result));
        MethodTracer.o(16275);
        return Unit.INSTANCE;
    }

    public static Unit onVerifyLater() {
        MethodTracer.i(16274);
        Logz.tag(LOG_TAG).i(String.format("稍后进行"));
        MethodTracer.o(16274);
        return Unit.INSTANCE;
    }

    public final Unit onVerifyCancel() {
        MethodTracer.i(16273);
        disposeCountdown();
        MethodTracer.o(16273);
        return Unit.INSTANCE;
    }

    public final void onCountdownTick(long baseCountdownMills, SeatUserVerify verify, Long second) {
        MethodTracer.i(16272);
        // Tick values start at 0 one second after subscribing, hence the plus one: with a base of
        // 5000 ms, tick 0 leaves 4000 and tick 4 leaves 0, which closes the dialog.
        long leftMills = baseCountdownMills - (second + 1) * 1000;
        long leftTime = Math.max(0, leftMills);
        View view = verifyDialog.getContainer();
        if (view != null) {
            TextView tvContent = view.findViewById(R.id.tvContent);
            if (tvContent != null) {
                String timeWuStr = DateUtil.converLongTimeToStr(leftTime);
                tvContent.setText(verify.getContent().replace("${}", timeWuStr));
            }
        }

        // Uses the unclamped value, so a deadline already passed by the first tick also ends here.
        if (leftMills <= 0) {
            Logz.tag(LOG_TAG).i("倒计时结束，关闭弹窗");
            if (verifyDialog != null) {
                verifyDialog.dismiss();
            }
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_not_in_time_to_verify_tip)); // 未在时间内完成验证，请稍后再进行
            disposeCountdown();
        }
        MethodTracer.o(16272);
    }

    public final void onVerifyResult(SeatUserVerify verify, AuthenticationResult result) {
        MethodTracer.i(16276);
        Logz.tag(LOG_TAG).i(String.format("获取认证结果：%s,错误码：%s", result.getState(), result.getErrorCode()));
        if (AuthManager.isPassedState(result.getErrorCode())) {
            SpiderToastManagerKt.toastShort(getString(R.string.common_face_not_install_alipay));//请先安装支付宝
        }
        // States 1 and 2 sync the transaction and apply for the seat, and state 2 also shows the
        // success toast; state 3 syncs and toasts only on a repeat verify, so a failed first
        // verify shows nothing.
        switch (result.getState()) {
            case 1:
            case 2: {
                if (2 == result.getState()) {
                    SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_successful));// 已完成人脸识别
                }
                // Sends 1 for a first verification and 0 otherwise.
                verifyViewModel.syncUserVerifyNo(liveId, result.getTransactionId(), verify.isFirstVerify() ? 1 : 0);
                joinSeatAfterVerify();
                break;
            }
            case 3: {
                if (!verify.isFirstVerify()) {
                    SpiderToastManagerKt.toastShort(getString(R.string.common_face_verify_failed));//认证失败
                    verifyViewModel.syncUserVerifyNo(liveId, result.getTransactionId(), verify.isFirstVerify() ? 1 : 0);
                }
            }
            default:
                break;
        }
        MethodTracer.o(16276);
    }

    public final void switchAnonymousMode(boolean isOpen, int anonymousType, Function0<Unit> view) {
        MethodTracer.i(16283);
        // The progress dialog is closed in onAnonymousSwitchResult whatever the outcome.
        showMessageDialog(ResourceStrings.getString(R.string.live_permission_operating), true, null);
        int operateType = reportAnonymousClick(anonymousType, isOpen);
        platformService.switchLiveAnonymousModeOperate(liveId, operateType, result -> onAnonymousSwitchResult(view, result));
        MethodTracer.o(16283);
    }

    public final Unit onAnonymousSwitchResult(Function0<Unit> view, LiveLanmeBexAnonymousModeResponse result) {
        MethodTracer.i(16284);
        dismissDialog();
        if (result.isSuccess()) {
            // The row's own update runs only on success, before the server's target operation is
            // applied locally.
            view.invoke();
            handleAnonymousOperate(result.getTargetOperationType());
        }
        MethodTracer.o(16284);
        return Unit.INSTANCE;
    }

    public final void changeSeatLayout(int item) {
        MethodTracer.i(16281);
        // item is the selected style index from the seat style row; the reply is handled by
        // onSeatStyleResult.
        platformService.fetchLiveSeatLayoutOperate(liveId, item, (result) -> onSeatStyleResult(result));
        showMessageDialog("", true, null);
        MethodTracer.o(16281);
    }

    public final Unit onSeatStyleResult(LiveSeatStyleResponse result) {
        MethodTracer.i(16282);
        dismissDialog();
        if (result.getRcode() == 0) {
            SpiderToastManagerKt.toastShort(R.string.live_str_change_success);
            platformService.fetchLiveFunModeWaitingUsersPolling(); //布局修改成功后，手动触发
            if (getBaseActivity2() != null) {
                getBaseActivity2().finish();
            }
        } else {
            // Same failure tip precedence as the call-mode change: chorus text when chorus data is
            // initialized, else mode seven, else mode zero, else empty.
            String modeTips = LiveRoomSeatManager.getInstance().isModeZero() ? ResourceStrings.getString(R.string.live_str_change_fail, "样式") : "";
            modeTips = LiveRoomSeatManager.getInstance().isModeSeven() ? ResourceStrings.getString(R.string.live_str_change_fail, "布局") : modeTips;
            String failTips = LiveLanmeBexChorusDataManager.Companion.get().getInitialized() ? ResourceStrings.getString(R.string.live_str_chorus_change_fail) : modeTips;
            SpiderToastManagerKt.toastShort(failTips);
        }
        MethodTracer.o(16282);
        return null;
    }

    public final void confirmSeatStyleChange(int item, String title) {
        MethodTracer.i(16280);
        String modeTips = "";
        // Mode seven overrides the mode-zero tip when both hold.
        if (LiveRoomSeatManager.getInstance().isModeZero()) {
            modeTips = ResourceStrings.getString(R.string.live_str_seat_style_change_in_team_war_tips, "样式");
        }
        if (LiveRoomSeatManager.getInstance().isModeSeven()) {
            modeTips = ResourceStrings.getString(R.string.live_str_seat_style_change_in_team_war_tips, "布局");
        }
        // During an active team war a style change is refused with the tip, but only when one of
        // the two modes produced a tip.
        if (LiveRoomSeatManager.getInstance().isTeamWarActive() && (!StringUtils.isEmpty(modeTips))) {
            SpiderToastManagerKt.toastShort(modeTips);
            MethodTracer.o(16280);
            return;
        }
        showConfirmDialog(ResourceStrings.getString(R.string.delete_program_dialog_tips), title, ResourceStrings.getString(R.string.cancel),
                ResourceStrings.getString(R.string.confirm), () -> changeSeatLayout(item));
        MethodTracer.o(16280);
    }

    public final void confirmModeChange(int item) {
        MethodTracer.i(16279);
        // Item 1 is worded as apply-to-join, any other value as free join.
        String modeStr = item == 1
                ? ResourceStrings.getString(R.string.live_str_fun_call_operate_apply)
                : ResourceStrings.getString(R.string.live_str_fun_call_operate_free);
        showConfirmDialog(ResourceStrings.getString(R.string.delete_program_dialog_tips),
                ResourceStrings.getString(R.string.live_str_mode_change_title, modeStr),
                ResourceStrings.getString(R.string.cancel), ResourceStrings.getString(R.string.confirm), new CallModeTask(this, item));
        MethodTracer.o(16279);
    }

    public final void onUserCardClick(int position, EntModeCall call, View btnView) {
        MethodTracer.i(16278);
        // Ids of 0 or below open no card.
        if (call != null && call.userId > 0) {
            LiveComponentProvider.Companion.get().getMemberComponent().startUserInfoCardActivity(getActivity(), call.userId, liveId, LivePlayerHelper.getInstance().getRoomId());
            if (!LiveRoomRoleChecker.isJockey()) {
                CobubTracker.trackEvent(getContext(), "EVENT_LIVE_ENTERTAINMENT_ENTRANCE_USERCARD"); //麦位弹框上卡片点击
            }
        }
        MethodTracer.o(16278);
    }

    public final void onCancelGuestResult(TextView btnView, Boolean result) {
        MethodTracer.i(16270);
        if (result) {
            btnView.setVisibility(View.GONE);
            platformService.fetchLiveFunModeWaitingUsersPolling();
        }
        MethodTracer.o(16270);
    }

    public final void manageGuest(int position, EntModeCall data, TextView btnView) {
        MethodTracer.i(16269);
        if (data != null && data.user != null) {
            // Both manage handlers send operation 1 for the user; this one's reply goes to
            // onCancelGuestResult, which hides the button and polls on success.
            platformService.fetchLiveSeatGuestManager(liveId, 1, data.user.id, (result) -> onCancelGuestResult(btnView, result));
        }
        MethodTracer.o(16269);
    }

    public final void onGuestManageResult(TextView btnView, Boolean result) {
        MethodTracer.i(16268);
        if (result) {
            btnView.setVisibility(View.GONE);
            platformService.fetchLiveFunModeWaitingUsersPolling();
        }
        MethodTracer.o(16268);
    }

    public final void manageGuestFromSwitch(int position, EntModeCall data, TextView btnView) {
        MethodTracer.i(16267);
        if (data != null && data.user != null) {
            // Same request as manageGuest, installed for hosts; onGuestManageResult hides the
            // button and polls on success.
            platformService.fetchLiveSeatGuestManager(liveId, 1, data.user.id, (result) -> onGuestManageResult(btnView, result));
        }
        MethodTracer.o(16267);
    }

    public void onUpdateCallList(boolean anonymous) {
        MethodTracer.i(16248);
        if (anonymous) {
            // Only switches anonymity on; false leaves the current flag as it is.
            anonymousMode = true;//用户申请上麦时候，自动切换成匿名
        }
        refreshCallList();
        MethodTracer.o(16248);
    }

    //更新点唱状态
    public void onCallStatusChanged(int state) {
        MethodTracer.i(16254);
        // Dismisses any progress dialog first, so apply and cancel replies that end here also
        // clear it.
        dismissDialog();
        // Hosts keep the button hidden from initView, so state changes are ignored for them.
        if (!ownerRole) {//用户是观众会显示申请上麦，已申请，取消已申请
            switch (state) {
                case 0: {
                    waitMicView.setVisibility(View.VISIBLE);
                    waitMicView.setTitles(ResourceStrings.getString(R.string.live_fun_call_request_on_line), "");
                    waitMicView.updateMicBackground(true);
                    break;
                }
                case 1:
                    waitMicView.setVisibility(View.GONE);
                    break;
                case 2: {
                    waitMicView.setVisibility(View.VISIBLE);
                    // The waiting position is the service's zero-based call index plus one, so
                    // index 0 shows as first in line.
                    waitMicView.setTitles(ResourceStrings.getString(R.string.live_fun_call_cancel_on_line), ResourceStrings.getString(R.string.live_fun_call_waiting, platformService.getCallIndex() + 1));
                    waitMicView.updateMicBackground(false);
                    break;
                }
                case 3:
                    waitMicView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
        MethodTracer.o(16254);
    }

    /**
     * Delivered on the main thread. Only the manager role is re-checked here; ownerRole stays
     * as read in preInit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveUserRoleUpdateEvent(RoleMessage event) {
        MethodTracer.i(16265);
        // The role checker comes in the event payload; a null payload changes nothing.
        LiveRoomRoleChecker checker = (LiveRoomRoleChecker) event.data;
        if (checker != null) {
            boolean newRole = checker.hasRole(LivePlayerHelper.getInstance().getRoomId(), 2);
            // Calls through only on a change, so repeated events with the same role do no work.
            if (managerRole != newRole) {
                updateConnectEnabled(newRole);
            }
        }
        MethodTracer.o(16265);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MethodTracer.i(16266);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as from an interrupted request, is ignored; only code 105 from
        // requestMic is handled.
        if (requestCode == 105 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkSeatVerify();
            } else {
                NetworkErrorUtils.showShortToastMessage(AppContextHolder.getContext(), getResources().getString(R.string.live_open_mic_first));
            }
        }
        MethodTracer.o(16266);
    }

}
