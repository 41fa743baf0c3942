/*
 * Declares an empty final class carrying no state or behaviour.
 */
package app.media;

public final class MediaSource {}
