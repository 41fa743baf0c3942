/*
 * Binds PPSceneCard items into view_mult_match_item cards: createItemView inflates the card, and
 * bindItemView fetches its image, title, count and card views. An empty card only gets the tinted
 * color resource as its background. A filled card gets its title, an online count with a tip
 * string, a background parsed from bgColor, and its image, which is loaded without extra options.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

class MatchMultItemAdapter(list: ArrayList<PPSceneCard>)
    : BaseRecylerAdapter<PPSceneCard>(list) {
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        // Throws through !! if parent is null; the view is returned unattached.
        return LayoutInflater.from(parent?.context!!).inflate(R.layout.view_mult_match_item, parent, false)
    }

    override fun bindItemView(holder: ViewHolder?, position: Int, data: PPSceneCard?) {
        var ivMatchIconImage = holder?.getImageView(R.id.ivMatchIconImage)  //匹配卡片图片
        var tvMatchTitle = holder?.getView(R.id.tvMatchTitle) as TextView?  //匹配卡片标题
        var tvMatchPeople = holder?.getView(R.id.tvMatchPeople) as TextView?  //匹配卡片人数
        var cardMatchItem = holder?.getView(R.id.cardMatchItem) as CardView? //匹配卡片布局
        if (data !== null) {
            if (data.isEmptyCard){
                // The title, count and image are not touched for an empty card.
                cardMatchItem?.setCardBackgroundColor(ContextCompat.getColor(cardMatchItem.context, R.color.color_0c000000))
            } else {
                tvMatchTitle?.text = data.title
                tvMatchPeople?.text = String.format("%s%s", data.onlineCount, tvMatchPeople.context.getString(R.string.match_live_online_tip))
                try {
                    // 0xFF3366CC gives "#ff3366cc"; shorter values are zero-padded to 6 or 8 digits,
                    // and values that still do not fit throw and are only logged.
                    val color = if (data.bgColor > 0xFFFFFFL) String.format("#%08x", data.bgColor) else String.format("#%06x", data.bgColor)
                    // The safe call skips the color when the card view is missing, but a bad
                    // bgColor still throws inside parseColor and lands in the catch.
                    cardMatchItem?.setCardBackgroundColor(Color.parseColor(color))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                LZImageLoader.getInstance().displayImage(data.imageUrl, ivMatchIconImage)
            }
        }
    }
}
