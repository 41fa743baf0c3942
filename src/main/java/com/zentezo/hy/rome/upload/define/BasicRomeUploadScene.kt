/*
 * Source-retained IntDef listing the upload scene codes, so lint can check annotated Int values,
 * such as the config's uploadScene, against DEFAULT and TREND_SQUARE.
 */
package com.zentezo.hy.rome.upload.define

import androidx.annotation.IntDef

/**
 *
 * 文件上传场景
 * <p>关键词：RomeUploadScene</p>
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    BasicRomeUploadScene.DEFAULT,
    BasicRomeUploadScene.TREND_SQUARE,
)
annotation class BasicRomeUploadScene{
    companion object {
        /**
         * 常规上传
         */
        const val DEFAULT = 0

        /**
         * 动态广场视频上传
         */
        const val TREND_SQUARE = 1
    }
}
