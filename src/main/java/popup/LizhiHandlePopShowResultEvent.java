package popup;

/**
 * Tells the live room whether a popup that takes over the room's gestures is showing; while it
 * is, the room pager does not slide.
 */
public final class LizhiHandlePopShowResultEvent {

    public boolean isShowing;
}
