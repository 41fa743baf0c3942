/*
 * Internal config contract that extends the public one and also exposes the assembled options.
 */
package com.zentezo.beeper.config.contract

import com.zentezo.beeper.config.model.BeeConfigOptions

interface BeeIConfigInnerService : BeeIConfigServiceContract {
    fun obtainConfig(): BeeConfigOptions
}
