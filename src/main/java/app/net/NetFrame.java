/*
 * Declares an empty final class; it cannot be subclassed.
 */
package app.net;

public final class NetFrame {}
