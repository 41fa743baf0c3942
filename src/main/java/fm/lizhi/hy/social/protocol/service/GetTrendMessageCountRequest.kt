/*
 * Fieldless request struct whose instances all compare equal, hash alike and print the same.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 *  获取动态总消息
 */
class GetTrendMessageCountRequest : Struct {
    override fun equals(other: Any?): Boolean {
        return other is GetTrendMessageCountRequest
    }

    override fun hashCode(): Int {
        // The class hash matches equals, which accepts any instance.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "GetTrendMessageCountRequest()"
    }
}
