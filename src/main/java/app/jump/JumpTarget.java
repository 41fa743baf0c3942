/*
 * Declares an empty final class with no members of any kind.
 */
package app.jump;

public final class JumpTarget {}
