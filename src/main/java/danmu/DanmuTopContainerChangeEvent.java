package danmu;

import message.AbstractMessage;

/**
 * The height of the room's top operation area changed; data is true when the top container is in
 * its mini form, so danmu can sit at the very top.
 */
public final class DanmuTopContainerChangeEvent extends AbstractMessage<Boolean> {

    public DanmuTopContainerChangeEvent(Boolean isMini) {
        super(isMini);
    }
}
