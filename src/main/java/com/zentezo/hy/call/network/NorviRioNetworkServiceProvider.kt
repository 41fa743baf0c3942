/*
 * Fetches a target user's profile, changes a follow state and fetches call page info over the
 * network, passing results to callbacks supplied by the caller. The two user requests build
 * protobuf messages with a shared request header, run them through a PBRxTask, switch to the main
 * thread and hand the built response to private BaseSubscriber subclasses. Those subscribers share
 * the user info cache: the profile subscriber stores each bean it builds under the user id, and
 * the follow subscriber later changes that cached bean's follow flag. Call page info goes through
 * a lazily created SocialServiceClient with a MethodCallback instead.
 */
package com.zentezo.hy.call.network

import app.session2.RequestHeaderBuilder
import util.ConversationManager
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.call.bean.NorviRioCallPageInfoBean
import com.zentezo.hy.call.bean.NorviRioUserInfoBean
import com.zentezo.hy.call.manager.NorviRioUserInfoCacheManager
import com.zentezo.hy.call.util.NorviRioLogUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import fm.lizhi.hy.social.protocol.service.SocialServiceClient
import fm.lizhi.hy.social.protocol.service.VoiceCallPageInfoRequest
import fm.lizhi.hy.social.protocol.service.VoiceCallPageInfoResponse
import scheduler.SchedulerProvider

class NorviRioNetworkServiceProvider : NorviRioINetworkServiceContract {
    /**
     * Log tag passed with every fetchCallPageInfo log entry.
     */
    val tag: String = "BeeCallNetworkServiceProvider"
    /**
     * The client is created and configured only on first access, so a provider that never fetches
     * call page info never builds one.
     */
    private val socialServiceClientLazy =
        lazy { SocialServiceClient().withConfig() }
    private val socialServiceClient: SocialServiceClient
        get() = socialServiceClientLazy.value

    override fun fetchTargetUserInfo(
        userId: Long,
        callback: (NorviRioUserInfoBean) -> Unit
    ) {
        // Non-positive ids return without sending a request, and the callback is never invoked.
        if (userId <= 0L) {
            return
        }
        val request = ZalneRaBusiness.RequestPPUserPlusInfo.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(userId)
        }
        val response = ZalneRaBusiness.ResponsePPUserPlusInfo.newBuilder()
        // The response builder is filled by the task, and map turns it into the built message
        // before it reaches the subscriber on the main thread.
        PBRxTask(request, response).apply {
            setOP(12338)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.mainThread())
            .subscribe(UserInfoCallback(callback, userId))
    }

    override fun changeFollowState(
        followType: Int,
        userId: Long,
        callback: (Boolean) -> Unit
    ) {
        // Unlike fetchTargetUserInfo, there is no id check, so the id is sent as given.
        val request = ZalneRaBusiness.RequestPPFollowUser.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setFollowType(followType)
            setUserId(userId)
        }
        val response = ZalneRaBusiness.ResponsePPFollowUser.newBuilder()
        PBRxTask(request, response).apply {
            setOP(12340)
        }.observe().map {
            it.build()
        }.observeOn(SchedulerProvider.mainThread())
            .subscribe(FollowStateCallback(callback, userId, followType))
    }

    override fun fetchCallPageInfo(
        bizType: Int,
        callId: Long,
        callback: (NorviRioCallPageInfoBean) -> Unit
    ) {
        NorviRioLogUtil.logProvider.info(
            tag,
            "fetchCallPageInfo", "request = {bizType = $bizType, callId = $callId}"
        )
        this.socialServiceClient.getVoiceCallPageInfo(
            VoiceCallPageInfoRequest(bizType, callId),
            object : MethodCallback<ITResponse<VoiceCallPageInfoResponse>> {
                override fun onSuccess(response: ITResponse<VoiceCallPageInfoResponse>) {
                    NorviRioLogUtil.logProvider.info(
                        tag,
                        "fetchCallPageInfo", "response = {code = ${response?.code}}"
                    )
                    // Any prompt in the response is shown before the code is checked, so it also
                    // appears for non-zero codes.
                    response?.data?.prompt?.let {
                        PromptUtil.getInstance().showPromptFromProto(it)
                    }
                    // The callback runs only for code 0, and onError only logs, so callers get no
                    // signal on failure.
                    if (response?.code == 0) {
                        callback.invoke(NorviRioCallPageInfoBean.from(response.data))
                    }
                }

                override fun onError(e: Exception) {
                    NorviRioLogUtil.logProvider.error(
                        tag,
                        "fetchCallPageInfo", "response = {e = ${e?.message}}"
                    )
                }

            }
        )
    }

    /**
     * Maps a profile response to a bean, caches it and then delivers it; the user id comes from
     * the request because the bean takes it from here.
     */
    private class UserInfoCallback(
        private val callback: (NorviRioUserInfoBean) -> Unit,
        private val userId: Long
    ) : BaseSubscriber<ZalneRaBusiness.ResponsePPUserPlusInfo>() {

        /**
         * Only success is handled here; error handling is left to BaseSubscriber.
         */
        override fun onSuccess(t: ZalneRaBusiness.ResponsePPUserPlusInfo?) {
            handleUserPlusInfo(t)
        }

        private fun handleUserPlusInfo(info: ZalneRaBusiness.ResponsePPUserPlusInfo?) {
            info?.run {
                // The follow state is read from the relation flag through isFlagSet with argument
                // 0.
                val followed = ConversationManager.isFlagSet(
                    this.relation.flag.toLong(),
                    0
                )
                val userInfoBean = NorviRioUserInfoBean().apply {
                    this.userId = this@UserInfoCallback.userId
                    // The avatar URL is the portrait base URL concatenated directly with the
                    // thumbnail file name, with no separator added.
                    avatarUrl =
                        info.userPlus.user.portrait.url + info.userPlus.user.portrait.thumb.file
                    nickName = info.userPlus.user.name
                    isFollowed = followed
                }
                // The bean is cached before the callback runs, so code triggered by the callback
                // already finds it in the cache.
                NorviRioUserInfoCacheManager.get().getCacheService()
                    .put(userId, userInfoBean)
                callback.invoke(userInfoBean)
            }
        }
    }

    /**
     * Keeps followType so a successful response can tell which state to write into the cached
     * bean.
     */
    private class FollowStateCallback(
        private val callback: (Boolean) -> Unit,
        private val userId: Long,
        private val followType: Int
    ) : BaseSubscriber<ZalneRaBusiness.ResponsePPFollowUser>() {
        override fun onSuccess(t: ZalneRaBusiness.ResponsePPFollowUser?) {
            handleFollowUser(t)
        }

        private fun handleFollowUser(response: ZalneRaBusiness.ResponsePPFollowUser?) {
            // The prompt is shown for every response, whether or not it succeeded.
            PromptUtil.getInstance().showPromptSimple(response?.prompt)
            // A null response or any non-zero rcode gives false.
            callback.invoke(response?.rcode == 0)
            // Only an already cached bean is changed, and it is changed in place: followType 1
            // marks it followed, and any other value marks it not followed.
            if (response?.rcode == 0) {
                (NorviRioUserInfoCacheManager.get().getCacheService().get(userId) as NorviRioUserInfoBean?)
                    ?.isFollowed = followType == 1
            }
        }
    }
}
