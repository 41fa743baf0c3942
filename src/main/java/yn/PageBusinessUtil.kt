package yn

import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveLanvoTixReporter

/**
 * The page business type that the room's tracking events carry: the room's current mode, read at
 * call time from the seat state.
 */
object PageBusinessUtil {

    @JvmStatic
    fun getPageBusinessType(): String = LiveLanvoTixReporter.getRoomMode()
}
