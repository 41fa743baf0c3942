/*
 * Drives guest selection for the heartbeat round in one live room. fetchLiveFunLikeMomentData
 * copies the room's non-null seats from LiveRoomSeatManager into the shared seats list and shows
 * them. It then loads user info only for seats that lack it, and redraws once that info arrives.
 * fetchLiveHeartbeatMomentSelectGuest records the seat and moment, stores the moment id as the
 * manager's timestamp, and reports the server's success flag to the view.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play;

import android.content.Context;

import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.zentezo.hy.live.service.roomMember.network.contract.LiveIUserInfoNetworkService;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHeartbeatMomentSelectGuestResponse;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIHeartbeatMomentSelectGuestContract;
import com.zentezo.hy.live.service.lanmeBex.network.LivePlayNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveIPlayNetworkService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 心动迷局活动邀请连麦位置选择
 */
public class LiveHeartbeatMomentSelectGuestPresenter extends BasePresenter implements
    LiveIHeartbeatMomentSelectGuestContract.IPresenter {

  public LiveIHeartbeatMomentSelectGuestContract.IView view;
  /**
   * This is reloaded on each fetch for the liveId that is passed.
   */
  public LiveFunData funData;
  /**
   * Shared by loads and callbacks; each load clears it, and user info that arrives later is
   * attached to these seat objects in place.
   */
  public List<LiveFunSeat> seats = new ArrayList<>();

  public LiveIUserInfoNetworkService userInfoService;
  public LiveIPlayNetworkService playService;

  public LiveHeartbeatMomentSelectGuestPresenter() {
    // Both services are created here and released in onDestroy.
    userInfoService = new LiveUserInfoNetworkService();
    playService = new LivePlayNetworkService();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the seat list and shuts down both network services.
    if (seats != null) {
      seats.clear();
    }
    if (playService != null) {
      playService.onDestroy();
    }
    if (userInfoService != null) {
      userInfoService.onDestroy();
    }
  }

  @Override
  public void bindView(LiveIHeartbeatMomentSelectGuestContract.IView view) {
    setView(view);
  }

  public void setView(LiveIHeartbeatMomentSelectGuestContract.IView view) {
    this.view = view;
  }

  public LiveIHeartbeatMomentSelectGuestContract.IView getCurrentView() {
    return view;
  }

  @Override
  public void init(Context context) {

  }

  @Override
  public void fetchLiveFunLikeMomentData(long liveId) {
    seats.clear();
    this.funData = LiveRoomSeatManager.getInstance().getLiveData(liveId);
    // Nothing is shown or fetched unless the room data, its like-moment part and its seat list all
    // exist; otherwise the list just stays empty.
    if (funData != null && funData.likeMoment != null && funData.seats != null) {
      for (int i = 0; i < funData.seats.size(); i++) {
        LiveFunSeat seat = funData.seats.get(i);
        if (seat != null) {
          seats.add(seat);
        }
      }
      if (view != null) {
        view.setData(seats);
      }
      // Seats are shown first with whatever user data they already have, then shown again once the
      // missing users load.
      fetchMissingUserInfo(liveId);
    }
  }

  public long momentId;
  public int seatIndex;

  @Override
  public void fetchLiveHeartbeatMomentSelectGuest(long liveId, int seatIndex, long momentId,
      long selectedUserId) {
    this.seatIndex = seatIndex;
    this.momentId = momentId;

    // The moment id is also stored on the shared seat manager as its timestamp before the request
    // goes out.
    LiveRoomSeatManager.getInstance().setTimestamp(this.momentId);

    // The outcome arrives in onSelectGuestResult, which reports success only when rcode is 0.
    playService
        .requestLiveHeartbeatSelectGuest(liveId, this.seatIndex, selectedUserId, this.momentId,
            this::onSelectGuestResult);
  }

  public final void fetchMissingUserInfo(long lastLiveId) {
    List<Long> userIds = new ArrayList<>();
    for (LiveFunSeat seat : seats) {
      // Only occupied seats (positive userId) without a user object are requested; if none
      // qualify, no request is made.
      if (seat.liveUser == null && seat.userId > 0) {
        userIds.add(seat.userId);
      }
    }
    if (!userIds.isEmpty()) {
      userInfoService.fetchLiveUserInfoSaveCache(lastLiveId, 0L, userIds, this::onUserInfoLoaded);
    }
  }

  private Unit onUserInfoLoaded(LiveUserInfoResponse response) {
    // Returns null typed as Unit to fit the Kotlin callback; an empty user list changes nothing.
    if (!response.getUserList().isEmpty()) {
      attachUsersToSeats(response.getUserList());
    }
    return null;
  }

  private void attachUsersToSeats(List<LiveUser> userList) {
    List<LiveFunSeat> tmpSeats = new ArrayList<>();
    for (LiveUser user : userList) {
      for (LiveFunSeat seat : seats) {
        // Every seat whose userId matches gets the user, so duplicate seat entries are all filled;
        // the view then receives the whole seat list again.
        if (seat.userId == user.id) {
          seat.liveUser = user;
          tmpSeats.add(seat);
        }
      }
    }
    if (view != null) {
      view.setData(seats);
    }
  }

  public final Unit onSelectGuestResult(LiveHeartbeatMomentSelectGuestResponse response) {
    if (view != null) {
      view.onSelectState(response.getRcode() == 0);
    }
    return null;
  }

  @Override
  public Object getView() {
    return getCurrentView();
  }

  @Override
  public void unBindView() {
    this.view = null;
  }
}
