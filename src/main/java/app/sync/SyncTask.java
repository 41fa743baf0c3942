/*
 * Declares an empty final class; nothing can extend it.
 */
package app.sync;

public final class SyncTask {}
