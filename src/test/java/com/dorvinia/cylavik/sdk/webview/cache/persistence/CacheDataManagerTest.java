package com.dorvinia.cylavik.sdk.webview.cache.persistence;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.dorvinia.cylavik.sdk.webview.cache.persistence.bean.CacheInfo;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webview.cache.util.CacheUrlHelper;

/** The web cache's folder, once past its 200 MiB limit, is trimmed of the entries not read for 14 days. */
@RunWith(RobolectricTestRunner.class)
public class CacheDataManagerTest {

    @Test
    public void aFullCacheDropsEveryEntryNotReadFor14Days() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        CacheDataManager manager = new CacheDataManager(app, new CacheDataMmkvHelper(app));
        manager.clearCache();
        File folder = new File(CacheUrlHelper.getCacheFolderPath(app));
        folder.mkdirs();
        // two scripts of 10 bytes, last read 15 days ago
        long fifteenDaysAgo = System.currentTimeMillis() - 15L * 24 * 60 * 60 * 1000;
        for (String name : new String[] {"a.js", "b.js"}) {
            File file = new File(folder, name);
            Files.write(file.toPath(), new byte[10]);
            MMKV.mmkvWithID("webviewcache_preferences").encode("https://h5.example/" + name, new CacheInfo(file.getPath(), 0, fifteenDaysAgo, 1));
        }
        // the rest of the folder: the cache is 10 bytes over its limit
        try (RandomAccessFile rest = new RandomAccessFile(new File(folder, "rest.bin"), "rw")) {
            rest.setLength(200L * 1024 * 1024 - 10);
        }

        try {
            manager.checkCacheFileSize(app);

            assertFalse(manager.isCached("https://h5.example/a.js"));
            assertFalse(manager.isCached("https://h5.example/b.js"));
        } finally {
            manager.clearCache();
        }
    }
}
