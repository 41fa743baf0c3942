/*
 * Mutable record of one singer's role, user id, playback progress, song, rtt, pause flag and
 * player delay, printable on one line through toString.
 */
package com.dorvinia.cylavik.audio;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class SingerStatus {
    public BaseKTVRoleType singerRole;
    public long singerUserId;
    public long playerProgress; // 播放进度
    public String songId; // 歌曲ID
    public long rtt; // round-trip time
    public boolean paused; // 暂停状态
    public long playerDelayMs;

    public SingerStatus() {
        reset();
    }

    /**
     * Clears progress, song, rtt and the pause flag only. singerRole, singerUserId and
     * playerDelayMs keep their values.
     */
    public void reset() {
        playerProgress = 0;
        songId = "";
        rtt = 0;
        paused = false;
    }

    @Override
    public String toString() {
        MethodTracer.i(85125);
        // An unset singerRole prints as null, because string concatenation turns a null reference
        // into the text null.
        String result = "(singerRole:" + singerRole + " singerUserId:" + singerUserId +
                " playerProgress:" + playerProgress + " songID:" + songId + " rtt:" + rtt + " isPaused:" + paused + " playerDelayMs:" + playerDelayMs+")";
        MethodTracer.o(85125);
        return result;
    }
}
