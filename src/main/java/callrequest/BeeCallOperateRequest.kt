package callrequest

/**
 * An operation on a call (see BeeCallOperate for the values of operate).
 */
class BeeCallOperateRequest(val callId: Long, val operate: Int)
