/*
 * Holds a numeric error code together with its message text.
 */
package app.zalrevan;

public class ErrorInfo {
    public int code;
    public String message;
}
