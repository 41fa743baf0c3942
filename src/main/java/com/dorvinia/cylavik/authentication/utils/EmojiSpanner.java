/*
 * Turns text into a SpannableStringBuilder in which selected characters are covered by image
 * spans. parseEmojiSpans scans the text one char at a time. addEmojiSpan builds a key from the hex
 * value of one or two chars, looks it up in emojiResIds, and gets a scaled bitmap from BitmapCache
 * for the span. Only keys present in emojiResIds with a non-zero id produce a span, and
 * containsEmoji is a separate check that does not use the map.
 */
package com.dorvinia.cylavik.authentication.utils;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.ui.span.CenteredImageSpan;

import java.util.HashMap;

/**
 * 使用EmojiSpanner转化后的字符串是一个SpannableStringBuilder。
 * */
public class EmojiSpanner {

    public int emojiSize = 20;
    /**
     * Maps keys such as "emoji_" plus hex char codes to drawable ids; no method in this class adds
     * entries, so spans appear only for entries added elsewhere.
     */
    public final HashMap emojiResIds = new HashMap();

    public static EmojiSpanner instance;
    public static EmojiSpanner getInstance() {
        MethodTracer.i(63411);
        if (instance == null) {
            instance = new EmojiSpanner();
        }
        EmojiSpanner emojiSpanner = instance;
        MethodTracer.o(63411);
        return emojiSpanner;
    }

    public SpannableStringBuilder parseEmoji(CharSequence text) {
        MethodTracer.i(63412);
        // Size 0 makes BitmapCache fall back to its 20dp default.
        SpannableStringBuilder parseEmojiSpans = parseEmojiSpans(text, 0);
        MethodTracer.o(63412);
        return parseEmojiSpans;
    }

    public SpannableStringBuilder parseEmojiSpans(CharSequence text, int size) {
        MethodTracer.i(63413);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Null or empty input gives an empty builder. The text is appended first so spans use the
        // same indexes as text.
        if (text != null && text.length() > 0) {
            spannableStringBuilder.append(text);
            int index = 0;
            int next;
            // Each char that has a successor is inspected together with that successor; a two-char
            // match at index i does not skip i+1, so i+1 is also tested as a lead char.
            while (true) {
                next = index + 1;
                if (next >= text.length()) {
                    break;
                }
                char ch = text.charAt(index);
                char nextCh = text.charAt(next);
                // A pair key is tried only for these two lead values; a lead value is never tested
                // against the single-char ranges, so it never gets a span by itself.
                if (ch == 55356) {
                    if (nextCh >= 56324 && nextCh <= 57343) {
                        addEmojiSpan(index, new char[]{ch, nextCh}, size, spannableStringBuilder);
                    }
                } else if (ch == 55357) {
                    if (nextCh >= 56320 && nextCh <= 57039) {
                        addEmojiSpan(index, new char[]{ch, nextCh}, size, spannableStringBuilder);
                    }
                } else if ((ch >= '\u2000' && ch <= '\u3000' && ch != 8220 && ch != 8221 && ch != 8230 )|| (ch >= '\u3100' && ch <= '\u31ef')) {
                    addEmojiSpan(index, new char[]{ch}, size, spannableStringBuilder);
                }
                index = next;
            }
            // The loop exits with index on the last char, which has no successor, so that char is
            // tested here against the single-char ranges only. For "ab" the loop checks index 0
            // and exits with index 1.
            if (index == text.length() - 1) {
                char lastCh = text.charAt(index);
                if ((lastCh >= '\u2000' && lastCh <= '\u3000' && lastCh != 8220 && lastCh != 8221 && lastCh != 8230 ) || (lastCh >= '\u3100' && lastCh <= '\u31ef')) {
                    addEmojiSpan(index, new char[]{lastCh}, size, spannableStringBuilder);
                }
            }
        }
        MethodTracer.o(63413);
        return spannableStringBuilder;
    }

    public final void addEmojiSpan(int start, char[] chars, int size, SpannableStringBuilder spannableStringBuilder) {
        MethodTracer.i(63415);
        String key = "";
        if (chars.length == 1) {
            key = "emoji_" + Integer.toHexString(chars[0]);
        } else if (chars.length == 2) {
            key = "emoji_" + Integer.toHexString(chars[0]) + "_" + Integer.toHexString(chars[1]);
        }
        if (TextUtils.isEmpty(key)) {
            MethodTracer.o(63415);
            return;
        }
        // Guards against a start outside the builder; a key missing from the map or mapped to 0
        // also leaves the text without a span.
        if (start >= spannableStringBuilder.length() || start < 0) {
            MethodTracer.o(63415);
            return;
        }
        Integer resId = (Integer) emojiResIds.get(key);
        if (resId != null) {
            if (resId.intValue() == 0) {
                MethodTracer.o(63415);
                return;
            }
            Bitmap scaledBitmap = BitmapCache.getInstance().getScaledBitmap(resId.intValue(), size);
            if (scaledBitmap != null) {
                // A one-char key spans one position and a two-char key spans two, so the image
                // covers exactly the matched chars.
                spannableStringBuilder.setSpan(new CenteredImageSpan(AppContextHolder.getContext(), scaledBitmap), start, chars.length == 1 ? start + 1 : start + 2, 17);
            }
        }
        MethodTracer.o(63415);
    }

    public boolean containsEmoji(String text) {
        MethodTracer.i(63416);
        // Null or whitespace-only text returns false before any scan.
        if (text == null || text.trim().length() == 0) {
            MethodTracer.o(63416);
            return false;
        }
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (isPrintable(text.charAt(i))) {
                MethodTracer.o(63416);
                return true;
            }
        }
        MethodTracer.o(63416);
        return false;
    }

    /**
     * Returns true only for values outside every listed range; for a char that means 1 to 8, 11,
     * 12, 14 to 31, 55296 to 57343, 65534 or 65535. For 'A' (65) it returns false.
     */
    public final boolean isPrintable(int c) {
        return (c == 0 || c == 9 || c == 10 || c == 13 || ((c >= 32 && c <= 55295) || ((c >= 57344 && c <= 65533) || (c >= 65536 && c <= 1114111)))) ? false : true;
    }
}
