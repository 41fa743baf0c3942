package effectconfig

/**
 * Debug switches of the effect player. isPending makes effect views use the pending (debug) player
 * when the params do not say; it is off unless a debug tool turns it on.
 */
object WalrusDebugger {
    @Volatile
    var isPending: Boolean = false
}
