/*
 * Supplies a multi-type adapter with rows for LiveMediaPlayRecommend items, using the same layout
 * id as both view type and layout. On convert it passes the stored tab name, the provider-wide
 * position field and the row's adapter position to the row's LiveGuessYouLikeItemView. On
 * onItemBound it stops that view's playback and then forwards the index and item to the optional
 * click callback. The bind callback goes to the holder and is not invoked here. setTabName should
 * run before rows are converted, or rows render with an empty tab name.
 */
package app.home.live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.livehome.providers.holder.LiveGuessYouLikeHolder
import com.zentezo.heiye.home.livehome.views.LiveGuessYouLikeItemView
import com.zentezo.hy.basic.temp.home.bean.LiveMediaPlayRecommend
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class LiveGuessYouLikeProvider(
    val onItemClick: ((index: Int, item: LiveMediaPlayRecommend) -> Unit)? = null,
    val onItemBind: ((itemView: View, item: LiveMediaPlayRecommend, index: Int) -> Unit)? = null
) : ItemProvider() {

    override fun getViewType(): Int {
        return R.layout.home_guess_you_like_item
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveMediaPlayRecommend
    }

    override fun getLayoutRes(): Int {
        return R.layout.home_guess_you_like_item
    }

    /**
     * Assigned from outside. It is passed to renderData next to the row's own adapter position, so
     * the two values can differ.
     */
    var position: Int = 0

    private var tabName: String = ""

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        return LiveGuessYouLikeHolder(view, onItemBind)
    }

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        // The cast throws if some other item type reaches this provider.
        val data = item as LiveMediaPlayRecommend
        helper.itemView.findViewById<LiveGuessYouLikeItemView>(R.id.liveGuessYouLikeItemView)
            .renderData(tabName, data, this.position, position)
    }

    override fun onItemBound(
        context: Context,
        helper: DevViewHolder,
        item: ItemBean,
        position: Int,
    ) {
        val data = item as LiveMediaPlayRecommend
        super.onItemBound(context, helper, data, position)
        val liveGuessYouLikeItemView =
            helper.itemView.findViewById<LiveGuessYouLikeItemView>(R.id.liveGuessYouLikeItemView)
        // Playback is stopped before the click callback runs, so the callback sees a stopped item
        // view.
        liveGuessYouLikeItemView.stopPlayback()
        // The adapter position is passed as the index, not the position field.
        onItemClick?.invoke(position, data)
    }

    fun setTabName(tabName: String) {
        this.tabName = tabName
    }
}
