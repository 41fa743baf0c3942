/*
 * Binds LiveMediaPlayRecommend items in a multi-type list and keeps at most one item's voice
 * playing. Each bind records its holder in a map keyed by position. It also hands the item view
 * the current tab name, guessYouLikePosition and onVoiceClick. When one item starts its voice, the
 * others can then be stopped. Call setTabName and setGuessYouLikePosition before binding, because
 * values are only read in convert.
 */
package com.zentezo.heiye.home.livehome.providers

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.livehome.providers.holder.LiveGuessYouLikeHolder
import com.zentezo.heiye.home.livehome.views.LiveGuessYouLikeItemView
import com.zentezo.hy.basic.temp.home.bean.LiveMediaPlayRecommend
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class LiveGuessYouLikeProvider constructor(
    val itemClickListener: ((Int, LiveMediaPlayRecommend) -> Unit)? = null,
    val callback: ((View, LiveMediaPlayRecommend, position: Int) -> Unit)? = null
) : ItemProvider<LiveMediaPlayRecommend, LiveGuessYouLikeHolder>() {

    private var tabName: String = ""
    private var guessYouLikePosition = 0
    /**
     * Entries are added or overwritten on each bind and never removed, so positions no longer on
     * screen can still hold a holder.
     */
    private val holderMap = mutableMapOf<Int, LiveGuessYouLikeHolder>()

    // stops the voice of every bound item except the one at the given position
    private fun onVoiceClick(position: Int) {
        // Example: holders at positions 0, 1 and 2 and a click at 1 stop voice on 0 and 2 only.
        for (entry in holderMap) {
            if (entry.key == position) {
                continue
            }
            val liveGuessYouLikeItemView = entry.value.itemView.findViewById<LiveGuessYouLikeItemView>(R.id.liveGuessYouLikeItemView)
            liveGuessYouLikeItemView.stopVoice()
        }
    }

    /**
     * Covers every holder still in the map, including any from earlier binds.
     */
    fun stopAllVoice() {
        for (entry in holderMap) {
            val liveGuessYouLikeItemView = entry.value.itemView.findViewById<LiveGuessYouLikeItemView>(R.id.liveGuessYouLikeItemView)
            liveGuessYouLikeItemView.stopVoice()
        }
    }

    fun setGuessYouLikePosition(position: Int) {
        this.guessYouLikePosition = position
    }

    fun setTabName(tabName: String) {
        this.tabName = tabName
    }

    /**
     * Returns the layout id as the view type, so this provider's type matches its layout resource.
     */
    override fun viewType(): Int = R.layout.home_guess_you_like_item

    override fun layout(): Int = R.layout.home_guess_you_like_item

    override fun isInstance(item: Any, position: Int): Boolean {
        return item is LiveMediaPlayRecommend
    }

    override fun create(view: View, parent: ViewGroup): LiveGuessYouLikeHolder {
        return LiveGuessYouLikeHolder(view, callback)
    }

    override fun convert(context: Context, holder: LiveGuessYouLikeHolder, data: LiveMediaPlayRecommend, position: Int) {
        // The holder is stored before setData so onVoiceClick can reach it once this item plays.
        holderMap[position] = holder
        val liveGuessYouLikeItemView = holder.itemView.findViewById<LiveGuessYouLikeItemView>(R.id.liveGuessYouLikeItemView)
        liveGuessYouLikeItemView.setData(tabName, data, guessYouLikePosition, position, ::onVoiceClick)
    }

    override fun onClick(context: Context, holder: LiveGuessYouLikeHolder, data: LiveMediaPlayRecommend, position: Int) {
        super.onClick(context, holder, data, position)
        val liveGuessYouLikeItemView = holder.itemView.findViewById<LiveGuessYouLikeItemView>(R.id.liveGuessYouLikeItemView)
        // Silences this item before passing the click on to itemClickListener.
        liveGuessYouLikeItemView.stopVoice()
        itemClickListener?.invoke(position, data)
    }
}
