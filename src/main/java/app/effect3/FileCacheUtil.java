/*
 * Deletes cached live-animation files by numeric id: the downloaded archive in the zip directory
 * and the extracted folder in the unzip directory. Ids of zero or below are ignored, and deletion
 * errors are only logged.
 */
package app.effect3;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.io.File;

import app.common.FileUtils2;
import app.storage3.FilePathHelper;

public class FileCacheUtil {

    public static void deleteZipCache(long id) {
        MethodTracer.i(48832);
        if (id > 0) {
            // The path is joined by plain concatenation, so id 42 gives the zip directory string
            // followed directly by 42.zip.
            File zipFile = new File(FilePathHelper.INSTANCE.getLiveAnimZipDir() + zipName(id));
            try {
                FileUtils2.deleteFile(zipFile);
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.o(48832);
    }

    public static void deleteCache(long id) {
        MethodTracer.i(48833);
        if (id > 0) {
            File unzipFile = new File(FilePathHelper.INSTANCE.getLiveAnimUnzipDir() + id);
            try {
                FileUtils2.deleteRecursively(unzipFile);
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.o(48833);
    }

    public static String zipName(long id) {
        MethodTracer.i(48834);
        String fileName= (id + ".zip");
        MethodTracer.o(48834);
        return fileName;
    }
}
