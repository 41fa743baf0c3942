/*
 * Mutable title, subtitle and content strings, all empty by default.
 */
package login.factory

class TextHolder {
    var title: String = ""
    var subtitle: String = ""
    var content: String = ""
}
