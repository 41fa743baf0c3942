package com.zentezo.seal.soofun

import com.zentezo.seal.SealContext
import com.zentezo.seal.assistant.SealModule
import com.zentezo.seal.protocol.SealCallProtocol
import com.zentezo.seal.protocol.SealManagerProtocol
import com.zentezo.seal.soofun.protocol.SealSoofunCallProtocolImpl
import com.zentezo.seal.soofun.protocol.SealSoofunManagerProtocolImpl

/**
 * The soofun channel: a web game in SoofunGameView, driven through SoofunGameSDK.
 */
class SealSoofunModuleImpl(
    context: SealContext
) : SealModule(context) {

    companion object {
        /**
         * The version SoofunGameView appends to its user agent comes from the seal context; the
         * module itself ships no SDK version.
         */
        @JvmField
        val VERSION: String = ""
    }

    override val managerProtocol: SealManagerProtocol by lazy { SealSoofunManagerProtocolImpl(context) }

    override val callProtocol: SealCallProtocol by lazy { SealSoofunCallProtocolImpl(context) }
}
