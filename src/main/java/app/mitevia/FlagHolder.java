/*
 * Immutable wrapper carrying a single boolean fixed at construction.
 */
package app.mitevia;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
