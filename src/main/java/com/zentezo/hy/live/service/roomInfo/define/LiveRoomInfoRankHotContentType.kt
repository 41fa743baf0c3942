/*
 * Defines a source-only int annotation that limits annotated values to five display type codes, 0
 * through 4, for list items.
 */
package com.zentezo.hy.live.service.roomInfo.define

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 *  @desc 列表项展示类型
 **/
@IntDef(
        LiveRoomInfoRankHotContentType.TYPE_INVALID,
        LiveRoomInfoRankHotContentType.TYPE_PHOTO_TEXT_ARROW,
        LiveRoomInfoRankHotContentType.TYPE_PHOTO_TEXT,
        LiveRoomInfoRankHotContentType.TYPE_TEXT_ARROW,
        LiveRoomInfoRankHotContentType.TYPE_TEXT
)
/**
 * SOURCE retention keeps the annotation out of compiled classes, so it is checked only at compile
 * time and cannot be read by reflection.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class LiveRoomInfoRankHotContentType {
    companion object {
        /**
         * Zero marks an invalid type, while 1 to 4 set whether a photo and an arrow are shown.
         */
        const val TYPE_INVALID = 0
        const val TYPE_PHOTO_TEXT_ARROW = 1 //图文+箭头
        const val TYPE_PHOTO_TEXT = 2 //纯图文
        const val TYPE_TEXT_ARROW = 3//纯文字+箭头
        const val TYPE_TEXT = 4//纯文字
    }
}
