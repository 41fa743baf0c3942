/*
 * Supplies the header values for a SealHeader network client. Stage, channel, language and channel
 * type are fixed. The environment comes from ServerEnv, and the identity values come from the
 * session, the user checker and the device id utility. Token refresh goes through setCallback: it
 * asks HYFenvaNiaConfigRepository for a seal token, stores the result in
 * HYFenvaNiaInnerConfigManager and in the token property, posts it to headerLiveData, and then
 * passes it to the caller's handle. On failure the handle receives the token already held. The
 * repository is created lazily, on the first refresh.
 */
package com.zentezo.hy.small.game.provider

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.DeviceIdUtils
import com.zentezo.hy.common.itnet.ServerEnv
import com.zentezo.hy.common.mvvm.livedata.UnPeekLiveData
import com.zentezo.hy.small.game.manager.HYFenvaNiaInnerConfigManager
import com.zentezo.hy.small.game.network.model.HYFenvaNiaTokenBizModel
import com.zentezo.hy.small.game.repository.HYFenvaNiaConfigRepository
import com.zentezo.hy.small.game.util.HYFenvaNiaLogUtil
import com.zentezo.seal.config.SealEnvType
import com.zentezo.seal.network.SealHeader
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.session.SessionUserChecker
import app.text.JsonUtils2

class HYFenvaNiaHeaderProvider : SealHeader() {
    /**
     * Receives each seal token set by a successful refresh in setCallback.
     */
    private val headerLiveData = UnPeekLiveData<String>()
    private val mRepository by lazy { HYFenvaNiaConfigRepository() }

    override fun getStage(): Int = 0

    override fun getChannel(): String = "Android"

    override fun getEnvType(): SealEnvType {
        MethodTracer.i(39892)
        // Only the exact strings "preEnv" and "towerEnv" select a non-production type; any other
        // value, including an unknown one, maps to PRODUCT.
        val type = when (ServerEnv.getAppEnvironment()) {
            "preEnv" -> {
                SealEnvType.PRETEST
            }
            "towerEnv" -> {
                SealEnvType.TOWER
            }
            else -> {
                SealEnvType.PRODUCT
            }
        }
        MethodTracer.o(39892)
        return type
    }

    override val extraParams: Map<String, String>
        get() {
            MethodTracer.i(39893)
            // Only the tower environment adds the pair business-env to ocean; every other
            // environment adds no extra params.
            if (ServerEnv.getAppEnvironment() == "towerEnv") {
                val result = mapOf(Pair("business-env" , "ocean"))
                MethodTracer.o(39893)
                return result
            } else {
                val result = emptyMap<String, String>()
                MethodTracer.o(39893)
                return result
            }
        }

    override fun getLang(): String = "zh-CN"

    override val channelType: Int
        get() = 0

    override fun getUid(): Long {
            MethodTracer.i(39895)
            val userId = SessionUserChecker.currentUserId()
            MethodTracer.o(39895)
            return userId
        }
    override fun getSessionKey(): String {
            MethodTracer.i(39894)
            val helper = SessionManager.getSessionHelper()
            // A missing helper or a logged-out session yields an empty key instead of null.
            if (helper != null && helper.isLoggedIn()) {
                // The value is read under id 14 and cast to String?; a null value also becomes an
                // empty string.
                val key = SessionManager.getSessionHelper()?.getValue(14) as String? ?: ""
                MethodTracer.o(39894)
                return key
            } else {
                MethodTracer.o(39894)
                return ""
            }
        }

    override fun setCallback(handle: (token: String?) -> Unit) {
        MethodTracer.i(39896)
        mRepository.fetchSealToken(
            {
                MethodTracer.i(39886)
                HYFenvaNiaLogUtil.getLogProvider()
                    .info("HYFenvaNiaHeaderProvider", "onRefreshToken", "result = ${JsonUtils2.toJson(it)}")
                // The manager receives the whole model, not only the token string.
                HYFenvaNiaInnerConfigManager.get().setToken(it)
                // A null sealToken becomes an empty string, and that empty value is still posted
                // and passed to handle.
                token = it.sealToken ?: ""
                headerLiveData.postValue(token)
                handle.invoke(token)
                MethodTracer.o(39886)
            },
            {
                MethodTracer.i(39888)
                HYFenvaNiaLogUtil.getLogProvider().error("HYFenvaNiaHeaderProvider", "onRefreshToken", "errorMessage = ${it}")
                // Failure leaves token unchanged, so the handle gets the previous value, which may
                // be empty or stale.
                handle.invoke(token)
                MethodTracer.o(39888)
            }
        )
        MethodTracer.o(39896)
    }

    override fun getDeviceId(): String {
            MethodTracer.i(39891)
            val deviceId = DeviceIdUtils.getDeviceId()
            MethodTracer.o(39891)
            return deviceId
        }

    companion object
}
