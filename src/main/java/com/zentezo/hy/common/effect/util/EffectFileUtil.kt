package com.zentezo.hy.common.effect.util

/**
 * Tells the effect file kinds apart by their name's ending (case-insensitive; a query or
 * fragment after the name is ignored).
 */
object EffectFileUtil {

    @JvmStatic
    fun isPagFile(path: String?): Boolean = nameOf(path).endsWith(".pag")

    @JvmStatic
    fun isSvgaFile(path: String?): Boolean = nameOf(path).endsWith(".svga")

    /**
     * An svga packed as a zip, such as "xxx.svga.zip".
     */
    @JvmStatic
    fun isSvgaZipFile(path: String?): Boolean {
        val name = nameOf(path)
        return name.endsWith(".svga.zip") || (name.endsWith(".zip") && name.substringAfterLast('/').contains("svga"))
    }

    private fun nameOf(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        return path.substringBefore('?').substringBefore('#').lowercase()
    }
}
