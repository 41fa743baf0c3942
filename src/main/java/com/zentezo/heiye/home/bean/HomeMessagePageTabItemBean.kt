package com.zentezo.heiye.home.bean

import androidx.annotation.DrawableRes
import com.zentezo.hy.basic.ui.widget.tab.bean.SpiderAbsPageTabItemBean

/**
 * A tab of the home message page; selectedIconRes is the indicator drawn under the selected tab.
 */
class HomeMessagePageTabItemBean : SpiderAbsPageTabItemBean() {

    @DrawableRes
    var selectedIconRes: Int = 0
}
