package builder

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.ktv.config.bean.HYKTVStartConfiguration
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean

/**
 * Builds the start configuration of a new KTV engine: the room, and the callbacks for the parsed
 * lyric, the play position and the play state. Whatever is not set stays null in the
 * configuration.
 */
class HYKTVEngineBuilder {

    private var liveId: Long? = null

    private var onLyricBlock: ((HYKTVLyricBean?) -> Unit)? = null

    private var onPositionBlock: ((Long) -> Unit)? = null

    private var onPlayStateBlock: ((HYKTVSingingInfoBean) -> Unit)? = null

    fun setLiveId(liveId: Long) {
        this.liveId = liveId
    }

    /**
     * Each call replaces all three callbacks, so one left out is cleared.
     */
    fun setCallbacks(
        onLyricBlock: ((HYKTVLyricBean?) -> Unit)? = null,
        onPositionBlock: ((Long) -> Unit)? = null,
        onPlayStateBlock: ((HYKTVSingingInfoBean) -> Unit)? = null,
    ) {
        this.onLyricBlock = onLyricBlock
        this.onPositionBlock = onPositionBlock
        this.onPlayStateBlock = onPlayStateBlock
    }

    fun build(): HYKTVStartConfiguration = HYKTVStartConfiguration(
        liveId = liveId,
        onLyricParseCompletion = onLyricBlock,
        onPlayPosition = onPositionBlock,
        onPlayState = onPlayStateBlock,
    )
}
