/*
 * Checked exception carrying an HTTP status code and message, with a combined text passed to
 * Exception as its message.
 */
package calvatra;

public class HttpTransportException extends Exception {
    public int statusCode;
    public String message;

    public HttpTransportException(Integer statusCode, String message){
        super(buildMessage(statusCode, message));
        this.message = message;
        this.statusCode = statusCode;
    }

    /**
     * Skips each null part, so 404 with "Not Found" gives "Http Transport error[404] : Not Found"
     * and two nulls give "Http Transport error : ".
     */
    private static String buildMessage(Integer statusCode, String message){
        StringBuilder sb = new StringBuilder();
        sb.append("Http Transport error");

        if(null != statusCode){
            sb.append("[").append(statusCode).append("]");
        }

        sb.append(" : ");

        if(null != message){
            sb.append(message);
        }

        return sb.toString();
    }


}
