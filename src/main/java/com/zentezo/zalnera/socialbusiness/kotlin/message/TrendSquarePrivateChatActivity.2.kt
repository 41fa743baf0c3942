package com.zentezo.zalnera.socialbusiness.kotlin.message

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.socialbusiness.R

class TrendSquarePrivateChatActivity {
    /**
     * Popup row adapter that builds each row as a TextView in code instead of inflating a layout.
     */
    internal class PopupListAdapter(
        private val activity: TrendSquarePrivateChatActivity,
        private val listener: AdapterView.OnItemClickListener,
        private val listView: ListView,
        items: Array<String>?,
        context: Context?, resource: Int, objects: Array<String?>?
    ) : ArrayAdapter<String>(context, resource, objects) {
        private val horizontalPadding: Int
        private val verticalPadding: Int
        private val minWidth: Int
        /**
         * Only a new row gets its size, padding, colors and click handler; a recycled convertView
         * keeps those and only has its text replaced.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                val textView = TextView(parent.context)
                view = textView
                textView.textSize = 12f
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textView.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                // Packed ARGB color int; -0x1000000 is 0xFF000000 in two's complement.
                textView.setTextColor(-0x1000000)
                textView.minimumWidth = minWidth
                textView.gravity = Gravity.CENTER
                textView.setBackgroundResource(R.drawable.lizhi_list_item_selector)
                // forward the tap to the popup's item listener
                textView.setOnClickListener {
                    // Passes listView as the parent argument, matching what an AdapterView item
                    // click would report.
                    listener.onItemClick(listView, it, position, getItemId(position))
                }
            }
            (view as TextView).text = getItem(position)
            return view
        }

        /**
         * Pixel sizes are computed once so getView does no dp conversion per row: 16dp padding on
         * every side, rows at least 80dp wide.
         */
        init {
            horizontalPadding = DensityUtils.dpToPx(16f)
            verticalPadding = DensityUtils.dpToPx(16f)
            minWidth = DensityUtils.dpToPx(80f)
        }
    }
}
