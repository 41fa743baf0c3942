/*
 * Reads a whole file into a protobuf ByteString. Try-with-resources closes the stream even when
 * reading fails, and a null path or any IOException yields null.
 */
package shared.app.module.common.network.io;

import com.google.protobuf.ByteString;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteStringUtils {

    /**
     * The file's bytes, or null when it cannot be read.
     */
    public static ByteString fromFile(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return ByteString.readFrom(in);
        } catch (IOException e) {
            return null;
        }
    }
}
