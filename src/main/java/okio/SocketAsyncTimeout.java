/*
 * Timeout for one socket. When the timeout fires, timedOut closes the socket, and
 * newTimeoutException reports the failure as a SocketTimeoutException with the message "timeout".
 * Close failures are logged to the logger named okio.Okio.
 */
package okio;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class SocketAsyncTimeout extends AsyncTimeout {
   public final Logger logger;
   public final Socket socket;

   public SocketAsyncTimeout(@NotNull Socket socket) {
      this.socket = socket;
      this.logger = Logger.getLogger("okio.Okio");
   }

   @Override
   public IOException newTimeoutException(IOException cause) {
      SocketTimeoutException exception = new SocketTimeoutException("timeout");
      // A null cause leaves the exception without one.
      if (cause != null) {
         exception.initCause(cause);
      }

      return exception;
   }

   @Override
   public void timedOut() {
      try {
         this.socket.close();
      } catch (Exception e) {
         this.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
      } catch (AssertionError e) {
         // An AssertionError is rethrown unless Okio.isAndroidGetsocknameError returns true; only then is it
         // logged.
         if (!Okio.isAndroidGetsocknameError(e)) {
            throw e;
         }

         this.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
      }
   }
}
