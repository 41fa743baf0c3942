/*
 * Drives the mark-all-read action for the message centre. It shows a loading indicator, asks the
 * repository to send the request, and reports success through one shared LiveData. Loading stops
 * on both success and error.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPSetMessageReaded
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.component.ActiveMsgHomeComponent
import com.zentezo.zalnera.socialbusiness.kotlin.message.mvvm.repository.ActiveMsgHomeRepository
import app.subscribe.SafeSubscriber

/**
 * *
 * 消息中心相关viewModel
 */
class ActiveMsgHomeViewModel : BaseViewModel<ActiveMsgHomeRepository>(), ActiveMsgHomeComponent.IActiveMsgHomeViewModel {

    private var repository: ActiveMsgHomeRepository? = null

    /**
     * 消息全部已读
     */
    var allReadedLiveData = MutableLiveData<Boolean>()

    /**
     * Each call builds a fresh repository and stores it in the field, so the field holds the most
     * recent instance.
     */
    override fun getRepository(): ActiveMsgHomeRepository {
        MethodTracer.i(20556)
        repository = ActiveMsgHomeRepository()
        MethodTracer.o(20556)
        return repository!!
    }

    /**
     * 消息全部已读
     */
    override fun onRequestSetAllMessageReaded(): LiveData<Boolean> {
        MethodTracer.i(20557)
        showLoading("")
        // When repo is null, no request is sent.
        repo?.fetchSetAllMessageReaded(object : SafeSubscriber<ResponsePPSetMessageReaded>() {
            override fun onError(e: Throwable) {
                MethodTracer.i(20554)
                super.onError(e)
                stopLoading()
                MethodTracer.o(20554)
            }

            override fun onNext(data: ResponsePPSetMessageReaded) {
                MethodTracer.i(20553)
                stopLoading()
                // Any prompt from the server is shown whether or not the request succeeded.
                if (data.hasPrompt()) {
                    PromptUtil.getInstance().showPromptSimple(data.prompt)
                }

                // Only an rcode that is present and equal to 0 counts as success. The LiveData is
                // only ever set to true, so a failure or an error posts no value.
                if (data.hasRcode() && data.rcode == 0) {
                    allReadedLiveData.value = true
                }
                MethodTracer.o(20553)
            }
        })
        MethodTracer.o(20557)
        // The same LiveData is returned on every call, so observers from earlier calls also see
        // later results.
        return allReadedLiveData
    }
}
