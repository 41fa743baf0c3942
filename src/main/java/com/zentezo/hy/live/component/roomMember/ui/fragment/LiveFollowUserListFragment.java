/*
 * Shows the signed-in user's followed-user list as a pull-to-refresh, paged list, and switches to
 * a shared empty page when the user is signed out or follows nobody. onViewCreated gets the
 * user-info service, builds the views and starts a refresh; the refresh and load-more callbacks
 * both feed handleUserListResponse, which resets or extends userList and updates paging state. The
 * isLastPage and isLoading fields are shared with LoadMoreScrollListener and LoadMoreRunnable,
 * which read them to decide when to start the next page while scrolling. Becoming visible reports
 * an exposure once and reloads the list for a signed-in user.
 */
package com.zentezo.hy.live.component.roomMember.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.zentezo.hy.live.component.roomMember.ui.adapter.LiveFollowUserListAdapter;
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveMyFollowUserListResponse;
import com.zentezo.hy.live.service.roomMember.platform.contract.LiveIUserInfoPlatformService;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import live.userinfo.platform.UserInfoPlatformServiceProvider;
import navigation.LoginNavigator;

import kotlin.Unit;

/**
 * 直播 - 我的关注
 */
public class LiveFollowUserListFragment extends BaseFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public View rootView;
    /**
     * Set only through setLastPage from the last response; while true, LoadMoreScrollListener does
     * not start another page.
     */
    public boolean isLastPage;
    /**
     * Set by refreshOnStart and LoadMoreRunnable and cleared when a response is handled, so the
     * scroll listener cannot queue a second page request while one is pending.
     */
    public boolean isLoading;
    /**
     * Stays null until the ViewStub is first inflated by showLoginEmpty or showUnloginEmpty, which
     * is why other methods null-check it.
     */
    public View emptyView;
    public LiveFollowUserListAdapter adapter;
    /**
     * Holds the rows shown by the adapter created in createAdapter; handleUserListResponse clears
     * it on refresh and appends each page, then calls notifyDataSetChanged.
     */
    public List userList = new ArrayList<>();
    public TextView emptyButton;
    public TextView emptyDescription;
    /**
     * 是否是第一次暴露
     */
    public boolean isFirstExposure = true;
    /**
     * 当前首页策略策略
     */
    public int strategy = -1;
    /**
     * Obtained in onViewCreated before initView, because the refresh and load-more listeners call
     * it.
     */
    public LiveIUserInfoPlatformService userInfoService;

    /**
     * Stores the adapter in the field as well as returning it, since handleUserListResponse later
     * needs it for notifyDataSetChanged.
     */
    public final LiveFollowUserListAdapter createAdapter() {
        MethodTracer.i(15785);
        adapter = new LiveFollowUserListAdapter(getContext(), userList);
        MethodTracer.o(15785);
        return adapter;
    }

    private void initView(View view) {
        MethodTracer.i(15783);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.live_follow_user_list);
        // Load-more stays off until a response reports that more pages exist, through setLastPage.
        refreshLayout.setEnableLoadMore(false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(createAdapter());
        // The listener holds this fragment and reads its isLastPage and isLoading fields on each
        // downward scroll.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));

        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setAccentColor(ContextCompat.getColor(getContext(), R.color.black));
        ClassicsFooter footer = new ClassicsFooter(getContext());
        footer.setAccentColor(ContextCompat.getColor(getContext(), R.color.black));

        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(footer);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Returns null as the Unit value expected by the Kotlin callback passed to
            // fetchMyFollowUserList.
            public final Unit handleLoadMoreResult(Boolean success, LiveMyFollowUserListResponse response) {
                MethodTracer.i(15776);
                handleUserListResponse(success, response);
                MethodTracer.o(15776);
                return null;
            }

            public final Unit handleRefreshResult(Boolean success, LiveMyFollowUserListResponse response) {
                MethodTracer.i(15775);
                handleUserListResponse(success, response);
                MethodTracer.o(15775);
                return null;
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                MethodTracer.i(15773);
                // The load-more request passes false as the first argument, unlike the refresh
                // request below.
                userInfoService.fetchMyFollowUserList(false, (Boolean success, LiveMyFollowUserListResponse response) -> handleLoadMoreResult(success, response));
                MethodTracer.o(15773);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                MethodTracer.i(15774);
                //未登录处理
                if (!SessionManager.getSessionHelper().isLoggedIn()) {
                    showUnloginEmpty();
                    MethodTracer.o(15774);
                    return;
                }
                userInfoService.fetchMyFollowUserList(true, (Boolean success, LiveMyFollowUserListResponse response) -> handleRefreshResult(success, response));
                MethodTracer.o(15774);
            }
        });
        MethodTracer.o(15783);
    }

    /**
     * Creates the fragment with no arguments; all setup happens in onCreateView and onViewCreated.
     */
    public static LiveFollowUserListFragment newInstance() {
        MethodTracer.i(15779);
        LiveFollowUserListFragment fragment = new LiveFollowUserListFragment();
        MethodTracer.o(15779);
        return fragment;
    }

    /**
     * Keeps the isLastPage field and the layout's load-more switch in step, so pull-up loading and
     * scroll-triggered loading stop together on the last page.
     */
    private void setLastPage(boolean lastPage) {
        MethodTracer.i(15787);
        isLastPage = lastPage;
        if (lastPage) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        MethodTracer.o(15787);
    }

    public final void refreshOnStart() {
        MethodTracer.i(15784);
        // Marking the load as started before autoRefresh keeps the scroll listener from starting a
        // page load during the first fetch.
        isLoading = true;
        refreshLayout.autoRefresh();
        MethodTracer.o(15784);
    }

    public final Unit onLoadResult(Boolean success, LiveMyFollowUserListResponse response) {
        MethodTracer.i(15792);
        handleUserListResponse(success, response);
        MethodTracer.o(15792);
        return null;
    }

    /**
     * Shared by all three fetch callbacks. When the flag is true, the list is replaced: it is
     * cleared, the refresh indicator is finished, and an empty result shows the followed-nobody
     * page without changing paging state. When the flag is false, the page is appended. For
     * example, a refresh returning 20 users with isLastPage false leaves 20 rows and enables
     * load-more; a following page of 20 with isLastPage true leaves 40 rows and disables it.
     */
    private void handleUserListResponse(boolean refresh, LiveMyFollowUserListResponse response) {
        MethodTracer.i(15786);
        // The empty page from an earlier call is hidden first, so a non-empty result brings the
        // list back.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        refreshLayout.setVisibility(View.VISIBLE);

        isLoading = false;
        if (refresh) {
            userList.clear();
            refreshLayout.finishRefresh();
            if (response.userList.isEmpty()) {
                showLoginEmpty();
            } else {
                setLastPage(response.isLastPage);
            }
        } else {
            refreshLayout.finishLoadMore();
            setLastPage(response.isLastPage);
        }
        // Runs in both branches, after the list was cleared for a refresh, so a refresh never
        // keeps the old rows.
        userList.addAll(response.userList);
        adapter.notifyDataSetChanged();
        MethodTracer.o(15786);
    }

    public final void startLoginIfNeeded(boolean needLogin) {
        MethodTracer.i(15790);
        if (needLogin) {
            // Only reached from the signed-out empty page, which passes true; the signed-in empty
            // page passes false and opens nothing.
            LoginNavigator.openLoginForResult(getActivity(), 4098);
        }
        MethodTracer.o(15790);
    }

    public final void showLoginEmpty() {
        MethodTracer.i(15788);
        // A ViewStub can be inflated only once, so emptyView and its child views are created on
        // the first call and reused afterwards. showUnloginEmpty shares this setup, and each
        // method sets its own click listener on the button.
        if (emptyView == null) {
            ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.v_live_folow_user_empty);
            emptyView = viewStub.inflate();
            emptyButton = (TextView) emptyView.findViewById(R.id.tv_follow_empty_btn);
            emptyDescription = (TextView) emptyView.findViewById(R.id.tv_list_empty_description);
        }
        // Replaces any listener left by showUnloginEmpty, because both methods share the same
        // button.
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(15777);
                CobraClickReport.startTrace(v);
                startLoginIfNeeded(false);
                CobraClickReport.reportSafely(0);
                MethodTracer.o(15777);
            }
        });
        //登录后直播基础空页面
        emptyDescription.setText(getResources().getString(R.string.live_home_follow_empty_desc_login));
        emptyButton.setText(getResources().getString(R.string.live_home_follow_empty_btn_desc_login));
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        MethodTracer.o(15788);
    }

    /**
     * 未登录基础空页面
     */
    public final void showUnloginEmpty() {
        MethodTracer.i(15789);
        // Same one-time ViewStub inflation as in showLoginEmpty, so whichever method runs first
        // creates the empty views.
        if (emptyView == null) {
            ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.v_live_folow_user_empty);
            emptyView = viewStub.inflate();
            emptyButton = (TextView) emptyView.findViewById(R.id.tv_follow_empty_btn);
            emptyDescription = (TextView) emptyView.findViewById(R.id.tv_list_empty_description);
        }
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodTracer.i(15778);
                CobraClickReport.startTrace(v);
                startLoginIfNeeded(true);
                CobraClickReport.reportSafely(0);
                MethodTracer.o(15778);
            }
        });
        // Fragment.getResources needs the fragment attached to a context; when it is detached, the
        // texts are left as they were but the page is still shown.
        if (isAdded() && getContext() != null) {
            //未登录基础空页面
            emptyDescription.setText(getResources().getString(R.string.live_home_follow_empty_desc_unlogin));
            emptyButton.setText(getResources().getString(R.string.live_home_follow_empty_btn_desc_unlogin));
        }
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        MethodTracer.o(15789);
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
        MethodTracer.i(15791);
        super.onUserVisibilityChanged(isVisibleToUser);
        // The exposure report is sent at most once per fragment instance, on the first visibility
        // change.
        if (isFirstExposure) {
            //暴露埋点
            if (strategy == 3 || strategy == -1) {
                LiveLanvoTixServiceManager.get().getRoomMemberService().reportHomeFollowExposure();
            }
            isFirstExposure = false;
        }
        // Each time the page becomes visible to a signed-in user, any empty page is cleared and a
        // refresh-style fetch replaces the list.
        if (isVisibleToUser && SessionManager.getSessionHelper().isLoggedIn()) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.VISIBLE);
            }
            //未登录处理
            if (!SessionManager.getSessionHelper().isLoggedIn()) {
                showUnloginEmpty();
                MethodTracer.o(15791);
                return;
            }
            // The service is null until onViewCreated, so a visibility change before then skips
            // the fetch.
            if (userInfoService != null) {
                userInfoService.fetchMyFollowUserList(true, (Boolean success, LiveMyFollowUserListResponse response) -> onLoadResult(success, response));
            }
        }
        MethodTracer.o(15791);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MethodTracer.i(15780);
        // The root view is kept so the empty-page ViewStub can be found later from showLoginEmpty
        // and showUnloginEmpty.
        rootView = inflater.inflate(R.layout.live_fragment_follow_userlist, container, false);
        strategy = ModuleServiceUtil.HostService.instance.getLiveHomePageStrategy();
        MethodTracer.o(15780);
        return rootView;
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(15782);
        super.onDestroy();
        MethodTracer.o(15782);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodTracer.i(15781);
        super.onViewCreated(view, savedInstanceState);
        userInfoService = (LiveIUserInfoPlatformService) UserInfoPlatformServiceProvider.INSTANCE.getFragmentContract(this);
        // initView must run before refreshOnStart, because refreshOnStart uses refreshLayout,
        // which initView assigns.
        initView(view);
        // autoRefresh makes the layout call the onRefresh listener set in initView, which runs the
        // sign-in check and the first fetch.
        refreshOnStart();
        MethodTracer.o(15781);
    }
}
