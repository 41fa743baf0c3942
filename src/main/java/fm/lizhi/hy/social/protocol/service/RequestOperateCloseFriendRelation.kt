package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestOperateCloseFriendRelation
 * Description: 账号于密友关系操作
 */
data class RequestOperateCloseFriendRelation(
    @JvmField var closeFriendRelationId: Long, //密友关系id
    @JvmField var operation: Int, //操作数
) : Struct
