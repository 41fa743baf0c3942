package app.storage3

import com.google.protobuf.ByteString
import java.io.File

object FileByteReader {

    /**
     * The whole file as a ByteString, or null when it is missing or cannot be read.
     */
    fun readByteString(path: String): ByteString? {
        return runCatching {
            val file = File(path)
            if (!file.isFile) {
                return null
            }
            ByteString.copyFrom(file.readBytes())
        }.getOrNull()
    }
}
