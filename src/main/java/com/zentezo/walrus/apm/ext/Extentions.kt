package com.zentezo.walrus.apm.ext

import java.util.Collections

// Sorts the given list in place before picking the median
fun median(list: List<Float>): Float {
    // Empty input yields 0 instead of throwing.
    if (list.isEmpty()) return 0f
    Collections.sort(list)
    val size = list.size
    // Even size averages the two middle values: [1, 2, 3, 4] gives 2.5.
    return if (size % 2 != 1) {
        val i = size / 2
        (list[i - 1] + list[i] + 0f) / 2
    } else list[(size - 1) / 2]
}

// Sorts the given list in place before picking the median
fun median(list: List<Int>): Int {
    if (list.isEmpty()) return 0
    Collections.sort(list)

    val size = list.size
    // Integer division truncates: [1, 2, 3, 4] gives 2.
    return if (size % 2 != 1) {
        val i = size / 2
        (list[i - 1] + list[i]) / 2
    } else {
        list[(size - 1) / 2]
    }
}
