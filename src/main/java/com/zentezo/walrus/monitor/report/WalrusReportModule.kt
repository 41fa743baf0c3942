/*
 * Hooks into the ApmModule lifecycle, but only a configuration change has an effect: it switches
 * EventPoster on or off from the walrus.liveeffects.enable flag. The other hooks just log or defer
 * to the interface defaults. Each hook is wrapped in a MethodTracer.i/o pair that shares one id.
 */
package com.zentezo.walrus.monitor.report

import android.content.Context
import com.zentezo.component.tekiapm.callback.TekiApmCallback
import com.zentezo.component.tekiapm.module.ApmModule
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.walrus.monitor.common.WalrusLogger
import walrus.monitor.post.EventPoster
import org.json.JSONObject

class WalrusReportModule : ApmModule {
    override fun onPreInit(context: Context) {
        MethodTracer.i(57016)
        super.onPreInit(context)
        MethodTracer.o(57016)
    }

    override fun onConfigChange(config: JSONObject) {
        MethodTracer.i(57017)
        WalrusLogger.log("ReportModule onConfigChange")
        // If the walrus or liveeffects object is missing, or enable is not a boolean, the
        // exception is swallowed and EventPoster stays unchanged; the closing trace still runs.
        try {
            val walrus = config.getJSONObject("walrus")
            val liveEffects = walrus.getJSONObject("liveeffects")
            EventPoster.setEnabled(liveEffects.getBoolean("enable"))
        } catch (_: Exception) {
        }
        MethodTracer.o(57017)
    }

    override fun onStart(context: Context) {
        MethodTracer.i(57018)
        WalrusLogger.log("ReportModule onStart")
        MethodTracer.o(57018)
    }

    override fun onStop() {
        MethodTracer.i(57019)
        WalrusLogger.log("ReportModule onStop")
        MethodTracer.o(57019)
    }

    override fun onSetTekiApmCallback(callback: TekiApmCallback?) {
        MethodTracer.i(57020)
        super.onSetTekiApmCallback(callback)
        MethodTracer.o(57020)
    }
}
