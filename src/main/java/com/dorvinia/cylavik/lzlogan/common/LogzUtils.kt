package com.dorvinia.cylavik.lzlogan.common

import com.dorvinia.cylavik.lzlogan.parser.IParser
import logparser.ArrayParser
import logparser.ParserRegistry

/**
 * Turns logged objects into text through the parsers of logparser: a registered parser for the
 * object's type (Bundle, Map), the array parser for arrays, else the object's own toString.
 */
object LogzUtils {

    /**
     * childLevel is how many more levels of nesting the parsers expand; at 0 or below the object
     * is given by its toString.
     */
    @JvmStatic
    fun objectToString(obj: Any?, childLevel: Int): String {
        if (obj == null) {
            return "null"
        }
        if (childLevel <= 0) {
            return obj.toString()
        }
        if (obj.javaClass.isArray) {
            @Suppress("UNCHECKED_CAST")
            return (ArrayParser.getInstance() as IParser<Any>).parseString(obj)
        }
        for ((type, parser) in ParserRegistry.parsers) {
            if (type is Class<*> && type.isInstance(obj) && parser is IParser<*>) {
                @Suppress("UNCHECKED_CAST")
                return (parser as IParser<Any>).parseString(obj)
            }
        }
        return obj.toString()
    }
}
