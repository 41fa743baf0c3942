package ui.tab.entry

import com.zalnera.common.manager.upload.event.EasyUploadResultEvent

/**
 * The upload event the account storage posts: seqNo is the upload id, selected whether it
 * succeeded, desc the failure message and weight the progress.
 */
class TabEntry(
        var seqNo: Long,
        var selected: Boolean,
        var desc: String
) : EasyUploadResultEvent {
    var weight: Float = 0.0f

    override val uploadId: Long
        get() = seqNo

    override val isSuccess: Boolean
        get() = selected

    override val errorMsg: String
        get() = desc

    /**
     * Use this constructor to set weight as well. Otherwise weight stays 0.
     */
    constructor(seqNo: Long,
            selected: Boolean,
            desc: String,
            weight: Float) : this(seqNo, selected, desc) {
        this.weight = weight
    }
}
