/*
 * Maps a network exception to a fixed negative error code by testing its type against a chain of
 * instanceof checks.
 */
package app.zalrevan;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public abstract class NetworkErrorMapper {

    /**
     * Order matters. A subclass is tested before its parent: SocketTimeoutException before
     * InterruptedIOException, ConnectException before SocketException, SSLHandshakeException
     * before SSLException. Anything unmatched, null included, gives -1.
     */
    public static int toErrorCode(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return -10402;
        } else if (throwable instanceof ConnectException) {
            // ConnectException and SSLException share this code, so callers cannot tell them apart
            // by the result alone.
            return -10406;
        } else if (throwable instanceof InterruptedIOException
                || throwable instanceof SocketException) {
            // Any other InterruptedIOException or SocketException lands here. For example, a
            // SocketException that is not a ConnectException gives -10403.
            return -10403;
        } else if (throwable instanceof SSLHandshakeException) {
            return -10404;
        } else if (throwable instanceof UnknownHostException) {
            return -10405;
        } else if (throwable instanceof SSLException) {
            return -10406;
        }
        return -1;
    }
}
