/*
 * Ties the SudGIP SDK into the seal module system: constructing it sets the SDK log level and
 * routes SDK stats events to debug logging, while the manager and call protocol objects are built
 * lazily on first access and then reused.
 */
package com.zentezo.seal.sud

import com.zentezo.seal.SealContext
import com.zentezo.seal.assistant.SealModule
import com.zentezo.seal.extensions.logD
import com.zentezo.seal.protocol.SealCallProtocol
import com.zentezo.seal.protocol.SealManagerProtocol
import com.zentezo.seal.sud.protocol.SealSudCallProtocolImpl
import com.zentezo.seal.sud.protocol.SealSudManagerProtocolImpl

import tech.renlefen.gip.core.SudGIP

class SealSudModuleImpl(
    context: SealContext
) : SealModule(context) {

    companion object {
        const val TAG = "SudMGP"
        @JvmField
        val VERSION: String = SudGIP.getVersion()
    }

    init {
        SudGIP.setLogLevel(3)
        SudGIP.setReportStatsEventListener { sudFSMMGListenerStatsEvent, retCode, retMsg ->
            logD(TAG, "name=$sudFSMMGListenerStatsEvent, code=$retCode, info=$retMsg")
        }
    }

    override val managerProtocol: SealManagerProtocol by lazy { SealSudManagerProtocolImpl(context) }

    override val callProtocol: SealCallProtocol by lazy { SealSudCallProtocolImpl(context) }
}
