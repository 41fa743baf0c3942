package liveevent;

/**
 * The room-slide switch setting changed, so the live room re-reads whether its pager may slide.
 */
public final class RoomSlideSwitchChangeEvent {
}
