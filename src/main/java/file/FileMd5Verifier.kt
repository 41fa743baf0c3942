/*
 * Reports whether the file at a path matches a given MD5, delegating the hash check to Md5Util.
 */
package file

import com.zentezo.component.basetool.algorithm.Md5Util
import java.io.File

object FileMd5Verifier {

    /**
     * 校验 MD5
     *
     * @param path 文件名包含后缀
     * @param md5  有效 md5
     */
    fun checkFileMd5(path: String, md5: String): Boolean {
        return try {
            val file = File(path)
            if (file.exists() && file.isFile) {
                Md5Util.check(File(path), md5)
            } else false
        } catch (t: Exception) {
            // Any exception, including one from Md5Util, counts as a mismatch.
            false
        }
    }
}
