package playorder;

/**
 * Posted on the event bus when a play order shown in chat changes; subscribers carry no data from
 * it and re-read what they show.
 */
public class MsgPlayOrderEvent {
}
