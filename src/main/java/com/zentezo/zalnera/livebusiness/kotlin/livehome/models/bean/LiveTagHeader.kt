package com.zentezo.zalnera.livebusiness.kotlin.livehome.models.bean

import com.zentezo.heiye.home.livehome.bean.ppHomeLiveTab
import com.zentezo.hy.basic.ui.multiadapter.ItemBean

/**
 * The tag header item of the home live list: the live tabs the server gave; the first is the
 * tab the list opens on.
 */
class LiveTagHeader(val ppHomeLiveTabs: List<ppHomeLiveTab>?) : ItemBean {
    val firstTab: ppHomeLiveTab?
        get() = ppHomeLiveTabs?.firstOrNull()
}
