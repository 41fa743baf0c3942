/*
 * Receives upload start, failure and success callbacks and discards their properties, so no upload
 * statistics are recorded.
 */
package app.upload2

import com.dorvinia.cylavik.lzlogan.upload.stat.UploadStat

import java.util.HashMap

/**
 * 上传状态回调实现类，用于空实现
 *
 */
class EmptyUploadStat : UploadStat {
    override fun onUploadStart(properties: HashMap<String, Any?>) {
    }

    override fun onUploadFail(properties: HashMap<String, Any?>) {
    }

    override fun onUploadSuccess(properties: HashMap<String, Any?>) {
    }
}
