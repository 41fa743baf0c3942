/*
 * A Struct with no fields, so every instance equals every other.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

class SquareVisitRequest : Struct {
    override fun equals(other: Any?): Boolean {
        return other is SquareVisitRequest
    }

    override fun hashCode(): Int {
        // A constant class-based hash stays consistent with equals treating all instances alike.
        return (SquareVisitRequest::class.java.hashCode())
    }

     override fun toString(): String {
        return "SquareVisitRequest()"
    }
}
