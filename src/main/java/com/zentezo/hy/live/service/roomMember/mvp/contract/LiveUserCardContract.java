/*
 * Defines the live user card's view, presenter and model. Presenter fetch calls start requests
 * whose results come back as the view's render calls: follow result, user info, manager role, ban
 * and kick labels, target info, close-friend relation and entertainment auth cards. Model methods
 * return untyped RxJava Observables, so the emitted type is not fixed by the contract.
 */
package com.zentezo.hy.live.service.roomMember.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.UserRole;
import com.zentezo.hy.live.component.common.bean.UserStatus;
import com.zentezo.hy.live.service.roomMember.define.LiveFollowUserOperation;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveEntertainmentAuthCard;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

import io.reactivex.Observable;

/**
 * 功能：直播用户名片Contract
 */
public interface LiveUserCardContract {

    /**
     * Render callbacks take the presenter's current UserRole and UserStatus, so the view can label
     * toggle buttons such as ban versus unban from the same state the presenter reads to pick its
     * next operation.
     */
    interface IView{

        /**
         * 关注结果
         */
        void renderFollowSuccess(boolean isSuccess, long targetUserId,@LiveFollowUserOperation int followUserOperation);

        /**
         * 渲染用户信息
         */
        void renderViewByLiveUser(LiveUser liveUser);

        /**
         * 渲染管理员信息
         * @param value 用户当前的角色信息
         * @param isSuccess 是否设置管理员成功
         */
        void refreshLocalManagerRole(UserRole value, boolean isSuccess);

        /**
         * 更新移除禁言/禁言按钮文本
         */
        void renderBtnBanned(UserStatus userStatus, UserRole userRole, long targetUserId);

        /**
         * 更新踢出/取消踢出文本
         * @param isSuccess 是否操作成功
         */
        void renderKickStatus(UserRole userRole, boolean isSuccess);

        /**
         * 更新用户目标信息
         */
        void renderUserInfoTarget(long requestUserId, long targetUserId, ZalneRaBusiness.ResponsePPUserTargetInfo responsePPUserTargetInfo, UserRole userRole, UserStatus userStatus);

        /**
         * 更新绑定关系
         */
        void renderUserPlus(boolean isMe, long targetUserId, ZalneRaBusiness.structCloseFriendRelation relation);

        /**
         * 渲染玩家名片
         */
        void renderPlayerCard(List<LiveEntertainmentAuthCard> liveEntertainmentAuthCardList);
    }

    /**
     * Manager and ban calls take no operation argument; the presenter works out set or remove, ban
     * or unban, from its cached role and status. Kick and unkick are separate calls, and follow
     * takes its operation explicitly.
     */
    interface IPresenter extends IBasePresenter {

        /**
         * 关注用户
         */
        void fetchLiveFollowUser(long targetUserId,@LiveFollowUserOperation int operation);

        /**
         * 设置管理员/移除管理员
         */
        void fetchLiveSettingManager(long loginUserId, long targetUserId);

        /**
         * 禁言/解除禁言
         */
        void fetchLiveUserBan(long loginUserId, long targetUserId);

        /**
         * 获取用户设置/用户权限/用户状态/用户身份
         */
        void fetchLiveUserInfo(long loginUserId, long targetUserId);

        /**
         * 获取绑定关系
         */
        void fetchLiveUserPlus(long targetUserId);

        /**
         * 获取用户目标信息
         */
        void fetchLiveUserTarget(long loginUserId, long targetUserId, long channelId);

        /**
         * 踢用户
         */
        void fetchLiveKickUser(long loginUserId, long targetUserId);

        /**
         * 取消踢用户
         */
        void fetchLiveUnKickUser(long loginUserId, long targetUserId);

        /**
         * 请求获取娱乐权限列表
         */
        void fetchLiveEntertainmentAuthCards(long requestUserId);
    }

    /**
     * Model calls mirror the presenter's but carry the resolved operation; fetchLiveManageUser
     * also takes an operationType next to the target, and every call returns a raw Observable.
     */
    interface IModel extends IBaseModel{

        /**
         * 设置/移除管理员
         */
        Observable fetchLiveSettingManager(long loginUserId, long targetUserId, int operation);

        /**
         * 禁言/解除禁言
         */
        Observable fetchLiveManageUser(long loginUserId, int operationType, long targetUserId, int operation);

        /**
         * 获取用户目标信息
         */
        Observable fetchLiveUserTargetInfo(long loginUserId, long targetUserId);

        /**
         * 请求绑定关系
         */
        Observable fetchLiveUserPlus(long targetUserId);

        /**
         * 踢用户
         */
        Observable fetchLiveKickUserOperation(long loginUserId, long targetUserId);

        /**
         * 取消踢用户
         */
        Observable fetchLiveUnKickUserOperation(long loginUserId, long targetUserId);

        /**
         * 请求获取娱乐权限列表
         * @param requestUserId 当前登录用户ID
         */
        Observable fetchLiveEntertainmentAuthCards(long requestUserId);
    }
}
