/*
 * Turns each call of the UserServiceProto interface into a Requester and hands it to the inherited
 * enqueue. Each Requester holds a service path, a map of named arguments and the reflected
 * ITResponse<CommonResult> reply type. Each method shown in both forms has a callback form, which
 * returns the Future at once, and a suspend form, which waits until a per-method callback class
 * resumes it with the reply. Both forms of a method send the same path and the same keys. Callers
 * reach instances through the companion's with functions, which keep one client per context key.
 */
package com.zentezo.fm.rtcdorime

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.fm.rtcdorime.protocol.request.RequestGetLiveInteractionConfig
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The fragmentManager goes straight to ITClient; beyond what ITClient holds, this class keeps no
 * state of its own.
 */
class UserServiceProtoClient(fragmentManager: FragmentManager? = null) :
    ITClient(fragmentManager), UserServiceProto {

    /**
     * Callback form: builds the argument map, enqueues it and returns the Future without waiting,
     * so the reply or error reaches only methodCallback. It takes the same thirteen arguments as
     * join and builds the same map; only the path differs.
     */
    override fun dispatch(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        janusIPList: String,
        emu: String,
        brand: String,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future {
        MethodTracer.i(133889)
        // The keys, not the Kotlin parameter names, are what Requester receives. Renaming a
        // parameter leaves the request unchanged, while renaming a key changes it. Int and Boolean
        // values are boxed into the Any? map.
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["appid"] = appid
        params["deviceID"] = deviceID
        params["uid"] = uid
        params["rid"] = rid
        params["version"] = version
        params["liveMode"] = liveMode
        params["ssl"] = ssl
        params["deviceType"] = deviceType
        params["os"] = os
        params["osinfo"] = osinfo
        params["janusIPList"] = janusIPList
        params["emu"] = emu
        params["brand"] = brand
        // The TypeToken subclass exists to carry the generic type ITResponse<CommonResult>; a
        // plain class literal would lose the type argument to erasure.
        val type = DispatchType().type
        // The path joins the interface name and the method name with a slash; the suspend dispatch
        // further down sends the same string.
        val future =
            enqueue(Requester("com.zentezo.fm.rtcdorime.UserServiceProto/dispatch", params, type), methodCallback)
        MethodTracer.o(133889)
        return future
    }

    /**
     * Sends the whole request object as the single value under the key request, rather than
     * spreading its fields across the map.
     */
    override fun getLiveInteractionConfig(
        request: RequestGetLiveInteractionConfig,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future {
        MethodTracer.i(133893)
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["request"] = request
        val type = LiveInteractionConfigType().type
        val future =
            enqueue(Requester("com.zentezo.fm.rtcdorime.UserServiceProto/getLiveInteractionConfig", params, type), methodCallback)
        MethodTracer.o(133893)
        return future
    }

    /**
     * Suspend form: the request is enqueued from inside suspendCancellableCoroutine, and
     * LiveInteractionConfigCallback resumes the coroutine with the reply. Failures also arrive as
     * a returned ITResponse carrying a code and message rather than as a thrown exception, so
     * callers must check the code. For example, a non-ITException failure comes back with code -1.
     */
    override suspend fun getLiveInteractionConfig(
        request: RequestGetLiveInteractionConfig
    ): ITResponse<CommonResult> {
        MethodTracer.i(133894)
        val result = suspendCancellableCoroutine<ITResponse<CommonResult>> { continuation ->
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["request"] = request
            val type = LiveInteractionConfigSuspendType().type
            val future = enqueue(
                Requester("com.zentezo.fm.rtcdorime.UserServiceProto/getLiveInteractionConfig", params, type),
                LiveInteractionConfigCallback(continuation)
            )
            // Registered after enqueue, so future already exists. Cancelling the calling coroutine
            // cancels the Future, and the callback's isActive check then drops any late reply.
            continuation.invokeOnCancellation { future.cancel() }
        }
        // If the coroutine is cancelled, suspendCancellableCoroutine throws CancellationException,
        // so this line and the return are skipped.
        MethodTracer.o(133894)
        return result
    }

    companion object {
        // One client per context, created lazily.
        private fun getInstance(context: Context?, fragmentManager: FragmentManager): UserServiceProtoClient {
            // Later calls for a context that already has a client return the stored one and ignore
            // the fragmentManager they pass, so the manager from the first call stays bound to
            // that client.
            MethodTracer.i(133859)
            // The unlocked first check lets the common case skip the lock. The second check inside
            // synchronized stops two threads that both saw no client from each creating one.
            if (clientMap[context] == null) {
                synchronized(UserServiceProtoClient::class.java) {
                    if (clientMap[context] == null) {
                        clientMap[context] = UserServiceProtoClient(fragmentManager)
                    }
                }
            }
            // The map is read again after the lock; the as cast throws ClassCastException if the
            // stored value is some other type.
            val client = clientMap[context] as UserServiceProtoClient
            MethodTracer.o(133859)
            return client
        }

        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): UserServiceProtoClient {
            // Keys the client by the activity itself and binds it to the activity's
            // supportFragmentManager.
            MethodTracer.i(133857)
            val fragmentManager = fragmentActivity.supportFragmentManager
            val instance = getInstance(fragmentActivity, fragmentManager)
            MethodTracer.o(133857)
            return instance
        }

        @JvmStatic
        fun with(fragment: Fragment): UserServiceProtoClient {
            // Keys by fragment.context, which is null for a fragment that is not attached, so such
            // calls share whatever client sits under the null key. Where that context is the host
            // activity, this returns the same client as with(fragmentActivity), bound to whichever
            // fragment manager created it first.
            MethodTracer.i(133858)
            val fragmentManager = fragment.childFragmentManager
            val instance = getInstance(fragment.context, fragmentManager)
            MethodTracer.o(133858)
            return instance
        }
    }

    override fun heartbeat(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        liveMode: Int,
        sdkType: String,
        refreshToken: Boolean,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future {
        // Sends seven arguments, including sdkType and refreshToken, which no other method here
        // sends; version and the device details are not part of a heartbeat.
        MethodTracer.i(133887)
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["appid"] = appid
        params["deviceID"] = deviceID
        params["uid"] = uid
        params["rid"] = rid
        params["liveMode"] = liveMode
        params["sdkType"] = sdkType
        params["refreshToken"] = refreshToken
        val type = HeartbeatType().type
        val future =
            enqueue(Requester("com.zentezo.fm.rtcdorime.UserServiceProto/heartbeat", params, type), methodCallback)
        MethodTracer.o(133887)
        return future
    }

    override suspend fun heartbeat(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        liveMode: Int,
        sdkType: String,
        refreshToken: Boolean
    ): ITResponse<CommonResult> {
        // Suspend heartbeat: same path and keys as the callback form, resumed through
        // HeartbeatCallback, with an error returned as a response whose code is the ITException
        // code or -1.
        MethodTracer.i(133888)
        val result = suspendCancellableCoroutine<ITResponse<CommonResult>> { continuation ->
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["appid"] = appid
            params["deviceID"] = deviceID
            params["uid"] = uid
            params["rid"] = rid
            params["liveMode"] = liveMode
            params["sdkType"] = sdkType
            params["refreshToken"] = refreshToken
            val type = HeartbeatSuspendType().type
            val future = enqueue(
                Requester("com.zentezo.fm.rtcdorime.UserServiceProto/heartbeat", params, type),
                HeartbeatCallback(continuation)
            )
            // Cancelling the caller cancels the Future, as in the other suspend methods.
            continuation.invokeOnCancellation { future.cancel() }
        }
        MethodTracer.o(133888)
        return result
    }

    override fun interact(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        emu: String,
        brand: String,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future {
        // Sends the same arguments as join and dispatch except janusIPList, which interact does
        // not send, so the map has twelve keys.
        MethodTracer.i(133885)
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["appid"] = appid
        params["deviceID"] = deviceID
        params["uid"] = uid
        params["rid"] = rid
        params["version"] = version
        params["liveMode"] = liveMode
        params["ssl"] = ssl
        params["deviceType"] = deviceType
        params["os"] = os
        params["osinfo"] = osinfo
        params["emu"] = emu
        params["brand"] = brand
        val type = InteractType().type
        val future =
            enqueue(Requester("com.zentezo.fm.rtcdorime.UserServiceProto/interact", params, type), methodCallback)
        MethodTracer.o(133885)
        return future
    }

    override suspend fun interact(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        emu: String,
        brand: String
    ): ITResponse<CommonResult> {
        // Suspend interact, resumed by InteractCallback. It returns only after a reply or error
        // arrives, or throws CancellationException if the caller is cancelled first.
        MethodTracer.i(133886)
        val result = suspendCancellableCoroutine<ITResponse<CommonResult>> { continuation ->
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["appid"] = appid
            params["deviceID"] = deviceID
            params["uid"] = uid
            params["rid"] = rid
            params["version"] = version
            params["liveMode"] = liveMode
            params["ssl"] = ssl
            params["deviceType"] = deviceType
            params["os"] = os
            params["osinfo"] = osinfo
            params["emu"] = emu
            params["brand"] = brand
            val type = InteractSuspendType().type
            val future = enqueue(
                Requester("com.zentezo.fm.rtcdorime.UserServiceProto/interact", params, type),
                InteractCallback(continuation)
            )
            // Ties the Future's lifetime to the calling coroutine.
            continuation.invokeOnCancellation { future.cancel() }
        }
        MethodTracer.o(133886)
        return result
    }

    override fun join(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        janusIPList: String,
        emu: String,
        brand: String,
        methodCallback: MethodCallback<ITResponse<CommonResult>>
    ): Future {
        // Builds exactly the map that dispatch builds; only the join path segment differs.
        MethodTracer.i(133891)
        val params: MutableMap<String, Any?> = mutableMapOf()
        params["appid"] = appid
        params["deviceID"] = deviceID
        params["uid"] = uid
        params["rid"] = rid
        params["version"] = version
        params["liveMode"] = liveMode
        params["ssl"] = ssl
        params["deviceType"] = deviceType
        params["os"] = os
        params["osinfo"] = osinfo
        params["janusIPList"] = janusIPList
        params["emu"] = emu
        params["brand"] = brand
        val type = JoinType().type
        val future =
            enqueue(Requester("com.zentezo.fm.rtcdorime.UserServiceProto/join", params, type), methodCallback)
        MethodTracer.o(133891)
        return future
    }

    override suspend fun join(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        janusIPList: String,
        emu: String,
        brand: String
    ): ITResponse<CommonResult> {
        // Suspend join, resumed by JoinCallback; JoinSuspendType and JoinType carry the same
        // generic type and differ only as classes.
        MethodTracer.i(133892)
        val result = suspendCancellableCoroutine<ITResponse<CommonResult>> { continuation ->
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["appid"] = appid
            params["deviceID"] = deviceID
            params["uid"] = uid
            params["rid"] = rid
            params["version"] = version
            params["liveMode"] = liveMode
            params["ssl"] = ssl
            params["deviceType"] = deviceType
            params["os"] = os
            params["osinfo"] = osinfo
            params["janusIPList"] = janusIPList
            params["emu"] = emu
            params["brand"] = brand
            val type = JoinSuspendType().type
            val future = enqueue(
                Requester("com.zentezo.fm.rtcdorime.UserServiceProto/join", params, type),
                JoinCallback(continuation)
            )
            // Ties the Future's lifetime to the calling coroutine.
            continuation.invokeOnCancellation { future.cancel() }
        }
        MethodTracer.o(133892)
        return result
    }

    override suspend fun dispatch(
        appid: String,
        deviceID: String,
        uid: String,
        rid: String,
        version: String,
        liveMode: Int,
        ssl: Int,
        deviceType: String,
        os: String,
        osinfo: String,
        janusIPList: String,
        emu: String,
        brand: String
    ): ITResponse<CommonResult> {
        // Suspend dispatch, resumed by DispatchCallback. It sends the same path and thirteen keys
        // as the callback dispatch near the top of the class.
        MethodTracer.i(133890)
        val result = suspendCancellableCoroutine<ITResponse<CommonResult>> { continuation ->
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["appid"] = appid
            params["deviceID"] = deviceID
            params["uid"] = uid
            params["rid"] = rid
            params["version"] = version
            params["liveMode"] = liveMode
            params["ssl"] = ssl
            params["deviceType"] = deviceType
            params["os"] = os
            params["osinfo"] = osinfo
            params["janusIPList"] = janusIPList
            params["emu"] = emu
            params["brand"] = brand
            val type = DispatchSuspendType().type
            val future = enqueue(
                Requester("com.zentezo.fm.rtcdorime.UserServiceProto/dispatch", params, type),
                DispatchCallback(continuation)
            )
            // Ties the Future's lifetime to the calling coroutine.
            continuation.invokeOnCancellation { future.cancel() }
        }
        MethodTracer.o(133890)
        return result
    }
}
