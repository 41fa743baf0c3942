/*
 * Loads the current user's media gallery and deletes single items, each as a protobuf request run
 * through a PBRxTask. The result is handed back on the main thread through a callback. Every
 * request builds a header, sets its op code and maps the builder to its built response. Each
 * subscription is put in one shared CompositeDisposable, so cancelRequests can stop everything
 * still running. Items from the list call carry a type tag, and the delete call sends that tag
 * back.
 */
package com.zentezo.heiye.mine.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.session2.RequestHeaderBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber
import scheduler.SchedulerProvider

class UserGalleryNetHelper {

    /**
     * Holds the subscriptions of both request kinds. Once it is disposed, RxJava disposes any
     * subscription added later right away, so requests sent after cancelRequests on this helper
     * are dropped.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Disposes every subscription still held, and the callbacks of those requests are never
     * called. The isDisposed check skips a second dispose.
     */
    fun cancelRequests() {
        MethodTracer.i(26458);
      if(!disposables.isDisposed){
          disposables?.dispose()
      }
        MethodTracer.o(26458);
    }

    /**
     * Asks for the media of the uid in the current session. The callback runs only on success. On
     * failure only the base subscriber's error handling runs.
     */
    fun requestUserGalleryList(callback: OnReuqestResultCallback<List<PlayerCommonMedia>>) {
        MethodTracer.i(26459);
        val request = ZalneRaBusiness.RequestPPPlayerMediaList.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        request.setUserId(SessionManager.getSessionHelper().getSessionUid())
        PBRxTask(request, ZalneRaBusiness.ResponsePPPlayerMediaList.newBuilder()).apply {
            // Op 12404 selects the list call, and the delete path uses 12405.
            setOP(12404)
        }.observe().map {
            MethodTracer.i(26452);
            val response = it.build()
            MethodTracer.o(26452);
            response
        }.observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<ZalneRaBusiness.ResponsePPPlayerMediaList>() {
                override fun onSubscribe(d: Disposable) {
                    MethodTracer.i(26454);
                    super.onSubscribe(d)
                    // Registering here is what lets cancelRequests reach this request.
                    disposables.add(d)
                    MethodTracer.o(26454);
                }

                override fun onSuccess(response: ZalneRaBusiness.ResponsePPPlayerMediaList) {
                    MethodTracer.i(26457);
                    handleListResponse(response)
                    MethodTracer.o(26457);
                }

                override fun onError(e: Throwable) {
                    MethodTracer.i(26456);
                    super.onError(e)
                    MethodTracer.o(26456);
                }

                private fun handleListResponse(response: ZalneRaBusiness.ResponsePPPlayerMediaList) {
                    MethodTracer.i(26455);
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(response.prompt)
                    }
                    // Merges albums, then voices, then videos into one list. For example, 2
                    // albums, 1 voice and 0 videos give three items with types 1, 1, 2.
                    val medises = mutableListOf<PlayerCommonMedia>()
                    response.albumList.forEach {
                        val media = PlayerCommonMedia(it)
                        // The type set here is later sent as the delete request's type, so these
                        // values must stay in step with requestPPPlayerMediaDel.
                        media.type = 1
                        medises.add(media)
                    }
                    response.voiceList.forEach {
                        val media = PlayerCommonMedia(it)
                        media.type = 2
                        medises.add(media)
                    }
                    response.videoList.forEach {
                        val media = PlayerCommonMedia(it)
                        media.type = 3
                        medises.add(media)
                    }
                    // Called even when all three lists are empty, with an empty list.
                    callback.onResult(medises)
                    MethodTracer.o(26455);
                }

            })
        MethodTracer.o(26459);
    }

    /**
     * Removes one gallery item, named by the type and id it got from the list call. The callback
     * gets true or false.
     */
    fun requestPPPlayerMediaDel(media: PlayerCommonMedia, callback: OnReuqestResultCallback<Boolean>) {
        MethodTracer.i(26461);
        val request = ZalneRaBusiness.RequestPPPlayerMediaDel.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        request.setType(media.type)
        request.setId(media.id)
        PBRxTask(request, ZalneRaBusiness.ResponsePPPlayerMediaDel.newBuilder()).apply {
            setOP(12405)
        }.observe().map {
            MethodTracer.i(26446);
            val response = it.build()
            MethodTracer.o(26446);
            response
        }.observeOn(SchedulerProvider.mainThread())
            .subscribe(object : BaseSubscriber<ZalneRaBusiness.ResponsePPPlayerMediaDel>() {
                override fun onSubscribe(d: Disposable) {
                    MethodTracer.i(26448);
                    super.onSubscribe(d)
                    disposables.add(d)
                    MethodTracer.o(26448);
                }

                override fun onSuccess(response: ZalneRaBusiness.ResponsePPPlayerMediaDel) {
                    MethodTracer.i(26451);
                    handleDelResponse(response)
                    MethodTracer.o(26451);
                }

                override fun onError(e: Throwable) {
                    MethodTracer.i(26450);
                    super.onError(e)
                    // Transport or parsing failures report false, after the base error handling.
                    callback.onResult(false)
                    MethodTracer.o(26450);
                }

                private fun handleDelResponse(response: ZalneRaBusiness.ResponsePPPlayerMediaDel) {
                    MethodTracer.i(26449);
                    if (response.hasPrompt()) {
                        PromptUtil.getInstance().showPromptSimple(response.prompt)
                    }
                    // Any prompt is shown first. Then rcode 0 counts as deleted and every other
                    // code as false.
                    callback.onResult(response.rcode == 0)
                    MethodTracer.o(26449);
                }

            })
        MethodTracer.o(26461);
    }

    /**
     * Gets one result per request, delivered on the main thread.
     */
    interface OnReuqestResultCallback<T> {
        fun onResult(response: T)
    }
}
