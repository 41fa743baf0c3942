/*
 * Sends the remote getSealSDKToken call. A RequestGrantSealClientToken is wrapped in a Requester
 * carrying the remote method path and the generic reply type, then queued through the inherited
 * enqueue. The callback form hands the queued call's Future straight back. The suspend form turns
 * the callback's success or error into a single ITResponse return value. The with factories reuse
 * one client per context through the inherited clientMap.
 */
package fm.ocean.seal.protocol.service

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.gson.reflect.TypeToken
import com.zentezo.itnet.lthrift.ITClient
import com.zentezo.itnet.lthrift.service.Future
import com.zentezo.itnet.lthrift.service.ITException
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.itnet.lthrift.service.Requester

import fm.ocean.seal.protocol.request.RequestGrantSealClientToken
import fm.ocean.seal.protocol.response.ResponseGrantSealClientToken

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 蜻蜓SDK token服务
 */
class SealTokenServiceClient(fragmentManager: FragmentManager? = null) :
    ITClient(fragmentManager), SealTokenService {
    companion object {
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): SealTokenServiceClient {
            return getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
        }

        @JvmStatic
        fun with(fragment: Fragment): SealTokenServiceClient {
            // The lookup key is fragment.context, which is null when the fragment has no host. The
            // fragment's child manager is the one handed to a new client.
            return getInstance(fragment.context, fragment.childFragmentManager)
        }

        /**
         * One client is kept per context; the fragmentManager of the first call for that context
         * is the one it keeps.
         */
        private fun getInstance(
            context: Context?,
            fragmentManager: FragmentManager
        ): SealTokenServiceClient {
            // Reading without the lock keeps repeat calls cheap. Re-reading inside the lock
            // ensures two threads racing on the same context create only one client.
            if (clientMap[context] == null) {
                synchronized(SealTokenServiceClient::class.java) {
                    if (clientMap[context] == null) {
                        clientMap[context] = SealTokenServiceClient(fragmentManager)
                    }
                }
            }
            return clientMap[context] as SealTokenServiceClient
        }
    }

    override fun getSealSDKToken(
        request: RequestGrantSealClientToken,
        callback: MethodCallback<ITResponse<ResponseGrantSealClientToken>>
    ): Future {
        val dataRequest = mutableMapOf<String, Any>()
        // The request struct is placed under the key "request", the only entry in the map.
        dataRequest["request"] = request
        // The first argument joins the service interface name and the method name with "/". The
        // anonymous TypeToken keeps ITResponse<ResponseGrantSealClientToken> as a full generic
        // type at runtime, which a class literal could not carry.
        val requester = Requester(
            "fm.ocean.seal.protocol.service.SealTokenService/getSealSDKToken",
            dataRequest,
            object : TypeToken<ITResponse<ResponseGrantSealClientToken>>() {}.type
        )
        // This Future is returned so that the caller can cancel the call.
        return enqueue(requester, callback)
    }

    /**
     * A failure becomes an ITResponse whose code is the ITException code, or -1 for any other
     * exception; cancelling the coroutine cancels the queued call.
     */
    override suspend fun getSealSDKToken(request: RequestGrantSealClientToken): ITResponse<ResponseGrantSealClientToken> =
        suspendCancellableCoroutine {
            val dataRequest = mutableMapOf<String, Any>()
            dataRequest["request"] = request
            val requester = Requester(
                "fm.ocean.seal.protocol.service.SealTokenService/getSealSDKToken",
                dataRequest,
                object : TypeToken<ITResponse<ResponseGrantSealClientToken>>() {}.type
            )
            val future = enqueue(requester, object : MethodCallback<ITResponse<ResponseGrantSealClientToken>> {
                override fun onError(e: Exception) {
                    val response = ITResponse<ResponseGrantSealClientToken>()
                    // An ITException keeps its own code, for example 3 stays 3. Every other
                    // exception type becomes -1. msg is the exception message and may be null.
                    response.code = if (e is ITException) {
                        e.code
                    } else {
                        -1
                    }
                    response.msg = e.message
                    // isActive is false after the continuation has resumed or been cancelled.
                    // Checking it stops a late or duplicate callback from resuming again, which
                    // would throw.
                    if (it.isActive) {
                        it.resume(response)
                    }
                }

                override fun onSuccess(result: ITResponse<ResponseGrantSealClientToken>) {
                    // The reply is returned untouched, so its code has to be inspected by callers
                    // just as on the error path.
                    if (it.isActive) {
                        it.resume(result)
                    }
                }
            })
            // This is attached once future exists. If the coroutine was cancelled before this
            // line, the handler runs right away and cancels the call.
            it.invokeOnCancellation {
                future.cancel()
            }
        }
}
