/*
 * Keeps an in-memory cache of user status records keyed by user id, answers queries from it, and
 * fetches missing or invalid entries from the server in batches. setOnResultCallback runs on the
 * task executor: it registers a soft-referenced callback and queues the id. It then reschedules
 * one shared delayed task, so a request goes out 500 ms after the last new id arrives.
 * requestPPUserStatusList sends that batch and empties the id list, and the observer fills the
 * cache and passes the results on. invokeOnResultFunc then calls, and afterwards drops, the
 * callbacks waiting on each returned id.
 */
package com.zalnera.common.manager

import android.util.LongSparseArray

import com.zentezo.zalnera.ZalneRaBusiness
import com.zentezo.hy.common.common.user.bean.UserStatusBean
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz

import app.session2.RequestHeaderBuilder
import com.dorvinia.cylavik.common.base.utils.CollectionUtils
import com.zentezo.hy.basic.utils.executor.TaskExecutor

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.lang.ref.SoftReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * <p>用户在线状态管理</p>
 *
 */
object PPUserOnlineStatusManager {

    // 本地缓存相关
    private val statusCache = LongSparseArray<UserStatusBean>()
    /**
     * Each id maps to a list so several waiters can share one fetch; a callback reclaimed by the
     * garbage collector before the result arrives is skipped silently.
     */
    private val onResultCallbacks = LongSparseArray<MutableList<SoftReference<(UserStatusBean) -> Unit>>>()
    private val requestUserIds = mutableListOf<Long>()
    /**
     * Passes the shared id list itself, which requestPPUserStatusList clears once the ids are in
     * the request, so the next batch starts empty.
     */
    private val requestTask = Runnable {
        requestPPUserStatusList(requestUserIds, true) { results ->
            results.forEach { result ->
                Logz.Companion.d("PPUserStatusManager invokeOnResultFunc status: ${result.status}")
                invokeOnResultFunc(result)
            }
        }
    }

    /**
     * 无缓存时视为 true
     */
    fun isMaleUser(userId: Long): Boolean {
        // No cache entry gives true, but an entry whose user is null gives false, because the let
        // block then returns a non-null false and the elvis default is not used.
        return findFromCacheList(userId)?.let { it.user?.gender == 0 } ?: true
    }

    fun setUserCacheStamp(userId: Long, cacheStamp: Long) {
        // Only changes an entry that is already cached; an unknown id is ignored.
        statusCache[userId]?.setUserCacheStamp(cacheStamp)
    }

    /**
     * 是否是正在连麦的用户
     */
    fun isUserPlayingState(userId: Long): Boolean {
        return findFromCacheList(userId)?.isPlaying() ?: false
    }

    /**
     * 是否是获取marking标记的用户
     */
    fun isUserMarkInfoState(userId: Long): Boolean {
        // A missing entry makes the url null, which counts as empty, so the result is false.
        return !findFromCacheList(userId)?.markIconUrl.isNullOrEmpty()
    }

    /**
     * 是否是获取relation标记的用户
     */
    fun isUserRelationState(userId: Long): Boolean {
        return findFromCacheList(userId)?.simpleUserRelation != null
    }

    fun getUserRelationState(userId: Long): UserStatusBean? {
        return findFromCacheList(userId)
    }

    fun setOnResultCallback(userId: Long, onResult: ((UserStatusBean) -> Unit)?) {
        TaskExecutor.execute {
            Logz.Companion.d("PPUserStatusManager userId: $userId")
            val localStatus = findFromCacheList(userId)
            // A valid cached entry is answered at once on the executor thread, with no network
            // call.
            if (localStatus != null && localStatus.isValid()) {
                onResult?.invoke(localStatus)
            } else {
                onResult?.let {
                    var onResultList = onResultCallbacks[userId]
                    if (onResultList == null) {
                        onResultList = mutableListOf()
                        onResultCallbacks.put(userId, onResultList)
                    }
                    onResultList.add(SoftReference(it))
                }
                // 合并短时间内的请求，延迟统一拉取
                if (requestUserIds.contains(userId).not()) {
                    requestUserIds.add(userId)
                    // Cancelling before rescheduling keeps only one pending run of requestTask.
                    TaskExecutor.cancel(requestTask)
                    TaskExecutor.executeDelayed(requestTask, 500)
                }
            }
        }
    }

    fun findFromCacheList(userId: Long): UserStatusBean? {
        return statusCache[userId]
    }

    private fun invokeOnResultFunc(status: UserStatusBean) {
        TaskExecutor.execute {
            val userId = status.userId
            val callbacks = onResultCallbacks[userId]
            if (CollectionUtils.isNotEmpty(callbacks)) {
                // Each callback runs at most once; ids left out of the response keep their
                // callbacks until a later fetch returns them.
                callbacks?.forEach { ref ->
                    ref.get()?.invoke(status)
                    ref.clear()
                }
                onResultCallbacks.remove(userId)
            }
        }
    }

    fun requestPPUserStatusList(targetUsers: MutableList<Long>,
                                isShowUserInfo: Boolean = false,
        onResult: (List<UserStatusBean>) -> Unit) {
        Logz.Companion.d("PPUserStatusManager request size: ${targetUsers.size}")
        val request = ZalneRaBusiness.RequestPPUserStatusList.newBuilder().apply {
            setHead(RequestHeaderBuilder.buildHead())
            setIsShowUserInfo(isShowUserInfo)
            addAllUserIds(targetUsers)
        }
        // Safe to clear here because addAllUserIds has already copied the ids into the builder.
        targetUsers.clear()
        val pbTask = PBRxTask(request, ZalneRaBusiness.ResponsePPUserStatusList.newBuilder())
        pbTask.setOP(12476)
        pbTask.observe()
            .map { pbResp ->
                (pbResp as ZalneRaBusiness.ResponsePPUserStatusList.Builder).build()
            }
            .subscribe(PPUserStatusObserver(onResult))
    }

    private class PPUserStatusObserver(private val onResult: (List<UserStatusBean>) -> Unit) : Observer<ZalneRaBusiness.ResponsePPUserStatusList> {
        override fun onSubscribe(d: Disposable) {
        }

        /**
         * An error yields an empty list, so no callbacks fire and they stay registered.
         */
        override fun onError(e: Throwable) {
            onResult.invoke(mutableListOf())
        }

        override fun onComplete() {
            // The proxy's handler returns Unit for every call, so completion has no effect.
            proxyObserver.onComplete()
        }

        override fun onNext(resp: ZalneRaBusiness.ResponsePPUserStatusList) {
            Logz.Companion.d("PPUserStatusManager request rcode: ${resp.rcode}")
            TaskExecutor.execute {
                val result = mutableListOf<UserStatusBean>()
                // A non-zero rcode leaves the cache untouched and reports an empty list.
                if (resp.rcode == 0) {
                    resp.statusListList.forEach { pbStatus ->
                        val data = UserStatusBean(pbStatus)
                        result.add(data)
                        statusCache.put(data.userId, data)
                    }
                }
                onResult.invoke(result)
            }
            // Runs on the subscribing thread and can run before the cache update posted above.
            if (resp.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(resp.prompt)
            }
        }

        private object NoOpInvocationHandler : InvocationHandler {
            override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?) = Unit
        }

        private val proxyObserver = Proxy.newProxyInstance(
                Observer::class.java.classLoader,
                arrayOf(Observer::class.java),
                NoOpInvocationHandler
        ) as Observer<ZalneRaBusiness.ResponsePPUserStatusList>
    }
}
