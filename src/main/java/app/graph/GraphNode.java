/*
 * Declares an empty final class, carrying no state or behaviour.
 */
package app.graph;

public final class GraphNode {}
