/*
 * Keeps an int in a public, mutable count field.
 */
package live.seating;

import message.AbstractMessage;

/**
 * <p>功能：代理 int 数据类型</p>
 */
public class IntWrapper extends AbstractMessage {

    public int count;

    public IntWrapper(int count){
        this.count = count;
    }
}
