/*
 * Wraps a single read-only window string in its own type.
 */
package app.push

class WindowName(
    val window: String,
)
