/*
 * Fetches a user's noble-privilege status and first voice entry from the network and delivers each
 * to a caller-supplied callback. The privilege call goes through a lazily built service client. On
 * response code 0 it passes the rocket effect play status (default 0) to the callback and stores
 * it in the local settings manager. The voice call builds a protobuf request with a header and
 * user id and runs it as an Rx task. It delivers on the observe scheduler to a subscriber that
 * registers with the caller's CompositeDisposable.
 */
package com.zentezo.heiye.mine.network.provider

import app.session2.RequestHeaderBuilder
import com.zentezo.heiye.mine.manager.UserNobleSettingInfoManager
import com.zentezo.heiye.mine.network.contract.UserINetworkService
import com.zentezo.hy.basic.bean.VoiceData
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import fm.lizhi.hy.user.protocol.service.RequestNoblePrivilege
import fm.lizhi.hy.user.protocol.service.ResponseNoblePrivilege
import fm.lizhi.hy.user.protocol.service.UserServiceClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import scheduler.SchedulerProvider

class UserNetworkServiceProvider : UserINetworkService {
    /**
     * Built on first use only, so creating the provider does not create the client, and later
     * calls reuse the same instance.
     */
    private val userServiceClient: Lazy<UserServiceClient> = lazy {
        UserServiceClient().withConfig()
    }

    private fun getUserServiceClient(): UserServiceClient {
        return userServiceClient.value
    }


    override fun getUserNobelPrivilege(callback: (Int) -> Unit) {
        Logz.tag("UserNetworkServiceProvider").i("getUserNobelPrivilege")
        getUserServiceClient().noblePrivilege(
            request = RequestNoblePrivilege(),
            callback = NobelPrivilegeCallback(callback)
        )
    }

    companion object

    class NobelPrivilegeCallback(val callback: (Int) -> Unit) : MethodCallback<ITResponse<ResponseNoblePrivilege>> {
        override fun onSuccess(data: ITResponse<ResponseNoblePrivilege>) {
            Logz.tag("UserNetworkServiceProvider")
                .i(
                    "getUserNobelPrivilege : code: ${data?.code} , result:${(data?.data as? ResponseNoblePrivilege)?.rocketEffectPlayStatus}"
                )
            // For any other code, and in onError, the callback is never invoked and the local
            // setting is left unchanged.
            if (data?.code == 0) {
                // A missing payload or status becomes 0, and the same fallback value is what gets
                // written to the settings manager below.
                val status = data?.data?.rocketEffectPlayStatus ?: 0
                callback.invoke(status)
                //同步到本地管理
                UserNobleSettingInfoManager.get()
                    .setSetting((data?.data as? ResponseNoblePrivilege)?.rocketEffectPlayStatus ?: 0)
            }
        }

        override fun onError(e: Exception) {
            Logz.tag("UserNetworkServiceProvider").e("getUserNobelPrivilege : $e")
        }

    }

    override fun getUserVoice(compositeDisposable: CompositeDisposable, id: Long, callback: (VoiceData?) -> Unit) {
        ZalneRaBusiness.RequestPPPlayerMediaList.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setUserId(id)
        }.let {
            PBRxTask(
                it,
                ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder()
            ).apply { setOP(12404) }.observe()
        }.map {
            // Turns the builder emitted by the task into the built response message the subscriber
            // expects.
            it.build()
        }.observeOn(
            SchedulerProvider.observeScheduler()
        ).subscribe(
            VoiceSubscriber(
                compositeDisposable,
                callback
            )
        )
    }

    class VoiceSubscriber(
        private val compositeDisposable: CompositeDisposable,
        val callback: (VoiceData?) -> Unit
    ) :
        BaseSubscriber<ZalneRaBusiness.ResponsePPPlayerMediaList>() {

        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            // Registering here lets the caller cancel the request by clearing or disposing its
            // composite.
            compositeDisposable.add(d)
        }

        override fun onSuccess(t: ZalneRaBusiness.ResponsePPPlayerMediaList) {
            handleResponse(t)
        }

        private fun handleResponse(t: ZalneRaBusiness.ResponsePPPlayerMediaList) {
            // Any server prompt is shown before the callback runs, whether or not the list is
            // empty.
            if (t.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(t.prompt)
            }
            // Only the first voice entry is used; for example, a list of three yields VoiceData
            // from element 0, and an empty list yields null.
            if (t.voiceList.isNotEmpty()) {
                callback(VoiceData.from(t.voiceList.first()))
            } else {
                callback(null)
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            // Errors reach the callback as null, the same value as an empty list, so callers
            // cannot tell the two apart.
            callback(null)
            Logz.e(throwable)
        }
    }

}
