package order

/**
 * Posted on the event bus when an H5 dialog page closes itself.
 */
class FinishEvent
