/*
 * Defines the integer codes for an elf rank, from normal (1) up to the top rank (5). As a
 * source-only IntDef, lint can check Int values annotated with it, and the annotation is discarded
 * after compilation.
 */
package com.zentezo.heiye.accompany.elf.main.constant.define

import androidx.annotation.IntDef

@IntDef(
    value = [
        AccompanyElfMainRankTypeStatus.TYPE_RANK_NORMAL,
        AccompanyElfMainRankTypeStatus.TYPE_RANK_ADVANCED,
        AccompanyElfMainRankTypeStatus.TYPE_RANK_RARE,
        AccompanyElfMainRankTypeStatus.TYPE_RANK_THE_BEST,
        AccompanyElfMainRankTypeStatus.TYPE_RANK_GODS
    ]
)
@Retention(AnnotationRetention.SOURCE)
annotation class AccompanyElfMainRankTypeStatus {
    companion object {
        const val TYPE_RANK_NORMAL = 1 
        const val TYPE_RANK_ADVANCED = 2 
        const val TYPE_RANK_RARE = 3 
        const val TYPE_RANK_THE_BEST = 4 
        const val TYPE_RANK_GODS = 5 
    }
}
