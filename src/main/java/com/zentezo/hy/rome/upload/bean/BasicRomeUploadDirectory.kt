/*
 * Maps each upload category to a relative directory prefix.
 */
package com.zentezo.hy.rome.upload.bean

/**
 * Every prefix ends with a slash and has no leading slash.
 */
enum class BasicRomeUploadDirectory(val directory: String) {
    DEFAULT("default/"),
    USER_PROFILE("user/"),
    USER_PP_AUDIO("user/audio/"),
    USER_PP_VIDEO("user/video/"),
    USER_STUDIO("user/studio/"),
    TREND_IMAGE("trend/image/"),
    TREND_VIDEO("trend/video/"),
    MANAGER("manager/")
}
