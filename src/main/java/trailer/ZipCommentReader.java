/*
 * Reads a UTF-8 string stored at the end of a file, behind a fixed eight-byte marker. readComment
 * checks the final bytes against MAGIC with matchesMagic, then reads a little-endian length with
 * readShortLe and the text that precedes it. It returns an empty string when the marker is absent
 * or the length is not positive, and null when any read fails.
 */
package trailer;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ZipCommentReader {
    public static final byte[] MAGIC = {108, 116, 108, 111, 118, 101, 122, 104};

    public static short readShortLe(DataInput dataInput) throws IOException {
        MethodTracer.i(52656);
        byte[] bytes = new byte[2];
        dataInput.readFully(bytes);
        short s = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
        MethodTracer.o(52656);
        return s;
    }

    public static boolean matchesMagic(byte[] bytes) {
        // A length mismatch fails at once; otherwise bytes are compared one by one until a
        // difference or the end.
        if (bytes.length != MAGIC.length) {
            return false;
        }
        int i = 0;
        while (true) {
            byte[] magic = MAGIC;
            if (i >= magic.length) {
                return true;
            }
            if (bytes[i] != magic[i]) {
                return false;
            }
            i++;
        }
    }

    public static String readComment(File file) {
        MethodTracer.i(52655);
        String comment = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = randomAccessFile.length();
            byte[] magic = new byte[MAGIC.length];
            // For a 1000-byte file, the marker occupies offsets 992 to 999 and the length 990 to
            // 991, and a length of 20 places the comment at 970 to 989. A file shorter than 8
            // bytes gives a negative offset, so seek throws and null is returned.
            long magicOffset = length - MAGIC.length;
            randomAccessFile.seek(magicOffset);
            randomAccessFile.readFully(magic);
            if (!matchesMagic(magic)) {
                comment = "";
            } else {
                // Layout at the end of the file: [comment][comment length, 2 bytes LE][magic]
                long lengthOffset = magicOffset - 2L;
                randomAccessFile.seek(lengthOffset);
                short commentLength = readShortLe(randomAccessFile);
                // The length is a signed short, so values above 32767 read as negative and are
                // treated as no comment.
                if (commentLength <= 0) {
                    comment = "";
                } else {
                    randomAccessFile.seek(lengthOffset - commentLength);
                    byte[] commentBytes = new byte[commentLength];
                    randomAccessFile.readFully(commentBytes);
                    comment = new String(commentBytes, "UTF-8");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        MethodTracer.o(52655);
        return comment;
    }
}
