/*
 * Holds one user's id, nullable avatar and name as an immutable data value.
 */
package live.seat.music

data class LiveLanmeBexMusicPersonalSeatInfo(
        val userId: Long,
        val avatar: String?,
        val userName: String
)
