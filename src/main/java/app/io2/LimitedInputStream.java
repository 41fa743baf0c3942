/*
 * Exposes at most remaining bytes of the wrapped stream and then reports end of stream. Reads and
 * skips lower remaining by what they consume. close leaves the wrapped stream open, so a caller
 * can read one bounded section and keep using the underlying stream. Both fields are public, so
 * outside code can read or reset the limit.
 */
package app.io2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream
{
    public final InputStream wrapped;
    public long remaining;

    public LimitedInputStream(InputStream wrapped, long length) {
        this.wrapped = wrapped;
        this.remaining = length;
    }

    @Override
    public void close() {
        //这里并不关闭流
    }

    @Override
    public int read() throws IOException {
        MethodTracer.i(65151);
        if (remaining > 0) {
            --remaining;
            int __ = this.wrapped.read();
            MethodTracer.o(65151);
            return __;
        }
        MethodTracer.o(65151);
        return -1;
    }

    @Override
    public long skip(long n) throws IOException {
        MethodTracer.i(65153);
        // The skip is capped at the bytes still allowed, and remaining drops by the count the
        // wrapped stream actually skipped.
        n = Math.min(remaining, n);
        final long skipped = this.wrapped.skip(n);
        remaining -= skipped;
        MethodTracer.o(65153);
        return skipped;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        MethodTracer.i(65152);
        if (len == 0)
        {
            MethodTracer.o(65152);
            return 0;
        }
        if (remaining == 0)
        {
            MethodTracer.o(65152);
            return -1;
        }
        final int intlen;
        // The request is cut down to remaining. Because remaining is then below len, the int cast
        // cannot overflow; for example, remaining 10 with len 4096 asks for 10 bytes.
        if (len > remaining)
        {
            intlen = (int) remaining;
        }
        else
        {
            intlen = len;
        }
        final int read = this.wrapped.read(b, off, intlen);
        // A -1 result from the wrapped stream leaves remaining unchanged.
        if (read >= 0)
        {
            remaining -= read;
        }
        MethodTracer.o(65152);
        return read;
    }
}
