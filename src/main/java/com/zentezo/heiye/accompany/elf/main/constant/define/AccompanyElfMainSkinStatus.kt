/*
 * Limits skin status Ints to wearing (1) or not worn (2) through IntDef; with SOURCE retention
 * only Lint checks it.
 */
package com.zentezo.heiye.accompany.elf.main.constant.define

import androidx.annotation.IntDef

/**
 * @desc : 皮肤状态
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(AccompanyElfMainSkinStatus.STATUS_SKIN_WEARING, AccompanyElfMainSkinStatus.STATUS_SKIN_NOT_WEAR)
annotation class AccompanyElfMainSkinStatus {
    companion object {
        //穿戴中
        const val STATUS_SKIN_WEARING = 1

        //未穿戴
        const val STATUS_SKIN_NOT_WEAR = 2
    }
}
