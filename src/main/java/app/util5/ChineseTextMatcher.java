/*
 * Reports whether a string holds at least one character in the CJK Unified Ideographs range U+4E00
 * to U+9FA5, using a regex find rather than a full match.
 */
package app.util5;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseTextMatcher {

    public static boolean containsChinese(String text) {
        MethodTracer.i(76618);
        String regExp = "[\u4E00-\u9FA5]";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(text);
        boolean result = matcher.find();
        MethodTracer.o(76618);
        return result;
    }
}
