package app.util2;

import java.util.StringJoiner;

public abstract class StringJoinerFactory {
    public static StringJoiner newJoiner(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        return new StringJoiner(charSequence, charSequence2, charSequence3);
    }
}
