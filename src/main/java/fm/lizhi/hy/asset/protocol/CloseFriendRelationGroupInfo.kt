/*
 * Pairs a relation label with its nullable list of close-friend entries.
 */
package fm.lizhi.hy.asset.protocol

import com.zentezo.itnet.lthrift.Struct

data class CloseFriendRelationGroupInfo (
    @JvmField var relation: String?,
    @JvmField var closeFriendList: List<CloseFriendRelationInfo>?,
) : Struct
