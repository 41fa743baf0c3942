/*
 * Renders LiveGuessYouLikeInfo rows, using home_guess_you_like_layout_item as both view type and
 * layout. convert binds a row only when its root view is a LiveGuessYouLikeView. It hands that
 * view the recommendation list, the IProvider given at construction and the row position.
 */
package app.home.live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.livehome.providers.holder.PBLiveGuessYouLikeItemHolder
import com.zentezo.heiye.home.livehome.views.LiveGuessYouLikeView
import com.zentezo.hy.basic.temp.home.bean.LiveGuessYouLikeInfo
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.provider.ItemProvider

class PBLiveGuessYouLikeProvider constructor(private val provider: LiveGuessYouLikeView.IProvider) :
    ItemProvider() {

    /**
     * Holds only the most recently converted view and is overwritten on each convert.
     */
    private var guessYouLikeView: LiveGuessYouLikeView? = null

    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        return PBLiveGuessYouLikeItemHolder(view)
    }

    override fun getViewType(): Int {
        return R.layout.home_guess_you_like_layout_item
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is LiveGuessYouLikeInfo
    }


    override fun getLayoutRes(): Int {
        return R.layout.home_guess_you_like_layout_item
    }

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        val data = item as LiveGuessYouLikeInfo
        val contentView = helper.itemView
        // Rows whose root is another view type are left unbound, with no error.
        if (contentView is LiveGuessYouLikeView) {
            guessYouLikeView = contentView
            contentView.bindData(data.playRecommendList, provider, position)
        }
    }
}
