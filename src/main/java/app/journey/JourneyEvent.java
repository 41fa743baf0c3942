/*
 * Declares an empty public class, open for subclassing, without members.
 */
package app.journey;

public class JourneyEvent {}
