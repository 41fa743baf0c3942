package order

/**
 * Posted on the event bus to open the more-options sheet (mark all read, clear all) of the
 * conversation list.
 */
class ChatAddEvent
