/*
 * Declares an empty final class, so it cannot be subclassed.
 */
package app.kiosk;

public final class KioskMode {}
