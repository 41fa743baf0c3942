/*
 * Struct request with no fields, so every instance carries the same content and compares equal to
 * any other.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

class RequestFetchDolphinConfig : Struct {
    override fun equals(other: Any?): Boolean = other is RequestFetchDolphinConfig

    /**
     * Hashing the class object gives all instances one hash code, which keeps hashing consistent
     * with equals.
     */
    override fun hashCode(): Int = RequestFetchDolphinConfig::class.java.hashCode()

    override fun toString(): String = "RequestFetchDolphinConfig()"
}
