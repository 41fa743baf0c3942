package presenter;

/**
 * The studio fragment's live presenter: the fragment stops it with onStop, and releases it with
 * stopWithSource, naming the caller in the source string.
 */
public interface LivePresenter {

    void onStop();

    void stopWithSource(String source);
}
