package com.wbtech.ums.common.gzip;

/**
 * An object that maintains a running checksum based on the bytes of data
 * supplied to it.
 */
public interface Checksum {
	/**
	 * Sets the current checksum value to {@code value}.
	 */
	public void reset(long value);

	/**
	 * Resets the current checksum value.
	 */
	public void reset();

	/**
	 * Calculates and updates the current checksum using {@code length} number
	 * of bytes that can be obtained from the {@code buffer} starting at
	 * {@code offset}.
	 */
	public void update(byte[] buffer, int offset, int length);

	/**
	 * Returns the current checksum value.
	 */
	public long getValue();

	/**
	 * Returns a copy of this {@code Checksum} instance with identical internal
	 * state.
	 */
	public Checksum copy();
}
