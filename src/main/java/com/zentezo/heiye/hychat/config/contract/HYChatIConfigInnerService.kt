/*
 * Extends the public config contract with a call that returns a DialogConfig.
 */
package com.zentezo.heiye.hychat.config.contract

import upgrade.dialog.DialogConfig

interface HYChatIConfigInnerService : HYChatIConfigService {

    fun obtainConfig(): DialogConfig
}
