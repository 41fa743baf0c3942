/*
 * Draws a 44dp-high header bar as one row: a tappable left slot, a single-line centred title, and
 * a tappable right slot. The left slot shows the common_ic_back icon-font glyph when no leftIcon
 * is given. The right slot stays empty without a rightIcon. Both click callbacks are optional, and
 * tapping a slot with a null callback does nothing.
 */
package com.zentezo.hy.common.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.hy.basic.ext.asString
import com.dorvinia.cylavik.commonbusiness.R

@Preview(showBackground = true)
@Composable
private fun AppHeaderPreview() {
    MaterialTheme {
    }
}

/**
 * 页头面
 * @param title String
 * @param leftIcon (@Composable () -> Unit)?
 * @param leftOnClick (() -> Unit)?
 * @param rightIcon (@Composable () -> Unit)?
 * @param rightOnClick (() -> Unit)?
 * @param titleStyle TextStyle
 * @param backgroundColor Color
 * @param modifier Modifier
 */
@Composable
fun Header(
    title: String,
    leftIcon: (@Composable () -> Unit)? = null,
    leftOnClick: (() -> Unit)? = null,
    rightIcon: (@Composable () -> Unit)? = null,
    rightOnClick: (() -> Unit)? = null,
    titleStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.W600
    ),
    backgroundColor: Color = Color.White,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so anything it sets is applied before the fixed 44dp
    // height, the full width and the backgroundColor fill.
    Box(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth()
            .background(backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // This box is clickable even when leftOnClick is null. It still takes taps and shows
            // the default indication, but invokes nothing.
            Box(
                modifier = Modifier.clickable(
                    onClick = { leftOnClick?.invoke() }
                ),
                contentAlignment = Alignment.Center
            ) {
                if (leftIcon != null) {
                    leftIcon.invoke()
                }else{
                    // When no leftIcon is supplied, the fallback glyph is drawn at 22sp in black.
                    ComposeIconFontTextView(R.string.common_ic_back.asString(), 22.sp, color = Color.Black)
                }
            }
            // weight(1f) gives the title all the width between the two slots, so it is centred in
            // that gap, not in the bar. The 30dp end padding moves that centre left. With no right
            // icon, the right slot is 0dp wide, so the title is truly centred only when the left
            // slot is 30dp wide.
            Text(
                modifier = Modifier.weight(1f).padding(end = 30.dp),
                text = title,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleStyle,
            )
            // Like the left slot, this box is clickable even with a null callback. Without a
            // rightIcon it has no content and takes no width.
            Box(
                modifier = Modifier.clickable(
                    onClick = { rightOnClick?.invoke()}
                ),
                contentAlignment = Alignment.TopStart
            ) {
                rightIcon?.invoke()
            }
        }
    }
}
