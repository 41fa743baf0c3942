/*
 * Holds a single immutable enabled flag, which defaults to false.
 */
package app.navhome

class ToggleState(val enabled: Boolean = false)
