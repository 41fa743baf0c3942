/*
 * Holds up to 32 flags in one Int: bit i is set by OR-ing in 1 shl i. Mutators return this so
 * calls can be chained.
 */
package com.braratix.dns.util.udp

/**
 * 基于Int的位集合
 */
class BitSet {
    private var set = 0
    fun value(): Int {
        return set
    }

    fun set(bitIndex: Int): BitSet {
        set = set or (1 shl bitIndex)
        return this
    }

    fun isSet(index: Int): Boolean {
        return set and (1 shl index) != 0
    }

    /**
     * True only when exactly the low index bits are set, e.g. index 3 needs set == 0b111, since 7
     * + 1 == 8.
     */
    fun allIsSet(index: Int): Boolean {
        return (set + 1) == (1 shl index)
    }

    fun noneIsSet(index: Int): Boolean {
        return set == 0
    }

    fun clear(): BitSet {
        set = 0
        return this
    }

    /**
     * Binary search that halves the shift each step, e.g. set = 1 gives 31 and set = 0 gives 32.
     */
    fun leadingZeros(): Int {
        var result = 32
        var x: Int = set
        var y: Int = set

        x = x shr 16
        if (x != 0) {
            result -= 16
            y = x
        }
        x = y shr 8
        if (x != 0) {
            result -= 8
            y = x
        }
        x = y shr 4
        if (x != 0) {
            result -= 4
            y = x
        }
        x = y shr 2
        if (x != 0) {
            result -= 2
            y = x
        }
        x = y shr 1
        result = if (x != 0) {
            result - 2
        } else {
            result - y
        }
        return result
    }
}
