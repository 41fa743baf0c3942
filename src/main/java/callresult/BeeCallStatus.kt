package callresult

/**
 * A call and its status: 3 is hung up, 100 and above are the other ended states.
 */
class BeeCallStatus {
    var callId: Long = 0
    var status: Int = -1

    override fun toString(): String {
        return "BeeCallStatus(callId=$callId, status=$status)"
    }
}
