package app.text3

/**
 * Holds six typed values, read back by position (first to sixth, or by destructuring).
 */
data class Sextuple<out A, out B, out C, out D, out E, out F>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F
)
