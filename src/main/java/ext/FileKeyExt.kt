package ext

import com.zentezo.component.basetool.algorithm.Md5Util

/**
 * A text (a file path or address) as a cache file name: its md5, lowercase hex, as the PAG audio cache
 * names the audio of a PAG file.
 */
fun String.toFileKey(): String = Md5Util.getMD5String(this)
