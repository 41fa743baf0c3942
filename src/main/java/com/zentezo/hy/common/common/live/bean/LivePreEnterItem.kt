/*
 * Immutable ItemBean that carries a live id and rCode plus an optional Action defaulting to null.
 */
package com.zentezo.hy.common.common.live.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

@StabilityInferred(parameters = 0)
data class LivePreEnterItem(
    val liveId: Long,
    val rCode: Int,
    val action: Action? = null
) : ItemBean
