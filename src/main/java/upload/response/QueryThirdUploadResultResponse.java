package upload.response;

import com.cylavik.lkit.protocol.LauUpload;

import response.ResponseBody2;

public class QueryThirdUploadResultResponse extends ResponseBody2 {
    public LauUpload.ResponseLauQueryThirdUploadResult response;

    /**
     * Returns the decoded rcode. A parse failure gives -1 and leaves response as it was.
     */
    @Override
    public int parseLength(byte[] body) {
        try {
            this.response = LauUpload.ResponseLauQueryThirdUploadResult.parseFrom(body);
            int rCode = this.response.getRcode();
            return rCode;
        } catch (Exception e) {
            // silent
        }
        return -1;
    }
}
