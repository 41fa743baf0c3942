/*
 * Builds a text field with a gray, single-line placeholder that shows only while the value is
 * empty and the field is unfocused. A Box stacks the placeholder under a BasicTextField, both
 * aligned to the end. Focus changes on the Box update a remembered flag that hides the
 * placeholder, and are also passed to the optional callback. Edits go straight to the caller
 * through onValueChange, so the caller owns the value.
 */
package com.zentezo.hy.login.verify.main.ui.composable

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import com.zentezo.hy.common.compose.ext.getGetColor
import com.zalnera.login.R

@Composable
fun LoginVerifyMainAdvancedBasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardType: KeyboardType = KeyboardType.Text,
    onFocusedChange: ((Boolean) -> Unit)? = null
) {
    // The flag survives recomposition and starts false, so an empty field shows its placeholder on
    // first display.
    var isFocused by remember { mutableStateOf(false) }

    // The Box is made focusable only when enabled is true and readOnly is false.
    Box(
        modifier = modifier
            .focusable(enabled = enabled && !readOnly)
            .onFocusChanged {
                isFocused = it.isFocused
                onFocusedChange?.invoke(it.isFocused)
            },
        contentAlignment = Alignment.CenterEnd
    ) {
        // 带省略符号的 placeholder
        if (value.isEmpty() && !isFocused) {
            // With no wrapping and one line, a hint wider than the box is cut short with an
            // ellipsis.
            Text(
                text = placeholder,
                style = textStyle.copy(color = getGetColor(R.color.black_20)),
                overflow = TextOverflow.Ellipsis, // 设置省略符号
                softWrap = false,    // 不换行
                maxLines = 1         // 单行
            )
        }

        // The decoration box draws only the inner field, adding no padding or hint of its own.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = singleLine,
            cursorBrush = SolidColor(getGetColor(R.color.login_color_ff59d3)),
            decorationBox = { innerTextField ->
                innerTextField()
            }
        )
    }
}
