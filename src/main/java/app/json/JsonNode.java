/*
 * Declares an empty final class with no fields or methods.
 */
package app.json;

public final class JsonNode {}
