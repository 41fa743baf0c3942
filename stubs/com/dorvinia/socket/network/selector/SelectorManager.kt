// Stand-in for the app's shaded copy of the ktor-network socket library (package renamed, with a
// reset callback added to reading; no registry serves that copy). Sockets here are blocking NIO
// channels run on the IO dispatcher in the manager's scope instead of a selector loop.
package com.dorvinia.socket.network.selector

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

/**
 * Owns the coroutines that serve its sockets; once closed it opens no more sockets
 * (ClosedSelectorException).
 */
interface SelectorManager : CoroutineScope, Closeable {
    val isClosed: Boolean
}
