/*
 * Shows an animated popup menu of text rows over a full-screen box, with an optional dimming
 * overlay behind it. The caller's visible flag is copied into local state by a LaunchedEffect.
 * That local flag drives both the overlay's fade and a MutableTransitionState that scales and
 * fades the menu. The built-in dismissal paths are an overlay tap, the Popup's own back-press or
 * outside-tap request, and a default row tap. Each of them clears the local flag and calls
 * onDismissRequest, and a row tap then calls onItemClick. Row composables, previews and a wrapper
 * with default styling complete it.
 */
package com.zentezo.hy.common.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.spider.toast.manager.toastShort

@Composable
public fun ComposePopupWindow(
    visible: Boolean = true,
    offset: IntOffset = IntOffset.Zero,
    alignment: Alignment = Alignment.TopStart,
    list: List<String>,
    onItemClick: (index: Int, item: String) -> Unit,
    contentItem: (@Composable (index: Int, item: String) -> Unit)? = null,
    backgroundColor: Color = Color.White,
    shape: Shape = RoundedCornerShape(16.dp),
    elevation: Dp = 8.dp,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    showOverlay: Boolean = true,
    overlayColor: Color = Color.Black.copy(alpha = 0.3f),
    onDismissRequest: () -> Unit
) {
    // Starts false even when visible is true, so the first composition renders nothing. The effect
    // then switches it on, which gives the enter animation a false-to-true change to play.
    var isVisible by remember { mutableStateOf(false) }

    // Keyed on visible, so it reruns only when the caller's flag changes. An internal dismissal
    // sets isVisible false without touching visible, so the popup reopens only after the caller
    // passes a different value.
    LaunchedEffect(visible) {
        isVisible = visible
    }
    val popupState = remember { MutableTransitionState(false) }
    // Reassigned on every recomposition so the menu's transition always targets the current local
    // flag.
    popupState.targetState = isVisible
    // Keeps the box in composition while shown or still animating. For example, after isVisible
    // turns false, currentState stays true and isIdle stays false through the 150 ms exit, so the
    // scale-out finishes before the Popup leaves.
    if (isVisible || popupState.currentState || !popupState.isIdle) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // The overlay follows isVisible directly and fades over 200 ms both ways. Its click is
            // enabled only when dismissOnClickOutside is true.
            if (showOverlay) {
                AnimatedVisibility(
                    visible = isVisible,
                    enter = fadeIn(animationSpec = tween(200)),
                    exit = fadeOut(animationSpec = tween(200))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(overlayColor)
                            .clickable(
                                enabled = dismissOnClickOutside,
                            ) {
                                if (dismissOnClickOutside) {
                                    isVisible = false
                                    onDismissRequest()
                                }
                            }
                    )
                }
            }

            // PopupProperties decide whether back press and outside taps raise onDismissRequest.
            // The popup is focusable, so it can receive the back key.
            Popup(
                alignment = alignment,
                offset = offset,
                onDismissRequest = {
                    isVisible = false
                    onDismissRequest()
                },
                properties = PopupProperties(
                    focusable = true,
                    dismissOnBackPress = dismissOnBackPress,
                    dismissOnClickOutside = dismissOnClickOutside
                ),
            ) {
                // Enters over 200 ms from 0.8 scale and exits over 150 ms back to 0.8 scale, both
                // combined with a fade.
                AnimatedVisibility(
                    visibleState = popupState,
                    enter = fadeIn(animationSpec = tween(200)) + scaleIn(
                        animationSpec = tween(200),
                        initialScale = 0.8f
                    ),
                    exit = fadeOut(animationSpec = tween(150)) + scaleOut(
                        animationSpec = tween(150),
                        targetScale = 0.8f
                    )
                ) {
                    Column(
                        modifier = Modifier
                            .wrapContentSize()
                            .shadow(elevation, shape)
                            .background(backgroundColor, shape)
                            .padding(vertical = 10.dp)
                    ) {
                        // When contentItem is given, it draws every row and handles its own
                        // clicks, so nothing here hides the popup or calls onItemClick for those
                        // rows. Default rows hide the popup, call onDismissRequest, then
                        // onItemClick with the row's index and text.
                        list.forEachIndexed { index, item ->
                            contentItem?.let {
                                contentItem.invoke(index, item)
                            } ?: run {
                                DropdownMenuItem(
                                    text = item,
                                    onClick = {
                                        isVisible = false
                                        onDismissRequest()
                                        onItemClick(index, item)
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DropdownMenuItem(
    text: String,
    onClick: () -> Unit
) {

    Box(
        modifier = Modifier
            .height(36.dp)
            .noIndicationClickable {
                onClick()
            },

        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color(0xFF180630),
            fontSize = 12.sp,
            maxLines = 1,
            modifier = Modifier.padding(horizontal = 20.dp).align(Alignment.Center),
        )
    }
}


/**
 * Uses the same 36 dp row as the default item, plus an optional leading glyph from
 * ComposeIconFontTextView placed 8 dp before the text. A null iconChar leaves text only. Used as
 * contentItem, its onClick must do its own dismissal.
 */
@Composable
public fun IconDropdownMenuItem(
    text: String,
    iconChar: String? = null,
    iconColor: Color = Color(0xFF180630),
    textColor: Color = Color(0xFF180630),
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(36.dp)
            .noIndicationClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            iconChar?.let {
                ComposeIconFontTextView(
                    iconChar = it,
                    fontSize = 14.sp,
                    color = iconColor,
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
            Text(
                text = text,
                color = textColor,
                fontSize = 12.sp,
                maxLines = 1
            )
        }
    }
}

/**
 * Renders one default row whose click shows a short toast.
 */
@Composable
@Preview
private fun MenuItemPreview() {
    DropdownMenuItem(
        text = "解除关系",
        onClick = {
            "点击".toastShort()

        }
    )
}

/**
 * Dismissal sets visible false, and the if below then drops ComposePopupWindow from composition at
 * once, so this preview shows no exit animation.
 */
@Composable
@Preview
public fun PopupWindowPreview() {
    var visible by remember { mutableStateOf(true) }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (visible) {
            ComposePopupWindow(
                visible = visible,
                offset = IntOffset(100, 100),
                list = listOf("编辑", "删除", "分享", "举报"),
                onItemClick = { index, item ->
                    "$item 被点击".toastShort()
                },
                onDismissRequest = {
                    visible = false
                }
            )
        }
    }
}

// 简化的函数，用于快速创建下拉菜单
@Composable
public fun SimplePopupWindow(
    visible: Boolean = true,
    offset: IntOffset = IntOffset.Zero,
    list: List<String>,
    onItemClick: (index: Int, item: String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Takes the defaults for everything else: TopStart alignment, white background with 16 dp
    // rounded corners, 8 dp shadow, overlay shown, both dismiss options on, and default rows.
    ComposePopupWindow(
        visible = visible,
        offset = offset,
        list = list,
        onItemClick = onItemClick,
        onDismissRequest = onDismissRequest
    )
}
