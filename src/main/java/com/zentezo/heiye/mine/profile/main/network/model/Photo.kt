/*
 * Turns a protocol photo into a Photo whose images get full paths: the photo URL prefixed to each
 * file name.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class Photo(
    var url: String? = null,
    var thumb: Image = Image(),
    var original: Image = Image()
) {
    companion object{
        fun from(userPhoto: LZModelsPtlbuf.photo): Photo {

            val thumbImage = userPhoto.thumb?.let {
                // For url "a/" and file "b.jpg" the path is "a/b.jpg"; a missing image becomes an
                // empty Image.
                Image(userPhoto.url + it.file, it.width, it.height)
            } ?: Image()
            val originalImage = userPhoto.original?.let {
                Image(userPhoto.url + it.file, it.width, it.height)
            } ?: Image()
            return Photo(userPhoto.url, thumbImage, originalImage)
        }
    }

}
