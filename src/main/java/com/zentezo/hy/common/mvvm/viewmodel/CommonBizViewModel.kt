/*
 * This ViewModel sends screen-independent account and live requests through a
 * CommonBizVideRepository that it owns and refreshes when cleared. Each public method builds an
 * anonymous SafeSubscriber and hands it to the repository. In onNext the subscriber casts the
 * untyped data to the expected ZalneRaBusiness response, logs rcode, shows any server prompt, and
 * then either calls the caller's callback or, for live jumps, navigates. An rcode of 0 is treated
 * as success throughout. Pages obtain the instance through createCommonBizModel, so it is scoped
 * to the hosting activity.
 */
package com.zentezo.hy.common.mvvm.viewmodel

import app.analytics2.AnalyticsReporter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.BasicLiveStateUtils
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.buried.CommonLanvoTixServiceManager
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import com.zentezo.hy.common.mvvm.repository.CommonBizVideRepository
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.lzlogan.Logz
import app.manager.ActivityStack
import app.subscribe.SafeSubscriber

/**
 * 通用的服务器直连接口VM，主要负责一些通用的，和当前页面无关的接口请求
 */
class CommonBizViewModel : ViewModel() {

    private val tag = "CommonBizViewModel"

    /**
     * This VM alone creates and holds the repository; onCleared refreshes it after the ViewModel
     * itself is cleared.
     */
    private var repository: CommonBizVideRepository = CommonBizVideRepository()

    override fun onCleared() {
        super.onCleared()
        repository.refresh()
    }


    /**
     * 请求用户之间：拉黑，解除拉黑
     */
    fun requestOperateBlacklist(targetUid: Long, pullBlack: Boolean, onResult: (isSuccess: Boolean) -> Unit) {
        // pullBlack true is sent to the server as 1 and false as 0.
        val optType = if (pullBlack) 1 else 0
        val subscriber = object : SafeSubscriber<Any>() {

            override fun onNext(data: Any) {
                // The cast assumes the repository emits this exact response type for this request.
                handleBlacklist(data as ZalneRaBusiness.ResponsePPUserOperateBlacklist)
            }

            //处理拉黑，取消拉黑
            private fun handleBlacklist(response: ZalneRaBusiness.ResponsePPUserOperateBlacklist) {
                Logz.tag(tag).i("requestOperateBlacklist rcode: ${response.rcode}")
                // onResult is called before any prompt is shown, and it is true only for rcode 0.
                // This subscriber calls onResult only from onNext, so a failed request gives the
                // caller no callback from here.
                onResult(response.rcode == 0)
                if (response.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(response.prompt)
                }
            }
        }
        repository.requestPPUserOperateBlacklist(targetUid, optType, subscriber)
    }

    /**
     * 请求joy 直播间状态 并自动跳转
     */
    fun requestPPJumpLive(jumpType: Int, liveId: Long, targetUid: Long) {
        val subscriber = object : SafeSubscriber<Any>() {

            override fun onNext(data: Any) {
                handleJumpLive(data as ZalneRaBusiness.ResponsePPJumpLive)
            }

            private fun handleJumpLive(response: ZalneRaBusiness.ResponsePPJumpLive) {
                Logz.tag(tag).i("requestPPJumpLive rcode: ${response.rcode}")
                if (response.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(response.prompt)
                }
                // Navigation and reporting happen only on rcode 0, and only when ActivityStack has
                // a current activity to start from.
                if (response.rcode == 0) {
                    val currentActivity = ActivityStack.getInstance().currentActivity
                    //针对不同的跳转地方进行统计事件发送
                    currentActivity?.let { activity ->
                        //实际的liveId
                        val realLiveId = if (response.hasLiveId() && response.liveId > 0) response.liveId else liveId
                        // jumpType 3 resets the home report as "playing" with source 2. jumpType 2
                        // resets it as "invite" with source 6. Any other value skips reporting and
                        // goes straight to the entry check.
                        if (jumpType == 3) {
                            ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                                "playing",
                                LiveHomeExposureSource.ComeServerSource.get(2, mapOf("tgtUid" to targetUid))
                            )
                            AnalyticsReporter.trackResultBack(
                                resultType = "invite",
                                toUserId = targetUid.toString(),
                                isSuccess = "success",
                            )
                        } else if (jumpType == 2) {
                            ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
                                "invite",
                                LiveHomeExposureSource.ComeServerSource.get(6, mapOf("tgtUid" to targetUid))
                            )

                            //当前为小窗模式 且 跳转直播间不是当前房间，立马返回邀请与否
                            val isJockeyState = BasicLiveStateUtils.isLiveRoomMiniState()
                            //liveId 与当前启动房间相同
                            val isCurrentLiveId = ModuleServiceUtil.LiveService.liveCommonModuleService != null &&
                                liveId == ModuleServiceUtil.LiveService.liveRoomInfoService.liveId
                            //不是小窗状态，或者不是当前房间
                            if (!isJockeyState || !isCurrentLiveId) {
                                // The invited-room result is reported unless both hold: the live
                                // room is in mini state and it is the same room being jumped to.
                                CommonLanvoTixServiceManager.get()
                                    .commonLanvoTixService
                                    .reportInvitedRoomResultBack(liveId, targetUid)
                            }

                            //统计
                            AnalyticsReporter.trackResultBack(
                                resultType = "invite",
                                toUserId = targetUid.toString(),
                                isSuccess = "success",
                            )
                        }

                        // Entry goes through the lock-room pre-enter check. Its callback decides
                        // between the in-module studio intent and the fallback launcher.
                        CommonLockRoomPreEnterCheckManager.checkPreEnterLive(
                            activity, realLiveId, false
                        ) { isEnter: Boolean ->
                            val liveService = ModuleServiceUtil.LiveService.liveCommonModuleService
                            if (liveService != null && isEnter) {
                                // Mini-window polling is stopped before the full studio opens, so
                                // both do not fetch live data at once.
                                if (BasicLiveStateUtils.isJockeyMiniState()) {
                                    //小窗模式下需要暂停小窗数据拉去
                                    liveService.liveDataManagerStopLiveDataMiniPolling()
                                }
                                val intent = liveService.getMyLiveStudioActivityIntent(activity, realLiveId)
                                activity.startActivity(intent)
                            } else {
                                // This branch runs both when the common module service is null and
                                // when the check returns isEnter false.
                                ModuleServiceUtil.LiveService.liveModuleService.startLiveStudioActivity(activity, realLiveId)
                            }
                        }
                    }
                }
            }
        }
        repository.requestPPJumpLive(jumpType, liveId, targetUid, subscriber)
    }

    /**
     * 请求joy 跳转个人主页时，关注信息接口
     */
    fun requestPPUserPlusInfo(targetUserId: Long, scene: Int, onResult: (isSuccess: Boolean, userPlus: PPUserPlus?, usersRelation: UsersRelation?) -> Unit) {
        val subscriber = object : SafeSubscriber<Any>() {

            override fun onNext(data: Any) {
                handleUserPlusInfo(data as ZalneRaBusiness.ResponsePPUserPlusInfo)
            }

            //处理joy 跳转个人主页时，关注信息接口
            private fun handleUserPlusInfo(response: ZalneRaBusiness.ResponsePPUserPlusInfo) {
                Logz.tag(tag).i("requestPPUserPlusInfo rcode: ${response.rcode}")
                if (response.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(response.prompt)
                }
                if (response.rcode == 0) {
                    // The server objects are converted into local beans before being handed to the
                    // caller.
                    val userPlus = PPUserPlus.copyFrom(response.userPlus)
                    val relation = UsersRelation.copyFrom(response.relation)
                    onResult(true, userPlus, relation)
                } else {
                    onResult(false, null, null)
                }
            }

            // After the base handling, a transport error is also reported as (false, null, null).
            // The caller therefore hears back on errors as well as on a non-zero rcode.
            override fun onError(e: Throwable) {
                super.onError(e)
                onResult(false, null, null)
            }

        }
        repository.requestPPUserPlusInfo(targetUserId, scene, subscriber)
    }

    /**
     * 请求是否相互拉黑
     */
    fun requestUserBlackRelation(targetUid: Long, onSuccess: (isBlack: Boolean, relation: Int) -> Unit) {
        val subscriber = object : SafeSubscriber<Any>() {

            override fun onNext(data: Any) {
                handleBlackRelation(data as ZalneRaBusiness.ResponsePPGetUserBlackRelation)
            }

            //处理拉黑关系
            private fun handleBlackRelation(response: ZalneRaBusiness.ResponsePPGetUserBlackRelation) {
                Logz.tag(tag).i("requestUserBlackRelation rcode: ${response.rcode}")
                //拉黑
                if (response.rcode == 0 && response.hasRelation()) {
                    // Relation values 1 and 3 count as blocked. Any other present value, for
                    // example 2, is still delivered with isBlack false. onSuccess is skipped
                    // entirely when rcode is non-zero or no relation is present.
                    val isBlack = response.relation == 1 || response.relation == 3
                    onSuccess.invoke(isBlack, response.relation)
                }

                // The prompt is shown after the callback and whatever the rcode.
                if (response.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(response.prompt)
                }
            }

        }
        repository.requestPPGetUserBlackRelation(targetUid, subscriber)
    }

    companion object {

        /**
         * 创建 CommonBizModel，页面中请使用这个函数来创建 model 实例
         */
        fun createCommonBizModel(activity: BaseActivity): CommonBizViewModel {
            // ViewModelProviders.of(activity) scopes the instance to the activity. Repeated calls
            // within one activity therefore return the same ViewModel and share its repository.
            return ViewModelProviders.of(activity).get(CommonBizViewModel::class.java)
        }
    }

}
