/*
 * Loads the login background portraits for men and women and exposes each list through its own
 * LiveData, which the getters hand out to observers. requestPortrait fills both from one
 * repository response.
 */
package com.zalnera.login.fragments.models

import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zalnera.common.mvvm.viewmodel.BaseViewModel

class LoginPortraitViewModel : BaseViewModel<LoginPortraitRepository>(),LoginPortraitComponent.IViewModel {

    private val malePortraits: MutableLiveData<List<ZalneRaBusiness.structPPLoginBgPortrait>> = MutableLiveData()

    private val femalePortraits: MutableLiveData<List<ZalneRaBusiness.structPPLoginBgPortrait>> = MutableLiveData()

    fun getLoginBgFeMalePortraits() : MutableLiveData<List<ZalneRaBusiness.structPPLoginBgPortrait>> {
        return femalePortraits
    }

    fun getLoginBgMalePortraits() : MutableLiveData<List<ZalneRaBusiness.structPPLoginBgPortrait>> {
        return malePortraits
    }

    override fun requestPortrait() {
        repository?.requestPortrait(object :NetResultCallback<ZalneRaBusiness.ResponsePPLoginBgPortraits>(){
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPLoginBgPortraits) {
                // Only a response with rcode 0 updates anything, and a list is published only when
                // it has entries, so an empty or failed reply keeps the previous value.
                if(data.hasRcode() && data.rcode == 0) {
                    if (data.loginBgMalePortraitsCount > 0) {
                        // The value is set directly rather than posted, so this callback must run
                        // on the main thread.
                        malePortraits.value = data.loginBgMalePortraitsList
                    }
                    if(data.loginBgFemalePortraitsCount > 0){
                        femalePortraits.value = data.loginBgFemalePortraitsList
                    }
                }
            }
        })
    }

    override fun getRespository(): LoginPortraitRepository {
        return LoginPortraitRepository()
    }
}
