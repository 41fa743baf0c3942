package seatoperation;

/**
 * The current guest's seat application changed: waiting tells whether the application is still
 * in the waiting list; status is the seat state (3, 4 silenced, 5 on the mic, as the studio reads
 * it).
 */
public final class LiveFunGuestApplyEvent {

    public boolean waiting;
    public int status;

    public LiveFunGuestApplyEvent(int status, boolean waiting) {
        this.status = status;
        this.waiting = waiting;
    }
}
