/*
 * Declares an empty final class, so it cannot be subclassed.
 */
package app.ui;

public final class UiLayout {}
