/*
 * Holds a badge picture URL and its aspect ratio, copied from a badgeImage message by either of
 * two companion factories that give equal results.
 */
package com.zentezo.heiye.mine.profile.main.network.model

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

data class BadgeImage(
    var badgeUrl: String? = null,
    var badgeAspect: Float = 0f
) {
    companion object {

        fun create(image: LZModelsPtlbuf.badgeImage): BadgeImage {
            MethodTracer.i(27664)
            val aspect = image.badgeAspect
            val url = image.badgeUrl
            val badgeImage = BadgeImage(url,aspect)
            MethodTracer.o(27664)
            return badgeImage
        }

        /**
         * Same mapping as create, written with named arguments; both copy the message fields as
         * they are, with no presence checks or fallbacks.
         */
        fun from(image: LZModelsPtlbuf.badgeImage): BadgeImage {
            MethodTracer.i(27665)
            val badgeImage = BadgeImage(
                badgeUrl = image.badgeUrl,
                badgeAspect = image.badgeAspect
            )
            MethodTracer.o(27665)
            return badgeImage
        }
    }
}
