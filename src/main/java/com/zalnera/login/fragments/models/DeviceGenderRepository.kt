package com.zalnera.login.fragments.models

import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zalnera.common.mvvm.repository.BaseRespository
import com.zentezo.zalnera.ZalneRaBusiness.RequestPPDeviceGender
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPDeviceGender
import io.reactivex.disposables.Disposable
import scheduler.SchedulerProvider

/**
 * Asks the server for the gender known for a device; the answer (or the failure) comes back on the
 * main thread. The request is dropped when the repository is cleared.
 */
class DeviceGenderRepository : BaseRespository(), DeviceGenderComponent.IRepository {

    override fun requestDeviceGender(giUid: String, callback: NetResultCallback<ResponsePPDeviceGender>) {
        val request = RequestPPDeviceGender.newBuilder()
        request.head = RequestHeaderBuilder.buildHead()
        // giUid is sent as the request's deviceId field, as the login page's repository does.
        request.deviceId = giUid
        PBRxTask(request, ResponsePPDeviceGender.newBuilder()).apply { setOP(12312) }
            .observe()
            .map { (it as ResponsePPDeviceGender.Builder).build() }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<ResponsePPDeviceGender>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    compositeDisposable.add(d)
                }

                override fun onSuccess(t: ResponsePPDeviceGender) {
                    callback.onSuccess(t)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    callback.onError(e)
                }
            })
    }
}
