/*
 * Resolves the app's storage paths from two string resources and offers helpers to check external
 * storage and create directories. The resource-based values are read lazily on first use, so
 * AppContextHolder.init must run before then.
 */
package com.dorvinia.cylavik.authentication.utils

import android.os.Environment
import com.dorvinia.cylavik.authentication.R
import com.dorvinia.cylavik.lzlogan.Logz
import java.io.File

object FileUtils {

  private val rootPath: String by lazy {
    AppContextHolder.getContext().getString(R.string.root_path)
  }

  private val appPath: String by lazy {
    AppContextHolder.getContext().getString(R.string.app_path)
  }

  private val rootAppPath: String by lazy {
    // With rootPath "a" and appPath "b" this yields "/a/b", which filesRootPath appends to the
    // external files dir.
    String.format("/%s/%s", rootPath, appPath)
  }

  /**
   * Recomputed on every read. It lies in the app's own external files dir, not the shared storage
   * root, and always ends with "/Files/".
   */
  @JvmStatic
  val filesRootPath: String
    get() = AppContextHolder.getContext().getExternalFilesDir(null)!!.absolutePath + rootAppPath + "/Files/"

  @JvmStatic
  val isExternalStorageWritable: Boolean
    get() {
      return try {
        // 外部存储已挂载且其根目录存在并可写时才可用
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
          false
        } else {
          val file = File(Environment.getExternalStorageDirectory().absolutePath)
          file.exists() && file.canWrite()
        }
      } catch (e: Exception) {
        Logz.e(e)
        false
      }
    }

  @JvmStatic
  fun createDirectory(path: String): File {
    val file = File(path)
    try {
      // Exceptions from exists or mkdirs are caught and mkdirs' result is not checked, so the
      // returned File may not exist.
      if (!file.exists()) {
        file.mkdirs()
      }
    } catch (e: Exception) {
    }
    return file
  }
}
