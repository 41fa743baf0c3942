/*
 * Fetches the device gender through a protobuf RxJava task and forwards the result to the caller's
 * SafeSubscriber. The request carries a common header and the giUid as deviceId. The filled
 * response builder is built into a ResponsePPDeviceGender and delivered on the Android main
 * thread. The subscription goes through a LifeCycleSubscriber bound to this repository.
 */
package com.zentezo.hy.login.mainPage.mvvm.repository

import com.zentezo.hy.common.mvvm.repository.LifecycleRepository
import com.zentezo.hy.login.mainPage.mvvm.DeviceGenderComponent
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPDeviceGender
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPDeviceGender
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import app.session2.RequestHeaderBuilder
import app.subscribe.LifeCycleSubscriber
import app.subscribe.SafeSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers

/** 设备性别仓库实现
 */
class DeviceGenderRepository : LifecycleRepository(), DeviceGenderComponent.IRepository {

    override fun requestDeviceGender(
        giUid: String,
        callback: SafeSubscriber<ResponsePPDeviceGender>
    ) {
        val request = RequestPPDeviceGender.newBuilder()
        // The empty builder is handed to the task, which fills it with the reply.
        val response = ResponsePPDeviceGender.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        request.deviceId = giUid
        val task = PBRxTask(request, response)
        task.setOP(12312)
        // The task emits the builder it was given, so the map casts it back and builds the
        // finished message.
        task.observe()
            .map { pbResp -> (pbResp as ResponsePPDeviceGender.Builder).build() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : LifeCycleSubscriber<ResponsePPDeviceGender>(this@DeviceGenderRepository) {
                override fun onNext(response: ResponsePPDeviceGender) {
                    handleResponse(response)
                }

                private fun handleResponse(response: ResponsePPDeviceGender) {
                    callback.onNext(response)
                }

                override fun onError(e: Throwable) {
                    // The base handler runs first, and only then does the error reach the caller's
                    // callback.
                    super.onError(e)
                    callback.onError(e)
                }
            })
    }
}
