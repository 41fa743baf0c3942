package app.event;

/**
 * The room's label was changed; label is the text to show for it.
 */
public class LiveLabelChangeEvent {
    private final String label;

    public LiveLabelChangeEvent(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
