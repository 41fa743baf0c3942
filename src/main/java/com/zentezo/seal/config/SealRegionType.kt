package com.zentezo.seal.config

import androidx.annotation.IntDef

/** Where the game's web pages are served from: 0 domestic, 1 overseas. */
@IntDef(SealRegionType.CN, SealRegionType.OVERSEAS)
@Retention(AnnotationRetention.SOURCE)
annotation class SealRegionType {
    companion object {
        const val CN = 0
        const val OVERSEAS = 1
    }
}
