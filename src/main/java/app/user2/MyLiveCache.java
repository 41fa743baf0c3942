package app.user2;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.live.component.common.bean.MyLiveBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The user's own lives (live, push stream, price, call channel) by live id, as the my-lives and
 * live main data responses brought them.
 */
public class MyLiveCache {

    public static final MyLiveCache instance = new MyLiveCache();

    private final ConcurrentHashMap<Long, MyLiveBean> myLives = new ConcurrentHashMap<>();

    public static MyLiveCache getInstance() {
        return instance;
    }

    /**
     * Kept under its live's id; one without a live is not kept.
     */
    public void cacheBean(MyLiveBean myLive) {
        if (myLive != null && myLive.live != null) {
            myLives.put(myLive.live.id, myLive);
        }
    }

    public void cacheProto(LZModelsPtlbuf.myLive protoMyLive) {
        if (protoMyLive != null) {
            cacheBean(new MyLiveBean(protoMyLive));
        }
    }
}
