package com.zentezo.hy.common.compose.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Shows the image at url through Glide in an ImageView. glide adjusts the request (placeholder,
 * error image, crop, transformations) before it is loaded; by default the request is used as is.
 */
@Composable
fun ComposeGlideImage(
    url: String,
    modifier: Modifier = Modifier,
    glide: RequestBuilder<Drawable>.() -> RequestBuilder<Drawable> = { this }
) {
    AndroidView(
        factory = { context -> ImageView(context) },
        modifier = modifier,
        update = { imageView ->
            Glide.with(imageView).load(url).glide().into(imageView)
        }
    )
}
