/*
 * Holds the op log entries parsed from op.log in the app files directory and hands them out one
 * batch at a time. Construction first merges any op.tem into op.log and then parses the records
 * into ops. takeOps hands out ops once, and further calls return an empty list until endUpdate
 * runs. On success, endUpdate replaces ops with pendingOps and moves op.tem into the place of
 * op.log. On failure, it adds pendingOps to ops and merges op.tem. Both branches clear fetched, so
 * the next takeOps can hand out entries again.
 */
package app.storage2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.listeners.Oplog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.Logger2;
import app.common.StorageConstants;

public class OpLogStore {
    /**
     * True from takeOps until endUpdate, so a batch that has been handed out is not handed out a
     * second time.
     */
    public boolean fetched;
    public List<OpLogEntry> ops;
    public String dir;
    public List<OpLogEntry> pendingOps = new ArrayList();

    public abstract static class OpLogStoreHolder {
        /**
         * Built when the holder class is first initialized, which the JVM does once, so every
         * getInstance call returns this same store.
         */
        public static final OpLogStore INSTANCE = new OpLogStore();

        public static OpLogStore getInstance() {
            return INSTANCE;
        }
    }

    public static class OpLogEntry implements Oplog {
        public int cmd;
        public byte[] data;

        public OpLogEntry() {
        }

        @Override
        public int getCmd() {
            return this.cmd;
        }

        @Override
        public byte[] getData() {
            return this.data;
        }
    }

    public static OpLogStore getInstance() {
        return OpLogStoreHolder.getInstance();
    }

    public OpLogStore() {
        // File names are appended straight to dir, so dir must end with a path separator.
        this.dir = StorageConstants.filesAppPath;
        // Has to run after dir is set, because readOpsFromFile builds its file paths from dir.
        this.ops = readOpsFromFile();
    }

    public void endUpdate(boolean success) {
        MethodTracer.i(48002);
        if (success) {
            // The list handed out by takeOps is dropped here, and the pending list becomes the
            // current ops.
            this.ops = this.pendingOps;
            this.pendingOps = new ArrayList();
            File dstFile = new File(this.dir + "op.log");
            // op.log is deleted first so that op.tem can take its name.
            if (dstFile.exists()) {
                dstFile.delete();
            }
            File srcFile = new File(this.dir + "op.tem");
            if (srcFile.exists()) {
                srcFile.renameTo(new File(this.dir + "op.log"));
            }
        } else {
            // On failure the handed-out ops are kept and the pending entries are added after them;
            // op.tem is then folded into op.log.
            this.ops.addAll(this.pendingOps);
            this.pendingOps.clear();
            mergeTempFile();
        }
        this.fetched = false;
        MethodTracer.o(48002);
    }

    public List<OpLogEntry> takeOps() {
        MethodTracer.i(48005);
        // Returns a new empty list rather than ops, so the same entries are not handed out twice
        // in one update.
        if (this.fetched) {
            ArrayList emptyOps = new ArrayList();
            MethodTracer.o(48005);
            return emptyOps;
        }
        this.fetched = true;
        // The live list is returned, so changes the caller makes to it also change ops.
        List<OpLogEntry> list = this.ops;
        MethodTracer.o(48005);
        return list;
    }

    public int size() {
        MethodTracer.i(48000);
        int size = this.ops.size() + this.pendingOps.size();
        MethodTracer.o(48000);
        return size;
    }

    // Each record in op.log is a 4-byte cmd, a 4-byte data length and the data itself
    public final List<OpLogEntry> readOpsFromFile() {
        MethodTracer.i(48004);
        // Merged first so that records still sitting in op.tem are parsed as well.
        mergeTempFile();
        ArrayList entries = new ArrayList();
        try {
            Logger2.info("getOPListFromFiles, file=%s%s", this.dir, "op.log");
            File opLogFile = new File(this.dir + "op.log");
            if (!opLogFile.exists()) {
                // A new file has length 0, so the loop below is skipped and an empty list is
                // returned.
                opLogFile.createNewFile();
            }
            int length = (int) opLogFile.length();
            byte[] data = new byte[length];
            try (FileInputStream inputStream = new FileInputStream(opLogFile)) {
                inputStream.read(data);
            }
            int offset = 0;
            // For a 13-byte file holding cmd 1 and length 5: the cmd comes from bytes 0-3, the
            // length from bytes 4-7, offset becomes 8, bytes 8-12 are copied, and offset reaches
            // 13, which ends the loop.
            while (offset < length) {
                OpLogEntry op = new OpLogEntry();
                op.cmd = readInt(offset, data);
                int dataLen = readInt(offset + 4, data);
                offset += 8;
                op.data = new byte[dataLen];
                System.arraycopy(data, offset, op.data, 0, dataLen);
                offset += dataLen;
                entries.add(op);
            }
        } catch (Exception e) {
            // Any exception, such as an index error from a truncated record, is logged, and the
            // entries parsed before it are still returned.
            Logger2.error(e);
        }
        MethodTracer.o(48004);
        return entries;
    }

    // Appends the contents of op.tem to op.log and removes op.tem
    public final void mergeTempFile() {
        MethodTracer.i(47999);
        File tempFile = new File(this.dir + "op.tem");
        if (tempFile.exists()) {
            // An empty op.tem skips the copy but is still deleted below.
            if (tempFile.length() != 0) {
                try (FileOutputStream outputStream = new FileOutputStream(this.dir + "op.log", true);
                     FileInputStream inputStream = new FileInputStream(tempFile)) {
                    byte[] buf = new byte[((int) tempFile.length())];
                    inputStream.read(buf);
                    outputStream.write(buf);
                } catch (Exception e) {
                    Logger2.error(e);
                    MethodTracer.o(47999);
                    // When the copy fails, op.tem is left in place, so a later merge will try it
                    // again.
                    return;
                }
            }
            tempFile.delete();
        }
        MethodTracer.o(47999);
    }

    // Reads a big-endian int
    public final int readInt(int offset, byte[] buf) {
        // Masking each byte with 0xff stops negative bytes from extending their sign; for example,
        // bytes 00 00 01 02 give 1*256 + 2 = 258.
        return (((((buf[offset] & 0xff) << 24) | ((buf[offset + 1] & 0xff) << 16)) | ((buf[offset + 2] & 0xff) << 8)) | (buf[offset + 3] & 0xff)) & -1;
    }
}
