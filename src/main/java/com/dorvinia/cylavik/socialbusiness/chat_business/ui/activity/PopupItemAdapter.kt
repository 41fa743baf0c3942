/*
 * Builds the rows of a ListView as centred TextViews made in code, and it reuses convertView
 * whenever the list offers one. Each row keeps its position in its tag. The row's own click
 * listener reads that tag, dismisses activity.mMoreOprPopWindow, and then passes the click to the
 * supplied OnItemClickListener with the given listView. The resource id 0 given to ArrayAdapter is
 * never used, because getView never inflates a layout.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.dorvinia.cylavik.socialbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.common.base.utils.DensityUtils

/**
 * Description: 弹窗项适配器
 */
class PopupItemAdapter(
    private val activity: TrendSquarePrivateChatActivity,
    private val listener: AdapterView.OnItemClickListener,
    private val listView: ListView,
    private val items: Array<String>
) : ArrayAdapter<String>(activity, 0, items) {

    // 列表项内边距与最小宽度
    private val horizontalPadding = DensityUtils.dpToPx(16f)
    /**
     * The dp values are converted to pixels once, when the adapter is constructed, and every row
     * shares them.
     */
    private val verticalPadding = DensityUtils.dpToPx(16f)
    private val minItemWidth = DensityUtils.dpToPx(80f)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        MethodTracer.begin(111988)

        var itemView = convertView

        if (itemView == null) {
            // A new view is made only when there is none to recycle. A recycled view keeps the
            // listener it got here, so the listener reads the position from the tag at click time
            // instead of capturing it.
            itemView = TextView(parent.context).apply {
                textSize = 12f
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(
                    horizontalPadding, verticalPadding,
                    horizontalPadding, verticalPadding
                )
                setTextColor(Color.BLACK)
                minimumWidth = minItemWidth
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.base_list_item_selector)

                // 设置点击事件
                setOnClickListener {
                    handleItemClick(activity, listener, listView, it.tag as Int, this@PopupItemAdapter, it)
                }
            }
        }


        (itemView as TextView).text = getItem(position)
        // The tag has to be reset on every bind because recycled views move between positions.
        // handleItemClick casts this value to Int.
        itemView.tag = position


        MethodTracer.end(111988)
        return itemView
    }

    companion object {

        /**
         * For an ArrayAdapter, getItemId returns the position itself. The listener therefore
         * receives the same position and id, for example 2 and 2 for the third row.
         */
        private fun handleItemClick(
            activity: TrendSquarePrivateChatActivity,
            listener: AdapterView.OnItemClickListener,
            listView: ListView,
            position: Int,
            adapter: ArrayAdapter<String>,
            view: View
        ) {
            MethodTracer.begin(111989)

            // 安全调用弹窗关闭
            activity.mMoreOprPopWindow?.dismiss()

            // 执行外部监听
            listener.onItemClick(listView, view, position, adapter.getItemId(position))

            MethodTracer.end(111989)
        }
    }
}
