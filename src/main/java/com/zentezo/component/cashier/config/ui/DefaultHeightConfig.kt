/*
 * Gives a height as a percentage of screen width or screen height. The default is 100 percent of
 * the width.
 */
package com.zentezo.component.cashier.config.ui

data class DefaultHeightConfig(
    val percent: Int,

    /**
     * true: 百分比的基准为屏幕宽度
     * false：百分比的基准为屏幕高度
     */
    val percentOfScreenWidth: Boolean,
) {
    companion object {
        fun buildDefault(): DefaultHeightConfig {
            return DefaultHeightConfig(100, true)
        }
    }
}
