/*
 * Renders a horizontal row of small circular avatars, one per user. Each avatar is 16dp with a
 * thin translucent white border, and its image is loaded through GlideImageLoader. renderUsers
 * clears the old avatars first, so each call replaces the row, and an empty list leaves it blank.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.zentezo.heiye.home.R
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.common.glide.GlideImageLoader
import de.hdodenhof.circleimageview.CircleImageView

class HomeRoomFeedHotRankCardRoomOnlineMicUserView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : LinearLayoutCompat(context, attributeSet) {

    companion object

    fun renderUsers(data: List<BasicUserInfo>) {
        removeAllViews()
        // Because of the overlap, three users take 16 + 12 + 12 = 40dp of width instead of 48dp.
        data.forEachIndexed { index, basicUserInfo ->
            addView(CircleImageView(context).apply {
                borderColor = getColor(R.color.white_30)
                // The 0.5dp border is converted to pixels as a Float, so it is not rounded to a
                // whole pixel.
                borderWidth = 0.5f.dp
                GlideImageLoader.loadImage(context, basicUserInfo.avatarURL, this)
            }, LayoutParams(16.dp, 16.dp).apply {
                // Avatars after the first overlap the previous one
                marginStart = if (index == 0) 0 else (-4).dp
            })
        }
    }
}
