/*
 * Shows scene cards as a vertical list inside the BaseGameMainItemView frame: either all of them
 * or just the first, depending on the isMult flag. The flag decides both which adapter
 * getContentAdapter builds and how setPPSceneCards filters incoming cards. setMult calls
 * resetContent whenever the flag actually changes. The card list is owned here and shared by
 * reference with whichever adapter is built, so clicks map positions straight back to cards.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.PPSceneCard
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter.MatchItemAdapter
import com.zentezo.zalnera.livebusiness.kotlin.gameroom.views.adapter.MatchMultItemAdapter
import com.dorvinia.cylavik.common.base.utils.DensityUtils

class MatchItemView : BaseGameMainItemView {
    private var matchItemViewClickListenter: OnMatchItemViewClickListenter? = null
    private val sceneCards = arrayListOf<PPSceneCard>()

    /**
     * Read each time getContentAdapter or setPPSceneCards runs, and changed only through setMult.
     */
    private var isMult = false

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context?, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    override fun getContentAdapter(): RecyclerView.Adapter<*> {
        // Multi mode uses MatchMultItemAdapter and single mode uses MatchItemAdapter; both are
        // built over the same sceneCards list.
        if (isMult) {
            val adapter = MatchMultItemAdapter(sceneCards)
            adapter.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                run {
                    matchItemViewClickListenter?.onMatchItemViewClick(sceneCards[position])
                }
            })
            return adapter
        } else {
            val adapter = MatchItemAdapter(sceneCards)
            adapter.setOnItemClickListener(AdapterView.OnItemClickListener { _, _, position, _ ->
                run {
                    matchItemViewClickListenter?.onMatchItemViewClick(sceneCards[position])
                }
            })
            return adapter
        }
    }

    override fun getContentLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return MyItemDecoration()
    }

    fun setOnMatchItemViewClickListenter(clickListenter: OnMatchItemViewClickListenter) {
        matchItemViewClickListenter = clickListenter
    }

    fun setPPSceneCards(pPSceneCards: ArrayList<PPSceneCard>?) {
        if (pPSceneCards != null) {
            sceneCards.clear()
            if (isMult) {
                sceneCards.addAll(pPSceneCards)
            } else {
                // Single mode keeps only the first card, e.g. three cards in give a one-row list;
                // an empty input leaves the list empty.
                if (pPSceneCards.isNotEmpty()) {
                    sceneCards.add(pPSceneCards[0])
                }
            }
            refreshContent()
        }
    }

    override fun createOptionView(tag: String, clickListenter: OnClickListener): View {
        val view = OptionView(context)
        view.text = tag
        view.setOnClickListener(clickListenter)
        return view
    }


    class MyItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * 处理item间距
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Each row gets 11dp beneath it and no side offsets.
            outRect.bottom = DensityUtils.dpToPx(11f)
        }
    }

    interface OnMatchItemViewClickListenter {
        fun onMatchItemViewClick(pPSceneCard: PPSceneCard)
    }

    @Synchronized
    fun setMult(mult: Boolean) {
        // Setting the same value again returns early and skips resetContent.
        if (isMult == mult) {
            return
        }
        // Cards already held are not refiltered here, so switching to multi mode still shows only
        // the one card kept earlier until setPPSceneCards runs again; calling setMult before
        // setPPSceneCards avoids this.
        isMult = mult
        resetContent()
    }
}
