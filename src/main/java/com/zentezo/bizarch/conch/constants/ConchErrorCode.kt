/*
 * Each failure is paired with a numeric code and a Chinese message. fromCode turns a received
 * number back into an entry, and getErrorMessage gives the message that the result objects carry.
 */
package com.zentezo.bizarch.conch.constants

/**
 * Conch 资源任务的错误码：0 成功，-1 未定义；1xxx 参数与网络，2xxx 下载与存储，3xxx 解析。
 */
enum class ConchErrorCode(val value: Int, val message: String) {
    SUCCESS(0, "成功"),
    UNDEFINED(-1, "未定义错误"),
    INVALID_PARAM(1001, "参数非法"),
    NETWORK_SONG_PLAY_INFO_FAILED(1002, "获取歌曲播放信息失败"),
    DOWNLOAD_FAILED(2001, "下载失败"),
    DOWNLOAD_TIMEOUT(2002, "下载超时"),
    FILE_NOT_FOUND(2003, "文件不存在"),
    FILE_WRITE_FAILED(2004, "文件写入失败"),
    STORAGE_CREATE_DIR_FAILED(2005, "创建存储目录失败"),
    LYRIC_PARSE_FAILED(3001, "歌词解析失败"),
    PITCH_PARSE_FAILED(3002, "音高线解析失败");

    companion object {
        /** 未知的码值为 UNDEFINED */
        fun fromCode(code: Int): ConchErrorCode {
            // This is a linear scan over the eleven entries. For example, 2002 gives
            // DOWNLOAD_TIMEOUT, and -1 matches UNDEFINED directly.
            return values().firstOrNull { it.value == code } ?: UNDEFINED
        }

        fun getErrorMessage(code: ConchErrorCode): String {
            return code.message
        }

        /** null 与 UNDEFINED 都算未定义 */
        fun isUndefined(code: ConchErrorCode?): Boolean {
            return code == null || code == UNDEFINED
        }
    }
}
