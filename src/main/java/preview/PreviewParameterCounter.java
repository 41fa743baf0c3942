/*
 * Counts the values a Compose PreviewParameterProvider yields by walking its value sequence to the
 * end; countAllValues only delegates to countValues.
 */
package preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public abstract class PreviewParameterCounter {

    public static int countValues(PreviewParameterProvider provider) {
        return SequencesKt.count(provider.getValues());
    }

    public static int countAllValues(PreviewParameterProvider provider) {
        return countValues(provider);
    }
}
