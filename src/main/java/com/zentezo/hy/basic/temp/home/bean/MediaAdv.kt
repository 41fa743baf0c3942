/*
 * Models a media advertisement slot parsed from protobuf. The from function copies type, index and
 * banner, but only those fields that the source has set, and isBanner compares type with
 * TYPE_BANNER.
 */
package com.zentezo.hy.basic.temp.home.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness

open class MediaAdv {

    var type: Int = TYPE_DEF
    var index = 0
    /**
     * This is assigned only when the source has a banner, so reading it on any other MediaAdv
     * throws UninitializedPropertyAccessException.
     */
    lateinit var banner: MediaBanner

    companion object {
        var TYPE_DEF = 0
        var TYPE_BANNER = 1

        fun isBanner(ad: MediaAdv): Boolean {
            MethodTracer.i(47256)
            return (ad.type == TYPE_BANNER).also {
                MethodTracer.o(47256)
            }
        }

        fun from(adv: ZalneRaBusiness.structPPMediaAdv): MediaAdv {
            MethodTracer.i(47257)
            return MediaAdv().also {
                // If a field is missing, its default is kept, so type stays TYPE_DEF and index
                // stays 0.
                if (adv.hasType()) {
                    it.type = adv.type
                }
                if (adv.hasIndex()) {
                    it.index = adv.index
                }
                if (adv.hasBanner()) {
                    adv.banner.let { banner ->
                        it.banner = MediaBanner.from(banner)
                    }
                }
                MethodTracer.o(47257)
            }

        }
    }

}
