package emotion;

import com.zentezo.hy.live.service.roomOperation.emotion.bean.LiveEmotionMsg;

import message.AbstractMessage;

/**
 * Event carrying an emotion a user sent, for the seat of that user to show.
 */
public class SeatEmotionEvent extends AbstractMessage<LiveEmotionMsg> {
    public long userId;

    public SeatEmotionEvent(long userId, LiveEmotionMsg emotionMsg) {
        super(emotionMsg);
        this.userId = userId;
    }
}
