/*
 * Declares an empty final class with no members of any kind.
 */
package app.graph;

public final class GraphWalker {}
