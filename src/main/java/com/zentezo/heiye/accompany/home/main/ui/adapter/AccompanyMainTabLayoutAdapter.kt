package com.zentezo.heiye.accompany.home.main.ui.adapter

import android.content.Context
import android.view.View
import com.zentezo.heiye.accompany.home.main.bean.AccompanyMainPageTabItemBean
import com.zentezo.heiye.accompany.home.main.ui.widget.AccompanyMainPageTabLayoutItemView
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ui.widget.tab.constract.SpiderAbsTabLayoutAdapter

class AccompanyMainTabLayoutAdapter : SpiderAbsTabLayoutAdapter() {

    override fun createView(context: Context, position: Int): View {
        // Every data entry must be an AccompanyMainPageTabItemBean, or the cast throws. The click
        // lambda reads getData()[position] when clicked, so a replaced list is what clicks see.
        return AccompanyMainPageTabLayoutItemView(context).also { view ->
            view.renderData(position, getData()[position] as AccompanyMainPageTabItemBean)
            view.limitClick {
                (getItemBinder() as ((Int, Any?) -> Unit)?)?.invoke(position, getData()[position])
            }
        }
    }

    companion object
}
