/*
 * Shows content as a sheet anchored to the bottom of a tinted full-screen scrim, and slides it
 * away when the scrim is tapped. One flag drives both animations. Tapping the scrim clears it,
 * which slides the sheet down by its measured height and fades the scrim. onDismiss runs only
 * after the slide finishes.
 */
package com.zentezo.hy.common.compose.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset

@Composable
fun BottomSheetLayout(
    duration: Int, backgroundColor: Color, onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    var showAnimating by remember {
        mutableStateOf(true)
    }
    // Measured sheet height in pixels, which is the distance the sheet slides to leave the screen.
    var contentHeight by remember {
        mutableStateOf(0f)
    }
    val targetValue = if (showAnimating) 0f else contentHeight
    // Starts at 0, so the sheet first appears in place without sliding in. For example, with a
    // 600px sheet, a tap moves the offset from 0 to 600 over duration ms, pushing the sheet fully
    // below the bottom edge.
    val offsetAnim by animateFloatAsState(
        targetValue = targetValue,
        animationSpec = tween(
            durationMillis = duration
        ),
        finishedListener = {
            if (!showAnimating) {
                onDismiss()
            }
        }
    )

    // Overrides the alpha of the given color: 0.3 while shown, fading to 0 on dismiss.
    val alphaAnim by animateFloatAsState(
        targetValue = if (showAnimating) 0.3f else 0.0f,
        animationSpec = tween(
            durationMillis = duration
        )
    )
    // The null indications passed with these sources mean taps show no ripple.
    val source = remember { MutableInteractionSource() }
    val contentSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor.copy(alpha = alphaAnim))
            .clickable(source, null) {
                // Only this scrim tap starts dismissal, and nothing sets the flag back to true.
                showAnimating = false
            },
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .offset {
                    IntOffset(0, offsetAnim.toInt())
                }
                .onSizeChanged {
                    contentHeight = it.height.toFloat()
                }
                // Consumes clicks so taps on the sheet do not dismiss it
                .clickable(contentSource, null) { },
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
