package singevent;

/**
 * Posted when the room has entered sing mode.
 */
public final class MelnoRixModeEvent {
}
