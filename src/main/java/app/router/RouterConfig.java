/*
 * Declares an empty final class, so it cannot be subclassed.
 */
package app.router;

public final class RouterConfig {}
