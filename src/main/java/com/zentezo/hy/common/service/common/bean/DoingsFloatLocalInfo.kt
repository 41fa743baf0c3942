/*
 * Holds a float entry's background image URL and action string, both nullable and defaulting to
 * empty.
 */
package com.zentezo.hy.common.service.common.bean

data class DoingsFloatLocalInfo(
    val bgUrl : String? = "",
    val action : String? = "",
)
