/*
 * Fills grid cells of view_game_match_grid_item with PPSceneCard data. The base class gets the
 * layout from getLayoutId, and onBindViewHolder writes the title, an online count line and an
 * image for each position. A null item leaves the cell as it is.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter

import android.widget.ImageView
import android.widget.TextView
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.dorvinia.cylavik.common.base.views.adapters.base.AbsRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

class MatchGridViewAdapter(list: List<PPSceneCard>)
    : AbsRecylerAdapter<PPSceneCard>(list) {
    var optionsImage: ImageLoaderOptions? = ImageLoaderOptions.Builder()
            .placeholder(R.drawable.default_image)
            .build()

    override fun getLayoutId(): Int {
        return R.layout.view_game_match_grid_item
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, data: PPSceneCard?) {
        if (data !== null) {
            val tv_match_card_title = holder.getView(R.id.tv_match_card_title) as TextView?//匹配卡片标题
            val tv_match_card_online = holder.getView(R.id.tv_match_card_online) as TextView?//匹配人数
            val tv_match_card_image = holder.getView(R.id.tv_match_card_image) as ImageView?//匹配卡片图片
            tv_match_card_title?.setText(data.title)
            // The count and the playing string are joined with no separator, so an onlineCount of
            // 8 gives "8" followed directly by that string's text.
            tv_match_card_online?.setText(String.format("%s%s", data.onlineCount, tv_match_card_online.getContext().getString(R.string.live_make_friend_playing)))
            // Uses the shared optionsImage, so grid images get the same default_image placeholder
            // setting as the room cards.
            LZImageLoader.getInstance().displayImage(data.imageUrl, tv_match_card_image, optionsImage)
        }
    }
}
