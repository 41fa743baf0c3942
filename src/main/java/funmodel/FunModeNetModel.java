package funmodel;

import com.zentezo.hy.basic.mvp.model.BaseModel;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.LiveIFunModeContract;
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository;

import io.reactivex.Observable;

/**
 * Fun-mode model of one live room: polls the room's seat data through LiveFunModeRepository for
 * the live id set last.
 */
public class FunModeNetModel extends BaseModel implements LiveIFunModeContract.IModel {
    private final LiveFunModeRepository repository = new LiveFunModeRepository();
    private long liveId;

    @Override
    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    /**
     * Polls the room's fun-mode data newer than the given timestamp; performanceId is the one the
     * last response carried.
     */
    @Override
    public Observable requestLiveFunData(long timestamp, String performanceId) {
        return repository.requestLiveFunModePolling(liveId, performanceId, timestamp);
    }
}
