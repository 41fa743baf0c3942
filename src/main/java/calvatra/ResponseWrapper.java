/*
 * Pairs a ServiceResponse with raw body bytes held in the body field inherited from RawResponse.
 */
package calvatra;

public class ResponseWrapper extends RawResponse {
    public ServiceResponse response;

    public ResponseWrapper(ServiceResponse response, int statusCode, String encoding, byte[] body){
        this.response = response;
        this.body = body;
    }

    public ServiceResponse getResponse() {
        return response;
    }
}
