/*
 * Immutable bundle of product id, app name, app key and a numeric build type.
 */
package app.auth

data class TrackOptions(
    val productId: String,
    val appName: String,
    val appKey: String,
    val buildType : Int,
)
