package teenager;

/**
 * Posted on the event bus when the teenager (time limit) mode is switched; data is true when it is
 * open.
 */
public class TeenagerStateEvent {
    public Boolean data;

    public TeenagerStateEvent(Boolean data) {
        this.data = data;
    }
}
