/*
 * Declares an empty final class carrying no state or behaviour.
 */
package app.parse;

public final class ParseToken {}
