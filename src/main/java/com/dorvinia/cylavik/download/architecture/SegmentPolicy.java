/*
 * Maps a size in bytes to an int segment value.
 */
package com.dorvinia.cylavik.download.architecture;

public interface SegmentPolicy {

    int segment(long sizeInBytes);

}
