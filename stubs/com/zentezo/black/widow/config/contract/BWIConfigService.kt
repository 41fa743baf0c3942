// Stand-in for the outside store SDK's configuration interface: the setters its callers chain.
package com.zentezo.black.widow.config.contract

import android.content.Context
import com.zentezo.black.widow.common.network.model.BWPrompt
import com.zentezo.black.widow.config.module.BWIDLHeaderRequest

interface BWIConfigService {
    fun setContext(context: Context): BWIConfigService
    fun setAppId(appId: String): BWIConfigService
    fun setPromptHandler(onError: (prompt: BWPrompt) -> Unit): BWIConfigService
    fun setLogHandler(onResult: (tag: String?, msg: String?) -> Unit): BWIConfigService
    fun setRdsHandler(onRequest: (eventId: String, params: Map<String, Any?>, immediate: Boolean) -> Unit): BWIConfigService
    fun setIDLHeader(onInit: () -> BWIDLHeaderRequest): BWIConfigService
}
