/*
 * Empty request struct whose equality depends only on the class.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

class ManualReceiveCardRequest : Struct {
    override fun equals(other: Any?): Boolean {
        return other is ManualReceiveCardRequest
    }

    /**
     * Every instance returns the same class-object hash, keeping hashCode consistent with that
     * equality.
     */
    override fun hashCode(): Int {
        return ManualReceiveCardRequest::class.java.hashCode()
    }

    override fun toString(): String {
        return "ManualReceiveCardRequest()"
    }


}
