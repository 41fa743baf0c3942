/*
 * Wraps blacklist, user-profile and live-room-jump requests made through a repository and turns
 * each response into a caller callback or a screen change. Every public method hands the
 * repository an anonymous BizCallback whose onSuccess logs the rcode, shows any server prompt, and
 * then reports or acts on the result. The repository is owned by this view model and cleared in
 * onCleared. The jump flow chains the response, the top activity, reporting chosen by type, a
 * pre-enter check and finally starting the live studio.
 */
package com.zalnera.common.biz

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.common.base.report.live.LiveReportHelper
import app.common.base.util.LiveRoomStateUtil
import app.common.module.network.callback.BizCallback
import app.common.module.track.BuriedPointTracker
import app.live.sdk.common.activity.ActivityHolder
import app.live.sdk.common.service.router.ActionRouter
import com.zentezo.hy.common.service.common.buried.CommonLanvoTixService
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.common.manager.live.LockPreEnterCheckManager
import com.zentezo.hy.basic.temp.user.bean.PPUserPlus
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.dorvinia.cylavik.lzlogan.Logz

class CommonBizViewModel : ViewModel() {

    companion object {
        /**
         * Scoped to the given activity through ViewModelProviders, so callers on the same activity
         * get one shared instance and therefore one shared repository.
         */
        fun getViewModel(activity: BaseActivity): CommonBizViewModel {
            MethodTracer.onMethodEnter(91525);
            val vm = ViewModelProviders.of(activity).get(CommonBizViewModel::class.java)
            MethodTracer.onMethodExit(91525);
            return vm;
        }
    }

    private val TAG = "CommonBizViewModel"


    /**
     * Created with the view model and released only in onCleared, so in-flight requests belong to
     * this view model's lifetime.
     */
    private var mRespository = CommonBizVideRespository()

    override fun onCleared() {
        MethodTracer.onMethodEnter(79960);
        super.onCleared()
        // Runs after super.onCleared so the repository is released once the activity scope ends.
        mRespository.clear()
        MethodTracer.onMethodExit(79960);
    }

    /**
     * 设置拉黑
     *
     * @param targetUid 用户id
     */
    fun requestOperateBlacklist(targetUid: Long, pullBlack: Boolean, onResult: (isSuccess: Boolean) -> Unit): Unit {
        MethodTracer.onMethodEnter(79961);
        // The Boolean is sent as 1 for true and 0 for false. Only onSuccess is overridden here, so
        // onResult is invoked from that path alone.
        mRespository.requestOperateBlacklist(targetUid, if (pullBlack) 1 else 0, object : BizCallback<ZalneRaBusiness.ResponsePPUserOperateBlacklist>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPUserOperateBlacklist) {
                MethodTracer.onMethodEnter(86766);
                Logz.tag(TAG).i("requestOperateBlacklist rcode: ${data.rcode}")
                // Success means rcode 0, for example rcode 1 gives false. The callback runs before
                // any server prompt is shown.
                onResult.invoke(data.rcode == 0)
                if (data.hasPrompt())
                    PromptUtil.getInstance().showPrompt(data.prompt)
                MethodTracer.onMethodExit(86766);
            }
        })
        MethodTracer.onMethodExit(79961);
    }

    /**
     * 用户黑名单关系
     */
    fun requestUserBlackRelation(targetUid: Long, onSuccess: (pullBackOther: Boolean, relation: Int) -> Unit): Unit {
        MethodTracer.onMethodEnter(79962);
        mRespository.requestUserBlackRelation(targetUid, object : BizCallback<ZalneRaBusiness.ResponsePPGetUserBlackRelation>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPGetUserBlackRelation) {
                MethodTracer.onMethodEnter(92136);
                Logz.tag(TAG).i("requestUserBlackRelation rcode: ${data.rcode}")
                // onSuccess is called only when rcode is 0 and the response carries a relation, so
                // in every other case the caller gets no callback.
                if (data.rcode == 0) {
                    if (data.hasRelation()) {
                        // Relation values 1 and 3 both count as blacklisted. For example, relation
                        // 3 gives (true, 3) and relation 2 gives (false, 2). The raw value is
                        // still passed on for callers that need finer detail.
                        val isBlack = data.relation == 1 || data.relation == 3
                        onSuccess.invoke(isBlack, data.relation)
                    }
                }
                if (data.hasPrompt())
                    PromptUtil.getInstance().showPrompt(data.prompt)
                MethodTracer.onMethodExit(92136);
            }
        })
        MethodTracer.onMethodExit(79962);
    }

    /**
     * 请求用户信息
     */
    fun requestPPUserPlusInfo(targetUserId: Long, scene: Int, onResult: (success: Boolean, user: PPUserPlus?, usersRelation: UsersRelation?) -> Unit): Unit {
        MethodTracer.onMethodEnter(79963);
        mRespository.requestPPUserPlusInfo(targetUserId, scene, object : BizCallback<ZalneRaBusiness.ResponsePPUserPlusInfo>() {
            // Unlike the other methods, failures are reported too, so the caller always gets
            // (false, null, null) when the request errors.
            override fun onError(e: Throwable) {
                MethodTracer.onMethodEnter(89726);
                super.onError(e)
                onResult.invoke(false, null, null)
                MethodTracer.onMethodExit(89726);
            }

            override fun onSuccess(data: ZalneRaBusiness.ResponsePPUserPlusInfo) {
                MethodTracer.onMethodEnter(89725);
                Logz.tag(TAG).i("requestPPUserPlusInfo rcode: ${data.rcode}")
                if (data.hasPrompt())
                    PromptUtil.getInstance().showPrompt(data.prompt)
                if (data.rcode == 0) {
                    // Converts the response's userPlus and relation into the app's bean types
                    // before handing them over.
                    val userPlus: PPUserPlus = PPUserPlus.copyFrom(data.userPlus)
                    val usersRelation: UsersRelation = UsersRelation.copyFrom(data.relation)

                    onResult.invoke(true, userPlus, usersRelation)
                } else {
                    onResult.invoke(false, null, null)
                }
                MethodTracer.onMethodExit(89725);
            }
        })
        MethodTracer.onMethodExit(79963);
    }

    /**
     * 请求跳转直播间
     */
    fun requestPPJumpLive(type: Int, liveId: Long, targetUid: Long): Unit {
        MethodTracer.onMethodEnter(79964);
        mRespository.requestPPJumpLive(type, liveId, targetUid, object : BizCallback<ZalneRaBusiness.ResponsePPJumpLive>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPJumpLive) {
                MethodTracer.onMethodEnter(86034);
                Logz.tag(TAG).i("requestPPJumpLive rcode: ${data.rcode}")
                if (data.hasPrompt())
                    PromptUtil.getInstance().showPrompt(data.prompt)
                if (data.rcode == 0) {
                    // A guest uid is passed to the studio only for type 1. For any other type 0 is
                    // sent.
                    var targetGuestUid: Long = 0
                    if (type == 1) {
                        targetGuestUid = targetUid
                    }
                    val applySeatBeforeText: String = data.applySeatBeforeText
                    val applySeatAfterText: String = data.applySeatAfterText

                    // When there is no top activity, nothing below runs, and that includes the
                    // reporting for types 2 and 3.
                    ActivityHolder.getInstance().getTopActivity()?.let { activity: Activity ->
                        var currLiveId = liveId
                        // The server's liveId replaces the requested one only when it is present
                        // and positive. For example, request 100 with response 0 stays 100, while
                        // response 200 becomes 200.
                        if (data.hasLiveId() && data.liveId > 0) {
                            currLiveId = data.liveId
                        }
                        if (type == 3) {
                            ActionRouter.LiveService.liveModuleService.resetLiveHomeReport("playing", "playing", LiveReportHelper.buildReportParams(2, mapOf("tgtUid" to targetUid)))
                            BuriedPointTracker.reportEvent("invite", toUserId = "$targetUid", result = "success")
                        } else if (type == 2) {
                            ActionRouter.LiveService.liveModuleService.resetLiveHomeReport("invite", "invite", LiveReportHelper.buildReportParams(6, mapOf("tgtUid" to targetUid)))

                            // The invite result is reported unless the user is in the isLantaRen
                            // state and the requested liveId (not currLiveId) equals the current
                            // live's id.
                            val isLantaRen = LiveRoomStateUtil.isLantaRen()
                            var isMyRoom = false
                            if (ActionRouter.LiveService.liveModuleService != null) {
                                isMyRoom = liveId == ActionRouter.LiveService.currentLiveData.liveId
                            }
                            if (!isLantaRen || !isMyRoom) {
                                CommonLanvoTixService.getInstance().reportInvitedRoomResultBack(liveId, targetUid)
                            }
                            BuriedPointTracker.reportEvent("invite", toUserId = "$targetUid", result = "success")
                        }
                        // Navigation is deferred to the block, which runs only when the pre-enter
                        // check invokes it.
                        LockPreEnterCheckManager.checkPreEnterLive(activity, currLiveId) {
                            MethodTracer.onMethodEnter(87379);
                            // If the resolved room is the one whose jockeyLiveId matches the
                            // current live data, the user's own studio is opened through an
                            // explicit intent. Otherwise the generic entry service is used with
                            // the seat texts and the guest uid.
                            if (ActionRouter.LiveService.liveModuleService != null && currLiveId == ActionRouter.LiveService.currentLiveData.jockeyLiveId) {
                                // Mini polling is stopped only when LiveRoomStateUtil says it
                                // should be, before the own studio is started.
                                if (LiveRoomStateUtil.shouldStopMiniPolling()) {
                                    ActionRouter.LiveService.liveModuleService.liveDataManagerStopLiveDataMiniPolling()
                                }
                                val intent = ActionRouter.LiveService.liveModuleService.getMyLiveStudioActivityIntent(activity, currLiveId)
                                activity.startActivity(intent)
                            } else {
                                ActionRouter.LiveService.liveEntryService.startLiveStudioActivity(activity, currLiveId, 0L, targetGuestUid, applySeatBeforeText, applySeatAfterText, "", false)
                            }
                            MethodTracer.onMethodExit(87379);
                        }
                    }
                }
                MethodTracer.onMethodExit(86034);
            }
        })
        MethodTracer.onMethodExit(79964);
    }
}
