/*
 * Runs posted work on one background HandlerThread, which the constructor starts. The Handler tied
 * to that thread's Looper is created on the first post. A static id, shared by every instance,
 * lets callers check whether they are on the recorded thread.
 */
package app.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class BackgroundHandler {
  public static long threadId = -1L;
  public Handler handler = null;
  public HandlerThread workerThread = null;

  public BackgroundHandler() {
    startThread();
  }

  public static boolean isWorkerThread() {
    MethodTracer.i(75739);
    long l = Thread.currentThread().getId();
    // threadId stays -1 until setThreadId records an id, so until then this returns false on every
    // thread.
    if (l == threadId) {
      MethodTracer.o(75739);
      return true;
    }
    MethodTracer.o(75739);
    return false;
  }

  // only the first positive id is kept
  public static void setThreadId(long id) {
    if ((threadId < 0L) && (id > 0L)) {
      threadId = id;
    }
  }

  public Looper getLooper() {
    MethodTracer.i(75742);
    Looper looper = this.workerThread.getLooper();
    MethodTracer.o(75742);
    return looper;
  }

  public final void startThread() {
    MethodTracer.i(75738);
    Logger2.debug("LZHandlerThread init");
    // Clearing the old Handler makes the next post create a new one on this new thread's Looper.
    this.handler = null;
    this.workerThread = new HandlerThread("LZHandlerThread", 1);
    this.workerThread.start();
    MethodTracer.o(75738);
  }

  public int post(Runnable runnable) {
    MethodTracer.i(75741);
    if (runnable == null) {
      MethodTracer.o(75741);
      return -1;
    }
    if (this.handler == null) {
      this.handler = new Handler(this.workerThread.getLooper());
    }
    this.handler.post(runnable);
    MethodTracer.o(75741);
    return 0;
  }
}
