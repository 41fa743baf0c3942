/*
 * Converts Dp to pixels, and pixel Ints to Dp, using the current composition's screen density.
 */
package com.zentezo.hy.common.compose.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun toPx(dp: Dp) = with(LocalDensity.current) { dp.toPx() }

@Composable
fun toDp(value: Int) = with(LocalDensity.current) { value.toDp() }
