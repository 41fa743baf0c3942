/*
 * Shows the user's followed-user list in a pull-to-refresh RecyclerView, and swaps in an empty
 * view when the list is empty or the user is logged out. A presenter, created with this fragment
 * as its view, fetches pages when the refresh layout asks it to refresh or load more. It reports
 * back through onUpdateListData, onEmpty, onUnLogin and onLastPage. Scrolling near the end starts
 * a load-more by itself, guarded by the loading and lastPage flags. The first time the fragment
 * becomes visible it may send a report, and each time it becomes visible while logged in it
 * refreshes.
 */
package com.dorvinia.cylavik.livebusiness.common.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentezo.zalnera.home.live.report.track.HomeReportEvents;
import com.zentezo.zalnera.home.live.report.track.HomeReporter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorvinia.cylavik.common.base.events.HomeFollowEmptyEvent;
import com.dorvinia.cylavik.common.base.services.AppRouter;
import com.dorvinia.cylavik.common.base.models.bean.LiveFollowUser;
import com.zentezo.hy.basic.ui.fragment.BaseFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.component.LiveFollowUserListComponent;
import com.zentezo.hy.live.service.roomMember.mvp.presenter.LiveFollowUserListPresenter;
import com.dorvinia.cylavik.livebusiness.common.views.adapters.LiveFollowUserListAdapter;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveFollowUserListFragment extends BaseFragment implements LiveFollowUserListComponent.IView {


  private RecyclerView recyclerView;
  private SmartRefreshLayout refreshLayout;
  private LiveFollowUserListAdapter adapter;
  private TextView emptyButton;
  private TextView emptyDescription;
  private LiveFollowUserListComponent.IPresenter presenter;
  /**
   * Set when a refresh or scroll-triggered load starts and cleared in onUpdateListData. While it
   * is set, scrolling starts no further load.
   */
  private boolean loading;
  private boolean lastPage;
  /**
   * Handed to the adapter and only cleared or appended to, never reassigned.
   */
  private List<LiveFollowUser> followUsers = new ArrayList<>();
  private View emptyView;
  private View rootView;

  private LiveFollowUserListAdapter createAdapter() {

    adapter = new LiveFollowUserListAdapter(getContext(), followUsers);
    return adapter;
  }

  /**
   * Must run after initViews because it uses refreshLayout. The presenter is created before
   * autoRefresh, because the refresh callback calls presenter.toRefresh.
   */
  private void initAndRefresh() {
    presenter = new LiveFollowUserListPresenter(this);
    loading = true;
    refreshLayout.autoRefresh();
  }

  public static LiveFollowUserListFragment newInstance() {
    return new LiveFollowUserListFragment();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_live_follow_userlist, container, false);
    // Read here and used only in onUserVisibleChanged; its field default of -1 is counted there
    // like strategy 3.
    homePageStrategy = AppRouter.ModuleServices.hostConfigService.getLiveHomePageStrategy();
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * The stub can be inflated only once, so the inflated views are kept and reused. The button's
   * click listener is set only here. It picks the login or non-login action from the login state
   * at click time.
   */
  private void ensureEmptyView() {
    if (emptyView == null) {
      emptyView = ((ViewStub) rootView.findViewById(R.id.v_live_folow_user_empty)).inflate();
      emptyButton = emptyView.findViewById(R.id.tv_follow_empty_btn);
      emptyDescription = emptyView.findViewById(R.id.tv_list_empty_description);
      emptyButton.setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          handleEmptyAction(!SessionManager.getSessionHelper().isLoggedIn());
        }
      });
    }
  }

  @Override
  public void onEmpty() {
    ensureEmptyView();
    // Shows the logged-in texts. What the button does is still decided by the login state at click
    // time.
    emptyDescription.setText(getResources().getString(R.string.home_follow_empty_desc_login));
    emptyButton.setText(getResources().getString(R.string.home_follow_empty_btn_desc_login));
    emptyView.setVisibility(View.VISIBLE);
    refreshLayout.setVisibility(View.GONE);
  }

  @Override
  public void onLastPage(boolean isModelEnd) {
    // Stopping on the last page disables both the layout's own load-more and the scroll-triggered
    // preload, which checks lastPage.
    lastPage = isModelEnd;
    if (lastPage) {
      refreshLayout.setEnableLoadMore(false);
    } else {
      refreshLayout.setEnableLoadMore(true);
    }
  }

  @Override
  public void onUnLogin() {
    ensureEmptyView();
    // Text is set only while attached, since getResources needs an attached fragment. Visibility
    // changes either way.
    if (isAdded() && getContext() != null) {
      emptyDescription.setText(getResources().getString(R.string.home_follow_empty_desc_unlogin));
      emptyButton.setText(getResources().getString(R.string.home_follow_empty_btn_desc_unlogin));
    }
    emptyView.setVisibility(View.VISIBLE);
    refreshLayout.setVisibility(View.GONE);
  }

  @Override
  public void onUpdateListData(boolean isRefresh, List<LiveFollowUser> list) {
    // emptyView is null until onEmpty or onUnLogin has inflated the stub.
    if (emptyView != null) {
        emptyView.setVisibility(View.GONE);
    }
    refreshLayout.setVisibility(View.VISIBLE);
    loading = false;
    // A refresh replaces the whole list and ends the header animation. A load-more appends and
    // ends the footer animation. list must not be null.
    if (isRefresh) {
      followUsers.clear();
      refreshLayout.finishRefresh();
    } else {
      refreshLayout.finishLoadMore();
    }
    followUsers.addAll(list);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
    initAndRefresh();
  }


  private void initViews(View view) {
    refreshLayout = view.findViewById(R.id.live_follow_user_list);
    // Load-more starts off and is turned on only by onLastPage(false).
    refreshLayout.setEnableLoadMore(false);
    recyclerView = view.findViewById(R.id.recyclerview);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(createAdapter());
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      // Stops a second load from being posted while one is still pending, and is cleared when the
      // posted runnable runs.
      private boolean loadTriggered = false;


      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls can trigger a load.
        if (dy > 0) {
          loadMoreIfNeeded(recyclerView);
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      private void loadMoreIfNeeded(RecyclerView recyclerView) {
        if (lastPage) {
          return;
        }
        if (loading) {
          return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // The difference counts the last visible item itself. With 20 items and the last visible
        // at index 16 it is 4 (three items below), so a load starts. At index 15 it is 5, and none
        // starts.
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // 剩余的item数量不超过4个时预加载下一页
        boolean shouldLoadMore = (totalItemCount - lastVisibleItemPosition) <= 4;
        if (!loadTriggered && shouldLoadMore) {
          loadTriggered = true;
          // The load starts on a later pass of the main thread, and loading is set only then.
          // Until that pass, loadTriggered alone blocks repeats.
          recyclerView.post(new Runnable() {
            @Override
            public void run() {
              loadTriggered = false;
              loading = true;
              refreshLayout.autoLoadMore();
            }
          });
        }
      }
    });

    ClassicsHeader header = new ClassicsHeader(getContext());
    header.a(ContextCompat.getColor(getContext(), R.color.black));
    ClassicsFooter footer = new ClassicsFooter(getContext());
    footer.a(ContextCompat.getColor(getContext(), R.color.black));
    refreshLayout.setRefreshHeader(header);
    refreshLayout.setRefreshFooter(footer);
    // Links the layout's gestures to the presenter. Each callback only starts a request, and the
    // result comes back through onUpdateListData.
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.toLoadMore();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.toRefresh();
      }
    });
  }

  /**
   * When logged out, opens the login screen for a result with request code 4098. When logged in,
   * posts HomeFollowEmptyEvent on the default EventBus.
   */
  private void handleEmptyAction(boolean isLoginBtnClick) {
    if (isLoginBtnClick) {
      AppRouter.ModuleServices.hostConfigService.loginEntranceUtilStartActivityForResult(getActivity(), 4098);
    } else {
      EventBus.getDefault().post(new HomeFollowEmptyEvent());
    }
  }

  private int homePageStrategy = -1;
  private boolean firstShow = true;
  @Override
  public void onUserVisibleChanged(boolean show) {
    super.onUserVisibleChanged(show);
    // 首次可见时按首页策略上报一次
    if (firstShow && show){
      // Reports only for strategy 3 or when no strategy was read (-1). firstShow is cleared on the
      // first visible show either way, so no later show reports.
      if (homePageStrategy == 3||homePageStrategy ==-1) {
        HomeReporter.Companion.getInstance()
            .report(HomeReportEvents.Companion.followListEvent());
      }
      firstShow = false;
    }
    // Runs each time the fragment becomes visible while logged in. The null checks cover calls
    // that come before the views or the presenter exist.
    if (show && SessionManager.getSessionHelper().isLoggedIn()) {
      if(emptyView!=null) {
        emptyView.setVisibility(View.GONE);
      }
      if(refreshLayout!=null) {
        refreshLayout.setVisibility(View.VISIBLE);
      }
      if (presenter != null) {
        presenter.toRefresh();
      }
    }
  }
}
