/*
 * Shows game room cards in a three-column grid by filling in the hooks of BaseGameMainItemView:
 * the adapter, the layout manager, the item spacing and an options view. setGameRoom refills the
 * gameRooms list in place, appends one extra card and calls notifyChangeList. The adapter built in
 * getContentAdapter reads that same list. A click looks up the card at the clicked position and
 * passes it to the listener registered through setOnGameItemViewClickListenter.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.beans.GameRoomCard
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter.GameItemAdapter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.ui.adapters.base.BaseRecylerAdapter
import com.dorvinia.cylavik.livebusiness.R

class GameItemView : BaseGameMainItemView {


    /**
     * The adapter holds this same list instance, so it is only changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private var gameRooms = ArrayList<GameRoomCard>()

    private var clickListener: OnGameItemViewClickListenter? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    override fun getContentAdapter(): RecyclerView.Adapter<*> {
        var contentAdapter: BaseRecylerAdapter<GameRoomCard> = GameItemAdapter(gameRooms)
        contentAdapter.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                clickListener?.run {
                    // The position indexes gameRooms directly, so a click on the last cell hands
                    // over the appended extra card. With no listener set, clicks are ignored.
                    onGameItemViewClick(gameRooms[position])
                }
            }
        })
        return contentAdapter
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return MyItemDecoration()
    }
    fun setGameRoom(room :ArrayList<GameRoomCard>?){

        // A null argument keeps the current cards and skips the refresh. An empty list leaves only
        // the extra card.
        room?.run {
            this@GameItemView.gameRooms.clear()
            this@GameItemView.gameRooms.addAll(room)
            // an extra card always follows the rooms
            this@GameItemView.gameRooms.add(GameRoomCard.createExtraCard())
            notifyChangeList()
        }

    }

    fun setOnGameItemViewClickListenter(listener : OnGameItemViewClickListenter) {
        this.clickListener = listener
    }

    override fun getOptionsView(tag: String,clickListenter: View.OnClickListener): View {
        // Inflated without a parent, so it is not attached here; the tag argument is not used.
        var optionsView = LayoutInflater.from(context).inflate(R.layout.view_more_feedback, null, false)
        optionsView.setOnClickListener(clickListenter)
        return  optionsView
    }

    override fun getContentLayoutManager(): GridLayoutManager {
        // The column count of 3 must match `right` in MyItemDecoration, which works out each
        // cell's column from its adapter position.
        return GridLayoutManager(context,3 )
    }

    interface OnGameItemViewClickListenter{
        fun onGameItemViewClick(card: GameRoomCard)
    }

    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val right = 3
            // For example, position 7 gives 7 % 3 = 1, the middle column. This assumes every item
            // spans exactly one column.
            val column = position % right
            val edgeWidth = DensityUtils.dpToPx(16.0f)
            val itemSpace = DensityUtils.dpToPx(11.0f)

            // Half of the 11dp item gap. Each outer column gets 5.5dp on its inner side and the
            // middle column gets it on both sides, so every gap between neighbouring cells adds up
            // to 11dp.
            val spaceWidth = DensityUtils.dpToPx(5.5f)

            if (column == 0) {
                outRect.right = spaceWidth
            }
            if (column == 1) {
                outRect.left = spaceWidth
                outRect.right = spaceWidth
            }
            if (column == 2) {
                outRect.left = spaceWidth
            }
        }
    }
}
