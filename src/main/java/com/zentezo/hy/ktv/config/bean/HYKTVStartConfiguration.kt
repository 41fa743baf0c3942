/*
 * Carries start options for a KTV session: an optional live ID and header, plus callbacks for
 * lyric download, lyric parse result, play position and play state, all defaulting to null.
 */
package com.zentezo.hy.ktv.config.bean

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.ktv.downloader.bean.HYKTVDownloadCallbackBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.itnet.lthrift.service.IHeader

data class HYKTVStartConfiguration(
    val liveId: Long? = null,
    val header: IHeader? = null,
    val onLyricDownload: ((HYKTVDownloadCallbackBean) -> Unit)? = null,
    val onLyricParseCompletion: ((HYKTVLyricBean?) -> Unit)? = null,
    val onPlayPosition: ((Long) -> Unit)? = null,
    val onPlayState: ((HYKTVSingingInfoBean) -> Unit)? = null,
)
