/*
 * Draws a full-width header bar, 44dp high, with a left slot, a centered one-line title and a
 * right slot in a single row. Each slot sits in its own clickable Box that passes taps to the
 * matching nullable callback. When no left icon is given, the left slot falls back to a back glyph
 * drawn as icon-font text. Title style and background default to black text on white, and callers
 * can override both.
 */
package com.zentezo.hy.common.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

import com.zentezo.hy.basic.ext.getString
import com.dorvinia.cylavik.commonbusiness.R

/**
 * Only the title is passed here, so the preview shows the default back glyph and an empty right
 * slot.
 */
@Preview(showBackground = true)
@Composable
private fun AppHeaderPreview() {
    MaterialTheme {
        ComposeHeader(title = "Screen Title") //标题
    }
}

@Composable
fun ComposeHeader(
    //标题
    title: String,

    //左侧图标
    leftIcon: (@Composable (() -> Unit))? = null,

    //左侧图标点击事件
    leftOnClick: (() -> Unit)? = null,

    //右侧图标
    rightIcon: (@Composable (() -> Unit))? = null,

    //右侧图标点击事件
    rightOnClick: (() -> Unit)? = null,

    //标题样式
    titleStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(
        color = Color.Black,  // 设置字体颜色
        fontSize = 20.sp,     // 设置字体大小
        fontWeight = FontWeight.W600, // 设置字体粗细
    ),

    //背景颜色
    backgroundColor: Color = Color.White,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, and the fixed 44dp height and full width are
    // added after it.
    Box(
        modifier = modifier
            .height(44.dp)
            .fillMaxWidth()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically // 垂直居中对齐
        ) {
            // This Box is clickable even when leftOnClick is null, so taps on it are consumed and
            // nothing happens.
            Box(modifier = Modifier.clickable {
                leftOnClick?.invoke()
            }, contentAlignment = Alignment.Center) {
                // A non-null leftIcon returns Unit, which is not null, so the fallback glyph is
                // drawn only when leftIcon is null.
                leftIcon?.invoke() ?: run {
                    ComposeIconFontTextView(
                        getString(R.string.common_ic_back),
                        22.sp,
                        Color(0xe6_00_00_00),
                    )
                }
            }
            // weight(1f) gives the title all the width the two slots leave free, and long titles
            // are cut with an ellipsis on one line.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 30.dp), // 确保文本占用剩余空间
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = titleStyle,
            )
            // If rightIcon is null, this Box has no content and measures zero size, so a tap
            // cannot reach rightOnClick.
            Box(modifier = Modifier.clickable {
                rightOnClick?.invoke()
            }, contentAlignment = Alignment.TopStart) {
                rightIcon?.invoke()
            }
        }
    }
}
