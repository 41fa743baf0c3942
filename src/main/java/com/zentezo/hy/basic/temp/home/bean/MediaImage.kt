/*
 * Converts structPPMediaImage messages into MediaImage objects, either one at a time or as a list.
 * Each field is set only when the message marks it present.
 */
package com.zentezo.hy.basic.temp.home.bean

import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.zalnera.ZalneRaBusiness.structPPMediaImage
import org.json.JSONObject

/**@desc banner图片数据
 */
class MediaImage {

    /**
     * All four fields are lateinit, so reading one that the message lacked throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    lateinit var picUrl: String
    lateinit var ext: String
    lateinit var action: Action

    companion object {
        fun from(
            image: structPPMediaImage
        ): MediaImage {
            val mediaImage = MediaImage()
            if (image.hasPicUrl()) {
                mediaImage.picUrl = image.picUrl
            }
            if (image.hasAction()) {
                // If the action text is not valid JSON, or parsing fails, runCatching swallows the
                // exception and action stays unset.
                runCatching {
                    mediaImage.action = Action.parseJson(
                        JSONObject(
                            image.action
                        ), ""
                    )
                }
            }
            if (image.hasExt()) {
                mediaImage.ext = image.ext
            }
            if (image.hasBannerId()) {
                mediaImage.id = image.bannerId
            }
            return mediaImage
        }

        fun from(
            images : List<structPPMediaImage>
        ) : List<MediaImage> {
            return images.map {
                from(it)
            }
        }
    }
}
