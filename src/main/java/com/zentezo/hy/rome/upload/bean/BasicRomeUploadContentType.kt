/*
 * Pairs each supported image, audio or video upload kind with its content-type string.
 */
package com.zentezo.hy.rome.upload.bean

enum class BasicRomeUploadContentType(var contentType: String) {
    IMG_JPEG("img/jpeg"),
    IMG_PNG("img/png"),
    IMG_GIF("img/gif"),
    AUDIO_AAC("audio/aac"),
    AUDIO_M4A("audio/m4a"),
    AUDIO_MP3("audio/mp3"),
    VIDEO_MP4("video/mp4"),
}
