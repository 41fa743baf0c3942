/*
 * Declares an empty final class, so it cannot be subclassed.
 */
package app.graphics;

public final class GraphicsPipeline {}
