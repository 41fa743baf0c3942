/*
 * Shows one game room as a fixed-height list row with a background image, the game name and a
 * selection marker, all taken from a GameRoomInfo. The constructor inflates the layout and
 * installs a click handler. setData then binds an item and remembers it. A tap reaches the
 * listener only after both setData and onItemClickListenter have been set.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.items

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans.GameRoomInfo
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R

class GameRoomItemView : RelativeLayout {

    /**
     * The last item bound; setData(null) leaves it unchanged.
     */
    var currentData: GameRoomInfo? = null

    var onItemClickListenter: OnItemClickListenter? = null
    private var radioDisplayImageOptions: ImageLoaderOptions? = null

    constructor(context: Context?) : super(context) {
        init(context)
    }

    private fun init(context: Context?) {
        View.inflate(context, R.layout.open_game_room_list_item, this)

        // The row fills its parent's width, and its height is 88dp converted to pixels.
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(88.0f))

        setLayoutParams(layoutParams)

        setOnClickListener {
            // Taps are ignored until both data and a listener exist.
            if (currentData != null && onItemClickListenter != null) {
                onItemClickListenter?.onItemClick(currentData!!)
            }
        }
    }

    /**
     * Builds the options on first use and caches them for later rows: RGB_565 decoding, centre
     * crop, and the default image as a placeholder while loading.
     */
    private fun getRadioDisplayImageOptions(): ImageLoaderOptions? {
        if (radioDisplayImageOptions == null) {
            radioDisplayImageOptions = ImageLoaderOptions.Builder().decodeFormat(
                ImageLoaderOptions.DecodeFormat.RGB_565).centerCrop().placeholder(
                R.drawable.default_image).build()
        }
        return radioDisplayImageOptions
    }

    fun setData(data: GameRoomInfo?) {
        // A null item keeps the row's previous content and data.
        data ?: return
        currentData = data
        if (radioDisplayImageOptions == null) {
            radioDisplayImageOptions = getRadioDisplayImageOptions()
        }
        //设置游戏背景图片
        LZImageLoader.getInstance().displayImage(data.backgroundUrl, findViewById<ImageView>(R.id.iv_GameBg), radioDisplayImageOptions)

        //设置游戏名称
        findViewById<TextView>(R.id.tv_Game_Title).text = data.gameName + ""

        //显示选中标识
        if (data.isSelected) {
            findViewById<IconFontTextView>(R.id.select_state).visibility = View.VISIBLE
        } else {
            // GONE, not INVISIBLE, so the hidden marker takes no layout space.
            findViewById<IconFontTextView>(R.id.select_state).visibility = View.GONE
        }
    }

    /**
     * Receives the item that was bound when the row was tapped.
     */
    interface OnItemClickListenter {
        fun onItemClick(gameRoomInfo: GameRoomInfo)
    }
}
