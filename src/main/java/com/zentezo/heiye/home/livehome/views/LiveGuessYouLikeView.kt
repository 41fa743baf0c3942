package com.zentezo.heiye.home.livehome.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.live.LiveGuessYouLikeProvider
import com.zentezo.heiye.home.databinding.HomeGuessYouLikeLayoutBinding
import com.zentezo.hy.basic.temp.home.bean.LiveMediaPlayRecommend
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter

/**
 * 猜你喜欢: a title over a horizontal list of voice cards, one LiveGuessYouLikeItemView a card.
 */
class LiveGuessYouLikeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * What the list needs from the page that shows it.
     */
    interface IProvider {
        fun getTabName(): String

        fun isOfficialRecommendNotEmpty(): Boolean
    }

    private val binding: HomeGuessYouLikeLayoutBinding

    private val itemProvider = LiveGuessYouLikeProvider()

    private val adapter: LzMultipleItemAdapter<ItemBean>

    init {
        orientation = VERTICAL
        binding = HomeGuessYouLikeLayoutBinding.inflate(LayoutInflater.from(context), this)
        binding.guessList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = LzMultipleItemAdapter(binding.guessList, itemProvider)
        binding.guessList.adapter = adapter
    }

    /**
     * Shows the cards under the page's current tab; position is the list's place in the feed.
     */
    fun bindData(data: List<LiveMediaPlayRecommend>?, provider: IProvider, position: Int) {
        itemProvider.setTabName(provider.getTabName())
        itemProvider.position = position
        adapter.setNewData(data?.toMutableList<ItemBean>() ?: mutableListOf())
    }
}
