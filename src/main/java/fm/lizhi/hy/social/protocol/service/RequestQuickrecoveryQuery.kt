/*
 * Request with no fields, so any two instances are equal and share one hash code.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

/**
 * ClassName: RequestQuickrecoveryQuery
 * Description: 查询一句话话术
 */
class RequestQuickrecoveryQuery : Struct {
    override fun equals(other: Any?): Boolean = other is RequestQuickrecoveryQuery

    /**
     * Hashing the class keeps this consistent with equals across every instance.
     */
    override fun hashCode(): Int = RequestQuickrecoveryQuery::class.java.hashCode()

    override fun toString(): String = "RequestQuickrecoveryQuery()"
}
