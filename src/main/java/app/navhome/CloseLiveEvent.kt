package app.navhome

/**
 * Asks the open live room page to close.
 */
class CloseLiveEvent
