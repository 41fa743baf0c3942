/*
 * Pairs a tab id with optional tab data read from a structPPMainPreferTab. A missing id becomes an
 * empty string and missing data becomes null.
 */
package com.zentezo.hy.common.common.home.bean

import com.zentezo.zalnera.ZalneRaBusiness.structPPMainPreferTab

class PPMainPreferTabData(var tabId: String, var tabData: PPMainPageTabData?) {
    constructor(item: structPPMainPreferTab) : this(
        tabId = if (item.hasTabId()) item.tabId else "",
        tabData = if (item.hasTabData()) PPMainPageTabData(item.tabData) else null
    )

    // Copies the tab without its image, color and SVGA resources so the default ones are used
    fun useDefaultResource(): PPMainPreferTabData {
        val newTabData = tabData?.let { current ->
            PPMainPageTabData().apply {
                name = current.name
                funcSwitch = current.funcSwitch
                hint = current.hint
                isDefaultSelected = current.isDefaultSelected
                // The sub-tab list is shared by reference, so a change made through either
                // instance shows in both.
                mPPSubTabDatas = current.mPPSubTabDatas
            }
        }
        // When tabData is null, the copy keeps the same id with null data.
        return PPMainPreferTabData(tabId, newTabData)
    }

    override fun toString(): String {
        return "PPMainPreferTabData(tabId='$tabId', tabData=$tabData)"
    }
}
