/*
 * Composable helpers that read string and color resources through the current composition's
 * context, so they work only during composition.
 */
package com.zentezo.hy.common.compose.ext

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource

@Composable
fun getGetString(@StringRes resId: Int): String = LocalContext.current.getString(resId)

@Composable
fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
    // Format arguments are spread into the platform's formatted string lookup.
    return LocalContext.current.getString(resId, *formatArgs)
}

@Composable
fun getGetColor(@ColorRes resId: Int) = colorResource(id = resId)
