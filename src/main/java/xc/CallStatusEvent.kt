package xc

/**
 * Posted when the page reports its status flag ("1" means set).
 */
class CallStatusEvent(val status: Boolean)
