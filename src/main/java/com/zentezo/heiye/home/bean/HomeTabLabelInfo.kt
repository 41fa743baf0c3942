package com.zentezo.heiye.home.bean

/**
 * A label shown on a bottom tab (the server's TabLabelInfo): a label counts as new again whenever
 * its id, update time or name changes.
 */
data class HomeTabLabelInfo(
    val labelID: Long? = null,
    val labelUpdateTime: Long? = null,
    val labelName: String? = null
)
