/*
 * Holds a mutable timestamp and position, with position defaulting to "others".
 */
package app.location

class LocationRecord(var timestamp: Long, var position: String = "others")
