/*
 * Null-safe string helpers: a blank check and a join that skips null elements.
 */
package app.download;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.Collection;

public class StringUtils {
    /**
     * 是否字符串为空
     * @param string 字符串
     * @return      true为空，false不为空
     */
    public static boolean isBlank(String string) {
        MethodTracer.i(137613);
        // trim() removes leading and trailing characters up to a space, so whitespace-only input
        // counts as blank.
        final boolean is = null == string || "".equals(string.trim());
        MethodTracer.o(137613);
        return is;
    }

    public static String join(Collection<?> array, String split) {
        MethodTracer.i(137622);
        if (null == array || array.isEmpty()) {
            MethodTracer.o(137622);
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (Object object : array) {
            if (null == object) {
                continue;
            }

            sb.append(object.toString()).append(split);
        }

        // Removes the trailing separator. For example, ["a", null, "b"] with "," builds "a,b," and
        // returns "a,b".
        int index = sb.lastIndexOf(split);
        if (-1 != index) {
            sb.delete(index, sb.length());
        }

        String result = sb.toString();
        MethodTracer.o(137622);
        return result;
    }
}
