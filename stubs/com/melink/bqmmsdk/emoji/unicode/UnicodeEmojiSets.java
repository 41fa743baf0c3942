// Stand-in for the emoji store SDK's UnicodeEmojiSets: keeps the emoji set handed to it.
package com.melink.bqmmsdk.emoji.unicode;

public final class UnicodeEmojiSets {
    private static Object[] emojiSet = new Object[0];

    private UnicodeEmojiSets() {
    }

    public static void setEmojiSet(Object[] values) {
        emojiSet = values;
    }

    public static Object[] getEmojiSet() {
        return emojiSet;
    }
}
