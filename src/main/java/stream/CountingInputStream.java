/*
 * Abstract input stream that sums the byte counts handed to countBytes or addBytes into the public
 * running total count; subclasses supply the reading.
 */
package stream;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.InputStream;

public abstract class CountingInputStream extends InputStream {
    public long count = 0L;

    public void countBytes(int bytes) {
        MethodTracer.i(129033);
        addBytes(bytes);
        MethodTracer.o(129033);
    }

    public void addBytes(long bytes) {
        // -1 marks end of stream and is not counted
        if (bytes != -1){
            count += bytes;
        }
    }
}
