/*
 * Holds the display settings of one main-page tab: text, images, font colors, an SVGA URL,
 * sub-tabs and whether it starts selected. The secondary constructor copies each optional struct
 * field only when its has-check passes, so absent fields keep their defaults, and it wraps each
 * sub-tab entry in a PPSubTabData.
 */
package com.zentezo.hy.common.common.home.bean

import com.zentezo.hy.basic.bean.PPSubTabData
import com.zentezo.zalnera.ZalneRaBusiness.structPPMainPageTabData

class PPMainPageTabData() {
    var cacheSelectedSvgaPath: String? = null
    var name: String? = null
    var funcSwitch: Boolean = false
    var hint: String? = null
    var selectedImgUrl: String? = null
    var unSelectedImgUrl: String? = null
    var selectedFontColor: String? = null
    var unSelectedFontColor: String? = null
    var selectedSvgaUrl: String? = null
    var mPPSubTabDatas: ArrayList<PPSubTabData>? = null
    var isDefaultSelected: Boolean = false

    constructor(structPPMainPageTabData: structPPMainPageTabData) : this() {
        if (structPPMainPageTabData.hasName()) name = structPPMainPageTabData.name
        if (structPPMainPageTabData.hasFuncSwitch()) funcSwitch = structPPMainPageTabData.funcSwitch
        if (structPPMainPageTabData.hasHint()) hint = structPPMainPageTabData.hint
        if (structPPMainPageTabData.hasSelectedImgUrl()) selectedImgUrl = structPPMainPageTabData.selectedImgUrl
        if (structPPMainPageTabData.hasUnSelectedImgUrl()) unSelectedImgUrl = structPPMainPageTabData.unSelectedImgUrl
        if (structPPMainPageTabData.hasSelectedFontColor()) selectedFontColor = structPPMainPageTabData.selectedFontColor
        if (structPPMainPageTabData.hasUnSelectedFontColor()) unSelectedFontColor = structPPMainPageTabData.unSelectedFontColor
        if (structPPMainPageTabData.hasSelectedSvgaUrl()) selectedSvgaUrl = structPPMainPageTabData.selectedSvgaUrl
        // A null source list leaves mPPSubTabDatas null, but an empty one gives an empty
        // ArrayList, so callers must handle both cases.
        mPPSubTabDatas = structPPMainPageTabData.subTabDataListList?.let { subTabDataList ->
            ArrayList(subTabDataList.map { PPSubTabData(it) })
        }
        // Unlike the fields above, defSelected is copied without a presence check.
        isDefaultSelected = structPPMainPageTabData.defSelected
    }

    /**
     * Only name and funcSwitch are printed, so URLs, colors and sub-tabs stay out of logs.
     */
    override fun toString(): String {
        return "PPMainPageTabData(name=$name, funcSwitch=$funcSwitch, )"
    }
}
