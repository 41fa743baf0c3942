package app.io2;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;

import lombok.SneakyThrows;

/**
 * Stream reading constants and utilities
 */
public abstract class IoUtils
{
    /**
     * Shared by every skipFully call; its contents are only ever discarded.
     */
    public static final byte[] skipBuffer = new byte[4096]; 

    /**
     * Read bytes from a stream into a provided buffer
     *
     * @param in IO stream to read from
     * @param buff buffer to read into
     * @param offset A start offset within buffer
     * @param length Amount of bytes to read
     * @return Actual amount of read bytes
     * @throws IOException if IO failed
     */
    @SneakyThrows
    public static int readFully(InputStream in, byte[] buff, int offset, int length)
    {
        if (length < 0 || offset < 0 || length + offset > buff.length) throw new IndexOutOfBoundsException();
        int read = 0;
        // Loops because read may return fewer bytes. End of stream stops early, so a short count
        // is returned instead of an exception.
        while (read != length)
        {
            int rc = in.read(buff, offset + read, length - read);
            if (rc == -1) break;
            read += rc;
        }
        return read;
    }

    /**
     * Skip bytes in a stream
     * @param in IO stream to skip in
     * @param count The amount of bytes to skip in stream
     * @return Actual number of bytes skipped
     * @throws IOException if IO failed
     */
    public static long skipFully(InputStream in, long count) throws IOException
    {
        long left=count;
        while (left > 0) {
            // skip may return 0 before end of stream; the read loop below consumes the rest in
            // chunks of at most 4096.
            long actual = in.skip(left);
            if (actual==0) break;
            left-=actual;
        }
        
        while (left>0) {
            int count2=readFully(in,skipBuffer,0,(int) Math.min(left,skipBuffer.length));
            if (count2<1) break;
            left-=count2;
        }
        
        // A count of zero or less returns 0.
        return count-left;
    }

    /**
     * Close stream ignoring any exceptions
     * @param closable stream to be closed
     */
    public static void closeQuietly(Closeable closable)
    {
        try
        {
            // Null is accepted; only IOException is swallowed.
            if (closable != null) closable.close();
        }
        catch (IOException ignored)
        { }
    }
    
    @SneakyThrows
    public static void readFullyFromChannel(ReadableByteChannel channel, ByteBuffer buffer)
    {
        int len = buffer.remaining();
        int read = 0;
        while (read < len) {
            // A read of 0 or -1 ends the loop, and any shortfall throws EOFException after the
            // bytes already read are stored.
            int count = channel.read(buffer);
            if (count >0)
                read+=count;
            else
                break;
        }
        if (read<len)
            throw new EOFException();
    }
}
