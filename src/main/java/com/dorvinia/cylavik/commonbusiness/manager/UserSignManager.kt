/*
 * Fetches the user's action configuration with a protobuf request and passes the returned JSON
 * string to a caller's callback. fetchUserActionConfig launches on a lazily created main scope and
 * runs the request on the IO dispatcher. It then returns to the main scope to show any prompt and
 * call the callback.
 */
package com.dorvinia.cylavik.commonbusiness.manager

import app.session2.RequestHeaderBuilder
import com.zentezo.zalnera.ZalneRaBusiness
import com.dorvinia.cylavik.common.base.utils.PromptUtil
import com.dorvinia.cylavik.itnet.remote.PBCoTask
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UserSignManager {
    private val mMainScope by lazy {
        MainScope()
    }

    private suspend fun fetchUserActionNet(): ZalneRaBusiness.ResponseHYGetAnyAction {
        val reqBuilder = ZalneRaBusiness.RequestHYGetAnyAction.newBuilder()
        val respBuilder = ZalneRaBusiness.ResponseHYGetAnyAction.newBuilder()
        reqBuilder.setHead(RequestHeaderBuilder.buildHead())
        return PBCoTask(reqBuilder, respBuilder).apply {
            // The request carries only the common header built above.
            setOP(12328)
        }.sendAsync().await().build()
    }

    /**
     * 获取用户的行为详情
     */
    fun fetchUserActionConfig(block: (actionJson: String) -> Unit) {
        // Failures in the request or the callback are logged by ExceptionLogHandler.
        mMainScope.launch(ExceptionLogHandler) {
            val response = withContext(Dispatchers.IO) {
                fetchUserActionNet()
            }
            // The prompt is shown whatever the rcode is.
            if (response.hasPrompt()) {
                PromptUtil.getInstance().showPrompt(response.prompt)
            }
            // The callback runs only when rcode is 0 and actionJson is non-null; otherwise the
            // caller gets no call at all.
            if (response.rcode == 0) {
                response.actionJson?.let {
                    Logz.tag("fetchUserActionConfig")
                        .i("actionJson:${response.actionJson}")
                    block(it)
                }
            }
        }
    }
}
