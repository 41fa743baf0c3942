package events;

/**
 * Posted on the event bus after the user asked to leave a group chat, whatever the server answered;
 * screens showing the group refresh or close on it.
 */
public class SocialGroupChatExitEvent {
}
