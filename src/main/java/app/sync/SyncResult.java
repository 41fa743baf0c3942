/*
 * Declares an empty final class carrying no state or behaviour.
 */
package app.sync;

public final class SyncResult {}
