package app.navhome

/**
 * Posted when the message tab of the nav bar is tapped.
 */
class MessageTabEvent
