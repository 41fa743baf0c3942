/*
 * Declares an empty final class with no state or behaviour.
 */
package app.jobs;

public final class JobQueue {}
