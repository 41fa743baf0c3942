/*
 * Turns calls on the UserService interface into queued remote requests through the ITClient base
 * class. Every operation appears twice. The callback form builds a one-entry parameter map, a
 * service path string and a Gson TypeToken for the response, hands them to enqueue as a Requester,
 * and returns the resulting Future. The suspend form does the same inside
 * suspendCancellableCoroutine, resuming from the callback and cancelling the Future when the
 * coroutine is cancelled. The companion caches one client per Context, built with a
 * FragmentManager taken from the activity or fragment passed to with.
 */
package fm.lizhi.hy.user.protocol.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The optional FragmentManager goes straight to ITClient and is stored nowhere in this class; the
 * with factories supply one, while direct construction may leave it null. No fields are declared
 * here, so one call shares nothing with another apart from what the base class and the companion
 * cache hold.
 */
class UserServiceClient(fragmentManager: FragmentManager? = null) : ITClient(fragmentManager), UserService {
    /**
     * The path segment GetUserNeedRemindSetting, leading capital included, is a plain literal
     * below, so renaming the Kotlin method leaves the string handed to Requester unchanged. The
     * Future from enqueue comes back at once, before any reply, and the outcome reaches the caller
     * only through callback.
     */
    override fun GetUserNeedRemindSetting(request: RequestUserNeedRemindSetting, callback: MethodCallback<ITResponse<ResponseUserNeedRemindSetting>>): Future {
        // The request object goes into the map under the fixed key "request" as its only entry;
        // every method in this class uses the same key, so Requester always gets a one-entry map
        // whichever operation is called.
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        // The anonymous TypeToken subclass keeps the full generic type
        // ITResponse<ResponseUserNeedRemindSetting> at runtime, which a plain class literal would
        // lose to erasure. getType returns an untyped java.lang.reflect.Type, so the compiler
        // cannot check it against the callback's type argument; the two must be edited together.
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/GetUserNeedRemindSetting", requestParam, object : TypeToken<ITResponse<ResponseUserNeedRemindSetting>>() {}.getType()), callback)
    }

    /**
     * The path segment, the TypeToken argument and the callback type all name the
     * accountAndSecurityMenus operation or its response, and nothing checks that they agree.
     */
    override fun accountAndSecurityMenus(request: RequestAccountAndSecurityMenus, callback: MethodCallback<ITResponse<ResponseAccountAndSecurityMenus>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/accountAndSecurityMenus", requestParam, object : TypeToken<ITResponse<ResponseAccountAndSecurityMenus>>() {}.getType()), callback)
    }

    /**
     * The whole RequestBatchGetUserSimpleInfo goes out as one request; there is no splitting or
     * size check here, so an empty or very large batch passes through unchanged.
     */
    override fun batchGetUserSimpleInfo(request: RequestBatchGetUserSimpleInfo, callback: MethodCallback<ITResponse<ResponseBatchGetUserSimpleInfo>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/batchGetUserSimpleInfo", requestParam, object : TypeToken<ITResponse<ResponseBatchGetUserSimpleInfo>>() {}.getType()), callback)
    }

    /**
     * Nothing here guards against calling changeBindPhone twice: two calls enqueue two requests,
     * each with its own Future.
     */
    override fun changeBindPhone(request: RequestChangeBindPhone, callback: MethodCallback<ITResponse<ResponseChangeBindPhone>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/changeBindPhone", requestParam, object : TypeToken<ITResponse<ResponseChangeBindPhone>>() {}.getType()), callback)
    }

    /**
     * The returned Future is the only handle for cancelling this request; a caller that drops it
     * has no way to cancel through this class.
     */
    override fun checkChangeAccountData(request: RequestCheckChangeAccountData, callback: MethodCallback<ITResponse<ResponseCheckChangeAccountData>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/checkChangeAccountData", requestParam, object : TypeToken<ITResponse<ResponseCheckChangeAccountData>>() {}.getType()), callback)
    }

    /**
     * The method name and the path segment are both getAccountChangeInfo, but only the literal
     * string reaches Requester; a typo in it would show up only at runtime.
     */
    override fun getAccountChangeInfo(request: RequestGetAccountChangeInfo, callback: MethodCallback<ITResponse<ResponseGetAccountChangeInfo>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getAccountChangeInfo", requestParam, object : TypeToken<ITResponse<ResponseGetAccountChangeInfo>>() {}.getType()), callback)
    }

    /**
     * Replacing ResponseGetAnchorTaskInfo with another response class needs the TypeToken and the
     * callback generic changed in the same edit.
     */
    override fun getAnchorTaskInfo(request: RequestGetAnchorTaskInfo, callback: MethodCallback<ITResponse<ResponseGetAnchorTaskInfo>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getAnchorTaskInfo", requestParam, object : TypeToken<ITResponse<ResponseGetAnchorTaskInfo>>() {}.getType()), callback)
    }

    /**
     * Failures arrive only as an Exception in the callback's onError, and this method adds no
     * retry of its own.
     */
    override fun getNobleExclusiveSetting(request: RequestGetNobleExclusiveSetting, callback: MethodCallback<ITResponse<ResponseGetNobleExclusiveSetting>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getNobleExclusiveSetting", requestParam, object : TypeToken<ITResponse<ResponseGetNobleExclusiveSetting>>() {}.getType()), callback)
    }

    /**
     * The Kotlin method and the path carry a get prefix that RequestRocketLaunchInfo and
     * ResponseRocketLaunchInfo lack.
     */
    override fun getRocketLaunchInfo(request: RequestRocketLaunchInfo, callback: MethodCallback<ITResponse<ResponseRocketLaunchInfo>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getRocketLaunchInfo", requestParam, object : TypeToken<ITResponse<ResponseRocketLaunchInfo>>() {}.getType()), callback)
    }

    /**
     * ResponseUserFolloList is spelled this way in the callback type and in the TypeToken alike;
     * respelling it in only one place either stops the callback compiling or leaves the TypeToken
     * naming a different class.
     */
    override fun getUserFollowList(request: RequestUserFollowList, callback: MethodCallback<ITResponse<ResponseUserFolloList>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getUserFollowList", requestParam, object : TypeToken<ITResponse<ResponseUserFolloList>>() {}.getType()), callback)
    }

    /**
     * A fresh map and a fresh TypeToken instance are built on every call, so concurrent calls
     * share no parameter state in this class.
     */
    override fun getUserGlobalInfo(request: RequestUserGlobalInfo, callback: MethodCallback<ITResponse<ResponseUserGlobalInfo>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getUserGlobalInfo", requestParam, object : TypeToken<ITResponse<ResponseUserGlobalInfo>>() {}.getType()), callback)
    }

    /**
     * RequestInviteRecommendList is passed as is; any paging or filtering it carries stays inside
     * that object and is not touched here.
     */
    override fun inviteRecommendList(request: RequestInviteRecommendList, callback: MethodCallback<ITResponse<ResponseInviteRecommendList>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/inviteRecommendList", requestParam, object : TypeToken<ITResponse<ResponseInviteRecommendList>>() {}.getType()), callback)
    }

    /**
     * logoutVirtualStatus and virtualLogin are independent requests, and this class keeps no
     * record of a virtual login, so nothing here stops logoutVirtualStatus from being sent first.
     */
    override fun logoutVirtualStatus(request: RequestLogoutVirtualStatus, callback: MethodCallback<ITResponse<ResponseLogoutVirtualStatus>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/logoutVirtualStatus", requestParam, object : TypeToken<ITResponse<ResponseLogoutVirtualStatus>>() {}.getType()), callback)
    }

    /**
     * The path segment is the bare name noblePrivilege, with no get prefix, unlike the
     * neighbouring getNobleExclusiveSetting; Requester receives the literal exactly as written.
     */
    override fun noblePrivilege(request: RequestNoblePrivilege, callback: MethodCallback<ITResponse<ResponseNoblePrivilege>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/noblePrivilege", requestParam, object : TypeToken<ITResponse<ResponseNoblePrivilege>>() {}.getType()), callback)
    }

    /**
     * The request and response types use the Operation spelling, while the path follows the method
     * name operateThirdAccountBind; each must stay as written.
     */
    override fun operateThirdAccountBind(request: RequestOperationThirdAccountBind, callback: MethodCallback<ITResponse<ResponseOperationThirdAccountBind>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/operateThirdAccountBind", requestParam, object : TypeToken<ITResponse<ResponseOperationThirdAccountBind>>() {}.getType()), callback)
    }

    /**
     * This request is enqueued independently of getNobleExclusiveSetting. A caller that needs a
     * get to follow it should send the get from this method's callback, since nothing here orders
     * the two.
     */
    override fun setNobleExclusiveSetting(request: RequestSetNobleExclusiveSetting, callback: MethodCallback<ITResponse<ResponseSetNobleExclusiveSetting>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/setNobleExclusiveSetting", requestParam, object : TypeToken<ITResponse<ResponseSetNobleExclusiveSetting>>() {}.getType()), callback)
    }

    /**
     * A list that reflects an earlier operateThirdAccountBind needs this call issued from that
     * call's callback; the two requests are unrelated in this class.
     */
    override fun thirdPartyAccountList(request: RequestThirdPartyAccountList, callback: MethodCallback<ITResponse<ResponseThirdPartyAccountList>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/thirdPartyAccountList", requestParam, object : TypeToken<ITResponse<ResponseThirdPartyAccountList>>() {}.getType()), callback)
    }

    /**
     * Rome is spelled the same way in the method name, the path and both types; the path literal
     * does not depend on the Kotlin name.
     */
    override fun updateUserRomeResource(request: RequestUserRomeResource, callback: MethodCallback<ITResponse<ResponseUserRomeResource>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/updateUserRomeResource", requestParam, object : TypeToken<ITResponse<ResponseUserRomeResource>>() {}.getType()), callback)
    }

    /**
     * onSuccess receives the ITResponse wrapper around ResponseUrgeRookieAnchor, not the inner
     * response, so callers unwrap it themselves.
     */
    override fun urgeRookieAnchor(request: RequestUrgeRookieAnchor, callback: MethodCallback<ITResponse<ResponseUrgeRookieAnchor>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/urgeRookieAnchor", requestParam, object : TypeToken<ITResponse<ResponseUrgeRookieAnchor>>() {}.getType()), callback)
    }

    /**
     * This is the only call whose types use a Request and Response suffix,
     * UserActionOperationRequest and UserActionOperationResponse, rather than a prefix; the map
     * key is still "request".
     */
    override fun userActionOperation(request: UserActionOperationRequest, callback: MethodCallback<ITResponse<UserActionOperationResponse>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/userActionOperation", requestParam, object : TypeToken<ITResponse<UserActionOperationResponse>>() {}.getType()), callback)
    }

    /**
     * The callback is passed to enqueue unchanged; this method neither wraps it nor inspects the
     * result.
     */
    override fun verifyUserAccountAuth(request: RequestVerifyUserAccountAuth, callback: MethodCallback<ITResponse<ResponseVerifyUserAccountAuth>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/verifyUserAccountAuth", requestParam, object : TypeToken<ITResponse<ResponseVerifyUserAccountAuth>>() {}.getType()), callback)
    }

    /**
     * Each callback method in this class has exactly one suspend twin below with the same path
     * string and response type, so an edit to one form needs the same edit in the other.
     */
    override fun virtualLogin(request: RequestVirtualLogin, callback: MethodCallback<ITResponse<ResponseVirtualLogin>>): Future {
        val requestParam = LinkedHashMap<String, Any>()
        requestParam["request"] = request
        return enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/virtualLogin", requestParam, object : TypeToken<ITResponse<ResponseVirtualLogin>>() {}.getType()), callback)
    }

    /**
     * Suspends until the reply arrives. It returns the ITResponse that onSuccess delivers as is,
     * or throws the Exception from onError; no field of the response is examined, so any status it
     * carries is for the caller to check.
     */
    override suspend fun GetUserNeedRemindSetting(request: RequestUserNeedRemindSetting): ITResponse<ResponseUserNeedRemindSetting> {
        // suspendCancellableCoroutine runs this block at once and then suspends, so the request is
        // enqueued before the caller waits. After resume, the caller goes on through its own
        // dispatcher rather than directly on the callback's thread.
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            // Exactly one of the two callback methods may run. A second resume of the same
            // continuation throws IllegalStateException unless the coroutine has already been
            // cancelled.
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/GetUserNeedRemindSetting", requestParam, object : TypeToken<ITResponse<ResponseUserNeedRemindSetting>>() {}.getType()), object : MethodCallback<ITResponse<ResponseUserNeedRemindSetting>> {
                override fun onSuccess(result: ITResponse<ResponseUserNeedRemindSetting>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    // An error becomes an exception thrown from the suspend call, so callers catch
                    // it where the callback form would handle onError.
                    cont.resumeWithException(e)
                }
            })
            // This handler is registered after enqueue returns; if the coroutine was cancelled in
            // between, it runs immediately, so the Future is still cancelled. After cancellation
            // the caller gets a CancellationException, and a later onSuccess or onError is ignored
            // by the continuation.
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Suspend twin of the callback accountAndSecurityMenus, using the same path literal and
     * response type.
     */
    override suspend fun accountAndSecurityMenus(request: RequestAccountAndSecurityMenus): ITResponse<ResponseAccountAndSecurityMenus> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/accountAndSecurityMenus", requestParam, object : TypeToken<ITResponse<ResponseAccountAndSecurityMenus>>() {}.getType()), object : MethodCallback<ITResponse<ResponseAccountAndSecurityMenus>> {
                override fun onSuccess(result: ITResponse<ResponseAccountAndSecurityMenus>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Cancelling the calling scope cancels this request's Future as well, through the handler at
     * the end of the block.
     */
    override suspend fun batchGetUserSimpleInfo(request: RequestBatchGetUserSimpleInfo): ITResponse<ResponseBatchGetUserSimpleInfo> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/batchGetUserSimpleInfo", requestParam, object : TypeToken<ITResponse<ResponseBatchGetUserSimpleInfo>>() {}.getType()), object : MethodCallback<ITResponse<ResponseBatchGetUserSimpleInfo>> {
                override fun onSuccess(result: ITResponse<ResponseBatchGetUserSimpleInfo>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * If the scope is cancelled after the request has gone out, the Future is cancelled, but this
     * code cannot tell whether the change already took effect remotely; the caller sees only the
     * CancellationException.
     */
    override suspend fun changeBindPhone(request: RequestChangeBindPhone): ITResponse<ResponseChangeBindPhone> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/changeBindPhone", requestParam, object : TypeToken<ITResponse<ResponseChangeBindPhone>>() {}.getType()), object : MethodCallback<ITResponse<ResponseChangeBindPhone>> {
                override fun onSuccess(result: ITResponse<ResponseChangeBindPhone>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * A reply that arrives after cancellation is dropped, so a cancelled caller never sees a
     * result.
     */
    override suspend fun checkChangeAccountData(request: RequestCheckChangeAccountData): ITResponse<ResponseCheckChangeAccountData> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/checkChangeAccountData", requestParam, object : TypeToken<ITResponse<ResponseCheckChangeAccountData>>() {}.getType()), object : MethodCallback<ITResponse<ResponseCheckChangeAccountData>> {
                override fun onSuccess(result: ITResponse<ResponseCheckChangeAccountData>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The path string and the TypeToken repeat those of the callback getAccountChangeInfo; both
     * literals change together when the operation is renamed.
     */
    override suspend fun getAccountChangeInfo(request: RequestGetAccountChangeInfo): ITResponse<ResponseGetAccountChangeInfo> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getAccountChangeInfo", requestParam, object : TypeToken<ITResponse<ResponseGetAccountChangeInfo>>() {}.getType()), object : MethodCallback<ITResponse<ResponseGetAccountChangeInfo>> {
                override fun onSuccess(result: ITResponse<ResponseGetAccountChangeInfo>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * resumeWithException rethrows the Exception from onError with its type intact, so catch
     * clauses can match on it.
     */
    override suspend fun getAnchorTaskInfo(request: RequestGetAnchorTaskInfo): ITResponse<ResponseGetAnchorTaskInfo> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getAnchorTaskInfo", requestParam, object : TypeToken<ITResponse<ResponseGetAnchorTaskInfo>>() {}.getType()), object : MethodCallback<ITResponse<ResponseGetAnchorTaskInfo>> {
                override fun onSuccess(result: ITResponse<ResponseGetAnchorTaskInfo>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The cancellation handler captures the future returned for this call alone, so it cancels
     * only this request, not other calls made through the same client.
     */
    override suspend fun getNobleExclusiveSetting(request: RequestGetNobleExclusiveSetting): ITResponse<ResponseGetNobleExclusiveSetting> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getNobleExclusiveSetting", requestParam, object : TypeToken<ITResponse<ResponseGetNobleExclusiveSetting>>() {}.getType()), object : MethodCallback<ITResponse<ResponseGetNobleExclusiveSetting>> {
                override fun onSuccess(result: ITResponse<ResponseGetNobleExclusiveSetting>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Nothing is cached between calls; each call builds its own map, Requester and callback and
     * enqueues a new request.
     */
    override suspend fun getRocketLaunchInfo(request: RequestRocketLaunchInfo): ITResponse<ResponseRocketLaunchInfo> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getRocketLaunchInfo", requestParam, object : TypeToken<ITResponse<ResponseRocketLaunchInfo>>() {}.getType()), object : MethodCallback<ITResponse<ResponseRocketLaunchInfo>> {
                override fun onSuccess(result: ITResponse<ResponseRocketLaunchInfo>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Returns ITResponse<ResponseUserFolloList>, the same type spelling as the callback form.
     */
    override suspend fun getUserFollowList(request: RequestUserFollowList): ITResponse<ResponseUserFolloList> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getUserFollowList", requestParam, object : TypeToken<ITResponse<ResponseUserFolloList>>() {}.getType()), object : MethodCallback<ITResponse<ResponseUserFolloList>> {
                override fun onSuccess(result: ITResponse<ResponseUserFolloList>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The callback object holds the continuation until one of its methods runs, so a request that
     * never gets an answer keeps the caller suspended until it is cancelled.
     */
    override suspend fun getUserGlobalInfo(request: RequestUserGlobalInfo): ITResponse<ResponseUserGlobalInfo> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/getUserGlobalInfo", requestParam, object : TypeToken<ITResponse<ResponseUserGlobalInfo>>() {}.getType()), object : MethodCallback<ITResponse<ResponseUserGlobalInfo>> {
                override fun onSuccess(result: ITResponse<ResponseUserGlobalInfo>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * No timeout is applied here. Wrapping the call in withTimeout cancels the coroutine, and that
     * cancellation reaches the Future through invokeOnCancellation.
     */
    override suspend fun inviteRecommendList(request: RequestInviteRecommendList): ITResponse<ResponseInviteRecommendList> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/inviteRecommendList", requestParam, object : TypeToken<ITResponse<ResponseInviteRecommendList>>() {}.getType()), object : MethodCallback<ITResponse<ResponseInviteRecommendList>> {
                override fun onSuccess(result: ITResponse<ResponseInviteRecommendList>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * An Exception delivered to onError propagates out of this call into the caller's coroutine
     * like any thrown exception.
     */
    override suspend fun logoutVirtualStatus(request: RequestLogoutVirtualStatus): ITResponse<ResponseLogoutVirtualStatus> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/logoutVirtualStatus", requestParam, object : TypeToken<ITResponse<ResponseLogoutVirtualStatus>>() {}.getType()), object : MethodCallback<ITResponse<ResponseLogoutVirtualStatus>> {
                override fun onSuccess(result: ITResponse<ResponseLogoutVirtualStatus>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Must be called from a coroutine; while waiting for the reply it suspends instead of holding
     * a thread.
     */
    override suspend fun noblePrivilege(request: RequestNoblePrivilege): ITResponse<ResponseNoblePrivilege> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/noblePrivilege", requestParam, object : TypeToken<ITResponse<ResponseNoblePrivilege>>() {}.getType()), object : MethodCallback<ITResponse<ResponseNoblePrivilege>> {
                override fun onSuccess(result: ITResponse<ResponseNoblePrivilege>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * If an error and a cancellation race, the first to reach the continuation decides the outcome
     * and the other is ignored.
     */
    override suspend fun operateThirdAccountBind(request: RequestOperationThirdAccountBind): ITResponse<ResponseOperationThirdAccountBind> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/operateThirdAccountBind", requestParam, object : TypeToken<ITResponse<ResponseOperationThirdAccountBind>>() {}.getType()), object : MethodCallback<ITResponse<ResponseOperationThirdAccountBind>> {
                override fun onSuccess(result: ITResponse<ResponseOperationThirdAccountBind>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * When this call returns, its reply has arrived, so a getNobleExclusiveSetting that follows in
     * the same coroutine is sent only afterwards, an order the callback forms do not give.
     */
    override suspend fun setNobleExclusiveSetting(request: RequestSetNobleExclusiveSetting): ITResponse<ResponseSetNobleExclusiveSetting> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/setNobleExclusiveSetting", requestParam, object : TypeToken<ITResponse<ResponseSetNobleExclusiveSetting>>() {}.getType()), object : MethodCallback<ITResponse<ResponseSetNobleExclusiveSetting>> {
                override fun onSuccess(result: ITResponse<ResponseSetNobleExclusiveSetting>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Parallel calls, for example through async, each get their own continuation and Future, so
     * cancelling one leaves the others running.
     */
    override suspend fun thirdPartyAccountList(request: RequestThirdPartyAccountList): ITResponse<ResponseThirdPartyAccountList> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/thirdPartyAccountList", requestParam, object : TypeToken<ITResponse<ResponseThirdPartyAccountList>>() {}.getType()), object : MethodCallback<ITResponse<ResponseThirdPartyAccountList>> {
                override fun onSuccess(result: ITResponse<ResponseThirdPartyAccountList>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The block itself yields nothing; the function's value is only what onSuccess passes to
     * resume.
     */
    override suspend fun updateUserRomeResource(request: RequestUserRomeResource): ITResponse<ResponseUserRomeResource> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/updateUserRomeResource", requestParam, object : TypeToken<ITResponse<ResponseUserRomeResource>>() {}.getType()), object : MethodCallback<ITResponse<ResponseUserRomeResource>> {
                override fun onSuccess(result: ITResponse<ResponseUserRomeResource>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Calling this twice in a row in one coroutine sends two separate requests, the second only
     * after the first reply.
     */
    override suspend fun urgeRookieAnchor(request: RequestUrgeRookieAnchor): ITResponse<ResponseUrgeRookieAnchor> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/urgeRookieAnchor", requestParam, object : TypeToken<ITResponse<ResponseUrgeRookieAnchor>>() {}.getType()), object : MethodCallback<ITResponse<ResponseUrgeRookieAnchor>> {
                override fun onSuccess(result: ITResponse<ResponseUrgeRookieAnchor>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * The TypeToken names UserActionOperationResponse and must match this function's declared
     * return type, which the compiler does not check.
     */
    override suspend fun userActionOperation(request: UserActionOperationRequest): ITResponse<UserActionOperationResponse> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/userActionOperation", requestParam, object : TypeToken<ITResponse<UserActionOperationResponse>>() {}.getType()), object : MethodCallback<ITResponse<UserActionOperationResponse>> {
                override fun onSuccess(result: ITResponse<UserActionOperationResponse>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Failures reported through onError are thrown, while whatever ITResponse holds on success is
     * returned without inspection, so callers handle both paths.
     */
    override suspend fun verifyUserAccountAuth(request: RequestVerifyUserAccountAuth): ITResponse<ResponseVerifyUserAccountAuth> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/verifyUserAccountAuth", requestParam, object : TypeToken<ITResponse<ResponseVerifyUserAccountAuth>>() {}.getType()), object : MethodCallback<ITResponse<ResponseVerifyUserAccountAuth>> {
                override fun onSuccess(result: ITResponse<ResponseVerifyUserAccountAuth>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Last suspend twin; with the methods above it, each callback operation has exactly one
     * suspend form.
     */
    override suspend fun virtualLogin(request: RequestVirtualLogin): ITResponse<ResponseVirtualLogin> {
        return suspendCancellableCoroutine { cont ->
            val requestParam = LinkedHashMap<String, Any>()
            requestParam["request"] = request
            val future = enqueue(Requester("fm.lizhi.hy.user.protocol.service.UserService/virtualLogin", requestParam, object : TypeToken<ITResponse<ResponseVirtualLogin>>() {}.getType()), object : MethodCallback<ITResponse<ResponseVirtualLogin>> {
                override fun onSuccess(result: ITResponse<ResponseVirtualLogin>) {
                    cont.resume(result)
                }

                override fun onError(e: Exception) {
                    cont.resumeWithException(e)
                }
            })
            cont.invokeOnCancellation { future.cancel() }
        }
    }

    /**
     * Keeps the client cache and the two public factories, so repeated with calls for the same
     * context reuse one client instead of building a new one.
     */
    companion object {
        // One cached client per context, created under a class-wide lock.
        private fun getInstance(context: Context?, fragmentManager: FragmentManager): UserServiceClient {
            // The unlocked test skips the lock once an entry exists, and the test inside the lock
            // stops two racing threads from both creating a client. Example: T1 and T2 both find
            // no entry for activity A; T1 takes the lock and stores client C1; T2 then enters,
            // finds C1, and creates nothing.
            if (clientMap[context] == null) {
                synchronized(UserServiceClient::class.java) {
                    if (clientMap[context] == null) {
                        // The fragmentManager is used only when the entry is first created. A
                        // later call with the same context but another FragmentManager gets the
                        // first client, still bound to the first manager.
                        clientMap[context] = UserServiceClient(fragmentManager)
                    }
                }
            }
            // The map is read once more rather than through a local reference, and the cast
            // assumes the entry stored above is still there.
            return clientMap[context] as UserServiceClient
        }

        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): UserServiceClient {
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }

        /**
         * The cache key here is fragment.context, which is normally the host activity and is null
         * while the fragment is not attached. A fragment and its activity therefore usually share
         * one client, and whichever calls with first decides whether it holds
         * supportFragmentManager or this fragment's childFragmentManager.
         */
        @JvmStatic
        fun with(fragment: Fragment): UserServiceClient {
            return getInstance(fragment.context, fragment.childFragmentManager)
        }
    }
}
