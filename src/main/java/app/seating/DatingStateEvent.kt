package app.seating

/**
 * Posted when the dating toolbar of the room appears (state true) or goes away (false).
 */
class DatingStateEvent(val state: Boolean)
