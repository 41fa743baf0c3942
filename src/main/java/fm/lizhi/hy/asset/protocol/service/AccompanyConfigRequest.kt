/*
 * Request struct with no fields: every instance equals every other, and all share one hash taken
 * from the class object.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

class AccompanyConfigRequest : Struct {
    override fun equals(other: Any?): Boolean {
        return other is AccompanyConfigRequest
    }

    override fun hashCode(): Int {
        return AccompanyConfigRequest::class.java.hashCode()
    }

    override fun toString(): String {
        return "AccompanyConfigRequest()"
    }


}
