package com.zentezo.hy.basic.temp.live.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.bean.Photo;

import java.io.Serializable;

/**
 * A live room as the client keeps it: who hosts it (jockey), its cover, state and times, and the
 * low-bitrate stream to play. state: 0 not started, 1 living, -1 / -2 ended.
 */
public class Live implements Serializable {

    public long id;
    public String name;
    public String text;
    public Photo image;
    public int state;
    public int contentType;
    public boolean lock;
    public long startTime;
    public long endTime;
    public int totalListeners;
    public long jockey;
    public String lowStreamUrl;
    public boolean payLive;

    public Live() {
    }

    public Live(LZModelsPtlbuf.live live) {
        copyWithProtoBufLive(live);
    }

    /** Takes the fields the message carries; the others keep their values. */
    public void copyWithProtoBufLive(LZModelsPtlbuf.live live) {
        if (live == null) {
            return;
        }
        if (live.hasId()) {
            id = live.getId();
        }
        if (live.hasName()) {
            name = live.getName();
        }
        if (live.hasText()) {
            text = live.getText();
        }
        if (live.hasImage()) {
            image = new Photo(live.getImage(), live.getImage());
        }
        if (live.hasState()) {
            state = live.getState();
        }
        if (live.hasContentType()) {
            contentType = live.getContentType();
        }
        if (live.hasLock()) {
            lock = live.getLock();
        }
        if (live.hasStartTime()) {
            startTime = live.getStartTime();
        }
        if (live.hasEndTime()) {
            endTime = live.getEndTime();
        }
        if (live.hasTotalListeners()) {
            totalListeners = live.getTotalListeners();
        }
    }

    public String getLowStreamFile() {
        return lowStreamUrl;
    }

    public boolean isPayLive() {
        return payLive;
    }
}
