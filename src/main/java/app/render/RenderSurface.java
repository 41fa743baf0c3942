/*
 * Declares an empty final class with no members of any kind.
 */
package app.render;

public final class RenderSurface {}
