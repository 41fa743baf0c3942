/*
 * Exception whose getCause returns its own cause field; only the Throwable constructor sets it,
 * copying that throwable's message, so the String constructor yields a null cause.
 */
package calvatra;

public class ServiceException extends Exception{
    public Throwable cause;

    public ServiceException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    public ServiceException(Throwable cause) {
        super(cause.getMessage());
        this.cause = cause;
    }
}
