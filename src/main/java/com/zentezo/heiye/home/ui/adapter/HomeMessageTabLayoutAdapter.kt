/*
 * Builds one tab view per position, filling it from that position's data item and passing
 * throttled clicks to the adapter's item binder with the position and item.
 */
package com.zentezo.heiye.home.ui.adapter

import android.content.Context
import android.view.View
import com.zentezo.heiye.home.bean.HomeMessagePageTabItemBean
import com.zentezo.heiye.home.ui.widget.HomeMessagePageTabLayoutItemView
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderAbsTabLayoutAdapter

class HomeMessageTabLayoutAdapter : SpiderAbsTabLayoutAdapter() {

    override fun createView(context: Context, position: Int): View {
        return HomeMessagePageTabLayoutItemView(context).apply {
            // The cast throws ClassCastException if the item at this position is not a
            // HomeMessagePageTabItemBean.
            renderData(position, getData()[position] as HomeMessagePageTabItemBean)
            // getData()[position] is read when the click happens, so it reflects the list at that
            // time.
            limitClick {
                (getItemBinder() as ((Int, Any?) -> Unit)?)?.invoke(
                    position,
                    getData()[position]
                )
            }
        }
    }

    companion object
}
