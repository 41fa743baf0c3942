package app.social.play.order.events;

/**
 * Posted on the event bus when the user has rated a play order: orderId, satisfy (the rating)
 * and anonymous (1 when rated anonymously).
 */
public class PlayOrderResultEvent {
    private final String orderId;
    private final int satisfy;
    private final int anonymous;

    public PlayOrderResultEvent(String orderId, int satisfy, int anonymous) {
        this.orderId = orderId;
        this.satisfy = satisfy;
        this.anonymous = anonymous;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getSatisfy() {
        return satisfy;
    }

    public int getAnonymous() {
        return anonymous;
    }
}
