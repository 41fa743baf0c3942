package host;

/**
 * A host that bridge calls run on. tag holds the UI delegate attached to it, or null when none is
 * attached, in which case the calls fall back to ParamsBase.show.
 */
public class Sudcase {
    public Sudcase tag;
}
