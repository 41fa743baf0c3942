package app.text3

/**
 * Holds six untyped values; callers must cast each back to its expected type.
 */
data class Sextuple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?
)
