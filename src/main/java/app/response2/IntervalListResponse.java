/*
 * Network response carrying a list of items and a request interval; the list is null and the
 * interval is -1 until they are set.
 */
package app.response2;

import com.zentezo.hy.live.component.common.bean.LiveBaseNetworkResponse;

import java.util.List;

public final class IntervalListResponse extends LiveBaseNetworkResponse {
    public List items;
    public int requestInterval = -1;

    public final List getItems() {
        return this.items;
    }

    public final void setItems(List list) {
        this.items = list;
    }

    public final int getRequestInterval() {
        return this.requestInterval;
    }

    public final void setRequestInterval(int interval) {
        this.requestInterval = interval;
    }
}
