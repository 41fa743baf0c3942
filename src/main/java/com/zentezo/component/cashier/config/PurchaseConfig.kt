/*
 * Adds a dialog height to the shared settings, and builds instances by running a receiver block on
 * a new one.
 */
package com.zentezo.component.cashier.config

import com.zentezo.component.cashier.config.ui.DefaultHeightConfig

/**
 * purchase cashier config
 */
class PurchaseConfig : BaseCommonConfig() {
    /**
     * Stays at 100 percent of the screen width unless the build block assigns another value.
     */
    var defaultDialogHeight: DefaultHeightConfig = DefaultHeightConfig.buildDefault()
        set(value) {
            /**
             * height in percent
             */
            field = value
        }

    companion object {
        fun build(initBlock: PurchaseConfig.() -> Unit) = PurchaseConfig().apply(initBlock)
    }
}
