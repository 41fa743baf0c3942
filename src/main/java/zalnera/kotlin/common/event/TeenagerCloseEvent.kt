package zalnera.kotlin.common.event

/**
 * Posted on the event bus when the teenager-mode guide page is closed (its "know" button or a tap
 * on the backdrop).
 */
class TeenagerCloseEvent
