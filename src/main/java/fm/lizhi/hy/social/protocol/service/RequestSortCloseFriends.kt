package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * desc : 排序密友
 */
data class RequestSortCloseFriends(@JvmField var userCloseRelationIds: MutableList<Long>?) : Struct
