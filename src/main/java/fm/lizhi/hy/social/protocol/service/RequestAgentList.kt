/*
 * Carries no fields, so every instance of this guild-list request equals every other.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * 公会列表
 */
@Suppress("unused", "SpellCheckingInspection")
class RequestAgentList : Struct {

    override fun equals(other: Any?): Boolean = other is RequestAgentList

    /**
     * The class hash keeps hashCode consistent with that equality.
     */
    override fun hashCode(): Int = RequestAgentList::class.java.hashCode()

    override fun toString(): String = "RequestAgentList()"
}
