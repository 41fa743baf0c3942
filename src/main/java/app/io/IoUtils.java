/*
 * Offers a close that skips null and swallows IOException, plus one static 4096-byte array shared
 * by every caller of this class.
 */
package app.io;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Closeable;
import java.io.IOException;

public abstract class IoUtils {

     public static void closeQuietly(Closeable closeable) {
        MethodTracer.i(129068);
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
         MethodTracer.o(129068);
    }

    public static final byte[] buffer = new byte[4096];
}
