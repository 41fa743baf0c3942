package scene;

/**
 * Type of the studio fragment's liveScene field; the fragment cancels it when it stops.
 */
public interface LiveStudioScene {

    void cancel();
}
