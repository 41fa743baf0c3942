/*
 * Turns strings such as "@color/name", "@123" or "#RRGGBB" into resource ids, colors and strings
 * of the given context's package, and maps visibility words to View constants. The color and
 * string helpers build on getResourceId, where 0 means nothing resolved.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.AppContextHolder;
import app.common.Logger2;
import common.StringUtils;

public class ResourceUtil {
    public static int[] getIntArray2(int id) {
        MethodTracer.i(51369);
        int[] intArray = AppContextHolder.getContext().getResources().getIntArray(id);
        MethodTracer.o(51369);
        return intArray;
    }

    public static int getColorOrDefault(Context context, String stringValue, int defaultValue) {
        MethodTracer.i(51365);
        int colorRev = getResourceId(context, stringValue);
        if (colorRev > 0) {
            int color = context.getResources().getColor(colorRev);
            MethodTracer.o(51365);
            return color;
        } else if (stringValue.charAt(0) == '#') {
            int parseColor = Color.parseColor(stringValue);
            MethodTracer.o(51365);
            return parseColor;
        } else {
            MethodTracer.o(51365);
            return defaultValue;
        }
    }

    /**
     * There is no literal fallback: any value that does not resolve to an id, including plain
     * text, yields defaultValue.
     */
    public static String getStringOrDefault(Context context, String value, String defaultValue) {
        MethodTracer.i(51364);
        int stringRev = getResourceId(context, value);
        if (stringRev > 0) {
            String string = context.getResources().getString(stringRev);
            MethodTracer.o(51364);
            return string;
        }
        MethodTracer.o(51364);
        return defaultValue;
    }

    /**
     * Returns View constants: "visible" gives 0 (VISIBLE), "invisible" gives 4 (INVISIBLE), and
     * "gone" gives 8 (GONE). Matching is case-sensitive, and empty or unknown text also gives 8.
     */
    public static int parseVisibility(String value) {
        MethodTracer.i(51367);
        if (!StringUtils.isEmpty(value)) {
            if (value.equals("gone")) {
                MethodTracer.o(51367);
                return 8;
            } else if (value.equals("visible")) {
                MethodTracer.o(51367);
                return 0;
            } else if (value.equals("invisible")) {
                MethodTracer.o(51367);
                return 4;
            }
        }
        MethodTracer.o(51367);
        return 8;
    }

    /**
     * Resolves "@type/name" through the package's resources, or "@123" as a raw id.
     */
    public static int getResourceId(Context context, String resource) {
        MethodTracer.i(51363);
        if (!StringUtils.isEmpty(resource) && resource.charAt(0) == '@') {
            try {
                Resources res = context.getResources();
                // 64 and 47 are the character codes of '@' and '/'. Because of the check above,
                // '@' is always at index 0 here.
                int lsbPart1_res = resource.indexOf(64);
                int lsbPart2_res = resource.indexOf(47);
                int result;
                int result2;
                // Without a slash, the rest must be a number: "@123" gives 123, while "@abc"
                // throws NumberFormatException, which is logged and yields 0.
                if (lsbPart1_res < 0 || lsbPart2_res < 0) {
                    if (lsbPart1_res >= 0) {
                        result = Integer.valueOf(resource.substring(lsbPart1_res + 1)).intValue();
                        MethodTracer.o(51363);
                        return result;
                    }
                } else {
                    // "@drawable/icon" looks up the name "icon" of type "drawable" in the
                    // context's package. getIdentifier returns 0 when no such resource exists.
                    result2 = res.getIdentifier(resource.substring(lsbPart2_res + 1), resource.substring(lsbPart1_res + 1, lsbPart2_res), context.getPackageName());
                    MethodTracer.o(51363);
                    return result2;
                }
            } catch (Exception ex) {
                Logger2.logException(ex);
            }
        }
        MethodTracer.o(51363);
        return 0;
    }
}
