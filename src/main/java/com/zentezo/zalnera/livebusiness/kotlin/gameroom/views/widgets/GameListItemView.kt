/*
 * Feeds a scrolling list of live game cards to the RecyclerView supplied by the base view, keeping
 * a head card at index 0, appending cards page by page and sometimes adding an end marker. The
 * adapter picks a provider for each item by its class and forwards clicks and load-more requests
 * to one registered listener. It also swaps a filter icon option for a filter result option.
 * Showing a result hides the icon. The cancel button brings the icon back, resets the stored
 * filter and posts a change event. ready() seeds the list with the head card.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.widgets

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans.GameMatchLiveCard
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans.GameRoomCard
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans.GameRoomCardHead
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter.provider.GameRoomHeadtemViewProvider
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter.provider.GameRoomListItemViewProvider
import com.zentezo.hy.basic.bean.HomeEndItemModel
import com.dorvinia.cylavik.common.base.models.storage.GameFilterStore
import com.zentezo.zalnera.livebusiness.kotlin.gamefilter.models.events.GameFilterChangedEvent
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.ui.adapters.LZMultiTypeAdapter
import com.zentezo.hy.basic.ui.adapters.base.HomeHolderLastItemProvider
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.livebusiness.R

import me.drakeet.multitype.Item

import org.greenrobot.eventbus.EventBus

class GameListItemView : BaseGameMainItemView {
    /**
     * The adapter built in getContentAdapter uses this list, so each change here needs a notify
     * call before the view updates.
     */
    private val items = arrayListOf<Item>()
    /**
     * The head item, which is replaced only when setGameRoomAvatars finds no head at index 0.
     */
    private var headCard = GameRoomCardHead()
    /**
     * Set by renderLiveGameCards and reported to the load-more provider through getIsLastPage.
     */
    private var lastPage = false
    /**
     * Items go to providers by class: GameMatchLiveCard, GameRoomCardHead and HomeEndItemModel are
     * the only classes registered here.
     */
    override fun getContentAdapter(): RecyclerView.Adapter<*> {
        val adapter = LZMultiTypeAdapter(items)
        val provider = GameRoomListItemViewProvider()
        val headtemViewProvider = GameRoomHeadtemViewProvider()
        headtemViewProvider.setOnProviderClickListener(object : GameRoomHeadtemViewProvider.OnGameRoomHeadtemViewProviderClick {
            override fun onClick() {
                itemClickListener?.onGameRandomMatch()
            }

        })
        provider.setOnProviderClickListener(object : GameRoomListItemViewProvider.OnGameRoomListItemViewProviderClick {
            override fun onClick(gameRoomCard: GameMatchLiveCard) {
                itemClickListener?.onGameItemViewClick(gameRoomCard)
            }

        })
        adapter.register(GameMatchLiveCard::class.java, provider)
        adapter.register(GameRoomCardHead::class.java, headtemViewProvider)
        adapter.register(HomeEndItemModel::class.java, HomeHolderLastItemProvider())
        return adapter
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return MyItemDecoration()
    }

    /**
     * The contents of itemList are not read. A non-null list resets items to the lone head card
     * and drops every loaded card.
     */
    fun setGameRoom(itemList: ArrayList<GameRoomCard>?) {
        if (itemList != null) {
            items.clear()
            items.add(headCard)
            notifyDataChanged()
        }
    }

    /**
     * If index 0 already holds a head, the avatars update it in place. Otherwise a new head is
     * created and inserted at 0. Either way, only position 0 is notified.
     */
    fun setGameRoomAvatars(itemList: ArrayList<String>?) {
        if (itemList != null && itemList.size > 0) {
            if (items.size > 0 && items[0] is GameRoomCardHead) {
                val head = items[0] as GameRoomCardHead
                head.setAvatars(itemList)
            } else {
                headCard = GameRoomCardHead()
                headCard.setAvatars(itemList)
                items.add(0, headCard)
            }
            mAdapter?.notifyItemChanged(0)
        }
    }

    private var itemClickListener: OnGameItemViewClickListenter? = null
    fun setOnGameItemViewClickListenter(listener: OnGameItemViewClickListenter) {
        itemClickListener = listener
    }

    /**
     * Builds a 20 sp, right-aligned, unpadded text option. The option whose tag equals iconTag is
     * kept so the filter result can hide and restore it.
     */
    override fun getOptionsView(tag: String, clickListenter: OnClickListener): View {
        val iconView = OptionIconfView(context)
        iconView.text = tag
        iconView.textSize = 20f
        iconView.setPadding(0, 0, 0, 0)
        iconView.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        iconView.setOnClickListener(clickListenter)
        // Until this runs, filterOptionView is null, so renderFilterResult and the cancel click
        // cannot toggle the icon.
        if (iconTag == tag) {
            filterOptionView = iconView
        }
        return iconView
    }

    /**
     * Callbacks for the host: a load-more request, a tap on a card and a tap on the head.
     */
    interface OnGameItemViewClickListenter {
        fun onLoadMoreDoing()
        fun onGameItemViewClick(gameRoomCard: GameMatchLiveCard)
        fun onGameRandomMatch()
    }

    /**
     * Runs the base setup first and then seeds the list with the head card.
     */
    override fun ready() {
        super.ready()
        items.add(headCard)
        notifyDataChanged()
    }

    override fun getContentLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    override fun openLoadMoreItemContent(): OnLoadMoreItemProvider? {
        return object : OnLoadMoreItemProvider() {
            override fun getIsLastPage(): Boolean {
                return lastPage
            }

            override fun onLoadMoreDoing() {
                itemClickListener?.onLoadMoreDoing()
            }

        }
    }

    /**
     * A refresh rebuilds the list from the head card. If a refresh brings no cards, the empty text
     * is shown and the method returns before lastPage or the adapter is touched. Otherwise cards
     * are appended after the current end.
     */
    fun renderLiveGameCards(
        isRefresh: Boolean,
        lastPage: Boolean,
        liveGameCards: List<GameMatchLiveCard>
    ) {
        finishLoading()
        if (isRefresh) {
            items.clear()
            items.add(headCard)
            if (liveGameCards.isEmpty()) {
                val emptyText = context.getString(R.string.live_make_friend_game_empty_type)
                showErrorOrEmptyText(true, emptyText)
                return
            }
        }
        isEmpty = false

        if (items.size > 0) {
            mRecyclerView?.isNestedScrollingEnabled = true
            // This is the first new position. For example, with a head and 10 cards it is 11.
            // Appending 5 cards and an end item then notifies 6 positions starting at 11.
            var lastindex = items.size
            items.addAll(liveGameCards)
            this.lastPage = lastPage
            if (lastPage) {
                // The end marker is added only when the list holds more than three items, counting
                // the head. A head with two cards gives 3, so nested scrolling is turned off
                // instead.
                if (items.size > 3) {
                    val endItemModel = HomeEndItemModel()
                    items.add(endItemModel)
                } else {
                    mRecyclerView?.isNestedScrollingEnabled = false
                }
            }
            if (isRefresh) {
                mAdapter!!.notifyDataSetChanged()
            } else {
                if (lastindex > 0) {
                    mAdapter!!.notifyItemRangeInserted(lastindex, items.size - lastindex)
                    mAdapter!!.notifyItemRangeChanged(lastindex, items.size - lastindex)
                } else {
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    private var filterOptionView: OptionIconfView? = null
    private var filterResultView: View? = null
    private var filterCancelView: IconFontTextView? = null
    private var filterResultText: TextView? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Passes the call to the base view unchanged.
     */
    override fun addOptionsView(tag: String, clickListenter: OnClickListener): BaseGameMainItemView {
        return super.addOptionsView(tag, clickListenter);
    }

    override fun addOptionsView(
        tag: String,
        view: View,
        clickListenter: OnClickListener
    ): BaseGameMainItemView {
        // Only the option tagged filterResultTag is wired here. Its layout must contain
        // iconf_filter_cancel and iconf_filter_name, which are looked up once.
        if (filterResultTag == tag) {
            filterResultView = view
            filterCancelView = view.findViewById<IconFontTextView>(R.id.iconf_filter_cancel)
            filterResultText = view.findViewById<TextView>(R.id.iconf_filter_name)
            filterCancelView?.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    // Cancelling brings the icon option back and resets the store to type 0 with
                    // an empty name. It then posts an event carrying the same values so
                    // subscribers see the reset.
                    filterResultView?.visibility = View.GONE
                    filterOptionView?.visibility = View.VISIBLE
                    GameFilterStore.setFilterType(0)
                    GameFilterStore.setFilterName("")
                    EventBus.getDefault().post(GameFilterChangedEvent(0, ""))
                }
            })
            filterResultText?.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    // Tapping the result text runs the icon option's click listener, even while
                    // the icon is hidden.
                    filterOptionView?.performClick()
                }
            })
        }
        return super.addOptionsView(tag, view, clickListenter)
    }

    /**
     * The result view is shown only for non-empty text that differs from the fixed literal. Any
     * other text leaves both views as they are, so going back to the icon needs the cancel click.
     */
    fun renderFilterResult(text: String?) {
        if (!TextUtils.isEmpty(text) && "不限".equals(text).not()) {
            filterResultView?.visibility = View.VISIBLE
            filterOptionView?.visibility = View.GONE
            filterResultText?.text = text
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * These tags are mutable and are read by getOptionsView and addOptionsView to decide which
     * options to capture.
     */
    companion object {
        var createTag = "create"
        var iconTag = "\uE934"
        //筛选结果结果
        var filterResultTag = "filter_result"
    }

    /**
     * Gives every row an 11 dp bottom gap, converted to pixels when layout runs, whatever its
     * adapter position.
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val totalCoulm = 3
            var mod = parent.getChildAdapterPosition(view) % totalCoulm
            outRect.bottom = DensityUtils.dpToPx(11f)
        }

    }
}
