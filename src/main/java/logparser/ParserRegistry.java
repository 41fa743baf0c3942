/*
 * Static table mapping a class to its IParser, Bundle to BundleParser and Map to
 * ConversationManager, filled when the class loads.
 */
package logparser;

import android.os.Bundle;

import bundleparser.BundleParser;

import java.util.HashMap;
import java.util.Map;

public class ParserRegistry {
    public static Map parsers = new HashMap<>() ;
    static {
        parsers.put(Bundle.class, new BundleParser()) ;
        parsers.put(Map.class, new ConversationManager()) ;
    }
}
