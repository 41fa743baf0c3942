/*
 * Adds two Modifier extensions built with composed, so each use site keeps its own remembered
 * state. getPosition wraps onGloballyPositioned and forwards a ViewPosition only when the offsets
 * or size differ from the last reported one. noIndicationClickable makes an element clickable with
 * no ripple or other indication, and can drop clicks that follow an accepted one too closely.
 */
package com.zentezo.hy.common.compose.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.semantics.Role

fun Modifier.getPosition(onPosition: ((ViewPosition?) -> Unit)): Modifier = composed {
    // Last reported position; it starts null, so the first layout pass always reports.
    var mutablePosition by remember { mutableStateOf<ViewPosition?>(null) }
    // Keyed on onPosition, so a new callback rebuilds the handler while the stored position
    // survives.
    val positionChangeHandler = remember(onPosition) {
        { coordinates: LayoutCoordinates ->
            val newPosition = ViewPosition(
                local = coordinates.positionInParent(),
                global = coordinates.positionInRoot(),
                size = coordinates.size
            )
            // Only report when the position actually changed
            if (newPosition != mutablePosition) {
                mutablePosition = newPosition
                onPosition(newPosition)
            }
        }
    }
    onGloballyPositioned(positionChangeHandler)
}

fun Modifier.noIndicationClickable(
    enabled: Boolean = true,
    enableDebounce: Boolean = true,
    debounceTime: Long = 500L,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier =
    composed {
        // Time of the last accepted click; starting at 0 lets the first click pass, because the
        // current epoch time far exceeds debounceTime.
        var mutableTimeClick by remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        val onClickCallback = remember(enableDebounce, debounceTime, onClick) {
            {
                if (enableDebounce) {
                    // Ignore clicks arriving within debounceTime of the last accepted one
                    val currentTime = System.currentTimeMillis()
                    // With debounceTime 500, a click at 1200 ms after one accepted at 1000 is
                    // dropped, while one at 1500 passes and becomes the new reference.
                    if (currentTime - mutableTimeClick >= debounceTime) {
                        mutableTimeClick = currentTime
                        onClick()
                    }
                } else {
                    onClick()
                }
            }
        }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClickCallback
        )
    }
