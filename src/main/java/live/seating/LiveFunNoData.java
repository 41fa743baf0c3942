/*
 * Declares an AbstractMessage subclass that adds no members.
 */
package live.seating;

import message.AbstractMessage;

public class LiveFunNoData extends AbstractMessage {

}
