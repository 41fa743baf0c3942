/*
 * Turns text into a SpannableStringBuilder in which emoji characters are covered by bitmap image
 * spans, and builds paged lists of emoji entries for a picker. loadEmojis reads the emoji string
 * array resource and maps each "emoji_" plus entry name to a drawable id in emojiIds. It keeps
 * entries that have a real drawable in emojis and slices them into pages of pageSize slots plus a
 * trailing delete entry. toSpannableWithOffset scans the characters and calls applyEmojiSpan,
 * which looks names up in emojiIds, so spans appear only after loadEmojis has filled that map,
 * either directly or through getPages.
 */
package app.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Emoji;
import com.dorvinia.cylavik.common.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.AppContextHolder;
import app.common.Logger2;
import app.text2.CenteredImageSpan;
import image.loader.BitmapCache;

public class EmojiConversionUtil {

    /**
     * Shared instance, created lazily by getInstance; all of the state below lives on it.
     */
    public static EmojiConversionUtil instance;
    /**
     * Number of real or placeholder slots per page; buildPage adds one more slot for the delete
     * entry, so each page holds 21 entries.
     */
    public int pageSize = 20;
    /**
     * Maps face names to drawable ids and also records 0 for names with no drawable, which
     * applyEmojiSpan treats the same as no match.
     */
    public HashMap emojiIds = new HashMap();
    /**
     * Holds only the entries whose drawable was found, in resource order, and is the source that
     * buildPage slices.
     */
    public List<Emoji> emojis = new ArrayList<Emoji>();
    public int pageCount;
    public List<List<Emoji>> pages = new ArrayList<List<Emoji>>();

    public static EmojiConversionUtil getInstance() {
        MethodTracer.i(49898);
        if (instance == null) {
            instance = new EmojiConversionUtil();
        }
        EmojiConversionUtil emojiConversionUtil = instance;
        MethodTracer.o(49898);
        return emojiConversionUtil;
    }

    public SpannableStringBuilder toSpannable(CharSequence text) {
        MethodTracer.i(49899);
        SpannableStringBuilder spannable = toSpannableWithOffset(text, 0);
        MethodTracer.o(49899);
        return spannable;
    }

    public SpannableStringBuilder toSpannableWithOffset(CharSequence text, int offsetIfGif) {
        MethodTracer.i(49900);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Null or empty text yields an empty builder rather than null.
        if (text == null || text.length() <= 0) {
            MethodTracer.o(49900);
            return ssb;
        }
        // Spans are set on this copy at the same indexes as in text, so the index i used below
        // lines up with ssb.
        ssb.append(text);
        int i;
        // 逐字符匹配表情：代理对表情及单字符符号
        for (i = 0; i + 1 < text.length(); i++) {
            char startEmoji = text.charAt(i);
            char endEmoji = text.charAt(i + 1);
            // A pair is tried at every index, and after a match the loop still advances by one, so
            // the pair's second char is examined next as a start char; it falls in none of the
            // tested ranges.
            if (startEmoji == (char) 0xD83C) {
                if (endEmoji >= (char) 0xDC04 && endEmoji <= (char) 0xDFFF) {
                    char[] out = new char[2];
                    out[0] = startEmoji;
                    out[1] = endEmoji;
                    applyEmojiSpan(i, out, offsetIfGif, ssb);
                }
            } else if (startEmoji == (char) 0xD83D) {
                if (endEmoji >= (char) 0xDC00 && endEmoji <= (char) 0xDECF) {
                    char[] out = new char[2];
                    out[0] = startEmoji;
                    out[1] = endEmoji;
                    applyEmojiSpan(i, out, offsetIfGif, ssb);
                }
            } else if ((startEmoji >= (char) 0x2000 && startEmoji <= (char) 0x3000
                && startEmoji != (char) 0x201c
                && startEmoji != (char) 0x201D
                && startEmoji != (char) 0x2026)
                || startEmoji >= 0x3100 && startEmoji <= (char) 0x31EF) {
                char[] out = new char[1];
                out[0] = startEmoji;
                applyEmojiSpan(i, out, offsetIfGif, ssb);
            }

        }
        // The loop stops at i = length - 1 because it needs a following char, so the last char is
        // checked here only as a single-char symbol. For "ab" the loop runs at i = 0 and ends at i
        // = 1; for one-char text the loop never runs and i stays 0.
        if (i == text.length() - 1) {
            char startEmoji = text.charAt(i);
            if ((startEmoji >= (char) 0x2000 && startEmoji <= (char) 0x3000
                && startEmoji != (char) 0x201c
                && startEmoji != (char) 0x201D
                && startEmoji != (char) 0x2026)
                || startEmoji >= 0x3100 && startEmoji <= (char) 0x31EF) {
                char[] out = new char[1];
                out[0] = startEmoji;
                applyEmojiSpan(i, out, offsetIfGif, ssb);
            }
        }
        MethodTracer.o(49900);
        return ssb;
    }

    public SpannableString buildSpannableFromHex(Context context, ImageSpan span, String hexString) {
        MethodTracer.i(49901);
        // Null or empty input returns null, not an empty SpannableString.
        if (TextUtils.isEmpty(hexString)) {
            MethodTracer.o(49901);
            return null;
        }
        // Each "_"-separated part is read as hex and cast to one char, so "41_42" becomes "AB". A
        // part that is not valid hex throws NumberFormatException, which is not caught here.
        String[] hexValues = hexString.split("_");
        char[] emojiChars = new char[hexValues.length];
        for (int i = 0; i < hexValues.length; i++) {
            emojiChars[i] = (char) Integer.parseInt(hexValues[i], 16);
        }
        SpannableString spannable = new SpannableString(new String(emojiChars));
        // The given span covers the whole built string.
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        MethodTracer.o(49901);
        return spannable;
    }

    /**
     * Builds the face name from lower-case hex without leading zeros: one char 0x2600 gives
     * "emoji_2600", and a pair gives "emoji_<first>_<second>". It then covers those one or two
     * chars of ssb with the cached bitmap. Any other array length leaves faceName empty and
     * returns early.
     */
    public final void applyEmojiSpan(int ssbIndex, char[] emojiChars, int offset, SpannableStringBuilder ssb) {
        MethodTracer.i(49902);
        String faceName = "";
        if (emojiChars.length == 1) {
            faceName = "emoji_" + Integer.toHexString(emojiChars[0]);
        } else if (emojiChars.length == 2) {
            faceName = "emoji_" + Integer.toHexString(emojiChars[0]) + "_" + Integer.toHexString(emojiChars[1]);
        }
        if (TextUtils.isEmpty(faceName)) {
            MethodTracer.o(49902);
            return;
        }
        // An out-of-range ssbIndex is ignored instead of reaching setSpan.
        if (ssbIndex < ssb.length() && ssbIndex >= 0) {
            Integer emojiId = (Integer) emojiIds.get(faceName);
            // Names missing from emojiIds (null) or recorded without a drawable (0) get no span.
            if (emojiId != null && emojiId != 0) {
                // offset is passed to the bitmap cache unchanged; if it returns a null bitmap, the
                // characters stay plain text.
                Bitmap bitmap = BitmapCache.getInstance().loadBitmap(emojiId, offset);
                if (bitmap != null) {
                    // The span end covers exactly the matched chars: index + 1 for a single char,
                    // index + 2 for a pair.
                    ssb.setSpan(new CenteredImageSpan(AppContextHolder.getContext(), bitmap), ssbIndex, emojiChars.length == 1 ? ssbIndex + 1 : ssbIndex + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        MethodTracer.o(49902);
    }

    /**
     * Synchronized on the same instance as getPages, so a load and a lazy load triggered through
     * getPages do not run at the same time on these lists.
     */
    public synchronized void loadEmojis() {
        MethodTracer.i(49903);
        Context context = AppContextHolder.getContext();
        Resources resources = context.getResources();
        String emojiArray[] = resources.getStringArray(R.array.emoji);
        if (emojiArray == null) {
            MethodTracer.o(49903);
            return;
        }
        Emoji emoji;
        int id;
        String faceName;
        try {
            for (int i = 0; i < emojiArray.length; i++) {
                String emojiText = emojiArray[i];
                // Reading stops at the first empty entry, and all later entries are ignored.
                if (!TextUtils.isEmpty(emojiText)) {
                    faceName = "emoji_" + emojiText;
                    id = resources
                        .getIdentifier(faceName, "drawable", context.getPackageName());
                    // Every non-empty entry is recorded, even when getIdentifier returns 0 because
                    // no drawable of that name exists; only nonzero ids become Emoji objects.
                    emojiIds.put(faceName, id);
                    if (id != 0) {
                        emoji = new Emoji();
                        emoji.setId(id);
                        emoji.setUtf16(emojiText);
                        emoji.setFaceName(faceName);
                        emojis.add(emoji);
                    }
                } else {
                    break;
                }
            }
            // Pages cover the loaded emojis: 45 entries gives ceil(45/20) = 3; 40 entries gives 2.
            pageCount = (int) Math.ceil(emojis.size() / (double) pageSize);
            // Pages are appended to the existing list, not replacing it.
            for (int i = 0; i < pageCount; ++i) {
                pages.add(buildPage(i));
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        MethodTracer.o(49903);
    }

    public final List<Emoji> buildPage(int index) {
        MethodTracer.i(49904);
        // Example with 45 emojis: page 2 starts at 40, and its end of 60 is clamped to 45, which
        // gives 5 real entries.
        int startIndex = index * pageSize;
        int endIndex = startIndex + pageSize;
        if (emojis != null && endIndex > emojis.size()) {
            endIndex = emojis.size();
        }
        List<Emoji> newItems = new ArrayList<Emoji>();
        Logger2.logFormat("EmojiConversionUtil getData startIndex=%s,endIndex=%s", startIndex, endIndex);
        newItems.addAll(emojis.subList(startIndex, endIndex));
        // Short pages are padded with blank Emoji objects so every page has pageSize slots; in the
        // example above, 15 are added.
        if (newItems.size() < pageSize) {
            for (int i = newItems.size(); i < pageSize; ++i) {
                newItems.add(new Emoji());  // 添加假表情
            }
        }
        // After the padding this always holds, so every page ends with one delete-icon entry at
        // index pageSize.
        if (newItems.size() == pageSize) {
            Emoji emoji = new Emoji();
            emoji.setId(R.drawable.base_face_del_icon);
            newItems.add(emoji);
        }
        MethodTracer.o(49904);
        return newItems;
    }

    public synchronized List<List<Emoji>> getPages() {
        MethodTracer.i(49905);
        // Cached pages are returned when present, otherwise they are loaded first; both branches
        // hand out the same list object.
        if (pages != null && !pages.isEmpty()) {
            List<List<Emoji>> list = pages;
            MethodTracer.o(49905);
            return list;
        }
        loadEmojis();
        List<List<Emoji>> list = pages;
        MethodTracer.o(49905);
        return list;
    }
}
