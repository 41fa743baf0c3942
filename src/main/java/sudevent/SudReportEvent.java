package sudevent;

/**
 * One stats event of the game SDK: its name and result code.
 */
public class SudReportEvent {
    public String eventName;
    public int eventCode;

    @Override
    public String toString() {
        return "SudReportEvent{eventName=" + eventName + ", eventCode=" + eventCode + "}";
    }
}
