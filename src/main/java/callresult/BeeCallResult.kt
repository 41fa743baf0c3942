package callresult

/**
 * What subscribers hear about a call: the result code, the call's status and, from polling, its
 * timer. status and extraInfo are null when the result does not carry them.
 */
class BeeCallResult {
    var code: Int = 0
    var status: BeeCallStatus? = null
    var extraInfo: BeeCallExtraInfo? = null

    override fun toString(): String {
        return "BeeCallResult(code=$code, status=$status, extraInfo=$extraInfo)"
    }
}
