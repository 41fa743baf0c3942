/*
 * Fetches a device's gender by id and delivers it to a lifecycle-bound observer. requestGender
 * makes a new LiveData for each call and attaches the caller's observer under the given owner. It
 * then passes a GenderCallback to the repository. The callback shows any prompt in the response
 * and posts either the gender or -1.
 */
package com.zentezo.hy.login.mainPage.mvvm.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.login.mainPage.mvvm.DeviceGenderComponent
import com.zentezo.hy.login.mainPage.mvvm.repository.DeviceGenderRepository
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPDeviceGender

import app.subscribe.SafeSubscriber

class DeviceGenderViewModel :
    BaseViewModel<DeviceGenderRepository>(),
    DeviceGenderComponent.IViewModel {

    companion object {}

    override fun getRepository(): DeviceGenderRepository {
        return DeviceGenderRepository()
    }

    override fun requestGender(
        giUid: String,
        owner: LifecycleOwner,
        observer: Observer<Int>
    ) {
        // A fresh LiveData per request keeps one call's result from reaching observers registered
        // by other calls.
        val data = MutableLiveData<Int>()
        data.observe(owner, observer)
        // If repo is null no request is made and observer never receives a value.
        repo?.requestDeviceGender(giUid, GenderCallback(data))
    }

    class GenderCallback(private val data: MutableLiveData<Int>) : SafeSubscriber<ResponsePPDeviceGender>() {
        override fun onNext(gender: ResponsePPDeviceGender) {
            if (gender.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(gender.prompt)
            }
            // -1 marks a failed or unknown gender lookup
            if (gender.hasRcode()) {
                // Only rcode 0 with a gender present yields a real value; for example, rcode 0
                // without a gender, or rcode 3, posts -1.
                if (gender.rcode == 0 && gender.hasGender()) {
                    data.value = gender.gender
                } else {
                    data.value = -1
                }
            } else {
                data.value = -1
            }
        }

        override fun onError(e: Throwable) {
            // The base error handling runs first, and then -1 is posted so the observer is not
            // left without any value.
            super.onError(e)
            data.value = -1
        }
    }
}
