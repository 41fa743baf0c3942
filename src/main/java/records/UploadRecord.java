package records;

/**
 * Plain value holder for the end of one upload, as reported in EVENT_SUPPORT_UPLOAD_END: type is 0
 * when the end came from the async upload and 1 when it came from the result check; size is the
 * upload's size in bytes. Every field is public and mutable, and the getters only mirror the
 * fields.
 */
public class UploadRecord {
    public long uploadId;
    public long transactionId;
    public int type;
    public int errType;
    public int errCode;
    public int rCode;
    public long size;

    public UploadRecord(long uploadId, long transactionId, int type, int errType, int errCode, int rCode, long size) {
        this.uploadId = uploadId;
        this.transactionId = transactionId;
        this.type = type;
        this.errType = errType;
        this.errCode = errCode;
        this.rCode = rCode;
        this.size = size;
    }

    public long getUploadId() {
        return uploadId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public int getType() {
        return type;
    }

    public int getErrType() {
        return errType;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getRCode() {
        return rCode;
    }

    public long getSize() {
        return size;
    }
}
