// Stand-in for the dtf face SDK's RecordService: keeps the recorded events and exceptions in memory
// (see records); nothing is written to a file or sent, and flush does nothing.
package com.dtf.face.log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecordService {
    public static boolean NEED_FILE_LOG = false;

    private static final RecordService INSTANCE = new RecordService();

    /** Each record as text: level, name and key/value pairs, or the exception. */
    public final List<String> records = Collections.synchronizedList(new ArrayList<String>());

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordEvent(RecordLevel level, String name, String... keyValues) {
        records.add(level + " " + name + " " + Arrays.toString(keyValues));
    }

    public void recordException(Throwable t) {
        records.add("EXCEPTION " + t);
    }

    public void flush() {
    }
}
