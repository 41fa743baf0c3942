/*
 * Pairs each decoded protobuf response with a boolean flag. Flags come from mIsCache and builders
 * from observe0, joined by zip in emission order. Subscribing triggers onPostEncode(null) once
 * setCacheKey has stored parameters. Each buf2Resp pushes false before the parent decodes.
 */
package com.dorvinia.cylavik.itnet.remote

import android.os.RemoteException
import android.util.Pair
import androidx.annotation.Keep
import com.google.protobuf.MessageLite
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import io.reactivex.Observable as RxObservable

@Keep
class PBCacheRxTask<T : MessageLite.Builder, R : MessageLite.Builder>(request: T, resp: R) :
    PBRxTask<R>(request, resp) {

    companion object {
        private const val TAG = "PBCacheRxTask"
    }

    /**
     * Replays at most the last three flags to late subscribers; zip pairs flags one-to-one with
     * builders, so an extra flag waits for the next builder.
     */
    var mIsCache: ReplaySubject<Boolean> = ReplaySubject.createWithSize<Boolean>(3)
        set(value) {
            field = value
        }

    var mCacheKey: String? = null

    @Throws(Exception::class)
    private fun onSubScribe(d: Disposable) {
        if (mParams != null) {
            onPostEncode(null)
        }
    }

    override fun onPostEncode(data: ByteArray?) {
    }

    @Throws(RemoteException::class)
    override fun buf2Resp(taskId: Int, buf: ByteArray?, offset: Int, length: Int): Int {
        // Pushed before decoding, so the builder produced by this call pairs with false.
        this.mIsCache.onNext(false)
        return super.buf2Resp(taskId, buf, offset, length)
    }

    fun observeCache(): RxObservable<Pair<Boolean, MessageLite.Builder>> {
        return RxObservable.zip<Boolean, MessageLite.Builder, Pair<Boolean, MessageLite.Builder>>(
            this.mIsCache.doOnSubscribe { onSubScribe(it) },
            @Suppress("UNCHECKED_CAST") (this.observe0() as RxObservable<MessageLite.Builder>)
        ) { isCache, builder -> Pair.create(isCache, builder) }
            .subscribeOn(TaskHandler.ioScheduler)
    }

    fun setCacheKey(vararg params: Any): PBCacheRxTask<T, R> {
        this.mParams = params
        return this
    }

}
