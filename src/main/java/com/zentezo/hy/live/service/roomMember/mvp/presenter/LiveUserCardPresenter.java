/*
 * Runs the live user card's actions: follow, manager setting, ban, kick and unkick, plus loading
 * user info, close-friend relation, target info and entertainment auth cards. Each fetch method
 * sends one request through the presenter's own network service with a lambda that routes the
 * response to a handle method, which shows any server prompt, updates local state and renders the
 * view. handleUserTargetResponse replaces userRole and userStatus, and the manager, ban and kick
 * toggles read them to pick their next operation, so target info should be loaded before those
 * toggles match the server.
 */
package com.zentezo.hy.live.service.roomMember.mvp.presenter;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.temp.user.bean.UserRole;
import com.zentezo.hy.live.component.common.bean.StatusInfo;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper;
import com.zentezo.hy.live.component.roomMember.main.useCase.LiveRoomMemberMainFollowUseCase;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveEntertainmentAuthCardsResponse;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveFollowUserResponse;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveKickUserOperationResponse;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveManagerUserResponse;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveSettingManagerResponse;
import com.zentezo.hy.live.service.roomMember.bean.response.LiveUserInfoResponse;
import com.zentezo.hy.live.service.roomMember.define.LiveFollowUserOperation;
import com.zentezo.hy.live.service.roomMember.mvp.contract.LiveUserCardContract;
import com.zentezo.hy.live.service.roomMember.network.LiveUserInfoNetworkService;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import live.floatsvga.JockeyMatcher;

import app.report2.AppInfoReporter;

/**
 * 功能：直播用户名片操作（关注、禁言、踢出、管理员设置）
 */
public class LiveUserCardPresenter extends BasePresenter implements LiveUserCardContract.IPresenter {

    /**
     * Created in the constructor and destroyed in onDestroy; every request goes through it.
     */
    public final LiveUserInfoNetworkService userInfoNetworkService;
    public LiveUserCardContract.IView view;
    /**
     * Decides between setting (1) and removing (2) a manager; in this class only
     * handleUserTargetResponse replaces it.
     */
    public UserRole userRole;
    /**
     * Decides ban versus unban and kick versus unkick; the kick and ban handlers change it in
     * place, while handleUserTargetResponse replaces it.
     */
    public UserStatus userStatus;
    /**
     * Created lazily by the first follow response, whether it succeeded or not.
     */
    public LiveRoomMemberMainFollowUseCase followUseCase;

    public LiveUserCardPresenter(LiveUserCardContract.IView iView) {
        // Default role and status give the toggle methods non-null state to read before target
        // info has arrived.
        userRole = new UserRole();
        userStatus = new UserStatus();
        this.view = iView;
        this.userInfoNetworkService = new LiveUserInfoNetworkService();
    }

    @Override
    public void fetchLiveFollowUser(long targetUserId,@LiveFollowUserOperation  int operation) {
        MethodTracer.i(17109);
        // The operation and target are captured for the handler, which needs them for the use
        // case, the event and the view.
        userInfoNetworkService.fetchLiveFollowUser(0,targetUserId,operation, response -> handleFollowUserResponse(operation,targetUserId,response));
        MethodTracer.o(17109);
    }

    @Override
    public void fetchLiveSettingManager(long loginUserId, long targetUserId) {
        MethodTracer.i(17105);
        // A manager gets operation 2 (remove), anyone else 1 (set); the handler uses the same
        // value to pick the toast text.
        int operation = userRole.isManager() ? 2 : 1;
        // 设置或移除管理员
        userInfoNetworkService.fetchLiveSettingManager(loginUserId, targetUserId, operation, response -> handleSettingManagerResponse(operation,response));
        MethodTracer.o(17105);
    }

    @Override
    public void fetchLiveUserBan(long loginUserId, long targetUserId) {
        MethodTracer.i(17107);
        // A banned user gets 2 (unban), others 1 (ban); operationType is always 1 in this call,
        // and loginUserId and operation are captured so the handler can render and choose its
        // toast.
        final int operation = userStatus.isBannedTalk() ? 2 : 1;
        userInfoNetworkService.fetchLiveManageUser(loginUserId, 1, targetUserId, operation, response -> handleBanUserResponse(loginUserId,operation,response));
        MethodTracer.o(17107);
    }

    @Override
    public void fetchLiveUserInfo(long loginUserId, long targetUserId) {
        MethodTracer.i(17106);
        // Requests info for the target alone, with the login user and current channel; the handler
        // renders only the first returned user.
        List<Long> userIds = new ArrayList<>();
        userIds.add(targetUserId);
        userInfoNetworkService.fetchLiveUserInfo(loginUserId,LivePlayerHelper.getInstance().getChannelId(),userIds, response -> handleUserInfoResponse(response));
        MethodTracer.o(17106);
    }

    @Override
    public void fetchLiveUserPlus(long targetUserId) {
        MethodTracer.i(17110);
        userInfoNetworkService.fetchLiveUserPlus(targetUserId, response -> handleUserPlusResponse(targetUserId, response));
        MethodTracer.o(17110);
    }

    @Override
    public void fetchLiveUserTarget(long loginUserId, long targetUserId, long channelId) {
        MethodTracer.i(17108);
        // loginUserId is not sent; it is only forwarded to the handler for the view.
        userInfoNetworkService.fetchLiveUserTargetInfo(targetUserId, channelId, response -> handleUserTargetResponse(loginUserId,targetUserId,response));
        MethodTracer.o(17108);
    }

    @Override
    public void fetchLiveKickUser(long loginUserId, long targetUserId) {
        MethodTracer.i(17111);
        userInfoNetworkService.fetchLiveKickUser(loginUserId, targetUserId, response -> handleKickUserResponse(response));
        MethodTracer.o(17111);
    }

    @Override
    public void fetchLiveUnKickUser(long loginUserId, long targetUserId) {
        MethodTracer.i(17112);
        userInfoNetworkService.fetchLiveUnKickUser(loginUserId, targetUserId, response -> handleUnKickUserResponse(response));
        MethodTracer.o(17112);
    }

    @Override
    public void fetchLiveEntertainmentAuthCards(long requestUserId) {
        MethodTracer.i(17113);
        userInfoNetworkService.fetchLiveEntertainmentAuthCards(requestUserId,response -> handleEntertainmentAuthCards(response));
        MethodTracer.o(17113);
    }

    /**
     * 禁言/解除禁言
     */
    public void banUser(Context context, long loginUserId, long targetUserId) {
        MethodTracer.i(17114);
        // A null context returns before any request, calling MethodTracer.o first so the entry
        // trace still has its matching exit.
        if (context == null) {
            MethodTracer.o(17114);
            return;
        }
        // 禁言用户
        fetchLiveUserBan(loginUserId, targetUserId);
        MethodTracer.o(17114);
    }

    /**
     * 设置/移除管理员
     *
     * @param requestUserId  登录用户ID
     * @param targetUserId   目标用户ID
     */
    public void setManager(Context context,long requestUserId, long targetUserId) {
        // The context is not used; the set or remove choice is made inside
        // fetchLiveSettingManager.
        MethodTracer.i(17115);
        //设置或移除管理员
        fetchLiveSettingManager(requestUserId, targetUserId);
        MethodTracer.o(17115);
    }

    /**
     * 踢出/取消踢出用户
     *
     * @param requestUserId  登录用户ID
     * @param targetUserId   目标用户ID
     */
    public void toggleKick(Context context, long requestUserId, long targetUserId) {
        MethodTracer.i(17116);
        // Reads the local kick flag, which only a successful kick or unkick response changes, so a
        // second toggle sent before that response arrives repeats the same request.
        if (userStatus.isKicked()) {
            fetchLiveUnKickUser(requestUserId, targetUserId);
        } else {
            fetchLiveKickUser(requestUserId, targetUserId);
        }
        MethodTracer.o(17116);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(17117);
        super.onDestroy();
        if(null != userInfoNetworkService){
            userInfoNetworkService.onDestroy();
        }
        MethodTracer.o(17117);
    }

    public final Unit handleEntertainmentAuthCards(LiveEntertainmentAuthCardsResponse response) {
        MethodTracer.i(17118);
        // Shows any prompt, then renders the card list without checking rcode.
        if(null != response.getPrompt()){
            response.getPrompt().showPrompt();
        }
        view.renderPlayerCard(response.getLiveEntertainmentAuthCardsList());
        MethodTracer.o(17118);
        return null;
    }

    public final Unit handleUnKickUserResponse(LiveKickUserOperationResponse response) {
        MethodTracer.i(17119);
        // On rcode 0 the local kick flag is cleared and the view gets false; a failure only shows
        // the prompt.
        if(response.hasPrompt()){
            response.getPrompt().showPrompt();
        }
        boolean isSuccess = response.getRcode() == 0;
        if (isSuccess) {
            // 刷新本地用户状态
            if(null != userStatus){
                userStatus.updateKickState(false);
            }
            if(null != view){
                view.renderKickStatus(userRole, false);
            }
        }
        MethodTracer.o(17119);
        return null;
    }

    public final Unit handleKickUserResponse(LiveKickUserOperationResponse response) {
        MethodTracer.i(17120);
        if(null != response.getPrompt()){
            response.getPrompt().showPrompt();
        }
        // On rcode 0 the kick flag is set and the view gets true; failures leave state unchanged
        // and only the prompt shows.
        boolean isSuccess = response.getRcode() == 0;
        if (isSuccess) {
            // 刷新本地用户状态
            if(null != userStatus){
                userStatus.updateKickState(true);
            }
            if(null != view){
                view.renderKickStatus(userRole, true);
            }
        }
        MethodTracer.o(17120);
        return null;
    }

    public final Unit handleUserPlusResponse(long requestUserId, ZalneRaBusiness.ResponsePPUserPlusInfo response) {
        MethodTracer.i(17121);
        // Only rcode 0 renders; isMe is always false here, the id passed on is the target given to
        // fetchLiveUserPlus, and an absent close-friend relation becomes null.
        boolean isSuccess = response.getRcode() == 0;
        if (isSuccess) {
            if(null != view){
                view.renderUserPlus(false, requestUserId, response.hasCloseFriendRelation() ? response.getCloseFriendRelation() : null);
            }
        }
        MethodTracer.o(17121);
        return null;
    }

    public final Unit handleFollowUserResponse(int operation, long targetUserId,LiveFollowUserResponse responsePPUserTargetInfo) {
        MethodTracer.i(17122);
        // Follow state is reported to the use case and EventBus only on rcode 0, and the follow
        // guide timer starts only then too.
        boolean isSuccess = responsePPUserTargetInfo.getRcode() == 0;
        // Created even when rcode is nonzero, so it exists for later responses.
        if(null == followUseCase){
            followUseCase = new LiveRoomMemberMainFollowUseCase();
        }
        if(isSuccess){
            // The use case gets the operation, the current live id from LivePlayerHelper and the
            // target.
            followUseCase.onFollowChanged(operation, LivePlayerHelper.getInstance().getLiveId(), targetUserId);
        }
        if(null != responsePPUserTargetInfo.getPrompt()){
            responsePPUserTargetInfo.getPrompt().showPrompt();
        }
        if(isSuccess){
            ModuleServiceUtil.LiveService.liveCommonModuleService.liveFollowGuideStartTimer();
            // The JockeyMatcher event carries the target and operation to EventBus subscribers.
            EventBus.getDefault().post(new JockeyMatcher(targetUserId,operation));
        }
        if(null != view){
            // The view gets true only when rcode is 0.
            view.renderFollowSuccess(isSuccess,targetUserId,operation);
        }
        MethodTracer.o(17122);
        return Unit.INSTANCE;
    }

    public final Unit handleUserTargetResponse(long requestUserId, long targetUserId, ZalneRaBusiness.ResponsePPUserTargetInfo responsePPUserTargetInfo) {
        MethodTracer.i(17123);
        boolean isSuccess;
        // A null response or one without rcode counts as failure; then nothing changes and the
        // view is not called.
        isSuccess = null != responsePPUserTargetInfo
                && responsePPUserTargetInfo.hasRcode()
                && responsePPUserTargetInfo.getRcode() == 0;
        if (isSuccess) {
            // 同时更新用户现在在直播间的信息
            if (responsePPUserTargetInfo.hasUserRole()) {
                userRole = new UserRole(responsePPUserTargetInfo.getUserRole());
            } else {
                AppInfoReporter.INSTANCE.reportStackTrace("UserRole", "mUserRole is null");
            }

            if (responsePPUserTargetInfo.hasUserStatus()) {
                userStatus = new UserStatus(responsePPUserTargetInfo.getUserStatus());
            } else {
                AppInfoReporter.INSTANCE.reportStackTrace("UserStatus", "mUserStatus is null");
            }

            // The new role and status are passed along so the view labels its buttons from the
            // same state the toggles read.
            view.renderUserInfoTarget(requestUserId, targetUserId, responsePPUserTargetInfo, userRole, userStatus);
        }
        MethodTracer.o(17123);
        return null;
    }

    public final Unit handleBanUserResponse(long requestUserId, int operation, LiveManagerUserResponse response) {
        MethodTracer.i(17124);
        if(null != response.getPrompt()){
            response.getPrompt().showPrompt();
        }
        boolean isSuccess = ( response.getRcode() == 0);
        if (isSuccess) {
            // Success flips the banned-talk entry in place: 1 becomes 2 and any other value
            // becomes 1. Without such an entry nothing renders and no toast shows.
            StatusInfo mBannedTalk = userStatus.findBannedTalkInfo();
            if(null != mBannedTalk){
                mBannedTalk.operation = (mBannedTalk.operation == 1 ? 2 : 1);
                view.renderBtnBanned(userStatus, userRole, requestUserId);
                // The toast follows the requested operation: operation 2 shows 解除禁言成功, operation 1
                // shows 禁言成功.
                SpiderToastManagerKt.toastShort((2 == operation ? "解除禁言成功" :"禁言成功"));
            }
        }
        MethodTracer.o(17124);
        return null;
    }

    public final Unit handleUserInfoResponse(LiveUserInfoResponse responsePPUserTargetInfo) {
        MethodTracer.i(17125);
        // An empty user list renders nothing; rcode is not checked.
        if(!responsePPUserTargetInfo.getUserList().isEmpty()){
            if(null != view){
                view.renderViewByLiveUser(responsePPUserTargetInfo.getUserList().get(0));
            }
        }
        MethodTracer.o(17125);
        return null;
    }

    public final Unit handleSettingManagerResponse(int operation, LiveSettingManagerResponse response) {
        MethodTracer.i(17126);
        boolean isSuccess = response.getRcode() == 0;
        // On success the view gets the unchanged role plus true for a set (operation 1) or false
        // for a removal; the role object is not replaced here, so the next set or remove choice
        // still follows the last target info.
        if (isSuccess) {
            // 刷新本地管理员状态
            view.refreshLocalManagerRole(userRole, 1 == operation);
        }
        // The toast shows on failure too; for example operation 2 with rcode 3 gives 移除管理员失败, and
        // operation 1 with rcode 0 gives 设置管理员成功.
        SpiderToastManagerKt.toastShort(String.format("%s管理员%s", ((1 == operation) ? "设置" : "移除"), (isSuccess ? "成功" : "失败")));
        MethodTracer.o(17126);
        return null;
    }
}
