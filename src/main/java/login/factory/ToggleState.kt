/*
 * Mutable label and on/off flag, empty and off by default.
 */
package login.factory

class ToggleState {
    var label: String = ""
    var enabled: Boolean = false
}
