/*
 * Keeps two composable lambdas in one shared object so each is built once and reused. The second
 * lambda draws a 44dp ComposeHeader and passes the first, a 24dp primary-tinted clear icon, as its
 * left icon.
 */
package com.zentezo.hy.common.compose.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsComposeHeaderKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "取消",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * A ComposeHeader with a fixed title, [lambda1] as its close icon and theme-based text style and background.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        ComposeHeader(
            title = "我的页面",
            modifier = Modifier.height(44.dp),
            leftIcon = lambda1,
            titleStyle = MaterialTheme.typography.headlineMedium.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp
            ),
            backgroundColor = MaterialTheme.colorScheme.primaryContainer
        )
    }
}
