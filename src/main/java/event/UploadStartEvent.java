package event;

/**
 * Posted on the event bus when uploads are (re)started, so waiting result queries run again.
 */
public class UploadStartEvent {
}
