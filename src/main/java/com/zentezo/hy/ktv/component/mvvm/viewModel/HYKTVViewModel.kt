/*
 * Exposes a karaoke engine's lyrics, playback position and play state to UI observers. `startKTV`
 * creates the engine on its first call and wires its callbacks: lyrics and position go to
 * `HYKTVLyricDataManager`, and play info goes to a private state flow. Later calls only push a new
 * live id into the existing engine. `stopKTV`, which `onCleared` also runs, releases the engine,
 * resets the lyric data and clears the play state, so a later start builds a fresh engine.
 */
package com.zentezo.hy.ktv.component.mvvm.viewModel

import androidx.lifecycle.ViewModel

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.ktv.component.manager.HYKTVLyricDataManager
import com.zentezo.hy.ktv.component.manager.HYKTVManager
import com.zentezo.hy.ktv.component.util.HYKTVLogUtil
import com.zentezo.hy.ktv.config.bean.HYKTVStartConfiguration
import com.zentezo.hy.ktv.engine.contract.HYKTVEngineContract
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class HYKTVViewModel : ViewModel() {
    companion object {
        private const val TAG = "HYKTVViewModel"
    }

    private var engine: HYKTVEngineContract? = null
    /**
     * Both lyric flows are fetched from the manager on every access rather than held by this view
     * model.
     */
    val lyricDataSharedFlow: SharedFlow<HYKTVLyricBean?> get() = HYKTVLyricDataManager.get().lyricFlow
    val lyricProgressStateFlow: StateFlow<Long> get() = HYKTVLyricDataManager.get().position

    private val playStateLazy = lazy { MutableStateFlow<HYKTVSingingInfoBean?>(null) }
    private val mutablePlayState: MutableStateFlow<HYKTVSingingInfoBean?> by playStateLazy
    val playState get() = mutablePlayState.asStateFlow()

    override fun onCleared() {
        super.onCleared()
        stopKTV()
    }

    fun startKTV(liveId: Long) {
        HYKTVLogUtil.logProvider.info(TAG, "startKTV", "liveId = $liveId")
        // Copied to a local so the null check smart-casts; a second call while an engine exists
        // only reconfigures it with the new live id.
        val b = engine
        if (b == null) {
            engine = HYKTVManager.get().createEngine {
                setLiveId(liveId)
                setCallbacks(
                    onLyricBlock = { lyricBean ->
                        HYKTVLyricDataManager.get().publishLyric(lyricBean)
                    },
                    onPositionBlock = { position ->
                        HYKTVLyricDataManager.get().setPosition(position)
                    },
                    onPlayStateBlock = {
                        mutablePlayState.value = it
                    }
                )
            }
        } else {
            b.setConfig(HYKTVStartConfiguration(liveId))
        }
    }

    fun stopKTV() {
        // Returning early skips logging and resetting the lyric manager when nothing was started.
        if (engine == null) return
        HYKTVLogUtil.logProvider.info(TAG, "stopKTV", "")
        engine?.release()
        engine = null
        HYKTVLyricDataManager.get().reset()
        mutablePlayState.value = null
    }

    fun updatePlayState(playState: HYKTVSingingInfoBean) {
        // Ignored when no engine has been started.
        engine?.updatePlayInfo(playState)
    }

}
