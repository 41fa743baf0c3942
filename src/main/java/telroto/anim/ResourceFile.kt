package telroto.anim

import java.io.File

/**
 * 资源文件。
 */
data class ResourceFile constructor(
    val file: File
)
