/*
 * Builds one row of banner images from a structPPMediaBanner, copying scale when present and
 * converting the images with MediaImage.from.
 */
package com.zentezo.hy.basic.temp.home.bean

import com.zentezo.zalnera.ZalneRaBusiness.structPPMediaBanner

/**
 * @desc 一行的图片数据
 */
class MediaBanner {

    var scale : Float = 0f
    /**
     * Assigned only when the message has at least one image; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaImages : List<MediaImage>

    companion object {
        fun from(banner: structPPMediaBanner): MediaBanner {
            val mediaBanner = MediaBanner()
            if (banner.hasScale()) {
                mediaBanner.scale = banner.scale
            }
            if (banner.imageListsCount > 0) {
                val imageListsList = banner.imageListsList
                mediaBanner.mediaImages = MediaImage.from(imageListsList)
            }
            return mediaBanner
        }
    }
}
