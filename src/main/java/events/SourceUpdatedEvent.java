package events;

/**
 * Posted on the event bus once a batch of users' sources was cached and written onto their
 * conversations, so conversation lists show the new source labels.
 */
public class SourceUpdatedEvent {
}
