/*
 * Lists the allowed page-source strings as constants on a source-retention annotation. A nested
 * Companion class repeats the same three values as static fields.
 */
package com.zalnera.common.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

/**
 * @Description 公共基础属性之 来源页面
 */
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface CommonPageSource {
    // 基础属性之 来源页面

    String PAGE_SOURCE_UNKNOWN = "unknown"; // 未知
    String PAGE_SOURCE_LIVE_ROOM_USER_CARD = "liveRoom"; // 来源直播间名片
    String PAGE_SOURCE_USER_PROFILE = "userProfile"; // 用户主页

    Companion Companion = new Companion();

    final class Companion {
        /**
         * These literals duplicate the annotation's constants and must be changed together with
         * them.
         */
        public static final String PAGE_SOURCE_LIVE_ROOM_USER_CARD = "liveRoom";
        public static final String PAGE_SOURCE_UNKNOWN = "unknown";
        public static final String PAGE_SOURCE_USER_PROFILE = "userProfile";
        // Same single instance as the interface's Companion field
        public static final Companion $$INSTANCE = CommonPageSource.Companion;

        /**
         * Private, so the annotation's Companion field holds the only instance.
         */
        private Companion() {
        }
    }

}
