package com.zentezo.hy.common.upload.model

import app.upload.UploadManager2
import com.dorvinia.cylavik.uploadlibrary.db.AbsUploadStorage
import com.dorvinia.cylavik.uploadlibrary.model.datamodel.BaseUpload
import org.json.JSONException

abstract class BizBaseUpload : BaseUpload() {
    /**
     * getType() runs here during base construction, before any subclass field is set, so every
     * override must return a constant rather than read a field.
     */
    init {
        platform = 1
        //type作为mediaType
        mediaType = getType()
    }

    /**
     * 业务类型
     */
    abstract fun getType(): Int

    /**
     * 自定义ExtraJson
     */
    @Throws(JSONException::class)
    abstract fun getExtraJson(): String

    /**
     * Business uploads are kept in the upload manager's queue table, where addUpload inserts them
     * (the activity-voice store casts every row to ActivityVoiceUpload).
     */
    override fun getUploadStorage(): AbsUploadStorage<*> {
        return UploadManager2.getInstance().getStorage()
    }
}
