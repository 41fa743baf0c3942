package app.location;

/**
 * Posted on the event bus each time a chat's message list has taken in a batch of messages.
 */
public class MessageListUpdatedEvent {
}
