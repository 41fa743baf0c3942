/*
 * Fetches the sign-in action configuration from the server and passes its JSON to a callback.
 * fetchUserActionConfig starts a coroutine on the shared main scope and runs fetchUserActionNet on
 * the IO dispatcher. Back on the main thread, it shows any prompt and calls the block only for
 * rcode 0 with non-null JSON. Exceptions in that coroutine go to LogExceptionHandler and are only
 * logged.
 */
package com.zentezo.hy.common.common.user.manager

import app.session2.RequestHeaderBuilder
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.zalnera.ZalneRaBusiness.RequestHYGetAnyAction
import com.zentezo.zalnera.ZalneRaBusiness.ResponseHYGetAnyAction
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.lzlogan.Logz
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserSignManager {

    private val mMainScope by lazy { MainScope() }

    class LogExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logz.e(exception)
        }
    }

    /**
     * 拉取用户签到新配置
     */
    fun fetchUserActionConfig(block: (actionJson: String) -> Unit) {
        // The block runs on the main thread and is skipped on any failure, so callers get no
        // signal when the fetch fails.
        mMainScope.launch(LogExceptionHandler(CoroutineExceptionHandler.Key)) {
            val response = withContext(Dispatchers.IO) {
                fetchUserActionNet()
            }
            if (response.hasPrompt()) {
                PromptUtil.getInstance().showPromptSimple(response.prompt)
            }
            if (response.rcode == 0) {
                response.actionJson?.let {
                    Logz.tag("fetchUserActionConfig").i("actionJson:${response.actionJson}")
                    block(it)
                }
            }
        }
    }

    /**
     * Suspends until the reply arrives. A reply that is not a ResponseHYGetAnyAction.Builder makes
     * the cast throw, and that exception reaches the logging handler.
     */
    private suspend fun fetchUserActionNet(): ResponseHYGetAnyAction {
        val req = RequestHYGetAnyAction.newBuilder()
        val resp = ResponseHYGetAnyAction.newBuilder()
        req.setHead(RequestHeaderBuilder.buildHead())
        val task = PBCoTask(req, resp)
        task.setOP(12328)
        val deferred = task.sendAsync()
        val perform = deferred.await()
        return (perform as ResponseHYGetAnyAction.Builder).build()
    }
}
