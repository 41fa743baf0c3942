package calvatra;

public class RawResponse {

    public byte[] body;

    // The encoding is ignored.
    public void setEncoding(String charsetName){
    }

    /**
     * Returns the stored array itself, not a copy, and null until body is assigned.
     */
    public byte[] getBody() {
        return body;
    }
}
