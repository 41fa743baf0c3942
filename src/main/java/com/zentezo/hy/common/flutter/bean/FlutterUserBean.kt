/*
 * Mutable four-field user record; every field defaults to zero or empty, and equality is by
 * identity since it is not a data class.
 */
package com.zentezo.hy.common.flutter.bean

class FlutterUserBean(
    var userId: Long = 0,
    var name: String = "",
    var age: Int = 0,
    var gender: Int = 0,
)
