/*
 * Declares an empty final class with no fields or methods.
 */
package app.router;

public final class RouterState {
}
