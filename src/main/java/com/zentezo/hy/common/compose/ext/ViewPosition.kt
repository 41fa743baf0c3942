/*
 * Layout snapshot: offset in parent, offset in root and pixel size, all zero by default.
 */
package com.zentezo.hy.common.compose.ext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class ViewPosition(
    val local: Offset = Offset.Zero,
    val global: Offset = Offset.Zero,
    val size: IntSize = IntSize.Zero
)
