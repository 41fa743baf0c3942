package followguide;

/**
 * Posted when the follow-guide message in the room's chat is tapped while the host is not yet
 * followed, asking the room to follow the host.
 */
public class FollowGuideEvent {
}
