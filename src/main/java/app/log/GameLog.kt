package app.log

import tech.renlefen.gip.logger.SudLogger

/**
 * The game runtime's log: lines go to the game SDK's logger at info level.
 */
object GameLog {
    @JvmStatic
    fun log(tag: String, msg: String) {
        SudLogger.i(tag, msg)
    }
}
