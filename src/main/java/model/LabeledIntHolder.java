/*
 * Adds a public label string, which may be null, to an IntHolder; getLabel returns it unchanged
 * and cannot be overridden.
 */
package model;

import org.jetbrains.annotations.Nullable;

public final class LabeledIntHolder extends IntHolder {
    public String label;

    public LabeledIntHolder(int value, @Nullable String label) {
        super(value);
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
