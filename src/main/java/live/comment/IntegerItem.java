/*
 * Wraps an Integer as an AbstractMessage; its two static index fields, starting at 0 and 1, are
 * shared by every instance.
 */
package live.comment;

import message.AbstractMessage;

public class IntegerItem extends AbstractMessage<Integer> {
    public static int selectedIndex = 0;
    public static int defaultSelectedIndex = 1;

    public IntegerItem(Integer obj) {
        super(obj);
    }
}
