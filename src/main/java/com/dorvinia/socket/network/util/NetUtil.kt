/*
 * Shared helpers for the socket networking code: a boot-anchored clock, a queue helper, RxJava
 * timers and one-shot tasks, AES and MD5 byte helpers, and tagged logging. Timers and tasks run
 * either on a given Looper or on the three-thread IO pool. Each Observable chain turns an
 * exception from the job into a value (false or -1), so a failing job ends its own work rather
 * than reaching the subscriber. Logging goes through the logger property, and the logger-first and
 * block forms delegate to the extension methods, of which only info checks enableLog.
 */
package com.dorvinia.socket.network.util

import android.os.Looper
import android.os.SystemClock
import com.zentezo.component.basetool.common.Logger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.schedulers.RxThreadFactory
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import io.reactivex.schedulers.Schedulers

object NetUtil {
    val EVENTNET_TAG = "EVENT_NET "
    val EMPTY_BUF = ByteArray(0)
    val EMPTY_BYTE_BUF = ByteBuffer.wrap(EMPTY_BUF)
    /**
     * Wall-clock time minus time since boot gives the wall-clock moment of device boot, not of
     * this app; e.g. 1,000,000 ms now with 200,000 ms elapsed gives 800,000.
     */
    var sAppStartUp =
        System.currentTimeMillis() - SystemClock.elapsedRealtime() // 启动事件时间戳
    /**
     * Fixed pool of three threads, shared by createTimer whenever no Looper is given and usable by
     * callers as a Scheduler.
     */
    val IO: Scheduler = Schedulers.from(Executors.newFixedThreadPool(3, RxThreadFactory("itnet-io")))
    var enableLog: Boolean = true;

    @JvmStatic
    fun now(): Long {
        // Adds monotonic elapsed time to the boot anchor, so the result advances like wall-clock
        // time but ignores later clock changes; with the anchor 800,000 and 205,000 ms elapsed it
        // returns 1,005,000.
        return sAppStartUp + SystemClock.elapsedRealtime()
    }

    /**
     * Removes and returns only the first element matching filter, scanning in iterator order;
     * returns null when none matches or the queue is empty.
     */
    inline fun <E> Queue<E>.removeIf0(crossinline filter: (E) -> Boolean): E? {
        var value: E
        val iterator = iterator()
        while (iterator.hasNext()) {
            value = iterator.next()
            if (filter(value)) {
                iterator.remove()
                return value
            }
        }
        return null
    }

    /**
     * Same as the two-delay form with the first run also waiting timeout ms, so the job never runs
     * immediately.
     */
    @JvmStatic
    fun createTimer(
        timeout: Long,
        looper: Looper?,
        job: () -> Boolean
    ): Disposable {
        return createTimer(timeout, timeout, looper, job)
    }

    /**
     * Runs job after delay ms, then every timeout ms, on the Looper's thread or on IO; a false
     * result or a thrown exception ends the timer after that tick, as does disposing the result.
     */
    @JvmStatic
    fun createTimer(
        delay: Long,
        timeout: Long,
        looper: Looper?,
        job: () -> Boolean
    ): Disposable {
        val executor: Scheduler = if (looper != null) {
            AndroidSchedulers.from(looper)
        } else {
            IO
        }
        return Observable.interval(delay, timeout, TimeUnit.MILLISECONDS)
            .subscribeOn(executor)
            .observeOn(executor)
            .map { job() }
            .onErrorReturn { false }
            .takeUntil { !it }
            .subscribe()
    }

    @JvmStatic
    fun runOn(looper: Looper, job: Runnable): Disposable {
        val executor: Scheduler = AndroidSchedulers.from(looper)
        return runOn(executor, job)
    }

    @JvmStatic
    fun runOn(executor: Executor, job: Runnable): Disposable {
        val scheduler: Scheduler = Schedulers.from(executor)
        return runOn(scheduler, job)
    }

    @JvmStatic
    fun runOn(scheduler: Scheduler, job: Runnable): Disposable {
        // Runs job once on the scheduler; an exception becomes -1 and is dropped, and disposing
        // before the job starts keeps it from running.
        return Observable.just(1)
            .observeOn(scheduler)
            .map { job.run(); 0 }
            .onErrorReturnItem(-1)
            .subscribe()
    }

    @JvmStatic
    fun runSub(scheduler: Scheduler, job: Runnable): Observable<Int> {
        // Same as runOn but cold: nothing runs until the caller subscribes, which then receives 0
        // on success or -1 if job threw.
        return Observable.just(1)
            .observeOn(scheduler)
            .map { job.run(); 0 }
            .onErrorReturnItem(-1)
    }

    /**
     * Empty input returns EMPTY_BUF without touching the cipher; a null or wrongly sized key or
     * bad padding is caught, logged and also yields EMPTY_BUF, so callers cannot tell failure from
     * empty output.
     */
    fun crypt(mode: Int, key: ByteArray?, bin: ByteArray, off: Int = 0, len: Int = bin.size): ByteArray {
        if (bin.isEmpty()) {
            return EMPTY_BUF
        }
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
            cipher.init(mode, SecretKeySpec(key, "AES"))
            cipher.doFinal(bin, off, len);
        } catch (e: Exception) {
            logger.error("crypt failed: ", e)
            EMPTY_BUF
        }
    }



    @JvmName("warnOn")
    fun Logger.warn(info: String, e: Throwable) {
        logger.log(5, EVENTNET_TAG, info + e.message)
    }

    @JvmName("errorOn")
    fun Logger.error(info: String, e: Throwable) {
        logger.log(6, EVENTNET_TAG, info + e.message)
    }

    @JvmName("debugOn")
    fun Logger.debug(info: String) {
        logger.log(3, EVENTNET_TAG, info)
    }

    @JvmName("warnOn")
    fun Logger.warn(info: String) {
        logger.log(5, EVENTNET_TAG, info)
    }

    @JvmName("errorOn")
    fun Logger.error(info: String) {
        logger.log(6, EVENTNET_TAG, info)
    }

    @JvmName("infoOn")
    fun Logger.info(infoMessage: String) {
        // Only info checks enableLog; debug, warn and error always log.
        if (enableLog){
            logger.log(4, EVENTNET_TAG, infoMessage)
        }
    }

    val logger: Logger
        get() = Logger.out

    /*
     * The same log calls with the logger passed first, the form most callers use.
     */
    fun info(logger: Logger, infoMessage: String) = logger.info(infoMessage)

    fun debug(logger: Logger, info: String) = logger.debug(info)

    fun warn(logger: Logger, info: String) = logger.warn(info)

    fun warn(logger: Logger, info: String, e: Throwable) = logger.warn(info, e)

    fun error(logger: Logger, info: String) = logger.error(info)

    fun error(logger: Logger, info: String, e: Throwable) = logger.error(info, e)

    /*
     * The same log calls with the message given as a block.
     */
    fun info(message: () -> String) = info(logger, message())

    /**
     * Each block form calls message() before delegating, so info's text is built even when
     * enableLog turns that log off.
     */
    fun warn(message: () -> String) = warn(logger, message())

    fun warn(e: Throwable, message: () -> String) = warn(logger, message(), e)

    fun error(message: () -> String) = error(logger, message())

    fun error(e: Throwable, message: () -> String) = error(logger, message(), e)

    /**
     * Returns the 16-byte MD5 digest of raw, or EMPTY_BUF if the platform has no MD5 provider.
     */
    fun getMd5(raw: ByteArray): ByteArray {
        try {
            val md5 = MessageDigest.getInstance("MD5")
            return md5.digest(raw)
        } catch (e: NoSuchAlgorithmException) {
            //ignore ,never
            return EMPTY_BUF
        }
    }
}
