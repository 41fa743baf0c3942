/*
 * Callback for a parsed GiftLayoutConfig: it logs the config, applies it to the view and updates
 * the layout.
 */
package com.zalnera.loach.vap.widgets

import com.zalnera.loach.bridge.bean.AnimParams
import com.zalnera.loach.vap.bean.GiftLayoutConfig

internal class RestartAnimConfigHandler(
    private val animParams: AnimParams,
    private val view: LoachVapAnimView
) : (GiftLayoutConfig) -> Unit {
    override fun invoke(config: GiftLayoutConfig) {
        view.apply {
            logMessage("restartLoachAnim parseConfigAnim finish config:$config")
            applyConfig(config)
            updateLayout(config)
            // The params are stored last, so the view holds them only after the config has been
            // applied.
            mAnimParams = animParams
        }
    }
}
