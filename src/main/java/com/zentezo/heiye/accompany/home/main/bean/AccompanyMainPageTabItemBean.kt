/*
 * Tab item data that adds a drawable resource id for the selected-state icon to the shared base
 * tab item bean.
 */
package com.zentezo.heiye.accompany.home.main.bean

import androidx.annotation.DrawableRes
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean

class AccompanyMainPageTabItemBean : SpiderAbsPageTabItemBean() {

    @DrawableRes
    var selectedIconRes: Int = 0

    companion object {
        const val TAG = "AccompanyMainPageTabItemBean"

        const val TYPE = "TYPE"

    }


}
