/*
 * Shows the queue of users waiting to join a live fun-mode call and lets the viewer join, cancel
 * or leave it. An externally supplied presenter drives it. It answers paging requests by pushing
 * user ids through setAndUpdateData, the total through onUpdateTotailSize and a redraw through
 * onUpdateCallList. It also reports call-state ints that onCallStatusChanged turns into the call
 * button's look. onUpdateUserData rebuilds the adapter's list from those ids, filling users from
 * LiveUserCache. Holders of role 6 or 1 get a per-item confirm action, role 1 also hides the call
 * button, and an EventBus subscription follows later role-6 changes.
 */
package com.dorvinia.cylavik.livebusiness.funmode.view.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.dorvinia.cylavik.common.base.utils.PermissionUtil;
import com.dorvinia.cylavik.common.base.utils.ToastUtils;
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialog;
import com.dorvinia.cylavik.common.base.views.dialogs.CommonDialogHelper;
import com.zentezo.hy.basic.ui.widget.lodingview.AVLoadingIndicatorView;
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView;
import com.zentezo.hy.basic.ui.widget.swipeviews.RefreshLoadRecyclerLayout;
import com.dorvinia.cylavik.commonbusiness.base.views.fragment.BaseWrapperFragment;
import com.dorvinia.cylavik.livebusiness.R;
import com.dorvinia.cylavik.livebusiness.common.BaseCallback;
import com.dorvinia.cylavik.livebusiness.common.models.events.RoleUpdateEvent;
import com.dorvinia.cylavik.livebusiness.common.statistics.GameStatsReporter;
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics;
import com.dorvinia.cylavik.livebusiness.common.statistics.LiveEventTracker;
import com.dorvinia.cylavik.livebusiness.common.cache.user.LiveUserCache;
import com.dorvinia.cylavik.livebusiness.common.role.LiveConfigManager;
import com.dorvinia.cylavik.livebusiness.common.role.RoleChecker;
import com.dorvinia.cylavik.livebusiness.common.views.activity.UserCardActivity;
import com.dorvinia.cylavik.livebusiness.funmode.component.LiveFunModeManageGuestComponent;
import com.dorvinia.cylavik.livebusiness.funmode.component.MyLiveFunCallListComponent;
import com.dorvinia.cylavik.livebusiness.funmode.models.bean.FunCallItem;
import com.dorvinia.cylavik.livebusiness.funmode.view.LiveFunCallItemView;
import com.dorvinia.cylavik.livebusiness.funmode.view.provider.LiveFunCallItemProvider;
import com.dorvinia.cylavik.livebusiness.livefun.managers.FunModeManager;
import com.dorvinia.cylavik.livebusiness.livefun.presenters.LiveFunModeGuestPresenter;
import com.dorvinia.cylavik.livebusiness.gameroom.views.activitys.GameRoomDialog;
import com.dorvinia.cylavik.livebusiness.gameplay.presenters.GamePlayOperation;
import com.dorvinia.cylavik.livebusiness.livecall.managers.CallSessionStore;
import com.dorvinia.cylavik.livebusiness.livesession.LiveSessionManager;
import app.common.AppContextHolder;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.wbtech.ums.b_2;

public class LiveFunCallListFragment extends BaseWrapperFragment {

  /**
   * Argument key written by newInstance and read back in initData; a missing value reads as 0.
   */
  private static final String LIVE_ID_KEY = "LIVE_ID";
  /**
   * Request code handed to PermissionUtil; onRequestPermissionsResult reacts only to this code.
   */
  private static final int REQUEST_RECORD_PERMISSION = 105;
  /**
   * Count passed to showMoreItems on the first load, on load-more and on refresh alike.
   */
  private static final int PAGE_SIZE = 20;
  @BindView(R.id.client_call_micro_recycler_view)
  RefreshLoadRecyclerLayout mLoadRecyclerLayout;
  @BindView(R.id.live_call_list_loading)
  AVLoadingIndicatorView mLoadingView;
  @BindView(R.id.client_call_micro_btn)
  ShapeTvTextView mCallBtn;
  @BindView(R.id.ll_empty_layout)
  LinearLayout mEmptyLayout;
  /**
   * Taken from mLoadRecyclerLayout in initViews rather than bound by id.
   */
  RecyclerView recyclerView;
  /**
   * Injected through setPresenter; while it is null, the click handler and the paging requests do
   * nothing.
   */
  private MyLiveFunCallListComponent.IPresenter presenter;
  /**
   * Created on the first game-room cancel or leave and released in onDestroyView.
   */
  private GamePlayOperation playGameHelper;
  private long liveId;
  private MultiTypeAdapter adapter;
  private LiveFunCallItemProvider callItemProvider;
  private LiveFunModeManageGuestComponent.IPresenter manageGuestPresenter;
  /**
   * The adapter is built over this exact list instance, so it is only changed in place with clear
   * and addAll; reassigning it would leave the adapter showing the old list.
   */
  private List<FunCallItem> callUsers = new ArrayList<>();
  /**
   * Shared by paging and the full-screen spinner: set when a page is requested, cleared by
   * setLoadingState(false) when data arrives, and read by the refresh layout's isLoading.
   */
  private boolean isLoadingMore = false;
  /**
   * Raw ids from the presenter, plus the current user after a successful request; callUsers is
   * derived from this list.
   */
  private List<Long> userIds = new ArrayList<>();
  /**
   * Stays 0 until onUpdateTotailSize runs, so isLastPage reports true before the first total
   * arrives.
   */
  private int totalSize = 0;
  private boolean isGuestManager = false;
  private boolean isHostManager = false;

  /**
   * Marks loading before asking for the next page so the refresh layout does not start a second
   * load meanwhile; onUpdateUserData or an empty setAndUpdateData clears the flag.
   */
  private void loadMoreItems() {
    isLoadingMore = true;
    MyLiveFunCallListComponent.IPresenter iPresenter = this.presenter;
    if (iPresenter != null) {
      iPresenter.showMoreItems(PAGE_SIZE);
    }
  }

  private void showOpenMicTip() {
    ToastUtils.showToast(AppContextHolder.getContext(), getResources().getString(R.string.open_mic_first));
  }

  /**
   * In a game room the list is abandoned: the hosting activity finishes and the game-room apply
   * dialog opens instead. Otherwise a progress dialog covers the request until onCallStatusChanged
   * dismisses it.
   */
  private void requestCall() {
    if (FunModeManager.getInstance().isGameRoom()) {
      getActivity().finish();
      GameRoomDialog.startShowApplyPlayGameRoom(getContext(), liveId,0);
      return;
    }

    showProgressDialog("", true, null);
    String session = CallSessionStore.getInstance().getSession();
    LikeMomentStatistics.postCallRequestEvent(getContext(), liveId, session);
    LiveEventTracker.trackCallRequest(liveId);
    // Sends operation 1; true moves the button to state 2 and false back to state 0.
    presenter.requestCallOperation(1, new BaseCallback<Boolean>() {
      @Override
      public void onResponse(@Nullable Boolean response) {
        onCallStatusChanged(response ? 2 : 0);
        if (response) {
          // Adds the own user at once so the list shows them before the next poll; ids of 0 or
          // less are not added.
          long currentUserId = SessionManager.getSessionHelper().getUserId();
          if (currentUserId > 0) {
            userIds.add(currentUserId);
            onUpdateUserData();
          }
        }
        // Polling restarts after either result so the presenter refreshes the waiting list and
        // index.
        if (presenter != null) {
          presenter.requestLiveFunModeWaitingUsersPolling();
        }
      }
    });
  }


  @Override
  protected void onFirstVisible() {
    super.onFirstVisible();
    // Must run before loadMoreItems: that call sets isLoadingMore to true, after which
    // setLoadingState(true) would see no change and leave the spinner hidden.
    setLoadingState(true);
    loadMoreItems();
    if (this.presenter != null) {
      // Syncs the button with the state the presenter already holds.
      onCallStatusChanged(presenter.getCallState());
    }
  }

  @Override
  protected void initData() {
    super.initData();
    // The list's own live id; the role checks below use the session's current live id instead.
    liveId = getArguments().getLong(LIVE_ID_KEY, 0);
    isGuestManager = LiveConfigManager.getInstance()
        .getRoleChecker()
        .hasRole(LiveSessionManager.getInstance().getCurrentLiveId(), 6);
    isHostManager = LiveConfigManager.getInstance()
        .getRoleChecker()
        .hasRole(LiveSessionManager.getInstance().getCurrentLiveId(), 1);
    // Guarded because EventBus throws when the same subscriber registers twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @OnClick(R.id.client_call_micro_btn)
  void onCallMicroClick(TextView tv_normal) {
    if (this.presenter == null) {
      return;
    }
    int callState = this.presenter.getCallState();
    if (callState == 0 || callState == 4) {
      // When the permission is reported missing, the tip is shown; a grant that arrives later
      // through onRequestPermissionsResult with code 105 retries requestCall.
      if (PermissionUtil.checkPermission(this, REQUEST_RECORD_PERMISSION,
          PermissionUtil.PermissionEnum.RECORD)) {
        requestCall();
      } else {
        showOpenMicTip();
      }
    } else {
      showCallActionDialog(presenter.getCallState());
    }
  }

  /**
   * Maps a call state to the button: 0 offers a request, 2 shows the waiting position, 1 and 3
   * hide the button, and any other value leaves it as it is. The progress dialog is dismissed
   * first, so every callback path clears it, even for host managers, whose button stays hidden.
   */
  public void onCallStatusChanged(int callStatus) {
    dismissProgressDialog();
    if (this.isHostManager) {
      return;
    }
    switch (callStatus) {
      case 0:
        this.mCallBtn.setVisibility(View.VISIBLE);
        this.mCallBtn.setText(R.string.live_fun_call_request_on_line);
        this.mCallBtn.setNormaltextColor(ContextCompat.getColor(getContext(), R.color.white));
        this.mCallBtn.setNormalBackgroundColor(R.color.color_8858ff);
        break;
      case 1:
        this.mCallBtn.setVisibility(View.GONE);
        break;
      case 2:
        this.mCallBtn.setVisibility(View.VISIBLE);
        // Switches the background drawable to level 1 for the waiting style.
        this.mCallBtn.getBackground().setLevel(1);
        // callIndex is zero-based, so index 0 is shown as position 1.
        this.mCallBtn.setText(
            getString(R.string.live_fun_call_waiting, presenter.getCallIndex() + 1));
        this.mCallBtn.setNormaltextColor(ContextCompat.getColor(getContext(), R.color.color_80000000));
        this.mCallBtn.setNormalBackgroundColor(R.color.color_f5f8fa);
        break;
      case 3:
        this.mCallBtn.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  /**
   * liveId travels only in the arguments bundle, so it survives fragment recreation; initData
   * reads it back.
   */
  public static LiveFunCallListFragment newInstance(long liveId) {
    LiveFunCallListFragment fragment = new LiveFunCallListFragment();
    Bundle bundle = new Bundle();
    bundle.putLong(LIVE_ID_KEY, liveId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragemnt_live_fun_call_list;
  }

  @Override
  protected void initViews(View view) {
    super.initViews(view);
    mLoadRecyclerLayout.setOnRefreshLoadListener(new RefreshLoadRecyclerLayout.OnRefreshLoadListener() {
      @Override
      public boolean isLastPage() {
        // Example: with totalSize 45 and 40 items loaded, more pages remain; at 45 items loading
        // stops.
        return callUsers.size() >= totalSize;
      }

      @Override
      public boolean isLoading() {
        return isLoadingMore;
      }

      @Override
      public void onLoadMore() {
        loadMoreItems();
      }

      @Override
      public void onRefresh(boolean showHouse) {
        isLoadingMore = true;
        if (presenter != null) {
          presenter.showMoreItems(PAGE_SIZE);
        }
      }

      @Override
      public void showResult() {
      }
    });
    // Wraps callUsers itself; see that field.
    adapter = new LZMultiTypeAdapter(this.callUsers);
    callItemProvider = new LiveFunCallItemProvider();
    callItemProvider.setOnLiveFunCallItemListener(new LiveFunCallItemView.OnLiveFunCallItemListener() {
      @Override
      public void onItemAvatarClick(int position, FunCallItem item, View view) {
        if (item != null && item.userId > 0) {
          startActivity(
              UserCardActivity.intentFor(getActivity(), item.userId, liveId,
                  LiveSessionManager.getInstance().getCurrentLiveId()));
          if (!RoleChecker.isSelfHost()) {
            // 直播点击观众头像，打开观众卡片
            b_2.b(getContext(),
                "EVENT_LIVE_ENTERTAINMENT_ENTRANCE_USERCARD");
          }
        }
      }
    });
    // The provider draws every FunCallItem and receives both the avatar listener and the connect
    // listener.
    adapter.register(FunCallItem.class, callItemProvider);
    recyclerView = mLoadRecyclerLayout.getSwipeRecyclerView();
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setNestedScrollingEnabled(false);
    mLoadRecyclerLayout.setAdapter(adapter);
    // The cast relies on the LinearLayoutManager set just above.
    LinearLayoutManager layoutManager =
        (LinearLayoutManager) recyclerView.getLayoutManager();
    layoutManager.setItemPrefetchEnabled(true);
    layoutManager.setInitialPrefetchItemCount(2);
    // Both calls need callItemProvider, so they must follow its creation; each installs the
    // connect listener when its flag is set.
    setGuestManageEnabled(isGuestManager);
    setHostManageEnabled(isHostManager);
    // Host managers never see the call button; onCallStatusChanged also returns early for them.
    mCallBtn.setVisibility(isHostManager ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in initData.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    if (playGameHelper != null) {
      // Releases the game helper created by the cancel or leave dialog.
      playGameHelper.onDestroy();
    }
    if (mLoadingView != null) {
      mLoadingView.hide();
    }
  }

  /**
   * MAIN delivers on the main thread. Only a change in the guest manager role is handled; the
   * host role is not checked again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveUserRoleUpdateEvent(RoleUpdateEvent event) {
    // event.data is cast to RoleChecker without a check, so the event must carry one; only the
    // role-6 check for the current live id is redone.
    if (event.data != null) {
      boolean isGuestManager = ((RoleChecker) event.data)
          .hasRole(LiveSessionManager.getInstance().getCurrentLiveId(), 6);
      // Compares with the field, not the shadowing local. Turning the role off only clears the
      // flag, and items pick up canManage on the next rebuild.
      if (LiveFunCallListFragment.this.isGuestManager != isGuestManager) {
        LiveFunCallListFragment.this.setGuestManageEnabled(isGuestManager);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_RECORD_PERMISSION) {
      // An empty result array counts as a denial.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        requestCall();
      } else {
        showOpenMicTip();
      }
    }
  }

  /**
   * The presenter's signal to redraw from the ids stored by setAndUpdateData.
   */
  public void onUpdateCallList() {
    onUpdateUserData();
  }

  public void onUpdateTotailSize(int totailSize) {
    this.totalSize = totailSize;
  }

  /**
   * Also ends the loading state. Example: ids [7, 9] with 9 not cached give two items at positions
   * 0 and 1, the second holding a placeholder LiveUser(9), so item.user is never null for the
   * connect listener.
   */
  public void onUpdateUserData() {
    setLoadingState(false);
    if (this.callUsers != null && this.adapter != null) {
      if (this.userIds != null) {
        List<FunCallItem> list = new ArrayList<>();
        for (int i = 0; i < this.userIds.size(); i++) {
          FunCallItem itemData = new FunCallItem();
          itemData.user = LiveUserCache.getInstance().getUser(userIds.get(i));
          itemData.userId = userIds.get(i);
          itemData.canManage = isGuestManager || isHostManager;
          itemData.position = i;
          if (itemData.user == null) {
            itemData.user = new LiveUser(userIds.get(i));
          }
          list.add(itemData);
        }
        // clear and addAll keep the adapter's list instance.
        this.callUsers.clear();
        this.callUsers.addAll(list);
        this.adapter.notifyDataSetChanged();
      } else {
        this.callUsers.clear();
        this.adapter.notifyDataSetChanged();
      }
      // The empty view follows the rebuilt list.
      if (this.mEmptyLayout != null) {
        mEmptyLayout.setVisibility(
            this.callUsers == null || this.callUsers.isEmpty() ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * Only stores the ids; a non-null list is drawn when onUpdateCallList or onUpdateUserData runs
   * next. A null list clears the screen at once, and a null or empty list ends the loading state.
   */
  public void setAndUpdateData(List<Long> list) {
    userIds.clear();
    if (list != null) {
      userIds.addAll(list);
    } else {
      onUpdateUserData();
    }
    if (list == null || list.isEmpty()) {
      setLoadingState(false);
    }
  }

  public void setPresenter(MyLiveFunCallListComponent.IPresenter iPresenter) {
    this.presenter = iPresenter;
  }


  /**
   * Analytics fire as soon as the dialog is built, whether or not the user confirms. State 2 gets
   * the cancel-waiting message and any other state gets the leave message.
   */
  private void showCallActionDialog(int callState) {
    if (callState == 2) {
      LikeMomentStatistics.postCancelWaitingEvent(getContext(), liveId);
      LiveEventTracker.trackCancelWaiting(liveId);
      GameStatsReporter.reportCancelWaiting(liveId);
    } else {
      GameStatsReporter.reportOffLine(liveId, SessionManager.getSessionHelper().getUid());
    }
    new CommonDialogHelper(getBaseActivity(),
        CommonDialog.createConfirmDialog(getContext(), getString(R.string.warm_tips), getString(
            callState == 2 ? R.string.live_fun_call_waiting_cancel_confirm
                : R.string.live_fun_call_off_line_confirm),
            getContext().getResources().getString(R.string.confirm), new Runnable() {
          @Override
          public void run() {
            showProgressDialog("", true, null);
            // Marks a call operation in progress on FunModeManager until the response callback
            // clears it.
            FunModeManager.getInstance().setCallOperating(true);
            // The game-room path runs only when this fragment's live is the game-room live;
            // otherwise the presenter handles the request.
            if (FunModeManager.getInstance().isGameRoom() && FunModeManager.getInstance()
                .isGameRoomLive(liveId)) {
              if (playGameHelper == null) {
                // Created lazily, kept for later taps and destroyed in onDestroyView.
                playGameHelper = new GamePlayOperation();
              }
              playGameHelper.fetchPlayGameOpreation(liveId,
                  2, new BaseCallback<Boolean>() {
                    @Override
                    public void onResponse(@Nullable Boolean response) {
                      // Failure refreshes to the presenter's state, as in the non-game branch.
                      onCallStatusChanged(response ? 0 : presenter.getCallState());
                      FunModeManager.getInstance().setCallOperating(false);
                    }
                  });
              // Reported right after the request is sent, not on success.
              if (callState != 2) {
                GameStatsReporter.reportGameOffLine(liveId, false);
              }
            } else {
              // Sends operation 2 from state 2 and operation 3 from any other state, matching the
              // dialog's message.
              presenter.requestCallOperation(callState == 2 ? 2 : 3, new BaseCallback<Boolean>() {
                @Override
                public void onResponse(@Nullable Boolean response) {
                  // Success resets the button to state 0.
                  onCallStatusChanged(response ? 0 : presenter.getCallState());
                  FunModeManager.getInstance().setCallOperating(false);
                }
              });
            }
          }
        })).show();
  }

  /**
   * Acts only on a change, so passing the current value does nothing. It also writes
   * isLoadingMore, which paging reads, and the list stays laid out as INVISIBLE while the spinner
   * shows.
   */
  private void setLoadingState(boolean state) {
    if (state != this.isLoadingMore) {
      this.isLoadingMore = state;
      this.mLoadRecyclerLayout.setVisibility(state ? View.INVISIBLE : View.VISIBLE);
      this.mLoadingView.setVisibility(state ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Lazily creates manageGuestPresenter, which it shares with setHostManageEnabled, and installs
   * the connect listener. It needs callItemProvider, which initViews creates. Disabling only
   * changes the flag, and a later call to either method replaces the listener.
   */
  public void setGuestManageEnabled(boolean enabled) {
    this.isGuestManager = enabled;
    if (enabled) {
      if (this.manageGuestPresenter == null) {
        this.manageGuestPresenter = new LiveFunModeGuestPresenter();
        this.manageGuestPresenter.init(getContext());
      }
      //排麦条目确认是否上麦
      this.callItemProvider.setOnConnectChangedClickListener(new LiveFunCallItemView.OnConnectChangedClickListener() {
        @Override
        public void onConnectChangedClick(int position, FunCallItem item, TextView view) {
          // 确认观众上麦
          if (item == null || item.user == null) {
            return;
          }
          // Sends operation 1 for the tapped user; the button hides only on success, and polling
          // then refreshes the queue.
          manageGuestPresenter.requestLiveFunModeManageGuest(liveId,
              1, item.user.id,
              new BaseCallback<Boolean>() {
                @Override
                public void onResponse(@Nullable Boolean response) {
                  if (response) {
                    // 确定后隐藏上麦按钮
                    view.setVisibility(View.GONE);
                    if (presenter != null) {
                      presenter.requestLiveFunModeWaitingUsersPolling();
                    }
                  }
                }
              });
        }
      });
    }
  }

  /**
   * Same behavior as setGuestManageEnabled but driven by role 1; whichever of the two runs last
   * owns the provider's listener.
   */
  public void setHostManageEnabled(boolean enabled) {
    this.isHostManager = enabled;
    if (enabled) {
      if (this.manageGuestPresenter == null) {
        this.manageGuestPresenter = new LiveFunModeGuestPresenter();
        this.manageGuestPresenter.init(getContext());
      }
      //排麦条目确认是否上麦
      this.callItemProvider.setOnConnectChangedClickListener(new LiveFunCallItemView.OnConnectChangedClickListener() {
        @Override
        public void onConnectChangedClick(int position, FunCallItem item, TextView view) {
          // 确认观众上麦
          if (item == null || item.user == null) {
            return;
          }
          manageGuestPresenter.requestLiveFunModeManageGuest(liveId,
              1, item.user.id,
              new BaseCallback<Boolean>() {
                @Override
                public void onResponse(@Nullable Boolean response) {
                  if (response) {
                    // 确定后隐藏上麦按钮
                    view.setVisibility(View.GONE);
                    if (presenter != null) {
                      presenter.requestLiveFunModeWaitingUsersPolling();
                    }
                  }
                }
              });
        }
      });
    }
  }
}
