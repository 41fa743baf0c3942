package livemessage;

/**
 * A subscribe guide in the room's messages was clicked: the studio presses its subscribe button.
 */
public final class LiveMessageSubscribeEvent {
}
