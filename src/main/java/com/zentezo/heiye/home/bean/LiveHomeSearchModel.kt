/*
 * Requests the hot search words through a protobuf task and hands each built response to the
 * caller's function on the main thread. The task fills a response builder, which map casts back
 * and builds before the result is observed on the main thread. Every subscription goes into one
 * CompositeDisposable, and onDestroy disposes it, which cancels any request still in flight.
 */
package com.zentezo.heiye.home.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.mvvm.component.LiveHomeSearchComponent
import com.zentezo.hy.basic.mvp.model.BaseModel
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.session2.RequestHeaderBuilder
import scheduler.SchedulerProvider

class LiveHomeSearchModel : BaseModel(), LiveHomeSearchComponent.IModel {

    /**
     * Once onDestroy has disposed it, anything added later is disposed at once, so a fetch made
     * after destruction never delivers.
     */
    private val disposables = CompositeDisposable()

    override fun fetchSearchHotWords(onNext: (ZalneRaBusiness.ResponsePPQueryHotWords) -> Unit) {
        MethodTracer.enter(89487)
        val req = ZalneRaBusiness.RequestPPQueryHotWords.newBuilder()
        val pbResp = ZalneRaBusiness.ResponsePPQueryHotWords.newBuilder()
        req.setHead(RequestHeaderBuilder.buildHead())

        // The task pairs the request with an empty response builder that it fills. The map step
        // relies on the emitted item being that builder type.
        val requestQueryHotWords = PBRxTask(req, pbResp)
        requestQueryHotWords.setOP(12455)
        requestQueryHotWords
            .observe()
            .map { responesQueryHotWordsRsp ->
                (responesQueryHotWordsRsp as ZalneRaBusiness.ResponsePPQueryHotWords.Builder).build()
            }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : Observer<ZalneRaBusiness.ResponsePPQueryHotWords> {
                override fun onSubscribe(d: Disposable) {
                    MethodTracer.enter(89474)
                    disposables.add(d)
                    MethodTracer.exit(89474)
                }

                override fun onNext(response: ZalneRaBusiness.ResponsePPQueryHotWords) {
                    MethodTracer.enter(89475)
                    onNext.invoke(response)
                    MethodTracer.exit(89475)
                }

                // Errors are dropped here, so on failure the caller's onNext is never invoked and
                // the caller gets no signal.
                override fun onError(e: Throwable) {
                    MethodTracer.enter(89476)
                    MethodTracer.exit(89476)
                }

                override fun onComplete() {}
            })
        MethodTracer.exit(89487)
    }

    override fun onDestroy() {
        MethodTracer.enter(89488)
        super.onDestroy()
        disposables.dispose()
        MethodTracer.exit(89488)
    }

}
