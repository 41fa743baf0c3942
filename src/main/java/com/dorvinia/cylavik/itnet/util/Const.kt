/*
 * Holds the client version, version name, user agent and device label, each computed once when the
 * object is first used.
 */
package com.dorvinia.cylavik.itnet.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.socket.network.util.ApplicationUtils

import java.util.Locale

import app.common.NetworkUtils

object Const {

    var clientVersion: Int = MobileUtils.getVersionCodeFromManifest(ApplicationUtils.context)
    var VersionName: String = MobileUtils.getVersionNameFromManifest(ApplicationUtils.context)
        set(value) {
            MethodTracer.j(7953)
            field = value
            MethodTracer.m(7953)
        }
    /**
     * Built from VersionName, clientVersion, the network name and the locale at init; later
     * changes to those do not rebuild it.
     */
    var userAgentAfx: String = "CylaVik/${VersionName}_build${clientVersion} NetType/${NetworkUtils.getNetworkName()} Language/${Locale.getDefault().language}"
        set(value) {
            MethodTracer.j(7954)
            field = value
            MethodTracer.m(7954)
        }
    var deviceType: String = "Android ${MobileUtils.androidVersionNum}"
        set(value) {
            MethodTracer.j(7955)
            field = value
            MethodTracer.m(7955)
        }
}
