/*
 * Drops clicks that arrive within the interval of the last accepted click and passes the rest to
 * onNoDoubleClick.
 */
package app.ui.widget;

import android.view.View;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private final long interval;
    private long lastClickTime = 0;

    public DebouncedClickListener() {
        this.interval = 300; //默认时间间隔：ms
    }

    public DebouncedClickListener(long interval) {
        this.interval = interval;
    }

    public abstract void onNoDoubleClick(View v);

    @Override
    public void onClick(View v) {
        MethodTracer.i(48178);
        long currentClickTime = Calendar.getInstance().getTimeInMillis();
        // The test is strict and only accepted clicks move lastClickTime: with 300 ms, clicks at
        // 1000, 1200 and 1300 fire only at 1000, and a further click at 1301 fires.
        if ((currentClickTime - lastClickTime) > interval) {
            lastClickTime = currentClickTime;
            onNoDoubleClick(v);
        }
        MethodTracer.o(48178);
    }
}
