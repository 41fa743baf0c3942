/*
 * Declares an empty final class; it cannot be subclassed.
 */
package app.json;

public final class JsonReader {}
