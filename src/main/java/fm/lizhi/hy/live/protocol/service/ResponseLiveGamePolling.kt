/*
 * Defines a reply with no fields, so all its instances are interchangeable.
 */
package fm.lizhi.hy.live.protocol.service

import com.zentezo.itnet.lthrift.Struct

class ResponseLiveGamePolling : Struct {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        return other is ResponseLiveGamePolling
    }

    override fun hashCode(): kotlin.Int {
        // Uses the class's hash so hashCode agrees with equals for every instance.
        return ResponseLiveGamePolling::class.java.hashCode()
    }

    override fun toString(): kotlin.String {
        return "ResponseLiveGamePolling()"
    }

}
