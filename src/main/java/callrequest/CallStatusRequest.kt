package callrequest

/**
 * Reports the local status of a call (see BeeCallStatus for the values).
 */
class CallStatusRequest(val callId: Long, val status: Int)
