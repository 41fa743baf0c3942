package app.antifraud

import android.content.Context
import com.ishumei.smantifraud.SmAntiFraud
import com.zentezo.hy.common.manager.ThirdPartyConfigManager

/**
 * Starts the anti-fraud SDK when the "smantifraud" third-party config allows it, and gives the
 * device id the SDK assigns.
 */
class AntiFraudManager private constructor() {

    companion object {
        @get:JvmName("instanceLazy")
        private val instance: AntiFraudManager by lazy { AntiFraudManager() }

        @JvmStatic
        fun getInstance(): AntiFraudManager = instance
    }

    val deviceId: String
        get() = SmAntiFraud.getDeviceId() ?: ""

    fun init(context: Context) {
        if (!ThirdPartyConfigManager.getInstance().isSmAntiFraudEnabled) {
            return
        }
        SmAntiFraud.create(context, SmAntiFraud.SmOption())
    }
}
