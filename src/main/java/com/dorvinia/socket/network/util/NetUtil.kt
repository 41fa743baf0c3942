package com.dorvinia.socket.network.util

import android.os.Looper
import android.os.SystemClock
import com.zentezo.component.basetool.common.Logger
import ie0.e_2
import ie0.f_2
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
import re0.a_2

object NetUtil {
    val EVENTNET_TAG = "EVENT_NET "
    val EMPTY_BUF = ByteArray(0)
    val EMPTY_BYTE_BUF = ByteBuffer.wrap(EMPTY_BUF)
    var sAppStartUp =
        System.currentTimeMillis() - SystemClock.elapsedRealtime() // 启动事件时间戳
    val IO: f_2 = a_2.b(Executors.newFixedThreadPool(3, RxThreadFactory("itnet-io")))
    var enableLog: Boolean = true;

    @JvmStatic
    fun now(): Long {
        return sAppStartUp + SystemClock.elapsedRealtime()
    }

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

    @JvmStatic
    fun createTimer(
        timeout: Long,
        looper: Looper?,
        job: () -> Boolean
    ): Disposable {
        return createTimer(timeout, timeout, looper, job)
    }

    @JvmStatic
    fun createTimer(
        delay: Long,
        timeout: Long,
        looper: Looper?,
        job: () -> Boolean
    ): Disposable {
        val executor: f_2 = if (looper != null) {
            le0.a_2.a(looper)
        } else {
            IO
        }
        return e_2.a3(delay, timeout, TimeUnit.MILLISECONDS)
            .F5(executor)
            .X3(executor)
            .w3 { job() }
            .d4 { false }
            .j6 { !it }
            .z5()
    }

    @JvmStatic
    fun runOn(looper: Looper, job: Runnable): Disposable {
        val executor: f_2 = le0.a_2.a(looper)
        return runOn(executor, job)
    }

    @JvmStatic
    fun runOn(executor: Executor, job: Runnable): Disposable {
        val scheduler: f_2 = a_2.b(executor)
        return runOn(scheduler, job)
    }

    @JvmStatic
    fun runOn(scheduler: f_2, job: Runnable): Disposable {
        return e_2.i3(1)
            .X3(scheduler)
            .w3 { job.run(); 0 }
            .e4(-1)
            .z5()
    }

    @JvmStatic
    fun runSub(scheduler: f_2, job: Runnable): e_2<Int> {
        return e_2.i3(1)
            .X3(scheduler)
            .w3 { job.run(); 0 }
            .e4(-1)
    }

    fun crypt(mode: Int, key: ByteArray?, bin: ByteArray, off: Int = 0, len: Int = bin.size): ByteArray {
        if (bin.isEmpty()) {
            return EMPTY_BUF
        }
        return try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
            cipher.init(mode, SecretKeySpec(key, "AES"))
            cipher.doFinal(bin, off, len);
        } catch (e: Exception) {
            bin
        }
    }



    fun Logger.warn(info: String, e: Throwable) {
        logger.log(5, EVENTNET_TAG, info + e.message)
    }

    fun Logger.error(info: String, e: Throwable) {
        logger.log(6, EVENTNET_TAG, info + e.message)
    }

    fun Logger.debug(info: String) {
        logger.log(3, EVENTNET_TAG, info)
    }

    fun Logger.warn(info: String) {
        logger.log(5, EVENTNET_TAG, info)
    }

    fun Logger.error(info: String) {
        logger.log(6, EVENTNET_TAG, info)
    }

    fun Logger.info(infoMessage: String) {
        if (enableLog){
            logger.log(4, EVENTNET_TAG, infoMessage)
        }
    }

    val logger: Logger
        get() = Logger.out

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
