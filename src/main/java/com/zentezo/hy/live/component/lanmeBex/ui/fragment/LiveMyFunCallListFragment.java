/*
 * Shows the anchor's waiting-user list as call rows that are driven by a polling service. initView
 * finds the refresh layout first, because initRecyclerView reads it. initData then gets the
 * services, registers this fragment as the polling listener and starts polling. The service pushes
 * user ids through setAndUpdateData, the total through onUpdateItemTotalSize, and the redraw
 * through onUpdateCallList, which rebuilds callItems from userIds and the user cache. Load-more
 * asks the service for 20 more ids, and onDestroyView stops the polling.
 */
package com.zentezo.hy.live.component.lanmeBex.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import analytics.CobubTracker;

import app.user2.LiveUserCache;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.zentezo.hy.common.ui.fragment.BaseWrapperFragment;
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveRotationLanvoTix;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.lanmeBex.ui.provider.CallItemProvider;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.zentezo.hy.live.service.lanmeBex.bean.EntModeCall;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService;
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveCallListPresenterWrapper;
import com.dorvinia.cylavik.livebusiness.R;

import live.userinfo.platform.UserInfoPlatformServiceProvider;

import platform.LivePlatformService;

import ui.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LiveMyFunCallListFragment extends BaseWrapperFragment
        implements LiveCallListPresenterWrapper.LiveIWaitingUsersPollingListener {
    public RefreshLoadRecyclerLayout refreshLayout;
    public SwipeRecyclerView recyclerView;
    public LZMultiTypeAdapter adapter;

    /**
     * Backing list handed to the adapter in initData; refreshCallList clears and refills this same
     * instance instead of replacing it.
     */
    public List callItems = new ArrayList();

    /**
     * Set to true by onLoadMore and back to false by refreshCallList; the refresh layout reads it
     * to avoid issuing overlapping load-more requests.
     */
    public boolean isLoading;
    public long liveId;
    /**
     * Latest waiting-user ids from setAndUpdateData; refreshCallList casts each element to Long.
     */
    public List userIds = new ArrayList();
    /**
     * Server-reported total used by isLastPage; it starts at 0, so the list counts as the last
     * page (0 >= 0) until a total arrives.
     */
    public int totalSize = 0;
    public LiveIUserInfoPlatformService userInfoService;
    public LiveILanmeBexPlatformService seatingService;

    private void initRecyclerView() {
        MethodTracer.i(16320);
        recyclerView = refreshLayout.getSwipeRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPadding(0, ScreenUtils.dpToPx(10.0F), 0, ScreenUtils.dpToPx(10.0F));
        MethodTracer.o(16320);
    }

    public final void initRefreshLayout() {
        MethodTracer.i(16321);
        // Only load-more is enabled; pull-to-refresh is off, which is why onRefresh below is
        // empty.
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setCanRefresh(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        refreshLayout.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public boolean isLastPage() {
                MethodTracer.i(16314);
                // For example, 20 items against a total of 35 is not the last page, while 35
                // against 35 is.
                boolean isLast = callItems.size() >= totalSize;
                MethodTracer.o(16314);
                return isLast;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void onRefresh(boolean isRefresh) {
            }

            @Override
            public void onLoadMore() {
                MethodTracer.i(16315);
                // The flag stays true until the service's data leads to refreshCallList.
                isLoading = true;
                seatingService.showMoreItems(20);
                MethodTracer.o(16315);
            }

            @Override
            public void showResult() {
            }
        });
        MethodTracer.o(16321);
    }

    public void refreshCallList() {
        MethodTracer.i(16322);
        // Any rebuild ends the pending load-more.
        isLoading = false;
        if (userIds != null) {
            // The rows are built into a temporary list first, so callItems goes from the old set
            // to the new set in one clear-and-add step.
            List<EntModeCall> tempEntModeCalls = new ArrayList<>();
            for (int i = 0; i < userIds.size(); i++) {
                EntModeCall entModeCall = new EntModeCall();
                entModeCall.user = LiveUserCache.getInstance().getUser((Long) userIds.get(i));
                entModeCall.userId = (Long) userIds.get(i);
                entModeCall.isShowConnect = true;
                // Rank is the index in userIds; for ids [101, 205], the rows get ranks 0 and 1.
                entModeCall.rank = i;
                // On a cache miss, a bare LiveUser holding only the id is used, so user is never
                // null; shouldReqLiveUserInfo later fills the cache and rebuilds the list.
                if (entModeCall.user == null) {
                    entModeCall.user = new LiveUser((Long) userIds.get(i));
                }
                tempEntModeCalls.add(entModeCall);
            }
            callItems.clear();
            callItems.addAll(tempEntModeCalls);
            adapter.notifyDataSetChanged();
        } else {
            callItems.clear();
            adapter.notifyDataSetChanged();
        }
        MethodTracer.o(16322);
    }

    @Override
    public void setAndUpdateData(LiveFunWaitingUsersBean bean) {
        MethodTracer.i(16323);
        // With a non-null bean, only the ids are replaced and the rows are not redrawn here; that
        // waits for onUpdateCallList. A null bean empties the ids and redraws at once, which
        // leaves an empty list.
        userIds.clear();
        if (bean != null) {
            userIds.addAll(bean.userIds);
        } else {
            refreshCallList();
        }
        MethodTracer.o(16323);
    }

    @Override
    public void onUpdateCallList(boolean isNotify) {
        MethodTracer.i(16324);
        refreshCallList();
        MethodTracer.o(16324);
    }

    @Override
    public void onUpdateItemTotalSize(int total) {
        // Stored only for isLastPage.
        totalSize = total;
    }

    @Override
    public void onCallStatusChanged(int statusFunMode) {

    }

    @Override
    public void shouldReqLiveUserInfo(long liveId, long smartId, List uids) {
        MethodTracer.i(16325);
        if (userInfoService != null) {
            userInfoService.fetchLiveUserInfoAndSaveCache(liveId, smartId, uids, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    MethodTracer.i(16316);
                    refreshCallList();
                    MethodTracer.o(16316);
                    return null;
                }
            });
        }
        MethodTracer.o(16325);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.live_fragment_entmode_call_list;
    }

    @Override
    public void onDestroyView() {
        MethodTracer.i(16326);
        super.onDestroyView();
        // Stops the polling that initData started.
        seatingService.stopLiveWaitingUserPollingTask();
        MethodTracer.o(16326);
    }

    public final void onUserAvatarClick(int rank, EntModeCall entModeCall, View view) {
        MethodTracer.i(16327);
        // The card only opens for a positive user id; it uses the player's current live and room
        // ids, not the liveId argument field.
        if (entModeCall != null && entModeCall.userId > 0) {
            LiveComponentProvider.Companion.get().getMemberComponent().startUserInfoCardActivity(getActivity(), entModeCall.userId, LivePlayerHelper.getInstance().getLiveId(), LivePlayerHelper.getInstance().getRoomId());
        }
        MethodTracer.o(16327);
    }

    public final void onConnectClick(int rank, EntModeCall entModeCall, final TextView tvCall) {
        MethodTracer.i(16328);
        //点击抱上麦
        CobubTracker.trackEvent(getContext(), "EVENT_ANCHOR_ENTERTAINMENT_CONSOLE_ACCEPT");
        LiveRotationLanvoTix.trackConsoleAccept(LivePlayerHelper.getInstance().getLiveId());
        // Asks the service to seat this user under the fragment's liveId; the result is routed to
        // onConnectFinished.
        seatingService.fetchLiveSeatGuestManager(liveId, 1, entModeCall.userId, isSuccess -> onConnectFinished(tvCall, isSuccess));
        MethodTracer.o(16328);
    }

    public final void onConnectFinished(TextView tvCall, Boolean isSuccess) {
        MethodTracer.i(16329);
        // On success the button is hidden and a fresh waiting-user fetch is triggered so the list
        // reflects the change; on failure nothing changes.
        if (isSuccess) {
            tvCall.setVisibility(View.GONE);
            seatingService.fetchLiveFunModeWaitingUsersPolling();
        }
        MethodTracer.o(16329);
    }

    @Override
    public void initData() {
        MethodTracer.i(16319);
        // The live id defaults to 0 when the argument is missing.
        liveId = getArguments().getLong("key_live_id", 0);
        userInfoService = (LiveIUserInfoPlatformService) UserInfoPlatformServiceProvider.INSTANCE.getFragmentContract(this);
        seatingService = (LiveILanmeBexPlatformService) LivePlatformService.Companion.getInstance().getFragmentContract(this);
        // The listener is registered before polling starts so the first results reach this
        // fragment.
        seatingService.setLiveWaitingUsersPollingListener(this);
        seatingService.startLiveWaitingUserPollingTask();
        CallItemProvider itemProvider = new CallItemProvider();
        adapter = new LZMultiTypeAdapter(callItems);
        adapter.register(EntModeCall.class, itemProvider);
        // Both listeners are set before initRecyclerView and initRefreshLayout attach the adapter;
        // CallItemProvider copies them into each row view at creation time, so later assignments
        // would not reach rows that already exist.
        itemProvider.setConnectChangedListener((rank, entModeCall, view) -> onConnectClick(rank, entModeCall, view));
        itemProvider.setItemListener((rank, entModeCall, view) -> onUserAvatarClick(rank, entModeCall, view));
        initRecyclerView();
        initRefreshLayout();
        MethodTracer.o(16319);
    }

    @Override
    public void initView(View rootView) {
        MethodTracer.i(16318);
        super.initView(rootView);
        refreshLayout = rootView.findViewById(R.id.live_entmode_refresh_recycler_layout);
        MethodTracer.o(16318);
    }
}
