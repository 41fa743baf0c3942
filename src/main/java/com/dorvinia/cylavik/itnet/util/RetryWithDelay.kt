/*
 * Serves as a retryWhen handler that maps each upstream error to either a timed resubscription or
 * a final error. The retry count lives in the instance and is not reset in apply, so one instance
 * reused across subscriptions keeps counting from where it stopped.
 */
package com.dorvinia.cylavik.itnet.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import io.reactivex.Observable

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit

/**
 * 实现Rx失败重试时延迟重试，并且设置重试次数
 */
class RetryWithDelay(
    /**
     * 用以判断是否需要重试
     */
    private val mPredicate: Predicate<Throwable>,
    /**
     * 以毫秒为单位的重试时间间隔
     */
    private vararg val mRetryDelayMillis: Int
) : Function<Observable<Throwable>, ObservableSource<*>> {
    /**
     * 当前重试次数
     */
    private var mRetryCount = -1

    /**
     * Example with delays (1000, 2000) and a predicate that always passes: the first error waits
     * 1000 ms, the second waits 2000 ms, and the third is emitted as an error.
     */
    @Throws(Exception::class)
    override fun apply(ob: Observable<Throwable>): ObservableSource<*> {
        MethodTracer.j(2256)
        val source = ob.flatMap { throwable ->
            MethodTracer.j(6438)
            // The count starts at -1 and is raised before it is used, so the first error reads
            // index 0.
            mRetryCount++
            //小于规定的重试次数且满足重试条件 继续重试，否则不重试
            val next = if (mRetryCount < mRetryDelayMillis.size && mPredicate.test(throwable)) {
                // The timer's emission triggers the resubscription, while Observable.error ends
                // retrying with the original throwable, either because the delays are used up or
                // because the predicate rejected the error.
                Observable.timer(mRetryDelayMillis[mRetryCount].toLong(), TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Any>(throwable)
            }
            MethodTracer.m(6438)
            return@flatMap next
        }
        MethodTracer.m(2256)
        return source
    }
}
