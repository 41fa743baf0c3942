package message;

/**
 * Base of the event and wrapper messages posted on the event bus. Each carries one payload in
 * data: the value given to the constructor, or null when made without one.
 */
public abstract class AbstractMessage<T> {
    public T data;

    public AbstractMessage() {
    }

    public AbstractMessage(T data) {
        this.data = data;
    }
}
