/*
 * Only names are hashed, so editing a file's contents leaves the result unchanged; a missing path
 * or a plain file contributes the text null.
 */
package app.avatar.effect

import com.zentezo.component.basetool.algorithm.Md5Util
import java.io.File

/**
 * 文件夹hash值算法：由文件夹名和其下文件名列表计算MD5
 */
object DirectoryHashCalculator {

    fun computeDirectoryHash(filePath: String): String {
        val file = File(filePath)
        val hashTag = file.name + file.listFiles()?.map { it.name }
        return Md5Util.getMD5String(hashTag)?: ""
    }

}
