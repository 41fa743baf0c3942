/*
 * A Struct wrapping a single nullable, mutable matchId string for a card.
 */
package fm.lizhi.hy.live.protocol

import com.zentezo.itnet.lthrift.Struct

data class HomeMatchCardMatchInfo(@JvmField var matchId: String?) : Struct
