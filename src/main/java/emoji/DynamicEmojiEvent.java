package emoji;

import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo;

import message.AbstractMessage;

/**
 * Event carrying a dynamic emoji a user sent, for the seat of that user to play.
 */
public class DynamicEmojiEvent extends AbstractMessage<DynamicEmojiInfo> {
    public long userId;

    public DynamicEmojiEvent(long userId, DynamicEmojiInfo emojiInfo) {
        super(emojiInfo);
        this.userId = userId;
    }
}
