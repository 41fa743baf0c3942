package com.zentezo.hy.common.compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Property forms of [getGetColor] and [getGetString] for a resource id, as callers write them
 * (R.color.x.getColor, R.string.x.getString). Read them only inside a composable.
 */
val Int.getColor: Color
    @Composable get() = getGetColor(this)

val Int.getString: String
    @Composable get() = getGetString(this)
