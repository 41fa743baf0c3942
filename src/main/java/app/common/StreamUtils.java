/*
 * Stream helpers: copy one stream into another, copy a content URI into a file, read a byte range
 * from a RandomAccessFile, read a whole stream as UTF-8 text, and close without throwing.
 * copyUriToFile and readString both rely on copyStream.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import lombok.SneakyThrows;

public class StreamUtils {
  /**
   * Null is ignored, and an error while closing is logged, never thrown.
   */
  public static void closeQuietly(Closeable closeable) {
    MethodTracer.i(75691);
    if (closeable == null) {
      MethodTracer.o(75691);
      return;
    }
    try {
      closeable.close();
    } catch (Exception e) {
      Logger2.errorWithFormat(
          e, "Error closing %s", new Object[] { closeable.getClass().getSimpleName() });
    }
    MethodTracer.o(75691);
  }

  @SneakyThrows
  public static long copyStream(InputStream inputStream, OutputStream outputStream) {
    MethodTracer.i(75692);
    long l = 0L;
    byte[] buffer = new byte[1024];
    for (;;) {
      int i = inputStream.read(buffer);
      // Stops at the end of the stream (-1) and also on a zero-length read.
      if (i <= 0) {
        break;
      }
      outputStream.write(buffer, 0, i);
      l += i;
    }
    Logger2.debug("Done copying %d bytes", new Object[] { Long.valueOf(l) });
    MethodTracer.o(75692);
    return l;
  }

  @SneakyThrows
  public static File copyUriToFile(Context context, Uri uri, File file) {
    MethodTracer.i(75695);
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try {
      inputStream = context.getContentResolver().openInputStream(uri);
      outputStream = new FileOutputStream(file);
      copyStream(inputStream, outputStream);
      return file;
    } catch (Exception e) {
      IOException failure = new IOException("Reading original file failed. URI = " + uri);
      MethodTracer.o(75695);
      throw failure;
    } finally {
      // Runs on success and on failure, so both streams are closed before the method returns or
      // throws.
      closeQuietly(inputStream);
      closeQuietly(outputStream);
      MethodTracer.o(75695);
    }
  }

  public static byte[] readBytes(RandomAccessFile file, int offset, int length)
      throws IOException {
    MethodTracer.i(75706);
    byte[] buffer = new byte[length];
    file.seek(offset);
    int i = 0;
    int j;
    while (i < length) {
      j = length - i;
      try {
        j = file.read(buffer, i, j);
        if (j == -1) {
          break;
        }
        i += j;
      } catch (IOException e) {
        // a failed read is logged and then rethrown
        Logger2.logException(e);
        MethodTracer.o(75706);
        throw e;
      }
    }
    // If nothing was read, for example when offset is at or past the end or length is 0, the
    // result is null, not an empty array.
    if (i == 0) {
      MethodTracer.o(75706);
      return null;
    }
    // The file ended early: with length 10 and only 4 bytes left, a 4-byte copy is returned.
    if (i < length) {
      byte[] truncated = Arrays.copyOf(buffer, i);
      MethodTracer.o(75706);
      return truncated;
    }
    MethodTracer.o(75706);
    return buffer;
  }

  public static String readString(InputStream inputStream) throws UnsupportedEncodingException {
    MethodTracer.i(75698);
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    copyStream(inputStream, byteStream);
    // The whole stream is held in memory and decoded as UTF-8; the input stream is not closed.
    String text = byteStream.toString("UTF-8");
    MethodTracer.o(75698);
    return text;
  }
}
