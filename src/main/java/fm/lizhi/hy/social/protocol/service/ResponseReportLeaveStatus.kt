/*
 * Carries an empty reply with no fields, so any two instances count as equal, hash alike and print
 * the same text.
 */
package fm.lizhi.hy.social.protocol.service

import com.zentezo.itnet.lthrift.Struct

class ResponseReportLeaveStatus : Struct {
    override fun equals(other: Any?): Boolean {
        return other is ResponseReportLeaveStatus
    }

    override fun hashCode(): Int {
        return ResponseReportLeaveStatus::class.java.hashCode()
    }

    override fun toString(): String {
        return "ResponseReportLeaveStatus()"
    }
}
