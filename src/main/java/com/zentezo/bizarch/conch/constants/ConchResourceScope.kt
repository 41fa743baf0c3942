package com.zentezo.bizarch.conch.constants

/**
 * How much of a song a resource covers: the whole song or one segment of it (named by the
 * request's segmentID). The stored codes are not given in the tree; they follow the order here.
 */
enum class ConchResourceScope(val value: Int) {
    SONG(0),
    SEGMENT(1);

    companion object {
        /** The code kept in the local metadata. */
        fun toValue(scope: ConchResourceScope): Int = scope.value
    }
}
