/*
 * The single-byte path reuses one shared one-byte buffer on every call, so a subclass must copy
 * any bytes it keeps after its array write returns.
 */
package app.stream;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 简单地实现了单个字节的写入，提供给子类的是byte[]数组
 */
public abstract class SingleByteOutputStream extends OutputStream {

    public final byte[] buffer = new byte[1];
    public long position = 0;

    @Override
    public void write(int b) throws IOException {
        MethodTracer.i(128197);
        // Only the low 8 bits are kept, as OutputStream requires; for example 0x1FF is written as
        // 0xFF.
        buffer[0] = (byte) (b & 0xFF);
        write(buffer, 0, 1);
        MethodTracer.o(128197);
    }

}
