/*
 * Declares an empty final class carrying no state or behaviour.
 */
package app.json;

public final class JsonWriter {}
