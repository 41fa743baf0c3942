/*
 * Binds GameRoomCard items into cards inflated from view_game_main_item, giving each one of three
 * looks: an empty placeholder, a create-room card, or a filled room card. createItemView builds
 * the view, and bindItemView fetches the child views from the holder and checks isEmptyCard first,
 * then isCreateCard. Only the filled look sets the title, online count, image and a background
 * parsed from bgColor; the other two looks use fixed color resources. A null item leaves the view
 * unchanged.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans.GameRoomCard
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import app.viewholder.ViewHolder
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

class GameItemAdapter(list: ArrayList<GameRoomCard>)
    :BaseRecylerAdapter<GameRoomCard>(list) {
    /**
     * Built once per adapter and passed to every image load in bindItemView, so all room cards
     * share one placeholder setting of R.drawable.default_image.
     */
    var optionsImage: ImageLoaderOptions? = ImageLoaderOptions.Builder()
            .placeholder(R.drawable.default_image)
            .build()

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        // The !! calls throw if parent is null; attachToRoot is false, so the parent only supplies
        // layout parameters and the view comes back unattached.
        return LayoutInflater.from(parent?.context!!).inflate(R.layout.view_game_main_item, parent!!, false)
    }

    override fun bindItemView(holder: ViewHolder?, position: Int, data: GameRoomCard?) {
        var ivGameCardView = holder?.getImageView(R.id.ivGameCardView)
        var llGameRoomCreateView = holder?.getView(R.id.llGameRoomCreateView) as LinearLayout?  //创建游戏房间卡片
        var tvGameRoomName = holder?.getView(R.id.tvGameRoomName) as TextView?  //游戏房间卡片标题
        var tvGameRoomNum = holder?.getView(R.id.tvGameRoomNum) as TextView?    //游戏房间卡片人数
        var rlGameCardView = holder?.getView(R.id.rlGameCardView) as CardView?  //游戏房间卡片布局
        var llGameInfoLayout = holder?.getView(R.id.llGameInfoLayout) as LinearLayout?  //游戏房间卡片信息布局
        if (data != null) {
            // isEmptyCard is checked before isCreateCard, so a card with both flags set shows the
            // empty look.
            if (data.isEmptyCard){
                llGameInfoLayout?.visibility = View.GONE
                llGameRoomCreateView?.visibility = View.GONE
                // The !! throws if the layout has no rlGameCardView, while the two layouts above
                // use safe calls and are simply skipped when missing.
                rlGameCardView!!.setCardBackgroundColor(
                        ContextCompat.getColor(rlGameCardView.context, R.color.color_0c000000))
            } else {
                if (data.isCreateCard){
                    llGameInfoLayout?.visibility = View.GONE
                    llGameRoomCreateView?.visibility = View.VISIBLE
                    rlGameCardView!!.setCardBackgroundColor(
                            ContextCompat.getColor(rlGameCardView.context, R.color.color_9ba3bb))
                } else {
                    try {
                        // Hex digits are zero-padded: 0xFF3366CC gives "#ff3366cc" (ARGB)
                        // and 0x3366CC gives "#3366cc" (opaque). Negative values
                        // make parseColor throw; the card then keeps its earlier background.
                        val color = if (data.bgColor > 0xFFFFFFL) String.format("#%08x", data.bgColor)
                                else String.format("#%06x", data.bgColor)
                        rlGameCardView!!.setCardBackgroundColor(Color.parseColor(color))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Each of the three branches sets the visibility of both layouts, so whichever
                    // look a view showed last is fully replaced.
                    llGameInfoLayout?.visibility = View.VISIBLE
                    llGameRoomCreateView?.visibility = View.GONE
                    tvGameRoomName?.text = data.name
                    // onlineCount goes through %s, so a count of 12 shows as "12".
                    tvGameRoomNum?.text = String.format("%s", data.onlineCount)
                    LZImageLoader.getInstance().displayImage(data.imageUrl, ivGameCardView, optionsImage)
                }
            }
        }
    }
}
