/*
 * Wraps each remote playlist call in two forms: one takes a MethodCallback and returns a Future,
 * and a suspend form resolves to an ITResponse. Both forms put the request into an argument map
 * under the key "request". They then build a Requester from the method's service path, the map and
 * a Gson TypeToken for the reply, and pass it to enqueue. The suspend forms adapt the callback to
 * a cancellable coroutine: errors become an ITResponse that carries a code and message, and
 * cancelling the coroutine cancels the Future. The companion hands out one cached client per
 * Context.
 */
package fm.lizhi.commons.amusement.ktv.playlist.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.reflect.TypeToken
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester
import fm.lizhi.commons.amusement.ktv.playlist.request.BatchAddSongToPlaylistRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.CheckSongInUserPlaylistRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.GetRoomPlaylistRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.GetRoomPlaylistUsersRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.GetSongsFromSystemPlaylistRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.GetSongsFromUserPlaylistRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.GetSystemPlaylistCategoryRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.GetUserPlaylistCategoryRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.RemoveSongFromPlaylistRequest
import fm.lizhi.commons.amusement.ktv.playlist.request.SortUserPlaylistRequest
import fm.lizhi.commons.amusement.ktv.playlist.response.BatchAddSongToPlaylistResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.CheckSongInUserPlaylistResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.GetRoomPlaylistResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.GetRoomPlaylistUsersResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.GetSongsFromSystemPlaylistResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.GetSongsFromUserPlaylistResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.GetSystemPlaylistCategoryResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.GetUserPlaylistCategoryResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.RemoveSongFromPlaylistResponse
import fm.lizhi.commons.amusement.ktv.playlist.response.SortUserPlaylistResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The fragmentManager, which may be null and is null by default, goes straight to the ITClient
 * constructor. The class keeps no state of its own; the per-context cache lives in clientMap,
 * which getInstance reads.
 */
class PlaylistServiceClient constructor(fragmentManager: FragmentManager? = null): ITClient(fragmentManager), PlaylistService {
	
    /**
     * Returns as soon as the call is enqueued. The reply, or the failure, reaches the caller only
     * through the callback's onSuccess or onError, and the returned Future is the handle for
     * cancelling it.
     */
    override fun batchAddSongToPlaylist(request: BatchAddSongToPlaylistRequest, callback: MethodCallback<ITResponse<BatchAddSongToPlaylistResponse>>): Future {
MethodTracer.i(113081)
        // The map holds exactly one entry. Because it is insertion-ordered, arguments would keep
        // the order in which they are put if more were added.
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        // The path is the service interface name, a slash, then the method name. The anonymous
        // TypeToken subclass keeps the full generic type
        // ITResponse<BatchAddSongToPlaylistResponse> at runtime, which a plain class literal would
        // lose to erasure.
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/batchAddSongToPlaylist", args, object : TypeToken<ITResponse<BatchAddSongToPlaylistResponse>>() {}.type), callback)
        MethodTracer.o(113081)
        // Trace exit is recorded after enqueue returns, so the trace covers only building and
        // queueing the request, not waiting for the reply.
        return future
    }

    /**
     * Same pattern as batchAddSongToPlaylist; the path ends in checkSongInUserPlaylist and the
     * reply is typed as CheckSongInUserPlaylistResponse.
     */
    override fun checkSongInUserPlaylist(request: CheckSongInUserPlaylistRequest, callback: MethodCallback<ITResponse<CheckSongInUserPlaylistResponse>>): Future {
MethodTracer.i(113083)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/checkSongInUserPlaylist", args, object : TypeToken<ITResponse<CheckSongInUserPlaylistResponse>>() {}.type), callback)
        MethodTracer.o(113083)
        return future
    }

    /**
     * Callback form for the getRoomPlaylist path. The callback receives
     * ITResponse<GetRoomPlaylistResponse>, deserialised through the TypeToken built on the enqueue
     * line.
     */
    override fun getRoomPlaylist(request: GetRoomPlaylistRequest, callback: MethodCallback<ITResponse<GetRoomPlaylistResponse>>): Future {
MethodTracer.i(113089)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getRoomPlaylist", args, object : TypeToken<ITResponse<GetRoomPlaylistResponse>>() {}.type), callback)
        MethodTracer.o(113089)
        return future
    }

    /**
     * Callback form for getRoomPlaylistUsers. Its own request and response types are used, but the
     * arguments are built exactly as in the other callback methods.
     */
    override fun getRoomPlaylistUsers(request: GetRoomPlaylistUsersRequest, callback: MethodCallback<ITResponse<GetRoomPlaylistUsersResponse>>): Future {
MethodTracer.i(113087)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getRoomPlaylistUsers", args, object : TypeToken<ITResponse<GetRoomPlaylistUsersResponse>>() {}.type), callback)
        MethodTracer.o(113087)
        return future
    }

    /**
     * Callback form for getSongsFromSystemPlaylist. The returned Future can be cancelled if the
     * caller no longer wants the reply.
     */
    override fun getSongsFromSystemPlaylist(request: GetSongsFromSystemPlaylistRequest, callback: MethodCallback<ITResponse<GetSongsFromSystemPlaylistResponse>>): Future {
MethodTracer.i(113073)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getSongsFromSystemPlaylist", args, object : TypeToken<ITResponse<GetSongsFromSystemPlaylistResponse>>() {}.type), callback)
        MethodTracer.o(113073)
        return future
    }

    /**
     * Callback form for getSongsFromUserPlaylist. The reply type in the TypeToken must match the
     * callback's generic type, or deserialisation would produce the wrong class.
     */
    override fun getSongsFromUserPlaylist(request: GetSongsFromUserPlaylistRequest, callback: MethodCallback<ITResponse<GetSongsFromUserPlaylistResponse>>): Future {
MethodTracer.i(113079)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getSongsFromUserPlaylist", args, object : TypeToken<ITResponse<GetSongsFromUserPlaylistResponse>>() {}.type), callback)
        MethodTracer.o(113079)
        return future
    }

    /**
     * Callback form for getSystemPlaylistCategory, sent through the same enqueue path as every
     * other method here.
     */
    override fun getSystemPlaylistCategory(request: GetSystemPlaylistCategoryRequest, callback: MethodCallback<ITResponse<GetSystemPlaylistCategoryResponse>>): Future {
MethodTracer.i(113071)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getSystemPlaylistCategory", args, object : TypeToken<ITResponse<GetSystemPlaylistCategoryResponse>>() {}.type), callback)
        MethodTracer.o(113071)
        return future
    }

    /**
     * Callback form for getUserPlaylistCategory. The request object is passed as it is, under the
     * single "request" key.
     */
    override fun getUserPlaylistCategory(request: GetUserPlaylistCategoryRequest, callback: MethodCallback<ITResponse<GetUserPlaylistCategoryResponse>>): Future {
MethodTracer.i(113085)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getUserPlaylistCategory", args, object : TypeToken<ITResponse<GetUserPlaylistCategoryResponse>>() {}.type), callback)
        MethodTracer.o(113085)
        return future
    }

    /**
     * Callback form for removeSongFromPlaylist. Nothing is checked locally; success or failure is
     * reported only through the callback.
     */
    override fun removeSongFromPlaylist(request: RemoveSongFromPlaylistRequest, callback: MethodCallback<ITResponse<RemoveSongFromPlaylistResponse>>): Future {
MethodTracer.i(113075)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/removeSongFromPlaylist", args, object : TypeToken<ITResponse<RemoveSongFromPlaylistResponse>>() {}.type), callback)
        MethodTracer.o(113075)
        return future
    }

    /**
     * Callback form for sortUserPlaylist, the last of the ten callback methods. Each suspend
     * method below mirrors one of them.
     */
    override fun sortUserPlaylist(request: SortUserPlaylistRequest, callback: MethodCallback<ITResponse<SortUserPlaylistResponse>>): Future {
MethodTracer.i(113077)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/sortUserPlaylist", args, object : TypeToken<ITResponse<SortUserPlaylistResponse>>() {}.type), callback)
        MethodTracer.o(113077)
        return future
    }

    /**
     * Suspends until the remote call answers and never throws for a failed call. A failure comes
     * back as an ITResponse whose code and msg describe the error, so callers must inspect code
     * rather than catch exceptions.
     */
    override suspend fun batchAddSongToPlaylist(request: BatchAddSongToPlaylistRequest): ITResponse<BatchAddSongToPlaylistResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113082)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        // The anonymous callback is the bridge between the callback world and the coroutine:
        // whichever of its two methods runs first resumes the continuation exactly once.
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/batchAddSongToPlaylist", args, object : TypeToken<ITResponse<BatchAddSongToPlaylistResponse>>() {}.type), object : MethodCallback<ITResponse<BatchAddSongToPlaylistResponse>> {
            override fun onSuccess(result: ITResponse<BatchAddSongToPlaylistResponse>) {
MethodTracer.i(113023)
                // Resuming a CancellableContinuation twice throws IllegalStateException. The
                // isActive check skips the resume when the coroutine was already resumed or
                // cancelled.
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113023)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113025)
                // A fresh, empty response object is created so that the error can be returned as a
                // value instead of thrown.
                val result = ITResponse<BatchAddSongToPlaylistResponse>()
                // An ITException keeps its own code; any other exception maps to -1. For example,
                // an ITException with code 3 yields code 3, while an exception with message
                // "timeout" that is not an ITException yields code -1 and msg "timeout".
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113025)
            }
        })
        // Registered after the Future exists, so the handler always has something to cancel. If
        // the coroutine is already cancelled at registration, kotlinx runs the handler at once.
        continuation.invokeOnCancellation {
            future.cancel()
        }
        // This exit trace runs when the block finishes registering, which is before any reply
        // arrives; the suspension itself is not traced here.
        MethodTracer.o(113082)
    }

    /**
     * Suspend form of checkSongInUserPlaylist. An error comes back as an ITResponse with code -1
     * or the ITException code.
     */
    override suspend fun checkSongInUserPlaylist(request: CheckSongInUserPlaylistRequest): ITResponse<CheckSongInUserPlaylistResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113084)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        // Same adapter as in the suspend batchAddSongToPlaylist, typed for
        // CheckSongInUserPlaylistResponse.
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/checkSongInUserPlaylist", args, object : TypeToken<ITResponse<CheckSongInUserPlaylistResponse>>() {}.type), object : MethodCallback<ITResponse<CheckSongInUserPlaylistResponse>> {
            override fun onSuccess(result: ITResponse<CheckSongInUserPlaylistResponse>) {
MethodTracer.i(113028)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113028)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113030)
                val result = ITResponse<CheckSongInUserPlaylistResponse>()
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113030)
            }
        })
        // Cancelling the awaiting coroutine calls cancel on this request's Future.
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113084)
    }

    /**
     * Suspend form of getRoomPlaylist. The result is always a value, and msg holds the exception
     * message whenever the call failed.
     */
    override suspend fun getRoomPlaylist(request: GetRoomPlaylistRequest): ITResponse<GetRoomPlaylistResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113090)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getRoomPlaylist", args, object : TypeToken<ITResponse<GetRoomPlaylistResponse>>() {}.type), object : MethodCallback<ITResponse<GetRoomPlaylistResponse>> {
            override fun onSuccess(result: ITResponse<GetRoomPlaylistResponse>) {
MethodTracer.i(113033)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113033)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113035)
                val result = ITResponse<GetRoomPlaylistResponse>()
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                // The error path uses the same isActive guard, so a late error after cancellation
                // is dropped.
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113035)
            }
        })
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113090)
    }

    /**
     * Suspend form of getRoomPlaylistUsers, following the same resume-once and
     * cancel-on-cancellation rules.
     */
    override suspend fun getRoomPlaylistUsers(request: GetRoomPlaylistUsersRequest): ITResponse<GetRoomPlaylistUsersResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113088)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getRoomPlaylistUsers", args, object : TypeToken<ITResponse<GetRoomPlaylistUsersResponse>>() {}.type), object : MethodCallback<ITResponse<GetRoomPlaylistUsersResponse>> {
            override fun onSuccess(result: ITResponse<GetRoomPlaylistUsersResponse>) {
MethodTracer.i(113038)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113038)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113040)
                val result = ITResponse<GetRoomPlaylistUsersResponse>()
                // The fallback code is -1 when the exception is not an ITException.
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113040)
            }
        })
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113088)
    }

    /**
     * Suspend form of getSongsFromSystemPlaylist. The coroutine resumes on whatever thread enqueue
     * delivers the callback on.
     */
    override suspend fun getSongsFromSystemPlaylist(request: GetSongsFromSystemPlaylistRequest): ITResponse<GetSongsFromSystemPlaylistResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113074)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getSongsFromSystemPlaylist", args, object : TypeToken<ITResponse<GetSongsFromSystemPlaylistResponse>>() {}.type), object : MethodCallback<ITResponse<GetSongsFromSystemPlaylistResponse>> {
            override fun onSuccess(result: ITResponse<GetSongsFromSystemPlaylistResponse>) {
MethodTracer.i(113043)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113043)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113045)
                val result = ITResponse<GetSongsFromSystemPlaylistResponse>()
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113045)
            }
        })
        // Tying cancellation to the Future keeps the request from outliving the coroutine that
        // waits for it.
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113074)
    }

    /**
     * Suspend form of getSongsFromUserPlaylist, with the same path string as its callback
     * counterpart.
     */
    override suspend fun getSongsFromUserPlaylist(request: GetSongsFromUserPlaylistRequest): ITResponse<GetSongsFromUserPlaylistResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113080)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getSongsFromUserPlaylist", args, object : TypeToken<ITResponse<GetSongsFromUserPlaylistResponse>>() {}.type), object : MethodCallback<ITResponse<GetSongsFromUserPlaylistResponse>> {
            override fun onSuccess(result: ITResponse<GetSongsFromUserPlaylistResponse>) {
MethodTracer.i(113048)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113048)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113050)
                val result = ITResponse<GetSongsFromUserPlaylistResponse>()
                result.code = if (e is ITException) e.code else -1
                // msg may be null, since Exception.message can be null.
                result.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113050)
            }
        })
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113080)
    }

    /**
     * Suspend form of getSystemPlaylistCategory. Failures come back as an ITResponse rather than
     * being thrown.
     */
    override suspend fun getSystemPlaylistCategory(request: GetSystemPlaylistCategoryRequest): ITResponse<GetSystemPlaylistCategoryResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113072)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getSystemPlaylistCategory", args, object : TypeToken<ITResponse<GetSystemPlaylistCategoryResponse>>() {}.type), object : MethodCallback<ITResponse<GetSystemPlaylistCategoryResponse>> {
            override fun onSuccess(result: ITResponse<GetSystemPlaylistCategoryResponse>) {
MethodTracer.i(113053)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113053)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113055)
                val result = ITResponse<GetSystemPlaylistCategoryResponse>()
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113055)
            }
        })
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113072)
    }

    /**
     * Suspend form of getUserPlaylistCategory. Callers tell success from failure only by the code
     * field.
     */
    override suspend fun getUserPlaylistCategory(request: GetUserPlaylistCategoryRequest): ITResponse<GetUserPlaylistCategoryResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113086)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/getUserPlaylistCategory", args, object : TypeToken<ITResponse<GetUserPlaylistCategoryResponse>>() {}.type), object : MethodCallback<ITResponse<GetUserPlaylistCategoryResponse>> {
            override fun onSuccess(result: ITResponse<GetUserPlaylistCategoryResponse>) {
MethodTracer.i(113058)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113058)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113060)
                val result = ITResponse<GetUserPlaylistCategoryResponse>()
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113060)
            }
        })
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113086)
    }

    /**
     * Suspend form of removeSongFromPlaylist. If the coroutine is cancelled while the call is in
     * flight, the Future is cancelled and no result is delivered.
     */
    override suspend fun removeSongFromPlaylist(request: RemoveSongFromPlaylistRequest): ITResponse<RemoveSongFromPlaylistResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113076)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/removeSongFromPlaylist", args, object : TypeToken<ITResponse<RemoveSongFromPlaylistResponse>>() {}.type), object : MethodCallback<ITResponse<RemoveSongFromPlaylistResponse>> {
            override fun onSuccess(result: ITResponse<RemoveSongFromPlaylistResponse>) {
MethodTracer.i(113063)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113063)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113065)
                val result = ITResponse<RemoveSongFromPlaylistResponse>()
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113065)
            }
        })
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113076)
    }

    /**
     * Suspend form of sortUserPlaylist, the last of the suspend methods, built on the same
     * continuation adapter.
     */
    override suspend fun sortUserPlaylist(request: SortUserPlaylistRequest): ITResponse<SortUserPlaylistResponse> = suspendCancellableCoroutine { continuation ->
MethodTracer.i(113078)
        val args = LinkedHashMap<String, Any>()
        args["request"] = request
        val future = enqueue(Requester("fm.lizhi.commons.amusement.ktv.playlist.service.PlaylistService/sortUserPlaylist", args, object : TypeToken<ITResponse<SortUserPlaylistResponse>>() {}.type), object : MethodCallback<ITResponse<SortUserPlaylistResponse>> {
            override fun onSuccess(result: ITResponse<SortUserPlaylistResponse>) {
MethodTracer.i(113068)
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113068)
            }

            override fun onError(e: java.lang.Exception) {
MethodTracer.i(113070)
                val result = ITResponse<SortUserPlaylistResponse>()
                result.code = if (e is ITException) e.code else -1
                result.msg = e.message
                // Resumed only while the continuation is active, like every other error path in
                // this class.
                if (continuation.isActive) {
                    continuation.resume(result)
                }
        MethodTracer.o(113070)
            }
        })
        continuation.invokeOnCancellation {
            future.cancel()
        }
        MethodTracer.o(113078)
    }


    /**
     * Factory methods that return one shared client per Context instead of a new one on each call.
     */
    companion object {
        /**
         * Uses the activity itself as the cache key and its supportFragmentManager for a newly
         * created client.
         */
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): PlaylistServiceClient {
MethodTracer.i(113018)
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager).apply {
        // The apply block runs after getInstance has returned, so the exit trace covers the whole
        // lookup or creation.
        MethodTracer.o(113018)
      }
        }

        /**
         * Uses fragment.context as the key, so fragments whose context is the same activity share
         * one client. It is created with the child fragment manager of whichever fragment asked
         * first.
         */
        @JvmStatic
        fun with(fragment: Fragment): PlaylistServiceClient {
MethodTracer.i(113019)
            // fragment.context is null while the fragment is not attached, and that null is then
            // used as the key.
            return getInstance(fragment.context, fragment.childFragmentManager).apply {
        MethodTracer.o(113019)
      }
        }

        /**
         * Returns the cached client for the context, creating one with the given fragmentManager
         * when none is stored yet.
         */
        private fun getInstance(context: Context?, fragmentManager: FragmentManager): PlaylistServiceClient {
MethodTracer.i(113020)
            // Checked twice: once without the lock for the common cached case, and again inside
            // the lock so that two threads racing here create only one client.
            if (clientMap.get(context) == null) {
                synchronized(PlaylistServiceClient::class.java) {
                    if (clientMap.get(context) == null) {
                        // Only the first caller's fragmentManager is stored; later calls with the
                        // same context get this client, and their own fragmentManager is not used.
                        clientMap[context] = PlaylistServiceClient(fragmentManager)
                    }
                }
            }
    MethodTracer.o(113020)
            // The cast assumes the entry under this context is a PlaylistServiceClient, which is
            // what the branch above puts there.
            return clientMap[context] as PlaylistServiceClient
        }
    }

}
