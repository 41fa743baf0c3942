/*
 * Sends a creation request with an intro text through the repository and turns the reply into a
 * success flag plus id for observers of createLantaRenResult. Any prompt in the reply is shown as
 * a toast before the result is posted.
 */
package com.zalnera.goodnightplan.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.common.mvvm.model.SingleResult
import com.zalnera.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zalnera.goodnightplan.repository.VRCreateRespository
import com.dorvinia.cylavik.common.base.utils.PromptUtil

class VRCreateViewModel : BaseV2ViewModel() {
    private val mVRCreateRespository by lazy { VRCreateRespository() }

    val createLantaRenResult = MutableLiveData<SingleResult<Long>>()

    fun onCreateLantaRen(intro: String?) {
        // The intro is forced non-null here, so a null intro throws before any request is built.
        launch(mVRCreateRespository.requestCreateLantaRen(intro!!),
                {
                    if (it.hasPrompt()) {
                        PromptUtil.getInstance().showToast(it.prompt)
                    }
                    createLantaRenResult.postValue(
                            if (it.hasRcode() && it.rcode == 0 && it.hasLantaRenId()) {
                                SingleResult(true, it.lantaRenId)
                            } else {
                                SingleResult(false)
                            }
                    )
                },
                finallyBlock = { stopLoading() })
    }
}
