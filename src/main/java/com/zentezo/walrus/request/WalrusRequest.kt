/*
 * Carries one request's source, key, optional transformer and result callbacks, and delivers
 * outcomes to the attached dispatcher result. View and context are held only weakly. Both delivery
 * paths prefer posting to the live view's queue; otherwise they call directly on the main thread
 * or hop there via a coroutine. The dispatcher result is read when delivery actually runs, so set
 * it before reporting.
 */
package com.zentezo.walrus.request

import android.content.Context
import android.os.Looper
import android.view.View
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.ext.isNotNull
import com.zentezo.walrus.response.WalrusResponse
import com.zentezo.walrus.transform.WalrusTransformer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * 描述：请求入参
 */
class WalrusRequest(
    context: Context,
    val source: String,
    view: View?
) {
    private val tag = "WalrusRequest"

    /**
     * Weak references keep the request from holding a view or context alive; the view reference is
     * null when built through the two-argument constructor.
     */
    val viewRef: WeakReference<View>? = if (view != null) WeakReference(view) else null
    val contextRef: WeakReference<Context> = WeakReference(context)

    /**
     * The JvmName rename stops the generated getter clashing with getSerialNo on the JVM; the
     * timestamp is taken on first read, not at construction.
     */
    @get:JvmName("serialNoLazy")
    private val serialNo by lazy { System.currentTimeMillis() }

    var key: String = ""

    var transformer: WalrusTransformer? = null

    /**
     * Both callbacks are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var blockErrorInner: (code: Int, message: String) -> Unit

    lateinit var blockSuccessInner: (response: WalrusResponse) -> Unit

    constructor(context: Context, source: String) : this(context, source, null)

    fun getSerialNo(): Long {
        return serialNo
    }

    /**
     * Read inside posted or launched blocks, so replacing or nulling it before they run changes or
     * drops that delivery.
     */
    private var mDispatcherResult: RequestDispatcher.RequestDispatcherResult? = null

    fun setDispatcherResult(mDispatcherResult: RequestDispatcher.RequestDispatcherResult?) {
        WalrusLogger.logDebug(tag, "Set mDispatcherResult = $mDispatcherResult, key=$key")
        this.mDispatcherResult = mDispatcherResult
    }

    fun getDispatcherResult(): RequestDispatcher.RequestDispatcherResult? {
        return mDispatcherResult
    }

    /**
     * Only the view's context is returned; contextRef is not consulted, so this is null with no
     * view or a collected one.
     */
    fun getContext(): Context? {
        val viewRef = viewRef
        val view = viewRef?.get()
        return if (viewRef != null && view != null) {
            view.context
        } else {
            null
        }
    }

    fun reportError(code: Int, reason: String) {
        blockErrorInvoke(code, reason)
    }

    /**
     * Unlike reportError, this calls the inner callback directly and never touches the dispatcher
     * result.
     */
    fun reportSuccess(rsp: WalrusResponse) {
        blockSuccessInner.invoke(rsp)
    }


    fun blockErrorInvoke(code: Int, message: String) {
        viewRef?.let { viewRef ->
            WalrusLogger.logDebug(tag, "blockErrorInvoke code:$code, message:$message")
            // With a live view, the callback is posted to its queue and the looper check below is
            // skipped.
            if (viewRef.get().isNotNull()) {
                viewRef.get()!!.post {
                    mDispatcherResult?.onError(message)
                }
                return
            }
        }
        // Reached when there is no view reference or the view was collected.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            mDispatcherResult?.onError(message)
        } else {
            // Deliver the callback on the main dispatcher when called from a background thread
            GlobalScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    mDispatcherResult?.onError(message)
                }
            }
        }
    }

    fun blockSuccessInvoke(result: WalrusResponse) {
        WalrusLogger.logDebug(
            tag,
            "blockSuccessInvoke :$viewRef , ${viewRef?.get()}, ${mDispatcherResult}"
        )
        if (viewRef != null && viewRef?.get().isNotNull()) {
            viewRef?.get()!!.post {
                mDispatcherResult?.onSuccess(result)
            }
        } else {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                mDispatcherResult?.onSuccess(result)
            } else {
                // Deliver the callback on the main dispatcher when called from a background thread
                GlobalScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        mDispatcherResult?.onSuccess(result)
                    }
                }
            }
        }
    }
}
