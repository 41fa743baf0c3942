package callrequest

/**
 * Asks for the current state of a call.
 */
class BeeCallPollInfoRequest(val callId: Long)
