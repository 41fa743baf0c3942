package platform.app.common.live.startlive.events.agreement;

/**
 * Posted on the event bus when the live server agreement is answered; agreed is false when it was
 * declined.
 */
public class LiveAgreementEvent {

    public boolean agreed;

    public LiveAgreementEvent setAgreed(boolean agreed) {
        this.agreed = agreed;
        return this;
    }
}
