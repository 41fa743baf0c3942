/*
 * Receives one string result, which may be null, through invoke.
 */
package app.callback;

import org.jetbrains.annotations.Nullable;

public abstract class StringCallback {
    public abstract void invoke(@Nullable String result);
}
