/*
 * Moves bytes between a FileChannel at explicit file positions and an okio Buffer. The read method
 * copies file bytes into the buffer and write copies buffer bytes into the file. Each method loops
 * until the requested count has been moved, because one channel transfer may move fewer bytes than
 * asked.
 */
package app.io.channel;

import java.io.IOException;
import java.nio.channels.FileChannel;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

public final class FileChannelCopier {

    public final FileChannel fileChannel;

    public FileChannelCopier(@NotNull FileChannel fileChannel) {
        this.fileChannel = fileChannel;
    }

    public final void read(long position, Buffer buffer, long byteCount) throws IOException {
        long pos = position;
        long remaining = byteCount;
        // A negative count is rejected; a count of zero skips the loop and returns at once.
        if (remaining < 0) {
            throw new IndexOutOfBoundsException();
        }
        // Each pass advances the position and shrinks the remainder by the bytes actually moved.
        // For example, 100 requested with 64 moved first leaves a second call for 36 bytes at
        // position plus 64.
        while (remaining > 0) {
            long transferTo = this.fileChannel.transferTo(pos, remaining, buffer);
            pos += transferTo;
            remaining -= transferTo;
        }
    }

    public final void write(long position, Buffer buffer, long byteCount) throws IOException {
        long pos = position;
        long remaining = byteCount;
        // The count cannot be negative or exceed the bytes the buffer holds, since those bytes are
        // the only source.
        if (byteCount < 0 || byteCount > buffer.size()) {
            throw new IndexOutOfBoundsException();
        }
        while (remaining > 0) {
            // transferFrom reads from the buffer, consuming what it writes into the file at pos.
            long transferFrom = this.fileChannel.transferFrom(buffer, pos, remaining);
            pos += transferFrom;
            remaining -= transferFrom;
        }
    }
}
