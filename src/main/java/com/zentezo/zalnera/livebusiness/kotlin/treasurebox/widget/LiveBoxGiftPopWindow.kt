/*
 * Shows a popup holding a vertical list of selected gifts, each row with add and reduce icons. A
 * row's icon click goes from the adapter's callback to the popup, which refreshes or removes that
 * row and then passes the same position, item and type on to the listener. On add, or on reduce
 * while the amount is above one, the popup itself does not change giftAmount. It only redraws the
 * row. The held list, the adapter data and dismissal on the last removal are tied together, so
 * list swaps should go through setListData.
 */
package com.zentezo.zalnera.livebusiness.kotlin.treasurebox.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnera.common.bean.PPSimpleGiftInfo
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.basic.ui.multiadapter.BaseQuickAdapter
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.livebusiness.R
import kotlin.math.roundToInt

class LiveBoxGiftPopWindow @JvmOverloads constructor(
    context: Context,
    list: MutableList<PPSimpleGiftInfo>,
    listener: TreasureBoxGiftClickListener
) :
    PopupWindow(context) {

    /**
     * Passed as the type argument of the click callback to tell the two icons apart.
     */
    companion object {
        const val TYPE_ADD = 1
        const val TYPE_REDUCE = 2
    }

    /**
     * Pixel size of the popup, kept after init; showAt uses mHeight to place it above the anchor.
     */
    private var mHeight = 0
    private var mWidth = 0

    private var mRecycleView: RecyclerView? = null

    private var adapter: BoxGiftAdapter? = null

    private var giftList: MutableList<PPSimpleGiftInfo> = mutableListOf()

    private var mListener: TreasureBoxGiftClickListener? = null

    init {

        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        val view = LayoutInflater.from(context).inflate(R.layout.layout_live_select_box_gift, null)
        contentView = view
        isFocusable = true
        // With clipping off, the window may be placed partly past the screen edges.
        isClippingEnabled = false
        isOutsideTouchable = false
        // Size is fixed in dp and converted to pixels, e.g. at density 3 this gives 672 by 489 px.
        height = (224 * context.resources.displayMetrics.density).roundToInt()
        width = (163 * context.resources.displayMetrics.density).roundToInt()
        mHeight = height
        mWidth = width
        mRecycleView = view.findViewById(R.id.mRecycleView)
        giftList = list
        mListener = listener
        bindAdapter(context)
    }

    private fun bindAdapter(context: Context){
        adapter = BoxGiftAdapter()
        val linearLayoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecycleView?.layoutManager = linearLayoutManager
        val itemDecorationV = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val listDrawable =
            ContextCompat.getDrawable(context, R.drawable.bg_select_gift_custom_divider)
        // If the divider drawable cannot be resolved, the decoration keeps its default divider.
        listDrawable?.let {
            itemDecorationV.setDrawable(it)
        }
        mRecycleView?.addItemDecoration(itemDecorationV)
        mRecycleView?.adapter = adapter
        adapter?.callback = { position, info, type ->
            when (type) {
                TYPE_ADD -> {
                    adapter?.notifyItemChanged(position)
                }
                TYPE_REDUCE -> {
                    // At one or less, a reduce removes the row instead of showing zero, and closes
                    // the popup once no gifts remain.
                    if (info.giftAmount > 1) {
                        adapter?.notifyItemChanged(position)
                    } else {
                        info.giftAmount = 0
                        giftList.remove(info)
                        adapter?.notifyItemRemoved(position)
                        if (giftList.size == 0) {
                            dismiss()
                        }
                    }
                }
            }
            mListener?.onItemTreasureBoxGiftClick(position, info, type)
        }
        adapter?.setNewData(giftList)
    }


    fun setListData(data: MutableList<PPSimpleGiftInfo>) {
        // This empties the old list before dropping it, unless the same list object that is
        // already held is passed in again.
        if (giftList !== data) {
            // Clearing in place also empties that list for any other holder of it.
            giftList.clear()
        }
        giftList = data
        adapter?.setNewData(data)
    }

    /**
     * Shows the popup above the anchor view.
     */
    fun showAt(anchor: View) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val x: Int = location.get(0)
        // Subtracting the popup height puts its bottom edge at the anchor's top, and the extra
        // 10dp lifts it further; e.g. with density 2, anchor top 800 and height 448, y = 800 - 448
        // - 20 = 332.
        val y: Int = location.get(1) - mHeight
        this.showAtLocation(
            anchor, Gravity.NO_GRAVITY, x,
            (y - (10 * anchor.context.resources.displayMetrics.density).roundToInt())
        )
    }

    fun destoryAndReset() {
        // Empties the held list in place without notifying the adapter.
        giftList.clear()
    }

    class BoxGiftAdapter :
        BaseQuickAdapter<PPSimpleGiftInfo, LzViewHolder<*>>(R.layout.live_selected_box_gift_item_view) {

        // Invoked with (position, item, type) when the add or reduce icon is clicked
        var callback: ((Int, PPSimpleGiftInfo, Int) -> Unit)? = null

        override fun convert(helper: LzViewHolder<*>, item: PPSimpleGiftInfo) {
            val giftImg = helper.getView<ImageView>(R.id.gift_img)
            giftImg?.let {
                GlideImageLoader.loadImage(
                    mContext,
                    item.giftCover!!,
                    it
                )
            }

            helper.setText2(R.id.giftCount, item.giftAmount.toString())
            val position = helper.layoutPosition
            helper.setOnClickListener2(R.id.reduceIcon, View.OnClickListener {
                // The position is read at click time rather than at bind time, so it stays correct
                // after earlier rows have been removed.
                callback?.invoke(helper.layoutPosition, item, TYPE_REDUCE)
            })
            helper.setOnClickListener2(R.id.addIcon, View.OnClickListener {
                callback?.invoke(helper.layoutPosition, item, TYPE_ADD)
            })
        }
    }

}
