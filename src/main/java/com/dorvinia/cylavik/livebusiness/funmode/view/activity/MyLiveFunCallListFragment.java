/*
 * Shows the anchor's list of users waiting to call in, and lets the anchor accept a caller or open
 * a user's card. onFirstVisible creates the presenters and the adapter before the swipe layout is
 * wired to that adapter. The call presenter first pushes user ids through setAndUpdateData, then
 * triggers onUpdateCallList or onUpdateUserData, which rebuilds callItems from those ids.
 * Scrolling to the end asks the presenter for 20 more items until callItems reaches the total
 * reported through onUpdateTotailSize. Accepting a caller goes through the guest presenter and, on
 * success, hides the button and polls the waiting list again.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.wbtech.ums.UmsAgent;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.zentezo.hy.basic.ui.widget.swipeviews.SwipeRecyclerView;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.R2;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.component.LiveUserInfoComponent;
import com.dorvinia.cylavik.livebusiness.common.tracking.LiveEventTracker;
import com.dorvinia.cylavik.livebusiness.common.models.cache.LiveUserCache;
import com.zentezo.hy.live.service.roomMember.mvp.presenter.LiveUserInfoPresenter;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.livebusiness.common.views.activity.UserCardActivity;
import com.dorvinia.cylavik.livebusiness.funmode.component.LiveFunModeManageGuestComponent;
import com.dorvinia.cylavik.livebusiness.funmode.component.MyLiveFunCallListComponent;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunCallItem;
import com.dorvinia.cylavik.livebusiness.funmode.view.LiveFunCallItemView;
import com.dorvinia.cylavik.livebusiness.funmode.view.provider.LiveFunCallItemProvider;
import com.dorvinia.cylavik.livebusiness.fun.presenters.LiveFunCallPresenter;
import com.dorvinia.cylavik.livebusiness.fun.presenters.LiveFunModeGuestPresenter;
import com.dorvinia.cylavik.livebusiness.mylive.managers.MyLiveManager;
import com.dorvinia.cylavik.livebusiness.session.LiveSessionManager;

import java.util.ArrayList;
import java.util.List;

public class MyLiveFunCallListFragment extends BaseWrapperFragment implements MyLiveFunCallListComponent.IView, LiveUserInfoComponent.IView {
    public static final String KEY_LIVE_ID = "key_live_id";
    private long liveId;
    private LZMultiTypeAdapter adapter;
    private MyLiveFunCallListComponent.IPresenter presenter;
    private LiveFunModeManageGuestComponent.IPresenter guestPresenter;
    private LiveUserInfoComponent.IPresenter userInfoPresenter;
    @BindView(R2.id.live_entmode_refresh_recycler_layout)
    RefreshLoadRecyclerLayout mCallSwipeLayout;

    private SwipeRecyclerView recyclerView;

    /**
     * Set when a load-more request starts and cleared in onUpdateUserData, which keeps the swipe
     * layout from sending a second request meanwhile.
     */
    private boolean loading;

    /**
     * Backing list of the adapter; it is only cleared and refilled, never replaced, so the adapter
     * keeps pointing at the same list.
     */
    private List<FunCallItem> callItems = new ArrayList<>();

    private List<Long> userIds = new ArrayList<>();

    /**
     * Stays 0 until the presenter reports a size, so isLastPage returns true before then.
     */
    private int totalSize = 0;


    /**
     * The cast assumes the recycler still uses a SimpleItemAnimator, which is the default;
     * switching off change animations lets notifyDataSetChanged redraw rows without a cross-fade.
     * The list also gets 10dp of padding at its top and bottom.
     */
    private void setupRecyclerView() {
        recyclerView = mCallSwipeLayout.getSwipeRecyclerView();
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPadding(0, DensityUtils.dp2px(getContext(), 10.0f), 0, DensityUtils.dp2px(getContext(), 10.0f));
    }

    /**
     * Must run after the adapter has been created in onFirstVisible. Pull-to-refresh is turned
     * off, and only load-more is active.
     */
    private void setupSwipeLayout() {
        mCallSwipeLayout.setCanLoadMore(true);
        mCallSwipeLayout.setCanRefresh(false);
        mCallSwipeLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        mCallSwipeLayout.setAdapter(adapter);
        mCallSwipeLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
            @Override
            public void onRefresh(boolean isShowEmpty) {

            }

            @Override
            public void onLoadMore() {
                loading = true;
                presenter.showMoreItems(20);

            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            // For example, with 20 items loaded and a total of 35 this returns false, so scrolling
            // down requests 20 more.
            @Override
            public boolean isLastPage() {
                return callItems.size() >= totalSize;
            }

            @Override
            public void showResult() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_entmode_call_list;
    }

    @Override
    protected void onFirstVisible() {
        // A missing argument gives a live id of 0; newInstance is the path that sets this
        // argument.
        liveId = getArguments().getLong(KEY_LIVE_ID, 0);
        userInfoPresenter = new LiveUserInfoPresenter(this);
        presenter = new LiveFunCallPresenter(liveId, MyLiveManager.getInstance().getUserId(), this, userInfoPresenter);
        presenter.init(getContext());
        guestPresenter = new LiveFunModeGuestPresenter();
        guestPresenter.init(getContext());
        LiveFunCallItemProvider provider = new LiveFunCallItemProvider();

        adapter = new LZMultiTypeAdapter(callItems);
        adapter.register(FunCallItem.class, provider);
        // The live id reported to tracking comes from the session, while the request itself uses
        // this fragment's liveId.
        provider.setOnConnectChangedClickListener(new LiveFunCallItemView.OnConnectChangedClickListener() {
            @Override
            public void onConnectChangedClick(int status, FunCallItem callItem, TextView connectButton) {
                UmsAgent.onEvent(getContext(), "EVENT_ANCHOR_ENTERTAINMENT_CONSOLE_ACCEPT");
                LiveEventTracker.reportAcceptCall(LiveSessionManager.getInstance().getLiveId());
                guestPresenter.requestLiveFunModeManageGuest(MyLiveFunCallListFragment.this.liveId, 1, callItem.userId, new BaseCallback<Boolean>() {
                    @Override
                    public void onResponse(Boolean isSuccess) {
                        if (isSuccess) {
                            connectButton.setVisibility(View.GONE);
                            if (presenter != null) {
                                presenter.requestLiveFunModeWaitingUsersPolling();
                            }
                        }
                    }
                });
            }
        });

        provider.setOnLiveFunCallItemListener(new LiveFunCallItemView.OnLiveFunCallItemListener() {
            @Override
            public void onItemAvatarClick(int status, FunCallItem callItem, View view) {
                // Opens the user card only for a positive user id, using the session's live id and
                // anchor id.
                if (callItem != null && callItem.userId > 0) {
                    startActivity(UserCardActivity.intentFor(getActivity(), callItem.userId, LiveSessionManager.getInstance().getLiveId(), LiveSessionManager.getInstance().getAnchorId()));
                }
            }
        });


        setupRecyclerView();
        setupSwipeLayout();

    }

    /**
     * The null checks cover a view destroyed before onFirstVisible ever ran, when the presenters
     * were never created.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (userInfoPresenter != null)
            userInfoPresenter.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
        if (guestPresenter != null)
            guestPresenter.onDestroy();
    }

    @Override
    public void onUpdateCallList() {
        onUpdateUserData();
    }

    @Override
    public void onUpdateTotailSize(int size) {
        totalSize = size;
    }


    /**
     * Builds one waiting item per stored id, keeping the id's position as its index. For example,
     * ids [7, 9] where only 7 is in LiveUserCache give items at index 0 and 1, and user 9 gets a
     * new LiveUser(9).
     */
    @Override
    public void onUpdateUserData() {
        loading = false;
        if (userIds != null) {
            List<FunCallItem> controlItems = new ArrayList<>();
            for (int i = 0; i < userIds.size(); i++) {
                FunCallItem kCallItem = new FunCallItem();
                kCallItem.user = LiveUserCache.getInstance().getUser(userIds.get(i));
                kCallItem.userId = userIds.get(i);
                kCallItem.waiting = true;
                kCallItem.index = i;
                if (kCallItem.user == null) {
                    kCallItem.user = new LiveUser(userIds.get(i));
                }
                controlItems.add(kCallItem);
            }

            callItems.clear();
            callItems.addAll(controlItems);

            adapter.notifyDataSetChanged();
        } else {
            callItems.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 替换用户 id 列表；传入 null 时清空并刷新列表
     */
    @Override
    public void setAndUpdateData(List<Long> userIds) {
        this.userIds.clear();
        if (userIds != null) {
            this.userIds.addAll(userIds);
        } else {
            onUpdateUserData();
        }
    }

    @Override
    public void onCallStatusChanged(int status) {
    }

    /**
     * Stores the live id in the fragment arguments, which onFirstVisible reads back.
     */
    public static MyLiveFunCallListFragment newInstance(long liveId) {
        MyLiveFunCallListFragment fragment = new MyLiveFunCallListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_LIVE_ID, liveId);
        fragment.setArguments(bundle);
        return fragment;
    }

}
