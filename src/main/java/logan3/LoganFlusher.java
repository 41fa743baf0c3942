/*
 * Sends a broadcast with the flush action and this process's id through the application context,
 * so receivers registered for that action can tell which process asked them to flush.
 */
package logan3;

import android.content.Intent;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;

public class LoganFlusher {

    public static void flush() {
        MethodTracer.i(44930);
        Intent intent = new Intent("com.zentezo.zalnera.logan.flush");
        intent.putExtra("processId", android.os.Process.myPid());
        AppContextHolder.getContext().sendBroadcast(intent);
        MethodTracer.o(44930);
    }
}
