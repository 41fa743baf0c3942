package com.zentezo.component.tekiapm.crash

import java.io.File

/**
 * Makes the files crash logs are written to.
 */
class FileManager private constructor() {

    /** Creates the file at path (and its folders); null when it can't be created. */
    fun createLogFile(path: String): File? {
        val file = File(path)
        file.parentFile?.mkdirs()
        return if (file.exists() || file.createNewFile()) file else null
    }

    companion object {
        val instance: FileManager by lazy { FileManager() }
    }
}
