// Stand-in for the Qiniu upload SDK's KeyGenerator: names a resume record (kept, not used here).
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);
}
