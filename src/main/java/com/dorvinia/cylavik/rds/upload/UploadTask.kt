package com.dorvinia.cylavik.rds.upload

/**
 * One upload of an RDS file: its transaction id (shared by the events reported about it), and the
 * file's MD5 and the url it goes to, set when the upload is prepared.
 */
class UploadTask(val transactionId: String, val rdsFile: RdsFile) {
    var md5: String = ""
    var uploadUrl: String = ""
}
