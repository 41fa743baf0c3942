/*
 * Sends a guest's seat requests for a live room through a LiveSeatNetworkService built at
 * construction. Its response handlers show any server prompt, update the waiting-user list held by
 * the shared LiveRoomSeatManager singleton, and notify the bound view, counting only an rcode of 0
 * as success. The view can be supplied through the constructor, bindView or setContractView, and
 * is cleared by unBindView or onDestroy. Every handler checks the view for null, so a response
 * that arrives after unbinding only updates shared state and shows prompts.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.live.component.lanmeBex.util.SessionHolder;
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveFunModeWaitingUsersPollingResponse;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveGuestSeatManageResponse;
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveMicNumOperateResponse;
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveIGuestSeatManagerContract;
import com.zentezo.hy.live.service.lanmeBex.network.LiveSeatNetworkService;
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import app.common.AppContextHolder;

import java.util.ArrayList;

import kotlin.Unit;

public class LiveGuestSeatManagerPresenter extends BasePresenter implements LiveIGuestSeatManagerContract.IPresenter {
    /**
     * Created in both constructors and released in onDestroy; every request this presenter makes
     * goes through it.
     */
    public LiveISeatNetworkService networkService;

    /**
     * May become null at any time, so each callback checks it before use.
     */
    public LiveIGuestSeatManagerContract.IView contractView;

    public LiveGuestSeatManagerPresenter() {
        this.networkService = new LiveSeatNetworkService();
    }

    public LiveGuestSeatManagerPresenter(LiveIGuestSeatManagerContract.IView contractView) {
        this.contractView = contractView;
        this.networkService = new LiveSeatNetworkService();
    }

    @Override
    public void bindView(LiveIGuestSeatManagerContract.IView view) {
        MethodTracer.i(17598);

        setContractView(view);

        MethodTracer.o(17598);

    }

    /**
     * Polls the waiting-user list with an empty string, 0, a success handler and null for the last
     * two arguments; the view only hears back when the poll succeeds and the user is found in the
     * list.
     */
    @Override
    public void checkMySelfIsLiveFunModeWaitingUsers(long currentLiveId) {
        MethodTracer.i(17594);

        networkService.requestLiveWaitingUsersPolling(currentLiveId, "", 0,
                response -> onReturnWaitingUsersPollingResponse(currentLiveId, response),
                null, null);

        MethodTracer.o(17594);
    }

    public void setContractView(LiveIGuestSeatManagerContract.IView contractView) {
        this.contractView = contractView;
    }

    public LiveIGuestSeatManagerContract.IView getContractView() {
        return contractView;
    }

    /**
     * On success, this adds the logged-in user to the locally held waiting list, tells the view
     * and records an apply event. On failure it only calls onSeatApplyFail.
     */
    @Override
    public void fetchLiveFunModeApplyMic(long currentLiveId) {
        MethodTracer.i(17593);

        // operation 1: apply for a seat
        networkService.requestLiveGuestSeatOperation(currentLiveId, 1, response -> {
            MethodTracer.i(17586);
            // The prompt is shown for success and failure alike, before the rcode is checked.
            if (response.getPrompt() != null) {
                response.getPrompt().showPrompt();
            }
            if (response.getRcode() == 0) {
                // The waiting list changes only for a logged-in user, because the uid is what gets
                // added; the view callback and tracking below run either way.
                if (SessionManager.getSessionHelper().isLoggedIn()) {
                    long loginUserId = SessionManager.getSessionHelper().getUid();
                    // An existing list with ids has the user appended and its timestamp raised by
                    // one, e.g. 7 becomes 8. The same object is then written back through
                    // updateWaitingUsers.
                    if (LiveRoomSeatManager.getInstance().getWaitingUsers() != null &&
                            LiveRoomSeatManager.getInstance().getWaitingUsers().userIds != null) {
                        Logz.i("liveroom waitingUsers not empty,ready add myself !!");
                        LiveFunWaitingUsersBean liveFunWaitingUsersBean = LiveRoomSeatManager.getInstance().getWaitingUsers();
                        if(liveFunWaitingUsersBean.userIds == null) {
                            liveFunWaitingUsersBean.userIds = new ArrayList<>();
                        }
                        liveFunWaitingUsersBean.userIds.add(loginUserId);
                        liveFunWaitingUsersBean.timestamp += 1;
                        LiveRoomSeatManager.getInstance().updateWaitingUsers(liveFunWaitingUsersBean);
                    } else {
                        Logz.i("liveroom waitingUsers is empty!!");
                        LiveFunWaitingUsersBean waitingUsers = LiveRoomSeatManager.getInstance().getWaitingUsers();
                        if(waitingUsers == null) {
                            waitingUsers = new LiveFunWaitingUsersBean();
                            waitingUsers.liveId = currentLiveId;
                            waitingUsers.timestamp = 1;
                            waitingUsers.userIds = new ArrayList<>();
                            waitingUsers.userIds.add(loginUserId);
                        } else if(waitingUsers.userIds == null) {
                            waitingUsers.userIds = new ArrayList<>();
                            waitingUsers.userIds.add(loginUserId);
                            waitingUsers.timestamp += 1;
                        }

                        LiveRoomSeatManager.getInstance().updateWaitingUsers(waitingUsers);

                    }
                }

                if (contractView != null) {
                    contractView.onSeatApplySuccess();
                }
                // The tracked mode is the session key, replaced by "game" when isModeFive reports
                // true.
                String modeType = SessionHolder.getInstance().getSessionKey();
                if (LiveRoomSeatManager.getInstance().isModeFive()) {
                    modeType = "game";
                }
                LiveEventLanvoTix.trackEntertainmentEntranceApply(AppContextHolder.getContext(), currentLiveId, modeType);
            } else {
                if (contractView != null) {
                    contractView.onSeatApplyFail();
                }
            }
            MethodTracer.o(17586);
            // The callback's declared return type is kotlin Unit, and null is returned as its
            // value.
            return null;
        });

        MethodTracer.o(17593);

    }

    /**
     * The view hears back only on success, through handleApplyMicAppointPos, while a prompt is
     * shown in both cases.
     */
    @Override
    public void fetchLiveFunModeFreeApplyMic(long currentLiveId, int type, int micNum) {
        MethodTracer.i(17590);

        // last argument 1: free apply for a seat
        networkService.requestLiveFreeCallMicOrChange(currentLiveId, type, micNum,
                1,
                response -> handleApplyMicAppointPos(response));

        MethodTracer.o(17590);

    }

    /**
     * Reports the outcome to the caller as true for rcode 0 and false otherwise. A null callback
     * is allowed, and the prompt is still shown.
     */
    @Override
    public void fetchLiveGuestSeatOperation(long currentLiveId, int operatorType, LiveIDataCallback callback) {
        MethodTracer.i(17595);

        networkService.requestLiveGuestSeatOperation(currentLiveId, operatorType,
                response -> {
                    MethodTracer.i(17588);
                    if (response.getPrompt() != null) {
                        response.getPrompt().showPrompt();
                    }
                    if (response.getRcode() != 0) {
                        if (callback != null) {
                            callback.onResponse(false);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResponse(true);
                        }
                    }
                    MethodTracer.o(17588);
                    return null;
                });

        MethodTracer.o(17595);
    }

    /**
     * adjustType is captured by the lambda and passed on to onMicNumOperateSuccess, so the view
     * learns which adjustment finished.
     */
    @Override
    public void fetchLiveRoomMicNumChange(long currentLiveId, int micNum, int adjustType) {
        MethodTracer.i(17591);

        // last argument 0: change the number of seats
        networkService.requestLiveFreeCallMicOrChange(currentLiveId, micNum, adjustType,
                0,
                response -> handleMicNumOperate(adjustType, response));

        MethodTracer.o(17591);

    }

    /**
     * Whenever the poll succeeds with a bean, this stores the list in the seat manager. It then
     * calls onWaitingApply only if isSelfInWaitingList finds the user for this live id. A failed
     * poll or a null bean leaves the stored list unchanged.
     */
    public final Unit onReturnWaitingUsersPollingResponse(long currentLiveId,
            LiveFunModeWaitingUsersPollingResponse response) {
        MethodTracer.i(17599);
        if (response.getRcode() == 0) {
            if (response.getLiveFunWaitingUsersBean() != null) {
                LiveRoomSeatManager.getInstance().updateWaitingUsers(response.getLiveFunWaitingUsersBean());
                if (LiveRoomSeatManager.getInstance().isSelfInWaitingList(currentLiveId)) {
                    if (contractView != null) {
                        contractView.onWaitingApply();
                    }
                }
            }
        }
        MethodTracer.o(17599);
        return null;
    }

    /**
     * Returns the bound view typed as Object, or null once the view has been unbound.
     */
    @Override
    public Object getView() {
        MethodTracer.i(17597);

        LiveIGuestSeatManagerContract.IView iView = getContractView();

        MethodTracer.o(17597);

        return iView;
    }

    /**
     * Unlike the seat-apply handler, this notifies the view before showing the prompt, and a
     * failure never reaches the view.
     */
    public final Unit handleApplyMicAppointPos(LiveMicNumOperateResponse response) {
        MethodTracer.i(17601);

        if (response.getRcode() == 0) {
            if (contractView != null) {
                contractView.onApplyMicAppointPosSuccess();
            }
        }
        if (response.getPrompt() != null) {
            response.getPrompt().showPrompt();
        }

        MethodTracer.o(17601);

        return null;
    }

    /**
     * Same shape as handleApplyMicAppointPos; adjustType is only echoed back to the view.
     */
    public final Unit handleMicNumOperate(final int adjustType, LiveMicNumOperateResponse response) {
        MethodTracer.i(17600);

        if (response.getRcode() == 0) {
            if (contractView != null) {
                contractView.onMicNumOperateSuccess(adjustType);
            }
        }
        if (response.getPrompt() != null) {
            response.getPrompt().showPrompt();
        }

        MethodTracer.o(17600);

        return null;
    }

    /**
     * Clears the view before releasing the network service, so no later response handler can reach
     * the view.
     */
    @Override
    public void onDestroy() {
        MethodTracer.i(17596);
        super.onDestroy();
        if (contractView != null) {
            contractView = null;
        }
        if (networkService != null) {
            networkService.onDestroy();
        }
        MethodTracer.o(17596);
    }

    /**
     * Only failures show a prompt, and nothing is reported to the view in either case.
     */
    @Override
    public void receiverUpMicInvite(long userId) {
        MethodTracer.i(17592);

        // operation 6: accept an invitation to a seat
        networkService.requestLiveGuestSeatOperation(userId, 6, response -> {
            MethodTracer.i(17584);
            if (response.getRcode() != 0) {
                if (response.getPrompt() != null) {
                    response.getPrompt().showPrompt();
                }
            }
            MethodTracer.o(17584);
            return null;
        });

        MethodTracer.o(17592);
    }

    /**
     * Unlike onDestroy, this leaves the network service intact, so bindView can attach a view
     * again.
     */
    @Override
    public void unBindView() {
        this.contractView = null;
    }
}
