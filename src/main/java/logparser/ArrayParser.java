/*
 * Turns an array of any nesting depth into log text. Depth and element kind are read from the
 * array's toString, whose default form starts with the JVM class name, e.g. "[[I@..." for int[][].
 * appendArray prints one-dimensional primitive arrays with Arrays.toString, formats reference
 * elements through LogzUtils.objectToString, and recurses for deeper arrays. parseString runs it
 * on a fresh StringBuilder.
 */
package logparser;

import com.dorvinia.cylavik.lzlogan.common.LogzUtils;
import com.dorvinia.cylavik.lzlogan.parser.IParser;

import java.util.Arrays;

public class ArrayParser implements IParser {
    /**
     * Holder whose INSTANCE is built when the holder class is first initialized; the public
     * constructor still allows further instances.
     */
    public static class SingletonHolder {
        public static final ArrayParser INSTANCE = new ArrayParser() ;

        public static ArrayParser getInstance() {
            return INSTANCE ;
        }
    }

    public static IParser getInstance() {
        return SingletonHolder.getInstance() ;
    }

    public ArrayParser() {
    }

    /**
     * Counts the leading '[' characters of obj.toString(): int[][] gives 2, and an object whose
     * text does not start with '[' gives 0, so the result reflects the text rather than the class.
     */
    public final int countArrayDepth(final Object obj) {
        int size = 0 ;
        for (int i = 0; i < obj.toString().length() && (obj.toString().charAt(i)) == '['; i++) {
            size++ ;
        }

        return size ;
    }


    /**
     * Returns the character after the last '[' in the array's class-name text, e.g. 'L' for
     * String[] ("[Ljava.lang.String;") and 'D' for double[][]; non-arrays give '\0'.
     */
    public final char arrayElementType(Object obj) {
        if (obj.getClass().isArray()) {
            String e = obj.toString() ;

            return e.substring(e.lastIndexOf("[") + 1, e.lastIndexOf("[") + 2).charAt(0) ;
        }

        return '\0' ;
    }

    public final void appendArray(StringBuilder sb, Object obj) {
        int arrayDepth = countArrayDepth(obj);
        switch (arrayDepth) {
            case 1:
                char type = arrayElementType(obj) ;
                switch (type) {
                    // Reference elements are joined with a bare comma, unlike the ", " that
                    // Arrays.toString uses for primitive arrays.
                    case 'L':
                        Object[] objs = (Object[]) obj ;
                        sb.append("[") ;
                        for (int i = 0; i < objs.length; i++) {
                            sb.append(LogzUtils.objectToString(objs[i], 1)) ;
                            if (i != objs.length - 1) {
                                sb.append(",") ;
                            }
                        }

                        sb.append("]") ;
                        break ;
                    case 'I':
                        sb.append(Arrays.toString((int[]) obj)) ;
                        break ;
                    case 'F':
                        sb.append(Arrays.toString((float[]) obj)) ;
                        break ;
                    case 'B':
                        sb.append(Arrays.toString((byte[]) obj)) ;
                        break ;
                    case 'J':
                        sb.append(Arrays.toString((long[]) obj)) ;
                        break ;
                    case 'D':
                        sb.append(Arrays.toString((double[]) obj)) ;
                        break ;
                    case 'Z':
                        sb.append(Arrays.toString((boolean[]) obj)) ;
                        break ;
                    case 'S':
                        sb.append(Arrays.toString((short[]) obj)) ;
                        break ;
                    default:
                        sb.append(Arrays.toString((Object[]) obj)) ;
                        break ;
                }
                break ;
            // Each element is an array one level shallower, so the recursion ends at depth 1; new
            // int[2][3] yields "[[0, 0, 0],[0, 0, 0]]".
            default:
                sb.append("[") ;
                Object[] objs = (Object[]) obj ;
                for (int i = 0; i < objs.length; i++) {
                    this.appendArray(sb, objs[i]) ;
                    if (i != objs.length - 1) {
                        sb.append(",") ;
                    }
                }

                sb.append("]") ;
                break ;
        }
    }
    @Override
    public String parseString(Object obj) {
        StringBuilder sb = new StringBuilder() ;
        appendArray(sb, obj) ;
        return sb.toString() ;
    }
}
