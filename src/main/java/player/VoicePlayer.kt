package player

import android.content.Context
import com.renrerel.devkit.media.MediaListener
import com.renrerel.devkit.media.core.AudioController

/**
 * A sound-only player; setListener replaces the listener field inherited from AudioController.
 */
class VoicePlayer(context: Context) : AudioController(context) {
    fun setListener(listener: MediaListener) {
        this.mMediaListener = listener
    }
}
