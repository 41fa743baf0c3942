/*
 * A mutable pair of integers whose second value defaults to zero.
 */
package app.push

class IntPair(
        var first: Int,
        var second: Int = 0,
)
