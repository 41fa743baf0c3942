/*
 * Restricts skin type Ints to the blue (1), purple (2) and yellow (3) constants; with SOURCE
 * retention, Lint alone enforces this.
 */
package com.zentezo.heiye.accompany.elf.main.constant.define

import androidx.annotation.IntDef

/**
 * @desc : 皮肤类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(AccompanyElfMainSkinType.SKIN_BLUE_TYPE, AccompanyElfMainSkinType.SKIN_PURPLE_TYPE, AccompanyElfMainSkinType.SKIN_YELLOW_TYPE)
annotation class AccompanyElfMainSkinType {
    companion object {
        const val SKIN_BLUE_TYPE = 1
        const val SKIN_PURPLE_TYPE = 2
        const val SKIN_YELLOW_TYPE = 3
    }
}
