/*
 * Holds a snapshot of a singer's KTV state as plain public fields: local and leader roles, leader
 * uid, player progress, sid, rtt and a paused flag. toString renders every field on one line for
 * logging.
 */
package ktv.engine2;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.rtczego.EngineAdapter.EngineConstant;

public class KtvSingerStatus {
    /**
     * Starts as kGuest and leaderRole as kLeaderSinger until a caller assigns other roles.
     */
    public EngineConstant.KtvRole localRole = EngineConstant.KtvRole.kGuest;
    public EngineConstant.KtvRole leaderRole = EngineConstant.KtvRole.kLeaderSinger;
    public long leaderUid;
    public int playerProgress = 0;
    public String sid;
    public int rtt;
    public boolean paused = false;

    public KtvSingerStatus() {
    }

    @Override
    public String toString() {
        MethodTracer.i(82587);
        String result = "KtvSingerStatus{" +
                "localRole=" + this.localRole +
                ", leaderRole=" + this.leaderRole +
                ", leaderUid=" + this.leaderUid +
                ", playerProgress=" + this.playerProgress +
                ", sid='" + this.sid + '\'' +
                ", rtt=" + this.rtt +
                ", paused=" + this.paused +
                '}';
        MethodTracer.o(82587);
        return result;
    }
}
