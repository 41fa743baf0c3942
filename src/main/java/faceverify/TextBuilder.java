package faceverify;

/**
 * Chained string building for the face verification code: create (or of) starts from a text,
 * append adds each piece, toString gives the whole text.
 */
public class TextBuilder {
    private final StringBuilder builder;

    private TextBuilder(String text) {
        builder = new StringBuilder(text);
    }

    public static TextBuilder create(String text) {
        return new TextBuilder(text);
    }

    public static TextBuilder of(String text) {
        return new TextBuilder(text);
    }

    public TextBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
