/*
 * Adds only a builder that applies a receiver block to a new instance.
 */
package com.zentezo.component.cashier.config

/**
 * pay config
 */
class PayConfig : BaseCommonConfig() {
    companion object {
        fun build(initBlock: PayConfig.() -> Unit) = PayConfig().apply(initBlock)
    }
}
