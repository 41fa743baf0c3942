/*
 * Carries no fields, so equals accepts any instance of this class and hashCode returns the class
 * object's hash to match.
 */
package fm.lizhi.hy.asset.protocol.service

import com.zentezo.itnet.lthrift.Struct

class CardDialogRequest : Struct {

    override fun equals(other: Any?): Boolean {
        return other is CardDialogRequest
    }

    override fun hashCode(): Int {
        return CardDialogRequest::class.java.hashCode()
    }

    override fun toString(): String {
        return "CardDialogRequest()"
    }

}
