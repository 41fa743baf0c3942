/*
 * Message type that only passes its Boolean value on to the AbstractMessage constructor.
 */
package live.model;

import message.AbstractMessage;

public class LiveBoolModel extends AbstractMessage {
   public LiveBoolModel(Boolean value) {
      super(value);
   }
}
