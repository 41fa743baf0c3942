/*
 * Asks the repository for sample texts for a target user and publishes them through onSamplesList.
 * Any prompt carried by the response is shown first. The list is posted only when the result code
 * is zero and there is at least one entry. getRespository creates the repository that the request
 * goes through via mRespository.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zalnera.common.mvvm.life.NetResultCallback

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.message.mvvm.component.TrendSayHiComponent
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.respository.TrendSayHiSampleRepository
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.dorvinia.cylavik.common.base.utils.PromptUtil

class TrendSayHiSampleViewModel : BaseViewModel<TrendSayHiSampleRepository>(), TrendSayHiComponent.IViewModel {
    /**
     * Only non-empty lists are ever posted; a failed, non-zero or empty response posts nothing, so
     * observers keep whatever value they last had.
     */
    val onSamplesList = MutableLiveData<List<String>>()

    override fun getRespository(): TrendSayHiSampleRepository = TrendSayHiSampleRepository()

    override fun fetchTrendSayHiSample(targetUid: Long) {
        // While mRespository is null, the ?. skips the call and nothing is requested.
        mRespository?.requestTrendSayHiSample(
                targetUid,
                object : NetResultCallback<ZalneRaBusiness.ResponsePPTrendSayHiSample>() {

                    override fun onSuccess(data: ZalneRaBusiness.ResponsePPTrendSayHiSample) {
                        // The prompt is shown before the result code is checked, so it also
                        // appears on responses with a non-zero rcode.
                        if (data.hasPrompt()) {
                            PromptUtil.getInstance().showPrompt(data.prompt)
                        }
                        if (data.rcode == 0) {
                            if (data.listCount > 0) {
                                val list = mutableListOf<String>()
                                // Copies entries by index, e.g. listCount 3 reads getList(0),
                                // getList(1) and getList(2) in order.
                                for (item in 0 until data.listCount) {
                                    list.add(data.getList(item))
                                }
                                // postValue lets this run off the main thread; LiveData delivers
                                // the latest posted value to observers on the main thread.
                                onSamplesList.postValue(list)
                            }
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        super.onFailure(e)
                    }


                }
        )
    }
}
