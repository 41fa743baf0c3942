package upload.response;

import com.cylavik.lkit.protocol.LauUpload;

import response.ResponseBody2;

public class AsyncUploadResponse extends ResponseBody2 {
    public LauUpload.ResponseLauAsyncUpload response;

    /**
     * Returns the decoded rcode. A parse failure gives -1 and leaves response as it was.
     */
    @Override
    public int parseLength(byte[] body) {
        try {
            this.response = LauUpload.ResponseLauAsyncUpload.parseFrom(body);
            return this.response.getRcode();
        } catch (Exception e) {
            // silent
        }
        return -1;
    }
}
