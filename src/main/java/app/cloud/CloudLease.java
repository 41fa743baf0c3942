/*
 * Declares an empty final class with no fields or methods.
 */
package app.cloud;

public final class CloudLease {}
