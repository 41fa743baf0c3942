/*
 * Units in which a text range's positions may be counted.
 */
package com.zentezo.walrus.common.dynamic

enum class WalrusRangeUnit {
    GRAPHEME_CLUSTER,
    CODE_POINT,
    UTF16
}
