/*
 * Requests say-hi sample texts for a target user and publishes them to observers through LiveData.
 * The request runs through the repository created by getRespository. On success, any prompt in the
 * response is handled first. When rcode is 0 and the list is non-empty, the strings are copied
 * into a new list and posted to onSamplesList.
 */
package com.zentezo.zalnera.livebusiness.kotlin.message.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.zalnera.livebusiness.kotlin.message.mvvm.component.TrendSayHiComponent
import com.zentezo.zalnera.livebusiness.kotlin.message.mvvm.respository.TrendSayHiSampleRepository
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.dorvinia.cylavik.common.base.utils.PromptUtil

class TrendSayHiSampleViewModel : BaseViewModel<TrendSayHiSampleRepository>(),
    TrendSayHiComponent.IViewModel {

    val onSamplesList = MutableLiveData<List<String>>()

    // 发起加载示例
    override fun requestTrendSayHiSample(targetUid: Long) {
        // If mRepository is null, no request is made and nothing is posted.
        mRepository?.fetchTrendSayHiSample(targetUid, object :
            NetResultCallback<ZalneRaBusiness.ResponsePPTrendSayHiSample>() {
            override fun onSuccess(data: ZalneRaBusiness.ResponsePPTrendSayHiSample) {
                if (data.hasPrompt()) {
                    PromptUtil.getInstance().handlePrompt(data.prompt)
                }
                // A non-zero rcode or an empty list posts nothing, so observers keep whatever
                // value they last received.
                if (data.rcode == 0 && data.listCount > 0) {
                    val list = ArrayList<String>()
                    for (i in 0 until data.listCount) {
                        val listStr: String = data.getList(i)
                        list.add(listStr)
                    }
                    // postValue can be called from the network callback's thread, and LiveData
                    // delivers the list to observers on the main thread.
                    onSamplesList.postValue(list)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        })
    }

    override fun getRespository(): TrendSayHiSampleRepository {
        return TrendSayHiSampleRepository()
    }


}
