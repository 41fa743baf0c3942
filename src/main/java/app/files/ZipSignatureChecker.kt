package app.files

/**
 * 描述:ZIP 文件签名校验工具
 */
object ZipSignatureChecker {
    /**
     * 判断字节数组内容是否为 zip 包
     * @param bytes 待检查的字节数组
     */
    fun isZipFile(bytes: ByteArray): Boolean {
        // Checks the ZIP local file header signature. Arrays of four bytes or fewer return false.
        return bytes.size > 4 && bytes[0].toInt() == 0x50 && bytes[1].toInt() == 0x4B && bytes[2].toInt() == 0x03 && bytes[3].toInt() == 0x04
    }
}
