/*
 * Declares an empty final class carrying no state or behaviour.
 */
package app.ui;

public final class UiTheme {}
