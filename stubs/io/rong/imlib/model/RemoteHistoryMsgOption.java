// Stand-in for the IM SDK's RemoteHistoryMsgOption: a server history page request (start time,
// count, direction, whether to include locally stored messages).
package io.rong.imlib.model;

public class RemoteHistoryMsgOption {
    public enum PullOrder { DESCEND, ASCEND }

    private long dataTime;
    private int count;
    private PullOrder order;
    private boolean includeLocalExistMessage;

    public RemoteHistoryMsgOption(long dataTime, int count, PullOrder order, boolean includeLocalExistMessage) {
        this.dataTime = dataTime;
        this.count = count;
        this.order = order;
        this.includeLocalExistMessage = includeLocalExistMessage;
    }

    public long getDataTime() { return dataTime; }
    public int getCount() { return count; }
    public PullOrder getOrder() { return order; }
    public boolean isIncludeLocalExistMessage() { return includeLocalExistMessage; }
}
