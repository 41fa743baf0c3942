package com.zentezo.hy.live.component.roomFramework.main.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

/**
 * A live room's state as the sync-lives reply reports it; state -1 or -2 means the live has ended.
 */
public class LiveProperty {
    public long id;
    public String name;
    public int state;
    public int totalListeners;
    public long startTime;
    public long endTime;

    /**
     * Fields the reply leaves out keep their defaults.
     */
    public static LiveProperty from(LZModelsPtlbuf.liveProperty property) {
        LiveProperty result = new LiveProperty();
        if (property.hasId()) {
            result.id = property.getId();
        }
        if (property.hasName()) {
            result.name = property.getName();
        }
        if (property.hasState()) {
            result.state = property.getState();
        }
        if (property.hasTotalListeners()) {
            result.totalListeners = property.getTotalListeners();
        }
        if (property.hasStartTime()) {
            result.startTime = property.getStartTime();
        }
        if (property.hasEndTime()) {
            result.endTime = property.getEndTime();
        }
        return result;
    }
}
