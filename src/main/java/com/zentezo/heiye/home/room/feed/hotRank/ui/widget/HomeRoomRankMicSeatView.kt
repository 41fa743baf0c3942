/*
 * Shows a row of small circular avatars, one per URL, rebuilding the whole row on every setAvatars
 * call so the child count always matches the list; each avatar after the first is pulled left so
 * neighbours overlap.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.home.R
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.common.glide.GlideImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class HomeRoomRankMicSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    companion object

    fun setAvatars(avatars: List<String>) {
        removeAllViews()
        // Each URL becomes a 16dp circle with a thin white border, and the index only decides the
        // start margin.
        avatars.forEachIndexed { i, s ->
            addView(CircleImageView(context).apply {
                borderColor = getColor(R.color.white)
                borderWidth = 0.5f.dp
                val imageView = this@apply
                GlideImageLoader.loadUrlImage(imageView.context, imageView, s)
            }, LinearLayoutCompat.LayoutParams(16f.dp, 16f.dp).apply {
                // 头像之间相互重叠
                marginStart = if (i == 0) 0 else (-4f).dp
            })
        }
    }
}
