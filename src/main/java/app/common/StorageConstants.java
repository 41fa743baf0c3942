/*
 * Builds the app's storage folder paths once, when the class first loads, from the app context,
 * two string resources and the storage root chosen by getStorageDir. So AppContextHolder must
 * already hold a context before anything here is used. Static fields are set in the order they are
 * written, so each path only uses fields declared above it.
 */
package app.common;

import android.content.Context;
import android.os.Environment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.sdk.platformtools.R;

import java.io.File;

public abstract class StorageConstants {
  public static final String rootPath = AppContextHolder.getContext().getString(R.string.root_path);
  public static final String appPath = AppContextHolder.getContext().getString(R.string.app_path);
  public static final String rootAppPath = String.format("/%s/%s", rootPath, appPath);
  /** The app's folder under a storage root such as the cache dir: "/" + appPath. */
  public static final String PATH_PACKAGE_PATH = "/" + appPath;
  public static final String filesAppPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath() + String.format("/%s/", StorageConstants.appPath);
  public static final String externalRootPath = getStorageDir().getAbsolutePath();
  public static final String externalRootSlashPath = externalRootPath + "/";
  /**
   * With storage root /x, rootPath r and appPath a, rootAppPath is "/r/a" and this is "/x/r/a/";
   * cachesPath becomes "/x/r/a/Caches/".
   */
  public static final String externalAppPath = externalRootPath + rootAppPath + "/";
  public static final String cachesPath = externalRootPath + rootAppPath + "/Caches/";
  /** Where downloaded and decoded images are kept, under the caches folder. */
  public static final String imageCachePath = cachesPath + "image/";
  public static final String filesPath = externalRootPath + rootAppPath + "/Files/";
  public static final String backupsPath = externalRootPath + rootAppPath + "/Backups/";
  public static final String animResPath = externalRootPath + rootAppPath + "/AnimRes/";
  public static final String zipPath = animResPath + "ZIP/";
  public static final String unzipPath = animResPath + "UNZIP/";
  public static final String[] moduleNames = { "player", "record", "liveplayer" };

  public static String getDatabasePath() {
    MethodTracer.i(75746);
    // filesAppPath already ends in appPath + "/", so with appPath a the result is "<files
    // dir>/a/a.db".
    String databasePath = filesAppPath + appPath + ".db";
    MethodTracer.o(75746);
    return databasePath;
  }

  public static File getStorageDir() {
    MethodTracer.i(75748);
    String storageState = Environment.getExternalStorageState();
    Context context = AppContextHolder.getContext();
    // "mounted" is the value of Environment.MEDIA_MOUNTED. In that case the app's external files
    // folder is used, or the cache folder when that is null.
    if ((storageState != null) && (storageState.equals("mounted"))) {
      File externalFilesDir = context.getExternalFilesDir(null);
      if (externalFilesDir == null) {
        File cacheDir = context.getCacheDir();
        MethodTracer.o(75748);
        return cacheDir;
      }
      MethodTracer.o(75748);
      return externalFilesDir;
    }
    // When storage is not mounted, the internal files folder is used, with the cache folder as the
    // last choice.
    if (context.getFilesDir() != null) {
      File filesDir = context.getFilesDir();
      MethodTracer.o(75748);
      return filesDir;
    }
    File cacheDir = context.getCacheDir();
    MethodTracer.o(75748);
    return cacheDir;
  }
}
