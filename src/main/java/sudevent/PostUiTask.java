package sudevent;

import z.Sudif_2;

/**
 * Hands one stats event to the listener set on Sudif_2, on the UI thread; nothing is reported
 * while no listener is set.
 */
public class PostUiTask implements Runnable {
    public final String detail;
    public final boolean flag;
    public final String eventName;
    public final int eventCode;

    public PostUiTask(String detail, boolean flag, String eventName, int eventCode) {
        this.detail = detail;
        this.flag = flag;
        this.eventName = eventName;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        if (Sudif_2.listener != null) {
            Sudif_2.listener.onReportStatsEvent(eventName, eventCode, detail);
        }
    }
}
