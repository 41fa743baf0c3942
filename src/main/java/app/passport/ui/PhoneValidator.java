/*
 * Static regex checks and formatting for phone numbers written as a country code, a hyphen and the
 * number.
 */
package app.passport.ui;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.regex.Pattern;

public abstract class PhoneValidator {

    /**
     * Compiles the pattern on every call; any exception, such as an invalid pattern, yields false
     * instead of propagating.
     */
    public static boolean matchesPattern(final String candidate, final String pattern) {
        MethodTracer.i(95259);
        boolean matched;
        try {
            Pattern compiledPattern = Pattern.compile(pattern);
            matched = compiledPattern.matcher(candidate).matches();
        } catch (Exception e) {
            matched = false;
        }
        MethodTracer.o(95259);
        return matched;
    }

    public static boolean isNumericRange(String candidate) {
        MethodTracer.i(95260);
        // The whole string must be an optional plus, digits, a hyphen, then digits: "+44-12345"
        // matches, "44 12345" does not.
        boolean matched = Pattern.compile("^[+]?[0-9]+[-][0-9]+$").matcher(candidate).matches();
        MethodTracer.o(95260);
        return matched;
    }

    public static boolean isChinesePhone(String candidate) {
        MethodTracer.i(95258);
        // Strings not led by an optional plus and "86-" fall back to the generic
        // code-hyphen-number check, e.g. "1-555" passes.
        if (!matchesPattern(candidate, "[\\+]{0,1}(86\\-)[0-9]*")) {
            boolean matched = isNumericRange(candidate);
            MethodTracer.o(95258);
            return matched;
        }
        // Under code 86 the part after the hyphen must be 1 followed by exactly ten digits:
        // "86-13800000000" passes, "86-12345" fails.
        boolean matched = matchesPattern(candidate, "[\\+]{0,1}(86\\-)1[0-9]{10}");
        MethodTracer.o(95258);
        return matched;
    }

    public static String formatPhone(String countryCode, String phone) {
        MethodTracer.i(95257);
        String code = countryCode;
        // Only one leading plus is removed: ("+86", "138") gives "86-138".
        if (code.startsWith("+")) {
            code = code.substring(1);
        }
        String formatted = String.format("%s-%s", code, phone);
        MethodTracer.o(95257);
        return formatted;
    }
}
