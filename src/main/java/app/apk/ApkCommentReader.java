/*
 * Reads a UTF-8 string stored at the very end of a file. The string is located by a fixed marker
 * and a length field placed before that marker. readTrailerString checks the marker first, then
 * uses readLittleEndianShort to decode the length, then reads the content that lies just before
 * it. It returns an empty string when the marker is absent or the length is not positive, and null
 * when any read fails.
 */
package app.apk;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkCommentReader {

    // Magic bytes expected at the very end of the file
    public static final byte[] MAGIC = {108, 116, 108, 111, 118, 101, 122, 104};

    /**
     * Compares byte by byte against MAGIC; an array of the wrong length is rejected before the
     * loop, so a shorter input cannot be indexed past its end.
     */
    public static boolean matchesMagic(byte[] raw) {
        if (raw.length != MAGIC.length) {
            return false;
        }
        for (int i = 0; i < MAGIC.length; i++) {
            if (raw[i] != MAGIC[i]) {
                return false;
            }
        }
        return true;
    }

    // File tail layout: [content][2-byte little-endian content length][MAGIC]
    public static String readTrailerString(File file) {

        // Each tracer enter call here is paired with the exit call in finally, so early returns
        // and caught exceptions still record the exit.
        MethodTracer.i(121372);
        RandomAccessFile accessFile = null;
        String result = null;

        try {
            accessFile = new RandomAccessFile(file, "r");

            long offset = accessFile.length();

            // A file shorter than MAGIC gives a negative seek position; the resulting IOException
            // is caught below and the method returns null.
            accessFile.seek(offset - MAGIC.length);
            byte[] magic = new byte[MAGIC.length];
            accessFile.readFully(magic);

            if (!matchesMagic(magic)) {
                return "";
            }

            long magicStart = offset - MAGIC.length;
            // Worked offsets for a 100-byte file with an 8-byte marker: the marker spans 92..99,
            // the length field spans 90..91, and a length of 10 puts the content at 80..89.
            long commentLengthOffset = magicStart - 2;
            accessFile.seek(commentLengthOffset);

            short commentLength = readLittleEndianShort(accessFile);
            // The length is a signed short, so stored values above 32767 decode as negative and
            // are rejected here along with zero.
            if (commentLength <= 0) {
                return "";
            }
            long commentStart = commentLengthOffset - commentLength;
            accessFile.seek(commentStart);
            byte[] comment = new byte[commentLength];
            accessFile.readFully(comment);
            // Any failure after this point leaves result null rather than empty, so callers must
            // handle both values.
            result = new String(comment, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            MethodTracer.o(121372);
        }
        return result;
    }

    /**
     * Reads exactly two bytes and decodes them least significant first; for example, bytes 0x0A
     * 0x00 give 10. readFully throws if fewer than two bytes remain.
     */
    public static short readLittleEndianShort(DataInput source) throws IOException {
        MethodTracer.i(121373);
        byte[] bytes = new byte[2];
        source.readFully(bytes);

        ByteBuffer buf = ByteBuffer.wrap(bytes);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        short result = buf.getShort(0);
        MethodTracer.o(121373);
        return result;
    }
}
