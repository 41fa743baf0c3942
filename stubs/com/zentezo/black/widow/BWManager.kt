// Stand-in for the outside store SDK's entry point (BWManager; obfuscated members g and b kept as the
// callers name them): no store service here, so every store call answers at once with a failed
// response (code -1, empty message), as the SDK's responses read when no reply came.
package com.zentezo.black.widow

import app.holder.value.LongHolder
import app.holder.value.TextHolder
import com.zentezo.black.widow.common.network.model.BWPrompt
import com.zentezo.black.widow.config.contract.BWIConfigService
import com.zentezo.black.widow.config.module.BWIDLHeaderRequest
import com.zentezo.black.widow.store.contract.BWICurrencyServiceContract
import com.zentezo.black.widow.store.contract.BWIGoodsServiceContract
import com.zentezo.black.widow.store.contract.BWIShopServiceContract
import com.zentezo.black.widow.store.network.request.BWOrderRequest
import com.zentezo.black.widow.store.network.response.BWCurrencyResponse
import com.zentezo.black.widow.store.network.response.BWGoodsListResponse
import com.zentezo.black.widow.store.network.response.BWOrderGoodsResponse
import com.zentezo.black.widow.store.network.response.BWShopListResponse

class BWManager private constructor() {

    companion object g {
        private val instance: BWManager by lazy { BWManager() }

        @JvmStatic
        fun get(): BWManager = instance
    }

    private val config = object : BWIConfigService {
        var context: android.content.Context? = null
        var appId: String = ""
        var onPrompt: ((BWPrompt) -> Unit)? = null
        var onLog: ((String?, String?) -> Unit)? = null
        var onRds: ((String, Map<String, Any?>, Boolean) -> Unit)? = null
        var onHeader: (() -> BWIDLHeaderRequest)? = null

        override fun setContext(context: android.content.Context): BWIConfigService = apply { this.context = context }
        override fun setAppId(appId: String): BWIConfigService = apply { this.appId = appId }
        override fun setPromptHandler(onError: (prompt: BWPrompt) -> Unit): BWIConfigService = apply { onPrompt = onError }
        override fun setLogHandler(onResult: (tag: String?, msg: String?) -> Unit): BWIConfigService = apply { onLog = onResult }
        override fun setRdsHandler(onRequest: (eventId: String, params: Map<String, Any?>, immediate: Boolean) -> Unit): BWIConfigService =
            apply { onRds = onRequest }
        override fun setIDLHeader(onInit: () -> BWIDLHeaderRequest): BWIConfigService = apply { onHeader = onInit }
    }

    /** The SDK's configuration (context, app id, handlers, request header). */
    fun b(): BWIConfigService = config

    fun currencyService(): BWICurrencyServiceContract = object : BWICurrencyServiceContract {
        override fun getCurrency(callback: (BWCurrencyResponse) -> Unit) = callback(BWCurrencyResponse())
    }

    fun shopService(): BWIShopServiceContract = object : BWIShopServiceContract {
        override fun getShopList(request: TextHolder, callback: (BWShopListResponse) -> Unit) = callback(BWShopListResponse())
    }

    fun goodsService(): BWIGoodsServiceContract = object : BWIGoodsServiceContract {
        override fun getGoodsList(request: LongHolder, callback: (BWGoodsListResponse) -> Unit) = callback(BWGoodsListResponse())
        override fun orderGoods(request: BWOrderRequest, callback: (BWOrderGoodsResponse) -> Unit) = callback(BWOrderGoodsResponse())
    }
}
