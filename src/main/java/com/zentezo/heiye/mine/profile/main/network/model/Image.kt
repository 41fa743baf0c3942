/*
 * Holds one image's file path and pixel size, all optional.
 */
package com.zentezo.heiye.mine.profile.main.network.model

class Image(
    var file: String? = null,
    var width: Int? = null,
    var height: Int? = null
)
