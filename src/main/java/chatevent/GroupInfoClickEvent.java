package chatevent;

/**
 * Posted on the event bus when the group info entry of a group chat page is tapped.
 */
public class GroupInfoClickEvent {
}
