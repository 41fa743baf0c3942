/*
 * List extension helpers for a nullable first element, an order-preserving intersection, joining
 * into a string, an in-place swap and sorting.
 */
package com.zentezo.hy.basic.ext

import java.util.Collections

fun <T> List<T>.firstNullable() = if (this.isEmpty()) null else this.first()

/**
 * Keeps the receiver's order and duplicates: [1,1,2] with [1] gives [1,1]. The cost grows with the
 * product of both sizes because contains scans other.
 */
fun <E> List<E>.intersection(other: List<E>): List<E> {
    val result = arrayListOf<E>()
    forEach {
        if (other.contains(it)) {
            result.add(it)
        }
    }
    return result
}

fun <E> List<E>.isNotEmpty(): Boolean {
    return !this.isEmpty()
}

fun <E> List<E>.listToString(separate: String = ","): String {
    val sbf = StringBuilder()
    // Appends a separator after every element, then hands that separator to deleteLast.
    forEach {
        sbf.append(it)
        sbf.append(separate)
    }
    sbf.deleteLast(separate)
    return sbf.toString()
}

fun <E : Comparable<E>> MutableList<E>.sortList() {
    sortList(null)
}

fun <E> MutableList<E>.swap(index1: Int, index2: Int) {
    val tmp = this[index1]
    this[index1] = this[index2]
    this[index2] = tmp
}

fun <E : Comparable<E>> MutableList<E>.sortList(block: ((o1: E, o2: E) -> Int)?) {
    // A null block passes a null comparator, so Collections.sort falls back to natural ordering.
    Collections.sort(this, block?.let { Comparator<E> { o1, o2 -> it(o1, o2) } })
}
