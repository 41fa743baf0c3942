package callresult

/**
 * The call timer: its current value and which way it runs.
 */
class BeeCallExtraInfo {
    var timerInterval: Int = 0
    var timeDirection: Int = -1

    override fun toString(): String {
        return "BeeCallExtraInfo(timerInterval=$timerInterval, timeDirection=$timeDirection)"
    }
}
