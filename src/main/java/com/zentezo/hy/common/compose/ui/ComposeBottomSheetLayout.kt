/*
 * Shows a full-screen scrim with the content pinned to the bottom edge. Tapping the scrim starts a
 * hide. The content then slides down by its own measured height while the scrim fades out over the
 * same duration. onDismiss runs once the slide finishes.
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
fun ComposeBottomSheetLayout(
    duration: Int,
    backgroundColor: Color,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    // Starts true and is only set false by a scrim tap. animateFloatAsState begins at its first
    // target, so the sheet first appears at rest, with no entry slide.
    var showAnimationing: Boolean by remember { mutableStateOf(true) }
    // Sheet height in pixels. It stays 0 until the first layout.
    var contentHeight: Float by remember {
        mutableStateOf(0f)
    }

    // While hiding, the target becomes the sheet height. A 600px sheet moves from offset 0 to 600,
    // just past the bottom edge.
    val offsetAnim = animateFloatAsState(
        targetValue = if (showAnimationing)
            0f
        else
            contentHeight,
        animationSpec = tween(duration),
        finishedListener = {
            if (showAnimationing.not()) {
                // The check limits the callback to the end of the hide animation.
                onDismiss.invoke()
            }
        }
    )
    // Overrides any alpha in backgroundColor, fading from 0.3 to 0.
    val alpha = animateFloatAsState(
        targetValue = if (showAnimationing)
            0.3f
        else
            0f,
        animationSpec = tween(duration),
    )
    //背景遮罩，点击后收起
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor.copy(alpha = alpha.value))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    showAnimationing = false
                }
            ),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)  //处于底部
                .offset { //动画偏移
                    // The lambda form reads the animated value during layout, so each frame moves
                    // the sheet without recomposing.
                    IntOffset(0, offsetAnim.value.toInt())
                }
                .onSizeChanged {
                    contentHeight = it.height.toFloat()
                }
                .clickable( //拦截点击事件
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
        ) {
            content()
        }
    }
}
