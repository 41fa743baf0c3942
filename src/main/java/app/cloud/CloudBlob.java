/*
 * Declares an empty final class, so it cannot be subclassed.
 */
package app.cloud;

public final class CloudBlob {}
