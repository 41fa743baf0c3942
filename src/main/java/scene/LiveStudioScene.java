package scene;

/**
 * Type of the studio fragment's liveScene field; the fragment calls no member of it.
 */
public interface LiveStudioScene {
}
