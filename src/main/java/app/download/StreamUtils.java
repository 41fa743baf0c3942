/*
 * Reads an InputStream to its end one byte at a time and returns the bytes as a String in the
 * platform default charset, or an empty string if reading fails.
 */
package app.download;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static String readStreamToString(InputStream inputStream) {
        MethodTracer.i(137639);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int read = inputStream.read();
            while (read != -1) {
                byteArrayOutputStream.write(read);
                read = inputStream.read();
            }
            MethodTracer.o(137639);
            return byteArrayOutputStream.toString();
        } catch (IOException e) {
            MethodTracer.o(137639);
            // Bytes read before the IOException are dropped, and the stream is not closed here.
            return "";
        }
    }
}
