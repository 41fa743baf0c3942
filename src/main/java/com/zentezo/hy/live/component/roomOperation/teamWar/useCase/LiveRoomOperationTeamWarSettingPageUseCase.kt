/*
 * Routes the team-war settings page's start, end, delay and result requests through one network
 * service and turns its success/failure callbacks into simple int or boolean callbacks for the
 * page. Start checks camp names locally before any request is sent. Delay also records a tracking
 * event on success. Result fetching maps the winner list into page beans.
 */
package com.zentezo.hy.live.component.roomOperation.teamWar.useCase

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix
import com.zentezo.hy.live.component.roomOperation.teamWar.network.LiveRoomOperationTeamWarNetworkService
import com.zentezo.hy.live.component.roomOperation.teamWar.network.model.LiveRoomOperationTeamWarResultBizModel
import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomOperationTeamWarSettingPageUseCase {
    companion object {}

    /**
     * 魔法团战网络服务
     */
    private val mTeamWarNetworkContract by lazy {
        // Built on first use and then shared by all four operations of this instance.
        LiveRoomOperationTeamWarNetworkService()
    }

    /**
     * 开始营业，回调结果码：0 成功，-1 阵营名称校验不通过，其余为接口错误码
     */
    fun startOperation2(
        teamWarId: Long,
        teamCount: Int,
        leftCampName: String,
        rightCampName: String,
        callback: ((errorCode: Int) -> Unit)?
    ) {
        // An exclusive-or on emptiness: ("A", "") or ("", "B") fails, while ("", "") and ("A",
        // "B") both pass to the network call.
        if (leftCampName.isEmpty() && rightCampName.isNotEmpty() ||
            leftCampName.isNotEmpty() && rightCampName.isEmpty()
        ) {
            // 两个都不为空或者两个都为空，名称校验通过，否则不通过
            toastShort(R.string.live_room_operation_team_war_start_operation_camp_name_verification_no_pass)
            // On a failed check the toast shows, -1 is reported and no request is made.
            callback?.invoke(-1)
            return
        }
        mTeamWarNetworkContract.startOperation(
            teamWarId,
            teamCount,
            leftCampName,
            rightCampName,
            StartOperationCallback(callback)
        )
    }

    /**
     * 结束营业
     */
    fun endOperation2(teamWarId: Long, callback: ((success: Boolean) -> Unit)?) {
        mTeamWarNetworkContract.endOperation(teamWarId, EndOperationCallback(callback))
    }

    /**
     * 延迟营业
     */
    fun delayOperation(teamWarId: Long, callback: ((success: Boolean) -> Unit)?) {
        mTeamWarNetworkContract.delayedOperation(teamWarId, DelayedOperationCallback(callback, teamWarId))
    }

    /**
     * 获取团战结果
     */
    fun fetchTeamWarResult(
        teamWarId: Long,
        callback: ((resultType: Int?, list: MutableList<LiveTeamWarResultUserBean>) -> Unit)?
    ) {
        mTeamWarNetworkContract.fetchTeamWarResult(teamWarId) { bean: LiveRoomOperationTeamWarResultBizModel ->
            val resultType: Int? = bean.resultType
            // A null winner list becomes an empty mutable list, so the callback always gets a
            // non-null list, though resultType may still be null.
            val winUserList = bean.winUserList?.map { user ->
                LiveTeamWarResultUserBean.from(user)
            }?.toMutableList() ?: mutableListOf()
            callback?.invoke(resultType, winUserList)
        }
    }

    private class StartOperationCallback constructor(
        private val callback: ((errorCode: Int) -> Unit)?
    ) : CommonArchitectureNetworkCallbackContract<Boolean> {

        override fun onSuccess(success: Boolean?) {
            // Reports 0 whatever the Boolean payload is, including null or false.
            callback?.invoke(0)
        }

        override fun onFailure(code: Int, msg: String?) {
            // Passes the service's error code straight through to the page.
            callback?.invoke(code)
        }
    }

    /**
     * 结束营业回调处理
     */
    private class EndOperationCallback constructor(
        private val callback: ((success: Boolean) -> Unit)?
    ) : CommonArchitectureNetworkCallbackContract<Boolean> {
        override fun onSuccess(success: Boolean?) {
            // The payload is ignored here, and in onFailure every error code collapses to false.
            callback?.invoke(true)
        }

        override fun onFailure(code: Int, msg: String?) {
            callback?.invoke(false)
        }
    }

    /**
     * 延长营业回调处理
     */
    private class DelayedOperationCallback constructor(
        private val callback: ((success: Boolean) -> Unit)?,
        private val teamWarId: Long
    ) : CommonArchitectureNetworkCallbackContract<Boolean> {
        override fun onSuccess(success: Boolean?) {
            callback?.invoke(true)
            // Tracking runs after the page callback and only on success; failures are not tracked.
            LiveEventLanvoTix.trackGroupDelaySuccess(teamWarId)
        }

        override fun onFailure(code: Int, msg: String?) {
            callback?.invoke(false)
        }
    }
}
