package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

import kotlin.jvm.JvmField

/**
 * ClassName: RequestSaveDeclaration
 * Description: 用户密友关系表，用于保存用户给对方写的心情。
 */
data class RequestSaveDeclaration(
    @JvmField var closeFriendRelationId: Long, //cfpid
    @JvmField var declaration: String, //宣告
) : Struct
