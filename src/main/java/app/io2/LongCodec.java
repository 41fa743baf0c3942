package app.io2;

import java.io.DataInput;

import lombok.SneakyThrows;

/**
 * Methods to {en,de}code long values to and from data streams and byte arrays
 */
public abstract class LongCodec
{
    /**
     * Read little-endian numeric values from input stream
     *
     * @param in data stream to read from
     * @param byteCount how many bytes to read
     * @return data as an integer value
     */
    @SneakyThrows
    public static long readLong(DataInput in, int byteCount)
    {
        if (byteCount > 8) throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
        long value = 0;
        // Byte i fills bits 8i upward, so bytes 01 02 give 0x0201 = 513. With fewer than 8 bytes
        // the result is never negative.
        for (int i = 0; i < byteCount; ++i) value |= ((long)in.readUnsignedByte()) << (8 * i);
        return value;
    }

    /**
     * Convert little-endian numeric values to integer
     *
     * @param bytes array of bytes containing the value
     * @param offset offset to the beginning of storage
     * @param byteCount how many bytes to read
     * @return data as an integer value
     */
    public static long decodeLong(byte[] bytes, int offset, int byteCount)
    {
        if (byteCount > 8) throw new IllegalArgumentException("Can't read more than eight bytes into a long value");
        long value = 0;
        // Masking stops sign extension: byte 0xFF adds 255, not -1.
        for (int i = 0; i < byteCount; ++i) value |= ((long)(bytes[offset + i] & 0xFF)) << (8 * i);
        return value;
    }

    /**
     * Convert an integer into little-endian encoding
     *
     * @param bytes destination to store the values into
     * @param value the value to store
     * @param offset offset to the beginning of storage
     * @param byteCount how many bytes to store
     */
    public static void writeLong(byte[] bytes, long value, int offset, int byteCount)
    {
        // Writes the low byte first, with no byteCount check. Fewer than 8 bytes drops the high
        // bytes (513 in one byte stores 01); more than 8 repeats the sign fill, 00 or FF.
        for (int i = 0; i < byteCount; ++i)
        {
            bytes[offset + i] = (byte)(value & 0xFF);
            value >>= 8;
        }
    }
}
