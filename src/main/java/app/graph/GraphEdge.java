/*
 * Declares an empty final class that cannot be subclassed or configured.
 */
package app.graph;

public final class GraphEdge {}
