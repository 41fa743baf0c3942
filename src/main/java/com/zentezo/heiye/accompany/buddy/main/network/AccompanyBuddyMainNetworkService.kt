package com.zentezo.heiye.accompany.buddy.main.network

import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.heiye.accompany.buddy.main.network.contract.AccompanyBuddyMainNetworkContract
import com.zentezo.heiye.accompany.buddy.main.network.model.AccompanyBuddyMainCheckDragSortPermissionBizModel
import com.zentezo.heiye.accompany.buddy.main.network.model.AccompanyBuddyMainCloseFriendBizModel
import com.zentezo.heiye.accompany.buddy.main.util.AccompanyBuddyMainLogUtil
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.CommonIDLLogUtil
import com.zentezo.hy.common.idl.checkPromptField
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import app.text.JsonUtils2 as JsonUtils
import fm.lizhi.hy.social.protocol.service.RequestCloseFriendInfoWithUserInfoPage
import fm.lizhi.hy.social.protocol.service.RequestCloseFriendSortPermissionCheck
import fm.lizhi.hy.social.protocol.service.RequestSortCloseFriends
import fm.lizhi.hy.social.protocol.service.ResponseCloseFriendSortPermissionCheck
import fm.lizhi.hy.social.protocol.service.ResponseSortCloseFriends
import fm.lizhi.hy.social.protocol.service.SocialServiceClient

class AccompanyBuddyMainNetworkService : AccompanyBuddyMainNetworkContract {

    companion object {

    }

    /**
     * Built on first use and then reused for every request from this service instance, with
     * withConfig applied once.
     */
    private val socialServiceClientLazy = lazy {
        SocialServiceClient().withConfig()
    }

    fun getSocialServiceClient() = socialServiceClientLazy.value


    /**
     * The callback fires only when the check returns code 0. Errors and non-zero codes never reach
     * it.
     */
    override fun checkCloseFriendDragSortPermission(function: ((AccompanyBuddyMainCheckDragSortPermissionBizModel) -> Unit)?) {
        getSocialServiceClient().closeFriendSortPermissionCheck(RequestCloseFriendSortPermissionCheck(), CloseFriendSortPermissionCallback(function))
    }

    /**
     * 获取密友关系信息和密友页信息
     */
    override suspend fun getCloseFriendInfoWithUserInfoPage(userId: Long): AccompanyBuddyMainCloseFriendBizModel {
        val response = getSocialServiceClient()
            .closeFriendInfoWithUserInfoPage(
                RequestCloseFriendInfoWithUserInfoPage(userId)
            )
        //打印返回结果并处理 prompt 字段，异常不影响后续流程
        runCatching {
            CommonIDLLogUtil.logProvider.logInfoLazy("CommonIDLMethodCallback", "onSuccess") {
                val simpleName = response.data?.javaClass?.simpleName ?: ""
                "fetch idl $simpleName info: rCode = ${response.code}, data = ${JsonUtils.toJson(response.data)}"
            }
            response.data?.checkPromptField()
        }
        // A non-zero code yields an empty model instead of throwing, so callers must accept
        // default fields.
        return if (response.code == 0) {
            return AccompanyBuddyMainCloseFriendBizModel.from(response.data, userId)
        } else {
            AccompanyBuddyMainCloseFriendBizModel()
        }
    }

    /**
     * 设置密友排序
     */
    override fun sortCloseFriend(userCloseRelationIds: List<Long>, function: ((List<AccompanyBuddMainBuddyInfo>) -> Unit)?) {
        getSocialServiceClient().sortCloseFriends(RequestSortCloseFriends(userCloseRelationIds), CloseFriendSortCallback(function))
    }

    /**
     * 密友排序权限检查
     */
    class CloseFriendSortPermissionCallback(private val function: ((AccompanyBuddyMainCheckDragSortPermissionBizModel) -> Unit)?) : MethodCallback<ITResponse<ResponseCloseFriendSortPermissionCheck>> {
        /**
         * Failure is only logged, and the caller's callback is never invoked.
         */
        override fun onError(e: Exception) {
            AccompanyBuddyMainLogUtil.getLogProvider().logError("AccompanyBuddyMainNetworkService", "checkCloseFriendDragSortPermission -> onError", "message = ${e?.message}")
        }

        override fun onSuccess(result: ITResponse<ResponseCloseFriendSortPermissionCheck>) {
            AccompanyBuddyMainLogUtil.getLogProvider().logInfoWithArgs("AccompanyBuddyMainNetworkService", "checkCloseFriendDragSortPermission -> onSuccess", "result = ${JsonUtils.toJson(result)}")

            // On a non-zero code the callback is skipped and only the server prompt is shown, if
            // one is present.
            if (result?.code == 0) {
                function?.invoke(AccompanyBuddyMainCheckDragSortPermissionBizModel.from(result.data))
            } else {
                //检查失败，弹出 prompt
                result?.data?.prompt?.let {
                    PromptUtil.getInstance().showPromptFromProto(result.data?.prompt)
                }
            }
        }
    }

    /**
     * Converts each returned friend with copyFrom, keeping the order the server sent.
     */
    class CloseFriendSortCallback(private val function: ((List<AccompanyBuddMainBuddyInfo>) -> Unit)?) : MethodCallback<ITResponse<ResponseSortCloseFriends>> {
        /**
         * As with the permission check, errors are only logged and the callback is not invoked.
         */
        override fun onError(e: Exception) {
            AccompanyBuddyMainLogUtil.getLogProvider().logError("AccompanyBuddyMainNetworkService", "sortCloseFriend -> onError", "e.message = ${e?.message}")
        }

        override fun onSuccess(result: ITResponse<ResponseSortCloseFriends>) {
            AccompanyBuddyMainLogUtil.getLogProvider().logInfoWithArgs("AccompanyBuddyMainNetworkService", "sortCloseFriend -> onSuccess", "result = ${JsonUtils.toJson(result)}")
            //弹出 prompt 信息
            PromptUtil.getInstance().showPromptFromProto(result?.data?.prompt)
            if (result?.code == 0) {
                // With code 0 but no list in the data, the callback still receives an empty list.
                val closeFriendList = arrayListOf<AccompanyBuddMainBuddyInfo>()
                //返回新的排序后密友列表
                result.data?.closeFriendList?.forEach {
                    closeFriendList.add(AccompanyBuddMainBuddyInfo.from(it))
                }
                function?.invoke(closeFriendList)
            }
        }
    }
}
