/*
 * Formats a Map as its class name followed by LogzConstant.SEPARATOR, then one String.format per
 * key that uses SEPARATOR itself as the pattern, so its placeholders decide where each key and
 * value land. Both the key and the value are rendered with LogzUtils.objectToString at level 1.
 */
package logparser;

import com.dorvinia.cylavik.lzlogan.common.LogzConstant;
import com.dorvinia.cylavik.lzlogan.common.LogzUtils;
import com.dorvinia.cylavik.lzlogan.parser.IParser;

import java.util.Iterator;
import java.util.Map;

public class ConversationManager implements IParser {

    public String formatMap(Map map) {
        String formatMap = map.getClass().getName() + LogzConstant.SEPARATOR ;
        Iterator iterator = map.keySet().iterator() ;
        while (iterator.hasNext()) {
            String formatString = "" + LogzConstant.SEPARATOR ;
            Object key = iterator.next() ;
            Object value = map.get(key) ;
            // String and Character values get a closing double or single quote appended before
            // rendering; null values pass through unchanged.
            if (value != null) {
                if (value instanceof String) {
                    value = "" + value + "\"" ;
                } else if (value instanceof Character) {
                    value = "" + value + "'" ;
                }
            }
            formatMap = formatMap + String.format(formatString, LogzUtils.objectToString(key, 1),
                    LogzUtils.objectToString(value, 1)) ;
        }
        return formatMap ;
    }

    @Override
    public String parseString(Object obj) {
        Map map = (Map) obj ;
        return formatMap(map) ;
    }
}
