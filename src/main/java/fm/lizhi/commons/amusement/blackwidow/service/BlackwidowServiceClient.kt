/*
 * Exposes each remote BlackwidowService call (userBalance, createOrder, shopGoodsList, shopList)
 * in two forms: one that takes a MethodCallback and returns a Future, and a suspend form that
 * waits for the reply. Both forms build the same Requester from a service path, a parameter map
 * and a Gson TypeToken, then hand it to the inherited enqueue. The suspend forms wrap that same
 * enqueue in suspendCancellableCoroutine and turn errors into an ITResponse instead of throwing.
 * Instances come from the companion's with(...) methods, which reuse one client per Context.
 */
package fm.lizhi.commons.amusement.blackwidow.service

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
import fm.lizhi.commons.amusement.blackwidow.request.CreateOrderRequest
import fm.lizhi.commons.amusement.blackwidow.request.ShopGoodsListRequest
import fm.lizhi.commons.amusement.blackwidow.request.ShopListRequest
import fm.lizhi.commons.amusement.blackwidow.response.CreateOrderResponse
import fm.lizhi.commons.amusement.blackwidow.response.ShopGoodsListResponse
import fm.lizhi.commons.amusement.blackwidow.response.ShopListResponse
import fm.lizhi.commons.amusement.blackwidow.response.UserBalanceResponse
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * this is a client class of BlackwidowService.
 *
 */
class BlackwidowServiceClient: ITClient, BlackwidowService {
    /**
     * Lookup of shared clients; both with(...) overloads route through getInstance, so callers on
     * the same Context get one instance.
     */
    companion object {

        // one cached client per context
        private fun getInstance(fragmentActivity: Context?, fm: FragmentManager): BlackwidowServiceClient {
        	MethodTracer.i(112872)
        	// Double-checked creation: the unlocked read skips the lock once a client exists, and
        	// the lock makes sure only one client is built per key.
        	if (clientMap[fragmentActivity] == null) {
                synchronized(BlackwidowServiceClient::class.java) {
                    // Re-checked under the lock because two threads can both pass the first check;
                    // the second one to enter finds the entry already set and builds nothing.
                    if (clientMap[fragmentActivity] == null) {
                        clientMap[fragmentActivity] = BlackwidowServiceClient(fm)
                    }
                }
            }
        	MethodTracer.o(112872)
            // Re-reads the map rather than keeping a local, so a thread that lost the race returns
            // the client the other thread stored.
            return clientMap[fragmentActivity] as BlackwidowServiceClient
        }

        /**
         * create instance of BlackwidowServiceClient
         */
        @JvmStatic
        fun with(fragmentActivity: FragmentActivity): BlackwidowServiceClient {
        	MethodTracer.i(112870)
        	// The activity serves both as the map key and as the source of supportFragmentManager
        	// for a newly built client.
        	val client = getInstance(fragmentActivity, fragmentActivity.supportFragmentManager)
            MethodTracer.o(112870)
        	return client
        }

        /**
         * create instance of BlackwidowServiceClient
         */
        @JvmStatic
        fun with(fragment: Fragment): BlackwidowServiceClient {
        	MethodTracer.i(112871)
        	// fragment.context is null while the fragment is detached, so the key can be null.
        	// childFragmentManager is used only when no client exists yet. A second fragment on
        	// the same context gets the client built with the first fragment's manager.
        	val client = getInstance(fragment.context, fragment.childFragmentManager)
            MethodTracer.o(112871)
        	return client
        }
    }
    /**
     * default constructor
     */
    constructor() : this(null)

    /**
     * constructor, create instance of BlackwidowServiceClient
     */
    constructor(fm: FragmentManager?) : super(fm)

    /**
     * Callback form: returns at once with the Future from enqueue, and the result or error arrives
     * through callback.
     */
    override fun userBalance(callback: MethodCallback<ITResponse<UserBalanceResponse>>): Future {
    	MethodTracer.i(112893)
    	// Left empty because userBalance sends no arguments.
    	val parameters: Map<String, Any?> = mutableMapOf()
        // The anonymous TypeToken subclass keeps the full generic type
        // ITResponse<UserBalanceResponse>, which a plain class literal would erase, so the reply
        // can be parsed into the right type.
        val type = object: TypeToken<ITResponse<UserBalanceResponse>>(){}.type
    	// The path is the service interface name plus "/" plus the remote method name. It must
    	// match the server's method exactly.
    	val requester = Requester("fm.lizhi.commons.amusement.blackwidow.service.BlackwidowService/userBalance", parameters, type)
    	@Suppress("UNCHECKED_CAST")
        var future = enqueue(requester, callback as MethodCallback<Any?>)
        MethodTracer.o(112893)
        return future
    }

    /**
     * Suspend form: suspends until onSuccess or onError resumes it. Every outcome except
     * cancellation comes back as a normal ITResponse, so callers must inspect code rather than
     * catch exceptions.
     */
    override suspend fun userBalance(): ITResponse<UserBalanceResponse> {
        MethodTracer.i(112894)
        var reply = suspendCancellableCoroutine<ITResponse<UserBalanceResponse>> { continuation ->
        	val parameters: Map<String, Any?> = mutableMapOf()
            val type = object: TypeToken<ITResponse<UserBalanceResponse>>(){}.type
        	val requester = Requester("fm.lizhi.commons.amusement.blackwidow.service.BlackwidowService/userBalance", parameters, type)
        	@Suppress("UNCHECKED_CAST")
            val future = enqueue(requester, object: MethodCallback<ITResponse<UserBalanceResponse>>{
    	        override fun onError(e: Exception) {
    	        	MethodTracer.i(112892)
    	        	val response = ITResponse<UserBalanceResponse>()
    	        	// Keeps the server-side code from an ITException. Any other failure, such as a
    	        	// parse or I/O exception, is reported as -1.
    	        	response.code = if (e is ITException) e.code else -1
    	        	response.msg = e.message
    	        	// Skips resuming once the coroutine is no longer active, for example after
    	        	// cancellation, so a late reply is dropped rather than delivered to a finished
    	        	// continuation.
    	        	if(continuation.isActive) {
    	        		Result.success(response).apply(continuation::resumeWith)
    	        	}
    	        	MethodTracer.o(112892)
    	        }
    	        override fun onSuccess(result: ITResponse<UserBalanceResponse>) {
    	        	MethodTracer.i(112890)
    	        	if(continuation.isActive) {
	        			Result.success(result).apply(continuation::resumeWith)
    	        	}
    	        	MethodTracer.o(112890)
    	        }
    	    }
    	    )
            // Cancelling the waiting coroutine cancels the enqueued request through its Future, so
            // the call does not keep running for a caller that has gone.
            continuation.invokeOnCancellation {
            	MethodTracer.i(112889)
            	future.cancel()
            	MethodTracer.o(112889)
            }
        }
        // When the coroutine is cancelled, suspendCancellableCoroutine throws
        // CancellationException. This closing trace call then runs only after a reply was
        // delivered.
        MethodTracer.o(112894)
        return reply
    }

    /**
     * Same flow as the callback userBalance, but the CreateOrderRequest travels as the single
     * parameter named "request".
     */
    override fun createOrder(request: CreateOrderRequest, callback: MethodCallback<ITResponse<CreateOrderResponse>>): Future {
    	MethodTracer.i(112895)
    	val parameters: MutableMap<String, Any?> = mutableMapOf()
        // The key "request" is the argument name the remote createOrder expects. The value is the
        // request object itself.
        parameters["request"] = request
        val type = object: TypeToken<ITResponse<CreateOrderResponse>>(){}.type
    	val requester = Requester("fm.lizhi.commons.amusement.blackwidow.service.BlackwidowService/createOrder", parameters, type)
    	@Suppress("UNCHECKED_CAST")
        var future = enqueue(requester, callback as MethodCallback<Any?>)
        MethodTracer.o(112895)
        return future
    }

    /**
     * Suspend createOrder: an order failure shows up as a non-success code in the returned
     * ITResponse, never as a thrown exception.
     */
    override suspend fun createOrder(request: CreateOrderRequest): ITResponse<CreateOrderResponse> {
        MethodTracer.i(112896)
        var reply = suspendCancellableCoroutine<ITResponse<CreateOrderResponse>> { continuation ->
        	val parameters: MutableMap<String, Any?> = mutableMapOf()
            parameters["request"] = request
            val type = object: TypeToken<ITResponse<CreateOrderResponse>>(){}.type
        	val requester = Requester("fm.lizhi.commons.amusement.blackwidow.service.BlackwidowService/createOrder", parameters, type)
        	@Suppress("UNCHECKED_CAST")
            val future = enqueue(requester, object: MethodCallback<ITResponse<CreateOrderResponse>>{
    	        override fun onError(e: Exception) {
    	        	MethodTracer.i(112877)
    	        	val response = ITResponse<CreateOrderResponse>()
    	        	// Example: an ITException with code 3 yields response.code 3 and msg set to
    	        	// its message. An IOException yields code -1.
    	        	response.code = if (e is ITException) e.code else -1
    	        	response.msg = e.message
    	        	if(continuation.isActive) {
    	        		Result.success(response).apply(continuation::resumeWith)
    	        	}
    	        	MethodTracer.o(112877)
    	        }
    	        override fun onSuccess(result: ITResponse<CreateOrderResponse>) {
    	        	MethodTracer.i(112875)
    	        	if(continuation.isActive) {
	        			Result.success(result).apply(continuation::resumeWith)
    	        	}
    	        	MethodTracer.o(112875)
    	        }
    	    }
    	    )
            // Registered after enqueue so future is assigned before the cancellation handler can
            // use it.
            continuation.invokeOnCancellation {
            	MethodTracer.i(112874)
            	future.cancel()
            	MethodTracer.o(112874)
            }
        }
        MethodTracer.o(112896)
        return reply
    }

    /**
     * Callback form for the goods list; the returned Future lets the caller cancel the request
     * itself.
     */
    override fun shopGoodsList(request: ShopGoodsListRequest, callback: MethodCallback<ITResponse<ShopGoodsListResponse>>): Future {
    	MethodTracer.i(112897)
    	val parameters: MutableMap<String, Any?> = mutableMapOf()
        parameters["request"] = request
        // Captures ITResponse<ShopGoodsListResponse> for parsing the reply, as in the other
        // methods.
        val type = object: TypeToken<ITResponse<ShopGoodsListResponse>>(){}.type
    	val requester = Requester("fm.lizhi.commons.amusement.blackwidow.service.BlackwidowService/shopGoodsList", parameters, type)
    	@Suppress("UNCHECKED_CAST")
        var future = enqueue(requester, callback as MethodCallback<Any?>)
        MethodTracer.o(112897)
        return future
    }

    /**
     * Suspend goods list: it resumes exactly once, through whichever of onSuccess or onError fires
     * while the coroutine is still active.
     */
    override suspend fun shopGoodsList(request: ShopGoodsListRequest): ITResponse<ShopGoodsListResponse> {
        MethodTracer.i(112898)
        var reply = suspendCancellableCoroutine<ITResponse<ShopGoodsListResponse>> { continuation ->
        	val parameters: MutableMap<String, Any?> = mutableMapOf()
            parameters["request"] = request
            val type = object: TypeToken<ITResponse<ShopGoodsListResponse>>(){}.type
        	val requester = Requester("fm.lizhi.commons.amusement.blackwidow.service.BlackwidowService/shopGoodsList", parameters, type)
        	@Suppress("UNCHECKED_CAST")
            val future = enqueue(requester, object: MethodCallback<ITResponse<ShopGoodsListResponse>>{
    	        override fun onError(e: Exception) {
    	        	MethodTracer.i(112882)
    	        	val response = ITResponse<ShopGoodsListResponse>()
    	        	// Error replies carry only code and msg. Whatever payload ITResponse holds is
    	        	// left at its default from the no-argument constructor.
    	        	response.code = if (e is ITException) e.code else -1
    	        	response.msg = e.message
    	        	if(continuation.isActive) {
    	        		Result.success(response).apply(continuation::resumeWith)
    	        	}
    	        	MethodTracer.o(112882)
    	        }
    	        override fun onSuccess(result: ITResponse<ShopGoodsListResponse>) {
    	        	MethodTracer.i(112880)
    	        	if(continuation.isActive) {
	        			Result.success(result).apply(continuation::resumeWith)
    	        	}
    	        	MethodTracer.o(112880)
    	        }
    	    }
    	    )
            // Cancels the Future returned by this method's own enqueue call, not a shared one.
            continuation.invokeOnCancellation {
            	MethodTracer.i(112879)
            	future.cancel()
            	MethodTracer.o(112879)
            }
        }
        MethodTracer.o(112898)
        return reply
    }

    /**
     * Callback form for the shop list. Apart from the path and types, it matches the other
     * request-taking methods.
     */
    override fun shopList(request: ShopListRequest, callback: MethodCallback<ITResponse<ShopListResponse>>): Future {
    	MethodTracer.i(112899)
    	val parameters: MutableMap<String, Any?> = mutableMapOf()
        parameters["request"] = request
        val type = object: TypeToken<ITResponse<ShopListResponse>>(){}.type
    	// The path ends in "/shopList", which selects the remote method. A typo here reaches the
    	// server as a different method name.
    	val requester = Requester("fm.lizhi.commons.amusement.blackwidow.service.BlackwidowService/shopList", parameters, type)
    	@Suppress("UNCHECKED_CAST")
        var future = enqueue(requester, callback as MethodCallback<Any?>)
        MethodTracer.o(112899)
        return future
    }

    /**
     * Suspend shop list: it wraps the same Requester as the callback form in a cancellable
     * coroutine.
     */
    override suspend fun shopList(request: ShopListRequest): ITResponse<ShopListResponse> {
        MethodTracer.i(112900)
        var reply = suspendCancellableCoroutine<ITResponse<ShopListResponse>> { continuation ->
        	val parameters: MutableMap<String, Any?> = mutableMapOf()
            parameters["request"] = request
            val type = object: TypeToken<ITResponse<ShopListResponse>>(){}.type
        	val requester = Requester("fm.lizhi.commons.amusement.blackwidow.service.BlackwidowService/shopList", parameters, type)
        	@Suppress("UNCHECKED_CAST")
            val future = enqueue(requester, object: MethodCallback<ITResponse<ShopListResponse>>{
    	        override fun onError(e: Exception) {
    	        	MethodTracer.i(112887)
    	        	val response = ITResponse<ShopListResponse>()
    	        	response.code = if (e is ITException) e.code else -1
    	        	response.msg = e.message
    	        	// Guarded like the success path, so an error arriving after cancellation is
    	        	// discarded.
    	        	if(continuation.isActive) {
    	        		Result.success(response).apply(continuation::resumeWith)
    	        	}
    	        	MethodTracer.o(112887)
    	        }
    	        override fun onSuccess(result: ITResponse<ShopListResponse>) {
    	        	MethodTracer.i(112885)
    	        	if(continuation.isActive) {
	        			Result.success(result).apply(continuation::resumeWith)
    	        	}
    	        	MethodTracer.o(112885)
    	        }
    	    }
    	    )
            continuation.invokeOnCancellation {
            	MethodTracer.i(112884)
            	future.cancel()
            	MethodTracer.o(112884)
            }
        }
        // Reached only when a response was delivered; after cancellation, the
        // CancellationException leaves the method before this line.
        MethodTracer.o(112900)
        return reply
    }

}
