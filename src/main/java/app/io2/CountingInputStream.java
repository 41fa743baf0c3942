/*
 * Wraps an input stream and adds the number of bytes returned by each read into bytesRead. Both
 * array reads go through the three-argument read, so each byte is counted once. Skipped bytes are
 * not counted, because skip is left to FilterInputStream.
 */
package app.io2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {

    private long bytesRead;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * The value -1 is the end-of-stream result and is ignored; otherwise adding it would lower the
     * total.
     */
    public final void count(final long read) {
        if (read != -1) {
            this.bytesRead += read;
        }
    }

    public long getBytesRead() {
        return this.bytesRead;
    }

    @Override
    public int read() {
        try {
            MethodTracer.i(65154);
            final int __ = in.read();
            // A single-byte read adds 1, or nothing at end of stream.
            count(__ == -1 ? -1 : 1);
            MethodTracer.o(65154);
            return __;
        } catch (Throwable T) {
            // Lets an IOException from the wrapped stream leave read() unchanged, even though this
            // override declares no checked exceptions.
            throw rethrow(T);
        }




    }

    @Override
    public int read(final byte[] bts) throws IOException {
        MethodTracer.i(65155);
        final int __ = read(bts,  0, bts.length);
        MethodTracer.o(65155);
        return __;
    }

    @Override
    public int read(final byte[] bts, final int off, final int len) throws IOException {
        MethodTracer.i(65156);
        // A zero-length request returns 0 without touching the wrapped stream, whatever state that
        // stream is in.
        if (len == 0)
        {
            MethodTracer.o(65156);
            return 0;
        }
        final int __ = in.read(bts, off, len);
        count(__);
        MethodTracer.o(65156);
        return __;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
