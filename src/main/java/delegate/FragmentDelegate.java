package delegate;

/**
 * Type of the studio fragment's fragmentDelegate field; the fragment calls no member of it.
 */
public interface FragmentDelegate {
}
