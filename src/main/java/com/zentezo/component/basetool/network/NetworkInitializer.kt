/*
 * A startup initializer that installs a default HttpClient, with no OkHttp customization, as the
 * client HttpProxy uses.
 */
package com.zentezo.component.basetool.network

import android.content.Context
import com.zentezo.component.basetool.common.Logger
import com.zentezo.component.basetool.http.HttpProxy
import com.zentezo.component.basetool.startup.Initializer
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class NetworkInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MethodTracer.i(91423)
        Logger.out.log(3, "basetool_network.NetworkInitializer", "onCreate()~")
        HttpProxy.setHttpClient(HttpClient())
        MethodTracer.o(91423)
    }

    /**
     * Returns the Initializer interface's default list unchanged, so this initializer adds no
     * ordering requirements of its own.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        MethodTracer.i(91424)
        val mutableList = super.dependencies()
        MethodTracer.o(91424)
        return mutableList
    }
}
