/*
 * Message wrapper holding a Long payload plus a text label; the one-argument constructor sets the
 * label to an empty string rather than null.
 */
package live.floatsvga;

import message.AbstractMessage;

public class LabeledItem extends AbstractMessage {
    public String label;

    public LabeledItem(Long msg) {
        super(msg);
        label = "";
    }

    public String getLabel() {
        return label;
    }

    public LabeledItem(Long msg, String label) {
        super(msg);
        this.label = label;
    }
}
