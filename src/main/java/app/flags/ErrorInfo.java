/*
 * Holds a numeric error code with a message; the code-only constructor delegates to the full one.
 */
package app.flags;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code) {
        this(code, "");
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
