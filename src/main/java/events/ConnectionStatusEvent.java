package events;

import io.rong.imlib.RongIMClient;

/**
 * Posted on the event bus whenever the IM connection status changes; status is the new status.
 */
public class ConnectionStatusEvent {
    public RongIMClient.ConnectionStatusListener.ConnectionStatus status;

    public ConnectionStatusEvent(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        this.status = status;
    }
}
