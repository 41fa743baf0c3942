package event;

/**
 * Posted on the event bus when the live room is switched by sliding to another room.
 */
public class LiveRoomSlideSwitchEvent {
}
