/*
 * Fetches patch info through RetrofitManager, applies the scheduler transformer, and hands each
 * response to the given dispatcher's onNext and any error to its onError. The returned Disposable
 * lets the caller cancel the subscription.
 */
package com.dorvinia.cylavik.peltevo.request.source

import app.scheduling.AppSchedulerProvider
import com.dorvinia.cylavik.peltevo.request.retrofit.schedulers.BaseSchedulerProvider
import com.dorvinia.cylavik.peltevo.request.source.data.ITinkerReqLoader
import com.dorvinia.cylavik.peltevo.request.source.data.ITinkerRespDisptch
import com.dorvinia.cylavik.peltevo.request.source.data.PatchRequest
import com.dorvinia.cylavik.peltevo.request.source.data.PatchResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import network.RetrofitManager

/**
 * 修复补丁请求远端站点
 */
class TinkerReqSource : ITinkerReqLoader {
    /**
     * A public var, so the schedulers can be replaced before a request; the value held when
     * requestPatchInfo runs is the one applied.
     */
    var schedulerProvider: BaseSchedulerProvider? = AppSchedulerProvider.getInstance()
    override fun requestPatchInfo(request: PatchRequest, disptch: ITinkerRespDisptch): Disposable {
        return RetrofitManager.getInstance().getPatchInfo(request)
                .compose(schedulerProvider?.applySchedulers())
                .subscribe(PatchResponseConsumer(disptch),PatchErrorConsumer(disptch))
    }

    /**
     * Wraps the dispatcher so that each emitted PatchResponse reaches its onNext.
     */
    private class PatchResponseConsumer(private val disptch: ITinkerRespDisptch) : Consumer<PatchResponse> {

        override  fun accept(patch: PatchResponse) {
            dispatchResponse(patch)
        }

        private fun dispatchResponse(patch: PatchResponse) {
            disptch.onNext(patch)
        }
    }

    /**
     * Passes any stream error to the dispatcher's onError; because an error consumer is supplied,
     * errors are not sent to RxJava's global error handler.
     */
    private class PatchErrorConsumer(
            private val disptch: ITinkerRespDisptch
    ) : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            dispatchError(e)
        }

        private fun dispatchError(e: Throwable) {
            disptch.onError(e)
        }
    }
}
