/*
 * Network callback for the my-lives request that shows any server prompt and passes the response
 * to the given function.
 */
package com.zentezo.zalnera.livebusiness.kotlin.startlive.mvvm.viewmodel

import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.basic.utils.PromptUtil

class MyLivesInfoCallback(private val function: (ZalneRaBusiness.ResponsePPMyLivesInfo) -> Unit) :
        NetResultCallback<ZalneRaBusiness.ResponsePPMyLivesInfo>() {
    override fun onSuccess(rsp: ZalneRaBusiness.ResponsePPMyLivesInfo) {
        rsp.let {
            if (it.hasPrompt()) PromptUtil.getInstance().parsePrompt(it.prompt)
            // A missing or non-zero rcode never reaches the function, so the caller's LiveData
            // keeps its old value.
            if (it.hasRcode() && it.rcode == 0) {
                function.invoke(it)
            }
        }
    }
}
