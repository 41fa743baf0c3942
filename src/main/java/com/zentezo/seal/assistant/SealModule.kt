/*
 * Base for channel modules, which must keep a public constructor taking one SealContext for
 * reflective loading.
 */
package com.zentezo.seal.assistant

import com.zentezo.seal.SealContext
import com.zentezo.seal.protocol.SealCallProtocol
import com.zentezo.seal.protocol.SealManagerProtocol

abstract class SealModule(sealContext: SealContext) {
    abstract val callProtocol: SealCallProtocol
    abstract val managerProtocol: SealManagerProtocol
}
