/*
 * Keeps an in-memory cache of user status beans keyed by user id and merges cache misses into
 * batched network requests. fetchStatusAsync posts loadStatus to the main thread, which either
 * answers from a valid cached entry or stores a soft-referenced callback and queues the id for a
 * delayed shared runnable. That runnable sends the queued ids through requestStatuses, whose
 * ResponseObserver caches successful beans and hands them back. notifyCallbacks then runs the
 * waiting callbacks for each returned id and removes them, while the remaining query helpers only
 * read the cache.
 */
package com.zentezo.hy.common.common.user.manager

import android.util.LongSparseArray
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.ObjectUtils
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.common.user.bean.UserStatusBean
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.itnet.remote.PBRxTask
import com.dorvinia.cylavik.lzlogan.Logz
import app.session2.RequestHeaderBuilder
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

object PPUserOnlineStatusManager {
    /**
     * Latest bean per user id; entries are added or replaced only for responses with rcode 0, and
     * nothing here removes them.
     */
    private val userStatusCache = LongSparseArray<UserStatusBean>()
    /**
     * Callbacks waiting for a user's status; a soft reference that the collector has reclaimed
     * returns null and that callback is skipped.
     */
    private val pendingCallbacks = LongSparseArray<MutableList<SoftReference<(UserStatusBean) -> Unit>>>()
    /**
     * Ids queued for the next batch; requestStatuses empties this same list after copying it into
     * the request, so ids added later start a new batch.
     */
    private val pendingUserIds = mutableListOf<Long>()
    /**
     * One shared instance, so the cancelIdle and postDelayedToMain calls in loadStatus always act
     * on the same runnable.
     */
    private val requestRunnable = Runnable { requestPendingUsers() }

    /**
     * Turns the Rx stream into one list callback; a non-zero rcode and onError both end in
     * onResult with an empty list.
     */
    private class ResponseObserver(private val onResult: (List<UserStatusBean>) -> Unit) :
        Observer<ZalneRaBusiness.ResponsePPUserStatusList> {
        // 空实现的 Observer 代理，onComplete 转发给它
        private val proxy: Observer<ZalneRaBusiness.ResponsePPUserStatusList> =
            Proxy.newProxyInstance(
                Observer::class.java.classLoader, arrayOf(Observer::class.java), object : InvocationHandler {
                    // Every call on the proxy lands here and does nothing apart from the tracer
                    // calls, so proxy.onComplete has no further effect.
                    override fun invoke(
                        `object`: Any, method: Method, args: Array<out Any?>?,
                    ) {
                        MethodTracer.i(41985)
                        MethodTracer.o(41985)
                    }
                },
            ) as Observer<ZalneRaBusiness.ResponsePPUserStatusList>

        companion object {
            // Reached through a main-thread post from onResponse; each bean is cached before
            // onResult sees the list.
            private fun deliverStatuses(resp: ZalneRaBusiness.ResponsePPUserStatusList, onResult: (List<UserStatusBean>) -> Unit) {
                MethodTracer.i(41990)
                val statuses = mutableListOf<UserStatusBean>()
                // A non-zero rcode skips parsing and caching, so for example rcode 1 with three
                // items still calls onResult, but with an empty list.
                if (resp.rcode == 0) {
                    resp.statusListList.forEach { item ->
                        val bean = UserStatusBean(item)
                        statuses.add(bean)
                        userStatusCache.put(bean.userId, bean)
                    }
                }
                onResult(statuses)
                MethodTracer.o(41990)
            }
        }

        override fun onSubscribe(d: Disposable) {
            MethodTracer.i(41987)
            MethodTracer.o(41987)
        }

        override fun onNext(resp: ZalneRaBusiness.ResponsePPUserStatusList) {
            MethodTracer.i(41991)
            onResponse(resp)
            MethodTracer.o(41991)
        }

        /**
         * The empty list is delivered directly, so no status is dispatched and every waiting
         * callback stays registered in pendingCallbacks.
         */
        override fun onError(e: Throwable) {
            MethodTracer.i(41989)
            onResult(mutableListOf())
            MethodTracer.o(41989)
        }

        override fun onComplete() {
            MethodTracer.i(41986)
            proxy.onComplete()
            MethodTracer.o(41986)
        }

        private fun onResponse(resp: ZalneRaBusiness.ResponsePPUserStatusList) {
            MethodTracer.i(41988)
            Logz.d("PPUserStatusManager request" + " rcode: " + resp.rcode)
            TaskExecutor.postToMain {
                deliverStatuses(resp, onResult)
            }
            // The prompt is shown for any rcode and does not wait for the posted delivery.
            if (resp.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(resp.prompt)
            }
            MethodTracer.o(41988)
        }
    }

    /**
     * Runs each still-reachable callback for the bean's user, clears every reference and then
     * removes the list, so each registration fires at most once.
     */
    @Suppress("UNCHECKED_CAST")
    private fun notifyCallbacks(bean: UserStatusBean) {
        MethodTracer.i(42007)
        val userId = bean.userId
        val callbacks = pendingCallbacks[userId]
        if (ObjectUtils.isNotEmpty(callbacks)) {
            callbacks?.forEach {
                val action = it.get()
                action?.invoke(bean)
                it.clear()
            }
            pendingCallbacks.remove(userId)
        }
        MethodTracer.o(42007)
    }

    private fun loadStatus(userId: Long, onLoaded: ((UserStatusBean) -> Unit)?) {
        MethodTracer.i(42006)
        Logz.d("PPUserStatusManager userId: $userId")
        val cachedStatus = getCachedStatus(userId)
        // A valid hit answers at once and queues nothing; a cached entry that fails isValid falls
        // through and is fetched again.
        if (cachedStatus?.isValid() == true) {
            onLoaded?.invoke(cachedStatus)
            MethodTracer.o(42006)
            return
        }
        // With a null callback the id is still queued, which only refreshes the cache.
        if (onLoaded != null) {
            val callbackModels = pendingCallbacks.get(userId) ?: mutableListOf<SoftReference<(UserStatusBean) -> Unit>>().also {
                pendingCallbacks.put(userId, it)
            }
            callbackModels.add(SoftReference(onLoaded))
        }
        // Repeat calls for a queued id only add callbacks; three calls for id 7 before the batch
        // goes out give three callbacks but one queued id.
        if (pendingUserIds.contains(userId)) {
            MethodTracer.o(42006)
            return
        }
        pendingUserIds += userId

        // 500ms 内的请求合并为一次批量请求
        TaskExecutor.let {
            it.cancelIdle(requestRunnable)
            it.postDelayedToMain(requestRunnable, 500)
        }
        MethodTracer.o(42006)
    }

    private fun requestPendingUsers() {
        MethodTracer.i(42005)
        // Passes the queue list itself, which requestStatuses clears, and every batch sent from
        // here sets isForce to true.
        requestStatuses(pendingUserIds, true) { list ->
            MethodTracer.i(41992)
            // An exception thrown in the loop is swallowed and skips the statuses that remain.
            runCatching {
                list.forEach { status ->
                    Logz.d("PPUserStatusManager invokeOnResultFunc status: ${status.status}")
                    // Users missing from the response keep their callbacks, and because the queue
                    // is already cleared, their next fetchStatusAsync queues a new request.
                    dispatchStatusUpdate(status)
                }
            }
            MethodTracer.o(41992)
        }
        MethodTracer.o(42005)
    }

    /**
     * 仅返回当前缓存，不会触发网络请求
     * 如果缓存未命中，并且想要请求监听UI变化, 需要调用 [fetchStatusAsync]
     * @param userId 用户 ID
     * @return 缓存中的用户状态，未命中时返回 null
     */
    fun getCachedStatus(userId: Long): UserStatusBean? {
        MethodTracer.i(41994)
        // May return an entry that isValid would reject; only loadStatus checks validity.
        val status = userStatusCache.get(userId)
        MethodTracer.o(41994)
        return status
    }

    /**
     * 获取当前缓存中的用户状态，不会主动发起请求
     * @param userId 用户 ID
     * @return 命中时返回缓存，未命中时返回 null
     */
    fun findStatus(userId: Long): UserStatusBean? {
        MethodTracer.i(41999)
        // Returns exactly what getCachedStatus returns, stale entries included.
        val cached = getCachedStatus(userId)
        MethodTracer.o(41999)
        return cached
    }

    /**
     * 获取用户状态。
     * - 当缓存未命中时会主动发起网络请求。
     * - 接收到的 [UserStatusBean] 可能是来自缓存或网络返回。
     *
     * @param userId 用户 ID
     * @param onLoaded 加载成功后回调，默认为 null
     */
    fun fetchStatusAsync(userId: Long, onLoaded: ((UserStatusBean) -> Unit)? = null) {
        MethodTracer.i(42001)
        // The cache check and the queue and callback bookkeeping happen later, inside the posted
        // loadStatus.
        TaskExecutor.postToMain {
            loadStatus(userId, onLoaded)
        }
        MethodTracer.o(42001)
    }

    private fun dispatchStatusUpdate(bean: UserStatusBean) {
        MethodTracer.i(42002)
        TaskExecutor.postToMain {
            notifyCallbacks(bean)
        }
        MethodTracer.o(42002)
    }

    /**
     * 判断缓存中的用户状态是否带有标记图标
     * @param userId 用户 ID
     * @return true 表示缓存中存在 markIconUrl
     */
    fun hasMarkIcon(userId: Long): Boolean {
        MethodTracer.i(41997)
        // A miss yields null, which isNullOrEmpty treats as empty, so the result is false; an
        // empty markIconUrl also gives false.
        val hasIcon = getCachedStatus(userId)?.markIconUrl.let {
            !it.isNullOrEmpty()
        }
        MethodTracer.o(41997)
        return hasIcon
    }

    /**
     * 判断缓存中的用户状态是否带有关系信息
     * @param userId 用户 ID
     * @return true 表示缓存中存在 simpleUserRelation
     */
    fun hasSimpleRelation(userId: Long): Boolean {
        MethodTracer.i(41998)
        // False both on a cache miss and when the cached bean has no relation.
        val hasRelation = getCachedStatus(userId)?.simpleUserRelation != null
        MethodTracer.o(41998)
        return hasRelation
    }

    /**
     * 同步更新缓存中的缓存时间戳，不会额外发起网络请求
     * @param userId 用户 ID
     * @param stamp 缓存时间戳
     */
    fun updateCacheStamp(userId: Long, stamp: Long) {
        MethodTracer.i(41995)
        // On a miss nothing happens and no entry is created.
        userStatusCache.get(userId)?.setUserCacheStamp(stamp)
        MethodTracer.o(41995)
    }

    /**
     * Sends one batch request for targetUsers and empties the caller's list, so a caller must not
     * expect its ids to remain there afterwards.
     */
    fun requestStatuses(
        targetUsers: MutableList<Long>,
        isForce: Boolean,
        onResult: (List<UserStatusBean>) -> Unit,
    ) {
        MethodTracer.i(42003)
        Logz.d("PPUserStatusManager request size: ${targetUsers.size}")
        val request = ZalneRaBusiness.RequestPPUserStatusList.newBuilder()
        val response = ZalneRaBusiness.ResponsePPUserStatusList.newBuilder()
        request.setHead(RequestHeaderBuilder.buildHead())
        request.setIsForce(isForce)
        request.addAllTargetUsers(targetUsers)
        // Clearing has to follow addAllTargetUsers, or the batch would be sent empty; for
        // requestPendingUsers this is what resets pendingUserIds.
        targetUsers.clear()
        val rxTask = PBRxTask(request, response)
        rxTask.setOP(12476)
        // The emitted value is cast to the response builder type and built; a failed cast reaches
        // onError, which delivers an empty list.
        val observable = rxTask.observe().map { pbResp ->
            MethodTracer.i(41983)
            val resp = (pbResp as ZalneRaBusiness.ResponsePPUserStatusList.Builder).build()
            MethodTracer.o(41983)
            resp
        }
        observable.subscribe(ResponseObserver(onResult))
        MethodTracer.o(42003)
    }
}
