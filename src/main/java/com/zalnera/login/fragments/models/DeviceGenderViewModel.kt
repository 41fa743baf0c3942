/*
 * Fetches the device gender through DeviceGenderRepository and delivers it to a caller's observer
 * through a single-use LiveData. requestGender attaches the observer first and then starts the
 * request. GenderCallback turns either the response or an error into one Int value.
 */
package com.zalnera.login.fragments.models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.dorvinia.cylavik.common.base.utils.PromptUtil

class DeviceGenderViewModel : BaseViewModel<DeviceGenderRepository>()
    ,DeviceGenderComponent.IViewModel {

    companion object {

        const val GENDER_UNKNOWN = -1//未知

        const val GENDER_FEMALE = 0//女

        const val GENDER_MALE = 1//男

    }

    override fun requestGender(
        giUid: String,
        owner: LifecycleOwner,
        observer: Observer<Int>)
    {

        // Each call gets a fresh LiveData, so an observer only hears the answer to its own
        // request, and it stays silent until the callback sets a value.
        val genderLiveData = MutableLiveData<Int>().apply {
            observe(owner,observer)
        }
        mRespository?.requestDeviceGender(giUid,GenderCallback(genderLiveData))
    }

    class GenderCallback(liveData: MutableLiveData<Int>)
        : NetResultCallback<ZalneRaBusiness.ResponsePPDeviceGender>() {

        private val liveData: MutableLiveData<Int> = liveData

        override fun onSuccess(data: ZalneRaBusiness.ResponsePPDeviceGender) {
            if (data.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(data.prompt)
            }
            if (data.hasRcode()) {
                // The prompt above is shown whatever the rcode. Gender is passed through only when
                // rcode is 0 and gender is present, so rcode 0 with gender 1 gives 1. A nonzero
                // rcode, a missing rcode or a missing gender each give GENDER_UNKNOWN.
                if (data.rcode == 0) {
                    if(data.hasGender()) {
                        this.liveData.value = data.gender
                    } else {
                        this.liveData.value = GENDER_UNKNOWN
                    }
                } else {
                    this.liveData.value = GENDER_UNKNOWN
                }
            } else {
                this.liveData.value = GENDER_UNKNOWN
            }
        }
        /**
         * Errors also resolve to GENDER_UNKNOWN after the base handling, so the observer hears
         * from a failed request too.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            this.liveData.value = GENDER_UNKNOWN
        }
    }

    override fun getRespository(): DeviceGenderRepository {
        return DeviceGenderRepository()
    }
}
