/*
 * Shows scene cards in a three-column grid inside the BaseGameMainItemView frame, supplying the
 * adapter, grid layout manager and spacing that the base class asks for. The card list is owned
 * here and handed by reference to MatchGridViewAdapter. setPPSceneCards refills that same list and
 * then calls notifyChangeList. A click on a grid cell is turned back into its PPSceneCard by
 * indexing the same list, and that card is passed to the registered listener.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter.MatchGridViewAdapter
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView

class MatchGridItemView : BaseGameMainItemView {
    private var matchItemViewClickListenter: OnMatchItemViewClickListenter? = null
    /**
     * Shared with the adapter for the view's lifetime; it is refilled in place and never replaced,
     * since it is a val.
     */
    private val sceneCards = arrayListOf<PPSceneCard>()

    private var isMult = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context?, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override fun getContentAdapter(): RecyclerView.Adapter<*> {
        val adapter = MatchGridViewAdapter(sceneCards)
        adapter.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
            run {
                // The adapter position indexes sceneCards directly, which lines up because the
                // adapter was built over this same list.
                matchItemViewClickListenter?.onMatchItemViewClick(sceneCards[position])
            }
        })
        return adapter
    }

    override fun getContentLayoutManager(): RecyclerView.LayoutManager {
        // Three columns; MyItemDecoration assumes this count by taking the position modulo 3.
        return GridLayoutManager(context, 3)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return MyItemDecoration()
    }

    fun setOnMatchItemViewClickListenter(clickListenter: OnMatchItemViewClickListenter) {
        matchItemViewClickListenter = clickListenter
    }

    fun setPPSceneCards(pPSceneCards: ArrayList<PPSceneCard>?) {
        // A null list leaves the current cards untouched, while an empty list clears the grid.
        if (pPSceneCards != null) {
            sceneCards.clear()
            sceneCards.addAll(pPSceneCards)
            notifyChangeList()
        }
    }

    override fun getOptionsView(tag: String, clickListenter: OnClickListener): View {
        val view = IconFontTextView(context)
        view.text = tag
        view.textSize = 20f
        view.setPadding(0, 0, 0, 0)
        view.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        view.setOnClickListener(clickListenter)
        return view
    }


    class MyItemDecoration : RecyclerView.ItemDecoration() {
        /**
         *
         * 网格布局的item在网格内的位置（下标）
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val itemposition = parent.getChildAdapterPosition(view)
            // The column comes from the adapter position, e.g. position 4 gives 4 % 3 = 1, the
            // middle column.
            val index = itemposition % 3
            val space = DensityUtils.dpToPx(6f)
            // Edge columns get space only on their inner side and the middle column gets it on
            // both sides, so each gap between neighbours is 12dp (6 + 6) and the outer edges get
            // none.
            if (0 == index) {
                // 第一列
                outRect.right = space
            }
            if (1 == index) {
                // 中间那列
                outRect.left = space
                outRect.right = space
            }

            if (2 == index) {
                // 第三列
                outRect.left = space
            }
            // 处理底部间距
            outRect.bottom = space
        }
    }

    interface OnMatchItemViewClickListenter {
        fun onMatchItemViewClick(pPSceneCard: PPSceneCard)
    }

}
