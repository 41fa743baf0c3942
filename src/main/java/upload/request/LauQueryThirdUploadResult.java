package upload.request;

import com.cylavik.lkit.protocol.LauUpload;

import request.RequestBody2;

/**
 * Asks the server for the result of an upload that went to a third-party store: the upload id,
 * the platform it went to and the file hash.
 */
public class LauQueryThirdUploadResult extends RequestBody2 {
    public long uploadId;
    public long platform;
    public String queryParam;

    @Override
    public byte[] encode() {
        LauUpload.RequestLauQueryThirdUploadResult.Builder builder = LauUpload.RequestLauQueryThirdUploadResult.newBuilder();
        builder.setHead(getHead());
        builder.setUploadId(uploadId);
        builder.setPlatform(platform);
        // A null hash stays unset, as protobuf builders throw on null.
        if (queryParam != null) {
            builder.setHash(queryParam);
        }
        byte[] bytes = builder.build().toByteArray();
        return bytes;
    }
}
