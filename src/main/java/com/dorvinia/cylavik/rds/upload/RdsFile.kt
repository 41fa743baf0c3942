package com.dorvinia.cylavik.rds.upload

import java.io.File

/**
 * A log file of RDS events waiting to be uploaded.
 */
class RdsFile(val logFile: File) {
    override fun toString(): String = logFile.path
}
