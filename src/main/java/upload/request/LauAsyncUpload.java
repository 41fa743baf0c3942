package upload.request;

import com.cylavik.lkit.protocol.LauUpload;
import com.google.protobuf.ByteString;

import request.RequestBody2;

/**
 * One chunk of an async upload: where it sits in the file (offset, length), its bytes, and the
 * flag that marks the closing request. totalLength is kept for the caller's records; the request
 * message has no field for it.
 */
public class LauAsyncUpload extends RequestBody2 {
    public long uploadId;
    public int offset;
    public int length;
    public long totalLength;
    public String md5;
    public ByteString data;
    public int flag;

    @Override
    public byte[] encode() {
        LauUpload.RequestLauAsyncUpload.Builder builder = LauUpload.RequestLauAsyncUpload.newBuilder();
        builder.setHead(getHead());
        builder.setUploadId(uploadId);
        builder.setOffset(offset);
        builder.setLength(length);
        // Null values stay unset, as protobuf builders throw on null.
        if (md5 != null) {
            builder.setMd5(md5);
        }
        if (data != null) {
            builder.setBuffer(data);
        }
        builder.setFlag(flag);
        return builder.build().toByteArray();
    }
}
