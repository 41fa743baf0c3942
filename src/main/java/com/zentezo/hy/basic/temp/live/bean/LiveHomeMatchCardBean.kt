/*
 * Pairs a layout type with a nullable list of match cards.
 */
package com.zentezo.hy.basic.temp.live.bean

data class LiveHomeMatchCardBean(
    var layoutType: Int,
    var list: List<LiveCateMatchCard>?
) {
}
