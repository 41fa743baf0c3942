package com.zentezo.hy.ktv.downloader.enums

/**
 * What a KTV download fetches: the song's audio or its lyric file.
 */
enum class HYKTVDownloadType {
    SONG,
    LYRIC
}
