/*
 * Pairs a color resource id with a light-mode flag, which defaults to true.
 */
package com.zentezo.component.cashier.config.ui

import androidx.annotation.ColorRes

data class StatusBarConfig(
    @ColorRes val colorRes: Int, val isLightMode: Boolean = true
)
