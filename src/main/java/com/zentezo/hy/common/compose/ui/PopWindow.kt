/*
 * Shows a popup menu of text rows at a top-start pixel offset, over a full-screen box that closes
 * it when tapped. Each entry is drawn by the caller's composable if one is given, or otherwise by
 * a default 36dp row. No visibility state is kept here, so the menu stays until the caller stops
 * composing PopupWindow in response to onDismissRequest.
 */
package com.zentezo.hy.common.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup

import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.spider.toast.manager.showToast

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
        contentAlignment = Alignment.Center,
    ) {
        // The text is one line with 20dp of side padding, so the row is as wide as its title.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .align(Alignment.Center),
            color = Color(0xFF180630),
            fontSize = 12.sp,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
private fun MenuItemPreview() {
    DropdownMenuItem("解除关系") {
        showToast("点击")
    }
}


@Composable
fun PopupWindow(
    offset: IntOffset,
    list: List<String>,
    onItemClick: (Int, String) -> Unit,
    contentItem: (@Composable (id: Int, text: String) -> Unit)? = null,
    onDismissRequest: () -> Unit
) {
    // The full-size clickable box lies under the popup, so a tap outside the menu calls
    // onDismissRequest.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onDismissRequest() }, contentAlignment = Alignment.TopStart
    ) {
        // IntOffset is in pixels, so IntOffset(0, 120) puts the menu 120px below the parent's
        // top-left corner.
        Popup(
            alignment = Alignment.TopStart,
            offset = offset,
            onDismissRequest = { onDismissRequest() },
        ) {
            // Padding comes before background, which leaves a clear 10dp margin around the white
            // rounded card.
            Column(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(
                        10.dp
                    )
                    .background(Color.White, RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The id is the zero-based list position, and it is the only way to tell two
                // identical titles apart.
                list.forEachIndexed { id, title ->
                    // The default item is drawn only when contentItem is null
                    if (contentItem != null) contentItem(id, title) else DropdownMenuItem(title) {
                        onDismissRequest()
                        onItemClick(id, title)
                    }
                }
            }
        }
    }
}
