/*
 * Holds a seat index, plus a private offset and step that default to 0 and 1.
 */
package app.seating

class SeatIndexInfo(
    val index: Int,
    private val offset: Int = 0,
    private val step: Int = 1
)
